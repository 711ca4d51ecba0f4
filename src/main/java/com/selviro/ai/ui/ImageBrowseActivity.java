package com.selviro.ai.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.belnovel.audio.R;
import com.selviro.ai.ui.base.BaseActivity;

import databinding.ActivityImageBrowseBinding;

import app.dialog2.CommonDialog;
import app.dialog2.PermissionDialog;

import app.ui.handlers.ImageBrowseClickListener;

import helper.AppUtils;

import java.io.File;

import statusbar.StatusBarUtils;

import strings.StringUtils;

import viewbinding.LayoutBinding;

/**
 * Full-screen viewer for one image passed as a Uri in the "uri" intent extra, with back and save
 * actions.
 */
public class ImageBrowseActivity extends BaseActivity<ActivityImageBrowseBinding> {
    public Uri imageUri;

    public final CommonDialog zoomState = new CommonDialog();
    public final PermissionDialog touchHelper = new PermissionDialog();

    @Override
    public final LayoutBinding createViewBinding() {
        // The root is cast to ConstraintLayout when the binding is built, so the layout's top
        // element must stay a ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.ai_activity_image_browse, null, false);
        // Each required view is looked up in turn; the first missing one is reported
        int id = R.id.cl_title_bar;
        // The title bar is only checked for presence and is not kept in the binding, but removing
        // it from the layout still makes creation throw.
        if ((ConstraintLayout) f_2.q(view, R.id.cl_title_bar) != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) f_2.q(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_save;
                ImageView ivSave = (ImageView) f_2.q(view, R.id.iv_save);
                if (ivSave != null) {
                    id = R.id.photo_view;
                    PhotoView photoView = (PhotoView) f_2.q(view, R.id.photo_view);
                    if (photoView != null) {
                        return new ActivityImageBrowseBinding((ConstraintLayout) view, ivBack, ivSave, photoView);
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form, so the message names the exact
        // view that was absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        Uri parcelableExtra = getIntent().getParcelableExtra("uri");
        if (parcelableExtra != null) {
            imageUri = parcelableExtra;
        } else {
            finish();
        }
        binding.photoView.setImageURI(imageUri);
    }

    @Override
    public final void initListener() {
        // The integer is the only thing telling the two listener instances apart, so each view
        // needs its own value.
        binding.ivBack.setOnClickListener(new ImageBrowseClickListener(this, 0));
        binding.ivSave.setOnClickListener(new ImageBrowseClickListener(this, 1));
    }

    @Override
    public final void initView() {
        StatusBarUtils.transparentStatusBar(getWindow());
        // False here, while the translation screen passes true.
        StatusBarUtils.setStatusBarLightMode(getWindow(), false);
    }

    /**
     * 保存图片到相册
     */
    public final void saveImageToGallery(Uri path) {
        // Only the path part of the Uri becomes the File. A null or empty path returns without
        // saving and without the success tip.
        String path1 = path.getPath();

        if (StringUtils.isEmpty(path1)) {
            return;
        }
        File file = new File(path1);
        AppUtils.saveImageToGallery(this, file);

        e_2.w0(this, getString(R.string.image_save_success_tip));
    }

}
