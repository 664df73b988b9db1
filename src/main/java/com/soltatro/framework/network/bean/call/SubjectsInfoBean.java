package com.soltatro.framework.network.bean.call;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Describe 题目
 */
@Data
public class SubjectsInfoBean implements Serializable {
    private String collectName; //收集内容
    private Integer collectType;     //  收集类型1-自家线索2-风险线索 3-潜客线索
    private Long id;         //  题目id
    /**
     * isRequired and optionType are primitives and read as 0 when absent, while collectType and
     * spaceId stay null.
     */
    private int isRequired;      //是否必填
    private int optionType; //  选项类型： 0*单选 1*多选 2*文本 ，前端根据该字段用于构建答题界面
    private Integer spaceId;  //空间id
    private List<SubjectOptionBean> subjectOptions;
    private SubjectTextBean subjectText;
    private String title;    //  题目标题
    private String tipDesc;        //  提示信息
}
