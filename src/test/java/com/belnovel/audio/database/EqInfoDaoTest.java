/*
 * Stores custom EQ presets for two device tags through the DAO and checks that they come back
 * grouped by tag, in slot order, with their gain and frequency lists intact. The test method hands
 * all DAO work to one background thread and waits on the future, so an assertion failure there
 * surfaces through get() as an ExecutionException. Each preset comes from eq(), which fixes ten
 * frequency bands and takes one gain per band.
 */
package com.belnovel.audio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnovel.audio.database.dao.EqInfoDao;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.database.manager.DataBaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/** The EQ table of app_database, as the EQ screen's manager reaches it. */
@RunWith(RobolectricTestRunner.class)
public class EqInfoDaoTest {

    /**
     * Builds a custom preset for a tag and slot index. The frequency list is always the same ten
     * bands, from 31 Hz to 16 kHz, and the gains are kept as given, so every call passes ten.
     */
    private static EqInfoEntity eq(String tag, int index, String name, Float... gains) {
        EqInfoEntity e = new EqInfoEntity();
        e.setDeviceTag(tag);
        e.setCustomIndex(index);
        e.setName(name);
        e.setCustom(true);
        e.setFreq(Arrays.asList(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000));
        e.setGain(Arrays.asList(gains));
        return e;
    }

    @Test
    public void customEqIsStoredPerDeviceAndReadBackInSlotOrder() throws Exception {
        // Room refuses the main thread; the app reaches the DAO from its task threads too.
        Executors.newSingleThreadExecutor().submit(this::storeAndReadBack).get();
    }

    private Void storeAndReadBack() {
        EqInfoDao dao = DataBaseManager.getInstance().getEqInfoDao();
        // Slot 2 is saved before slot 1, so reading Bass first shows the list is ordered by slot,
        // not by insertion.
        dao.addEqInfo(eq("AA:BB", 2, "Night", 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, -1.5f));
        dao.addEqInfo(eq("AA:BB", 1, "Bass", 6f, 5f, 4f, 0f, 0f, 0f, 0f, 0f, 0f, 0f));
        dao.addEqInfo(eq("CC:DD", 1, "Other", 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f));

        List<EqInfoEntity> list = dao.getEqInfoList("AA:BB");
        assertEquals(2, list.size());
        assertEquals("Bass", list.get(0).getName());
        EqInfoEntity night = dao.getEqInfo("AA:BB", 2);
        assertTrue(night.isCustom());
        assertEquals(Arrays.asList(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, -1.5f), night.getGain());
        assertEquals(16000, (int) night.getFreq().get(9));

        // Saving the same slot again replaces it; removing it leaves the other device's EQ.
        dao.addEqInfo(eq("AA:BB", 2, "Night 2", 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f));
        assertEquals("Night 2", dao.getEqInfo("AA:BB", 2).getName());
        // Only slot 2 of AA:BB goes. The single CC:DD row saved at the start must still be there.
        dao.removeEqInfo(dao.getEqInfo("AA:BB", 2));
        assertNull(dao.getEqInfo("AA:BB", 2));
        assertEquals(1, dao.getEqInfoList("CC:DD").size());
        return null;
    }
}
