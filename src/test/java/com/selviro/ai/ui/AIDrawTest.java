/*
 * Drives AI drawing behind the gate, with native graphics so that real bitmaps are decoded and
 * drawn. Each prompt should leave one image file under files/images/ai, a tv_src row with the
 * prompt, and an iv_src thumbnail. The thumbnail opens the image browser, where saving inserts the
 * image into MediaStore. The history is cached in the ai_draw_cache preference by image file name
 * and shown again in a new screen.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.widget.ImageView;

import com.belnovel.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.callback2.MultiTypeDispatcher;
import host.Host;

/** AI drawing, started behind the gate after the app started with consent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIDrawTest {

    /**
     * Starts the same way as the chat tests: consent is recorded, then the activity is opened
     * behind the gate.
     */
    private static Host draw() {
        Host.consentGiven();
        return new Host().startBehindGate(AIDrawActivity.class);
    }

    /**
     * listFiles returns null when the folder does not exist yet, as before the first drawing, and
     * that case counts as no images.
     */
    private static File[] images() {
        File[] files = new File(Host.app().getFilesDir(), "images/ai").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void typedPromptMakesAnImageThatIsShownAndSavedToTheGallery() {
        // Waits one second for the image to be made and written.
        Host host = draw().type("et_input", "a red cat").tap("iv_send").waitFor(1000);
        assertEquals(1, images().length);
        assertEquals("a red cat", host.texts("tv_src").get(0));
        // Tapping the thumbnail opens the browser with the full image loaded.
        host.tap("iv_src");
        assertTrue(host.top() instanceof ImageBrowseActivity);
        assertNotNull(((ImageView) host.find("photo_view")).getDrawable());
        host.tap("iv_save");
        assertEquals(Host.app().getString(R.string.image_save_success_tip), ShadowToast.getTextOfLatestToast());
        // The insert URI may carry a query, so the query is stripped before the URI is compared
        // with the plain images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(Host.app().getContentResolver()).getInsertStatements().get(0).getUri().buildUpon().clearQuery().build());
    }

    @Test
    public void emptyPromptIsRefused() {
        // Sending with nothing typed is refused and leaves no file and no row.
        Host host = draw().tap("iv_send").waitFor(500);
        assertEquals(Host.app().getString(R.string.please_input_draw), ShadowToast.getTextOfLatestToast());
        assertEquals(0, images().length);
        assertTrue(host.texts("tv_src").isEmpty());
    }

    @Test
    public void spokenPromptIsRecognisedThenDrawn() {
        Host host = draw().tap("iv_listen").say(1500).waitFor(4000);
        assertEquals(1, images().length);
        // The first row holds the recognised text.
        assertTrue(host.texts("tv_src").get(0).contains("speech"));
    }

    @Test
    public void historyIsShownAgainAfterARestart() {
        draw().type("et_input", "a blue sea").tap("iv_send").waitFor(1000).back();
        String cache = MultiTypeDispatcher.getInstance().getStringPref("ai_draw_cache", "");
        // The cache names the saved image file, which is how the drawing is found again.
        assertTrue(cache, cache.contains(images()[0].getName()));
        Host host = draw();
        List<String> prompts = host.texts("tv_src");
        assertEquals("a blue sea", prompts.get(0));
        // The thumbnail is loaded again from that file.
        assertNotNull(((ImageView) host.find("iv_src")).getDrawable());
    }
}
