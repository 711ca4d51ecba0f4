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
import endpoints.Get;
import endpoints.FormUrlEncoded;
import endpoints.Multipart;
import endpoints.Part;
import endpoints.Post;
import endpoints.Url;

import http.MultipartPart;

import okhttp3.ResponseBody;

/**
 * The earphone app's HTTP API: accounts and profile, feedback, the home content, white noise and
 * firmware. Requests that act on the signed-in user carry its token (header added by
 * {@link HeaderInterceptor} kind 0).
 */
public interface ApiService
{

    // ==================== Accounts ====================

    /** Password login; loginType "EMAIL" or "PHONE". */
    @Post("/index.php/home/account/login")
    @FormUrlEncoded
    ApiCall<LoginResponse> login(@Field("loginType") String loginType,
                                 @Field("areaCode") String areaCode,
                                 @Field("userName") String userName,
                                 @Field("password") String password);

    /** Login with a verification code sent to the account (type 3 of sendVerifyCode). */
    @Post("/index.php/home/account/codeLogin")
    @FormUrlEncoded
    ApiCall<LoginResponse> loginWithCode(@Field("loginType") String loginType,
                                         @Field("userName") String userName,
                                         @Field("vcode") String vcode);

    /** Sends a verification code; vcodeType 1 register, 2 password reset, 3 account change or code login. */
    @Post("/index.php/home/account/sendVerify")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> sendVerifyCode(@Field("areaCode") String areaCode,
                                                   @Field("userName") String userName,
                                                   @Field("vcodeType") String vcodeType,
                                                   @Field("lang") String lang);

    @Post("/index.php/home/account/register")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> register(@Field("areaCode") String areaCode,
                                             @Field("userName") String userName,
                                             @Field("vcode") String vcode,
                                             @Field("password") String password);

    @Post("/index.php/home/account/forgetPwd")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> resetPassword(@Field("areaCode") String areaCode,
                                                  @Field("userName") String userName,
                                                  @Field("vcode") String vcode,
                                                  @Field("password") String password,
                                                  @Field("surePassword") String confirmPassword);

    /** Changes the signed-in user's password. */
    @Post("/index.php/home/user/editPwd")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> editPassword(@Field("oldPassword") String oldPassword,
                                                 @Field("password") String password);

    @Post("/index.php/home/user/logout")
    ApiCall<CommonResponse<Object>> logout();

    /** Deletes the signed-in user's account. */
    @Post("/index.php/home/user/logoff")
    ApiCall<CommonResponse<Object>> call();

    /** Changes the signed-in user's account (phone or email) with a code sent to the new one. */
    @Post("/index.php/home/user/editAccount")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> changeAccount(@Field("areaCode") String areaCode,
                                                  @Field("userName") String userName,
                                                  @Field("vcode") String vcode);

    // ==================== Profile ====================

    @Post("/index.php/home/user/getOtherinfo")
    @FormUrlEncoded
    ApiCall<UserInfoResponse> getUserInfo(@Field("uid") String uid);

    @Multipart
    @Post("/index.php/home/system/picUpload")
    ApiCall<UploadFileResponse> uploadPicture(@Part MultipartPart file);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> updateAvatar(@Field("iconUrl") String iconUrl);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> updateNickname(@Field("nickName") String nickName);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> updateGender(@Field("sex") String sex);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> updateAddress(@Field("location") String location);

    /** Edits the user's birthday, "yyyy.M.d". */
    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> createCall(@Field("birth") String birth);

    // ==================== Feedback ====================

    /**
     * Sends a feedback: the uploaded image paths (separated by ";"), its type (0 suggestion, 1
     * enquiry, 2 complaint), the product id, the text and a contact.
     */
    @Post("/index.php/home/user/addFeedback")
    @FormUrlEncoded
    ApiCall<CommonResponse<Object>> submitFeedback(@Field("images") String images,
                                                   @Field("type") String type,
                                                   @Field("pid") String pid,
                                                   @Field("content") String content,
                                                   @Field("contact") String contact);

    @Post("/index.php/home/user/getFeedbackList")
    ApiCall<FeedbackListResponse> getFeedbackList();

    // ==================== Content ====================

    @Post("/index.php/home/system/getBannerList")
    ApiCall<BannerListResponse> getBanners();

    @Post("/index.php/home/system/getVideoList")
    @FormUrlEncoded
    ApiCall<VideoListResponse> getVideoList(@Field("page") String page,
                                            @Field("pageSize") String pageSize);

    @Post("/index.php/home/system/getProductList")
    ApiCall<ProductInfoListResponse> getProductList();

    @Post("/index.php/home/system/getQuestionList")
    @FormUrlEncoded
    ApiCall<QuestionListResponse> getQuestionList(@Field("page") String page,
                                                  @Field("pageSize") String pageSize);

    /** The FAQ page's list: the same questions as {@link #getQuestionList}. */
    @Post("/index.php/home/system/getQuestionList")
    @FormUrlEncoded
    ApiCall<QuestionListResponse> getFaqList(@Field("page") String page,
                                             @Field("pageSize") String pageSize);

    @Post("/index.php/home/system/getMusicList")
    ApiCall<MusicListResponse> getWhiteNoiseList();

    // ==================== Firmware ====================

    /** The product with its current firmware. */
    @Post("/index.php/home/system/getProductInfo")
    @FormUrlEncoded
    ApiCall<ProductInfoResponse> queryFirmware(@Field("pid") String pid);

    /** The content of a firmware file the server listed, by its URL. */
    @Get
    ApiCall<ResponseBody> downloadFile(@Url String url);
}
