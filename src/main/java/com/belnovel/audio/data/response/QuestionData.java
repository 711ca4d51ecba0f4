package com.belnovel.audio.data.response;

/**
 * One FAQ entry: the question and the page that answers it.
 */
public class QuestionData {

    private String id;
    private String question;
    private String questionPage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionPage() {
        return questionPage;
    }

    public void setQuestionPage(String questionPage) {
        this.questionPage = questionPage;
    }
}
