/*
 * Holds a whole questionnaire: its id, title, integer status and the ordered list of QuestionData
 * entries. The id field has the same name and type as the one in QuestionAnswerData.
 */
package com.fentedor.mediclientcbd.data.question;

import java.util.List;

public class QuestionnaireData {

    /**
     * 问卷一问一答列表
     */
    private List<QuestionData> list;
    /**
     * 消息id
     */
    private String questionnaireId;
    /**
     * 问卷标题
     */
    private String questionnaireTitle;
    /**
     * 消息类型
     */
    private int status;

    public List<QuestionData> getList() {
        return list;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public String getQuestionnaireTitle() {
        return questionnaireTitle;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the list reference as given, with no copy or null check, so getList can return null.
     */
    public void setList(List<QuestionData> list) {
        this.list = list;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setQuestionnaireTitle(String questionnaireTitle) {
        this.questionnaireTitle = questionnaireTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
