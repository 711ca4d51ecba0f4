/*
 * Handles the two payment-screen network calls on behalf of an AuthPayViewModel. Type 0 handles
 * the charge-list fetch; any other type handles the demo-video URL fetch. A successful, non-empty
 * response is posted to the matching live data with postValue, so these callbacks can run off the
 * main thread. A failure is only logged.
 */
package aichat;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c0_2;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.selviro.ai.data.response.ChargeListResponse;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.SetInfo;

import logging.Logger;

public final class AuthPayCallback implements ApiCallback {
    public final AuthPayViewModel viewModel;
    public final int type;

    public AuthPayCallback(AuthPayViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        // Only the log text differs between the two types; nothing is posted on failure.
        switch (type) {
            case 0:
                Logger.w("AuthPayViewModel", "fetchChargeList error" + t);
                break;
            default:
                Logger.w("AuthPayViewModel", "fetchVideoDemoUrl error" + t);
                break;
        }

    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        AuthPayViewModel viewModel;
        MutableLiveData liveData;
        // Both branches repeat the same checks: a successful holder, a non-null body and non-null
        // data, in that order.
        switch (type) {
            case 0:
                viewModel = this.viewModel;
                // When the response is not successful it is dropped without logging.
                if (holder.isSuccessful()) {
                    ChargeListResponse response = (ChargeListResponse) holder.body;
                    // A missing body and a body with null data get the same warning and leave the
                    // charge list unchanged.
                    if (response != null && response.getData() != null) {
                        Logger.i("AuthPayViewModel", "fetchChargeList" + response);
                        liveData = viewModel.getPayDataLive();
                        liveData.postValue(response.getData());
                    } else {
                        Logger.w("AuthPayViewModel", "fetchChargeList error");
                    }
                }

                break;
            default:
                viewModel = this.viewModel;
                if (holder.isSuccessful()) {
                    CommonResponse response = (CommonResponse) holder.body;
                    // The data is cast to SetInfo, so this branch depends on the demo-URL call
                    // returning that type.
                    if (response != null && response.getData() != null) {
                        SetInfo cloudInfo = ((SetInfo) response.getData());

                        // An empty URL is only logged as a warning, and nothing is posted.
                        if (TextUtils.isEmpty(cloudInfo.getDemoVideoUrl())) {
                            Logger.w("AuthPayViewModel", "fetchVideoDemoUrl null");
                        } else {
                            // orderInfoLive is created lazily here, so it can first appear at the
                            // moment a URL arrives.
                            if (viewModel.orderInfoLive == null) {
                                viewModel.orderInfoLive = new c0_2<>();
                            }
                            // 设置到 LiveData
                            liveData = viewModel.orderInfoLive;
                            liveData.postValue(cloudInfo.getDemoVideoUrl());
                        }
                    } else {
                        Logger.w("AuthPayViewModel", "fetchVideoDemoUrl error");
                    }
                }

                break;
        }
    }
}
