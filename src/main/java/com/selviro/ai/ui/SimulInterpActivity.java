/*
 * Runs the simultaneous interpretation screen. It inflates and checks its layout, restores the
 * source and target language codes from stored preferences, and connects a SimulInterpViewModel
 * whose updates reach the screen through a DataEventHandler. Taps go to SimulInterpClickListener
 * and SimulInterpTask objects, each holding this activity and a numeric code. The language popup
 * marks the current code in the shared common-language list, and one reused dialog shows the
 * record tip. The view model's cache is loaded in initData and saved on each stop.
 */
package com.selviro.ai.ui;

import androidx.lifecycle.ViewModelProvider;
import app.adapter.ConversationAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.j0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.manager.r_2;
import com.daasuu.bl.BubbleLayout;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import app.callback.SelectionCallback;

import app.language.LanguageCatalog;
import app.language.Direction;

import java.util.ArrayList;
import java.util.HashMap;

import app.events.EventCallback;

import app.binding.SimulInterpBinding;

import app.core.AppStateHolder;
import app.core.ChatSession;

import drm.ToastUtils;

import app.ui.handlers.SimulInterpClickListener;
import app.ui.handlers.SimulInterpTask;
import app.ui.handlers.DataEventHandler;

import app.dialog2.CommonDialog;

import app.feedback.CallbackAdapter;

import aichat.SimulInterpViewModel;

import app.analytics.AnalyticsManager;


import app.callback2.MultiTypeDispatcher;

import com.blankj.utilcode.util.BarUtils;

public class SimulInterpActivity extends BaseActivity<SimulInterpBinding> {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Default source code. initData replaces it with the si_lang_in preference, which falls back
     * to the same cn value.
     */
    public String sourceLang = "cn";

    /**
     * Default target code. initData replaces it with the si_lang_out preference, whose fallback is
     * also en.
     */
    public String targetLang = "en";

    /**
     * Obtained through ViewModelProvider in initData, so it is kept across configuration changes.
     * onStop uses it directly, so initData must have run before the first stop.
     */
    public SimulInterpViewModel translationViewModel;

    /**
     * The conversation list's adapter, created in initView with type code 14; showLanguagePopup
     * builds a separate adapter with code 11.
     */
    public ConversationAdapter messageAdapter;

    /**
     * Copied from state.loggedIn in initData. It chooses the speaker icon and seeds the view
     * model's loading field.
     */
    public boolean speakerEnabled;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One dialog instance for the life of the activity, which is why showRecordTipDialog checks
     * isAdded before showing it.
     */
    public final CommonDialog tipDialog = new CommonDialog();
    public long recordStartMillis;

    /**
     * Built with code 16 and this activity when the activity object is constructed, before any
     * lifecycle callback runs.
     */
    public final EventCallback voiceListener = new EventCallback(16, this);
    /**
     * Registered with the back-press dispatcher in initListener.
     */
    public final j0_2 lifecycleObserver = new j0_2(this, 6, true);

