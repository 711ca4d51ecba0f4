/*
 * Covers the recordings list behind the AI gate. It records from the microphone with live
 * transcription, saves the recording under a title as a WAV file, and imports an audio file. It
 * also checks the refusals for an empty recording and for a file with no audio. openRecordList,
 * records and text are shared with RecordSummaryTest. Stored records are read through the
 * repository's database executor, and each test's files come from a JUnit temporary folder.
 */
package com.selviro.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.belnovel.audio.AudioApplication;
import com.selviro.ai.database.entity.RecordInfoEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.core.DatabaseRepository;
import app.core.RecordRepository;
import app.ui.binding.MultiActionHandler;
import host.Host;

/** Recordings behind the AI gate: record with live transcription, import an audio file. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    /**
     * Gives each test its own folder for the files it places in storage; JUnit deletes the folder
     * afterwards.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** The app as started after consent, its record list opened behind the AI gate. */
    static Host openRecordList() {
        // The server is started and is_agree_policy is committed synchronously before onCreate
        // runs again. The application therefore initialises as if consent had been given, and no
        // consent screen needs tapping.
        Host.server();
        ((SharedPreferences) MultiActionHandler.getInstance().payload).edit().putBoolean("is_agree_policy", true).commit();
        ((AudioApplication) Host.app()).onCreate();
        return new Host().startBehindGate(RecordListActivity.class);
    }

    /** The stored records, newest first. */
    static List<RecordInfoEntity> records() throws Exception {
        // Runs the DAO query on the repository's executor and blocks on get(). The test waits for
        // the rows, and any failure in the query is rethrown as an ExecutionException.
        return DatabaseRepository.executor.submit(() -> RecordRepository.instance.database.recordInfoDao().getAll()).get();
    }

    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void recordingIsTranscribedSavedAsWavAndListedAfterRestart() throws Exception {
        // English is chosen in the language dialog and confirmed before recording can start.
        Host host = openRecordList().tap("tv_start_record").tap("English").tap("tv_ok");
        Host.microphone(Host.speech(500, 2000));
        host.tap("iv_control").waitFor(5000);
        assertTrue(text(host, "tv_src").endsWith("s of speech, peak 75 dB"));
        host.tap("ll_save").type("tv_msg", "Meeting").tap("tv_ok").waitFor(1000);
        assertTrue(host.top() instanceof RecordSummaryActivity);

        RecordInfoEntity record = records().get(0);
        assertEquals("Meeting", record.title);
        assertTrue(record.textData.contains("s of speech"));
        // At least 3000 ms must have been recorded.
        assertTrue(record.duration >= 3000);
        File audio = new File(record.filePath);
        assertEquals(new File(Host.app().getFilesDir(), "record_audio"), audio.getParentFile());
        byte[] head = Files.readAllBytes(audio.toPath());
        assertEquals("RIFF", new String(head, 0, 4, "US-ASCII"));
        // After the 44-byte standard WAV header, the file must hold more than 3 × 32000 = 96000
        // bytes.
        assertTrue(head.length > 44 + 3 * 32000);

        host.back().back();
        // Both screens are closed and a new Host reopens the list, so the title shown must come
        // from the database.
        host = new Host().startBehindGate(RecordListActivity.class).waitFor(300);
        assertTrue(host.describe().contains("tv_title: \"Meeting\""));
        assertTrue(host.top() instanceof RecordListActivity);
    }

    @Test
    public void importedAudioIsTranscribedAndStored() throws Exception {
        // The WAV is written into the temporary folder, then placed in device storage so the
        // picker can offer it by name.
        Host.putInStorage(Host.wav(folder.newFile("talk.wav"), Host.speech(500, 2000)));
        Host host = openRecordList().tap("tv_import_audio").tap("English").tap("tv_ok");
        host.pick("talk.wav").waitFor(1000);
        host.type("tv_msg", "Lecture").tap("tv_ok").waitFor(500);
        assertTrue(host.top() instanceof RecordSummaryActivity);
        assertEquals("Lecture", text(host, "tv_title"));
        assertTrue(text(host, "tv_src").endsWith("s of speech, peak 75 dB"));

        RecordInfoEntity record = records().get(0);
        assertEquals("Lecture", record.title);
        // The stored duration is 2500, which is 500 + 2000, the two arguments given to
        // Host.speech.
        assertEquals(2500, record.duration);
        // The stored transcript must equal the text the page shows.
        assertEquals(text(host, "tv_src"), record.textData);
        assertTrue(new File(record.filePath).isFile());
    }

    @Test
    public void savingNothingAndImportingNoAudioAreRefused() throws Exception {
        // Saving straight after starting, before any audio, is refused as too short.
        Host host = openRecordList().tap("tv_start_record").tap("English").tap("tv_ok").tap("ll_save");
        assertEquals("The recording is too short", text(host, "tv_msg"));
        host.tap("tv_ok").back().back();

        // A plain text file exercises the failed-import path; afterwards no record may exist.
        File notes = folder.newFile("notes.txt");
        Files.write(notes.toPath(), "no sound here".getBytes("UTF-8"));
        Host.putInStorage(notes);
        host = new Host().startBehindGate(RecordListActivity.class).tap("tv_import_audio").tap("English").tap("tv_ok");
        host.pick("notes.txt").waitFor(1000);
        assertTrue(text(host, "tv_msg").startsWith("Import failed"));
        assertTrue(records().isEmpty());
    }
}
