/*
 * Shows a list of FAQ entries in a RecyclerView. initView installs a linear layout manager and a
 * MultiTypeAdapter, and bindListeners then sets the adapter's click listener, so it relies on
 * initView having run first. initData observes the content view model's question live data and
 * enqueues a FAQ list request whose callback is given that model.
 */
package com.belnovel.audio.ui.device;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.ApiClient;

import app.adapter.MultiTypeAdapter;
import app.device.ui.FaqListCallback;
import app.ui.binding.RecyclerLayoutBinding;
import app.user.ContentViewModel;
import app.user.QuestionListCallback;

import com.bumptech.glide.f_2;
import com.dd.ShadowLayout;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import lifecycle.ViewModelResolver;

import androidx.viewbinding.ViewBinding;

public class FaqListActivity extends BaseActivity<RecyclerLayoutBinding> {
    public static final int FLAGS = 0;
    public static final int DEFAULT_TYPE = 0;
    public ContentViewModel viewModel;
    public MultiTypeAdapter faqAdapter;

    public FaqListActivity() {
    }

    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_faq_list, null, false);
        // Views are bound by hand; the id of the first missing view is reported.
        int missingId = R.id.rv_faq_list;
        // sl_type and title_bar are only checked for presence; the binding keeps just the root and
        // the RecyclerView.
        RecyclerView recyclerView = (RecyclerView) f_2.q(view, R.id.rv_faq_list);
        if (recyclerView != null) {
            missingId = R.id.sl_type;
            if ((ShadowLayout) f_2.q(view, R.id.sl_type) != null) {
                missingId = R.id.title_bar;
                if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one.
                    return new RecyclerLayoutBinding((ConstraintLayout) view, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        this.viewModel = (ContentViewModel) (new ViewModelResolver(this)).get(ContentViewModel.class);
        this.viewModel.questionLiveData.observe(this, new FaqListCallback(this));
        ContentViewModel model = this.viewModel;
        // The request is enqueued rather than run inline, so the list arrives later through the
        // callback and then through the observer registered just above.
        ApiClient.getApiService().getFaqList("1", "10").enqueue(new QuestionListCallback(model));
    }

    @Override
    public final void bindListeners() {
        // Assigned after construction, so faqAdapter must already exist from initView or this
        // throws.
        this.faqAdapter.clickListener = new FaqListCallback(this);
    }

    @Override
    public final void initView() {
        ((RecyclerLayoutBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.faqAdapter = new MultiTypeAdapter(1);
        ((RecyclerLayoutBinding) this.binding).recyclerView.setAdapter(this.faqAdapter);
    }

}
