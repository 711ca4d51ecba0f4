/*
 * Shows a list of records in a vertical RecyclerView and reloads it every time the screen resumes.
 * onResume submits a RecordListQueryTask to the shared DatabaseRepository.executor, with a
 * DataEventHandler that holds the ViewModel. The ViewModel's listLiveData is observed by a
 * SimulInterpListObserver tied to this activity's lifecycle. bindListeners writes to the adapter
 * that initView creates, so initView has to run first.
 */
package com.selviro.ai.ui;

import app.adapter.MultiTypeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.google.android.material.datepicker.s_2;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.ExecutorService;

import jd.SimulInterpListBinding;

import app.core.RecordListQueryTask;
import app.core.DatabaseRepository;
import app.core.RecordRepository;

import app.ui.handlers.DataEventHandler;
import app.ui.handlers.SimulInterpListObserver;

import aichat.SimulInterpListViewModel;


import com.blankj.utilcode.util.BarUtils;

public class SimulInterpListActivity extends BaseActivity<SimulInterpListBinding> {
    public SimulInterpListViewModel viewModel;
    public MultiTypeAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void initViewModel() {
        // ViewModelProvider keyed on this activity returns the same ViewModel across configuration
        // changes, so listLiveData may already exist and hold a value.
        viewModel = new ViewModelProvider(this).get(SimulInterpListViewModel.class);
        // The LiveData is created only when it is null, so a retained ViewModel keeps its LiveData
        // and last value instead of being reset.
        if (viewModel.listLiveData == null) {
            viewModel.listLiveData = new androidx.lifecycle.c0_2<>();
        }
        // With this activity as lifecycle owner, updates reach the observer only while the
        // activity is at least started, and the observer is removed when it is destroyed.
        viewModel.listLiveData.observe(this, new SimulInterpListObserver(this));
    }

    @Override
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(new s_2(18, this));
        adapter.listener = new SimulInterpListObserver(this);
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        adapter = new MultiTypeAdapter(13);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(adapter);
        // A fixed size lets RecyclerView skip a full layout pass when the adapter contents change.
        binding.rvContent.setHasFixedSize(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SimulInterpListViewModel listViewModel = viewModel;
        ExecutorService executor = DatabaseRepository.executor;
        DatabaseRepository repository = RecordRepository.instance;
        DataEventHandler callback = new DataEventHandler(14, listViewModel);
        // The query runs on the executor rather than the main thread. Because it sits in onResume,
        // it repeats after every return to this screen.
        DatabaseRepository.executor.execute(new RecordListQueryTask(repository, callback, 0));
    }

    // Inflates the layout; fails with the id of the first missing view
    @Override
    public final SimulInterpListBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_simul_interp_list, null, false);
        // missingId is advanced before each check, so when f_2.q returns null it already holds
        // that id. For example, if cl_title_bar passes and iv_back is null, the exception names
        // iv_back. cl_title_bar and tv_title are only checked; they are not kept in the binding.
        int missingId = R.id.cl_title_bar;
        if ((ConstraintLayout) f_2.q(root, R.id.cl_title_bar) != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) f_2.q(root, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.rv_content;
                RecyclerView rvContent = (RecyclerView) f_2.q(root, R.id.rv_content);
                if (rvContent != null) {
                    missingId = R.id.tv_title;
                    if ((TextView) f_2.q(root, R.id.tv_title) != null) {
                        return new SimulInterpListBinding((ConstraintLayout) root, ivBack, rvContent);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
