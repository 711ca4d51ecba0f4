package aichat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds only listLiveData; there is nothing to release.
 */
public final class SimulInterpListViewModel extends ViewModel {
    public MutableLiveData listLiveData;

    @Override
    public void onCleared() {
    }
}
