package com.belnovel.audio.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import host.Host;

/** Feedback from the "me" tab of a logged-in user: its rules, pictures, sending, the list of what was sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackTest {
    private static Host feedback() {
        return SettingsTest.loggedIn().tap("menu_mine").tap("ysl_feed_back").waitFor(500);
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString().trim();
    }

    private static int count(String path) {
        return Collections.frequency(Host.server().requests, path);
    }

    /**
     * Pictures picked in the picture selector the app opened: what the selector hands the app's
     * callback once the user picked them and its compression ran (each a picture file).
     */
    private static Host pick(Host host, int pictures) throws Exception {
        host.tap("iv_image" + (((FeedbackActivity) host.top()).imagePaths.size() + 1));
        assertTrue(host.top() instanceof PictureSelectorSupporterActivity);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < pictures; i++) {
            File png = File.createTempFile("picture", ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
            LocalMedia media = LocalMedia.generateLocalMedia(Host.app(), png.getPath());
            media.setCompressPath(png.getPath());
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        host.top().finish();
        return host.waitFor(1500);
    }

    @Test
    public void feedbackWithPicturesIsSentAndListed() throws Exception {
        int uploads = count("/index.php/home/system/picUpload");
        int sent = count("/index.php/home/user/addFeedback");
        Host host = feedback().tap("ll_feedback_type").turn("Complaint").tap("tv_ok");
        host.tap("ll_device_type").turn("KT01").tap("tv_ok");
        assertEquals("Complaint", text(host, "tv_feedback_type"));
        assertEquals("KT01", text(host, "tv_device_type"));
        pick(host, 2);
        pick(host, 2);
        assertEquals(uploads + 3, count("/index.php/home/system/picUpload"));
        assertEquals(View.VISIBLE, host.find("iv_delete3").getVisibility());
        host.type("et_feedback", "The left earbud is quiet").type("et_contact", "mine.user@example.com").tap("tv_submit").waitFor(1500);
        assertEquals(host.top().getString(com.belnovel.audio.R.string.feedback_success), text(host, "message"));
        assertEquals(sent + 1, count("/index.php/home/user/addFeedback"));

        host.tap("button1").start(FeedbackListActivity.class).waitFor(1000);
        assertEquals("The left earbud is quiet", text(host, "tv_feedback"));
        assertEquals("Complaint", text(host, "tv_feedback_type"));
        assertEquals("KT01", text(host, "tv_device_type"));
        assertEquals("mine.user@example.com", text(host, "tv_contact"));
    }

    @Test
    public void feedbackTextMustHave5To200Characters() {
        int sent = count("/index.php/home/user/addFeedback");
        Host host = feedback().tap("tv_submit");
        assertEquals(host.top().getString(com.belnovel.audio.R.string.input_feedback_detail_tip), text(host, "message"));
        host.tap("button1").type("et_feedback", "Bad").tap("tv_submit");
        assertEquals(host.top().getString(com.belnovel.audio.R.string.feedback_len_range), text(host, "message"));
        // The field takes no more than 200.
        host.tap("button1").type("et_feedback", new String(new char[201]).replace('\0', 'a'));
        assertEquals(200, text(host, "et_feedback").length());
        assertEquals(sent, count("/index.php/home/user/addFeedback"));
    }
}
