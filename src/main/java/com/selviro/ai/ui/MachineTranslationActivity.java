/*
 * Text translation screen: the user types into an input field, picks source and target languages
 * from bubble popups, and results arrive through the ExecutorViewModel's live data into an
 * EngineCallback. Language codes start as cn and en, are replaced by any values stored under
 * mt_lang_in and mt_lang_out in MultiTypeDispatcher, and are shown as names through
 * LanguageCatalog. showLanguagePopup marks the current code for one direction and hands picks to
 * an ItemClickCallback. Entering the screen may report a text_translation_enter event, and
 * onDestroy clears the ChatSession callback.
 */
package com.selviro.ai.ui;

import app.adapter.MultiTypeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.manager.r_2;
import com.daasuu.bl.BubbleLayout;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import analytics.AnalyticsManager;

import callbacks.ItemClickCallback;

import app.core.ChatSession;

import databinding.ActivityMachineTranslationBinding;

import app.callback2.MultiTypeDispatcher;

import handlers.EngineCallback;
import app.ui.handlers.DataEventHandler;
import app.ui.handlers.MachineTranslationClickListener;

import helper.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.language.Direction;
import app.language.LanguageCatalog;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;


import aichat.ExecutorViewModel;

public class MachineTranslationActivity extends BaseActivity<ActivityMachineTranslationBinding> {
    /**
     * Language codes, not display names; LanguageCatalog.langNameOf turns them into the labels
     * shown, and showLanguagePopup compares them with each item's getLang().
     */
    public String inLanguage = "cn";
    public String outLanguage = "en";

    /**
     * Obtained in initData; this activity observes its resultLiveData.
     */
    public ExecutorViewModel viewModel;

