/*
 * Turns fetched payment data into a WeChat pay request for AuthPayActivity. If the data is valid,
 * it stores the order parameters under the activity tag and sends the request. If the request is
 * accepted, it shows a non-cancelable loading dialog, arms a 60-second timeout and records that a
 * payment is pending. A fetch error, bad data or a rejected request each ends in a tip dialog.
 */
package app.ui.handlers;

import android.os.Handler;

import aichat.PayResultListener;
import app.core.ViewModelFactoryHolder;
import app.dialog2.LoadingDialog;
import threading.HandlerHolder;
import app.util.StringUtils;
import com.belnovel.audio.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.selviro.ai.data.response.PayData;
import com.selviro.ai.data.response.PayDataInfo;
import com.selviro.ai.ui.AuthPayActivity;

public final class PayInfoListener implements PayResultListener {
   public final AuthPayActivity host;

   public PayInfoListener(AuthPayActivity authPayActivity) {
      this.host = authPayActivity;
   }

   @Override
   public final void onError2() {
      AuthPayActivity authPayActivity = this.host;
      authPayActivity.showTipDialog(authPayActivity.getString(R.string.payment_info_get_error), null);
   }

   @Override
   public final void onResult(Object obj) {
      PayDataInfo payDataInfo = (PayDataInfo) obj;
      AuthPayActivity authPayActivity = this.host;
      // Locks on the activity itself, so this update runs one at a time with any other code that
      // synchronizes on the same activity.
      synchronized (authPayActivity) {
         String orderId = payDataInfo.getOrderId();
         PayData payData = payDataInfo.getPayData();
         // An empty order id or missing pay data stops here, before any state is stored or any
         // request is sent.
         if (StringUtils.isEmpty(orderId) || payData == null) {
            authPayActivity.showTipDialog(authPayActivity.getString(R.string.payment_failed), null);
            return;
         }
         // The order parameters are stored under the activity tag before the request goes out.
         ViewModelFactoryHolder.factory.a_5.put(authPayActivity.tag, new AuthPayParams(authPayActivity, orderId));
         PayReq payReq = new PayReq();
         payReq.appId = payData.getAppId();
         payReq.partnerId = payData.getPartnerId();
         payReq.prepayId = payData.getPrepayId();
         payReq.packageValue = payData.getPackageValue();
         payReq.nonceStr = payData.getNonceStr();
         payReq.timeStamp = payData.getTimeStamp();
         payReq.sign = payData.getSign();
         if (authPayActivity.wxApi.sendReq(payReq)) {
            LoadingDialog loadingDialog = authPayActivity.loadingDialog;
            // The dialog is shown only if it is not already added, so repeated results do not show
            // it twice.
            if (!loadingDialog.isAdded()) {
               loadingDialog.setCancelable(false);
               loadingDialog.show(authPayActivity.getSupportFragmentManager(), authPayActivity.tag);
            }
            // Removing the callback before posting keeps a single pending timeout, 60000 ms or 60
            // s, measured from the latest send.
            HandlerHolder.mainHandler.removeCallbacks(authPayActivity.timeoutRunnable);
            HandlerHolder.mainHandler.postDelayed(authPayActivity.timeoutRunnable, 60000L);
            authPayActivity.waitingForPay = true;
            authPayActivity.payStartTime = System.currentTimeMillis();
         } else {
            // A rejected send clears the pending flag and any armed timeout, so no stale timeout
            // fires.
            authPayActivity.waitingForPay = false;
            HandlerHolder.mainHandler.removeCallbacks(authPayActivity.timeoutRunnable);
            authPayActivity.showTipDialog(authPayActivity.getString(R.string.payment_failed), null);
         }
      }
   }
}
