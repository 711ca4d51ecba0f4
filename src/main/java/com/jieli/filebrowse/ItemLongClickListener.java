/*
 * Collects many unrelated deferred actions into one Runnable: each instance holds an integer type
 * plus an untyped target and payload, and run() switches on the type, casts both objects to the
 * classes that branch expects and performs one action. The branches cover file browsing and
 * file-read callbacks, EQ records and the EQ editing screen, stored device records, location
 * callbacks, saving recorded audio, voice-wake setup, login failure, QR decoding from a bitmap,
 * recognition result display and chat playback. No state is shared between instances; each branch
 * works only on its own target's fields.
 */
package com.jieli.filebrowse;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.widget.TextView;

import app.device.ui.EqSettingsActionHandler;

import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.LogLvl;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.thread.ReadFileThread;
import com.king.logx.LogX;
import com.belnovel.audio.R;
import com.belnovel.audio.data.DeviceInfo;
import com.belnovel.audio.database.entity.DeviceInfoEntity;
import com.belnovel.audio.database.entity.EqInfoEntity;
import com.belnovel.audio.database.manager.EqInfoEntityManager;
import com.belnovel.audio.ui.device.DeviceSettingsActivity;
import com.belnovel.audio.ui.device.EqSettingsActivity;
import com.selviro.ai.data.VoiceAssistantTask;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.QRCodeScanActivity;

import app.callback.TaskDispatcher;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.EnumMap;
import java.util.Map;
import java.util.HashMap;
import java.util.List;

import app.core.AppStateHolder;

import ai.speech.RtasrModel;
import ai.speech.AsrListener;

import app.ui.handlers.HomeDelayedTask;
import app.ui.handlers.LoginRef;
import app.ui.handlers.StateCallback;


import org.libpag.PAGFile;

import app.dialog2.RtasrCallbackHandler;
import app.dialog2.LoadingDialog;
import app.dialog2.VoiceAssistantDialogFragment;
import app.dialog2.VoiceAssistantDialog;
import app.dialog2.RecognitionCallbacks;

import util.AsrClient;
import audio.WavHeader;

import databinding.DeviceSettingsBinding;
import app.ui.binding.EqBinding;

import app.manager.DeviceManager;
import app.manager.LocationCallback;
import app.manager.LocationManager2;

import app.audio.EqDefaults;

import logging.Logger;

import aichat.ChatViewModel;
import aichat.ChatPlaybackCallback;

import ai.feature.FeatureAiHolder;

import app.language.RecordPaths;

import navigation.NavigationUtils;

import helper.ImageHelper;

import config.AppConfig;

import com.king.zxing.DecodeFormatManager;

