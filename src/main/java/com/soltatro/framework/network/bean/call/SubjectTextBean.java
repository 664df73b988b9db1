/*
 * Serializable bean for a text answer, holding its value, default and a nested unit record;
 * Lombok's @Data generates the accessors, equals and hashCode.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;

import lombok.Data;

/**
 * @Describe 左右值内容
 */
@Data
public class SubjectTextBean implements Serializable {
    private Integer decimalNumber;   //单位精确位数
    private String defaultText;      //默认值
    private Long id;
    private String optionDescription;       //描述
    private String textValue;  //左右值内容
    private UnitDtoDTO unitDto;   //单位
    private boolean inputIng;      //是否编辑中

    /**
     * Implements Serializable too, because unitDto is a non-transient field of the outer
     * serializable bean.
     */
    @Data
    public static class UnitDtoDTO implements Serializable {
        private String modifyDate;
        private String name;
        private Integer status;       //状态
        private Long unitId;
    }
}
