/*
 * Runnable that runs one job chosen by taskType and casts payload to the type that job needs, so a
 * taskType paired with the wrong payload fails with a ClassCastException when run. The short jobs
 * invoke a callback, stop a BLE scan, build the database, stop speech recognition, update a
 * loading label or pass the last list position to the UI thread. Every other taskType, 4 among
 * them, records audio from an AsrClient. That job blocks its thread until the client's running
 * flag is cleared, which is what the taskType 3 job does for asrModel.asrClient.
 */
package app.work;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.media.AudioRecord;
import android.view.View;
import android.widget.TextView;

import com.iflytek.sparkchain.core.asr.ASR;
import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.ui.AIDrawActivity;

import java.util.concurrent.ExecutorService;

import ai.speech.AsrModel;
import util.AsrClient;
import app.audio.AudioDataListener;
import app.dialog2.LoadingDialog;
import equalizer.EqUiTask;
import function.TaskCallback;
import log.Logger;
import app.core.BluetoothManager;
import app.core.DatabaseRepository;
import app.permission.PermissionConstants;
import text.StringUtils;

public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public BackgroundTask(final int taskType, final Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (taskType) {
            case 0:
                final TaskCallback taskCallback = (TaskCallback) payload;
                final int count = PermissionActivity.requestCount;
                StringUtils.checkNotNullParameter(taskCallback, "$callback");
                taskCallback.invoke();
                return;
            case 1:
                final BluetoothManager bluetoothManager = (BluetoothManager) payload;
                final BluetoothAdapter mBluetoothAdapter = bluetoothManager.adapter;
                // There is nothing to stop when Bluetooth is absent or off. Otherwise the pending
                // bleCallback is removed first so it cannot fire after the scan stops, and
                // timeoutTask is the ScanCallback handed to stopScan.
                if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                    return;
                }
                final BluetoothLeScanner mBluetoothLeScanner = bluetoothManager.scanner;
                if (mBluetoothLeScanner != null) {
                    Logger.info("BluetoothManager", "stopLeScan");
                    bluetoothManager.handler.removeCallbacks(bluetoothManager.bleCallback);
                    mBluetoothLeScanner.stopScan(bluetoothManager.timeoutTask);
                    return;
                }
                return;
            case 2:
                final DatabaseRepository databaseRepository = (DatabaseRepository) payload;
                final ExecutorService executorService = DatabaseRepository.executor;
                databaseRepository.getClass();
                // Builds the database named "feature_ai_database" on whatever thread runs this
                // task and stores it on the repository.
                databaseRepository.database = (FeatureAiDatabase) PermissionConstants.databaseBuilder(com.bumptech.glide.e_2.h, FeatureAiDatabase.class, "feature_ai_database").build();
                return;
            case 3:
                final AsrModel asrModel = (AsrModel) payload;
                // Clearing the client's running flag ends the recording loop of a default task on
                // the same AsrClient; the ASR engine is stopped afterwards.
                asrModel.asrClient.running = false;
                final ASR asr = asrModel.asr;
                if (asr != null) {
                    asr.stop(true);
                }
                asrModel.running = false;
                return;
            case 6:
                final LoadingDialog loadingDialog = (LoadingDialog) payload;
                // An empty message hides the label rather than showing blank text.
                if (StringUtils.isEmpty(loadingDialog.message)) {
                    ((TextView) loadingDialog.binding.tvLoading).setVisibility(View.GONE);
                    return;
                }
                ((TextView) loadingDialog.binding.tvLoading).setVisibility(View.VISIBLE);
                ((TextView) loadingDialog.binding.tvLoading).setText(loadingDialog.message);
                return;
            case 5:
                final AIDrawActivity activity = (AIDrawActivity) payload;
                // With an empty adapter this is -1.
                final int lastPosition = activity.drawAdapter.getItemCount() - 1;
                activity.runOnUiThread(new EqUiTask(lastPosition, 5, activity));
                return;
            default:
                final AsrClient asrClient = (AsrClient) payload;
                // The recorder is created lazily and reused. It is nulled after the loop, so the
                // next run builds a new one.
                if (asrClient.recorder == null) {
                    asrClient.recorder = new AudioRecord(asrClient.audioSource, asrClient.sampleRate, asrClient.channelConfig, asrClient.audioFormat, asrClient.bufferSize);
                }
                try {
                    asrClient.recorder.startRecording();
                } catch (IllegalStateException e) {
                    // If recording cannot start, running is cleared and the task returns without
                    // sending onReady or onStop.
                    asrClient.running = false;
                    return;
                }
                final int bufferSize = asrClient.bufferSize;
                final short[] array = new short[bufferSize];
                final AudioDataListener listener = asrClient.listener;
                if (listener != null) {
                    listener.onReady();
                }
                while (asrClient.running) {
                    final AudioRecord recorder = asrClient.recorder;
                    if (recorder == null) {
                        break;
                    }
                    final int readCount = recorder.read(array, 0, asrClient.bufferSize);
                    if (readCount <= 0) {
                        // Empty or failed reads are skipped, and the loop polls again while
                        // running stays true.
                        continue;
                    }
                    // volume in dB from the energy of the buffer
                    long sum = 0L;
                    for (int i = 0; i < readCount; ++i) {
                        sum += (long)(array[i] * array[i]);
                    }
                    // Mean square energy in decibels. Samples 100 and -100 give a sum of 20000, a
                    // mean of 10000 and a volume of 40. An all-silent buffer gives log10(0), which
                    // is negative infinity. Each square fits in an int because 32768 squared is
                    // below 2^31.
                    final double volume = 10.0 * Math.log10(sum / (double)readCount);
                    final AudioDataListener listener2 = asrClient.listener;
                    if (listener2 != null) {
                        // 16-bit samples as little-endian bytes
                        final byte[] array2 = new byte[bufferSize * 2];
                        // The whole buffer is converted, but only readCount * 2 bytes are reported
                        // as filled. Sample 0x1234 becomes bytes 0x34 then 0x12.
                        for (int j = 0; j < bufferSize; ++j) {
                            final short sample = array[j];
                            array2[j * 2] = (byte)(sample & 0xFF);
                            array2[j * 2 + 1] = (byte)(sample >> 8);
                        }
                        listener2.onAudioData(readCount * 2, array2);
                        asrClient.listener.onVolume(volume);
                    }
                }
                AudioRecord recorder3;
                try {
                    recorder3 = asrClient.recorder;
                    if (recorder3 != null) {
                        recorder3.stop();
                        asrClient.recorder.release();
                    }
                }
                catch (IllegalStateException e) {
                    // A failing stop or release is only logged; the recorder is still nulled and
                    // onStop is still sent.
                    Logger.error("AudioRecordUtil", "release error");
                }
                asrClient.recorder = null;
                final AudioDataListener listener3 = asrClient.listener;
                if (listener3 == null) {
                    return;
                }
                listener3.onStop();
                return;
        }
    }
}
