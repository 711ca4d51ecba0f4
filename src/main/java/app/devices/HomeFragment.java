/*
 * Home screen fragment showing a banner carousel, a featured video, a product grid and a short FAQ
 * list. createBinding looks up every required view and fails with the missing view's resource
 * name. initView creates the two RecyclerView adapters, and bindListeners wires HomeClickHandler
 * and HomeObserver instances to the views and adapters by kind. initData connects the four
 * LiveData streams of ContentViewModel to HomeObserver kinds 0 to 3, which render whatever
 * onResume's requests deliver.
 */
package app.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dd.ShadowLayout;
import com.belnovel.audio.R;
import com.youth.banner.Banner;

import api2.ApiClient;
import app.adapter.MultiTypeAdapter;
import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseBindingFragment;
import app.binding.LinearItemBinding;
import app.ui.binding.FragmentHomeBinding;
import app.user.ContentListCallback;
import app.user.ContentViewModel;
import app.user.QuestionListCallback;
import app.user.VideoListCallback;

/**
 * Home screen. initView must run before bindListeners, which sets click listeners on both
 * adapters. initData must run before onResume, which uses viewModel.
 */
public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {
    public static final int defaultType;
    /**
     * Assigned in initData and null until then; onResume and HomeClickHandler kind 0 dereference
     * it.
     */
    public ContentViewModel viewModel;
    /**
     * Product grid adapter created in initView; HomeObserver's default branch fills it with at
     * most four items.
     */
    public MultiTypeAdapter productAdapter;
    /**
     * FAQ adapter created in initView; HomeObserver kind 2 fills it with at most six items.
     */
    public MultiTypeAdapter faqAdapter;

    static {
        defaultType = 0;
    }

    @Override
    public final void bindListeners() {
        ((FragmentHomeBinding) this.binding).ivVideo.setOnClickListener(new HomeClickHandler(this, 0));
        ((FragmentHomeBinding) this.binding).llVideoGuide.setOnClickListener(new HomeClickHandler(this, 1));
        // A HomeObserver serves as the adapter click listener; its onQuestionClick does not read
        // kind, so kinds 4 and 5 behave alike there.
        this.productAdapter.clickListener = new HomeObserver(this, 4);
        ((FragmentHomeBinding) this.binding).llProductDesc.setOnClickListener(new HomeClickHandler(this, 2));
        this.faqAdapter.clickListener = new HomeObserver(this, 5);
        ((FragmentHomeBinding) this.binding).llFaq.setOnClickListener(new HomeClickHandler(this, 3));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the root is later cast to ConstraintLayout
        // for the binding.
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        // id always names the view currently being looked up, so a failed lookup reports that
        // view's resource name in the exception below.
        int id = R.id.iv_video;
        ImageView ivVideo = (ImageView) com.bumptech.glide.f_2.q(view, R.id.iv_video);
        if (ivVideo != null) {
            id = R.id.ll_faq;
            LinearLayout llFaq = (LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_faq);
            if (llFaq != null) {
                id = R.id.ll_product_desc;
                LinearLayout llProductDesc = (LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_product_desc);
                if (llProductDesc != null) {
                    id = R.id.ll_video_guide;
                    LinearLayout llVideoGuide = (LinearLayout) com.bumptech.glide.f_2.q(view, R.id.ll_video_guide);
                    if (llVideoGuide != null) {
                        id = R.id.rv_faq_list;
                        RecyclerView rvFaqList = (RecyclerView) com.bumptech.glide.f_2.q(view, R.id.rv_faq_list);
                        if (rvFaqList != null) {
                            id = R.id.rv_product_list;
                            RecyclerView rvProductList = (RecyclerView) com.bumptech.glide.f_2.q(view, R.id.rv_product_list);
                            if (rvProductList != null) {
                                id = R.id.sl_type;
                                // The ShadowLayout must be present, but it is not kept in the
                                // binding.
                                if ((ShadowLayout) com.bumptech.glide.f_2.q(view, R.id.sl_type) != null) {
                                    id = R.id.vp_banner_image;
                                    Banner banner = (Banner) com.bumptech.glide.f_2.q(view, R.id.vp_banner_image);
                                    if (banner != null) {
                                        return new FragmentHomeBinding((ConstraintLayout) view, ivVideo, llFaq, llProductDesc,
                                                llVideoGuide, rvFaqList, rvProductList, banner);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; id still holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        RecyclerView productList = ((FragmentHomeBinding) this.binding).rvProductList;
        requireContext();
        // Products are laid out in four columns, matching the four-item cap that HomeObserver
        // applies.
        productList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(3);
        this.productAdapter = multiTypeAdapter;
        ((FragmentHomeBinding) this.binding).rvProductList.setAdapter(multiTypeAdapter);
        RecyclerView faqList = ((FragmentHomeBinding) this.binding).rvFaqList;
        requireContext();
        faqList.setLayoutManager(new LinearLayoutManager(requireContext()));
        MultiTypeAdapter multiTypeAdapter2 = new MultiTypeAdapter(1);
        this.faqAdapter = multiTypeAdapter2;
        ((FragmentHomeBinding) this.binding).rvFaqList.setAdapter(multiTypeAdapter2);
    }

    @Override
    public final void initData() {
        this.viewModel = (ContentViewModel) new LinearItemBinding(requireActivity()).get(ContentViewModel.class);
        // Every observer is bound to this fragment as lifecycle owner; kinds 0 to 3 select banner,
        // video, question and product handling in HomeObserver.
        this.viewModel.bannerLiveData.observe(this, new HomeObserver(this, 0));
        this.viewModel.videoLiveData.observe(this, new HomeObserver(this, 1));
        this.viewModel.questionLiveData.observe(this, new HomeObserver(this, 2));
        this.viewModel.productLiveData.observe(this, new HomeObserver(this, 3));
    }

    /**
     * Reloads all four lists on every resume. Results arrive through the observers set in
     * initData.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ContentViewModel contentViewModel = this.viewModel;
        contentViewModel.getClass();
        // Banners and products share ContentListCallback and are told apart only by its int
        // argument (0 here, 1 for products).
        ApiClient.getApiService().getBanners().enqueue(new ContentListCallback(contentViewModel, 0));
        ContentViewModel videoViewModel = this.viewModel;
        videoViewModel.getClass();
        // Videos and questions are requested with the string arguments "1" and "10"; HomeObserver
        // later shows just the first video and at most six questions.
        ApiClient.getApiService().getVideoList("1", "10").enqueue(new VideoListCallback(videoViewModel));
        ContentViewModel productViewModel = this.viewModel;
        productViewModel.getClass();
        ApiClient.getApiService().getProductList().enqueue(new ContentListCallback(productViewModel, 1));
        ContentViewModel questionViewModel = this.viewModel;
        questionViewModel.getClass();
        ApiClient.getApiService().getQuestionList("1", "10").enqueue(new QuestionListCallback(questionViewModel));
    }
}
