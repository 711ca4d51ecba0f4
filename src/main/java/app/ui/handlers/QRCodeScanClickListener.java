/*
 * Handles the QR scan screen's two clicks: action 0 closes the activity, and any other value opens
 * an ACTION_PICK chooser limited to image MIME types.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.selviro.ai.ui.QRCodeScanActivity;

public final class QRCodeScanClickListener implements View.OnClickListener {

    public final QRCodeScanActivity activity;
    public final int action;

    public QRCodeScanClickListener(QRCodeScanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        QRCodeScanActivity activity = this.activity;
        switch (action) {

            case 0:
                activity.finish();
                return;

            default:
                activity.getClass();
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");

                // The pick result comes back to the activity's onActivityResult tagged with
                // request code 2.
                activity.startActivityForResult(intent, 2);
                return;
        }
    }

}
