package com.selviro.ai.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import app.callback2.MultiTypeDispatcher;

/**
 * Base of the AI part's screens, the counterpart of the earphone part's base: it applies the
 * language saved in the AI settings before the context attaches, asks for portrait, inflates the
 * screen's view binding and then runs the screen's hooks in order: view model, views, data,
 * observers, listeners. Screens name their hooks in several ways; each name has an empty default
 * here, and the binding comes from whichever of inflateBinding, createBinding or createViewBinding
 * the screen implements.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {

    public final String tag = getClass().getSimpleName();
    public final String TAG = tag;
    /** The screen's view binding; mBinding is the same object. */
    public T binding;
    public T mBinding;
    public Context context;

    public Object inflateBinding() {
        return null;
    }

    public Object createBinding() {
        return null;
    }

    public Object createViewBinding() {
        return null;
    }

    public void initViewModel() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void observeViewModel() {
    }

    public void observeData() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    /** The support fragment manager, the name the dialog helpers use for it. */
    public FragmentManager t() {
        return getSupportFragmentManager();
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        MultiTypeDispatcher prefs = MultiTypeDispatcher.getInstance();
        // The AI settings are open once the AI part has started; before that the system language
        // applies.
        if (prefs.first != null) {
            String lang = prefs.getStringPref("language", "");
            String area = prefs.getStringPref("area", "");
            if (!TextUtils.isEmpty(lang) || !TextUtils.isEmpty(area)) {
                Configuration configuration = new Configuration();
                configuration.setLocale(new Locale(lang, area));
                newBase = newBase.createConfigurationContext(configuration);
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            Log.e(tag, "setRequestedOrientation exception");
        }
        Object viewBinding = inflateBinding();
        if (viewBinding == null) {
            viewBinding = createBinding();
        }
        if (viewBinding == null) {
            viewBinding = createViewBinding();
        }
        binding = (T) viewBinding;
        mBinding = binding;
        setContentView(((ViewBinding) viewBinding).getRoot());
        initViewModel();
        initView();
        initViews();
        initData();
        observeViewModel();
        observeData();
        initListener();
        initListeners();
        bindListeners();
    }
}
