package com.selviro.ai.ui;

import app.adapter.MultiTypeAdapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.selviro.ai.data.request.IflyTextSummaryRequest;
import com.selviro.ai.ui.base.BaseActivity;

import provider.LinearItemBinding;

import media.ChatItemBinding;

import listener.SeekBarListener;

import databinding.RecordSummaryBinding;

import app.core.RecordRepository;

import app.ui.handlers.RecordInfoCallback;
import app.ui.handlers.RecordSummaryCallback;
import app.ui.handlers.RecordSummaryPlaybackCallback;
import app.ui.handlers.RecordSummaryPlaybackTask;
import app.ui.handlers.SummaryClickListener;
import app.ui.handlers.SummaryLiveDataObserver;

import app.dialog2.CommonDialog;
import app.dialog2.EditDialog;
import app.dialog2.LoadingDialog;

import aichat.RecordSummaryViewModel;
import aichat.SummaryRequestCallback;

import api.IflyAiSolClient;

import util.StringUtils;

import viewbinding.ViewBinding;

import screen.WindowHelper;

import logging.Logger;

/**
 * Shows one recording's transcript and summary with audio playback. The record comes from the "id"
 * extra.
 */
public class RecordSummaryActivity extends BaseActivity<RecordSummaryBinding> {

    public RecordSummaryViewModel viewModel;

    public MultiTypeAdapter adapter;

    public int tabIndex;
    public static final int DEFAULT_INDEX = 0;

