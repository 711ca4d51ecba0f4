/*
 * Builds a consent row made of a check icon and a text line whose two embedded phrases, the
 * privacy policy and the user agreement, are recoloured and given their own spans. The constructor
 * inflates the row into this layout, gives the text and the icon separate listeners, finds both
 * phrases inside the tip string, and sets the styled text.
 */
package com.belnovel.audio.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnovel.audio.R;

import hb.AgreementClickListener;
import hb.AgreementSpan;

public class AgreementCheckLayout extends RelativeLayout {

    public TextView tvContent;
    public ImageView ivCheck;

    public AgreementCheckLayout(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        // The cast needs the view to be created with an AppCompatActivity context; any other
        // context throws ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        //获取xml视图
        View view = inflater.inflate(R.layout.custom_agreement_checkbox, this);
        tvContent = view.findViewById(R.id.tv_content);
        ivCheck = view.findViewById(R.id.iv_check);

        // The same listener class serves both children, told apart by the integer argument: 0 for
        // the text and 1 for the icon.
        tvContent.setOnClickListener(new AgreementClickListener(this, 0));
        ivCheck.setOnClickListener(new AgreementClickListener(this, 1));

        final String privacyPolicy = getContext().getString(R.string.privacy_policy);
        final String userAgreement = getContext().getString(R.string.user_agreement);
        final String loginAgreeTips = getContext().getString(R.string.login_agree_tip);
        // indexOf returns -1 when the phrase does not occur in the tip string, and setSpan then
        // throws for the negative start. So each localized tip must contain both phrases exactly
        // as written.
        int privacyPolicyStartIndex = loginAgreeTips.indexOf(privacyPolicy);
        // For example, a phrase of length 14 found at index 10 gives the range 10 to 24, with the
        // end exclusive.
        int privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicy.length();
        int userAgreementStartIndex = loginAgreeTips.indexOf(userAgreement);
        int userAgreementEndIndex = userAgreementStartIndex + userAgreement.length();

        SpannableString spannableString = new SpannableString(loginAgreeTips);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range outside the span.
        spannableString.setSpan(new AgreementSpan(0), privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementSpan(1), userAgreementStartIndex, userAgreementEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_19191A)), privacyPolicyStartIndex, privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_19191A)), userAgreementStartIndex, userAgreementEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod sends taps on the text to any clickable spans it holds; without it,
        // span ranges would not react to touch.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);


    }

}
