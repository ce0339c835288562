/*
 * Holds one answer submission for a questionnaire: the chosen answer strings (several allowed),
 * the questionnaire id and an integer status, stored and returned unchanged with no checks.
 */
package com.fentedor.mediclientcbd.data.question;

import java.util.List;

public class QuestionAnswerData {

    /**
     * 答案(可多选)
     */
    private List<String> answers;
    /**
     * 消息id
     */
    private String questionnaireId;
    /**
     * 消息类型
     */
    private int status;

    public List<String> getAnswers() {
        return answers;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
