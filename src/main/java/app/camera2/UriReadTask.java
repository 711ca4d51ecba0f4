package app.camera2;

import android.content.Context;
import android.net.Uri;

import com.iflytek.sparkchain.core.asr.ASR;
import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.database.entity.SimulInterpInfoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import ai.speech.FreeTalkAsrCallback;
import ai.speech.FreeTalkModel;
import ai.speech.RaasrModel;
import app.adapters.MultiTypeHolder;
import app.core.DatabaseRepository;
import app.core.ResultCallback;
import app.feedback.MediaCallback;
import drm.ToastUtils;
import log.Logger;
import progress.ProgressCallback;

/**
 * A job of the AI part's worker threads; kind selects it and the meaning of first, second and
 * third:
 * 23 saves an interpretation (repository, callback, SimulInterpInfoEntity) and 24 a recording
 * (repository, callback, RecordInfoEntity), handing the new row id to the callback;
 * 25 starts free-talk dictation (FreeTalkModel, language, translation language);
 * 26 imports a picked audio file for transcription (RaasrModel, content Uri, language);
 * 28 saves a downloaded file (path, ProgressCallback, response) and hands it to the callback.
 */
public final class UriReadTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public UriReadTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23: {
                DatabaseRepository repository = (DatabaseRepository) first;
                long id = repository.database.simulInterpInfoDao().insert((SimulInterpInfoEntity) third);
                ((ResultCallback) second).onResult(id);
                return;
            }
            case 24: {
                DatabaseRepository repository = (DatabaseRepository) first;
                long id = repository.database.recordInfoDao().insert((RecordInfoEntity) third);
                ((ResultCallback) second).onResult(id);
                return;
            }
            case 25: {
                FreeTalkModel model = (FreeTalkModel) first;
                String lang = (String) second;
                String tranLang = (String) third;
                // The dictation hears the source language; the callback tells the two speakers
                // apart by the language of what they said.
                ASR asr = new ASR(model.sourceLang, "iat", "mandarin");
                model.audioBuffer = asr;
                asr.registerCallbacks(new FreeTalkAsrCallback(model, lang, tranLang));
                int code = asr.start(null);
                Logger.debug("FreeTalkModelImplIf", "mASR.start ret:" + code);
                if (code == 0) {
                    model.asrClient.callback = new MediaCallback(25, model);
                    model.asrClient.startCapture();
                } else {
                    model.running = false;
                }
                return;
            }
            case 26: {
                RaasrModel model = (RaasrModel) first;
                Uri uri = (Uri) second;
                Context context = ToastUtils.appContext;
                File dir = new File(context.getFilesDir(), "records");
                dir.mkdirs();
                File file = new File(dir, "import_" + System.currentTimeMillis() + extensionOf(context, uri));
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    copy(in, file);
                } catch (Exception e) {
                    Logger.error("RAASRModelImplIf", "read uri failed " + e);
                    file.delete();
                    return;
                }
                model.transcribe(file.getAbsolutePath(), (String) third);
                return;
            }
            default: {
                // A bare file name (the SPP upgrade's) is kept in the app's cache.
                File file = new File((String) first);
                if (!file.isAbsolute()) {
                    file = new File(ToastUtils.appContext.getCacheDir(), (String) first);
                }
                ProgressCallback listener = (ProgressCallback) second;
                okhttp3.ResponseBody body = (okhttp3.ResponseBody) ((MultiTypeHolder) third).secondary;
                try (InputStream in = body.byteStream()) {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    copy(in, file);
                } catch (Exception e) {
                    Logger.error("UriReadTask", "save download failed " + e);
                    listener.onFail(3);
                    return;
                }
                listener.showUpgrade(file);
            }
        }
    }

    private static void copy(InputStream in, File file) throws java.io.IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    // ".mp3" for audio/mpeg and so on, from the picked file's type; "" when it has none.
    private static String extensionOf(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String ext = type == null ? null : android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return ext == null ? "" : "." + ext;
    }
}