    public final LoadingDialog progressDialog = new LoadingDialog();
    public final EditDialog backHelper = new EditDialog();

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.ai_activity_record_summary, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.cl_title_bar;
        // fl_content, the title bar and the bottom bar must be present, but they are not kept in
        // the binding.
        if ((ConstraintLayout) f_2.q(view, R.id.cl_title_bar) != null) {
            missingId = R.id.fl_content;
            if ((FrameLayout) f_2.q(view, R.id.fl_content) != null) {
                missingId = R.id.iv_back;
                ImageView ivBack = (ImageView) f_2.q(view, R.id.iv_back);
                if (ivBack != null) {
                    missingId = R.id.iv_copy;
                    ImageView ivCopy = (ImageView) f_2.q(view, R.id.iv_copy);
                    if (ivCopy != null) {
                        missingId = R.id.iv_more;
                        ImageView ivMore = (ImageView) f_2.q(view, R.id.iv_more);
                        if (ivMore != null) {
                            missingId = R.id.iv_play_or_pause;
                            ImageView ivPlayOrPause = (ImageView) f_2.q(view, R.id.iv_play_or_pause);
                            if (ivPlayOrPause != null) {
                                missingId = R.id.ll_bottom_bar;
                                if ((LinearLayout) f_2.q(view, R.id.ll_bottom_bar) != null) {
                                    missingId = R.id.ll_control_bar;
                                    LinearLayout llControlBar = (LinearLayout) f_2.q(view, R.id.ll_control_bar);
                                    if (llControlBar != null) {
                                        missingId = R.id.rv_content;
                                        RecyclerView rvContent = (RecyclerView) f_2.q(view, R.id.rv_content);
                                        if (rvContent != null) {
                                            missingId = R.id.sb_progress;
                                            SeekBar sbProgress = (SeekBar) f_2.q(view, R.id.sb_progress);
                                            if (sbProgress != null) {
                                                missingId = R.id.sv_summary;
                                                ScrollView svSummary = (ScrollView) f_2.q(view, R.id.sv_summary);
                                                if (svSummary != null) {
                                                    missingId = R.id.tv_duration;
                                                    TextView tvDuration = (TextView) f_2.q(view, R.id.tv_duration);
                                                    if (tvDuration != null) {
                                                        missingId = R.id.tv_now_duration;
                                                        TextView tvNowDuration = (TextView) f_2.q(view,
                                                                R.id.tv_now_duration);
                                                        if (tvNowDuration != null) {
                                                            missingId = R.id.tv_summary;
                                                            TextView tvSummary = (TextView) f_2.q(view,
                                                                    R.id.tv_summary);
                                                            if (tvSummary != null) {
                                                                missingId = R.id.tv_text_origin;
                                                                TextView tvTextOrigin = (TextView) f_2.q(view,
                                                                        R.id.tv_text_origin);
                                                                if (tvTextOrigin != null) {
                                                                    missingId = R.id.tv_text_summary;
                                                                    TextView tvTextSummary = (TextView) f_2.q(view,
                                                                            R.id.tv_text_summary);
                                                                    if (tvTextSummary != null) {
                                                                        missingId = R.id.tv_title;
                                                                        TextView tvTitle = (TextView) f_2.q(view,
                                                                                R.id.tv_title);
                                                                        if (tvTitle != null) {
                                                                            return new RecordSummaryBinding(
                                                                                    (ConstraintLayout) view, ivBack,
                                                                                    ivCopy, ivMore, ivPlayOrPause,
                                                                                    llControlBar, rvContent, sbProgress,
                                                                                    svSummary, tvDuration, tvNowDuration,
                                                                                    tvSummary, tvTextOrigin,
                                                                                    tvTextSummary, tvTitle);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        WindowHelper.setupWindow(getWindow());
        WindowHelper.setLightBars(getWindow(), true);
        adapter = new MultiTypeAdapter(12);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(1));
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setHasFixedSize(true);

        // Starts on the original-text tab before any data has loaded.
        switchTab(1);
        // audioPlayer is set by a field initializer, so it already exists here even though it is
        // declared further down.
        audioPlayer.callback = new RecordSummaryPlaybackCallback(this);
    }

    @Override
    public final void observeData() {
        // -1 stands for a missing id.
        long intExtra = getIntent().getLongExtra("id", -1L);
        if (intExtra == -1L) {
            // Without an id nothing is observed or queried, and viewModel is left unset.
            return;
        }

        viewModel = new LinearItemBinding(this).get(RecordSummaryViewModel.class);
        if (viewModel.segmentsLiveData == null) {
            viewModel.segmentsLiveData = new c0_2();
        }
        // All observers are attached before the query below is started, so the first results reach
        // registered observers.
        viewModel.segmentsLiveData.e( this, new SummaryLiveDataObserver(this, 0));
        viewModel.getSummaryLiveData().e(this, new SummaryLiveDataObserver(this, 1));
        if (viewModel.titleLiveData == null) {
            viewModel.titleLiveData = new c0_2();
        }
        viewModel.titleLiveData.e(this, new SummaryLiveDataObserver(this, 2));
        if (viewModel.audioPathLiveData == null) {
            viewModel.audioPathLiveData = new c0_2();
        }
        viewModel.audioPathLiveData.e(this, new SummaryLiveDataObserver(this, 3));
        viewModel.recordId = intExtra;
        Logger.debug("RecordSummaryViewModel", "fetchRecordInfo id = " + viewModel.recordId);
        long recordId = viewModel.recordId;
        if (recordId != -1L) {
            RecordRepository.instance.queryRecord(recordId, new RecordInfoCallback(12, viewModel));
        }
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new SummaryClickListener(this, 0));
        binding.ivCopy.setOnClickListener(new SummaryClickListener(this, 1));

        binding.tvTextOrigin.setOnClickListener(new androidx.appcompat.app.b_2(9, this));
        binding.tvTextSummary.setOnClickListener(new RecordSummaryPlaybackTask(this, 0));
        binding.ivMore.setOnClickListener(new SummaryClickListener(this, 2));
        binding.ivPlayOrPause.setOnClickListener(new RecordSummaryPlaybackTask(this, 1));
        binding.sbProgress.setOnSeekBarChangeListener(new SeekBarListener(2, this));
    }

    /**
     * Tab 1 shows the transcript list and tab 2 the summary. Any other value clears both
     * selections, leaves visibility unchanged and is still stored in tabIndex.
     */
    public final void switchTab(int n){
        this.tabIndex = n;
        binding.tvTextOrigin.setSelected(false);
        binding.tvTextSummary.setSelected(false);
        // n-1 maps tab 1 to case 0 and tab 2 to case 1. INVISIBLE keeps the hidden view's space,
        // so switching tabs does not shift the layout.
        switch (n-1){
            case 0:
                binding.tvTextOrigin.setSelected(true);
                binding.rvContent.setVisibility(View.VISIBLE);
                binding.svSummary.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.tvTextSummary.setSelected(true);
                binding.rvContent.setVisibility(View.INVISIBLE);
                binding.svSummary.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Does nothing when textData is empty: no dialog is shown and no request is sent.
     */
    public static void requestSummary(RecordSummaryActivity recordSummaryActivity) {
        RecordSummaryViewModel viewModel = recordSummaryActivity.viewModel;
        RecordSummaryCallback callback = new RecordSummaryCallback(recordSummaryActivity);
        if (!StringUtils.isEmpty(viewModel.textData)) {
            // The poll count restarts from zero for each new request.
            viewModel.pollCount = 0;
            LoadingDialog loadingDialog = recordSummaryActivity.progressDialog;
            loadingDialog.l(false);
            // The loading dialog is shown before the request goes out.
            loadingDialog.m(recordSummaryActivity.t(), recordSummaryActivity.tag);
            IflyAiSolClient.getSummaryApi().textSummary(
                    IflyAiSolClient.buildSignedParams(),
                    new IflyTextSummaryRequest(viewModel.textData))
                    .T(new SummaryRequestCallback(viewModel, callback, 0));
        }
    }

    /**
     * Shows a success or failure icon with the message. While the dialog is already added the call
     * is ignored, so a second result does not replace the first.
     */
    public static void showResultDialog(RecordSummaryActivity activity, boolean success, String message) {
        CommonDialog tipDialog = activity.resultDialog;
        if (!tipDialog.isAdded()) {
            tipDialog.iconRes = success ? R.drawable.ai_ic_success : R.drawable.ai_ic_failed;
            tipDialog.message = message;
            tipDialog.m(activity.t(), activity.tag);
        }
    }

    public final CommonDialog resultDialog = new CommonDialog();

    public final ChatItemBinding audioPlayer = new ChatItemBinding(27);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Playback teardown runs only if a player was created. release is called in every case.
        if (audioPlayer.mediaPlayer != null) {
            ((MediaPlayer) audioPlayer.mediaPlayer).stop();
            ((Handler) audioPlayer.handler).removeCallbacks((Runnable) audioPlayer.progressTask);
            RecordSummaryPlaybackCallback callback = (RecordSummaryPlaybackCallback) audioPlayer.callback;
            if (callback != null) {
                Logger.debug(callback.activity.tag, "onStop");
            }
        }
        audioPlayer.release();
    }
}
