/*
 * Turns the pay data and order info replies into a call on a PayResultListener: onResult with the
 * unwrapped data object, or onError2. A reply counts only when isSuccessful holds and its
 * CommonResponse body has non-null data; the pay branch also requires non-null pay data inside it.
 * Each path that does not reach onResult calls onError2 once, and transport failures log and call
 * onError2 too.
 */
package aichat;

import app.adapters.ApiCall;
import app.adapters.ApiCallback;
import app.adapters.MultiTypeHolder;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.PayDataInfo;
import logging.Logger;

// Handles the pay data response (kind 0) and the order info response (other kinds).
public final class PayCallback implements ApiCallback {
    public final int kind; // 0=pay, 1=order
    public final PayResultListener callback;

    public PayCallback(PayResultListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiCall call, MultiTypeHolder response) {
        switch (kind) {
            case 0:
                // A failed reply returns before the body is read, and unlike the other error paths
                // it logs nothing.
                if (!response.isSuccessful()) { callback.onError2(); return; }
                CommonResponse resp = (CommonResponse) response.body;
                if (resp != null && resp.getData() != null) {
                    // The data is cast to PayDataInfo, so a kind 0 instance must only handle the
                    // pay data request.
                    PayDataInfo payData = (PayDataInfo) resp.getData();
                    Logger.debug("AuthPayViewModel", "payDataInfo" + payData);
                    // A PayDataInfo whose inner pay data is null counts as an error, so onResult
                    // never receives one without it.
                    if (payData.getPayData() == null) { Logger.error("AuthPayViewModel", "getPayData error"); callback.onError2(); return; }
                    callback.onResult(payData);
                } else { Logger.error("AuthPayViewModel", "getPayData error"); callback.onError2(); }
                break;
            // Any kind other than 0 is handled as an order info reply; OrderPollTimer uses kind 1.
            default:
                if (!response.isSuccessful()) { callback.onError2(); return; }
                CommonResponse orderResponse = (CommonResponse) response.body;
                if (orderResponse != null && orderResponse.getData() != null) {
                    OrderInfo orderInfo = (OrderInfo) orderResponse.getData();
                    Logger.debug("AuthPayViewModel", "getOrderInfo" + orderInfo);
                    if (orderInfo == null) { Logger.error("AuthPayViewModel", "getOrderInfo error"); callback.onError2(); return; }
                    callback.onResult(orderInfo);
                } else { Logger.error("AuthPayViewModel", "getOrderInfo error"); callback.onError2(); }
                break;
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // Failures log the exception with the request's label and then call onError2.
        switch (kind) {
            case 0: Logger.error("AuthPayViewModel", "getPayData error" + t); callback.onError2(); break;
            default: Logger.error("AuthPayViewModel", "getOrderInfo error" + t); callback.onError2(); break;
        }
    }
}
