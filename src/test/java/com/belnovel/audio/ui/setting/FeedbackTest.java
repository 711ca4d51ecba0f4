/*
 * Tests the feedback screen of a logged-in user, opened from the me tab. Requests are counted by
 * path in the test server's request list before and after each action, so requests from earlier
 * tests do not matter. photo puts generated PNGs in the phone's gallery for the app's album.
 * Sending uploads each picture and posts the feedback, which the list screen then shows. The
 * feedback text must be 5 to 200 characters long.
 */
package com.belnovel.audio.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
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
        // Trimming ignores any surrounding spaces in the shown text.
        return ((TextView) host.find(id)).getText().toString().trim();
    }

    private static int count(String path) {
        // Every request to the same path counts, so two uploads of one path count as two.
        return Collections.frequency(Host.server().requests, path);
    }

    /** A photo in the phone's gallery: noise, over 100 KB, so the app's compression makes its own copy of it. */
    private static void photo(Host host, String name) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(256, 192, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Seeding from the name's hash gives each file repeatable pixels that differ from the
        // other files'.
        java.util.Random noise = new java.util.Random(name.hashCode());
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 192; y++) {
                // 256 by 192 RGB pixels are 147456 bytes raw, and random data barely compresses,
                // so the PNG stays over 100 KB.
                image.setRGB(x, y, noise.nextInt());
            }
        }
        // The file is written to the JVM's temp directory and then handed to host.putPicture.
        File png = new File(System.getProperty("java.io.tmpdir"), name);
        javax.imageio.ImageIO.write(image, "png", png);
        host.putPicture(png);
    }

    @Test
    public void feedbackWithPicturesIsSentAndListed() throws Exception {
        int uploads = count("/index.php/home/system/picUpload");
        int sent = count("/index.php/home/user/addFeedback");
        // turn spins the wheel to the named entry, and tv_ok confirms it.
        Host host = feedback().tap("ll_feedback_type").turn("Complaint").tap("tv_ok");
        host.tap("ll_device_type").turn("KT01").tap("tv_ok");
        assertEquals("Complaint", text(host, "tv_feedback_type"));
        assertEquals("KT01", text(host, "tv_device_type"));
        photo(host, "left.png");
        photo(host, "right.png");
        photo(host, "case.png");
        // The app's album: two pictures ticked and confirmed, then two more, of which one fits (3 at most).
        host.tap("iv_image1").permissions(true).waitFor(1000).pick("left.png").pick("right.png").tap("ps_complete_select").waitFor(1500);
        host.tap("iv_image3").waitFor(1000).pick("case.png").pick("left.png").tap("ps_complete_select").waitFor(1500);
        // Each kept picture was uploaded once, three in all.
        assertEquals(uploads + 3, count("/index.php/home/system/picUpload"));
        // The third picture slot shows its delete button, so it is filled.
        assertEquals(View.VISIBLE, host.find("iv_delete3").getVisibility());
        host.type("et_feedback", "The left earbud is quiet").type("et_contact", "mine.user@example.com").tap("tv_submit").waitFor(1500);
        assertEquals(host.top().getString(com.belnovel.audio.R.string.feedback_success), text(host, "message"));
        // Exactly one feedback post was made.
        assertEquals(sent + 1, count("/index.php/home/user/addFeedback"));

        // After the dialog closes, the list screen is started directly and must show the sent
        // entry.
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
        // Submitting empty text asks for the feedback detail.
        assertEquals(host.top().getString(com.belnovel.audio.R.string.input_feedback_detail_tip), text(host, "message"));
        // Bad has 3 characters, under the minimum of 5.
        host.tap("button1").type("et_feedback", "Bad").tap("tv_submit");
        assertEquals(host.top().getString(com.belnovel.audio.R.string.feedback_len_range), text(host, "message"));
        // The field takes no more than 200.
        host.tap("button1").type("et_feedback", new String(new char[201]).replace('\0', 'a'));
        // 201 characters are typed, but only 200 stay in the field.
        assertEquals(200, text(host, "et_feedback").length());
        // None of the attempts posted any feedback.
        assertEquals(sent, count("/index.php/home/user/addFeedback"));
    }
}
