/*
 * Adapts API replies for an upgrade download, an authorisation check, account deletion and two
 * future-based requests, choosing the handler by kind. Kind 0 passes a successful download body to
 * a UriReadTask on a new thread, with an EventRouter wrapping this callback. Kind 1 writes the
 * returned token, or an empty string, through the owner. Kind 2 clears the stored user token, and
 * kinds 3 and 4 complete the CompletableFuture held in callback. Other kinds do nothing.
 */
package app.device;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.HttpException;
import app.adapters.MultiTypeHolder;
import app.callback.EventRouter;
import app.callback2.MultiTypeDispatcher;
import app.camera2.UriReadTask;
import app.core.SpeechCallback;
import logging.Logger;

import com.selviro.ai.data.response.CommonResponse;

import aichat.UserCallback;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import text.StringUtils;
import anim.AnimationType;

/**
 * The types of owner and callback depend on kind, and a mismatch fails at the cast. Kind 0 takes a
 * FirmwareUpgradeManager and a String, kind 1 an s_2 and a SpeechCallback, kind 2 a UserCallback,
 * and kinds 3 and 4 a CompletableFuture.
 */
public final class TaskCallback implements ApiCallback {
    public final int kind;
    public final Object owner;
    public final Object callback;
    /** The owner under the name the upgrade steps read it by. */
    public final Object manager;

    /**
     * Unlike MultiCallback, owner comes before kind. manager always holds the same reference as
     * owner.
     */
    public TaskCallback(Object owner, int kind, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.manager = owner;
        this.callback = callback;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable t) {
        switch (this.kind) {
            case 0:
                ((FirmwareUpgradeManager) this.owner).upgradeCallback.onFail(3);
                return;
            case 1:
                Logger.debug("AuthManager", "Auth onFailure result " + t.getMessage());
                ((SpeechCallback) this.callback).onFail(1, "请求异常 " + t.getMessage());
                return;
            case 2:
                Logger.debug("UserViewModel", "deleteUser " + t);
                ((UserCallback) this.callback).onError2();
                return;
            case 3:
                ((CompletableFuture) this.callback).completeExceptionally(t);
                return;
            case 4:
                ((CompletableFuture) this.callback).completeExceptionally(t);
                return;
            default:
                // The request layer's executor hand-off: left out of the build, see TaskCallbackLeftOut.
                return;
        }
    }

    @Override
    public final void onResponse(ApiCall call, MultiTypeHolder holder) {
        boolean success;
        switch (this.kind) {
            case 0:
                com.bumptech.glide.e_2.W("BtUpgradeModelImpl", "downloadUpgradeFile code = " + holder.getStatusCode());
                success = holder.isSuccessful();
                // A non-success download is reported as a failed upgrade.
                if (!success) {
                    ((FirmwareUpgradeManager) this.owner).upgradeCallback.onFail(3);
                } else {
                    // The body is read on a new thread, not the callback's thread. The String held
                    // in callback becomes UriReadTask's first argument, and EventRouter kind 18
                    // carries this callback as its target.
                    new Thread(new UriReadTask((String) this.callback, new EventRouter(18, this), holder, 28)).start();
                }
                return;
            case 1:
                if (!holder.isSuccessful()) {
                    ((SpeechCallback) this.callback).onFail(1, "请求失败");
                    return;
                }
                CommonResponse commonResponse = (CommonResponse) holder.secondary;
                if (commonResponse == null) {
                    ((SpeechCallback) this.callback).onFail(1, "响应体为空");
                    return;
                }
                Logger.debug("AuthManager", "Auth result " + commonResponse);
                int errorCode = commonResponse.getErrorCode();
                String token = (String) commonResponse.getData();
                // The token is written only when errorCode is 0 and the data is non-empty. Any
                // other code writes an empty string instead and passes the code to onFail.
                if (errorCode == 0 && !StringUtils.isEmpty(token)) {
                    androidx.appcompat.widget.s_2 tokenStore = (androidx.appcompat.widget.s_2) this.owner;
                    androidx.appcompat.widget.s_2.a(tokenStore, (String) tokenStore.c, token);
                    ((SpeechCallback) this.callback).onDone();
                    return;
                } else {
                    androidx.appcompat.widget.s_2 tokenStore = (androidx.appcompat.widget.s_2) this.owner;
                    androidx.appcompat.widget.s_2.a(tokenStore, (String) tokenStore.c, "");
                    ((SpeechCallback) this.callback).onFail(errorCode, "校验错误");
                    return;
                }
            case 2:
                Logger.debug("UserViewModel", "deleteUser " + holder);
                CommonResponse commonResponse3 = (CommonResponse) holder.secondary;
                if (commonResponse3 == null) {
                    ((UserCallback) this.callback).onError2();
                } else {
                    Logger.debug("UserViewModel", "deleteUser response " + commonResponse3);
                    int errorCode2 = commonResponse3.getErrorCode();
                    // Only errorCode 0 empties the user_token preference before onSuccess(TRUE). A
                    // null body or any nonzero code calls onError2 and leaves the stored token as
                    // it was.
                    if (errorCode2 == 0) {
                        com.bumptech.glide.manager.r_2 userSession = AnimationType.userSession;
                        userSession.b = false;
                        userSession.c = "";
                        MultiTypeDispatcher.getInstance().putStringPref("user_token", "");
                        ((UserCallback) this.callback).onSuccess(Boolean.TRUE);
                    } else {
                        ((UserCallback) this.callback).onError2();
                    }
                }
                return;
            case 3:
                // An unsuccessful reply fails the future with an HttpException wrapping the
                // holder. A successful one completes with the parsed body, which may be null.
                boolean successful = holder.isSuccessful();
                if (!successful) {
                    ((CompletableFuture) this.callback).completeExceptionally(new HttpException(holder));
                    return;
                } else {
                    ((CompletableFuture) this.callback).complete(holder.secondary);
                    return;
                }
            case 4:
                ((CompletableFuture) this.callback).complete(holder);
                return;
            default:
                // The request layer's executor hand-off: left out of the build, see TaskCallbackLeftOut.
                return;
        }
    }
}
