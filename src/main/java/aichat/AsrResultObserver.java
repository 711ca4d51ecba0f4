/*
 * Routes recognition callbacks into an AiDrawViewModel, using the type passed to the constructor
 * to pick which live data receives each value.
 */
package aichat;

import com.selviro.ai.data.ASRData;

import java.util.List;

import ai.speech.DataListener;

public final class AsrResultObserver implements DataListener {

    public final AiDrawViewModel viewModel;
    public final int type;

    public AsrResultObserver(AiDrawViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }


    @Override
    public final void onResult(Object o) {
        switch (type) {
            default:
                ASRData asrData = (ASRData) o;
                viewModel.asrLiveData.postValue(asrData);
                break;
            // Type 0 expects a List of parts; every other type expects an ASRData, so a mismatched
            // payload fails the cast.
            case 0:
                List data = (List) o;
                viewModel.partListLiveData.postValue(data);
                break;
        }
    }
}
