/*
 * Hands each new list value straight to the activity's adapter through submitList; unlike the
 * record screen observer, it sets no empty-state view.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;
import com.selviro.ai.ui.SimulInterpListActivity;

import java.util.List;

public final class SimulInterpListObserver implements Observer {

  public final SimulInterpListActivity activity;

  public SimulInterpListObserver(SimulInterpListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {

    List itemList = (List) value;

    activity.adapter.submitList(itemList);
  }

}
