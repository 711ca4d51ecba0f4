/*
 * Runs a speech translation screen in which two language codes, restored from preferences, choose
 * what is recognised and what it is translated into. The talk button starts or stops FreeTalkModel
 * through toggleTalk. initData restores the languages, obtains the FreeTalkViewModel and lazily
 * creates its three holders with their model listeners. It then attaches a FreeTalkObserver to
 * each holder before calling loadCache. initViews must run before initListeners, which sets a
 * listener on the adapter built in initViews. showLanguagePopup lists selectable languages under a
 * tapped selector, onStop saves the cache and onDestroy clears the ChatSession listener.
 */
package com.selviro.ai.ui;

import app.adapter.ConversationAdapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.j0_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ui.MultiCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.f_2;
import com.bumptech.glide.manager.r_2;
import com.daasuu.bl.BubbleLayout;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import listener.LanguageSelectListener;

import app.language.Direction;
import app.language.LanguageCatalog;

import java.util.ArrayList;
import java.util.HashMap;

import databinding.ActivityFreeTalkBinding;

import app.core.AppStateHolder;
import app.core.ChatSession;
import app.core.LoggerHolder;

import drm.ToastUtils;

import app.ui.handlers.ActivityAction;
import app.ui.handlers.FreeTalkObserver;
import app.ui.handlers.FreeTalkScrollTask;
import app.ui.handlers.FreeTalkClickListener;

import app.dialog2.CommonDialog;

import aichat.TranslationEventListener;
import ai.speech.FreeTalkModel;
import com.iflytek.sparkchain.core.asr.ASR;
import aichat.FreeTalkViewModel;

import app.feedback.MediaCallback;

import app.analytics.AnalyticsManager;

import androidx.lifecycle.ViewModelProvider;


import app.callback2.MultiTypeDispatcher;

import com.blankj.utilcode.util.BarUtils;

public class FreeTalkActivity extends BaseActivity<ActivityFreeTalkBinding> {
    public static final int DEFAULT_FLAG = 0;
    public static final int staticFlag = 0;

    public final FreeTalkScrollTask permissionCallback = new FreeTalkScrollTask(this, 0);
    public ConversationAdapter conversationAdapter;
    public FreeTalkViewModel viewModel;

    /**
     * These defaults hold only until initData replaces them with stored preferences; both are
     * codes compared with LanguageListItem.getLang in showLanguagePopup.
     */
    public String inputLanguage = "cn";
    public String outputLanguage = "en";

