package app.observer;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a white-noise track row (item_white_noise, kind 10): its cover (firstView, iv_bg)
 * and its name (secondView, tv_white_noise_name).
 */
public final class ObserverRegistry implements ViewBinding {

    public final int kind;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;

    public ObserverRegistry(ViewGroup root, View firstView, View secondView, int kind, int unused) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
