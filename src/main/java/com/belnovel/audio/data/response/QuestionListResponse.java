package com.belnovel.audio.data.response;

/**
 * Reply of {@code getQuestionList} and {@code getFaqList}: one page of questions.
 */
public class QuestionListResponse extends CommonResponse<PageData<QuestionData>> {
}
