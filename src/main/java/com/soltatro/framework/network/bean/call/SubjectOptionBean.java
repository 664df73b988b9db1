package com.soltatro.framework.network.bean.call;

import java.io.Serializable;

import lombok.Data;

/**
 * @Describe 跟进内容、选项内容
 */
@Data
public class SubjectOptionBean implements Serializable {

    private Long id;         //id
    private int isChoice;        //是否被选中 0否 1是
    private String optionContent;        //选项内容
    private String optionDescription;    //选项描述
    /**
     * Subjects hold options and options hold subjects, so this chain may nest several levels deep.
     */
    private SubjectsInfoBean relationalSubject;  //关联题目信息

}
