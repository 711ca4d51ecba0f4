/*
 * Base for screens built on a view binding. attachBaseContext swaps in a locale from the stored
 * "language" and "area" preferences before anything else runs. onCreate then locks the screen to
 * portrait, builds the binding through createBinding, makes its root the content view, and calls
 * initView, initData and bindListeners in that order. resumed is true only between onResume and
 * onPause.
 */
package com.belnovel.audio.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Logger;
import com.google.android.material.datepicker.s_2;

import java.util.Locale;

import app.ui.binding.MultiActionHandler;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Simple name of the runtime subclass, not of BaseActivity, so each screen logs under its own
     * name.
     */
    public final String tag = getClass().getSimpleName();
    /** The same tag under the name some screens use. */
    public final String TAG = tag;
    public T binding;

    /**
     * Subclasses that override onPause or onResume must call super, or this flag goes stale.
     */
    public boolean resumed;

    public abstract ViewBinding createBinding();
    public abstract void initData();
    public abstract void bindListeners();
    public abstract void initView();

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = MultiActionHandler.getInstance().getPrefString("language","");
        String area = MultiActionHandler.getInstance().getPrefString("area","");
        // The locale is replaced when either preference is non-empty. For example, language "en"
        // with an empty area gives Locale("en", ""). When both are empty, the base context is left
        // unchanged.
        if(!TextUtils.isEmpty(lang) || !TextUtils.isEmpty(area)){
            Locale locale = new Locale(lang, area);
            Configuration configuration = new Configuration();
            configuration.setLocale(locale);
            newBase = newBase.createConfigurationContext(configuration);
        }
        // This runs before onCreate, so resources resolved through this activity use the
        // overridden configuration.
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exception is caught and logged so that creation goes on without the portrait lock.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            Logger.logError(tag, "setRequestedOrientation exception");
        }
        Logger.logInfo("activity","activity_info:"+getClass().getSimpleName());
        // The cast is unchecked, so createBinding must return an instance of T. binding is set
        // here, before any init hook can read it.
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        // Order matters: initView creates objects that later hooks use. For example,
        // DeviceAddActivity.bindListeners reads the adapter that its initView builds.
        initView();
        initData();
        bindListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public void onViewClick(View view){

    }
    /**
     * Each view passed in gets a new listener built with this activity. An empty argument list
     * attaches nothing.
     */
    public final void setClickListeners(View...views){
        for(View view:views){
            view.setOnClickListener(new s_2(7,this));
        }

    }
}
