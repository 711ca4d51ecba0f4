/*
 * Keeps a device row's icon, MAC and name views, the row view in k, and the DeviceListItem that a
 * subclass copies into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnovel.audio.data.DeviceListItem;

public abstract class DeviceItemBinding extends androidx.databinding.g_2 {
   public static final int NONE;
   public final ImageView iconView;
   public final TextView macView;
   public final TextView nameView;
   /**
    * A null item makes the rebind pass null texts and icon resource 0.
    */
   public DeviceListItem device;
   /** The row. */
   public final View k;

   static {
      NONE = 0;
   }

   public DeviceItemBinding(View view, ImageView iconView, TextView macView, TextView nameView) {
      super(view);
      this.k = view;
      this.iconView = iconView;
      this.macView = macView;
      this.nameView = nameView;
   }
}
