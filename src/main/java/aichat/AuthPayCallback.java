package aichat;

import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.data.response.ChargeListResponse;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.SetInfo;

import logging.Logger;

/**
 * Type 0 handles the charge list and any other type handles the demo video URL.
 */
public final class AuthPayCallback implements bg.h_2 {
    public final AuthPayViewModel viewModel;
    public final int type;

    public AuthPayCallback(AuthPayViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    /**
     * Failures are only logged; no LiveData changes.
     */
    @Override
    public final void a(bg.e_2 call, Throwable t) {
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
    public final void b(bg.e_2 call, bg.s0_2 holder) {
        AuthPayViewModel viewModel;
        MutableLiveData liveData;
        switch (type) {
            case 0:
                viewModel = this.viewModel;
                // When holder.m() is false the response is dropped without logging.
                if (holder.m()) {
                    ChargeListResponse response = (ChargeListResponse) holder.c;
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
                if (holder.m()) {
                    CommonResponse response = (CommonResponse) holder.c;
                    if (response != null && response.getData() != null) {
                        // Assumes the response data is a SetInfo.
                        SetInfo cloudInfo = ((SetInfo) response.getData());

                        // When o7.e_2.A is true for the URL, only a warning is logged and nothing
                        // is posted.
                        if (o7.e_2.A(cloudInfo.getDemoVideoUrl())) {
                            Logger.w("AuthPayViewModel", "fetchVideoDemoUrl null");
                        } else {
                            // orderInfoLive is created on the first URL delivered.
                            if (viewModel.orderInfoLive == null) {
                                viewModel.orderInfoLive = new MutableLiveData<>();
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
