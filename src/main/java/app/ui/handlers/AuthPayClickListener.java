/*
 * Routes a click on the pay screen to its AuthPayActivity by the action number fixed at
 * construction: 0 applies the discount and returns, and every other value, listed or not, calls
 * selectOneCharge with the clicked view.
 */
package app.ui.handlers;

import android.view.View;

import com.selviro.ai.ui.AuthPayActivity;

public final class AuthPayClickListener implements View.OnClickListener {

    public final AuthPayActivity activity;
    public final int action;

    public AuthPayClickListener(AuthPayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AuthPayActivity activity = this.activity;
        switch (action) {

            case 0:
                activity.applyDiscount();
                return;

            // Cases 1 to 3 and the default all run this same call.
            case 1:
                activity.selectOneCharge(view);
                return;

            case 2:
                activity.selectOneCharge(view);
                return;

            case 3:
                activity.selectOneCharge(view);
                return;

            default:
                activity.selectOneCharge(view);
        }
    }

}
