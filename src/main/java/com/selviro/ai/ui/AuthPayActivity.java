/*
 * Runs the device activation payment screen. It reads the device's name, MAC, bid and pid from the
 * launching Intent, requests the charge list and set info, and lays out four price slots from a
 * list of at least eight ChargeInfo entries: the first four are regular and entries four to seven
 * are discounted. selectOneCharge records the chosen slot's ChargeInfo, and startPay checks the
 * agreement box, the IWXAPI app install and that selection before requesting pay data.
 * applyDiscount swaps the slots to the discounted entries once per user and stores that in
 * SharedPreferences under a uid-derived key that initData reads back. onResume compares
 * payStartTime with the clock to fail or reschedule a pending payment.
 */
package com.selviro.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.j0_2;

import com.bumptech.glide.manager.r_2;
import com.belnovel.audio.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.response.ChargeInfo;
import com.selviro.ai.data.response.UserInfo;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.customview.ActivationAgreementCheckBox;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.List;

import databinding.AuthPayBinding;

import api.OriginalSoundClient;

import app.ui.handlers.AuthPayClickListener;
import app.ui.handlers.AuthPayClickAction;
import app.ui.handlers.AuthPayRunnable;
import app.ui.handlers.PayInfoListener;

import strings.StringUtils;

import app.dialog2.DiscountDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.CommonDialog;

import analytics.AnalyticsManager;

import aichat.AuthPayCallback;
import aichat.AuthPayViewModel;

import anim.AnimationType;

import app.ui.binding.MultiActionHandler;

import logging.Logger;

import app.feedback.MediaCallback;

import app.callback2.MultiTypeDispatcher;

import aichat.PayCallback;

import com.blankj.utilcode.util.BarUtils;

import threading.HandlerHolder;

public class AuthPayActivity extends BaseActivity<AuthPayBinding> {
    public static final int DEFAULT_INDEX = 0;
    public IWXAPI wxApi;
    public AuthPayViewModel viewModel;
    /**
     * A single instance reused for every offer; applyDiscount shows it only when it is not already
     * added.
     */
    public final DiscountDialog discountDialog = new DiscountDialog();

    /**
     * dismissPayDialog closes this dialog only while it is added.
     */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Shared by every showTipDialog call, so a tip that arrives while another is showing is
     * dropped, not queued.
     */
    public final CommonDialog tipDialog = new CommonDialog();
    public String deviceName;
    public String deviceMac;
    /**
     * Defaults to "" and is reset to "" when the Intent extra is missing, because startPay rejects
     * a null bid or pid.
     */
    public String deviceBid = "";
    public String devicePid = "";
    /**
     * Set only by selectOneCharge from a price slot's tag. startPay logs an error and stops while
     * it is still null.
     */
    public ChargeInfo selectedChargeInfo;
    /**
     * Loaded per user in initData and set in applyDiscount. When true, bindChargeInfos reads list
     * entries four to seven instead of zero to three.
     */
    public boolean isDiscountApplied = false;
    public boolean waitingForPay;
    /**
     * Holds wall-clock milliseconds compared with System.currentTimeMillis in onResume, and is
     * only consulted while waitingForPay is true.
     */
    public long payStartTime;

    public final j0_2 backPressedCallback = new j0_2(this, 2, true);
    /**
     * One shared Runnable instance, so removeCallbacks in onResume cancels the copy posted earlier
     * before a new one is posted.
     */
    public final AuthPayRunnable timeoutRunnable = new AuthPayRunnable(this, 0);

