/*
 * Handles the result of an API call in one of two modes set by the constructor. Kind 0 is built
 * with a settings presenter: it treats the response as a download and passes it to a UriReadTask
 * on a new thread. Kind 1 is built with a widget and a SpeechCallback: it reads a CommonResponse
 * body and reports success or failure to that callback. Each constructor sets kind together with
 * the matching owner and callback, and each method casts those Object fields according to kind.
 */
package app.device;

import app.support.DefaultSettingsPresenter;
import app.callback.EventRouter;
import app.core.SpeechCallback;
import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import log.Logger;
import strings.StringUtils;
import app.camera2.UriReadTask;

import com.selviro.ai.data.response.CommonResponse;

public final class AuthCallback implements ApiCallback {

    public final Object owner; // DefaultSettingsPresenter for kind 0, androidx.appcompat.widget.s_2 for kind 1

    /**
     * Holds an EventRouter for kind 0 and a SpeechCallback for kind 1. Only the kind 1 paths read
     * it.
     */
    public final Object callback;
    /**
     * For kind 0, this is handed to UriReadTask. For kind 1, it is the fallback value used when
     * the server's data is empty.
     */
    public final String text;
    /**
     * Set to 0 or 1 by whichever constructor ran. It picks the branch in both onFailure and
     * onResponse.
     */
    public final int kind;

    public AuthCallback(androidx.appcompat.widget.s_2 widget, SpeechCallback speechCallback, String text) {
        kind = 1;
        this.owner = widget;
        this.callback = speechCallback;
        this.text = text;
    }

    public AuthCallback(DefaultSettingsPresenter binding, String text, EventRouter router) {
        kind = 0;
        this.owner = binding;
        this.text = text;
        this.callback = router;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // Kind 0 reports code 3 to the presenter and ignores the throwable. Kind 1 logs the
        // throwable and passes code 1 with its message appended.
        switch (kind) {
            case 0:
                ((DefaultSettingsPresenter) owner).onFail(3);
                break;
            default:
                Logger.log("AuthManager", "Auth onFailure result " + t.getMessage());
                ((SpeechCallback) callback).onFail(1, "绑定请求异常 " + t.getMessage());
                break;
        }
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder response) {
        switch (kind) {
            case 0:
                com.bumptech.glide.e_2.W("BtUpgradeModelJLImpl",
                        "downloadUpgradeFile code = " + response.getStatusCode());
                // Only a successful response goes further. Other status codes are logged above and
                // reported to the presenter as a failure.
                if (response.isSuccessful()) {
                    DefaultSettingsPresenter listener = (DefaultSettingsPresenter) owner;

                    // The response is read on a freshly started thread, not on the thread that
                    // delivered this callback. The task gets the text, the presenter, the whole
                    // response and the constant 28.
                    UriReadTask task = new UriReadTask(text, listener, response, 28);

                    Thread thread = new Thread(task);
                    thread.start();
                } else {
                    ((DefaultSettingsPresenter) owner).onFail(3);
                }
                break;
            default:
                // Kind 1 can fail in three ways before success: a non-successful status, a null
                // body, or a nonzero error code. Each is reported through onFail. Only the
                // error-code case passes the server's own code instead of 1.
                if (!response.isSuccessful()) {
                    ((SpeechCallback) callback).onFail(1, "绑定请求失败");
                } else {
                    CommonResponse commonResponse = (CommonResponse) response.body;
                    if (commonResponse == null) {
                        ((SpeechCallback) callback).onFail(1, "绑定请求响应体为空");
                    } else {
                        Logger.log("AuthManager", "Auth result " + commonResponse);
                        int errorCode = commonResponse.getErrorCode();
                        String data = (String) commonResponse.getData();
                        // On error code 0, onDone is called first. The widget is then updated with
                        // the returned data, or with the constructor's text when
                        // StringUtils.isEmpty reports the data as empty.
                        if (errorCode == 0) {
                            ((SpeechCallback) callback).onDone();
                            if (!StringUtils.isEmpty(data)) {
                                androidx.appcompat.widget.s_2 widget = (androidx.appcompat.widget.s_2) owner;
                                androidx.appcompat.widget.s_2.a(widget, (String) widget.c, data);
                            } else {
                                androidx.appcompat.widget.s_2 widget = (androidx.appcompat.widget.s_2) owner;
                                androidx.appcompat.widget.s_2.a(widget, (String) widget.c, text);
                            }
                        } else {
                            ((SpeechCallback) callback).onFail(errorCode, "绑定错误");
                        }
                    }
                }
                break;
        }
    }

}
