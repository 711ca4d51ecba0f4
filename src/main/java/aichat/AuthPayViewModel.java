/*
 * Holds the pay and order live data, an order poll timer and a finished flag. getPayDataLive
 * creates its live data on first call and returns the same object after that.
 */
package aichat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

public final class AuthPayViewModel extends ViewModel {
    public c0_2 payDataLive;
    public c0_2 orderInfoLive;
    public OrderPollTimer timer;
    public boolean finished = false;

    public final c0_2 getPayDataLive() {
        if (payDataLive == null) {
            payDataLive = new c0_2();
        }
        return payDataLive;
    }
}
