/*
 * Runs a press-and-hold voice translation screen that shows a conversation list and lets the user
 * pick a source and a target language. The methods use state that earlier steps set up. initViews
 * creates the adapter, and bindListeners then assigns that adapter's item click listener. initData
 * restores the saved language codes, attaches observers to the view model's list and state
 * streams, and loads the cache. onStop saves the cache again. While the user speaks, other code
 * changes the controls, and resetButtons puts them back and stops the view model's task runner.
 */
package com.selviro.ai.ui;

import app.adapter.MultiTypeAdapter;
import analytics.AnalyticsManager;
import app.core.AppStateHolder;
import app.core.ChatSession;
import app.core.LoggerHolder;
import databinding.VoiceTranslationBinding;
import app.dialog2.CommonDialog;
import app.feedback.CallbackAdapter;
import app.ui.handlers.VoiceTranslationClickListener;
import handlers.VoiceTranslationObserver;
import app.language.Direction;
import app.language.LanguageCatalog;
import listeners.PopupSelectListener;
import app.callback2.MultiTypeDispatcher;
import androidx.lifecycle.ViewModelProvider;
import com.blankj.utilcode.util.BarUtils;
import drm.ToastUtils;

import aichat.VoiceTransCallback;
import aichat.VoiceTransViewModel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.j0_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.manager.r_2;
import com.daasuu.bl.BubbleLayout;
import com.google.android.material.textfield.h_2;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class VoiceTranslationActivity extends BaseActivity<VoiceTranslationBinding> {
    public static final int staticFlag = 0;

    /**
     * Created in initViews. bindListeners assigns its onItemClickListener, so it must not be null
     * by then.
     */
    public MultiTypeAdapter adapter;
    public VoiceTransViewModel viewModel;
    /**
     * Language code for the source side. initData replaces it with the stored "vt_lang_in"
     * preference, which falls back to the same "cn". showLanguagePopup reads it to mark the
     * current source entry.
     */
    public String langIn = "cn";
    /**
     * Language code for the target side. initData restores it from "vt_lang_out", which defaults
     * to "en".
     */
    public String langOut = "en";
    public Role role = Role.A;
    public int selectedIndex;

    public final CommonDialog voiceHelper = new CommonDialog();

    /**
     * Handed to the back-press dispatcher in bindListeners together with this activity as
     * lifecycle owner. The dispatcher drops it when the activity is destroyed.
     */
    public final j0_2 lifecycleObserver = new j0_2(this, 7, true);

    @Override
    public final void initViews() {
        // Makes the status bar transparent and switches it to light mode, so its icons are drawn
        // dark over the screen's own background.
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        adapter = new MultiTypeAdapter(15);
        binding.rvConv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvConv.setAdapter(adapter);
        // With no item animator, list changes redraw in place instead of fading or sliding rows.
        binding.rvConv.setItemAnimator(null);
    }

    @Override
    public final void initData() {

        r_2 reporter = AnalyticsManager.reporter;
        // The enter event, with a count of 1, is sent only when the reporter's b flag is true.
        // reporter.d is cast to Context for the analytics call.
        if (reporter.b) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("count", 1);
            MobclickAgent.onEventObject((Context) reporter.d, "voice_translation_enter", map);
        }

        // 恢复上次语言选择
        langIn = MultiTypeDispatcher.getInstance().getStringPref("vt_lang_in", "cn");
        // The display names come from LanguageCatalog, so stored codes are turned into readable
        // labels before they are shown.
        langOut = MultiTypeDispatcher.getInstance().getStringPref("vt_lang_out", "en");
        binding.tvLanguageIn.setText(LanguageCatalog.langNameOf(this, langIn));
        binding.tvLanguageOut.setText(LanguageCatalog.langNameOf(this, langOut));

        // A view model from ViewModelProvider outlives a recreated activity. For that reason the
        // null checks below create each LiveData and hook its callback onto taskRunner only once.
        // The observers, in contrast, are attached again for every new activity instance.
        viewModel = new ViewModelProvider(this).get(VoiceTransViewModel.class);
        // 首次订阅时创建 LiveData 并挂上回调
        if (viewModel.listLiveData == null) {
            viewModel.listLiveData = new c0_2();
            VoiceTransCallback callback = new VoiceTransCallback(viewModel, 0);
            viewModel.taskRunner.dataListener = callback;
        }
        // VoiceTranslationObserver in mode 0 handles the list stream, and this activity is passed
        // as its owner.
        viewModel.listLiveData.e(this, new VoiceTranslationObserver(this, 0));

        // Follows the same once-only pattern for the state stream. The callback in mode 1 becomes
        // the task runner's stateListener, and the observer in mode 1 is attached on every call.
        if (viewModel.stateLiveData == null) {
            viewModel.stateLiveData = new c0_2();
            VoiceTransCallback callback = new VoiceTransCallback(viewModel, 1);
            viewModel.taskRunner.stateListener = callback;
        }
        viewModel.stateLiveData.e(this, new VoiceTranslationObserver(this, 1));

        // Runs after both observers are attached. It is the counterpart of saveCache in onStop.
        viewModel.loadCache();
    }

    @Override
    public final void bindListeners() {
        getOnBackPressedDispatcher().addCallback(this, lifecycleObserver);

        // 返回
        binding.ivBack.setOnClickListener(new VoiceTranslationClickListener(this, 0));

        // 长按说话
        binding.llTalk.setOnTouchListener(new h_2(2, this));

        // 切换语言
        binding.ivChange.setOnClickListener(new VoiceTranslationClickListener(this, 1));
        // 切换源语言
        binding.llLanguageIn.setOnClickListener(new VoiceTranslationClickListener(this, 2));
        // 切换目标语言
        binding.llLanguageOut.setOnClickListener(new VoiceTranslationClickListener(this, 3));
        // 清空
        binding.ivClear.setOnClickListener(new VoiceTranslationClickListener(this, 4));

        // Taps on conversation items go to CallbackAdapter in mode 28, which holds this activity.
        // The controls above use VoiceTranslationClickListener in modes 0 to 4.
        adapter.onItemClickListener = new CallbackAdapter(28, this);
    }

    /**
     * Shows a bubble popup just under anchor that lists every entry of LanguageCatalog.languages,
     * with the entry for the current code of the given direction marked as selected. A choice is
     * handled by PopupSelectListener, which is given the popup and the direction so it knows which
     * side to change.
     */
    public final void showLanguagePopup(View anchor, Direction direction) {
        BubbleLayout bubble = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popup_select, null);
        PopupWindow popup = ToastUtils.createPopupWindow(this, bubble);
        RecyclerView rv = bubble.findViewById(R.id.rv_content);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        MultiTypeAdapter subAdapter = new MultiTypeAdapter(11);
        rv.setLayoutManager(llm);
        rv.setAdapter(subAdapter);
        AppStateHolder.state.getClass();
        // This is the catalog's shared list, not a copy. The loop below therefore rewrites the
        // selection flag of every item on each call, so a mark left by an earlier popup for the
        // other direction does not remain.
        ArrayList<LanguageListItem> languageList = LanguageCatalog.languages;

        // Any direction other than SRC uses langOut.
        String currentLang = (direction == Direction.SRC) ? langIn : langOut;
        for (LanguageListItem item : languageList) {
            if (item.getLang().equals(currentLang)) item.setIsSelect(true);
            else item.setIsSelect(false);
        }
        subAdapter.setItems(languageList);
        subAdapter.payload = new PopupSelectListener(this, popup, direction, 8);
        int[] loc = new int[2];
        // Gets the anchor's top-left corner in window coordinates. For example, an anchor at (40,
        // 200) that is 48 px tall places the popup at (40, 248), directly below the anchor and
        // aligned to its left edge.
        anchor.getLocationInWindow(loc);
        bubble.c();
        // Passes 65 dp for the target-language popup and 12 dp for any other direction, converted
        // to pixels for the current screen density.
        bubble.d(AnalyticsManager.dp2px(this, direction == Direction.OUT ? 65.0f : 12.0f));
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0], loc[1] + anchor.getHeight());
    }

    /**
     * Puts the screen back to idle. It hides the voice level indicator, restores full alpha to the
     * controls and enables them again, then stops the task runner. llTalk only gets its alpha
     * back, because its enabled state is not changed here.
     */
    public final void resetButtons() {
        binding.ivVoiceLevel.setVisibility(View.INVISIBLE);
        // 恢复语言切换
        binding.llLanguageSelect.setAlpha(1f);
        binding.llLanguageIn.setEnabled(true);
        binding.llLanguageOut.setEnabled(true);
        binding.ivChange.setEnabled(true);
        // 恢复长按说话
        binding.llTalk.setAlpha(1f);
        // 恢复清空按钮
        binding.ivClear.setAlpha(1f);
        binding.ivClear.setEnabled(true);
        // 恢复返回按钮
        binding.ivBack.setAlpha(1f);
        binding.ivBack.setEnabled(true);
        LoggerHolder.logger.getClass();
        AppStateHolder.state.getClass();
        viewModel.taskRunner.stop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the listener on the shared ChatSession instance when this screen is destroyed.
        ChatSession.instance.setListener(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LoggerHolder.logger.getClass();
        AppStateHolder.state.getClass();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saves the view model's cache every time the screen stops, not only when it is finished.
        viewModel.saveCache();
    }

    /**
     * Looks up each required view in turn. Before each lookup, id is set to that view's id, so if
     * a lookup fails, id still names the first missing view. For example, a layout without
     * iv_clear ends with the message naming iv_clear's resource name. cl_title_bar, fl_content,
     * iv_talk, tv_talk_tip and tv_title must exist but are not kept in the binding.
     */
    @Override
    public final VoiceTranslationBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_voice_translation, null, false);
        int id = R.id.cl_title_bar;
        if ((ConstraintLayout) f_2.q(view, R.id.cl_title_bar) != null) {
            id = R.id.fl_content;
            if ((FrameLayout) f_2.q(view, R.id.fl_content) != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) f_2.q(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_change;
                    ImageView ivChange = (ImageView) f_2.q(view, R.id.iv_change);
                    if (ivChange != null) {
                        id = R.id.iv_clear;
                        ImageView ivClear = (ImageView) f_2.q(view, R.id.iv_clear);
                        if (ivClear != null) {
                            id = R.id.iv_talk;
                            if ((ImageView) f_2.q(view, R.id.iv_talk) != null) {
                                id = R.id.iv_voice_level;
                                ImageView ivVoiceLevel = (ImageView) f_2.q(view, R.id.iv_voice_level);
                                if (ivVoiceLevel != null) {
                                    id = R.id.ll_language_in;
                                    LinearLayout llLanguageIn = (LinearLayout) f_2.q(view, R.id.ll_language_in);
                                    if (llLanguageIn != null) {
                                        id = R.id.ll_language_out;
                                        LinearLayout llLanguageOut = (LinearLayout) f_2.q(view, R.id.ll_language_out);
                                        if (llLanguageOut != null) {
                                            id = R.id.ll_language_select;
                                            LinearLayout llLanguageSelect = (LinearLayout) f_2.q(view,
                                                    R.id.ll_language_select);
                                            if (llLanguageSelect != null) {
                                                id = R.id.ll_no_record;
                                                LinearLayout llNoRecord = (LinearLayout) f_2.q(view, R.id.ll_no_record);
                                                if (llNoRecord != null) {
                                                    id = R.id.ll_talk;
                                                    LinearLayout llTalk = (LinearLayout) f_2.q(view, R.id.ll_talk);
                                                    if (llTalk != null) {
                                                        id = R.id.rv_conv;
                                                        RecyclerView rvConv = (RecyclerView) f_2.q(view, R.id.rv_conv);
                                                        if (rvConv != null) {
                                                            id = R.id.tv_language_in;
                                                            TextView tvLanguageIn = (TextView) f_2.q(view,
                                                                    R.id.tv_language_in);
                                                            if (tvLanguageIn != null) {
                                                                id = R.id.tv_language_out;
                                                                TextView tvLanguageOut = (TextView) f_2.q(view,
                                                                        R.id.tv_language_out);
                                                                if (tvLanguageOut != null) {
                                                                    id = R.id.tv_talk_tip;
                                                                    if ((TextView) f_2.q(view, R.id.tv_talk_tip) != null) {
                                                                        id = R.id.tv_title;
                                                                        if ((TextView) f_2.q(view, R.id.tv_title) != null) {
                                                                            return new VoiceTranslationBinding(
                                                                                    (ConstraintLayout) view, ivBack,
                                                                                    ivChange, ivClear, ivVoiceLevel,
                                                                                    llLanguageIn, llLanguageOut,
                                                                                    llLanguageSelect, llNoRecord, llTalk,
                                                                                    rvConv, tvLanguageIn, tvLanguageOut);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_MODE = 0;
}
