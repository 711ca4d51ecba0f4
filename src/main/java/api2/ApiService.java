package api2;

import com.belnovel.audio.data.response.BannerListResponse;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.FeedbackListResponse;
import com.belnovel.audio.data.response.LoginResponse;
import com.belnovel.audio.data.response.MusicListResponse;
import com.belnovel.audio.data.response.ProductInfoListResponse;
import com.belnovel.audio.data.response.ProductInfoResponse;
import com.belnovel.audio.data.response.QuestionListResponse;
import com.belnovel.audio.data.response.UploadFileResponse;
import com.belnovel.audio.data.response.UserInfoResponse;
import com.belnovel.audio.data.response.VideoListResponse;

import app.adapters.ApiCall;

import endpoints.Field;
import endpoints.FormUrlEncoded;
import endpoints.Multipart;
import endpoints.Part;
import endpoints.Post;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * The earphone app's server API: account, profile, feedback, the home page's content, white
 * noise and firmware. Every answer but a file download is a JSON envelope with errorCode 0 for
 * success.
 */
public interface ApiService {

    @Post("/index.php/home/account/sendVerify")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> sendVerifyCode(@Field("areaCode") String areaCode,
                                                   @Field("userName") String userName,
                                                   @Field("vcodeType") String type,
                                                   @Field("lang") String lang);

    @Post("/index.php/home/account/login")
    @FormUrlEncoded
    ApiCall<LoginResponse> loginWithCode(@Field("loginType") String loginType,
                                         @Field("userName") String userName,
                                         @Field("vcode") String vcode);

    @Post("/index.php/home/user/logout")
    ApiCall<CommonResponse<Object>> logout();

    @Post("/index.php/home/user/logoff")
    ApiCall<CommonResponse<Object>> deleteAccount();

    @Post("/index.php/home/user/getOtherinfo")
    @FormUrlEncoded
    ApiCall<UserInfoResponse> getUserInfo(@Field("uid") String uid);

    @Multipart
    @Post("/index.php/home/system/picUpload")
    ApiCall<UploadFileResponse> uploadPicture(@Part MultipartBody.Part file);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> updateAvatar(@Field("iconUrl") String iconUrl);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> updateNickname(@Field("nickName") String nickName);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> updateGender(@Field("gender") String gender);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> updateAddress(@Field("address") String address);

    /** Sets the birthday. */
    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> createCall(@Field("birthday") String birthday);

    @Post("/index.php/home/user/editAccount")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> changeAccount(@Field("areaCode") String areaCode,
                                                  @Field("userName") String userName,
                                                  @Field("vcode") String vcode);

    @Post("/index.php/home/feedback/submit")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> submitFeedback(@Field("images") String images,
                                                   @Field("type") String type,
                                                   @Field("pid") String pid,
                                                   @Field("content") String content,
                                                   @Field("contact") String contact);

    @Post("/index.php/home/feedback/getList")
    ApiCall<FeedbackListResponse> getFeedbackList();

    @Post("/index.php/home/content/getBannerList")
    ApiCall<BannerListResponse> getBanners();

    @Post("/index.php/home/content/getVideoList")
    @FormUrlEncoded
    ApiCall<VideoListResponse> getVideoList(@Field("page") String page, @Field("pageSize") String pageSize);

    @Post("/index.php/home/content/getProductList")
    ApiCall<ProductInfoListResponse> getProductList();

    @Post("/index.php/home/content/getQuestionList")
    @FormUrlEncoded
    ApiCall<QuestionListResponse> getQuestionList(@Field("page") String page, @Field("pageSize") String pageSize);

    @Post("/index.php/home/content/getQuestionList")
    @FormUrlEncoded
    ApiCall<QuestionListResponse> getFaqList(@Field("page") String page, @Field("pageSize") String pageSize);

    @Post("/index.php/home/content/getWhiteNoiseList")
    ApiCall<MusicListResponse> getWhiteNoiseList();

    @Post("/index.php/home/product/getProductInfo")
    @FormUrlEncoded
    ApiCall<ProductInfoResponse> queryFirmware(@Field("pid") String pid);

    /** Downloads the file at the URL as it is; the response's body is the file. */
    default ApiCall<ResponseBody> downloadFile(String url) {
        return new DownloadCall(url);
    }
}
