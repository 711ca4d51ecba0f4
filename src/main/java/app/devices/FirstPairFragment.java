/*
 * Shows the first-pairing page. createBinding inflates the layout, checks that five required views
 * exist and keeps only the start-pair text in the binding, and bindListeners attaches that text's
 * click handler; initView and initData do nothing.
 */
package app.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.datepicker.s_2;
import com.belnovel.audio.R;

import app.ui.base.BaseBindingFragment;
import app.ui.binding.TextLayoutBinding;

/**
 * 首次配对页面
 */
public class FirstPairFragment extends BaseBindingFragment<TextLayoutBinding> {
    public static final int INITIAL_INDEX = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_first_pair, group, false);
        // id tracks the view being checked, so the exception names the first missing one; only
        // tv_start_pair is kept, while the other four only have to exist.
        int id = R.id.iv_bg_add_device;
        if ((ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_bg_add_device) != null) {
            id = R.id.iv_logo;
            if ((ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_logo) != null) {
                id = R.id.tv_learn_tip;
                if ((TextView) com.bumptech.glide.f_2.q(view, R.id.tv_learn_tip) != null) {
                    id = R.id.tv_start_pair;
                    TextView tvStartPair = (TextView) com.bumptech.glide.f_2.q(view, R.id.tv_start_pair);
                    if (tvStartPair != null) {
                        id = R.id.tv_start_pair_tip;
                        if ((TextView) com.bumptech.glide.f_2.q(view, R.id.tv_start_pair_tip) != null) {
                            // TextLayoutBinding exposes tvStartPair as textView, which
                            // bindListeners uses.
                            return new TextLayoutBinding((ConstraintLayout) view, tvStartPair);
                        }
                    }
                }
            }
        }
        // Any missing view falls through to here, and its resource name goes into the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        binding.textView.setOnClickListener(new s_2(14,this));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {

    }
}
