/*
 * An about screen that checks that its layout holds seven required views, then writes the app's
 * version name and version code into two text views.
 */
package com.belnovel.audio.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.f_2;
import com.belnovel.audio.R;
import com.belnovel.audio.ui.base.BaseActivity;
import com.belnovel.audio.view.TitleBarLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.AboutBinding;

public class AboutActivity extends BaseActivity<AboutBinding> {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names exactly that view. The checks run in a fixed order, and the first missing
        // view stops the chain.
        int id = R.id.iv_logo;
        if ((ImageView) f_2.q(view, R.id.iv_logo) != null) {
            id = R.id.ll_about;
            if ((LinearLayout) f_2.q(view, R.id.ll_about) != null) {
                id = R.id.ll_hotline;
                if ((LinearLayout) f_2.q(view, R.id.ll_hotline) != null) {
                    id = R.id.ll_working_hours;
                    if ((LinearLayout) f_2.q(view, R.id.ll_working_hours) != null) {
                        id = R.id.title_bar;
                        if ((TitleBarLayout) f_2.q(view, R.id.title_bar) != null) {
                            id = R.id.tv_version_code;
                            TextView tvVersionCode = (TextView) f_2.q(view, R.id.tv_version_code);
                            if (tvVersionCode != null) {
                                id = R.id.tv_version_name;
                                TextView tvVersionName = (TextView) f_2.q(view, R.id.tv_version_name);
                                if (tvVersionName != null) {
                                    // Only the root and the two version text views are kept; the
                                    // other views just have to exist.
                                    return new AboutBinding((ConstraintLayout) view, tvVersionCode, tvVersionName);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A missing view fails here, when the binding is created, and not later when the binding
        // is used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The version name "1.0.16" and code 1000016 are literals in this method, each formatted into
     * its string resource.
     */
    @Override
    public final void initData() {
        ((AboutBinding) this.binding)
                .tvVersionName.setText(getString(R.string.app_version_name, "1.0.16"));
        ((AboutBinding) this.binding)
                .tvVersionCode.setText(getString(R.string.app_version_code, String.valueOf(1000016)));
    }

    /**
     * Nothing to set up here: the screen has no listeners and fills its views in initData.
     */
    @Override
    public final void initView() {

    }

    @Override
    public final void bindListeners() {

    }

}
