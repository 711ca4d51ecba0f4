/*
 * Shows the privacy consent dialog: a tip text whose privacy policy and user agreement titles are
 * colored, tappable links, plus agree and disagree buttons. j inflates dialog_policy, checks four
 * required views in order, builds the linked text, wires both buttons to ButtonClickListener (0
 * for agree, 1 for disagree) and returns an AlertDialog that ignores outside taps. DEFAULT is a
 * constant 0 that ButtonClickListener and PolicySpan read.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.o_2;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;

import binding.DialogPickerBinding;

public class PolicyDialog extends o_2 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    @Override
    public final Dialog j() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_policy, null, false);
        // Bind the required child views; a missing one is reported below
        int missingId = R.id.bt_agree;
        TextView btAgree = (TextView) f_2.q(view, R.id.bt_agree);
        // missingId always names the view about to be checked, so a null result falls through to
        // the exception with the right id.
        if (btAgree != null) {
            missingId = R.id.tv_disagree;
            TextView tvDisagree = (TextView) f_2.q(view, R.id.tv_disagree);
            if (tvDisagree != null) {
                missingId = R.id.tv_policy_tip;
                TextView tvPolicyTip = (TextView) f_2.q(view, R.id.tv_policy_tip);
                if (tvPolicyTip != null) {
                    missingId = R.id.tv_privacy_policy;
                    TextView tvPrivacyPolicy = (TextView) f_2.q(view, R.id.tv_privacy_policy);
                    if (tvPrivacyPolicy != null) {
                        // The binding stores views by position: first is agree, second disagree,
                        // third the policy tip, and the code below reaches them by those names.
                        DialogPickerBinding viewBinding = new DialogPickerBinding((ConstraintLayout) view,
                                btAgree, tvDisagree, tvPolicyTip, tvPrivacyPolicy, 5);
                        builder.setView(viewBinding.getRoot());
                        String privacyPolicy = getString(R.string.privacy_policy);
                        String userAgreement = getString(R.string.user_agreement);
                        String ss = getString(R.string.policy_agree_tip);
                        // The tip must contain both titles: indexOf returns -1 otherwise, the
                        // range becomes -1 to length-1 and setSpan throws. Example: a 14-character
                        // title found at 5 spans 5 to 19, end exclusive.
                        int privacyPolicyStart = ss.indexOf(privacyPolicy);
                        int privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length();
                        int userAgreementStart = ss.indexOf(userAgreement);
                        int userAgreementEnd = userAgreementStart + userAgreement.length();

                        SpannableString spanText = new SpannableString(ss);
                        // Each range gets two spans, one for the click and one for the color;
                        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end out of the span.
                        spanText.setSpan(new PolicySpan(PolicyDialog.this, 0),
                                privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanText.setSpan(new ForegroundColorSpan(
                                        requireContext().getColor(R.color.primary_color)),
                                privacyPolicyStart, privacyPolicyEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // kind 1 sends the click to the user agreement page.
                        spanText.setSpan(new PolicySpan(PolicyDialog.this, 1),
                                userAgreementStart, userAgreementEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Below, LinkMovementMethod is what routes taps on the tip to these
                        // ClickableSpans, and the transparent highlight avoids a colored flash on
                        // tap.
                        spanText.setSpan(new ForegroundColorSpan(
                                        requireContext().getColor(R.color.primary_color)),
                                userAgreementStart, userAgreementEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ((TextView) viewBinding.third).setMovementMethod(LinkMovementMethod.getInstance());
                        ((TextView) viewBinding.third).setText(spanText);
                        ((TextView) viewBinding.third).setHighlightColor(Color.TRANSPARENT);
                        ((TextView) viewBinding.first).setOnClickListener(new ButtonClickListener(PolicyDialog.this, 0));
                        ((TextView) viewBinding.second).setOnClickListener(new ButtonClickListener(PolicyDialog.this, 1));
                        final AlertDialog dialog = builder.create();
                        // Unlike the picker dialogs, outside taps do not cancel this one.
                        dialog.setCanceledOnTouchOutside(false);
                        // create has already built the window, so getWindow is used directly; the
                        // transparent background and 0.4 dim match the other dialogs.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        dialog.getWindow().setDimAmount(0.4f);
                        l(false);
                        return dialog;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
