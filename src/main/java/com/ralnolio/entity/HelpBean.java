/*
 * A mutable help-centre row with no JSON mapping, filled only through its setters. Its selected
 * flag is text, so a caller compares it with equals, and a row whose flag was never set holds
 * null.
 */
package com.ralnolio.entity;

/**
 * A help-centre row: question, answer and whether it is expanded ("1") or not ("0").
 */
public class HelpBean {

    private String question;
    private String answer;
    private String selected;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
