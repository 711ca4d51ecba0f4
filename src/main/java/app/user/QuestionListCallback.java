/*
 * Posts the question list from a successful response into ContentViewModel.questionLiveData.
 * Failures and null bodies leave the live data unchanged.
 */
package app.user;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.belnovel.audio.data.response.QuestionListResponse;

import java.util.List;

public final class QuestionListCallback implements ApiCallback {
    public final ContentViewModel viewModel;

    public QuestionListCallback(ContentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder response) {
        if (response.isSuccessful()) {
            QuestionListResponse data = (QuestionListResponse) response.secondary;
            if (data != null) {
                // This list sits one level deeper than the banner and product lists, under
                // getAllData of the body's data. A null data object here throws
                // NullPointerException.
                List questionList = data.getData().getAllData();
                com.bumptech.glide.e_2.W("ContentViewModel", "getQuestionList = " + questionList);
                this.viewModel.questionLiveData.postValue(questionList);
            }
        }
    }
}
