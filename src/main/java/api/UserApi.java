package api;

import com.google.gson.p_2;
import com.selviro.ai.data.response.AuthDeviceInfo;
import com.selviro.ai.data.response.ChargeListResponse;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.LoginResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.PayDataInfo;
import com.selviro.ai.data.response.SetInfo;
import com.selviro.ai.data.response.UploadFileResponse;
import com.selviro.ai.data.response.UserInfoResponse;

import app.adapters.ApiCall;

import endpoints.Field;
import endpoints.FormUrlEncoded;
import endpoints.Multipart;
import endpoints.Part;
import endpoints.Post;

import http.MultipartPart;

import java.util.List;

public interface UserApi
{

    @Post("/index.php/home/account/login")
    @FormUrlEncoded
    ApiCall<LoginResponse> login(@Field("loginType") String loginType,
                                 @Field("areaCode") String areaCode,
                                 @Field("userName") String userName,
                                 @Field("password") String password);

    @Post("/index.php/home/account/thirdLogin")
    @FormUrlEncoded
    ApiCall<LoginResponse> thirdPartyLogin(@Field("openId") String openId,
                                 @Field("fromType") String fromType,
                                 @Field("nickName") String nickName,
                                 @Field("iconUrl") String iconUrl);

    @Post("/index.php/home/account/sendVerify")
    @FormUrlEncoded
    ApiCall<CommonResponse<p_2>> sendVerifyCode(@Field("areaCode") String areaCode,
                                                @Field("userName") String userName,
                                                @Field("vcodeType") String type,
                                                @Field("lang") String lang);

    @Post("/index.php/home/account/register")
    @FormUrlEncoded
    ApiCall<CommonResponse<p_2>> register(@Field("areaCode") String areaCode,
                                          @Field("userName") String userName,
                                          @Field("vcode") String vcode,
                                          @Field("password") String password);

    @Post("/index.php/home/account/forgetPwd")
    @FormUrlEncoded
    ApiCall<CommonResponse<p_2>> resetPassword(@Field("areaCode") String areaCode,
                                          @Field("userName") String userName,
                                          @Field("vcode") String vcode,
                                          @Field("password") String password,
                                          @Field("surePassword") String confirmPassword);

    @Post("/index.php/home/user/logout")
    ApiCall<CommonResponse<p_2>> logout();

    @Post("/index.php/home/user/getOtherinfo")
    @FormUrlEncoded
    ApiCall<UserInfoResponse> getUserInfo(@Field("uid") String uid);

    @Multipart
    @Post("/index.php/home/system/picUpload")
    ApiCall<UploadFileResponse> uploadPicture(@Part MultipartPart file);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<p_2>> updateNickName(@Field("nickName") String nickName);

    @Post("/index.php/home/user/editUserinfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<p_2>> updateIcon(@Field("iconUrl") String iconUrlpath);

    @Post("/index.php/home/user/editAccount")
    @FormUrlEncoded
    ApiCall<CommonResponse<p_2>> changeAccount(@Field("areaCode") String areaCode,
                                               @Field("userName") String userName,
                                               @Field("vcode") String vcode);


    @Post("/index.php/home/user/editAccount")
    @FormUrlEncoded
    ApiCall<CommonResponse<p_2>> changeAccountVerified(@Field("areaCode") String areaCode,
                                               @Field("userName") String userName,
                                               @Field("vcode") String vcode);

    @Post("/index.php/home/order/getChargeList")
    @FormUrlEncoded
    ApiCall<ChargeListResponse> getChargeList(@Field("bid") String bid,
                                              @Field("pid") String pid);

    @Post("/index.php/home/order/getChargePayData")
    @FormUrlEncoded
    ApiCall<CommonResponse<PayDataInfo>> getChargePayData(@Field("chargeId") String chargeId,
                                                          @Field("payType") String payType,
                                                          @Field("bid") String bid,
                                                          @Field("pid") String pid,
                                                          @Field("mac") String mac,
                                                          @Field("deviceName") String deviceName,
                                                          @Field("osType") String osType);

    @Post("/index.php/home/user/logoff")
    ApiCall<CommonResponse<p_2>> logOff();


    @Post("/index.php/home/system/getDeviceList")
    ApiCall<CommonResponse<List<AuthDeviceInfo>>> getDeviceList();

    @Post("/index.php/home/order/getOrderInfo")
    @FormUrlEncoded
    ApiCall<CommonResponse<OrderInfo>> getOrderInfo(@Field("orderId") String orderId);

    @Post("/index.php/home/system/getSetInfo")
    ApiCall<CommonResponse<SetInfo>> getSetInfo();
}
