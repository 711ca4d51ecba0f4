/*
 * Covers a recording's page, starting from a record inserted straight into the database. The
 * record points to a three-second WAV in the app's record_audio folder and carries a JSON sentence
 * list and a transcript. The test opens the record from the list and checks the transcript,
 * duration, playback position and copy. It then asks for a text summary and checks the request
 * path, the summary shown and the stored value. Finally it renames and deletes the record,
 * checking both the screen and the database.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.selviro.ai.database.entity.RecordInfoEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.core.DatabaseRepository;
import app.core.RecordRepository;
import host.Host;

/** A recording's page: transcript, playback, copy, summary, rename and delete. */
@RunWith(RobolectricTestRunner.class)
public class RecordSummaryTest {
    /**
     * The summary check needs the result to contain "launch" and to be a substring of this text.
     */
    private static final String TEXT = "The launch moves to Monday. The team tests the launch build today. Lunch is at noon.";

    @After
    public void forgetSecret() {
        // Runs after each test even if it fails, so the secret cannot carry over to later tests in
        // the same JVM.
        System.clearProperty("ai.key.ifly.aisol.access.secret");
    }

    @Test
    public void summaryPageShowsPlaysCopiesSummarisesRenamesAndDeletes() throws Exception {
        System.setProperty("ai.key.ifly.aisol.access.secret", "summary-secret");
        Host host = RecordListTest.openRecordList();
        File audio = new File(Host.app().getFilesDir(), "record_audio/talk.wav");
        // The record_audio folder may not exist yet, and writing the WAV into it would then fail.
        audio.getParentFile().mkdirs();
        Host.wav(audio, Host.speech(0, 3000));
        RecordInfoEntity record = new RecordInfoEntity();
        record.title = "Planning";
        record.duration = 3000;
        record.filePath = audio.getPath();
        // The copy check expects a newline after the first entry, so copied text comes from these
        // entries, not from TEXT.
        record.listData = "[{\"sid\":\"a\",\"data\":\"The launch moves to Monday.\",\"time\":0},"
                + "{\"sid\":\"a\",\"data\":\"The team tests the launch build today. Lunch is at noon.\",\"time\":1500}]";
        record.textData = TEXT;
        // The insert is queued on the executor and waited on, so the record exists before the list
        // opens.
        DatabaseRepository.executor.submit(() -> RecordRepository.instance.database.recordInfoDao().insert(record)).get();

        host = new Host().startBehindGate(RecordListActivity.class).tap("Planning").waitFor(300);
        assertTrue(host.top() instanceof RecordSummaryActivity);
        assertTrue(host.describe().contains("tv_src: \"The launch moves to Monday.\""));
        assertEquals("00:03", RecordListTest.text(host, "tv_duration"));
        host.tap("iv_play_or_pause").waitFor(1200);
        // After 1.2 s of playback, the position reads 00:01.
        assertEquals("00:01", RecordListTest.text(host, "tv_now_duration"));
        host.tap("iv_copy");
        ClipboardManager clipboard = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("The launch moves to Monday.\n"));

        // The request count before the tap marks where the summary request must appear: it is the
        // first one sent after the tap.
        int before = Host.server().requests.size();
        host.tap("tv_text_summary").waitFor(1500);
        assertEquals("Summary ready", RecordListTest.text(host, "tv_msg"));
        String summary = RecordListTest.text(host.tap("tv_ok"), "tv_summary");
        assertTrue(summary.contains("launch") && TEXT.contains(summary));
        assertEquals("/ckm/v1/text_summary/async", Host.server().requests.get(before));
        // The summary shown must be the one saved on the newest record.
        assertEquals(summary, RecordListTest.records().get(0).summaryData);

        host.waitFor(500).tap("iv_more").tap("Rename").type("tv_msg", "Launch plan").tap("tv_ok").waitFor(300);
        assertEquals("Launch plan", RecordListTest.text(host, "tv_title"));
        assertEquals("Launch plan", RecordListTest.records().get(0).title);
        host.waitFor(500).tap("iv_more").tap("Delete").tap("tv_ok").waitFor(300);
        assertTrue(host.top() instanceof RecordListActivity);
        assertTrue(RecordListTest.records().isEmpty());
        assertFalse(host.describe().contains("Launch plan"));
    }
}
