package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

/**
 * Kind 14 of {@link DispatchClickListener#onClick}, moved here unchanged: the banner library's own
 * item click, which calls a method the served banner library keeps to itself. The served
 * BannerAdapter sets up its own item clicks, so no job needs it. Left out of the build.
 */
final class DispatchClickListenerLeftOut {
    final Object target;
    final Object payload;

    DispatchClickListenerLeftOut(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    void onClickKind14(View view) {
                BannerAdapter.a((BannerAdapter) this.target, (RecyclerView.ViewHolder) this.payload, view);
    }
}
