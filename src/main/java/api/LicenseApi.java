/*
 * Declares form-encoded POSTs to a single license-check path. Both methods call the same URL and
 * differ only in which form fields they send.
 */
package api;

import com.selviro.ai.data.response.CommonResponse;

import app.adapters.ApiCall;

import endpoints.Field;
import endpoints.FormUrlEncoded;
import endpoints.Post;

public interface LicenseApi
{
    @Post("/web.php/tranplug/checkLicense")
    @FormUrlEncoded
    ApiCall<CommonResponse<String>> checkLicense(@Field("license") String license,
                                                 @Field("bid") String bid,
                                                 @Field("pid") String pid,
                                                 @Field("mac") String mac);

    /**
     * Sends only the mac field, so no license, bid or pid value goes with this request.
     */
    @Post("/web.php/tranplug/checkLicense")
    @FormUrlEncoded
    ApiCall<CommonResponse<String>> checkLicenseByMac(@Field("mac") String macStr);
}
