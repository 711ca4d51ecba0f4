/*
 * Dispatches the outcome of an API call to a handler picked by the kind fixed at construction,
 * with target holding the object that handler casts and updates. onFailure runs when no reply
 * arrived and onResponse when one did; both switch on the same kind, so one instance reaches the
 * matching branch of each. Kinds 0 and 1 fill an OtaInfo from a product-info reply and pass it to
 * an upgrade callback. Kinds 2 to 4 and 8 to 10 drive verification-code and login screens, and
 * kinds 5, 7 and 11 post lists to LiveData. Kind 6, and any unlisted kind in onResponse, only
 * report the reply.
 */
package app.device;

import androidx.lifecycle.c0_2;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import aichat.SimulInterpStateViewModel;
import databinding.EditEmailBinding;
import app.ui.binding.EditPhoneBinding;
import app.ui.binding.MultiActionHandler;
import databinding.ActivityBindPhoneBinding;
import databinding.ActivityEditEmailBinding;
import databinding.ActivityEditPhoneBinding;
import app.support.DefaultSettingsPresenter;
import json.JsonUtils;
import logging.Logger;
import app.user.StatusViewModel;
import app.user.WhiteNoiseViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.belnovel.audio.R;
import com.belnovel.audio.data.OtaInfo;
import com.belnovel.audio.data.response.CommonResponse;
import com.belnovel.audio.data.response.FeedbackData;
import com.belnovel.audio.data.response.FeedbackListResponse;
import com.belnovel.audio.data.response.FirmwareFile;
import com.belnovel.audio.data.response.LoginResponse;
import com.belnovel.audio.data.response.MusicData;
import com.belnovel.audio.data.response.MusicListData;
import com.belnovel.audio.data.response.MusicListResponse;
import com.belnovel.audio.data.response.ProductInfo;
import com.belnovel.audio.data.response.ProductInfoResponse;
import com.belnovel.audio.data.response.ResponseCode;
import com.belnovel.audio.ui.HomeActivity;
import com.belnovel.audio.ui.account.EditEmailActivity;
import com.belnovel.audio.ui.account.EditPhoneActivity;
import com.belnovel.audio.ui.account.LoginActivity;
import com.selviro.ai.data.AuthDeviceInfoListItem;
import com.selviro.ai.data.response.AuthDeviceInfo;
import com.selviro.ai.ui.BindPhoneActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import navigation.NavigationUtils;

/**
 * One instance serves one request. The kind picks the branch, and target must be of the type that
 * branch casts to, or the cast throws ClassCastException when the reply or failure arrives.
 */