    /**
     * Uses the same check pattern as the other screens. id records the view about to be looked up,
     * so a null result leaves the nesting and the exception names that view. cl_title_bar,
     * ll_record_msg and tv_title are only checked for presence and are not kept.
     */
    @Override
    public final SimulInterpBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_simul_interp, null, false);
        int id = R.id.cl_title_bar;
        if (com.bumptech.glide.f_2.q(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_auto_play;
            ImageView ivAutoPlay = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_auto_play);
            if (ivAutoPlay != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_change;
                    ImageView ivChange = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_change);
                    if (ivChange != null) {
                        id = R.id.iv_list;
                        // iv_list is cast to TextView despite its prefix, so the layout must
                        // declare it as a TextView or subclass, or this cast throws
                        // ClassCastException.
                        TextView ivList = (TextView) com.bumptech.glide.f_2.q(view, R.id.iv_list);
                        if (ivList != null) {
                            id = R.id.iv_record_start;
                            ImageView ivRecordStart = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_record_start);
                            if (ivRecordStart != null) {
                                id = R.id.iv_save;
                                ImageView ivSave = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_save);
                                if (ivSave != null) {
                                    id = R.id.lav_record_end;
                                    // lav_record_end must be a LottieAnimationView. initListener
                                    // later gives it the same click handler as iv_record_start.
                                    LottieAnimationView lavRecordEnd = (LottieAnimationView) com.bumptech.glide.f_2.q(view,
                                            R.id.lav_record_end);
                                    if (lavRecordEnd != null) {
                                        id = R.id.ll_language_in;
                                        LinearLayout llLanguageIn = (LinearLayout) com.bumptech.glide.f_2.q(view,
                                                R.id.ll_language_in);
                                        if (llLanguageIn != null) {
                                            id = R.id.ll_language_out;
                                            LinearLayout llLanguageOut = (LinearLayout) com.bumptech.glide.f_2.q(view,
                                                    R.id.ll_language_out);
                                            if (llLanguageOut != null) {
                                                id = R.id.ll_language_select;
                                                LinearLayout llLanguageSelect = (LinearLayout) com.bumptech.glide.f_2.q(view,
                                                        R.id.ll_language_select);
                                                if (llLanguageSelect != null) {
                                                    id = R.id.ll_record_msg;
                                                    if (com.bumptech.glide.f_2.q(view, R.id.ll_record_msg) != null) {
                                                        id = R.id.rv_content;
                                                        RecyclerView rvContent = (RecyclerView) com.bumptech.glide.f_2.q(view,
                                                                R.id.rv_content);
                                                        if (rvContent != null) {
                                                            id = R.id.tv_language_in;
                                                            TextView tvLanguageIn = (TextView) com.bumptech.glide.f_2.q(view,
                                                                    R.id.tv_language_in);
                                                            if (tvLanguageIn != null) {
                                                                id = R.id.tv_language_out;
                                                                TextView tvLanguageOut = (TextView) com.bumptech.glide.f_2.q(view,
                                                                        R.id.tv_language_out);
                                                                if (tvLanguageOut != null) {
                                                                    id = R.id.tv_record_msg;
                                                                    TextView tvRecordMsg = (TextView) com.bumptech.glide.f_2.q(view,
                                                                            R.id.tv_record_msg);
                                                                    if (tvRecordMsg != null) {
                                                                        id = R.id.tv_record_time;
                                                                        TextView tvRecordTime = (TextView) com.bumptech.glide.f_2.q(view,
                                                                                R.id.tv_record_time);
                                                                        if (tvRecordTime != null) {
                                                                            id = R.id.tv_tip;
                                                                            TextView tvTip = (TextView) com.bumptech.glide.f_2.q(view,
                                                                                    R.id.tv_tip);
                                                                            if (tvTip != null) {
                                                                                id = R.id.tv_title;
                                                                                if (com.bumptech.glide.f_2.q(view, R.id.tv_title) != null) {
                                                                                    // The root followed by 16 views. The five TextViews
                                                                                    // at the end would compile in any order, so this
                                                                                    // order must follow SimulInterpBinding's constructor
                                                                                    // or labels get swapped.
                                                                                    return new SimulInterpBinding((ConstraintLayout) view, ivAutoPlay,
                                                                                            ivBack, ivChange, ivList, ivRecordStart, ivSave,
                                                                                            lavRecordEnd, llLanguageIn, llLanguageOut, llLanguageSelect,
                                                                                            rvContent, tvLanguageIn, tvLanguageOut, tvRecordMsg,
                                                                                            tvRecordTime, tvTip);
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
        // If tv_tip is absent, id still holds R.id.tv_tip at this point, so the message ends in
        // id/tv_tip.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        r_2 tracker = AnalyticsManager.tracker;
        // The entry event is sent only when the tracker's b field is true. It goes through
        // MobclickAgent under simultaneous_translation_enter with a single count of 1, using
        // tracker.d cast to Context.
        if (tracker.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) tracker.d, "simultaneous_translation_enter", map);
        }

        // Both preferences fall back to the field defaults, so a first launch shows cn to en. The
        // names on screen come from LanguageCatalog.langNameOf for the restored codes.
        sourceLang = MultiTypeDispatcher.getInstance().getStringPref("si_lang_in", "cn");
        targetLang = MultiTypeDispatcher.getInstance().getStringPref("si_lang_out", "en");
        binding.tvLanguageIn.setText(LanguageCatalog.langNameOf(this, sourceLang));
        binding.tvLanguageOut.setText(LanguageCatalog.langNameOf(this, targetLang));

        speakerEnabled = AppStateHolder.state.loggedIn;
        // true selects the selected-speaker drawable and false the mute drawable.
        int resId = speakerEnabled ? R.drawable.ai_ic_speaker_selected : R.drawable.ai_ic_speaker_mute;
        binding.ivAutoPlay.setImageResource(resId);

        translationViewModel = new ViewModelProvider(this).get(SimulInterpViewModel.class);
        // The view model's loading field gets the same speaker flag before the handler is attached
        // and the cache is loaded.
        translationViewModel.loading = speakerEnabled;
        // The DataEventHandler with code 2 and this activity is attached to the live data from
        // getSimulInterpLive before loadCache is called; saveCache in onStop is the other half of
        // this cache.
        translationViewModel.getSimulInterpLive().e(this, new DataEventHandler(2, this));
        translationViewModel.loadCache();
    }

    @Override
    public final void initListener() {
        // Passing this activity as owner ties the back callback to its lifecycle, and the
        // dispatcher drops the callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, lifecycleObserver);
        // Codes 0 to 4 cover back, swap, source language, target language and the list button.
        binding.ivBack.setOnClickListener(new SimulInterpClickListener(this, 0));
        binding.ivChange.setOnClickListener(new SimulInterpClickListener(this, 1));
        binding.llLanguageIn.setOnClickListener(new SimulInterpClickListener(this, 2));
        binding.llLanguageOut.setOnClickListener(new SimulInterpClickListener(this, 3));
        binding.ivList.setOnClickListener(new SimulInterpClickListener(this, 4));
        // One SimulInterpTask with code 0 serves both the start image and the end animation, so
        // starting and ending a recording go through the same object and any state it keeps.
        SimulInterpTask task = new SimulInterpTask(this, 0);
        binding.ivRecordStart.setOnClickListener(task);
        binding.lavRecordEnd.setOnClickListener(task);
        // Save and auto-play each get their own task instance, with codes 1 and 2.
        binding.ivSave.setOnClickListener(new SimulInterpTask(this, 1));
        binding.ivAutoPlay.setOnClickListener(new SimulInterpTask(this, 2));
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        // FLAG_KEEP_SCREEN_ON keeps the display from sleeping while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        messageAdapter = new ConversationAdapter(14);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(messageAdapter);
        // With no item animator, inserts and changes in the list are drawn at once, without
        // animation.
        binding.rvContent.setItemAnimator(null);
    }

    /**
     * Builds a bubble popup that lists the common languages, marks the code currently chosen for
     * the given direction, and places the popup directly below the anchor view. The
     * SelectionCallback gets the popup, the direction and code 7, so a choice is tied to the side
     * that opened the popup.
     */
    public final void showLanguagePopup(View view, Direction direction) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popup_select, null);
        PopupWindow popupWindow = ToastUtils.createPopup(this, bubbleLayout);
        RecyclerView recyclerView = bubbleLayout.findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ConversationAdapter adapter = new ConversationAdapter(11);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // This is the catalog's shared list, not a copy. The loop below rewrites isSelect on every
        // item each time, so marks left by an earlier opening, for example for the other
        // direction, are cleared.
        ArrayList<LanguageListItem> languageListItems = LanguageCatalog.commonLanguages;
        // Direction.SRC reads sourceLang; any other direction reads targetLang.
        String targetCode = direction == Direction.SRC ? sourceLang : targetLang;
        for (LanguageListItem languageListItem : languageListItems) {
            // Exact string comparison. With targetLang en, only items whose code is exactly en are
            // marked; if none match, nothing is marked.
            if (languageListItem.getLang().equals(targetCode)) {
                languageListItem.setIsSelect(true);
            } else {
                languageListItem.setIsSelect(false);
            }
        }
        adapter.setItems(languageListItems);
        adapter.payload = new SelectionCallback(this, popupWindow, direction, 7);
        int[] loc = new int[2];
        // Fills loc with the anchor's x and y relative to its window.
        view.getLocationInWindow(loc);
        bubbleLayout.c();
        // The value passed is 65 dp converted by dpToPx for Direction.OUT, and 12 dp otherwise.
        bubbleLayout.d(AnalyticsManager.dpToPx(this, direction == Direction.OUT ? 65f : 12f));
        // Gravity 0 measures the position from the window's top-left. An anchor at (40, 300) with
        // height 48 places the popup at (40, 348), just under it.
        popupWindow.showAtLocation(view, 0, loc[0], loc[1] + view.getHeight());
    }

    public final void showRecordTipDialog() {
        // Returns early when the dialog is already added, because adding the same fragment
        // instance twice throws IllegalStateException.
        if (tipDialog.isAdded()) return;
        tipDialog.title = getString(R.string.tip);
        tipDialog.message = getString(R.string.record_tip);
        // Title, message and the CallbackAdapter with code 26 are set again on every call, before
        // the fragment manager and TAG are passed to m.
        tipDialog.callback = new CallbackAdapter(26, this);
        tipDialog.m(getSupportFragmentManager(), TAG);
    }

    @Override
    public final void onDestroy() {
        // After the superclass teardown, the ChatSession singleton is given a null callback, so it
        // holds none once this screen is gone.
        super.onDestroy();
        ChatSession.INSTANCE.updateCallback(null);
    }

    @Override
    public final void onResume() {
        // Only delegates to the superclass.
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStop runs each time the screen leaves the foreground, so saveCache can run several
        // times in one session. translationViewModel must already have been set by initData, or
        // this line throws NullPointerException.
        translationViewModel.saveCache();
    }
}
