/*
 * Holds one live data, created with the model, which has no value until something sets it.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
}
