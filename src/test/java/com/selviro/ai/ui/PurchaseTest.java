package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnovel.audio.R;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import host.WeChatApp;

/**
 * Purchase of the AI features for an earbud by a logged-in user: the server's plans, the one-time
 * discount, WeChat Pay (without and with the WeChat app on the phone); the account's activated devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class PurchaseTest {
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static Host pay(Host host) {
        return host.start(new Intent(Host.app(), AuthPayActivity.class).putExtra("device_name", "Buds")
                .putExtra("device_mac", AiSupport.MAC).putExtra("device_bid", "39").putExtra("device_pid", "14")).waitFor(500);
    }

    @Test
    public void plansThenTheDiscountOfferedOnceAndPayingNeedsWeChat() {
        Host host = pay(AiSupport.logIn(AiSupport.home(), "fay@example.com"));
        assertEquals("¥9.90", text(host, "tv_price_1"));
        assertEquals("¥4.90", text(host, "tv_price_4"));
        assertFalse(host.top().findViewById(R.id.tv_price_old_1).isShown());
        assertTrue(host.find("ll_price_1").isSelected());

        // Leaving offers the discount once: the discounted plans, the first of them chosen.
        host.tap("iv_back");
        assertEquals(Host.app().getString(R.string.discount_format, Host.app().getString(R.string.days_format, 7), "3.92"),
                ((TextView) host.find("tv_discount_text")).getHint().toString());
        host.tap("tv_activate_now");
        assertEquals(Host.app().getString(R.string.activation_agreement_warn), ShadowToast.getTextOfLatestToast());
        assertEquals("¥3.92", text(host, "tv_price_4"));
        assertEquals("¥4.90", text(host, "tv_price_old_4"));
        assertTrue(host.find("ll_price_4").isSelected());
        long orders = asked("getChargePayData");
        host.tap("cb_user_agree_check").tap("tv_activate_now");
        assertEquals(Host.app().getString(R.string.wechat_not_install), ShadowToast.getTextOfLatestToast());
        assertEquals(orders, asked("getChargePayData"));
        host.back();
        assertFalse(host.top() instanceof AuthPayActivity);

        // The discount stays this user's: shown at once next time, and leaving just leaves.
        assertEquals("¥7.92", text(pay(host), "tv_price_1"));
        host.tap("iv_back");
        assertFalse(host.top() instanceof AuthPayActivity);
    }

    /** How many times the app asked the server for this order API, in this JVM. */
    private static long asked(String api) {
        return Host.server().requests.stream().filter(("/index.php/home/order/" + api)::equals).count();
    }

    @Test
    public void withWeChatPayingEndsCancelledOrPollsTheUnpaidOrderForThirtySeconds() {
        // WeChat answers the pay request as cancelled.
        WeChatApp.install();
        Host host = pay(AiSupport.logIn(AiSupport.home(), "jon@example.com"));
        long orders = asked("getChargePayData");
        long polls = asked("getOrderInfo");
        host.tap("cb_user_agree_check").tap("tv_activate_now").waitFor(600);
        assertEquals(orders + 1, asked("getChargePayData"));
        assertEquals(Host.app().getString(R.string.pay_cancel), text(host, "tv_msg"));
        assertEquals(polls, asked("getOrderInfo"));

        // WeChat reports the payment made (this test's own call): the order is asked for every
        // 3 s for 30 s; the server's order stays unpaid, so the app tells the payment failed.
        WeChatApp.install(BaseResp.ErrCode.ERR_OK);
        host.tap("tv_ok").tap("tv_activate_now").waitFor(600);
        assertEquals(orders + 2, asked("getChargePayData"));
        assertEquals(polls + 1, asked("getOrderInfo"));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
            host.waitFor(200);
            assertEquals(polls + Math.min(i + 1, 10), asked("getOrderInfo"));
        }
        assertEquals(Host.app().getString(R.string.payment_failed), text(host, "tv_msg"));
    }

    @Test
    public void activatedDevicesComeFromTheServerAndAPayPageNeedsAnEarbud() {
        Host host = AiSupport.logIn(AiSupport.home(), "gus@example.com").start(AuthDeviceListActivity.class).waitFor(500);
        assertTrue(Host.server().requests.contains("/index.php/home/system/getDeviceList"));
        assertTrue(host.find("tv_no_record").isShown());
        // Without the earbud's name the pay page closes at once.
        host.back().start(new Intent(Host.app(), AuthPayActivity.class).putExtra("device_mac", AiSupport.MAC));
        assertFalse(host.top() instanceof AuthPayActivity);
    }
}
