package com.belnovel.audio.data.response;

/**
 * A frequently asked question and the page that answers it.
 */
public class QuestionData {
    private int id;
    private String question;
    private String questionPage;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionPage() {
        return questionPage;
    }
}
