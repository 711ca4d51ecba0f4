/*
 * Wraps a password EditText with an optional clear button and an optional eye button, both set
 * from XML attributes. The constructor inflates the layout, reads the attributes to decide which
 * buttons are visible and whether to apply a hint, and gives each button its own listener. getText
 * returns the trimmed input.
 */
package com.belnovel.audio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belnovel.audio.R;

import hb.PasswordClickListener;

import qa.Styleables;

public class PasswordCustomLayout extends RelativeLayout {

    public boolean clearable;
    public boolean eyeVisible;
    public String hint;
    public ImageView clearButton;
    public ImageView eyeButton;
    public EditText passwordInput;

    public PasswordCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        // Requires an AppCompatActivity context; any other context throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        //获取xml视图
        View view = inflater.inflate(R.layout.custom_password, this);
        clearButton = view.findViewById(R.id.iv_password_clear);
        eyeButton = view.findViewById(R.id.iv_password_eye);
        passwordInput = view.findViewById(R.id.tv_password);

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.password);
        // Attribute defaults: the clear button is hidden and the eye button is shown unless the
        // XML says otherwise.
        clearable = typedArray.getBoolean(0, false);
        eyeVisible = typedArray.getBoolean(1, true);
        hint = typedArray.getString(2);
        typedArray.recycle();
        if (clearable) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }
        // Listeners are attached even to hidden buttons; a GONE view gets no clicks, so they only
        // fire once shown.
        clearButton.setOnClickListener(new PasswordClickListener(this, 0));

        if (eyeVisible) {
            eyeButton.setVisibility(VISIBLE);
        } else {
            eyeButton.setVisibility(GONE);
        }
        eyeButton.setOnClickListener(new PasswordClickListener(this, 1));
        // The hint is applied only when non-empty, so otherwise the inflated layout's own hint
        // stays.
        if(!TextUtils.isEmpty(hint)){
            passwordInput.setHint(hint);
        }
    }

    public String getText(){
        // Leading and trailing whitespace is dropped, so "  ab " returns "ab".
        return passwordInput.getText().toString().trim();
    }

}
