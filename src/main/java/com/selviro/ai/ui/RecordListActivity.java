package com.selviro.ai.ui;

import app.adapter.MultiTypeAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.manager.r_2;
import com.belnovel.audio.R;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.data.LanguageListItem;
import com.selviro.ai.ui.base.BaseActivity;

import contract.ResultContract;

import app.feedback.CallbackAdapter;

import provider.LinearItemBinding;

import java.util.ArrayList;
import java.util.HashMap;

import databinding.RecordListBinding;

import app.core.RecordListQueryTask;
import app.core.RecordRepository;
import app.core.DatabaseRepository;

import app.ui.handlers.RecordListClickListener;
import app.ui.handlers.RecordListListener;

import app.dialog2.CommonDialog;
import app.dialog2.EditDialog;
import app.dialog2.LanguageSelectDialog;
import app.dialog2.LoadingDialog;

import aichat.AudioRecordViewModel;
import aichat.RecordListCallback;

import viewbinding.ViewBinding;

import analytics.AnalyticsManager;

import screen.WindowHelper;

/**
 * List of saved recordings. It reloads on every resume and offers import, starting a new
 * recording, and item clicks.
 */
public class RecordListActivity extends BaseActivity<RecordListBinding> {

    public AudioRecordViewModel viewModel;

    public MultiTypeAdapter adapter;

    public final CommonDialog tipDialog = new CommonDialog();
    public final LoadingDialog confirmDialog = new LoadingDialog();
    public final EditDialog backHelper = new EditDialog();

    public final LanguageSelectDialog languagePicker = new LanguageSelectDialog();

    public static final int DEFAULT_INDEX = 0;

    public String language;

    /**
     * Assigned in the constructor, so it exists before any lifecycle callback can use it.
     */
    public final c_2 importLauncher;

    public RecordListActivity() {
        ResultContract contract = new ResultContract();
        RecordListListener callback = new RecordListListener(this, 0);
        // Registers the launcher under a unique request key
        String key = "activity_rq#" + k.getAndIncrement();
        importLauncher = l.c(key, this, contract, callback);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_record_list, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.cl_title_bar;
        // The title bar, bottom bar and title must be present, but they are not stored in the
        // binding.
        if ((ConstraintLayout) f_2.q(view, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) f_2.q(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.ll_bottom_bar;
                if ((LinearLayout) f_2.q(view, R.id.ll_bottom_bar) != null) {
                    missingId = R.id.ll_no_record;
                    LinearLayout llNoRecord = (LinearLayout) f_2.q(view, R.id.ll_no_record);
                    if (llNoRecord != null) {
                        missingId = R.id.rv_content;
                        RecyclerView rvContent = (RecyclerView) f_2.q(view, R.id.rv_content);
                        if (rvContent != null) {
                            missingId = R.id.tv_import_audio;
                            TextView tvImportAudio = (TextView) f_2.q(view, R.id.tv_import_audio);
                            if (tvImportAudio != null) {
                                missingId = R.id.tv_start_record;
                                TextView tvStartRecord = (TextView) f_2.q(view, R.id.tv_start_record);
                                if (tvStartRecord != null) {
                                    missingId = R.id.tv_title;
                                    if ((TextView) f_2.q(view, R.id.tv_title) != null) {
                                        return new RecordListBinding((ConstraintLayout) view, ivBack, llNoRecord,
                                                rvContent, tvImportAudio, tvStartRecord);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        WindowHelper.setupWindow(getWindow());
        WindowHelper.setLightBars(getWindow(), true);
        adapter = new MultiTypeAdapter(7);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(1));
        binding.rvContent.setHasFixedSize(true);
        binding.rvContent.setAdapter(adapter);
        // The import entry is made visible here whatever its default in the layout.
        binding.tvImportAudio.setVisibility(View.VISIBLE);
    }


    @Override
    public final void observeData() {
        r_2 tracker = AnalyticsManager.tracker;
        // The enter event, with count 1, is sent only when tracker.b is set. Otherwise nothing is
        // reported.
        if (tracker.b) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("count", 1);
            MobclickAgent.onEventObject((Context) tracker.d, "recording_summary_enter", params);
        }

        viewModel = new LinearItemBinding(this).get(AudioRecordViewModel.class);
        // Created on first use. An existing instance is reused, so a list that was already loaded
        // is kept.
        if (viewModel.recordsLiveData == null) {
            viewModel.recordsLiveData = new c0_2();
        }
        viewModel.recordsLiveData.e(this, new RecordListListener(this, 1));
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new RecordListClickListener(this, 0));
        binding.tvImportAudio.setOnClickListener(new RecordListClickListener(this, 1));
        adapter.onItemClickListener = new CallbackAdapter(24, this);
        binding.tvStartRecord.setOnClickListener(new RecordListClickListener(this, 2));
    }

    public final void showLanguagePicker(ArrayList languages, RecordListListener listener) {
        // Ignored while the picker is already added.
        if (languagePicker.isAdded()) return;
        // Exactly one item ends up selected: all are cleared, then the first is marked. A null or
        // empty list leaves the picker's previous languages in place, but the listener is still
        // replaced.
        if (languages != null && !languages.isEmpty()) {
            for (LanguageListItem item : (ArrayList<LanguageListItem>) languages) {
                item.setIsSelect(false);
            }
            ((LanguageListItem) languages.get(0)).setIsSelect(true);
            languagePicker.languages = languages;
        }
        languagePicker.listener = listener;
        languagePicker.m(t(), tag);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-queried on every resume, so records created or removed on other screens show up on
        // return. The query runs on the repository executor and reports into viewModel, which must
        // already be assigned here.
        DatabaseRepository repository = RecordRepository.instance;
        RecordListCallback callback = new RecordListCallback(viewModel, 0);
        DatabaseRepository.executor.execute(new RecordListQueryTask(repository, callback, 1));
    }
}
