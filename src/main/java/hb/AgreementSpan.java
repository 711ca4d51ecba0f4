package hb;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnovel.audio.R;
import com.belnovel.audio.ui.setting.WebActivity;

/**
 * A link in a policy text: kind 0 opens the privacy policy and any other kind the user agreement,
 * in WebActivity with the "title" and "url" extras.
 */
public final class AgreementSpan extends ClickableSpan {
    public final int kind;

    public AgreementSpan(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(context, WebActivity.class);
        if (kind == 0) {
            intent.putExtra("title", context.getString(R.string.privacy_policy));
            intent.putExtra("url", "http://app.vendor.example/index.php/home/web/privacy?lang=zh");
        } else {
            intent.putExtra("title", context.getString(R.string.user_agreement));
            intent.putExtra("url", "http://app.vendor.example/index.php/home/web/serviceAgree?lang=zh");
        }
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
