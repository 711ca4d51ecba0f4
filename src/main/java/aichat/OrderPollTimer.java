/*
 * Each tick of this CountDownTimer sends a getOrderInfo request for orderNo. A PayCallback of kind
 * 1 parses the reply and hands it to an ActionCallback built around this timer; an empty order
 * number only logs. When the window ends, the listener gets onError2 unless the view model's
 * finished flag is set by then.
 */
package aichat;

import android.os.CountDownTimer;

import api.OriginalSoundClient;
import app.ui.handlers.ActionCallback;
import logging.Logger;
import text.StringUtils;

// Polls the order info every 3 seconds for 30 seconds.
public final class OrderPollTimer extends CountDownTimer {
    public final AuthPayViewModel authViewModel;
    public final String orderNo;
    public final PayResultListener callback;

    public OrderPollTimer(AuthPayViewModel authViewModel, String orderNo, PayResultListener callback) {
        // 30000 ms in 3000 ms steps, so about ten requests can go out before onFinish.
        super(30000L, 3000L);
        this.authViewModel = authViewModel;
        this.orderNo = orderNo;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ActionCallback pollCallback = new ActionCallback(7, this);
        String orderNo = this.orderNo;
        if (StringUtils.isEmpty(orderNo)) {
            Logger.error("AuthPayViewModel", "getOrderInfo error");
        } else {
            OriginalSoundClient.getApi().getOrderInfo(orderNo).enqueue(new PayCallback(pollCallback, 1));
        }
    }

    @Override
    public void onFinish() {
        // The timeout is reported only while finished is still false, so setting the flag before
        // the window ends suppresses the error.
        if (!authViewModel.finished) {
            callback.onError2();
        }
    }
}
