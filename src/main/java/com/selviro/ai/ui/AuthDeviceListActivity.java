/*
 * Fetches the device list from the server on every resume and shows it in a vertical RecyclerView
 * backed by a MultiTypeAdapter. The request's callback hands the result to
 * SimulInterpStateViewModel, whose stateLiveData is observed by an AuthDeviceListObserver bound to
 * this activity. A second AuthDeviceListObserver is installed as the adapter's payload. The
 * adapter is created in initView and the view model in initData, and both must exist before
 * initListener and onResume use them.
 */
package com.selviro.ai.ui;

import app.adapter.MultiTypeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.s_2;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import api.OriginalSoundClient;

import databinding.AuthDeviceListBinding;

import app.ui.handlers.AuthDeviceListObserver;

import aichat.SimulInterpStateViewModel;

import com.blankj.utilcode.util.BarUtils;

import app.device.MultiCallback;

public class AuthDeviceListActivity extends BaseActivity<AuthDeviceListBinding> {
    public static final int DEFAULT_INDEX = 0;
    public MultiTypeAdapter deviceAdapter;
    public SimulInterpStateViewModel viewModel;

    @Override
    public final void initData() {
        // Scoped to this activity by ViewModelProvider, so the same instance survives
        // configuration changes and is the one the onResume callback writes into.
        SimulInterpStateViewModel model = new ViewModelProvider(this).get(SimulInterpStateViewModel.class);
        this.viewModel = model;
        // stateLiveData may start out null on the model, so it is created here before observe is
        // called on it.
        if (model.stateLiveData == null) {
            model.stateLiveData = new c0_2();
        }
        model.stateLiveData.observe(this, new AuthDeviceListObserver(this));
    }

    @Override
    public final void initListener() {
        ((AuthDeviceListBinding) this.binding).ivBack.setOnClickListener(new s_2(16, this));
        // Dereferences deviceAdapter, so initView must already have created it or this line throws
        // a NullPointerException.
        this.deviceAdapter.payload = new AuthDeviceListObserver(this);
    }

    @Override
    public final void initView() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        ((AuthDeviceListBinding) this.binding).rvContent.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(8);
        this.deviceAdapter = adapter;
        ((AuthDeviceListBinding) this.binding).rvContent.setAdapter(adapter);
        ((AuthDeviceListBinding) this.binding).rvContent.setHasFixedSize(true);
        ((AuthDeviceListBinding) this.binding).rvContent.setItemAnimator(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the list is refreshed whenever the user comes back.
        // The response goes through MultiCallback into viewModel, which initData must already have
        // set.
        OriginalSoundClient.getApi().getDeviceList().enqueue(new MultiCallback(11, this.viewModel));
    }

    @Override // com.selviro.ai.ui.base.BaseActivity
    public final AuthDeviceListBinding inflateBinding() {
        // Each child id is checked in a fixed order, and i holds the id last tried, so the
        // exception message names the first missing view. cl_title_bar and tv_title must exist but
        // are only checked, not passed to the binding.
        View inflate = getLayoutInflater().inflate(R.layout.ai_activity_auth_device_list, null, false);
        int i = R.id.cl_title_bar;
        if (((ConstraintLayout) com.bumptech.glide.f_2.q(inflate, R.id.cl_title_bar)) != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) com.bumptech.glide.f_2.q(inflate, R.id.iv_back);
            if (imageView != null) {
                i = R.id.rv_content;
                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.f_2.q(inflate, R.id.rv_content);
                if (recyclerView != null) {
                    i = R.id.tv_no_record;
                    TextView textView = (TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_no_record);
                    if (textView != null) {
                        i = R.id.tv_title;
                        if (((TextView) com.bumptech.glide.f_2.q(inflate, R.id.tv_title)) != null) {
                            return new AuthDeviceListBinding((ConstraintLayout) inflate, imageView, recyclerView, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
