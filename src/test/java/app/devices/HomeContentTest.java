/*
 * Robolectric tests that put HomeFragment on the home screen, wait, then tap items. Each check is
 * either the screen that opens or the last intent sent outside the app. The titles and URL endings
 * must match the content the home setup provides.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnovel.audio.ui.device.DeviceAddTest;
import com.belnovel.audio.ui.device.FaqListActivity;
import com.belnovel.audio.ui.device.ProductInfoListActivity;
import com.belnovel.audio.ui.device.VideoListActivity;
import com.belnovel.audio.ui.setting.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Host;

/** HomeFragment's content from the server (banners, videos, products, FAQ) and its list screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeContentTest {
    private static Host content() {
        // The 1500 ms wait gives the fragment time to fill in before the first tap.
        return DeviceAddTest.home().show(new HomeFragment()).waitFor(1500);
    }

    private static Intent last(Host host) {
        // Returns the most recent intent recorded in outside; it throws IndexOutOfBoundsException
        // when none has been sent.
        return host.outside.get(host.outside.size() - 1);
    }

    /**
     * host.find is given visible text here, so each string must appear in a TextView; the string
     * doubles as the failure message.
     */
    private static void assertShows(Host host, String... texts) {
        for (String text : texts) {
            assertTrue(text, host.find(text) instanceof TextView);
        }
    }

    @Test
    public void homeShowsBannersVideoProductsAndQuestions() {
        Host host = content();
        assertShows(host, "KT01 Pro", "KT01", "How do I pair the earbuds?", "How do I update the firmware?");
        assertEquals(View.VISIBLE, host.find("iv_video").getVisibility());
        host.tap("iv_banner_image");
        // Banners open in an outside viewer through ACTION_VIEW, while questions open inside
        // WebActivity with the URL as an extra.
        assertEquals(Intent.ACTION_VIEW, last(host).getAction());
        assertTrue(last(host).getDataString().endsWith("/index.php/home/web/news1"));
        host.tap("iv_video");
        // The video goes out typed video/mp4, so a player outside the app handles it.
        assertEquals("video/mp4", last(host).getType());
        assertTrue(last(host).getDataString().endsWith("/files/video1.mp4"));
        host.tap("How do I update the firmware?");
        assertTrue(host.top() instanceof WebActivity);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/index.php/home/web/question2"));
    }

    @Test
    public void videoProductAndQuestionListsOpenFromHome() {
        Host host = content().tap("ll_video_guide").waitFor(1000);
        assertTrue(host.top() instanceof VideoListActivity);
        host.tap("iv_play");
        assertTrue(last(host).getDataString().endsWith("/files/video1.mp4"));
        // back returns to Home before each list tap, and the waits let each list fill before it is
        // checked.
        host.back().tap("ll_product_desc").waitFor(1000);
        assertTrue(host.top() instanceof ProductInfoListActivity);
        assertShows(host, "KT01 Pro", "KT01");
        host.back().tap("ll_faq").waitFor(1000);
        assertTrue(host.top() instanceof FaqListActivity);
        host.tap("How do I pair the earbuds?");
        assertTrue(host.top() instanceof WebActivity);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/index.php/home/web/question1"));
    }
}
