package com.selviro.ai.ui;

import app.adapter.MultiTypeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.j0_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.CommonDialog;
import app.dialog2.EditDialog;
import app.ui.handlers.MultiCallback;
import app.ui.handlers.RecordObserver;
import app.ui.handlers.RecordTask;

import aichat.RecordViewModel;
import aichat.RecorderListener;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import provider.LinearItemBinding;

import databinding.RecordBinding;

import text.TextHelper;

import viewbinding.ViewBinding;

import screen.WindowHelper;

import logging.Logger;

/**
 * Screen for an ongoing recording. View model results arrive through RecordObserver instances, and
 * the control and save buttons go through RecordTask.
 */
public class RecordActivity extends BaseActivity<RecordBinding> {

    public RecordViewModel viewModel;

    public MultiTypeAdapter adapter;

    public String language;

    public final CommonDialog tipDialog = new CommonDialog();
    public final EditDialog pressHelper = new EditDialog();

    public static final int DEFAULT_INDEX = 0;

    public final j0_2 backCallback = new j0_2(this, 5, true);

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent, so the root's own layout params are not applied here. The root
        // then becomes the binding's root view.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_record, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.cl_title_bar;
        // The title bar, save icon, bottom bar, message row, save text and title must exist, but
        // they are only checked and are not kept in the binding.
        if ((ConstraintLayout) f_2.q(view, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) f_2.q(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_control;
                ImageView ivControl = (ImageView) f_2.q(view, R.id.iv_control);
                if (ivControl != null) {
                    missingId = R.id.iv_save;
                    if ((ImageView) f_2.q(view, R.id.iv_save) != null) {
                        missingId = R.id.iv_voice_level;
                        ImageView ivVoiceLevel = (ImageView) f_2.q(view, R.id.iv_voice_level);
                        if (ivVoiceLevel != null) {
                            missingId = R.id.ll_bottom_bar;
                            if ((LinearLayout) f_2.q(view, R.id.ll_bottom_bar) != null) {
                                missingId = R.id.ll_control;
                                LinearLayout llControl = (LinearLayout) f_2.q(view, R.id.ll_control);
                                if (llControl != null) {
                                    missingId = R.id.ll_no_record;
                                    LinearLayout llNoRecord = (LinearLayout) f_2.q(view, R.id.ll_no_record);
                                    if (llNoRecord != null) {
                                        missingId = R.id.ll_record_msg;
                                        if ((LinearLayout) f_2.q(view, R.id.ll_record_msg) != null) {
                                            missingId = R.id.ll_save;
                                            LinearLayout llSave = (LinearLayout) f_2.q(view, R.id.ll_save);
                                            if (llSave != null) {
                                                missingId = R.id.rv_content;
                                                RecyclerView rvContent = (RecyclerView) f_2.q(view, R.id.rv_content);
                                                if (rvContent != null) {
                                                    missingId = R.id.tv_control;
                                                    TextView tvControl = (TextView) f_2.q(view, R.id.tv_control);
                                                    if (tvControl != null) {
                                                        missingId = R.id.tv_record_msg;
                                                        TextView tvRecordMsg = (TextView) f_2.q(view,
                                                                R.id.tv_record_msg);
                                                        if (tvRecordMsg != null) {
                                                            missingId = R.id.tv_record_time;
                                                            TextView tvRecordTime = (TextView) f_2.q(view,
                                                                    R.id.tv_record_time);
                                                            if (tvRecordTime != null) {
                                                                missingId = R.id.tv_save;
                                                                if ((TextView) f_2.q(view, R.id.tv_save) != null) {
                                                                    missingId = R.id.tv_title;
                                                                    if ((TextView) f_2.q(view, R.id.tv_title) != null) {
                                                                        return new RecordBinding((ConstraintLayout) view,
                                                                                ivBack, ivControl, ivVoiceLevel,
                                                                                llControl, llNoRecord, llSave,
                                                                                rvContent, tvControl, tvRecordMsg,
                                                                                tvRecordTime);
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
        // Reached only when a lookup returned null. missingId then names that view, so a layout
        // without iv_save fails with the resource name of iv_save.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        WindowHelper.setupWindow(getWindow());
        WindowHelper.setLightBars(getWindow(), true);
        // Keeps the display on while this window is visible, so the device does not sleep in the
        // middle of a recording.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adapter = new MultiTypeAdapter(12);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(1));
        binding.rvContent.setAdapter(adapter);
        // The list's size does not depend on its contents, so item changes can skip a full
        // re-layout of the RecyclerView.
        binding.rvContent.setHasFixedSize(true);
    }


    @Override
    public final void observeData() {
        // The extra may be absent. In that case language is null and "lang:null" is logged.
        String lang = getIntent().getStringExtra("lang");
        Logger.info(tag, TextHelper.concat("lang:", lang));
        language = lang;
        viewModel = new LinearItemBinding(this).get(RecordViewModel.class);
        viewModel.getRecordsLiveData().e( this, new RecordObserver(this, 0));
        // The live data is created on first use and fed by the recorder
        if (viewModel.timeLiveData == null) {
            viewModel.timeLiveData = new c0_2();
            // The recorder callback is wired only when the live data is first created. A later
            // observeData on the same view model keeps the existing callback instead of replacing
            // it.
            viewModel.recorder.timeCallback = new RecorderListener(viewModel, 0);
        }
        viewModel.timeLiveData.e(this, new RecordObserver(this, 1));
        if (viewModel.scoreLiveData == null) {
            viewModel.scoreLiveData = new c0_2();
            // Same rule as for the time data: the score callback is set once, together with its
            // live data.
            viewModel.recorder.scoreCallback = new RecorderListener(viewModel, 1);
        }
        viewModel.scoreLiveData.e(this, new RecordObserver(this, 2));
    }

    @Override
    public final void bindListeners() {
        a().a(this, backCallback);
        binding.ivBack.setOnClickListener(new com.google.android.material.datepicker.s_2(17, this));
        binding.ivControl.setOnClickListener(new RecordTask(this, 0));
        binding.llSave.setOnClickListener(new RecordTask(this, 1));
    }

    /**
     * Changes only the message, the control icon and its label. The recorder's own state is not
     * touched here.
     */
    public static void showPausedState(RecordActivity activity) {
        activity.binding.tvRecordMsg.setText(R.string.pause);
        activity.binding.ivControl.setImageResource(R.drawable.ai_ic_resume);
        activity.binding.tvControl.setText(R.string.ai_continue);
    }


    public final void showTipDialog() {

        // While the dialog is already added, further calls return at once, so the same fragment
        // instance is never added twice.
        if (tipDialog.isAdded()) {
            return;
        }

        // Title, message and callback are reassigned before each showing.
        tipDialog.title = getString(R.string.tip);
        tipDialog.message = getString(R.string.record_tip);
        tipDialog.callback = new MultiCallback(0, this);
        tipDialog.m(t(), tag);

    }
}