    @Override
    public final void initData() {
        // 埋点：自由对话页进入
        r_2 reporter = AnalyticsManager.reporter;
        // The enter event is sent only when the reporter's b flag is set; its d field is passed as
        // the Context, and the payload is a single count of 1.
        if (reporter.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) reporter.d, "free_chat_enter", map);
        }
        // Keys ft_lang_in and ft_lang_out fall back to "cn" and "en", the same values as the field
        // defaults, so a first launch behaves as if those had been saved.
        inputLanguage = MultiTypeDispatcher.getInstance().getStringPref("ft_lang_in", "cn");
        outputLanguage = MultiTypeDispatcher.getInstance().getStringPref("ft_lang_out", "en");
        // Labels are derived from the codes through langNameOf, so the text always matches the
        // stored codes rather than any earlier label.
        binding.tvLanguageIn.setText(LanguageCatalog.langNameOf(this, inputLanguage));
        binding.tvLanguageOut.setText(LanguageCatalog.langNameOf(this, outputLanguage));

        // The activity-scoped provider keeps the same FreeTalkViewModel across recreation, which
        // is why its holders may already exist below.
        FreeTalkViewModel model = new ViewModelProvider(this).get(FreeTalkViewModel.class);
        viewModel = model;
        // live data are created lazily and wired to the view model's listeners
        if (model.chatItems == null) {
            model.chatItems = new c0_2();
            model.taskRunner.dataListener = new TranslationEventListener(model, 0);
        }
        // Each holder's e is called with this activity and a FreeTalkObserver numbered 0, 1 or 2,
        // in the same order as the holders.
        model.chatItems.e(this, new FreeTalkObserver(this, 0));
        // Each holder and its model listener are set only while the holder is null, so a retained
        // view model keeps its first listeners. The pairing is chatItems with listener index 0,
        // stateLiveData with 2 and errorLiveData with 1.
        if (viewModel.stateLiveData == null) {
            viewModel.stateLiveData = new c0_2();
            viewModel.taskRunner.sourceListener = new TranslationEventListener(viewModel, 2);
        }
        viewModel.stateLiveData.e(this, new FreeTalkObserver(this, 1));
        if (viewModel.errorLiveData == null) {
            viewModel.errorLiveData = new c0_2();
            viewModel.taskRunner.targetListener = new TranslationEventListener(viewModel, 1);
        }
        viewModel.errorLiveData.e(this, new FreeTalkObserver(this, 2));
        // loadCache runs last, once all three holders exist and have observers; saveCache in
        // onStop is its counterpart.
        viewModel.loadCache();
    }

    @Override
    public final void initListeners() {
        // Registering with this activity as lifecycle owner lets the dispatcher drop the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        binding.ivBack.setOnClickListener(new FreeTalkClickListener(this, 0));
        // The talk button uses ActivityAction with index 1, while the other five views share
        // FreeTalkClickListener with indices 0 to 4.
        binding.ivFreeTalk.setOnClickListener(new ActivityAction(this, 1));
        binding.ivChange.setOnClickListener(new FreeTalkClickListener(this, 1));
        binding.llLanguageIn.setOnClickListener(new FreeTalkClickListener(this, 2));
        binding.llLanguageOut.setOnClickListener(new FreeTalkClickListener(this, 3));
        binding.ivClear.setOnClickListener(new FreeTalkClickListener(this, 4));

        // conversationAdapter is assigned only in initViews, so this line throws
        // NullPointerException if initListeners runs first.
        conversationAdapter.listener = new MultiCallback(26, this);
    }

    @Override
    public final void initViews() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        conversationAdapter = new ConversationAdapter(9);
        binding.rvConv.setLayoutManager(new LinearLayoutManager(this));
        binding.rvConv.setAdapter(conversationAdapter);
        // A null item animator turns off RecyclerView's change animations, so updated rows redraw
        // in place.
        binding.rvConv.setItemAnimator(null);
    }

    /**
     * A new bubble view and popup are built on every call. The list is always
     * LanguageCatalog.asrLanguages, whichever side is tapped; only the highlighted entry differs.
     * That entry comes from inputLanguage for Direction.SRC and from outputLanguage for any other
     * direction.
     */
    public final void showLanguagePopup(View anchorView, Direction direction) {
        BubbleLayout inflate = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popup_select, null);
        PopupWindow popupWindow = ToastUtils.createPopupWindow(this, inflate);
        RecyclerView rvContent = inflate.findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ConversationAdapter recycleAdapter = new ConversationAdapter(11);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(recycleAdapter);
        ArrayList arrayList = LanguageCatalog.commonLanguages;
        AppStateHolder.state.getClass();
        ArrayList<LanguageListItem> arrayList1 = LanguageCatalog.asrLanguages;
        String lastLang;
        if (direction == Direction.SRC) {
            lastLang = inputLanguage;
        } else {
            lastLang = outputLanguage;
        }
        // setIsSelect changes the catalog's own items, so every flag is rewritten on each open.
        // For example, with outputLanguage "en" and direction OUT, only the item whose getLang is
        // "en" ends up selected.
        for (LanguageListItem item : arrayList1) {
            item.setIsSelect(item.getLang().equals(lastLang));
        }
        recycleAdapter.setItems(arrayList1);
        // The selection listener receives the popup and the direction, so one listener class can
        // serve both selectors.
        recycleAdapter.payload = new LanguageSelectListener(this, popupWindow, direction, 5);
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        inflate.c();
        // 65 dp for Direction.OUT and 12 dp otherwise, converted to pixels with dpToPx before
        // being passed to the bubble layout's d.
        float offsetDp = direction == Direction.OUT ? 65.0F : 12.0F;
        inflate.d(AnalyticsManager.dpToPx(this, offsetDp));
        // Window coordinates put the popup's top-left at the anchor's left edge, directly below
        // it: an anchor at (40, 300) with height 50 places it at (40, 350).
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + anchorView.getHeight());
    }

    /**
     * A single final instance is reused for every record tip; showRecordTip returns early while it
     * is already added.
     */
    public final CommonDialog recordTipDialog = new CommonDialog();

    /**
     * The talk button: starts listening, recognising inputLanguage and translating it into
     * outputLanguage (the model tells the two speakers apart), or stops a session that runs.
     */
    public final void toggleTalk() {
        FreeTalkModel model = viewModel.taskRunner;
        // running is the only state checked. When it is set, both stops are issued and the flag is
        // cleared here. Otherwise start is called with inputLanguage twice, true, and
        // outputLanguage.
        if (model.running) {
            model.asrClient.stop();
            // audioBuffer may be null, so its stop is guarded, while asrClient is stopped
            // unconditionally.
            ASR asr = model.audioBuffer;
            if (asr != null) {
                asr.stop(true);
            }
            model.running = false;
        } else {
            model.start(inputLanguage, inputLanguage, true, outputLanguage);
        }
    }

    public final void showRecordTip() {
        if (recordTipDialog.isAdded()) {
            return;
        }
        // Title, message and callback are written again on each call, and the callback is a new
        // MediaCallback every time.
        recordTipDialog.title = getString(R.string.tip);
        recordTipDialog.message = getString(R.string.record_tip);
        recordTipDialog.callback = new MediaCallback(29, this);
        recordTipDialog.m(getSupportFragmentManager(), tag);
    }

    public int statusCode;
    public long lastTalkTime = 0L;

    @Override
    public final void onResume() {
        super.onResume();
        LoggerHolder.logger.getClass();
        AppStateHolder.state.getClass();
    }


    /**
     * Created with the instance and registered with the dispatcher in initListeners.
     */
    public final j0_2 backPressedCallback = new j0_2(this, 4, true);

    @Override
    public final void onStop() {
        super.onStop();
        // Saved on every stop, after the superclass has run; loadCache in initData reads it back
        // when a new view model is set up.
        viewModel.saveCache();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the listener on the shared ChatSession instance after the superclass teardown.
        ChatSession.instance.setListener(null);
    }

    @Override
    public final ActivityFreeTalkBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_free_talk, null, false);
        // id of the first required view that is not found
        int missingId;
        // missingId is set before each lookup so a break names the failing view; cl_title_bar,
        // ll_talk and tv_title must exist although the binding does not keep them.
        findViews:
        {
            missingId = R.id.cl_title_bar;
            if ((ConstraintLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) f_2.q(root, missingId);
            if (ivBack == null) break findViews;
            missingId = R.id.iv_change;
            ImageView ivChange = (ImageView) f_2.q(root, missingId);
            if (ivChange == null) break findViews;
            missingId = R.id.iv_clear;
            ImageView ivClear = (ImageView) f_2.q(root, missingId);
            if (ivClear == null) break findViews;
            missingId = R.id.iv_free_talk;
            ImageView ivFreeTalk = (ImageView) f_2.q(root, missingId);
            if (ivFreeTalk == null) break findViews;
            missingId = R.id.iv_voice_level;
            ImageView ivVoiceLevel = (ImageView) f_2.q(root, missingId);
            if (ivVoiceLevel == null) break findViews;
            missingId = R.id.lav_free_talk;
            LottieAnimationView lavFreeTalk = (LottieAnimationView) f_2.q(root, missingId);
            if (lavFreeTalk == null) break findViews;
            missingId = R.id.ll_language_in;
            LinearLayout llLanguageIn = (LinearLayout) f_2.q(root, missingId);
            if (llLanguageIn == null) break findViews;
            missingId = R.id.ll_language_out;
            LinearLayout llLanguageOut = (LinearLayout) f_2.q(root, missingId);
            if (llLanguageOut == null) break findViews;
            missingId = R.id.ll_language_select;
            LinearLayout llLanguageSelect = (LinearLayout) f_2.q(root, missingId);
            if (llLanguageSelect == null) break findViews;
            missingId = R.id.ll_talk;
            if ((LinearLayout) f_2.q(root, missingId) == null) break findViews;
            missingId = R.id.rv_conv;
            RecyclerView rvConv = (RecyclerView) f_2.q(root, missingId);
            if (rvConv == null) break findViews;
            missingId = R.id.tv_language_in;
            TextView tvLanguageIn = (TextView) f_2.q(root, missingId);
            if (tvLanguageIn == null) break findViews;
            missingId = R.id.tv_language_out;
            TextView tvLanguageOut = (TextView) f_2.q(root, missingId);
            if (tvLanguageOut == null) break findViews;
            missingId = R.id.tv_title;
            if ((TextView) f_2.q(root, missingId) == null) break findViews;
            // The layout's top-level element must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityFreeTalkBinding((ConstraintLayout) root, ivBack, ivChange, ivClear, ivFreeTalk,
                    ivVoiceLevel, lavFreeTalk, llLanguageIn, llLanguageOut, llLanguageSelect, rvConv, tvLanguageIn,
                    tvLanguageOut);
        }
        // getResourceName turns the id into its full name for the exception message, for example
        // the package name followed by ":id/rv_conv".
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
