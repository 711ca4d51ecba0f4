/*
 * Finishes an AuthPayActivity payment on its callback target, which must be an AuthPayActivity.
 * Kind 0 reports failure; every other kind dismisses the pay dialog, logs a success event when the
 * analytics config allows it, and shows a success tip that continues through MediaCallback kind
 * 23.
 */
package app.ui.handlers;

import android.content.Context;

import app.analytics.AnalyticsManager;
import app.device.ui.MultiCallback;
import app.feedback.MediaCallback;
import com.bumptech.glide.manager.r_2;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.ui.AuthPayActivity;

import java.util.HashMap;

public final class AuthPayRunnable2 implements Runnable {
   public final int kind;
   public final MultiCallback callback;

   public AuthPayRunnable2(MultiCallback multiCallback, int i) {
      this.kind = i;
      this.callback = multiCallback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            AuthPayActivity authPayActivity = (AuthPayActivity) this.callback.target;
            authPayActivity.dismissPayDialog();
            authPayActivity.showTipDialog(authPayActivity.getString(R.string.payment_failed), null);
            return;
         default:
            AuthPayActivity authPayActivity2 = (AuthPayActivity) this.callback.target;
            authPayActivity2.dismissPayDialog();
            r_2 analyticsConfig = AnalyticsManager.config;
            // The success event is sent only when b on the config is true; the success tip is
            // shown either way.
            if (analyticsConfig.b) {
               HashMap hashMap = new HashMap();
               hashMap.put("count", 1);
               MobclickAgent.onEventObject((Context) analyticsConfig.d, "device_activation_payment_success", hashMap);
            }
            authPayActivity2.showTipDialog(authPayActivity2.getString(R.string.auth_success), new MediaCallback(23, this.callback));
            return;
      }
   }
}
