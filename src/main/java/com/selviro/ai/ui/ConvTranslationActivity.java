package com.selviro.ai.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovel.audio.R;
import com.selviro.ai.constant.Role;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import java.util.ArrayList;

import aichat.ConvTransViewModel;
import app.adapter.ConversationAdapter;
import app.callback2.MultiTypeDispatcher;
import app.chat.adapter.ChatLanguageHolder;
import app.core.ChatSession;
import app.dialog2.CommonDialog;
import app.feedback.MediaCallback;
import app.language.Direction;
import app.language.LanguageCatalog;
import app.ui.handlers.ConvTranslationObserver;
import app.ui.handlers.ConvTranslationRoleSwitch;
import app.ui.handlers.ConvTranslationUiTask;
import databinding.ActivityConvTranslationBinding;
import drm.ToastUtils;

/**
 * Conversation translation: two people take turns, each holding their own talk button (A or B).
 * What one says is recognised in their language and translated into the other's; the sentences
 * are listed as a conversation, and tapping one speaks its translation. The two languages are
 * chosen from popups over the language bar and kept in the preferences ct_lang_in and
 * ct_lang_out; the conversation is kept between visits (the view model's cache).
 */
public class ConvTranslationActivity extends BaseActivity<ActivityConvTranslationBinding> {

    public static final int DEFAULT_INDEX = 0;

    public ConvTransViewModel viewModel;
    public ConversationAdapter messageAdapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Scrolls the list to its newest message, on the UI thread. */
    public final ConvTranslationUiTask scrollTask = new ConvTranslationUiTask(this, 0);
    public int lastScrollPosition = -1;
    /** Who is talking, or null when nobody is. */
    public Role currentRole;
    /** Speaker A's and speaker B's languages. */
    public String languageA = "cn";
    public String languageB = "en";
    /** The direction of the sentence being recognised: its language and the translation's. */
    public String fromLanguage;
    public String toLanguage;
    public final CommonDialog clearDialog = new CommonDialog();

    @Override
    public Object inflateBinding() {
        return ActivityConvTranslationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        messageAdapter = new ConversationAdapter(9);
        messageAdapter.listener = new MediaCallback(6, this);
        binding.rvMessages.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMessages.setAdapter(messageAdapter);
        binding.rvMessages.setItemAnimator(null);
    }

    @Override
    public void initData() {
        MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
        languageA = prefs.getStringPref("ct_lang_in", "cn");
        languageB = prefs.getStringPref("ct_lang_out", "en");
        fromLanguage = languageA;
        toLanguage = languageB;
        showLanguages();

        viewModel = new ViewModelProvider(this).get(ConvTransViewModel.class);
        // The first save creates the message list and wires the recogniser to the view model.
        viewModel.saveCache();
        viewModel.transListLive.e(this, new ConvTranslationObserver(this, 0));
        if (viewModel.volumeLive != null) {
            viewModel.volumeLive.e(this, new ConvTranslationObserver(this, 1));
        }
        viewModel.loadCache();
    }

    @Override
    public void initListeners() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.ivTalkA.setOnClickListener(new ConvTranslationRoleSwitch(this, 0));
        binding.ivTalkB.setOnClickListener(new ConvTranslationRoleSwitch(this, 1));
        binding.tvLanguageA.setOnClickListener(v -> showLanguagePopup(v, Direction.SRC));
        binding.tvLanguageB.setOnClickListener(v -> showLanguagePopup(v, Direction.OUT));
        binding.btnOption.setOnClickListener(v -> showClearDialog());
    }

    /** Shows both languages on the language bar and under the talk buttons. */
    private void showLanguages() {
        binding.tvLanguageA.setText(LanguageCatalog.langNameOf(this, languageA));
        binding.tvTalkA.setText(LanguageCatalog.langNameOf(this, languageA));
        binding.tvLanguageB.setText(LanguageCatalog.langNameOf(this, languageB));
        binding.tvTalkB.setText(LanguageCatalog.langNameOf(this, languageB));
    }

    /**
     * The recognisable languages under the anchor, the current one marked. The choice is handled
     * by the list (DispatchClickListener kind 20, page 4).
     */
    public final void showLanguagePopup(View anchor, Direction direction) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_select, null);
        PopupWindow popupWindow = ToastUtils.createPopupWindow(this, content);
        RecyclerView list = content.findViewById(R.id.rv_content);
        ConversationAdapter adapter = new ConversationAdapter(11);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        String current = direction == Direction.SRC ? languageA : languageB;
        ArrayList<LanguageListItem> languages = LanguageCatalog.asrLanguages;
        for (LanguageListItem item : languages) {
            item.setIsSelect(item.getLang().equals(current));
        }
        adapter.setItems(languages);
        adapter.payload = new ChatLanguageHolder(this, popupWindow, direction, 4);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
    }

    /** Asks before the conversation is cleared (app.device.ui.MultiCallback kind 23 clears it). */
    private void showClearDialog() {
        if (clearDialog.isAdded()) {
            return;
        }
        clearDialog.title = getString(R.string.tip);
        clearDialog.message = getString(R.string.delete_confirm_tip);
        clearDialog.cancelVisible = true;
        clearDialog.callback = new app.device.ui.MultiCallback(23, this);
        clearDialog.show(getSupportFragmentManager(), tag);
    }

    /** Starts recognising fromLanguage, translated into toLanguage. */
    public final void startAsr() {
        viewModel.repository.start(null, fromLanguage, true, toLanguage);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (currentRole != null) {
            runOnUiThread(new ConvTranslationUiTask(this, currentRole == Role.A ? 5 : 2));
            currentRole = null;
            viewModel.repository.stop();
        }
        viewModel.saveCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ChatSession.instance.setListener(null);
    }
}
