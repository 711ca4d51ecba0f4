/*
 * Copies a DeviceListItem's icon resource, MAC and name into a device row. The constructor gathers
 * the row's views into a five-slot array, passes them up, tags the row with this binding and marks
 * it dirty. R then takes and clears the flags and refreshes the views when bit 0 or 1 is set, and
 * S reports whether flags are still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dd.ShadowLayout;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceListItem;

public final class DeviceItemBindingImpl extends DeviceItemBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(R.id.sl_bt_earphone, 4);
   }

   public DeviceItemBindingImpl(View view) {
      this(view, bindObjects(view));
   }

   private DeviceItemBindingImpl(View view, Object[] bindings) {
      // Slot 1 is the icon, slot 3 the MAC text and slot 2 the name text.
      super(view, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      ShadowLayout shadowLayout = (ShadowLayout)bindings[4];
      this.iconView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.macView.setTag((Object)null);
      this.nameView.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // The value 2 passes the mask of 3 in R, so the first R call fills the views.
         this.dirtyFlags = 2L;
      }

      this.V();
   }

   private static Object[] bindObjects(View view) {
      SparseIntArray idMap = viewIdMap;
      Object[] bindings = new Object[5];
      androidx.databinding.g_2.U(view, bindings, idMap, true);
      return bindings;
   }

   @Override
   public final void R() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         // Reading and clearing the flags in one locked step keeps any flag set during the update
         // for the next pass.
         this.dirtyFlags = 0L;
      }

      DeviceListItem item = this.device;
      long changed = flags & 3L;
      String mac = null;
      String deviceName = null;
      int iconResId = 0;
      if (changed != 0L) {
         if (item != null) {
            mac = item.getMac();
            deviceName = item.getDeviceName();
            iconResId = item.getIconResId();
         } else {
            iconResId = 0;
         }
      }

      if (changed != 0L) {
         this.iconView.setImageResource(iconResId);
         com.bumptech.glide.e_2.u0(this.macView, mac);
         com.bumptech.glide.e_2.u0(this.nameView, deviceName);
      }

   }

   @Override
   public final boolean S() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }
}
