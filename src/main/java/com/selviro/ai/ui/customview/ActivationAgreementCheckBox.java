package com.selviro.ai.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The check box a user ticks to accept the activation agreement before going on.
 */
public class ActivationAgreementCheckBox extends AppCompatCheckBox {
    public ActivationAgreementCheckBox(Context context) {
        super(context);
    }

    public ActivationAgreementCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivationAgreementCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
