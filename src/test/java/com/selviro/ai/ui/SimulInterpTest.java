/*
 * Runs one simultaneous-interpretation session from end to end. It speaks, checks the rows and the
 * timer, turns off reading aloud, ends the session, saves it, opens it from the list and deletes
 * it.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Host;

/** Simultaneous interpretation: a session interpreted, read aloud, saved, listed, shown and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SimulInterpTest {
    static {
        Host.server();
    }

    private static int rows(Host host, String list) {
        // Counts the adapter's items rather than the visible child views, so rows off screen still
        // count.
        return ((androidx.recyclerview.widget.RecyclerView) host.find(list)).getAdapter().getItemCount();
    }

    @Test
    public void interpretsWithItsDurationReadsAloudAndSavesWhatCanBeShownAndDeleted() {
        Host host = MachineTranslationTest.open(SimulInterpActivity.class);
        host.tap("iv_record_start").say(3000).waitFor(2500);
        // The sentence shows while it is still being spoken.
        assertEquals(1, rows(host, "rv_content"));
        host.waitFor(2500);
        // After 5 s of the session the timer must have moved past 00:00.
        assertNotEquals("00:00", MachineTranslationTest.text(host, "tv_record_time"));
        long spoken = host.played.get();
        assertTrue(spoken > 0);
        host.tap("iv_auto_play").say(1000).waitFor(2500).tap("lav_record_end").waitFor(1000);
        // Once iv_auto_play is tapped, the next sentence adds no playback, so the total stays the
        // same.
        assertEquals(spoken, host.played.get());
        assertEquals(2, rows(host, "rv_content"));
        assertTrue(host.describe().contains("\"[en] "));

        host.tap("iv_save").waitFor(500);
        // Saving resets the timer to 00:00 for a new session.
        assertEquals("00:00", MachineTranslationTest.text(host, "tv_record_time"));
        host.tap("iv_list").waitFor(500);
        assertEquals(1, rows(host, "rv_content"));
        host.tap("tv_time").waitFor(500);
        assertTrue(host.top() instanceof SimulInterpShowActivity);
        // The saved session shows the same two sentences it had when it was recorded.
        assertEquals(2, rows(host, "rv_content"));
        assertTrue(host.describe().contains("\"[en] "));

        // Confirming the clear dialog deletes the session and returns to the list, which is now
        // empty.
        host.tap("iv_clear").tap("tv_ok").waitFor(500);
        assertTrue(host.top() instanceof SimulInterpListActivity);
        assertEquals(0, rows(host, "rv_content"));
    }
}
