/*
 * Delivers banner and product list responses into ContentViewModel, with one instance per list
 * chosen by type. A response is posted only when it reports success and carries a non-null body.
 * Failures are ignored, so the live data keeps its last value.
 */
package app.user;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;

import com.belnovel.audio.data.response.BannerListResponse;
import com.belnovel.audio.data.response.ProductInfoListResponse;

import java.util.List;

public final class ContentListCallback implements ApiCallback {
    public final int type;
    public final ContentViewModel viewModel;

    public ContentListCallback(ContentViewModel viewModel, int type) {
        super();
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder response) {
        // Type 0 handles banners. Every other type, not just 1, is read as a product list, so a
        // banner response handed to another type would throw ClassCastException at the cast.
        switch (this.type) {
            case 0:
                if (response.isSuccessful()) {
                    BannerListResponse data = (BannerListResponse) response.secondary;
                    if (data != null) {
                        List bannerList = data.getData();
                        com.bumptech.glide.e_2.W("ContentViewModel", "getBannerList = " + bannerList);
                        // postValue lets this callback run on any thread; observers receive the
                        // value later on the main thread.
                        this.viewModel.bannerLiveData.postValue(bannerList);
                    }
                }
                return;
            default:
                if (response.isSuccessful()) {
                    ProductInfoListResponse data = (ProductInfoListResponse) response.secondary;
                    if (data != null) {
                        List productList = data.getData();
                        com.bumptech.glide.e_2.W("ContentViewModel", "getProductList = " + productList);
                        this.viewModel.productLiveData.postValue(productList);
                    }
                }
                return;
        }
    }
}
