package callback;

import androidx.lifecycle.Observer;

import com.belnovel.audio.ui.HomeActivity;

import java.util.List;

import home.NavigationListener;

/**
 * The home screen's listener: its bottom menu (as {@link NavigationListener}) and the saved
 * device list it observes while it is shown (the list itself is drawn by the device tab, which
 * observes the same activity-wide list).
 */
public class HomeCallback extends NavigationListener implements Observer<Object> {

    public HomeCallback(HomeActivity activity) {
        super(activity);
    }

    @Override
    public void onChanged(Object value) {
        int count = value instanceof List ? ((List) value).size() : 0;
        com.bumptech.glide.e_2.W("HomeActivity", "devices = " + count);
    }
}
