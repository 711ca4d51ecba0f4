/*
 * Keeps the home content views as final fields: a Banner, a video image, three section layouts,
 * and two RecyclerViews for the product and FAQ lists. The constructor stores each argument as
 * given, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.youth.banner.Banner;

/**
 * View binding of {@code fragment_content} for {@code HomeFragment}: the root and the views
 * the screen keeps; each field {@code fooBar} is the view with id {@code foo_bar}.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivVideo;
    public final LinearLayout llFaq;
    public final LinearLayout llProductDesc;
    public final LinearLayout llVideoGuide;
    public final RecyclerView rvFaqList;
    public final RecyclerView rvProductList;
    /**
     * Banner comes from the com.youth.banner library, so its paging and image setup follow that
     * library's API.
     */
    public final Banner vpBannerImage;

    /**
     * No alias fields are filled here; each view has only one name, and nulls are stored
     * unchecked.
     */
    public FragmentHomeBinding(ConstraintLayout root, ImageView ivVideo, LinearLayout llFaq,
            LinearLayout llProductDesc, LinearLayout llVideoGuide, RecyclerView rvFaqList,
            RecyclerView rvProductList, Banner vpBannerImage) {
        this.root = root;
        this.ivVideo = ivVideo;
        this.llFaq = llFaq;
        this.llProductDesc = llProductDesc;
        this.llVideoGuide = llVideoGuide;
        this.rvFaqList = rvFaqList;
        this.rvProductList = rvProductList;
        this.vpBannerImage = vpBannerImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
