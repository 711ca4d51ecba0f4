/*
 * Shows a video list in a vertical RecyclerView. initData registers a VideoListObserver on
 * ContentViewModel's videoLiveData and starts the list request, whose callback is given the view
 * model. initView creates the adapter that bindListeners then configures, so bindListeners depends
 * on initView having run.
 */
package com.belnovel.audio.ui.device;

import app.adapter.MultiTypeAdapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ui.VideoListObserver;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import provider.ModelProvider;

import app.user.ContentViewModel;
import app.user.VideoListCallback;

import api2.ApiClient;

import app.ui.binding.ListLayoutBinding;

/**
 * 视频列表页面。
 * 通过 RecyclerView 展示视频列表，并设置 Adapter 点击回调。
 */
public class VideoListActivity extends BaseActivity<ListLayoutBinding> {

    public ContentViewModel viewModel;
    public MultiTypeAdapter adapter;

    /** ViewBinding 创建 */
    @Override
    public final ListLayoutBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_video_list, null, false);
        // 逐个查找必需控件，缺失时抛出异常并指明控件 id
        int missingId;
        missing: {
            missingId = R.id.rv_video_list;
            RecyclerView recyclerView = (RecyclerView) f_2.q(root, missingId);
            if (recyclerView == null) break missing;
            missingId = R.id.title_bar;
            if ((TitleBarLayout) f_2.q(root, missingId) == null) break missing;
            return new ListLayoutBinding((ConstraintLayout) root, recyclerView);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** 创建 ViewModel，注册数据观察者并发起加载请求 */
    @Override
    public final void initData() {
        viewModel = (ContentViewModel) new ModelProvider(this).get(ContentViewModel.class);
        viewModel.videoLiveData.observe(this, new VideoListObserver(this));
        // The call is queued rather than run inline, so the list stays empty until a result
        // arrives. Only the arguments "1" and "10" are sent, and this class requests no further
        // pages.
        ApiClient.getApiService().getVideoList("1", "10").enqueue(new VideoListCallback(viewModel));
    }

    /** 设置 Adapter 的点击回调 */
    @Override
    public final void bindListeners() {
        // The adapter's payload is a second VideoListObserver instance, separate from the one
        // observing the LiveData.
        adapter.payload = new VideoListObserver(this);
    }

    /** 初始化 Adapter 和 LinearLayoutManager */
    @Override
    public final void initView() {
        adapter = new MultiTypeAdapter(4);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }
}
