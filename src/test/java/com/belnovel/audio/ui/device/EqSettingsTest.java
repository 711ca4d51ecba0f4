/*
 * Tests the EQ screen, reached through open. open gives the emulated earbud mode 2 with the
 * Classical gains before connecting, so the screen must show the earbud's own state. Picking a
 * preset sends it to the earbud, and saving custom gains adds rows to Room's eq_info table, read
 * off the main thread by saved. Renaming, resetting and deleting change both the row and the
 * earbud. At most two custom EQs can be saved.
 */
package com.belnovel.audio.ui.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnovel.audio.R;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.database.manager.DataBaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Executors;

import earbud.Earbud;
import host.Host;

/** The EQ screen: presets and custom EQs, kept in Room eq_info and sent to the earbud. */
@RunWith(RobolectricTestRunner.class)
public class EqSettingsTest {

    static List<EqInfoEntity> saved() throws Exception {
        // The query runs on a separate thread because Room refuses the main thread, and get()
        // waits for the list.
        return Executors.newSingleThreadExecutor().submit(() -> DataBaseManager.getInstance().getEqInfoDao().getEqInfoList()).get();
    }

    /** The EQ screen of a connected earbud, opened from its dashboard. */
    static Earbud open(Host host, int pid) {
        Earbud earbud = DeviceAddTest.scan(host, "Buds", pid);
        earbud.eqMode = 2;
        // The gains are copied into the earbud's existing array rather than replacing it.
        System.arraycopy(new float[]{4, 3, 2, 1, 0, 0, 1, 2, 3, 4}, 0, earbud.eqGains, 0, 10);
        // The 2000 ms wait covers connecting; the EQ name row is then scrolled into view and
        // tapped.
        host.tap("Buds").waitFor(2000).scroll("tv_eq_name").tap("tv_eq_name").waitFor(800);
        return earbud;
    }

    @Test
    public void showsTheEarbudsEqAndSendsThePresetPicked() {
        Host host = DeviceAddTest.home();
        Earbud earbud = open(host, 4096);
        assertEquals("Classical", DeviceSettingsTest.text(host, "tv_eq_name"));
        // The first band shows 4.0, the first Classical gain read from the earbud.
        assertEquals("4.0", DeviceSettingsTest.text(host, "tv_eq_1_desc"));
        host.tap("rl_select_eq");
        // The preset wheel offers six names.
        assertEquals(6, ((EqSettingsActivity) host.top()).names.size());
        // The wheel touch moves on from Classical to the next preset, Rock & Roll, which is sent
        // as mode 3.
        host.touch("wheel_option", 50, 90).tap("tv_ok").waitFor(600);
        assertEquals(3, earbud.eqMode);
        assertEquals(host.top().getString(R.string.eq_rock_roll), DeviceSettingsTest.text(host, "tv_eq_name"));
        assertEquals("640", DeviceSettingsTest.text(host.scroll("tv_eq_6"), "tv_eq_6"));
    }

    @Test
    public void customEqIsSavedRenamedResetAndDeleted() throws Exception {
        Host host = DeviceAddTest.home();
        Earbud earbud = open(host, 4097);
        // iv_more opens custom editing; touching the third slider near its right end sets a gain
        // of about 9.4, sent at once to the earbud.
        host.tap("iv_more").scroll("sb_eq_3").touch("sb_eq_3", 90, 50).waitFor(300);
        assertEquals(9.4f, earbud.eqGains[2], 0.01);
        // Saving the first custom EQ names it Custom1 and switches the earbud to mode 6.
        host.scroll("ll_eq_save").tap("ll_eq_save").tap("button1").waitFor(800);
        List<EqInfoEntity> rows = saved();
        assertEquals(1, rows.size());
        assertEquals("Custom1", rows.get(0).getName());
        assertEquals(9.4f, rows.get(0).getGainValue()[2], 0.01);
        assertEquals(6, earbud.eqMode);

        host.tap("ll_eq_rename").type("et_input", "Mine").tap("button1").waitFor(800);
        assertEquals("Mine", saved().get(0).getName());
        assertEquals("Mine", DeviceSettingsTest.text(host.scroll("tv_eq_name"), "tv_eq_name"));

        host.scroll("ll_eq_reset").tap("ll_eq_reset").tap("button1").waitFor(800);
        // Reset zeroes all ten gains in both the stored row and the earbud.
        assertArrayEquals(new float[10], saved().get(0).getGainValue(), 0);
        assertArrayEquals(new float[10], earbud.eqGains, 0);

        host.tap("ll_eq_delete").tap("button1").waitFor(1000);
        assertTrue(saved().isEmpty());
        // After the delete the earbud is back on mode 0.
        assertEquals(0, earbud.eqMode);
    }

    @Test
    public void twoCustomEqsAtMost() throws Exception {
        Host host = DeviceAddTest.home();
        open(host, 4096);
        for (int i = 0; i < 2; i++) {
            // Each pass opens custom editing and saves one more custom EQ.
            host.scroll("iv_more").tap("iv_more").scroll("ll_eq_save").tap("ll_eq_save").tap("button1").waitFor(800);
        }
        assertEquals(2, saved().size());
        // With two saved, iv_more is hidden; tapping save anyway gives the custom_eq_full toast.
        assertFalse(host.top().findViewById(R.id.iv_more).isShown());
        host.tap("ll_eq_save");
        assertEquals(host.top().getString(R.string.custom_eq_full), ShadowToast.getTextOfLatestToast());
    }
}
