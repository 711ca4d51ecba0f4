/*
 * Holds four live data fields for the content screens, which ContentListCallback,
 * QuestionListCallback and VideoListCallback fill by posting responses.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ContentViewModel extends ViewModel {
    public final MutableLiveData bannerLiveData = new MutableLiveData();
    public final MutableLiveData videoLiveData = new MutableLiveData();
    public final MutableLiveData questionLiveData = new MutableLiveData();
    public final MutableLiveData productLiveData = new MutableLiveData();
}
