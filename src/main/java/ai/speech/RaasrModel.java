/*
 * Turns an audio file into text on the calling thread in three steps. importAudio first copies a
 * content Uri into files/record; transcribe skips this step for a file that is already there.
 * decode then turns the file into 16-bit mono 16 kHz PCM, and the private transcribe feeds all of
 * it to an ASR session at once. Every report to resultCallback goes through tell, so onStart, the
 * text, onComplete and onImportFailed reach the main thread in the order they were posted. Each
 * accepted engine result also builds a RAASRData for statusCallback, posted on the same main
 * Handler.
 */
package ai.speech;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.sparkchain.core.asr.ASR;
import com.iflytek.sparkchain.core.asr.AsrCallbacks;
import com.selviro.ai.data.RAASRData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ResultCallback;
import android.util.Log;

/**
 * Transcribes an imported audio file: the file is copied into the app's records, decoded to
 * 16 kHz mono PCM and run through the dictation engine. resultCallback hears the start, the text
 * and the end; statusCallback gets the transcription as {@link RAASRData}; both on the main thread.
 */
public final class RaasrModel {
    private static final String TAG = "RAASRModelImplIf";
    /**
     * The rate decode and toMono16k produce, and the rate the duration in transcribe is computed
     * against.
     */
    private static final int RATE = 16000;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The callbacks show dialogs: they are called on the main thread, in order. */
    private final Handler main = new Handler(Looper.getMainLooper());
    public ResultCallback statusCallback;
    public SpeechListener resultCallback;