    @Override
    public final ActivityMachineTranslationBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_machine_translation, null, false);
        // Each required view is looked up in turn; the first missing one is reported
        int id = R.id.cl_title_bar;
        if ((ConstraintLayout) f_2.q(view, R.id.cl_title_bar) != null) {
            id = R.id.et_input_text;
            EditText etInputText = (EditText) f_2.q(view, R.id.et_input_text);
            if (etInputText != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) f_2.q(view, R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_change;
                    ImageView ivChange = (ImageView) f_2.q(view, R.id.iv_change);
                    if (ivChange != null) {
                        id = R.id.iv_clear;
                        ImageView ivClear = (ImageView) f_2.q(view, R.id.iv_clear);
                        if (ivClear != null) {
                            id = R.id.iv_copy;
                            ImageView ivCopy = (ImageView) f_2.q(view, R.id.iv_copy);
                            if (ivCopy != null) {
                                id = R.id.iv_play;
                                ImageView ivPlay = (ImageView) f_2.q(view, R.id.iv_play);
                                if (ivPlay != null) {
                                    id = R.id.ll_language_in;
                                    LinearLayout llLanguageIn = (LinearLayout) f_2.q(view, R.id.ll_language_in);
                                    if (llLanguageIn != null) {
                                        id = R.id.ll_language_out;
                                        LinearLayout llLanguageOut = (LinearLayout) f_2.q(view, R.id.ll_language_out);
                                        if (llLanguageOut != null) {
                                            id = R.id.ll_language_select;
                                            if ((LinearLayout) f_2.q(view, R.id.ll_language_select) != null) {
                                                id = R.id.tv_language_in;
                                                TextView tvLanguageIn = (TextView) f_2.q(view, R.id.tv_language_in);
                                                if (tvLanguageIn != null) {
                                                    id = R.id.tv_language_out;
                                                    TextView tvLanguageOut = (TextView) f_2.q(view, R.id.tv_language_out);
                                                    if (tvLanguageOut != null) {
                                                        id = R.id.tv_output;
                                                        TextView tvOutput = (TextView) f_2.q(view, R.id.tv_output);
                                                        if (tvOutput != null) {
                                                            id = R.id.tv_title;
                                                            if ((TextView) f_2.q(view, R.id.tv_title) != null) {
                                                                id = R.id.tv_translation;
                                                                TextView tvTranslation = (TextView) f_2.q(view,
                                                                        R.id.tv_translation);
                                                                if (tvTranslation != null) {
                                                                    // Of the 15 ids checked, these twelve views and the
                                                                    // root are kept; cl_title_bar, ll_language_select
                                                                    // and tv_title are only checked for presence.
                                                                    return new ActivityMachineTranslationBinding(
                                                                            (ConstraintLayout) view, etInputText, ivBack,
                                                                            ivChange, ivClear, ivCopy, ivPlay,
                                                                            llLanguageIn, llLanguageOut, tvLanguageIn,
                                                                            tvLanguageOut, tvOutput, tvTranslation);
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

    @Override
    public final void initData() {
        // The event goes to MobclickAgent only when instance.b is true, with instance.d cast to
        // Context, and each entry counts as 1.
        r_2 instance = AnalyticsManager.reporter;
        if (instance.b) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("count", 1);
            MobclickAgent.onEventObject((Context) instance.d, "text_translation_enter", hashMap);
        }
        MultiTypeDispatcher instance2 = MultiTypeDispatcher.getInstance();
        // Stored codes replace the field defaults; when none are stored, cn and en apply, the same
        // as the field initializers.
        inLanguage = instance2.getStringPref("mt_lang_in", "cn");
        outLanguage = MultiTypeDispatcher.getInstance().getStringPref("mt_lang_out", "en");
        binding.tvLanguageIn.setText(LanguageCatalog.langNameOf(this, inLanguage));
        binding.tvLanguageOut.setText(LanguageCatalog.langNameOf(this, outLanguage));
        // The view model survives rotation, so its resultLiveData may already exist from an
        // earlier instance of this activity.
        ExecutorViewModel model = new ViewModelProvider(this).get(ExecutorViewModel.class);
        viewModel = model;
        // The live data and its engine callback are created once per view model
        if (model.resultLiveData == null) {
            model.resultLiveData = new c0_2();
            model.engine.callback = new DataEventHandler(10, model);
        }
        // A new EngineCallback with code 29 is attached on every initData, bound to this activity
        // as owner, while the live data itself may be reused.
        model.resultLiveData.e(this, new EngineCallback(29, this));
    }

    @Override
    public final void initListener() {
        // Eight views each get their own MachineTranslationClickListener, told apart by codes 0 to
        // 7 in the order listed here.
        binding.ivBack.setOnClickListener(new MachineTranslationClickListener(this, 0));
        binding.ivClear.setOnClickListener(new MachineTranslationClickListener(this, 1));
        binding.tvTranslation.setOnClickListener(new MachineTranslationClickListener(this, 2));
        binding.ivCopy.setOnClickListener(new MachineTranslationClickListener(this, 3));
        binding.ivPlay.setOnClickListener(new MachineTranslationClickListener(this, 4));
        binding.ivChange.setOnClickListener(new MachineTranslationClickListener(this, 5));
        binding.llLanguageIn.setOnClickListener(new MachineTranslationClickListener(this, 6));
        binding.llLanguageOut.setOnClickListener(new MachineTranslationClickListener(this, 7));
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        // true puts the status bar in light mode, so its icons are dark.
        BarUtils.setStatusBarLightMode(getWindow(), true);
        // The translate button starts in the unselected state.
        binding.tvTranslation.setSelected(false);
        binding.etInputText.addTextChangedListener(new l2_2(this, 9));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the callback on the shared ChatSession instance when this screen goes away.
        ChatSession.instance.setCallback(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Builds a fresh popup on each call: a BubbleLayout holding a RecyclerView over
     * LanguageCatalog.languages, with the entry matching the current code for the given direction
     * marked selected. It opens just below the anchor view, level with its left edge. The value
     * passed to d is 65 dp converted to px for Direction.OUT and 12 dp for any other direction.
     */
    public final void showLanguagePopup(View view, Direction mode) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popup_select, (ViewGroup) null);
        PopupWindow popupWindow = AppUtils.createPopupWindow(this, bubbleLayout);
        RecyclerView rvContent = (RecyclerView) bubbleLayout.findViewById(R.id.rv_content);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(11);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(multiTypeAdapter);

        ArrayList commonLanguages = LanguageCatalog.commonLanguages;
        ArrayList mainLanguages = LanguageCatalog.languages;
        String langSelected = mode == Direction.SRC ? this.inLanguage : this.outLanguage;
        // Selection flags are written on the catalog's own items, so every item is reset on each
        // opening; e.g. with outLanguage "en" and Direction.OUT only the item whose getLang()
        // equals "en" ends up selected.
        for (LanguageListItem item : (ArrayList<LanguageListItem>) mainLanguages) {
            item.setIsSelect(item.getLang().equals(langSelected));
        }
        multiTypeAdapter.setList(mainLanguages);
        multiTypeAdapter.payload = new ItemClickCallback(this, popupWindow, mode, 6);

        int[] location = new int[2];
        // getLocationInWindow fills location with the anchor's x and y; adding getHeight() puts
        // the popup's top at the anchor's bottom, e.g. an anchor at y 300 with height 48 gives y
        // 348.
        view.getLocationInWindow(location);
        bubbleLayout.c();
        float pxRadius = AnalyticsManager.dp2px(this, mode == Direction.OUT ? 65.0F : 12.0F);
        bubbleLayout.d(pxRadius);
        // Gravity 0 is Gravity.NO_GRAVITY, so x and y are measured from the window's top-left
        // corner.
        popupWindow.showAtLocation(view, 0, location[0], location[1] + view.getHeight());
    }
}
