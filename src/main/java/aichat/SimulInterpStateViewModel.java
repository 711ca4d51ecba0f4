/*
 * Holds a state live data for simultaneous interpretation, assigned elsewhere; onCleared has
 * nothing to release.
 */
package aichat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SimulInterpStateViewModel extends ViewModel {
    public MutableLiveData stateLiveData;

    @Override
    public void onCleared() {
    }
}
