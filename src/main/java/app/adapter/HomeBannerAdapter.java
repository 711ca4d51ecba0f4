/*
 * Feeds a banner carousel from a list of BannerData. Each page inflates item_banner and throws at
 * once if the page has no iv_banner_image. On bind, Glide loads the banner's image into the
 * holder's binding.second view.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.MultiTypeDispatcher;

import com.belnovel.audio.R;
import com.belnovel.audio.data.response.BannerData;
import com.youth.banner.adapter.BannerAdapter;

import image.LoadOptions;

import util.ImageHelper;

public final class HomeBannerAdapter extends BannerAdapter {

    public HomeBannerAdapter(java.util.List data) {
        super(data);
    }

    @Override
    public final void onBindView(Object object, Object data, int position, int size) {
        BannerData bannerData = (BannerData) data;

        // The holder must come from onCreateHolder, since it is cast to BannerViewHolder;
        // Glide.with(itemView) ties the load to the lifecycle of whatever contains that view.
        BannerViewHolder bannerViewHolder = (BannerViewHolder) ((RecyclerView.ViewHolder) object);
        com.bumptech.glide.Glide.with(bannerViewHolder.itemView).load(bannerData.getImage()).transition(LoadOptions.create()).into((ImageView) bannerViewHolder.binding.second);

    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int viewType) {
        View inflate = ImageHelper.inflate(viewGroup, R.layout.item_banner, viewGroup, false);
        ImageView imageView = (ImageView) com.bumptech.glide.f_2.q(inflate, R.id.iv_banner_image);
        if (imageView != null) {
            // MultiTypeDispatcher with code 2 wraps the root layout and the image view;
            // BannerViewHolder casts its first field back to ConstraintLayout.
            return new BannerViewHolder(new MultiTypeDispatcher((ConstraintLayout) inflate, 2, imageView));
        }
        String resourceName = inflate.getResources().getResourceName(R.id.iv_banner_image);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    protected HomeBannerAdapter() {
        super(null);
    }

}
