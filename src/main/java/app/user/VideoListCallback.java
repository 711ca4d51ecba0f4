/*
 * Posts the video list from a successful response into ContentViewModel.videoLiveData. Failed
 * calls and null bodies change nothing.
 */
package app.user;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.belnovel.audio.data.response.VideoListResponse;

import java.util.List;

public final class VideoListCallback implements ApiCallback {
    public final ContentViewModel viewModel;

    public VideoListCallback(ContentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder response) {
        if (response.isSuccessful()) {
            VideoListResponse data = (VideoListResponse) response.secondary;
            if (data != null) {
                // Read through getData and then getAllData, like the question list. A null data
                // object here throws NullPointerException.
                List listVideo = data.getData().getAllData();
                com.bumptech.glide.e_2.W("ContentViewModel", "getVideoList = " + listVideo);
                this.viewModel.videoLiveData.postValue(listVideo);
            }
        }
    }
}