    @Override
    public final void initData() {
        // The enter event is logged before the Intent is validated, so it is counted even when the
        // screen closes right away below.
        r_2 surface = AnalyticsManager.surface;
        if (surface.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) surface.d, "device_activation_payment_enter", map);
        }
        Intent intent = getIntent();
        deviceName = intent.getStringExtra("device_name");
        deviceMac = intent.getStringExtra("device_mac");
        deviceBid = intent.getStringExtra("device_bid");
        devicePid = intent.getStringExtra("device_pid");
        // Name and MAC are both required. Without either, the activity finishes and returns, so
        // the view model, the IWXAPI instance and the network requests are never set up.
        if (StringUtils.isEmpty(deviceName) || StringUtils.isEmpty(deviceMac)) {
            finish();
            return;
        }
        // bid and pid are optional: a null value becomes "", so getChargeList and the later
        // non-null checks in startPay always receive a string.
        if (deviceBid == null) {
            deviceBid = "";
        }
        if (devicePid == null) {
            devicePid = "";
        }
        ((AuthPayBinding) this.binding).tvDeviceInfo.setText(getString(R.string.device_name_mac_format, deviceName, deviceMac));
        r_2 session = AnimationType.userSession;
        if (session.b) {
            UserInfo info = session.o();
            MultiTypeDispatcher dispatcher = MultiTypeDispatcher.getInstance();
            // The key is "user_discount" followed by the uid's hashCode; for example, a hashCode
            // of 12345 gives "user_discount12345". applyDiscount writes the same key, so the offer
            // persists per user across launches. If the session.b check fails, the flag keeps its
            // default of false.
            String discountKey = "user_discount" + info.getUid().hashCode();
            isDiscountApplied = ((SharedPreferences) dispatcher.first).getBoolean(discountKey, false);
        }

        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(null);

        viewModel = new ViewModelProvider(this).get(AuthPayViewModel.class);
        viewModel.getPayDataLive().e(this, new com.jieli.bluetooth.impl.MultiCallback(27, this));
        // Both requests are enqueued at once and may finish in either order. Each hands its
        // response to viewModel through an AuthPayCallback, told apart by the index 0 or 1.
        OriginalSoundClient.getApi().getChargeList(deviceBid, devicePid).enqueue(new AuthPayCallback(viewModel, 0));
        OriginalSoundClient.getApi().getSetInfo().enqueue(new AuthPayCallback(viewModel, 1));
    }

    @Override
    public final void initListener() {
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        ((AuthPayBinding) this.binding).ivBack.setOnClickListener(new AuthPayClickListener(this, 0));
        ((AuthPayBinding) this.binding).tvActivateNow.setOnClickListener(new AuthPayClickAction(this, 0));
        ((AuthPayBinding) this.binding).llPrice1.setOnClickListener(new AuthPayClickListener(this, 1));
        ((AuthPayBinding) this.binding).llPrice2.setOnClickListener(new AuthPayClickListener(this, 2));
        ((AuthPayBinding) this.binding).llPrice3.setOnClickListener(new AuthPayClickListener(this, 3));
        ((AuthPayBinding) this.binding).llPrice4.setOnClickListener(new AuthPayClickListener(this, 4));
        ((AuthPayBinding) this.binding).llDemoVideo.setOnClickListener(new AuthPayClickAction(this, 1));
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        // The paint-flag lines below OR in 16, Paint.STRIKE_THRU_TEXT_FLAG, so every old price is
        // drawn struck through while any flags already set are kept.
        BarUtils.setStatusBarLightMode(getWindow(), true);
        ((AuthPayBinding) this.binding).tvPriceOld1.setPaintFlags(((AuthPayBinding) this.binding).tvPriceOld1.getPaintFlags() | 16);
        ((AuthPayBinding) this.binding).tvPriceOld2.setPaintFlags(((AuthPayBinding) this.binding).tvPriceOld2.getPaintFlags() | 16);
        ((AuthPayBinding) this.binding).tvPriceOld3.setPaintFlags(((AuthPayBinding) this.binding).tvPriceOld3.getPaintFlags() | 16);
        ((AuthPayBinding) this.binding).tvPriceOld4.setPaintFlags(((AuthPayBinding) this.binding).tvPriceOld4.getPaintFlags() | 16);
    }

    // Offers the discounted plans once; if already offered, the screen is closed.
    public final void applyDiscount() {
        // chargeInfo stays null unless one of entries four to seven has isDiscount "1". The first
        // match in index order wins; for example, if only entries 6 and 7 are flagged, entry 6 is
        // offered.
        ChargeInfo chargeInfo = null;
        if (!isDiscountApplied) {
            List<ChargeInfo> chargeInfos = (List<ChargeInfo>) viewModel.getPayDataLive().d();
            // A list that is missing or shorter than eight entries leaves chargeInfo null. In that
            // case nothing happens and the screen stays open.
            if (chargeInfos != null && chargeInfos.size() >= 8) {
                ChargeInfo chargeInfo_1 = chargeInfos.get(4);
                ChargeInfo chargeInfo_2 = chargeInfos.get(5);
                ChargeInfo chargeInfo_3 = chargeInfos.get(6);
                ChargeInfo chargeInfo_4 = chargeInfos.get(7);
                if ("1".equals(chargeInfo_1.getIsDiscount())) {
                    chargeInfo = chargeInfo_1;
                } else if ("1".equals(chargeInfo_2.getIsDiscount())) {
                    chargeInfo = chargeInfo_2;
                } else if ("1".equals(chargeInfo_3.getIsDiscount())) {
                    chargeInfo = chargeInfo_3;
                } else if ("1".equals(chargeInfo_4.getIsDiscount())) {
                    chargeInfo = chargeInfo_4;
                }
            }
            // The flag is set before bindChargeInfos runs, so the rebind picks entries four to
            // seven and preselects the discounted slot.
            if (chargeInfo != null) {
                isDiscountApplied = true;
                bindChargeInfos((List<ChargeInfo>) viewModel.getPayDataLive().d());
                {
                    // Writes the same uid-derived key that initData reads, and applies it through
                    // the shared editor, so this user is not offered the discount again.
                    r_2 session_1 = AnimationType.userSession;
                    if (session_1.b) {
                        UserInfo info = session_1.o();
                        MultiTypeDispatcher dispatcher = MultiTypeDispatcher.getInstance();
                        String discountKey = "user_discount" + info.getUid().hashCode();
                        ((SharedPreferences.Editor) dispatcher.second).putBoolean(discountKey, true);
                        ((SharedPreferences.Editor) dispatcher.second).apply();
                    }
                }
                // The dialog text combines getTimeText for the chosen plan with that plan's sale
                // price.
                String string = getString(R.string.discount_format, getTimeText(chargeInfo), chargeInfo.getSalePrice());
                if (!discountDialog.isAdded()) {
                    discountDialog.hint = string;
                    discountDialog.callback = new PayInfoListener(this);
                    discountDialog.m(getSupportFragmentManager(), tag);
                }
            }
        } else {
            finish();
        }
    }

    public final String getTimeText(ChargeInfo chargeInfo) {
        // The timeType codes map as follows: "1" is free forever, while "2", "3" and "4" format
        // getTimeCount as days, months or years. For example, "3" with a count of 6 passes 6 to
        // months_format. Any other code, including null, returns "".
        String timeType = chargeInfo.getTimeType();
        if ("1".equals(timeType)) {
            return getString(R.string.free_forever);
        }
        if ("2".equals(timeType)) {
            return getString(R.string.days_format, chargeInfo.getTimeCount());
        }
        if ("3".equals(timeType)) {
            return getString(R.string.months_format, chargeInfo.getTimeCount());
        }
        if ("4".equals(timeType)) {
            return getString(R.string.years_format, chargeInfo.getTimeCount());
        }
        return "";
    }

    public final void dismissPayDialog() {
        // Returns early when the loading dialog is not added, so dismiss is never called on a
        // dialog that is not showing.
        if (!loadingDialog.isAdded()) {
            return;
        }
        loadingDialog.dismiss();
    }

    /** The pay dialog's "pay now": startPay under the name the dialog uses. */
    public final void onPayNow() {
        startPay();
    }

    public final void startPay() {
        // The checks run in order: agreement checkbox, IWXAPI app installed, then a selected plan.
        // The first failure stops the payment, and an unchecked box also shakes the checkbox and
        // shows a warning.
        if (!((AuthPayBinding) this.binding).cbUserAgreeCheck.isChecked()) {
            AnalyticsManager.shake(((AuthPayBinding) this.binding).cbUserAgreeCheck);
            com.bumptech.glide.e_2.w0(this, getString(R.string.activation_agreement_warn));
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            // Without the app installed, the user only sees a notice and no request is sent.
            com.bumptech.glide.e_2.w0(this, getString(R.string.wechat_not_install));
            return;
        }

        ChargeInfo chargeInfo = selectedChargeInfo;
        if (chargeInfo == null) {
            Logger.error(this.tag, "selectedChargeInfo is null");
            return;
        }
        String chargeId = chargeInfo.getChargeId();
        String payType = String.valueOf(1);
        // Values are copied from the fields at call time; after initData, bid and pid are ""
        // rather than null.
        String bid = deviceBid;
        String pid = devicePid;
        String mac = deviceMac;
        String name = deviceName;
        PayInfoListener listener = new PayInfoListener(this);

        // The parameters are logged under the AuthPayViewModel tag before validation, so rejected
        // attempts are logged too.
        StringBuilder builder = new StringBuilder("getPayData chargeId:");
        builder.append(chargeId);
        builder.append(" payType:");
        builder.append(payType);
        builder.append(" bid:");
        builder.append(bid);
        builder.append(" pid:");
        builder.append(pid);
        builder.append(" mac:");
        Logger.info("AuthPayViewModel", builder.append(mac).append(" deviceName:").append(name).toString());
        // The request is sent only when chargeId and name are non-empty, bid and pid are non-null,
        // and mac passes BluetoothAdapter.checkBluetoothAddress. That check needs the uppercase
        // form "00:11:22:AA:BB:CC"; for example, "00:11:22:aa:bb:cc" fails and goes to
        // listener.onError2 instead.
        if (!StringUtils.isEmpty(chargeId) && !StringUtils.isEmpty(payType) && bid != null && pid != null
                && !StringUtils.isEmpty(name) && android.bluetooth.BluetoothAdapter.checkBluetoothAddress(mac)) {
            // The response reaches the same PayInfoListener created above, through PayCallback.
            OriginalSoundClient.getApi().getChargePayData(chargeId, payType, bid, pid, mac, name, "0").enqueue(new PayCallback(listener, 0));
        } else {
            listener.onError2();
        }
    }

    public final void showTipDialog(String text, MediaCallback callback) {
        if (tipDialog.isAdded()) {
            return;
        }
        // Each call sets the icon to 0, hides the cancel button and uses the generic tip title, so
        // nothing from an earlier tip carries over. callback may be null, as it is when onResume
        // calls this.
        tipDialog.iconRes = 0;
        tipDialog.cancelVisible = false;
        tipDialog.title = getString(R.string.tip);
        tipDialog.message = text;
        tipDialog.callback = callback;
        tipDialog.m(getSupportFragmentManager(), tag);
    }

    public final void bindChargeInfos(List<ChargeInfo> list) {
        // Needs at least eight entries; a null or shorter list leaves the price slots and the
        // selection unchanged.
        if (list == null || list.size() < 8) {
            return;
        }
        // Entries come from the first half (indices 0 to 3), or from the second half (4 to 7) once
        // isDiscountApplied is set.
        ChargeInfo chargeInfo_1 = list.get(isDiscountApplied ? 4 : 0);
        ChargeInfo chargeInfo_2 = list.get(isDiscountApplied ? 5 : 1);
        ChargeInfo chargeInfo_3 = list.get(isDiscountApplied ? 6 : 2);
        ChargeInfo chargeInfo_4 = list.get(isDiscountApplied ? 7 : 3);

        ((AuthPayBinding) this.binding).llPrice1.setTag(chargeInfo_2);
        ((AuthPayBinding) this.binding).llPrice2.setTag(chargeInfo_3);
        ((AuthPayBinding) this.binding).llPrice3.setTag(chargeInfo_4);
        ((AuthPayBinding) this.binding).llPrice4.setTag(chargeInfo_1);

        // The slots are filled in rotation. llPrice1 to llPrice3 show the second to fourth picked
        // entries and llPrice4 shows the first; without the discount, llPrice1 holds index 1 and
        // llPrice4 holds index 0. The tags set above carry each ChargeInfo for selectOneCharge.
        SpannableString spannableString = new SpannableString("¥" + chargeInfo_2.getSalePrice());
        // RelativeSizeSpan(0.5f) over characters 0 to 1 shrinks only the leading "¥" to half size;
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The same pattern repeats for every price and old
        // price.
        spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
        SpannableString spannableString2 = new SpannableString("¥" + chargeInfo_2.getOldPrice());
        spannableString2.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
        ((AuthPayBinding) this.binding).tvPriceTime1.setText(getTimeText(chargeInfo_2));
        ((AuthPayBinding) this.binding).tvPrice1.setText(spannableString);
        ((AuthPayBinding) this.binding).tvPriceOld1.setVisibility("1".equals(chargeInfo_2.getIsDiscount()) ? View.VISIBLE : View.GONE);
        ((AuthPayBinding) this.binding).tvPriceOld1.setText(spannableString2);
        // Slot 2 shows the third picked entry, index 2 or 6.
        SpannableString spannableString3 = new SpannableString("¥" + chargeInfo_3.getSalePrice());
        spannableString3.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
        SpannableString spannableString4 = new SpannableString("¥" + chargeInfo_3.getOldPrice());
        spannableString4.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
        ((AuthPayBinding) this.binding).tvPriceTime2.setText(getTimeText(chargeInfo_3));
        ((AuthPayBinding) this.binding).tvPrice2.setText(spannableString3);
        ((AuthPayBinding) this.binding).tvPriceOld2.setVisibility("1".equals(chargeInfo_3.getIsDiscount()) ? View.VISIBLE : View.GONE);
        ((AuthPayBinding) this.binding).tvPriceOld2.setText(spannableString4);
        // Slot 3 shows the fourth picked entry, index 3 or 7.
        SpannableString spannableString5 = new SpannableString("¥" + chargeInfo_4.getSalePrice());
        spannableString5.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
        SpannableString spannableString6 = new SpannableString("¥" + chargeInfo_4.getOldPrice());
        spannableString6.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
        ((AuthPayBinding) this.binding).tvPriceTime3.setText(getTimeText(chargeInfo_4));
        ((AuthPayBinding) this.binding).tvPrice3.setText(spannableString5);
        ((AuthPayBinding) this.binding).tvPriceOld3.setVisibility("1".equals(chargeInfo_4.getIsDiscount()) ? View.VISIBLE : View.GONE);
        ((AuthPayBinding) this.binding).tvPriceOld3.setText(spannableString6);
        // Slot 4 shows the first picked entry, index 0 or 4.
        SpannableString spannableString7 = new SpannableString("¥" + chargeInfo_1.getSalePrice());
        spannableString7.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
        SpannableString spannableString8 = new SpannableString("¥" + chargeInfo_1.getOldPrice());
        spannableString8.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
        ((AuthPayBinding) this.binding).tvPriceTime4.setText(getTimeText(chargeInfo_1));
        ((AuthPayBinding) this.binding).tvPrice4.setText(spannableString7);
        ((AuthPayBinding) this.binding).tvPriceOld4.setVisibility("1".equals(chargeInfo_1.getIsDiscount()) ? View.VISIBLE : View.GONE);
        ((AuthPayBinding) this.binding).tvPriceOld4.setText(spannableString8);
        // The default selection is the first discounted entry in list order, mapped back to its
        // rotated slot (entry 0 to llPrice4, entry 1 to llPrice1, and so on). With none flagged,
        // llPrice1 is selected.
        if ("1".equals(chargeInfo_1.getIsDiscount())) {
            selectOneCharge(((AuthPayBinding) this.binding).llPrice4);
        } else if ("1".equals(chargeInfo_2.getIsDiscount())) {
            selectOneCharge(((AuthPayBinding) this.binding).llPrice1);
        } else if ("1".equals(chargeInfo_3.getIsDiscount())) {
            selectOneCharge(((AuthPayBinding) this.binding).llPrice2);
        } else if ("1".equals(chargeInfo_4.getIsDiscount())) {
            selectOneCharge(((AuthPayBinding) this.binding).llPrice3);
        } else {
            selectOneCharge(((AuthPayBinding) this.binding).llPrice1);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a payment marked as waiting is checked. More than 60000 ms since payStartTime
        // counts as failed: the timeout is cancelled, the loading dialog is closed and the failure
        // tip is shown. For example, returning 75000 ms after starting takes this branch.
        if (waitingForPay) {
            long elapsed = System.currentTimeMillis() - payStartTime;
            if (elapsed > 60000L) {
                waitingForPay = false;
                HandlerHolder.actionHandler.removeCallbacks(timeoutRunnable);
                dismissPayDialog();
                showTipDialog(getString(R.string.payment_failed), null);
            } else if (elapsed > 0L) {
                Handler actionHandler = HandlerHolder.actionHandler;
                actionHandler.removeCallbacks(timeoutRunnable);
                actionHandler.postDelayed(timeoutRunnable, elapsed);
            }
        }
    }

    public void selectOneCharge(View view) {
        // A view whose tag is not a ChargeInfo, as happens before bindChargeInfos has run, is
        // ignored and the selection stays unchanged. Clearing all four slots first leaves exactly
        // one selected.
        if (view.getTag() instanceof ChargeInfo) {
            selectedChargeInfo = (ChargeInfo) view.getTag();
            ((AuthPayBinding) this.binding).llPrice1.setSelected(false);
            ((AuthPayBinding) this.binding).llPrice2.setSelected(false);
            ((AuthPayBinding) this.binding).llPrice3.setSelected(false);
            ((AuthPayBinding) this.binding).llPrice4.setSelected(false);
            view.setSelected(true);
        }
    }

    @Override // com.selviro.ai.ui.base.BaseActivity
    public final AuthPayBinding inflateBinding() {
        // The ids are checked in a fixed order, and i holds the one being tried, so the
        // NullPointerException names the first missing view. cl_title_bar and tv_title must exist
        // but are not kept in the binding.
        View inflate = getLayoutInflater().inflate(R.layout.ai_activity_auth_pay, null, false);
        int i = R.id.cb_user_agree_check;
        ActivationAgreementCheckBox activationAgreementCheckBox = (ActivationAgreementCheckBox) com.bumptech.glide.f_2.q(inflate, R.id.cb_user_agree_check);
        if (activationAgreementCheckBox != null) {
            i = R.id.cl_title_bar;
            if (((ConstraintLayout) com.bumptech.glide.f_2.q(inflate, R.id.cl_title_bar)) != null) {
                i = R.id.iv_back;
                ImageView imageView = (ImageView) com.bumptech.glide.f_2.q(inflate, R.id.iv_back);
                if (imageView != null) {
                    i = R.id.ll_demo_video;
                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.f_2.q(inflate, R.id.ll_demo_video);
                    if (linearLayout != null) {
                        i = R.id.ll_price_1;
                        LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.f_2.q(inflate, R.id.ll_price_1);
                        if (linearLayout2 != null) {
                            i = R.id.ll_price_2;
                            LinearLayout linearLayout3 = (LinearLayout) com.bumptech.glide.f_2.q(inflate, R.id.ll_price_2);
                            if (linearLayout3 != null) {
                                i = R.id.ll_price_3;
                                LinearLayout linearLayout4 = (LinearLayout) com.bumptech.glide.f_2.q(inflate, R.id.ll_price_3);
                                if (linearLayout4 != null) {
                                    i = R.id.ll_price_4;
                                    LinearLayout linearLayout5 = (LinearLayout) com.bumptech.glide.f_2.q(inflate, R.id.ll_price_4);
                                    if (linearLayout5 != null) {
                                        i = R.id.tv_activate_now;
                                        TextView textView = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_activate_now);
                                        if (textView != null) {
                                            i = R.id.tv_device_info;
                                            TextView textView2 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_device_info);
                                            if (textView2 != null) {
                                                i = R.id.tv_price_1;
                                                TextView textView3 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_1);
                                                if (textView3 != null) {
                                                    i = R.id.tv_price_2;
                                                    TextView textView4 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_2);
                                                    if (textView4 != null) {
                                                        i = R.id.tv_price_3;
                                                        TextView textView5 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_3);
                                                        if (textView5 != null) {
                                                            i = R.id.tv_price_4;
                                                            TextView textView6 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_4);
                                                            if (textView6 != null) {
                                                                i = R.id.tv_price_old_1;
                                                                TextView textView7 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_old_1);
                                                                if (textView7 != null) {
                                                                    i = R.id.tv_price_old_2;
                                                                    TextView textView8 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_old_2);
                                                                    if (textView8 != null) {
                                                                        i = R.id.tv_price_old_3;
                                                                        TextView textView9 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_old_3);
                                                                        if (textView9 != null) {
                                                                            i = R.id.tv_price_old_4;
                                                                            TextView textView10 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_old_4);
                                                                            if (textView10 != null) {
                                                                                i = R.id.tv_price_time_1;
                                                                                TextView textView11 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_time_1);
                                                                                if (textView11 != null) {
                                                                                    i = R.id.tv_price_time_2;
                                                                                    TextView textView12 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_time_2);
                                                                                    if (textView12 != null) {
                                                                                        i = R.id.tv_price_time_3;
                                                                                        TextView textView13 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_time_3);
                                                                                        if (textView13 != null) {
                                                                                            i = R.id.tv_price_time_4;
                                                                                            TextView textView14 = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_price_time_4);
                                                                                            if (textView14 != null) {
                                                                                                i = R.id.tv_title;
                                                                                                if (((TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_title)) != null) {
                                                                                                    return new AuthPayBinding((ConstraintLayout) inflate, activationAgreementCheckBox, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14);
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
