/*
 * Home screen callback that acts in three roles: a LiveData observer, a question click listener
 * and a banner click listener. As an observer it renders the value for its kind. Kind 0 configures
 * the banner carousel, kind 1 shows or hides the featured video, kind 2 shows at most six FAQs,
 * and other kinds show at most four products. A question click opens the question's page through
 * WebPageLauncher, and a banner click opens the banner's URL in a browser. All rendering goes
 * through the owning HomeFragment's binding and adapters.
 */
package app.devices;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.d0_2;

import com.belnovel.audio.R;
import com.belnovel.audio.data.response.BannerData;
import com.belnovel.audio.data.response.QuestionData;
import com.belnovel.audio.data.response.VideoData;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import app.adapter.HomeBannerAdapter;
import app.adapter.OnQuestionClickListener;
import app.analytics.AnalyticsManager;
import web.WebPageLauncher;
import app.ui.binding.FragmentHomeBinding;

public final class HomeObserver implements d0_2, OnQuestionClickListener, OnBannerListener {
    // Selects which data stream this instance observes (0 banners, 1 videos, 2 questions, other products).
    public final int kind;
    public final HomeFragment owner;

    public HomeObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onQuestionClick(QuestionData question) {
        int type = HomeFragment.defaultType;
        // Title and page come from the clicked QuestionData; kind is not consulted, so any
        // instance works as a question click listener.
        WebPageLauncher.open(this.owner.requireContext(), question.getQuestion(), question.getQuestionPage());
    }

    @Override
    public final void l(Object value) {
        int kind = this.kind;
        HomeFragment fragment = this.owner;
        switch (kind) {
            case 0: {
                List bannerList = (List) value;
                int type = HomeFragment.defaultType;
                fragment.getClass();
                // A null or empty banner list leaves the carousel untouched, keeping whatever it
                // showed before.
                if (bannerList != null && !bannerList.isEmpty()) {
                    // The carousel gets 6dp-wide normal and 8dp-wide selected dots, 6dp high and
                    // 12dp above the bottom, plus 12dp rounded corners, all converted with
                    // AnalyticsManager.dpToPx. It loops automatically and keeps up to 5 offscreen
                    // pages, and a new kind-6 instance handles banner clicks.
                    HomeBannerAdapter adapter = new HomeBannerAdapter(bannerList);
                    Context context = fragment.getContext();
                    ((FragmentHomeBinding) fragment.binding).vpBannerImage.setAdapter(adapter).addBannerLifecycleObserver(fragment).setIndicator(new CircleIndicator(context)).setIndicatorNormalColor(context.getColor(R.color.bg_color2)).setIndicatorSelectedColor(context.getColor(R.color.bg_color)).setIndicatorWidth(AnalyticsManager.dpToPx(context, 6.0f), AnalyticsManager.dpToPx(context, 8.0f)).setIndicatorHeight(AnalyticsManager.dpToPx(context, 6.0f)).setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, AnalyticsManager.dpToPx(context, 12.0f))).setBannerRound2(AnalyticsManager.dpToPx(context, 12.0f)).setOnBannerListener(new HomeObserver(fragment, 6));
                    ((FragmentHomeBinding) fragment.binding).vpBannerImage.isAutoLoop(true);
                    ((FragmentHomeBinding) fragment.binding).vpBannerImage.getViewPager2().setOffscreenPageLimit(5);
                    break;
                }
                break;
            }
            case 1: {
                List videos = (List) value;
                int type = HomeFragment.defaultType;
                // A null list and an empty list both fall through to hiding the video view.
                if (videos != null) {
                    fragment.getClass();
                    if (!videos.isEmpty()) {
                        ((FragmentHomeBinding) fragment.binding).ivVideo.setVisibility(0);
                        VideoData video = (VideoData) videos.get(0);
                        // Only the first video's image is loaded, with 12dp rounded corners, and
                        // return skips the hiding step below.
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(fragment).load(video.getImage());
                        RoundedCorners corners = new RoundedCorners(AnalyticsManager.dpToPx(fragment.requireContext(), 12.0f));
                        request.apply(new com.bumptech.glide.request.RequestOptions().transform(corners)).into(((FragmentHomeBinding) fragment.binding).ivVideo);
                        return;
                    }
                }
                ((FragmentHomeBinding) fragment.binding).ivVideo.setVisibility(8);
                return;
            }
            case 2: {
                List faqs = (List) value;
                int type = HomeFragment.defaultType;
                fragment.getClass();
                // A null or empty FAQ list leaves the previous entries in place.
                if (faqs != null && !faqs.isEmpty()) {
                    // subList gives a view over faqs capped at six items: a list of 10 shows 6, a
                    // list of 3 shows all 3.
                    List sublist = faqs.subList(0, Math.min(faqs.size(), 6));
                    fragment.faqAdapter.setList(sublist);
                    break;
                }
                break;
            }
            default: {
                List products = (List) value;
                int type = HomeFragment.defaultType;
                fragment.getClass();
                // Unlike FAQs, an empty product list is passed on, which clears the grid; only
                // null is ignored.
                if (products != null) {
                    List sublist2 = products.subList(0, Math.min(products.size(), 4));
                    fragment.productAdapter.setList(sublist2);
                }
                break;
            }
        }
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        BannerData bannerData = (BannerData) data;
        int type = HomeFragment.defaultType;
        Context context = this.owner.requireContext();
        String url = bannerData.getUrl();
        // Blank URLs are ignored. Otherwise a VIEW intent goes to whatever handles the URL, and
        // ActivityNotFoundException is caught so a missing handler does not crash the click.
        if (!AnalyticsManager.isBlank(url)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                com.bumptech.glide.e_2.y("AppUtil", "jumpWebBrowser Exception");
            }
        }
    }
}
