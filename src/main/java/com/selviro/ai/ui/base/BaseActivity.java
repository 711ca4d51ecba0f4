package com.selviro.ai.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import app.ui.binding.MultiActionHandler;
import log.Logger;

/**
 * Base of the AI screens, in the shape of the earphone screens' base: the saved app language is
 * applied before the context attaches, the screen is portrait, and on create the view binding is
 * made and shown, then the views, the data and the listeners are set up, in that order. The
 * screens name these steps differently, so each step has the names they use; a screen overrides
 * the ones it has and the others do nothing. binding and mBinding, tag and TAG are each the same.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    public final String tag = getClass().getSimpleName();
    public final String TAG = tag;
    public T binding;
    public T mBinding;
    public Context context;

    /** The screen's view binding; a screen implements one of the three names. */
    public ViewBinding inflateBinding() {
        return null;
    }

    public ViewBinding createViewBinding() {
        return null;
    }

    public ViewBinding createBinding() {
        return null;
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void observeViewModel() {
    }

    public void initViewModel() {
    }

    public void observeData() {
    }

    public void initData() {
    }

    public void bindListeners() {
    }

    public void initListeners() {
    }

    public void initListener() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = MultiActionHandler.getInstance().getPrefString("language", "");
        String area = MultiActionHandler.getInstance().getPrefString("area", "");
        if (!TextUtils.isEmpty(lang) || !TextUtils.isEmpty(area)) {
            Configuration configuration = new Configuration();
            configuration.setLocale(new Locale(lang, area));
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            Logger.error(tag, "setRequestedOrientation exception");
        }
        ViewBinding created = inflateBinding();
        if (created == null) {
            created = createViewBinding();
        }
        if (created == null) {
            created = createBinding();
        }
        binding = (T) created;
        mBinding = binding;
        setContentView(binding.getRoot());
        initViews();
        initView();
        initViewModel();
        observeViewModel();
        initData();
        observeData();
        bindListeners();
        initListeners();
        initListener();
    }

    /** The screen's fragment manager. */
    public FragmentManager t() {
        return getSupportFragmentManager();
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }
}
