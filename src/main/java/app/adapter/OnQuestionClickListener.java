/*
 * Callback that receives the QuestionData of a tapped question.
 */
package app.adapter;

import com.belnovel.audio.data.response.QuestionData;

public interface OnQuestionClickListener {
    void onQuestionClick(QuestionData question);
}
