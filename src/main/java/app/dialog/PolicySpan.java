/*
 * Clickable span for the policy tip: kind 0 opens WebActivity with the privacy policy title and
 * page, any other kind with the user agreement, both passed as title and url extras.
 * updateDrawState turns off the underline for both kinds.
 */
package app.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.WebActivity;

import java.util.Locale;

import com.bumptech.glide.e_2;

public final class PolicySpan extends ClickableSpan {

    public final int kind;
    public final PolicyDialog fragment;

    /**
     * index 0 picks the privacy policy branch; PolicyDialog passes 1 for the user agreement, and
     * any nonzero value behaves the same.
     */
    public PolicySpan(PolicyDialog policyDialog, int index) {
        super();
        kind = index;
        fragment = policyDialog;
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0: {//隐私政策
                final int cpuCount = PolicyDialog.DEFAULT;
                // The fragment must still be attached when the span is tapped, since getString
                // needs its context.
                Intent intent = new Intent(fragment.getContext(), WebActivity.class);
                Locale locale = e_2.D(fragment.getContext());
                Locale.CHINESE.getLanguage().equals(locale.getLanguage());
                String url = "http://app.vendor.example/index.php/home/web/privacy?lang=zh";
                intent.putExtra("title", fragment.getString(R.string.privacy_policy));
                intent.putExtra("url", url);
                fragment.startActivity(intent);
                break;
            }
            default: {//用户协议
                int DEFAULT = PolicyDialog.DEFAULT;
                Intent intent = new Intent(fragment.getContext(), WebActivity.class);
                Locale locale = e_2.D(fragment.getContext());
                Locale.CHINESE.getLanguage().equals(locale.getLanguage());
                String url = "http://app.vendor.example/index.php/home/web/serviceAgree?lang=zh";
                intent.putExtra("title", fragment.getString(R.string.user_agreement));
                intent.putExtra("url", url);
                fragment.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Setting only the underline and not calling super leaves out ClickableSpan's default link
     * color, so the ForegroundColorSpan that PolicyDialog adds decides the color.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0: {//隐私政策
                ds.setUnderlineText(false);
                break;
            }
            default: {//用户协议
                ds.setUnderlineText(false);
                break;
            }
        }
    }
}