    /** Imports the audio at uri in language lang; runs on the calling thread. */
    public void importAudio(Context context, Uri uri, String lang) {
        // Posted before any work starts, so a later failure report always follows it on the main
        // thread.
        tell(SpeechListener::onStart);
        try {
            File dir = new File(context.getFilesDir(), "record");
            dir.mkdirs();
            // The millisecond stamp names each import, and the .audio extension leaves the format
            // for decode to find.
            File file = new File(dir, "import_" + System.currentTimeMillis() + ".audio");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                // The copy stops when read returns -1 at end of stream, and also on a read of 0.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            byte[] pcm = decode(file);
            transcribe(file.getAbsolutePath(), pcm, lang);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "import error " + e.getMessage());
            // A failure to open, copy or decode the file, or to start the engine, ends here with
            // one onImportFailed. The engine's IllegalStateException counts because it is a
            // RuntimeException, and a null message becomes "null" through String.valueOf.
            tell(l -> l.onImportFailed(String.valueOf(e.getMessage())));
        }
    }

    /**
     * Transcribes an audio file already copied into the app's files in language lang; runs on the
     * calling thread.
     */
    public void transcribe(String path, String lang) {
        tell(SpeechListener::onStart);
        try {
            // Same path as importAudio without the copy: the file is decoded where it lies.
            transcribe(path, decode(new File(path)), lang);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "import error " + e.getMessage());
            tell(l -> l.onImportFailed(String.valueOf(e.getMessage())));
        }
    }

    private void transcribe(String path, byte[] pcm, String lang) {
        // Milliseconds of audio at two bytes per mono sample and 16 kHz: 320000 bytes give 160000
        // samples and 10000 ms. Multiplying by 1000 before dividing keeps the fraction of a
        // second.
        long duration = pcm.length / 2L * 1000 / RATE;
        // Shared by every result of this one session, so each RAASRData carries all the parts
        // received so far.
        List<RAASRData.RAASRPartData> parts = new ArrayList<>();
        ASR asr = new ASR(lang, "iat", "");
        asr.registerCallbacks(new AsrCallbacks() {
            @Override
            public void onResult(ASR.ASRResult result, Object usrTag) {
                // Only results with status 2 are used, and any other status is dropped without a
                // report.
                if (result.getStatus() != 2) {
                    return;
                }
                String text = result.getBestMatchText();
                parts.add(new RAASRData.RAASRPartData(text, result.getBegin()));
                // Each result gets a fresh random id; the text field holds only this result's
                // text, while parts holds the accumulated list.
                RAASRData data = new RAASRData(UUID.randomUUID().toString(), path, duration, text, parts);
                // Posted on the same main Handler as tell, so statusCallback hears each result
                // before resultCallback does.
                main.post(() -> {
                    if (statusCallback != null) {
                        statusCallback.onResult(data);
                    }
                });
                // onResult and onComplete run in one posted task, so they arrive together for
                // every accepted result.
                tell(l -> {
                    l.onResult(text);
                    l.onComplete();
                });
            }

            @Override
            public void onError(ASR.ASRError error, Object usrTag) {
                Log.e(TAG, "ASR error " + error.getCode());
                // Engine errors report their numeric code as the failure message.
                tell(l -> l.onImportFailed(String.valueOf(error.getCode())));
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }
        });
        // A nonzero return throws, and the public callers catch it and report it through
        // onImportFailed.
        int ret = asr.start(TAG);
        if (ret != 0) {
            throw new IllegalStateException("ASR start ret " + ret);
        }
        // The whole PCM is written in one call and stop(false) follows; results arrive through the
        // callbacks registered above.
        asr.write(pcm);
        asr.stop(false);
    }

    /** Calls resultCallback on the main thread, once what the caller set up there is done. */
    private void tell(java.util.function.Consumer<SpeechListener> call) {
        main.post(() -> {
            // The listener is read when the task runs, not when it is posted, so one changed in
            // between is the one used, and null drops the call.
            SpeechListener listener = resultCallback;
            if (listener != null) {
                call.accept(listener);
            }
        });
    }

    /** The file's audio as 16 kHz mono 16-bit PCM: a WAV file is read directly, else decoded. */
    private static byte[] decode(File file) throws IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // A file longer than 44 bytes whose header words match these two values is parsed as WAV
        // chunks; anything else goes to the platform decoder below.
        if (bytes.length > 44 && wav.getInt(0) == 0x46464952 && wav.getInt(8) == 0x45564157) {
            // These defaults apply if the data chunk comes before any format chunk.
            int channels = 1;
            int rate = RATE;
            // Each chunk is an 8-byte header (id, size) followed by its body, and the loop ends
            // when fewer than 8 bytes remain.
            for (int pos = 12; pos + 8 <= bytes.length; ) {
                int id = wav.getInt(pos);
                int size = wav.getInt(pos + 4);
                if (id == 0x20746d66) {
                    // The format chunk holds the channel count at body offset 2 and the sample
                    // rate at body offset 4.
                    channels = wav.getShort(pos + 10);
                    rate = wav.getInt(pos + 12);
                } else if (id == 0x61746164) {
                    // A declared size larger than the bytes left is clamped, so a truncated file
                    // still yields the samples it has.
                    int length = Math.min(size, bytes.length - pos - 8);
                    // slice makes index 0 the first sample, which the absolute reads in toMono16k
                    // need. A slice starts big-endian, so the order is set again after it.
                    return toMono16k(ByteBuffer.wrap(bytes, pos + 8, length).slice().order(ByteOrder.LITTLE_ENDIAN), channels, rate);
                }
                // Bodies are padded to an even length: a size of 17 advances 8 + 17 + 1 = 26
                // bytes.
                pos += 8 + size + (size & 1);
            }
            throw new IOException("WAV without data");
        }
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(file.getAbsolutePath());
            // Only track 0 is decoded.
            MediaFormat format = extractor.getTrackFormat(0);
            extractor.selectTrack(0);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            MediaFormat outFormat = format;
            while (true) {
                if (!inputDone) {
                    // Waits up to 10 ms for a free input buffer (the timeout is in microseconds);
                    // if none is free, the loop goes on to drain output.
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        int n = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        // A negative read means the extractor is exhausted: an empty buffer with
                        // the end-of-stream flag is queued once, and inputDone stops further
                        // input.
                        inputDone = n < 0;
                        codec.queueInputBuffer(in, 0, Math.max(n, 0), inputDone ? 0 : extractor.getSampleTime(),
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        extractor.advance();
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10_000);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The decoder's actual channel count and rate arrive here; until then the
                    // track's format is used.
                    outFormat = codec.getOutputFormat();
                } else if (outIndex >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                    byte[] chunk = new byte[info.size];
                    buffer.get(chunk);
                    out.write(chunk);
                    codec.releaseOutputBuffer(outIndex, false);
                    // The loop ends only when the end-of-stream flag comes out of the decoder,
                    // after that last chunk has been kept.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            codec.stop();
            return toMono16k(ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN),
                    outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT), outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        } finally {
            // Release runs on every path, including a failed configure or decode.
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    /** Averages the channels and picks the nearest sample for each 16 kHz instant. */
    private static byte[] toMono16k(ByteBuffer pcm, int channels, int rate) {
        // One second of 44.1 kHz stereo is 176400 bytes, which gives 44100 frames and 16000 output
        // frames.
        int frames = pcm.remaining() / 2 / channels;
        int outFrames = (int) ((long) frames * RATE / rate);
        ByteBuffer out = ByteBuffer.allocate(outFrames * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < outFrames; i++) {
            // The input frame for output i is rounded down: for i = 1, 44100 / 16000 = 2.76, so
            // frame 2 is used.
            int frame = (int) ((long) i * rate / RATE);
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += pcm.getShort((frame * channels + c) * 2);
            }
            // The channel sum is an int, and integer division truncates the average toward zero.
            out.putShort((short) (sum / channels));
        }
        return out.array();
    }
}
