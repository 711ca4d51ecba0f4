/*
 * Lists every FeedbackSource value in a vertical RecyclerView, with a divider decoration between
 * items. initData and bindListeners both dereference the adapter that initView creates, so they
 * depend on initView running first. When a screen started with request code 1 returns result 1,
 * this page passes that result up and closes.
 */
package com.belnovel.audio.ui.device;

import adapter.ProductInfoAdapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.jieli.bluetooth.impl.c_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import app.dialog.DeviceFindDialog;

import decoration.ProductDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import product.FeedbackSource;

import app.ui.binding.RecyclerPageBinding;

/**
 * 产品信息列表页面，展示所有产品类型。
 * 包含标题栏和 RecyclerView 列表。
 */
public class ProductInfoListActivity extends BaseActivity<RecyclerPageBinding> {

    public ProductInfoAdapter adapter;
    public final DeviceFindDialog listAdapter = new DeviceFindDialog();

    /** ViewBinding 创建 */
    @Override
    public final RecyclerPageBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_product_info_list, null, false);
        // 逐个查找必需控件，缺失时抛出异常并指明控件 id
        int missingId;
        // title_bar is only checked for presence; the binding keeps just the list.
        missing: {
            missingId = R.id.rv_product_desc_list;
            RecyclerView recyclerView = (RecyclerView) f_2.q(root, missingId);
            if (recyclerView == null) break missing;
            missingId = R.id.title_bar;
            if ((TitleBarLayout) f_2.q(root, missingId) == null) break missing;
            return new RecyclerPageBinding((ConstraintLayout) root, recyclerView);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** 加载枚举来源列表，设置给 Adapter 展示 */
    @Override
    public final void initData() {
        // Items appear in enum declaration order. list.get(0) needs FeedbackSource to have at
        // least one constant, otherwise it throws IndexOutOfBoundsException.
        FeedbackSource[] values = FeedbackSource.values();
        List<FeedbackSource> list = new ArrayList<>();
        Collections.addAll(list, values);
        adapter.setItems(list);
        adapter.title = list.get(0).getLabel();
        adapter.notifyDataSetChanged();
    }

    /** 设置 Adapter 的点击回调 */
    @Override
    public final void bindListeners() {
        adapter.callback = new c_2(10, this);
    }

    /** 初始化 RecyclerView 的 LayoutManager、ItemDecoration 和 Adapter */
    @Override
    public final void initView() {
        adapter = new ProductInfoAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        ProductDividerDecoration decoration = new ProductDividerDecoration(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    /** 下一页返回结果码 1 时，向上层传递结果码，关闭当前页 */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves this page open.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }
}
