/*
 * Lists the entries of one record, chosen by the long "id" intent extra, in a vertical
 * RecyclerView. initViewModel reads the extra and registers a DataEventHandler bound to this
 * activity on historyLiveData. It then submits one EntityQueryTask for that id to
 * DatabaseRepository.executor, with a second DataEventHandler bound to the ViewModel. The query
 * runs once per initViewModel call rather than on each resume. Back and clear clicks both go to
 * SimulInterpShowClickListener, distinguished by 0 and 1.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.ExecutorService;

import jd.SimulInterpShowBinding;

import app.core.EntityQueryTask;
import app.core.DatabaseRepository;
import app.core.RecordRepository;

import app.ui.handlers.DataEventHandler;
import app.ui.handlers.SimulInterpShowClickListener;

import app.dialog2.CommonDialog;

import aichat.SimulInterpHistoryViewModel;


import com.blankj.utilcode.util.BarUtils;

public class SimulInterpShowActivity extends BaseActivity<SimulInterpShowBinding> {
    public MultiTypeAdapter adapter;
    public final CommonDialog dialog = new CommonDialog();
    public SimulInterpHistoryViewModel viewModel;
    /**
     * Holds the extra only when one was supplied; otherwise it keeps its default of 0.
     */
    public long interpId;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initViewModel() {
        long id = getIntent().getLongExtra("id", -1L);
        // -1 marks a missing extra. The method then returns before the ViewModel is fetched, so
        // viewModel stays null, nothing is observed and no query is submitted.
        if (id == -1L) return;
        interpId = id;
        viewModel = new ViewModelProvider(this).get(SimulInterpHistoryViewModel.class);
        if (viewModel.historyLiveData == null) {
            // Created only when the retained ViewModel has none, so an existing history value
            // survives a configuration change.
            viewModel.historyLiveData = new androidx.lifecycle.c0_2<>();
        }
        viewModel.historyLiveData.observe(this, new DataEventHandler(3, this));
        SimulInterpHistoryViewModel historyViewModel = viewModel;
        long itemId = interpId;
        ExecutorService executor = DatabaseRepository.executor;
        DatabaseRepository repository = RecordRepository.instance;
        DataEventHandler callback = new DataEventHandler(15, historyViewModel);
        // The query runs on the executor, off the main thread. Its result goes to the handler
        // holding the ViewModel, while the handler observing historyLiveData holds the activity.
        DatabaseRepository.executor.execute(new EntityQueryTask(repository, callback, itemId, 0));
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new SimulInterpShowClickListener(this,0));
        binding.ivClear.setOnClickListener(new SimulInterpShowClickListener(this,1));
    }


    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        adapter = new MultiTypeAdapter(14);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
    }

    // Inflates the layout; fails with the id of the first missing view
    @Override
    public final SimulInterpShowBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_simul_interp_show, null, false);
        // Same ordered check as the list screen, with iv_clear added. For example, a layout
        // lacking iv_clear fails naming iv_clear, and rv_content is never examined.
        int missingId = R.id.cl_title_bar;
        if ((ConstraintLayout) f_2.q(root, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) f_2.q(root, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_clear;
                ImageView ivClear = (ImageView) f_2.q(root, R.id.iv_clear);
                if (ivClear != null) {
                    missingId = R.id.rv_content;
                    RecyclerView rvContent = (RecyclerView) f_2.q(root, R.id.rv_content);
                    if (rvContent != null) {
                        missingId = R.id.tv_title;
                        if ((TextView) f_2.q(root, R.id.tv_title) != null) {
                            return new SimulInterpShowBinding((ConstraintLayout) root, ivBack, ivClear, rvContent);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