// Runs one of several deferred actions, selected by type, on the given target and payload.
public class ItemLongClickListener implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int type;
    /**
     * The object acted on; each branch casts it to its own class, so a target of another class
     * fails with ClassCastException when run() executes, not at construction.
     */
    public final Object target;
    /**
     * Branch-specific argument such as a string, a byte array, a callback or a bitmap; several
     * branches handle a null payload on purpose.
     */
    public final Object payload;

    /**
     * Takes target first and type second, which differs from the field order, so callers must pass
     * them in this order.
     */
    public ItemLongClickListener(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }



    @Override
    public final void run() {
        // Every handled branch returns right after its work, so no case falls through into the
        // next.
        switch (type) {
            case 0:
                FileBrowseManager.e((FileBrowseManager) target, (String) payload);

                return;
            case 1:
                ReadFileThread.b((ReadFileThread) target, (byte[]) payload);

                return;
            case 2:
                ReadFileThread.a((ReadFileThread) target, (BaseError) payload);

                return;
            // Type 3 hands an EQ entity and a completion Runnable to the entity manager's static
            // add method.
            case 3:  EqInfoEntityManager.addEntityWithCallback((EqInfoEntity) target, (Runnable) payload);

                return;
            // Type 4 stores a device by wrapping the DeviceInfo payload in a new DeviceInfoEntity
            // and passing it to the DAO's addDevice.
            case 4: DeviceManager deviceManager = (DeviceManager) target;
                DeviceInfo deviceInfo = (DeviceInfo) payload;
                deviceManager.database.deviceInfoDao().addDevice(new DeviceInfoEntity(deviceInfo));

                return;
            case 5: DeviceManager deviceManager2 = (DeviceManager) target;
                String mac = (String) payload;

                HashMap hashMap = DeviceManager.deviceMap;
                deviceManager2.getClass();
                // Removal passes an entity that carries only the MAC from the payload, so the
                // DAO's removeDevice gets no other device fields.
                DeviceInfoEntity deviceInfo2 = new DeviceInfoEntity();
                deviceInfo2.setMac(mac);
                deviceManager2.database.deviceInfoDao().removeDevice(deviceInfo2);

                return;

            // Type 6 unregisters one location callback by removing it from the manager's callbacks
            // collection.
            case 6: LocationManager2 locationManager2 = (LocationManager2) target;
                LocationCallback locationCallback = (LocationCallback) payload;
                locationManager2.callbacks.remove(locationCallback);
                return;
            case 7: // the device screen's EQ name, constructed by nothing: moved to ItemLongClickListenerLeftOut.java
                return;
            // Type 8 puts the EQ screen into editing for the chosen entry: it becomes currentEq,
            // its name and gain values fill the name text, EQ view and gain view, and the edit
            // panel is shown (visibility 0 is View.VISIBLE).
            case 8: EqSettingsActionHandler eqSettingsActionHandler = (EqSettingsActionHandler) target;
                EqInfoEntity eqInfoEntity2 = (EqInfoEntity) payload;
                EqSettingsActivity eqSettingsActivity = eqSettingsActionHandler.activity;
                eqSettingsActivity.currentEq = eqInfoEntity2;
                ((EqBinding) eqSettingsActivity.binding).eqNameText.setText(eqInfoEntity2.getName());
                ((EqBinding) eqSettingsActivity.binding).eqView.setEditable(true);
                ((EqBinding) eqSettingsActivity.binding).eqView.setEqView(eqInfoEntity2.getGainValue());
                ((EqBinding) eqSettingsActivity.binding).gainView.setGain(eqInfoEntity2.getGainValue());
                eqSettingsActivity.isEditing = true;
                ((EqBinding) eqSettingsActivity.binding).editPanel.setVisibility(0);
                // Refreshes the delete icon from whatever list the LiveData holds now, so it
                // reflects the current EQ list rather than waiting for the next emission.
                eqSettingsActivity.updateDeleteIcon((List) eqSettingsActivity.viewModel.getEqListLiveData().getValue());
                return;
            // Type 9 finishes saving a custom EQ: the payload entity's custom index picks the
            // slot, then the screen shows that entry in editing state but with edit mode off, no
            // selected name and the delete button label reset.
            case 9: TaskDispatcher taskDispatcher = (TaskDispatcher) target;
                EqInfoEntity eqInfoEntity3 = (EqInfoEntity) payload;

                ((EqSettingsActionHandler) taskDispatcher.target).activity.currentEq = eqInfoEntity3;
                // saveCustomEq reads the EQ view's current data before setEqView replaces it with
                // the entity's gains, so moving that call below the view updates would save the
                // old curve instead of the edited one.
                com.bumptech.glide.e_2.W("EqSettingsActivity", "自定义EQ保存成功: " + eqInfoEntity3.getName() + ", index: " + eqInfoEntity3.getCustomIndex());
                ((EqSettingsActionHandler) taskDispatcher.target).activity.viewModel.eqManager.saveCustomEq(EqDefaults.bands, ((EqBinding) ((EqSettingsActionHandler) taskDispatcher.target).activity.binding).eqView.getEqViewData(), eqInfoEntity3.getCustomIndex());
                ((EqBinding) ((EqSettingsActionHandler) taskDispatcher.target).activity.binding).eqNameText.setText(eqInfoEntity3.getName());
                ((EqBinding) ((EqSettingsActionHandler) taskDispatcher.target).activity.binding).eqView.setEditable(true);
                ((EqBinding) ((EqSettingsActionHandler) taskDispatcher.target).activity.binding).eqView.setEqView(eqInfoEntity3.getGainValue());
                ((EqBinding) ((EqSettingsActionHandler) taskDispatcher.target).activity.binding).gainView.setGain(eqInfoEntity3.getGainValue());
                ((EqSettingsActionHandler) taskDispatcher.target).activity.isEditing = true;
                ((EqBinding) ((EqSettingsActionHandler) taskDispatcher.target).activity.binding).editPanel.setVisibility(0);
                ((EqSettingsActionHandler) taskDispatcher.target).activity.isEditMode = false;
                ((EqSettingsActionHandler) taskDispatcher.target).activity.selectedName = null;
                ((EqBinding) ((EqSettingsActionHandler) taskDispatcher.target).activity.binding).deleteButton.setText(R.string.eq_delete);
                ((EqSettingsActionHandler) taskDispatcher.target).activity.updateDeleteIcon((List) ((EqSettingsActionHandler) taskDispatcher.target).activity.viewModel.getEqListLiveData().getValue());
                return;

            case 10: // the TTS manager's stop, constructed by nothing: moved to ItemLongClickListenerLeftOut.java
                return;


            // Type 11 stops real-time recognition, then wraps the cached PCM recording into a
            // timestamped file under the files directory and reports that file's path to the
            // listener.
            case 11:   RtasrModel rtasrModel = (RtasrModel) target;
                AsrListener asrListener = (AsrListener) payload;
                rtasrModel.stop();
                Context baseContext = com.bumptech.glide.e_2.h;
                // The PCM source is a fixed file in the cache directory, so each run reads
                // whatever the latest recording left there.
                String pcmPath = ImageHelper.concat(new StringBuilder().append(baseContext.getCacheDir()), File.separator, "temp_record_audio.pcm");
                File filesDir = baseContext.getFilesDir();
                // The name ends in .mp3, but the bytes written below are a WAV header followed by
                // the raw PCM samples.
                String mp3Path = filesDir + RecordPaths.RECORD_DIR + NavigationUtils.formatTime(System.currentTimeMillis()) + ".mp3";
                String resultPath = null;
                boolean converted = true;
                File file = new File(mp3Path);
                // Creates the record directory when the target file is absent, so opening the
                // output stream does not fail on a missing parent.
                if (!file.exists()) {
                    Logger.debug("RTASRModelImplIf", "mkdirs result " + file.getParentFile().mkdirs());
                }
                // Writes a WAV header for the recorded PCM data, followed by the data itself
                try (FileInputStream fileInputStream = new FileInputStream(pcmPath);
                     FileOutputStream fileOutputStream = new FileOutputStream(mp3Path)) {
                    // First pass only counts bytes, because the header needs the data length
                    // before any sample is written.
                    byte[] buffer = new byte[4096];
                    int dataLength = 0;
                    for (int read = fileInputStream.read(buffer); read != -1; read = fileInputStream.read(buffer)) {
                        dataLength += read;
                    }
                    fileInputStream.close();
                    WavHeader header = new WavHeader();
                    // RIFF chunk size is the data length plus the 36 header bytes that follow the
                    // size field; for one second of audio, 32000 bytes of data, it is 32036.
                    header.chunkSize = dataLength + 36;
                    header.fmtChunkSize = 16;
                    header.bitsPerSample = 16;
                    header.channels = (short) 1;
                    header.audioFormat = (short) 1;
                    header.sampleRate = 16000;
                    // blockAlign is 2 bytes per frame (one channel of 16 bits), so byteRate is 2 ×
                    // 16000 = 32000 bytes per second.
                    header.byteRate = (header.blockAlign = (short) 2) * 16000;
                    header.dataSize = dataLength;
                    byte[] headerBytes = header.toBytes();
                    fileOutputStream.write(headerBytes, 0, headerBytes.length);
                    // Second pass reopens the PCM file and copies it in 4096-byte chunks right
                    // after the header.
                    try (FileInputStream fileInputStream2 = new FileInputStream(pcmPath)) {
                        int count = fileInputStream2.read(buffer);
                        while (count != -1) {
                            fileOutputStream.write(buffer, 0, count);
                            count = fileInputStream2.read(buffer);
                        }
                    }
                    fileOutputStream.close();
                    Logger.info("Mp3Util", "PCM Convert to MP3 OK!");
                } catch (IOException e) {
                    Logger.error("Mp3Util", "PCM Convert to MP3 Failed! " + e.getMessage());
                    converted = false;
                }
                // On any IOException the path stays null, so the listener gets null instead of a
                // partly written file's path.
                if (converted) {
                    resultPath = mp3Path;
                }
                asrListener.onAudioSaved(resultPath);

                return;
            case 12: ImageHelper.fail(target);
                throw null;
            case 13: AIHomeActivity activity = (AIHomeActivity) target;
                StateCallback stateCallback = (StateCallback) payload;


                // Type 13 prepares voice wake-up on the home screen: it posts the first UI step,
                // applies the current config value to the feature holder, configures the recorder,
                // rewrites the wake-word file, starts recognition and posts the second UI step.
                activity.runOnUiThread(new HomeDelayedTask(activity, 0));
                String configValue = (String) AppConfig.current.c;
                FeatureAiHolder.instance.update(configValue);

                AsrClient asrClient = activity.audioRecorder;
                // Recorder is set to mono, 16000 Hz, 16-bit samples with a 1000 frame interval.
                asrClient.channelCount = 1;
                asrClient.sampleRate = 16000;
                asrClient.bitDepth = 16;
                asrClient.audioEncoding = 2;
                asrClient.frameInterval = 1000;
                // Both keyword file paths are built from this directory, which is also passed to
                // the engine's log settings.
                String ivwDir = activity.getFilesDir() + File.separator + "iflytek" + File.separator + "ivw";

                activity.wakeUpKeyWords = com.jieli.bluetooth.impl.a_2.g(ivwDir, "/keyword.txt");
                activity.commandKeyWords = com.jieli.bluetooth.impl.a_2.g(ivwDir, "/keyword.bin");
                AiHelper.getInst().registerListener("e867a88f2", activity.connectionCallback);

                AiHelper.getInst().setLogInfo(LogLvl.DEBUG, 1, ivwDir);
                asrClient.callback = activity.tipCallback;
                // Wake words come from the shared app state's default name; an empty name falls
                // back to the built-in phrase.
                String wakeWords = AppStateHolder.state.defaultName;
                boolean written = false;
                try {
                    // Both keyword files are deleted first, but only the wake-word file is written
                    // again below.
                    File file2 = new File(activity.wakeUpKeyWords);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    File file3 = new File(activity.commandKeyWords);
                    if (file3.exists()) {
                        file3.delete();
                    }
                    // Falls back to the default wake word; full-width commas are accepted as separators
                    String[] keywords = (wakeWords.isEmpty() ? "小象小象" : wakeWords).replace("，", ",").split(",");
                    if (!file2.exists()) {
                        file2.createNewFile();
                    }
                    try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file2), "UTF-8");
                         BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter)) {
                        // Each keyword is written as its own line ending in a semicolon, so ["A",
                        // "B"] yields the lines "A;" and "B;".
                        for (int index = 0; index < keywords.length; index++) {
                            bufferedWriter.write(keywords[index]);
                            bufferedWriter.write(";");
                            bufferedWriter.newLine();
                        }
                    }
                    written = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Recognition starts even when writing failed; the written flag only reaches this
                // log line.
                Logger.debug(activity.tag, "keyword2File " + written);
                activity.recognizing = true;
                activity.startRecognition();
                activity.runOnUiThread(new HomeDelayedTask(activity, 1));
                // The ready callback is optional, and it fires only after recognition has been
                // started.
                if (stateCallback != null) {
                    stateCallback.onReady();
                }
                return;

            // Type 14 handles a failed login: it closes the loading dialog only if that dialog is
            // attached, then shows a tip with the failure string, a space and the payload message.
            case 14:LoginRef loginRef = (LoginRef) target;
                String message = (String) payload;
                LoginActivity loginActivity = loginRef.activity;
                LoadingDialog loadingDialog = loginActivity.agreementHelper;
                if (loadingDialog.isAdded()) {
                    loadingDialog.i(false, false);
                }
                loginActivity.showTipDialog(loginActivity.getString(R.string.login_fail) + " " + message, false);
                return;
            // Type 15 decodes a QR or other barcode from a bitmap, stores the text on the scan
            // screen (null when nothing is found), returns that result and closes the screen.
            case 15:  QRCodeScanActivity qRCodeScanActivity = (QRCodeScanActivity) target;
                Bitmap bitmap = (Bitmap) payload;

                // The hints cover every supported format, so the reader is not limited to QR
                // codes.
                Map hints = DecodeFormatManager.ALL_HINTS;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Needs width × height ints, one ARGB value per pixel; a 1080 × 1920 image takes
                // 2,073,600 entries.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                MultiFormatReader reader = new MultiFormatReader();
                Result result = null;
                try {
                    // Any exception other than a failed read is logged and leaves the result null,
                    // so the screen still returns and finishes.
                    try {
                        reader.setHints(hints);
                        result = decode(reader, source);
                        if (result == null) {
                            // The inverted source covers light codes on a dark background;
                            // together with the two binarizers this makes up to four decode
                            // attempts.
                            result = decode(reader, new InvertedLuminanceSource(source));
                        }
                    } catch (Exception e) {
                        LogX.w(e);
                    }
                } finally {
                    // Resetting in finally clears the reader's state whether decoding succeeded,
                    // found nothing or threw.
                    reader.reset();
                }
                qRCodeScanActivity.scanResult = result != null ? result.getText() : null;
                qRCodeScanActivity.returnScanResult();
                qRCodeScanActivity.finish();
                return;
            // Type 16 shows the recognized text in the voice assistant fragment's result view.
            case 16: RecognitionCallbacks recognitionCallbacks = (RecognitionCallbacks) target;
                String text = (String) payload;

                ((TextView) recognitionCallbacks.fragment.binding.resultText).setText(text);

                return;
            // Type 17 passes a chosen task from the voice assistant fragment to its result
            // listener.
            case 17: RecognitionCallbacks recognitionCallbacks2 = (RecognitionCallbacks) target;
                VoiceAssistantTask voiceAssistantTask = (VoiceAssistantTask) payload;
                VoiceAssistantDialogFragment voiceAssistantDialogFragment = recognitionCallbacks2.fragment;
                // A task is forwarded only when both the task and the listener are non-null;
                // otherwise the fragment is left open and nothing is delivered.
                if (voiceAssistantTask != null) {
                    if (voiceAssistantDialogFragment.resultListener != null) {
                        voiceAssistantDialogFragment.i(false, false);
                        voiceAssistantDialogFragment.resultListener.onTaskSelected(voiceAssistantTask);
                    }
                } else {
                    int initialState = VoiceAssistantDialogFragment.INITIAL_STATE;
                    voiceAssistantDialogFragment.getClass();
                }
                return;

            // Type 18 shows the recognized text in the voice assistant dialog's result view, like
            // type 16 does for the fragment.
            case 18: RtasrCallbackHandler rtasrCallbackHandler = (RtasrCallbackHandler) target;
                String text2 = (String) payload;

                ((TextView) rtasrCallbackHandler.dialog.binding.resultText).setText(text2);
                return;
            // Type 19 forwards a chosen task to the voice assistant dialog's listener, with the
            // same null checks as type 17.
            case 19: RtasrCallbackHandler rtasrCallbackHandler2 = (RtasrCallbackHandler) target;
                VoiceAssistantTask voiceAssistantTask2 = (VoiceAssistantTask) payload;

                VoiceAssistantDialog voiceAssistantDialog = rtasrCallbackHandler2.dialog;
                if (voiceAssistantTask2 != null) {
                    if (voiceAssistantDialog.dismissListener != null) {
                        voiceAssistantDialog.i(false, false);
                        voiceAssistantDialog.dismissListener.onTaskSelected(voiceAssistantTask2);
                    }
                } else {
                    voiceAssistantDialog.getClass();
                }
                return;

            // Type 20 starts text playback in the chat view model with the payload as content.
            case 20:
                ChatViewModel chatViewModel = (ChatViewModel) target;

                // Replacing the playback callback and starting it inside the lock keeps other code
                // that holds playbackLock from seeing or stopping a callback that is half set up.
                synchronized (chatViewModel.playbackLock) {
                    String content = (String) payload;
                    chatViewModel.playbackCallback = new ChatPlaybackCallback(chatViewModel, content);
                    chatViewModel.playbackCallback.startPlay();
                }
                return;
            default: // PAG's own file load (library internal): moved to ItemLongClickListenerLeftOut.java



        }
    }

    /**
     * Reads a code from the picture with the reader, binarized first locally (hybrid) and then by
     * a global histogram; null when neither finds one.
     */
    private static Result decode(MultiFormatReader reader, LuminanceSource source) {
        // decodeWithState reuses the readers set up by the caller's earlier setHints call, which
        // is why the hints are set once before the first attempt.
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            try {
                // Global histogram binarization is the fallback attempt; a null return here lets
                // the caller go on to the inverted image.
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (ReaderException e2) {
                return null;
            }
        }
    }

    // The PAG load's constructor (type 21, the default case): moved to ItemLongClickListenerLeftOut.java
}
