/*
 * Describes one question in a questionnaire: its text, an integer type, its options each with a
 * checked flag, the selected answer string and whether it has been answered. Nothing in the class
 * links questionAnswer or isAnswer to the options' checked flags, so callers must keep them
 * consistent.
 */
package com.fentedor.mediclientcbd.data.question;

import java.util.List;

public class QuestionData {

    /**
     * 选项
     */
    private List<Option> options;
    /**
     * 问题
     */
    private String question;
    /**
     * 问题类型
     */
    private int type;
    /**
     * 选中答案
     */
    private String questionAnswer;
    /**
     * 是否已作答
     */
    private boolean isAnswer;

    public List<Option> getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public int getType() {
        return type;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    /**
     * Sets the isAnswer field; its name pairs with the isAnswer() getter.
     */
    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A non-static inner class, so each Option needs an enclosing QuestionData instance, for
     * example question.new Option().
     */
    public class Option {
        /**
         * 选项
         */
        private String option;
        /**
         * 是否选中
         */
        private boolean checked;

        public String getOption() {
            return option;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setOption(String option) {
            this.option = option;
        }
    }
}
