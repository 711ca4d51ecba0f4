/*
 * Pairs an AuthPayActivity with an order number string; both are fixed at construction and kept in
 * public final fields.
 */
package app.ui.handlers;

import com.selviro.ai.ui.AuthPayActivity;

import java.util.EventListener;

public final class AuthPayParams implements EventListener {
    public final AuthPayActivity activity;
    public final String orderNo;

    public AuthPayParams(AuthPayActivity authPayActivity, String str) {
        this.activity = authPayActivity;
        this.orderNo = str;
    }
}
