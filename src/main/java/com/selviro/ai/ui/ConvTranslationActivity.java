package com.selviro.ai.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovel.audio.R;
import com.blankj.utilcode.util.BarUtils;
import com.daasuu.bl.BubbleLayout;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import java.util.ArrayList;

import aichat.ConvTransViewModel;
import aichat.RtasrEventListener;
import app.adapter.MultiTypeAdapter;
import app.callback2.MultiTypeDispatcher;
import app.core.ChatSession;
import app.dialog2.CommonDialog;
import app.dialog2.ConfirmCallback;
import app.feedback.MediaCallback;
import app.language.Direction;
import app.language.LanguageCatalog;
import app.ui.handlers.ConvTranslationObserver;
import app.ui.handlers.ConvTranslationRoleSwitch;
import app.ui.handlers.ConvTranslationUiTask;
import databinding.ActivityConvTranslationBinding;
import drm.ToastUtils;
import listener.LanguageSelectListener;
import log.Logger;

/**
 * Conversation translation: two people, A and B, take turns at their own talk button. What one
 * says is recognised in their language and translated into the other's; the list shows both, and
 * the translation is spoken when auto broadcast is on. The languages are kept under "ct_lang_in"
 * (A) and "ct_lang_out" (B); the conversation is cached under "conv_trans_cache".
 */
public class ConvTranslationActivity extends BaseActivity<ActivityConvTranslationBinding> {
    public static final int DEFAULT_INDEX = 0;
    public static final int staticFlag = 0;
    /** The language popup's role in the language list's click listener. */
    private static final int LANGUAGE_MODE = 4;
    /** The conversation list's kind in the list adapter: messages of two roles. */
    private static final int MESSAGE_LIST_KIND = 15;

    public ConvTransViewModel viewModel;
    public MultiTypeAdapter messageAdapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollTask = new ConvTranslationUiTask(this, 0);
    public int lastScrollPosition = -1;
    /** Who is talking now; null while nobody is. */
    public Role currentRole;
    /** The language of A (inLang) and of B (outLang), as the language list sets them. */
    public String inLang = "cn";
    public String outLang = "en";
    public String savedIn;
    public String savedOut;
    /** The same two languages as the talk buttons read them. */
    public String languageA = "cn";
    public String languageB = "en";
    /** The direction of the recognition running now. */
    public String fromLanguage;
    public String toLanguage;
    public final CommonDialog clearDialog = new CommonDialog();

    @Override
    public final ActivityConvTranslationBinding inflateBinding() {
        return ActivityConvTranslationBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        messageAdapter = new MultiTypeAdapter(MESSAGE_LIST_KIND);
        binding.rvMessages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvMessages.setAdapter(messageAdapter);
        binding.rvMessages.setItemAnimator(null);
        messageAdapter.onItemClickListener = new MediaCallback(6, this);
    }

    @Override
    public final void initData() {
        inLang = MultiTypeDispatcher.getInstance().getStringPref("ct_lang_in", "cn");
        outLang = MultiTypeDispatcher.getInstance().getStringPref("ct_lang_out", "en");
        savedIn = inLang;
        savedOut = outLang;
        showLanguages();

        viewModel = new ViewModelProvider(this).get(ConvTransViewModel.class);
        // saveCache makes the list's live data and its recognition listener on first use.
        viewModel.saveCache();
        viewModel.transListLive.e(this, new ConvTranslationObserver(this, 0));
        if (viewModel.volumeLive == null) {
            viewModel.volumeLive = new c0_2();
            RtasrEventListener volumeListener = new RtasrEventListener(viewModel, 1);
            viewModel.repository.stateListener = volumeListener;
            viewModel.repository.volumeListener = volumeListener;
        }
        viewModel.volumeLive.e(this, new ConvTranslationObserver(this, 1));
        viewModel.loadCache();
    }

    @Override
    public final void bindListeners() {
        binding.btnBack.setOnClickListener(view -> finish());
        binding.btnOption.setOnClickListener(view -> showClearDialog());
        binding.tvLanguageA.setOnClickListener(view -> showLanguagePopup(view, Direction.SRC));
        binding.tvLanguageB.setOnClickListener(view -> showLanguagePopup(view, Direction.OUT));
        binding.ivTalkA.setOnClickListener(new ConvTranslationRoleSwitch(this, 0));
        binding.ivTalkB.setOnClickListener(new ConvTranslationRoleSwitch(this, 1));
    }

    /**
     * Starts recognising the current speaker: from fromLanguage, translated into toLanguage. The
     * speaker's role goes with the audio as its tag, so each result lands on the right side.
     */
    public final void startAsr() {
        showLanguages();
        if (currentRole == null) {
            return;
        }
        fromLanguage = currentRole == Role.A ? languageA : languageB;
        toLanguage = currentRole == Role.A ? languageB : languageA;
        Logger.log(tag, "startASR " + fromLanguage + " -> " + toLanguage);
        viewModel.repository.start(currentRole.name(), fromLanguage, true, toLanguage);
    }

    /** Shows the two languages and makes the talk buttons use them. */
    public final void showLanguages() {
        languageA = inLang;
        languageB = outLang;
        binding.tvLanguageA.setText(LanguageCatalog.langNameOf(this, languageA));
        binding.tvLanguageB.setText(LanguageCatalog.langNameOf(this, languageB));
    }

    /** The list of languages under anchor; the chosen one becomes A's (SRC) or B's (OUT). */
    public final void showLanguagePopup(View anchor, Direction direction) {
        BubbleLayout bubble = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.popup_select, null);
        PopupWindow popup = ToastUtils.createPopupWindow(this, bubble);
        RecyclerView list = bubble.findViewById(R.id.rv_content);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MultiTypeAdapter languageAdapter = new MultiTypeAdapter(11);
        list.setAdapter(languageAdapter);
        String current = direction == Direction.SRC ? inLang : outLang;
        ArrayList<LanguageListItem> languages = LanguageCatalog.languages;
        for (LanguageListItem item : languages) {
            item.setIsSelect(item.getLang().equals(current));
        }
        languageAdapter.setItems(languages);
        languageAdapter.payload = new LanguageSelectListener(this, popup, direction, LANGUAGE_MODE);
        popup.setOnDismissListener(this::showLanguages);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
    }

    /** Asks before clearing the conversation and its cache. */
    public final void showClearDialog() {
        if (!clearDialog.isAdded()) {
            clearDialog.title = getString(R.string.tip);
            clearDialog.message = getString(R.string.delete_confirm_tip);
            clearDialog.callback = new ConfirmCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    clearConversation();
                }
            };
            clearDialog.show(getSupportFragmentManager(), tag);
        }
    }

    /** Forgets the conversation and its cache. */
    public final void clearConversation() {
        MultiTypeDispatcher.getInstance().putStringPref("conv_trans_cache", "");
        viewModel.itemsById.clear();
        viewModel.transListLive.i(new ArrayList<>());
        ToastUtils.show(this, getString(R.string.delete_success));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Whoever was talking stops, and what was said is kept for the next visit.
        if (currentRole != null) {
            runOnUiThread(new ConvTranslationUiTask(this, currentRole == Role.A ? 5 : 2));
            currentRole = null;
            viewModel.repository.stop();
        }
        ChatSession.manager.stop(null);
        viewModel.saveCache();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(scrollTask);
    }
}
