package home;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.belnovel.audio.ui.HomeActivity;
import com.google.android.material.navigation.NavigationBarView;

import app.callback.EventRouter;

/**
 * The home screen's bottom menu: device list, mine, and the AI assistant. The choice itself is
 * made by EventRouter.onMenuItemSelected.
 */
public class NavigationListener implements NavigationBarView.OnItemSelectedListener {

    public final HomeActivity activity;

    public NavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    /** False keeps the current item selected, as for the AI entry, which opens its own screen. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return !new EventRouter(30, this).onMenuItemSelected(null, item);
    }
}
