/*
 * Runs one of two loading-dialog actions on the home screen, chosen by the index given at
 * construction: 0 calls showLoadingDialog and any other value calls dismissLoading.
 */
package app.ui.handlers;

import com.selviro.ai.ui.AIHomeActivity;

public final class HomeDelayedTask implements Runnable {
    public final int variantIndex;
    public final AIHomeActivity activity;

    public HomeDelayedTask(AIHomeActivity activity, int index) {
        this.variantIndex = index;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variantIndex;
        AIHomeActivity aIHomeActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.showLoadingDialog();
                return;
            default:
                int i3 = AIHomeActivity.REQUEST_CODE;
                aIHomeActivity.dismissLoading();
                return;
        }
    }
}
