/*
 * Builds the login screen: an id field that takes an email, or also a phone number when
 * AnalyticsManager reports phone login as supported, a password field with a preview checkbox, an
 * agreement checkbox, register and forgot-password links and a WeChat button. createViewBinding
 * insists that every view the layout declares is present. initData reads the auto-jump flag and
 * obtains the AccountViewModel, initListener wires LoginClickListener and a text watcher, and
 * initView styles the register link and the id hint. The login button is enabled only while both
 * fields have text, and tips appear only while the screen is resumed. On destroy the
 * loginStateListener is taken out of the Set held in WeChatManager.holder.
 */
package com.selviro.ai.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.s_2;

import com.bumptech.glide.f_2;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.belnovel.audio.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.AgreementCheckBox;

import analytics.AnalyticsManager;

import checkable.AgreementCheckListener;

import core.WeChatManager;

import databinding.ActivityLoginBinding;

import app.dialog2.CommonDialog;
import app.dialog2.CountryCodePickerDialog;
import app.dialog2.LoadingDialog;

import app.ui.handlers.LoginClickListener;
import app.ui.handlers.LoginRef;

import java.util.Set;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;

import strings.StringUtils;


import aichat.AccountViewModel;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Obtained in initData through ViewModelProvider, so it is scoped to this activity and
     * outlives configuration changes.
     */
    public AccountViewModel viewModel;

    public CountryCodePickerDialog loginHelper = new CountryCodePickerDialog();
    public final LoadingDialog agreementHelper = new LoadingDialog();

    /**
     * Created lazily by showTipDialog and reused for every later tip.
     */
    public CommonDialog tipDialog;

    /**
     * Set in initView from AnalyticsManager.isPhoneLoginSupported; it decides which hint the id
     * field shows.
     */
    public boolean isPhoneMode;

    /**
     * Overwritten in initData from the "is_auto_jump_ai" extra.
     */
    public boolean autoJumpAi = true;

    /**
     * One LoginRef bound to this activity for its whole life; onDestroy removes this same instance
     * from the holder's Set.
     */
    public final LoginRef loginStateListener = new LoginRef(this);

    /** True while the screen is in the foreground; tips are shown only then. */
    public boolean isActive;

    @Override
    public final void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared on pause so a tip requested while this screen is covered is dropped by
        // showTipDialog rather than shown.
        isActive = false;
    }

    @Override
    public final ActivityLoginBinding createViewBinding() {
        // The root is cast to ConstraintLayout for the binding, so the layout's top element must
        // be one; inflating with a null parent and false leaves it attached to no parent.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_login, null, false);
        // Each required view is looked up in turn; the first missing one is reported
        int id = R.id.cb_password_preview;
        CheckBox cbPasswordPreview = (CheckBox) f_2.q(view, R.id.cb_password_preview);
        if (cbPasswordPreview != null) {
            id = R.id.cb_user_agree_check;
            AgreementCheckBox cbUserAgreeCheck = (AgreementCheckBox) f_2.q(view, R.id.cb_user_agree_check);
            if (cbUserAgreeCheck != null) {
                id = R.id.cl_password;
                // Views that are only checked, like this one, are not kept in the binding but must
                // still exist or the screen fails to build.
                if ((ShapeConstraintLayout) f_2.q(view, R.id.cl_password) != null) {
                    id = R.id.cl_user_id;
                    if ((ShapeConstraintLayout) f_2.q(view, R.id.cl_user_id) != null) {
                        id = R.id.imageView;
                        if ((ImageView) f_2.q(view, R.id.imageView) != null) {
                            id = R.id.ll_id_email;
                            if ((LinearLayout) f_2.q(view, R.id.ll_id_email) != null) {
                                id = R.id.ll_id_phone;
                                if ((LinearLayout) f_2.q(view, R.id.ll_id_phone) != null) {
                                    id = R.id.ll_id_type;
                                    if ((LinearLayout) f_2.q(view, R.id.ll_id_type) != null) {
                                        id = R.id.ll_phone_code;
                                        LinearLayout llPhoneCode = (LinearLayout) f_2.q(view, R.id.ll_phone_code);
                                        if (llPhoneCode != null) {
                                            id = R.id.ll_three_login;
                                            if ((LinearLayout) f_2.q(view, R.id.ll_three_login) != null) {
                                                id = R.id.ll_wechat;
                                                LinearLayout llWechat = (LinearLayout) f_2.q(view, R.id.ll_wechat);
                                                if (llWechat != null) {
                                                    id = R.id.login_welcome_tip;
                                                    if ((TextView) f_2.q(view, R.id.login_welcome_tip) != null) {
                                                        id = R.id.tab_id_type_email;
                                                        if ((ShapeView) f_2.q(view, R.id.tab_id_type_email) != null) {
                                                            id = R.id.tab_id_type_phone;
                                                            if ((ShapeView) f_2.q(view, R.id.tab_id_type_phone) != null) {
                                                                id = R.id.tv_forget_password;
                                                                TextView tvForgetPassword = (TextView) f_2.q(view,
                                                                        R.id.tv_forget_password);
                                                                if (tvForgetPassword != null) {
                                                                    id = R.id.tv_id_type_email;
                                                                    if ((TextView) f_2.q(view, R.id.tv_id_type_email) != null) {
                                                                        id = R.id.tv_id_type_phone;
                                                                        if ((TextView) f_2.q(view, R.id.tv_id_type_phone) != null) {
                                                                            id = R.id.tv_login;
                                                                            TextView tvLogin = (TextView) f_2.q(view, R.id.tv_login);
                                                                            if (tvLogin != null) {
                                                                                id = R.id.tv_password;
                                                                                EditText tvPassword = (EditText) f_2.q(view,
                                                                                        R.id.tv_password);
                                                                                if (tvPassword != null) {
                                                                                    id = R.id.tv_phone_code;
                                                                                    TextView tvPhoneCode = (TextView) f_2.q(view,
                                                                                            R.id.tv_phone_code);
                                                                                    if (tvPhoneCode != null) {
                                                                                        id = R.id.tv_register;
                                                                                        TextView tvRegister = (TextView) f_2.q(view,
                                                                                                R.id.tv_register);
                                                                                        if (tvRegister != null) {
                                                                                            id = R.id.tv_user_id;
                                                                                            EditText tvUserId = (EditText) f_2.q(view,
                                                                                                    R.id.tv_user_id);
                                                                                            if (tvUserId != null) {
                                                                                                // Of the 22 ids checked, only these ten views and
                                                                                                // the root are kept in the binding.
                                                                                                return new ActivityLoginBinding(
                                                                                                        (ConstraintLayout) view,
                                                                                                        cbPasswordPreview,
                                                                                                        cbUserAgreeCheck, llPhoneCode,
                                                                                                        llWechat, tvForgetPassword,
                                                                                                        tvLogin, tvPassword,
                                                                                                        tvPhoneCode, tvRegister,
                                                                                                        tvUserId);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if every view but tv_register is present, all earlier checks pass, id ends as
        // tv_register and the exception names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // A missing extra counts as true, so auto jump is on unless the caller turns it off.
        autoJumpAi = getIntent().getBooleanExtra("is_auto_jump_ai", true);

        // ViewModelProvider returns the same AccountViewModel across recreations of this activity.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        s_2 s = WeChatManager.holder;
        synchronized (s) {
            // The WeChat API is only registered when an app id is configured
            if (!StringUtils.isEmpty(null)) {
                s.c = null;
                s.d = null;
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
                s.b = iwxapi;
                iwxapi.registerApp(null);
                s.a = true;
            }
        }
    }

    @Override
    public final void initListener() {
        // Five clickable views share one listener class, told apart by codes 0 to 4: forgot
        // password, register, login, phone code row and WeChat.
        binding.tvForgetPassword.setOnClickListener(new LoginClickListener(this, 0));
        binding.tvRegister.setOnClickListener(new LoginClickListener(this, 1));
        binding.tvLogin.setOnClickListener(new LoginClickListener(this, 2));
        binding.llPhoneCode.setOnClickListener(new LoginClickListener(this, 3));
        binding.cbPasswordPreview.setOnCheckedChangeListener(new AgreementCheckListener(this, 2));

        l2_2 watcher = new l2_2(this, 8);
        binding.tvUserId.addTextChangedListener(watcher);
        binding.tvPassword.addTextChangedListener(watcher);
        binding.llWechat.setOnClickListener(new LoginClickListener(this, 4));
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());

        // The register word is appended to the no-account text and then coloured. E.g. with
        // no_account "No account? " (12 chars) and to_register "Register" (8), indexOf gives 12
        // and endIndex 20, so only "Register" takes the primary colour. indexOf finds the first
        // match, so the range lands on the appended word only when no_account does not already
        // contain that text.
        String strRegister = getString(R.string.to_register);
        String strNoAccount = getString(R.string.no_account) + strRegister;
        int startIndex = strNoAccount.indexOf(strRegister);
        int endIndex = startIndex + strRegister.length();
        SpannableString spannable = new SpannableString(strNoAccount);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the range.
        spannable.setSpan(new ForegroundColorSpan(getColor(R.color.ai_primary_color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRegister.setText(spannable);

        // Run once here so the button's state matches the fields' initial contents before any
        // typing.
        updateLoginButtonState();
        isPhoneMode = AnalyticsManager.isPhoneLoginSupported(this);
        // The country code is fixed to +86 and its picker row hidden in both modes.
        binding.tvPhoneCode.setText("+86");
        binding.llPhoneCode.setVisibility(View.GONE);
        // Phone mode invites a phone number or an email; otherwise only an email is asked for.
        if (isPhoneMode) {
            binding.tvUserId.setHint(getString(R.string.please_input_phone_or_email));
        } else {
            binding.tvUserId.setHint(getString(R.string.please_input_email));
        }
    }

    /**
     * Enabled only when both fields hold at least one character; whitespace counts, so a single
     * space in each is enough.
     */
    public final void updateLoginButtonState() {
        binding.tvLogin.setEnabled(binding.tvUserId.getText().length() > 0 && binding.tvPassword.getText().length() > 0);
    }

    /**
     * Reuses one CommonDialog: a tip is dropped, not queued, when that dialog is already added or
     * the activity is paused, so of two quick calls only the first is shown.
     */
    public final void showTipDialog(String text, boolean flag) {
        if (tipDialog == null) {
            tipDialog = new CommonDialog();
        }
        if (tipDialog.isAdded() || !isActive) {
            return;
        }
        // Title, cancel visibility and message are set on the reused instance each time, replacing
        // the previous tip's values.
        tipDialog.title = getString(R.string.tip);
        tipDialog.cancelVisible = false;
        tipDialog.message = text;
        // Shown through the support fragment manager, so the tip lives as a fragment of this
        // activity.
        tipDialog.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Takes this activity's LoginRef out of the Set in the static WeChatManager.holder, so the
        // holder no longer refers to the destroyed activity through it.
        s_2 s = WeChatManager.holder;
        LoginRef listener = loginStateListener;
        if (listener != null) {
            Set<?> listenerList = (Set<?>) s.e;
            listenerList.remove(listener);
        }
    }
}
