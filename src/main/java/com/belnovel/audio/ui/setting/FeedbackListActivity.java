/*
 * A screen that lists the user's past feedback in a RecyclerView. initData gets a StatusViewModel,
 * registers an observer on its liveData and queues the feedback-list request from the API client,
 * with the view model passed to the request's callback. initView creates the list adapter and
 * attaches it to the RecyclerView with a vertical linear layout.
 */
package com.belnovel.audio.ui.setting;

import app.adapter.MultiTypeAdapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.jieli.bluetooth.impl.c_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import app.lifecycle.LinearItemBinding;

import api2.ApiClient;

import app.device.MultiCallback;

import app.user.StatusViewModel;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.RecyclerListBinding;

public class FeedbackListActivity extends BaseActivity<RecyclerListBinding> {
    public StatusViewModel viewModel;
    public MultiTypeAdapter adapter;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback_list, null, false);
        // id tracks the view being looked up, so the exception names the missing one; only the
        // list view is kept, and the title bar just has to exist.
        int id = R.id.rv_feedback_list;
        RecyclerView rvFeedbackList = (RecyclerView) f_2.q(view, R.id.rv_feedback_list);
        if (rvFeedbackList != null) {
            id = R.id.title_bar;
            if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                return new RecyclerListBinding((ConstraintLayout) view, rvFeedbackList);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        viewModel = (StatusViewModel) new LinearItemBinding(this).get(StatusViewModel.class);
        // The observer is registered before the request below is queued.
        viewModel.liveData.observe(this, new c_2(16, this));
        StatusViewModel model = viewModel;
        // The request is sent every time initData runs, with nothing kept from earlier loads.
        ApiClient.getApiService().getFeedbackList().enqueue(new MultiCallback(5, model));
    }

    @Override
    public final void initView() {
        // The adapter is built with kind 2; the default LinearLayoutManager lays out the rows
        // vertically.
        adapter = new MultiTypeAdapter(2);
        ((RecyclerListBinding) binding).rvFeedbackList.setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerListBinding) binding).rvFeedbackList.setAdapter(adapter);

    }

    @Override
    public final void bindListeners() {

    }


}
