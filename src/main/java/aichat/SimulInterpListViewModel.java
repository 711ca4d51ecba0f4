/*
 * Holds the list live data for simultaneous interpretation, which is assigned elsewhere; clearing
 * releases nothing.
 */
package aichat;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

public final class SimulInterpListViewModel extends ViewModel {
    public c0_2 listLiveData;

    @Override
    public void onCleared() {
    }
}