public final class MultiCallback implements ApiCallback {
    /**
     * Values 0 to 11 have their own branches. Any other value does nothing in onFailure and is
     * treated as a logout reply in onResponse.
     */
    public final int kind;
    /**
     * Kind 0 expects a FirmwareUpgradeManager and kind 1 a DefaultSettingsPresenter. Kinds 2 to 4
     * expect the account activities, kind 5 a StatusViewModel, kind 7 a WhiteNoiseViewModel, kinds
     * 8 to 10 the bind or edit activities, and kind 11 a SimulInterpStateViewModel. Kind 6 and the
     * onResponse default never read it.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the screen kinds tell the user. They show the get-code or login failure message, so the
     * user sees the same text as for a rejected reply. Kinds 0, 1 and 11 only report t, and kinds
     * 5, 6, 7 and any others return at once.
     */
    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        switch (this.kind) {
            case 0:
                // No OtaInfo field is written and rcspCallback is not called on this path, so
                // upgrade listeners hear nothing of a failed product-info request.
                com.bumptech.glide.e_2.W("BtUpgradeModelImpl", "getProductInfo error = " + t);
                return;
            case 1:
                com.bumptech.glide.e_2.W("BtUpgradeModelJLImpl", "getProductInfo error = " + t);
                return;
            case 2:
                EditEmailActivity companion$tipDialog = (EditEmailActivity) this.target;
                String errorMessage = companion$tipDialog.getString(R.string.get_vcode_failed);
                ((EditEmailActivity) companion$tipDialog).showTipDialog(false, errorMessage, null);
                return;
            case 3:
                EditPhoneActivity dialog = (EditPhoneActivity) this.target;
                String errMessage = dialog.getString(R.string.get_vcode_failed);
                int initialValue = EditPhoneActivity.INITIAL_VALUE;
                ((EditPhoneActivity) dialog).showResultDialog(false, errMessage, null);
                return;
            case 4:
                LoginActivity loginActivity = (LoginActivity) this.target;
                String loginError = loginActivity.getString(R.string.login_fail);
                // The error dialog comes before the destroyed check, so it is shown even when the
                // activity is already destroyed. Only captchaHelper.i depends on the activity
                // still being alive.
                loginActivity.showErrorDialog(loginError, false);
                if (loginActivity.isDestroyed()) {
                    return;
                }
                loginActivity.captchaHelper.i(false, false);
                return;
            case 8:
                BindPhoneActivity dialog8 = (BindPhoneActivity) this.target;
                int initialValue8 = BindPhoneActivity.INITIAL_VALUE;
                // Kinds 8 to 10 log t under the activity's own tag. They then show the same
                // get_vcode_failed tip used in onResponse when the server returns no body.
                Logger.debug(dialog8.tag, "sendVerifyCode error " + t);
                String errMessage8 = dialog8.getString(R.string.get_vcode_failed);
                ((BindPhoneActivity) dialog8).showTipDialog(errMessage8, null);
                return;
            case 9:
                com.selviro.ai.ui.EditEmailActivity dialog9 = (com.selviro.ai.ui.EditEmailActivity) this.target;
                Logger.debug(dialog9.tag, "sendVerifyCode error " + t);
                String s2 = dialog9.getString(R.string.get_vcode_failed);
                dialog9.showTipDialog(s2, null);
                return;
            case 10:
                com.selviro.ai.ui.EditPhoneActivity dialog10 = (com.selviro.ai.ui.EditPhoneActivity) this.target;
                Logger.debug(dialog10.tag, "sendVerifyCode error " + t);
                String s3 = dialog10.getString(R.string.get_vcode_failed);
                dialog10.showTipDialog(s3, null);
                return;
            case 11:
                // Nothing is posted to the device-list LiveData, so its observers keep whatever
                // list they last received.
                Logger.error("AuthDeviceListViewModel", "fetchAuthDeviceList error" + t);
                return;
            default:
                return;
        }
    }

    /**
     * holder.isSuccessful() separates HTTP success from failure, and holder.secondary carries the
     * parsed body. Most branches cast that body to their own response type and require it to be
     * non-null with errorCode 0 before using its data.
     */
    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        // The empty string is kind 1's fallback version when the device reports no version name.
        String str = "";
        // The URL stays null unless the product lists exactly one firmware file, so an empty list
        // or a list of several files yields null.
        String firmwareUrl = null;
        switch (this.kind) {
            case 0:
                // Kind 0: an HTTP failure, a null body or a nonzero errorCode leaves otaInfo
                // untouched and calls no callback.
                if (!holder.isSuccessful()) {
                } else {
                    ProductInfoResponse productInfoResponse = (ProductInfoResponse)holder.secondary;
                    if (productInfoResponse == null || productInfoResponse.getErrorCode() != 0) {
                    } else {
                        Object object = this.target;
                        com.bumptech.glide.e_2.W("BtUpgradeModelImpl", "getProductInfo " + productInfoResponse);
                        ProductInfo productInfo = productInfoResponse.getData();
                        List<FirmwareFile> firmwareList = productInfo.getFirmwareList();
                        // A single-file list gives that file's URL. For example, a list of two
                        // files leaves firmwareUrl null.
                        if (firmwareList != null && firmwareList.size() == 1) {
                            firmwareUrl = firmwareList.get(0).getUrl();
                        }
                        ((FirmwareUpgradeManager)object).otaInfo.setFirmwareFileUrl(firmwareUrl);
                        String upgradableVersion = productInfo.getFirmwareVersion();
                        OtaInfo otaInfo = ((FirmwareUpgradeManager)object).otaInfo;
                        otaInfo.setUpgradableVersion(upgradableVersion);
                        otaInfo.setFirmwareUpgradeDesc(productInfo.getFirmwareUpdateDesc());
                        com.jieli.bluetooth.impl.c_2 callback = ((FirmwareUpgradeManager)object).rcspCallback;
                        // rcspCallback may be unset. The filled otaInfo is passed on only when a
                        // callback is present; otherwise the data just stays in the manager.
                        if (callback != null) {
                            callback.a(otaInfo);
                        }
                    }
                }
                return;
            case 1:
                if (!holder.isSuccessful()) {
                } else {
                    // Kind 1 matches kind 0 on the presenter's otaInfo, but it also records the
                    // version currently on the connected device.
                    ProductInfoResponse jlResponse = (ProductInfoResponse)holder.secondary;
                    if (jlResponse == null || jlResponse.getErrorCode() != 0) {
                    } else {
                        Object jlModel = this.target;
                        com.bumptech.glide.e_2.W("BtUpgradeModelJLImpl", "getProductInfo " + jlResponse);
                        ProductInfo jlProductInfo = jlResponse.getData();
                        List<FirmwareFile> jlFirmwareList = jlProductInfo.getFirmwareList();
                        if (jlFirmwareList != null && jlFirmwareList.size() == 1) {
                            firmwareUrl = jlFirmwareList.get(0).getUrl();
                        }
                        OtaInfo currentOtaInfo = ((OtaInfo)((DefaultSettingsPresenter)jlModel).otaInfo);
                        // The current version comes from the device info that the status-manager
                        // singleton holds for the device the controller is using.
                        String versionName = DeviceStatusManager.getInstance().getDeviceInfo(((RCSPController)((DefaultSettingsPresenter)jlModel).controller).getUsingDevice()).getVersionName();
                        com.bumptech.glide.e_2.W("BtUpgradeModelJLImpl", "getFirmwareVersion = " + versionName);
                        if (versionName != null) {
                            // Everything up to and including the first dot is dropped, so "V1.2.3"
                            // gives indexOf 2 and becomes "2.3". With no dot, indexOf returns -1
                            // and substring(0) keeps the whole name.
                            versionName = versionName.substring(versionName.indexOf(".") + 1);
                        } else {
                            versionName = str;
                        }
                        // Current version, URL, upgradable version and description are all written
                        // before the callback fires, so it receives a complete OtaInfo.
                        currentOtaInfo.setVersion(versionName);
                        ((OtaInfo)((DefaultSettingsPresenter)jlModel).otaInfo).setFirmwareFileUrl(firmwareUrl);
                        ((OtaInfo)((DefaultSettingsPresenter)jlModel).otaInfo).setUpgradableVersion(jlProductInfo.getFirmwareVersion());
                        ((OtaInfo)((DefaultSettingsPresenter)jlModel).otaInfo).setFirmwareUpgradeDesc(jlProductInfo.getFirmwareUpdateDesc());
                        OtaInfo updatedOtaInfo = ((OtaInfo)((DefaultSettingsPresenter)jlModel).otaInfo);
                        com.jieli.bluetooth.impl.c_2 upgradeCallback = (com.jieli.bluetooth.impl.c_2)((DefaultSettingsPresenter)jlModel).callback;
                        if (upgradeCallback != null) {
                            upgradeCallback.a(updatedOtaInfo);
                        }
                    }
                }
                return;
            case 2:
                // Kind 2: an HTTP failure or a null body shows get_vcode_failed. A body with a
                // nonzero errorCode shows the text ResponseCode maps to that code.
                if (!holder.isSuccessful()) {
                    EditEmailActivity failedActivity = (EditEmailActivity) this.target;
                    String failMessage = failedActivity.getString(R.string.get_vcode_failed);
                    failedActivity.showTipDialog(false, failMessage, null);
                } else {
                    CommonResponse commonResponse = (CommonResponse)holder.secondary;
                    EditEmailActivity emailActivity = (EditEmailActivity) this.target;
                    com.bumptech.glide.e_2.W(emailActivity.tag, "sendVerifyCode = " + commonResponse);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        EditEmailBinding binding = (EditEmailBinding) emailActivity.binding;
                        // The send button is disabled before the countdown starts, so a second
                        // code cannot be requested from this button while the success tip is
                        // showing.
                        binding.sendCodeButton.setEnabled(false);
                        emailActivity.countDownTimer.start();
                        String message = emailActivity.getString(R.string.get_vcode_success);
                        emailActivity.showTipDialog(true, message, null);
                    } else {
                        String errMessage = commonResponse == null ? emailActivity.getString(R.string.get_vcode_failed) : ResponseCode.getCodeString(emailActivity, commonResponse.getErrorCode());
                        emailActivity.showTipDialog(false, errMessage, null);
                    }
                }
                return;
            case 3:
                // Kind 3 follows kind 2 for the phone screen, but reports through showResultDialog
                // instead of showTipDialog.
                if (!holder.isSuccessful()) {
                    EditPhoneActivity failedActivity = (EditPhoneActivity) this.target;
                    String failMessage = failedActivity.getString(R.string.get_vcode_failed);
                    int failFlag = EditPhoneActivity.INITIAL_VALUE;
                    failedActivity.showResultDialog(false, failMessage, null);
                } else {
                    CommonResponse commonResponse = (CommonResponse)holder.secondary;
                    EditPhoneActivity phoneActivity = (EditPhoneActivity) this.target;
                    int initialValue = EditPhoneActivity.INITIAL_VALUE;
                    com.bumptech.glide.e_2.W(phoneActivity.tag, "sendVerifyCode = " + commonResponse);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        EditPhoneBinding binding = (EditPhoneBinding) phoneActivity.binding;
                        binding.sendCodeButton.setEnabled(false);
                        phoneActivity.countDownTimer.start();
                        String message = phoneActivity.getString(R.string.get_vcode_success);
                        phoneActivity.showResultDialog(true, message, null);
                    } else {
                        String errMessage = commonResponse == null ? phoneActivity.getString(R.string.get_vcode_failed) : ResponseCode.getCodeString(phoneActivity, commonResponse.getErrorCode());
                        phoneActivity.showResultDialog(false, errMessage, null);
                    }
                }
                return;
            case 4:
                // Kind 4: both an HTTP failure and a rejected login call captchaHelper.i only
                // while the activity is alive, and then show the error dialog.
                if (!holder.isSuccessful()) {
                    LoginActivity failedLogin = (LoginActivity) this.target;
                    if (!failedLogin.isDestroyed()) {
                        failedLogin.captchaHelper.i(false, false);
                    }
                    failedLogin.showErrorDialog(failedLogin.getString(R.string.login_fail), false);
                } else {
                    LoginResponse loginResponse = (LoginResponse)holder.secondary;
                    if (loginResponse == null || loginResponse.getErrorCode() != 0) {
                        LoginActivity rejectedLogin = (LoginActivity) this.target;
                        if (!rejectedLogin.isDestroyed()) {
                            rejectedLogin.captchaHelper.i(false, false);
                        }
                        // A missing body falls back to login_fail, and a nonzero code shows the
                        // ResponseCode text for that code.
                        rejectedLogin.showErrorDialog(loginResponse == null ? rejectedLogin.getString(R.string.login_fail) : ResponseCode.getCodeString(rejectedLogin, loginResponse.getErrorCode()), false);
                    } else {
                        LoginActivity loginActivity = (LoginActivity) this.target;
                        NavigationUtils.navigateTo(loginActivity, HomeActivity.class);
                        // finish() removes the login screen after HomeActivity is opened, so going
                        // back does not return to it.
                        loginActivity.finish();
                    }
                }
                return;
            // Kind 5 posts only a non-empty feedback list. An HTTP failure, a null body, or a null
            // or empty list leaves the LiveData at its previous value.
            case 5:
                if (!holder.isSuccessful()) {
                } else {
                    FeedbackListResponse feedbackListResponse = (FeedbackListResponse)holder.secondary;
                    if (feedbackListResponse == null) {
                    } else {
                        List<FeedbackData> feedbackList = feedbackListResponse.getData();
                        if (feedbackList == null || feedbackList.isEmpty()) {
                        } else {
                            ((StatusViewModel) this.target).liveData.postValue(feedbackList);
                        }
                    }
                }
                return;
            // Kind 6 reports the logout reply and its body, and it does not read target.
            case 6:
                com.bumptech.glide.e_2.W("UserViewModel", "logout = " + holder);
                if (holder.isSuccessful()) {
                    com.bumptech.glide.e_2.W("UserViewModel", "logout = " + (CommonResponse)holder.secondary);
                }
                return;
            // Kind 7 always posts the whole music list to playStateLiveData. It picks a default
            // track only when musicLiveData has no value yet, so a track the user already chose is
            // kept.
            case 7:
                if (!holder.isSuccessful()) {
                } else {
                    MusicListResponse musicListResponse = (MusicListResponse)holder.secondary;
                    if (musicListResponse == null || musicListResponse.getData() == null) {
                    } else {
                        MusicListData musicListData = musicListResponse.getData();
                        WhiteNoiseViewModel wm = (WhiteNoiseViewModel) this.target;
                        wm.playStateLiveData.postValue(musicListData);
                        androidx.lifecycle.MutableLiveData musicLiveData = wm.musicLiveData;
                        if (musicLiveData.getValue() != null) {
                        } else {
                            List<MusicData> list = musicListData.getRecommendList();
                            if (list == null || list.isEmpty()) {
                            } else {
                                MusicData musicData = list.get(0);
                                // The first recommended track is saved as JSON under
                                // current_white_noise and then set. setValue, unlike postValue,
                                // must run on the main thread, so this branch needs the callback
                                // to arrive there.
                                MultiActionHandler.getInstance().putStringPref("current_white_noise", JsonUtils.gson.toJson(musicData));
                                musicLiveData.setValue(musicData);
                            }
                        }
                    }
                }
                return;
            case 8:
                // Kinds 8 to 10 share one pattern, using the CommonResponse and ResponseCode types
                // from the second data package. On errorCode 0 they disable the send button, start
                // verifyCodeTimer, refresh the confirm button colour and show the success tip. Any
                // other outcome shows a failure tip.
                BindPhoneActivity dialog = (BindPhoneActivity) this.target;
                int initialValue8 = BindPhoneActivity.INITIAL_VALUE;
                Logger.debug(dialog.tag, "sendVerifyCode " + holder);
                if (holder.isSuccessful()) {
                    com.selviro.ai.data.response.CommonResponse commonResponse = (com.selviro.ai.data.response.CommonResponse) holder.secondary;
                    String logMsg = "sendVerifyCode = " + commonResponse;
                    Logger.debug(dialog.tag, logMsg);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        ActivityBindPhoneBinding binding = (ActivityBindPhoneBinding) dialog.binding;
                        binding.sendCodeButton.setEnabled(false);
                        dialog.verifyCodeTimer.start();
                        BindPhoneActivity.updateConfirmButtonColor(dialog);
                        String successMsg = dialog.getString(R.string.get_vcode_success);
                        ((BindPhoneActivity) dialog).showTipDialog(successMsg, null);
                    } else {
                        String errMsg = commonResponse == null ? dialog.getString(R.string.get_vcode_failed) : com.selviro.ai.data.response.ResponseCode.getCodeString(dialog, commonResponse.getErrorCode());
                        ((BindPhoneActivity) dialog).showTipDialog(errMsg, null);
                    }
                } else {
                    String failMsg = dialog.getString(R.string.get_vcode_failed);
                    ((BindPhoneActivity) dialog).showTipDialog(failMsg, null);
                }
                return;
            case 9:
                // Kind 9 is the kind 8 pattern applied to the second edit-email screen.
                com.selviro.ai.ui.EditEmailActivity dialog9 = (com.selviro.ai.ui.EditEmailActivity) this.target;
                Logger.debug(dialog9.tag, "sendVerifyCode " + holder);
                if (holder.isSuccessful()) {
                    com.selviro.ai.data.response.CommonResponse commonResponse = (com.selviro.ai.data.response.CommonResponse) holder.secondary;
                    String logMsg = "sendVerifyCode = " + commonResponse;
                    Logger.debug(dialog9.tag, logMsg);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        ActivityEditEmailBinding binding = (ActivityEditEmailBinding) dialog9.binding;
                        binding.sendCodeButton.setEnabled(false);
                        dialog9.verifyCodeTimer.start();
                        com.selviro.ai.ui.EditEmailActivity.updateConfirmButtonColor(dialog9);
                        String successMsg = dialog9.getString(R.string.get_vcode_success);
                        dialog9.showTipDialog(successMsg, null);
                    } else {
                        String errMsg = commonResponse == null ? dialog9.getString(R.string.get_vcode_failed) : com.selviro.ai.data.response.ResponseCode.getCodeString(dialog9, commonResponse.getErrorCode());
                        dialog9.showTipDialog(errMsg, null);
                    }
                } else {
                    String failMsg = dialog9.getString(R.string.get_vcode_failed);
                    dialog9.showTipDialog(failMsg, null);
                }
                return;
            case 10:
                // Kind 10 is the kind 8 pattern applied to the second edit-phone screen.
                com.selviro.ai.ui.EditPhoneActivity dialog10 = (com.selviro.ai.ui.EditPhoneActivity) this.target;
                Logger.debug(dialog10.tag, "sendVerifyCode " + holder);
                if (holder.isSuccessful()) {
                    com.selviro.ai.data.response.CommonResponse commonResponse = (com.selviro.ai.data.response.CommonResponse) holder.secondary;
                    String logMsg = "sendVerifyCode = " + commonResponse;
                    Logger.debug(dialog10.tag, logMsg);
                    if (commonResponse != null && commonResponse.getErrorCode() == 0) {
                        ActivityEditPhoneBinding binding = (ActivityEditPhoneBinding) dialog10.binding;
                        binding.sendCodeButton.setEnabled(false);
                        dialog10.verifyCodeTimer.start();
                        com.selviro.ai.ui.EditPhoneActivity.updateConfirmButtonColor(dialog10);
                        String successMsg = dialog10.getString(R.string.get_vcode_success);
                        dialog10.showTipDialog(successMsg, null);
                    } else {
                        String errMsg = commonResponse == null ? dialog10.getString(R.string.get_vcode_failed) : com.selviro.ai.data.response.ResponseCode.getCodeString(dialog10, commonResponse.getErrorCode());
                        dialog10.showTipDialog(errMsg, null);
                    }
                } else {
                    String failMsg = dialog10.getString(R.string.get_vcode_failed);
                    dialog10.showTipDialog(failMsg, null);
                }
                return;
            // Kind 11 turns each AuthDeviceInfo into a list item and posts the new list. An HTTP
            // failure, or a null body or data, logs an error and posts nothing.
            case 11:
                if (!holder.isSuccessful()) {
                    Logger.error("AuthDeviceListViewModel", "fetchAuthDeviceList error");
                } else {
                    com.selviro.ai.data.response.CommonResponse commonResponse = (com.selviro.ai.data.response.CommonResponse) holder.secondary;
                    if (commonResponse == null || commonResponse.getData() == null) {
                        Logger.error("AuthDeviceListViewModel", "fetchAuthDeviceList error");
                    } else {
                        Logger.debug("AuthDeviceListViewModel", "fetchAuthDeviceList" + commonResponse);
                        List dataList = (List) commonResponse.getData();
                        ArrayList arrayList = new ArrayList();
                        Iterator iter = dataList.iterator();
                        while (iter.hasNext()) {
                            AuthDeviceInfo deviceInfo = (AuthDeviceInfo) iter.next();
                            AuthDeviceInfoListItem item = new AuthDeviceInfoListItem();
                            item.setName(deviceInfo.getDeviceName());
                            item.setMac(deviceInfo.getMac());
                            item.setBid(deviceInfo.getBid());
                            item.setPid(deviceInfo.getPid());
                            // A time type of "1" marks a permanent entry. Permanent items are
                            // always active and get an empty validity string.
                            item.setPermanent("1".equals(deviceInfo.getTimeType()));
                            // Otherwise endTime is read as seconds since the epoch and compared
                            // with the current time in seconds; for example, 1700000000 stays
                            // active while currentTimeMillis()/1000 is below it. A null or
                            // non-numeric endTime makes parseLong throw, and no list is posted.
                            item.setActivation("1".equals(deviceInfo.getTimeType()) || Long.parseLong(deviceInfo.getEndTime()) > System.currentTimeMillis() / 1000L);
                            // Seconds are scaled to milliseconds before formatting, so 1700000000
                            // becomes 1700000000000 and is shown in yyyy-MM-dd form.
                            String validityStr = "1".equals(deviceInfo.getTimeType()) ? "" : NavigationUtils.formatDate(Long.parseLong(deviceInfo.getEndTime()) * 1000L, "yyyy-MM-dd");
                            item.setValidity(validityStr);
                            arrayList.add(item);
                        }
                        SimulInterpStateViewModel simulInterpStateViewModel = (SimulInterpStateViewModel) this.target;
                        // A fresh c0_2 is assigned when the field is still null, so the post below
                        // never dereferences null.
                        if (simulInterpStateViewModel.stateLiveData == null) {
                            simulInterpStateViewModel.stateLiveData = new c0_2();
                        }
                        simulInterpStateViewModel.stateLiveData.postValue(arrayList);
                    }
                }
                return;
            // Any kind outside 0 to 11 treats the reply as a logout result and only logs it and
            // its body through Logger.
            default:
                Logger.debug("UserViewModel", "logout = " + holder);
                if (holder.isSuccessful()) {
                    Logger.debug("UserViewModel", "logout = " + (com.selviro.ai.data.response.CommonResponse) holder.secondary);
                }
                return;
        }
    }
}
