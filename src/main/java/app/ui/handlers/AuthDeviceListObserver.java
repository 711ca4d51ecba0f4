/*
 * Pushes each new device list into the activity's deviceAdapter and shows the tvNoRecord label
 * only while the list is empty, hiding it with GONE otherwise.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import databinding.AuthDeviceListBinding;
import com.selviro.ai.ui.AuthDeviceListActivity;

import java.util.List;

public final class AuthDeviceListObserver implements Observer {

  public final AuthDeviceListActivity activity;

  public AuthDeviceListObserver(AuthDeviceListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {

    // The value must be a non-null List, since isEmpty is called on it below.
    List list = (List) obj;

    AuthDeviceListActivity am = activity;

    am.deviceAdapter.submitList(list);
    AuthDeviceListBinding authDeviceListBinding = (AuthDeviceListBinding) am.binding;
    authDeviceListBinding.tvNoRecord.setVisibility(list.isEmpty()? View.VISIBLE : View.GONE);
  }

}
