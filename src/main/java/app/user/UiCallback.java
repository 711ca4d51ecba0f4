/*
 * Posts UI results into UiViewModel. Type 0 takes a Boolean for boolLiveData; any other type takes
 * a UiInfo for uiInfoLiveData. onUiInfo goes through onResult, so a type 0 instance that receives
 * a UiInfo throws ClassCastException.
 */
package app.user;

import com.belnovel.audio.data.UiInfo;

import app.device.UiListener;

public final class UiCallback implements UiListener {
    public final int type;
    public final UiViewModel viewModel;

    public UiCallback(UiViewModel viewModel, int type) {
        super();
        this.type = type;
        this.viewModel = viewModel;
    }

    /** The key settings read from the earbuds. */
    public final void onUiInfo(UiInfo uiInfo) {
        onResult(uiInfo);
    }

    public final void onResult(Object rawData) {
        switch (type) {
            case 0:
                Boolean data3 = (Boolean) rawData;
                viewModel.boolLiveData.postValue(data3);
                return;
            default:
                UiInfo uiInfo = (UiInfo) rawData;
                viewModel.uiInfoLiveData.postValue(uiInfo);
                return;
        }
    }
}
