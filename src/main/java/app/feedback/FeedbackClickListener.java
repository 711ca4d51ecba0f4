/*
 * Handles every click on the feedback screen, and the action number given at construction decides
 * what a click does. Action 0 checks the typed text, calls m on feedbackTypeDialog, joins the
 * image urls and submits the feedback, with a FeedbackCallback to receive the result. Actions 2 to
 * 7 open the picker or remove images from the activity's shared imagePaths list and extraParams
 * map. Actions 8 and 9 fill the shared deviceTypeDialog with a list and a listener. Action 1 and
 * the default open the dialer or a mail app.
 */
package app.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.device.ui.MultiCallback;
import app.dialog.CaptchaHelper;
import app.dialog.OptionPickerDialog;
import app.ui.binding.FeedbackBinding;
import app.user.UserActionCallback;
import app.user.UserViewModel;
import app.analytics.AnalyticsManager;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.FeedbackActivity;

import java.util.ArrayList;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 9 goes to the default mail intent.
     */
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.action = i;
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FeedbackActivity feedbackActivity = this.activity;
                FeedbackActivity feedbackActivity2 = feedbackActivity;
                String valueOf = String.valueOf(((FeedbackBinding) feedbackActivity2.binding).etContent.getText());
                String valueOf2 = String.valueOf(((FeedbackBinding) feedbackActivity2.binding).etContact.getText());
                // Length is counted in UTF-16 chars of the text as a String. An empty box gets its
                // own tip before the range check.
                if (valueOf.length() == 0) {
                    feedbackActivity2.showResultDialog(feedbackActivity2.getString(R.string.input_feedback_detail_tip), false);
                    return;
                } else if (valueOf.length() < 5 || valueOf.length() > 200) {
                    feedbackActivity2.showResultDialog(feedbackActivity2.getString(R.string.feedback_len_range), false);
                    return;
                } else {
                    // The type index and product pid are sent as decimal strings, and the argument
                    // order is urls, type, pid, content, contact.
                    String valueOf3 = String.valueOf(feedbackActivity2.selectedTypeIndex);
                    String valueOf4 = String.valueOf(feedbackActivity2.productType.getPid());
                    CaptchaHelper captchaHelper = feedbackActivity2.feedbackTypeDialog;
                    // The isAdded guard keeps a second tap during the request from calling m again
                    // on an attached dialog. FeedbackCallback calls i on this same dialog when the
                    // result arrives.
                    if (!captchaHelper.isAdded()) {
                        captchaHelper.m(feedbackActivity2.getSupportFragmentManager(), feedbackActivity2.tag);
                    }
                    ArrayList arrayList = feedbackActivity2.imagePaths;
                    if (arrayList.size() > 0) {
                        // Uploaded image urls joined with ";"
                        StringBuilder sb = new StringBuilder();
                        for (int i2 = 0; i2 < arrayList.size(); i2++) {
                            String str = (String) feedbackActivity2.extraParams.get(arrayList.get(i2));
                            if (!AnalyticsManager.isEmpty(str)) {
                                // ";" goes between the entries that have a url. With urls a, b
                                // and c the result is "a;b;c". If only the last path has no url,
                                // the result is "a;b".
                                if (sb.length() > 0) {
                                    sb.append(";");
                                }
                                sb.append(str);
                            }
                        }
                        String sb2 = sb.toString();
                        UserViewModel userViewModel = feedbackActivity2.viewModel;
                        FeedbackCallback feedbackCallback = new FeedbackCallback(feedbackActivity2);
                        userViewModel.api.submitFeedback(sb2, valueOf3, valueOf4, valueOf, valueOf2).enqueue(new UserActionCallback(feedbackCallback, 0));
                        return;
                    }
                    // With no images the url argument is an empty string; the rest matches the
                    // branch above.
                    UserViewModel userViewModel2 = feedbackActivity2.viewModel;
                    FeedbackCallback feedbackCallback2 = new FeedbackCallback(feedbackActivity2);
                    userViewModel2.api.submitFeedback("", valueOf3, valueOf4, valueOf, valueOf2).enqueue(new UserActionCallback(feedbackCallback2, 0));
                    return;
                }
            case 1:
                FeedbackActivity feedbackActivity3 = this.activity;
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent2 = new Intent("android.intent.action.DIAL");
                intent2.setData(Uri.parse("tel:+15550100100"));
                feedbackActivity3.startActivity(intent2);
                return;
            case 2:
                // Actions 2, 3 and 4 all open the same picker, whichever image slot was tapped.
                FeedbackActivity feedbackActivity4 = this.activity;
                feedbackActivity4.showImagePicker();
                return;
            case 3:
                FeedbackActivity feedbackActivity5 = this.activity;
                feedbackActivity5.showImagePicker();
                return;
            case 4:
                FeedbackActivity feedbackActivity6 = this.activity;
                feedbackActivity6.showImagePicker();
                return;
            case 5:
                // The extraParams entry is removed first because it is looked up by the path at
                // this index. Removing the list item first would shift the next path into index 0
                // and drop the wrong entry. With paths [a, b], this removes a's entry and leaves
                // [b].
                this.activity.extraParams.remove(this.activity.imagePaths.get(0));
                this.activity.imagePaths.remove(0);
                this.activity.refreshImageViews();
                return;
            case 6:
                this.activity.extraParams.remove(this.activity.imagePaths.get(1));
                this.activity.imagePaths.remove(1);
                this.activity.refreshImageViews();
                return;
            case 7:
                this.activity.extraParams.remove(this.activity.imagePaths.get(2));
                this.activity.imagePaths.remove(2);
                this.activity.refreshImageViews();
                return;
            case 8:
                FeedbackActivity feedbackActivity7 = this.activity;
                // Actions 8 and 9 share one dialog. The isAdded check keeps a dialog that is
                // already showing from having its data and listener replaced.
                OptionPickerDialog optionPickerDialog = feedbackActivity7.deviceTypeDialog;
                if (!optionPickerDialog.isAdded()) {
                    optionPickerDialog.setData(feedbackActivity7.feedbackTypes);
                    optionPickerDialog.listener = new MultiCallback(4, feedbackActivity7);
                    optionPickerDialog.m(feedbackActivity7.getSupportFragmentManager(), feedbackActivity7.tag);
                    return;
                }
                return;
            case 9:
                FeedbackActivity feedbackActivity8 = this.activity;
                OptionPickerDialog optionPickerDialog2 = feedbackActivity8.deviceTypeDialog;
                if (!optionPickerDialog2.isAdded()) {
                    optionPickerDialog2.setData(feedbackActivity8.deviceTypes);
                    // FeedbackCallback.onSelected then writes the chosen label to the product text
                    // and sets productType from it.
                    optionPickerDialog2.listener = new FeedbackCallback(feedbackActivity8);
                    optionPickerDialog2.m(feedbackActivity8.getSupportFragmentManager(), feedbackActivity8.tag);
                    return;
                }
                return;
            default:
                FeedbackActivity feedbackActivity9 = this.activity;
                // SENDTO with a bare mailto: URI limits the chooser to mail apps, and the
                // recipient goes in the EMAIL extra as a one-item array.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                feedbackActivity9.startActivity(intent);
                return;
        }
    }
}
