package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base for fragments with a view binding, the fragment counterpart of
 * {@code com.belnovel.audio.ui.base.BaseActivity}: the binding is created with the view, then
 * views, data and listeners are set up in that order once the view exists.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {

    public final String tag = getClass().getSimpleName();
    public T binding;
    /** The same binding under the name some fragments use. */
    public T mBinding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);
    public abstract void initView();
    public abstract void initData();
    public abstract void bindListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast is unchecked, as in BaseActivity.
        binding = (T) createBinding(inflater, container);
        mBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        bindListeners();
    }
}
