/* Stand-in for iFlytek SparkChain's language model (com.iflytek.sparkchain.core.LLM): no cloud
 * model behind it. A text model answers each question with a short reply built from the question
 * and the conversation it remembers, streamed in pieces a moment apart; an image model paints a
 * PNG of one colour taken from the prompt, at the size it was made for. */
package com.iflytek.sparkchain.core;

import com.iflytek.sparkchain.core.common.EngineSupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A text or image model. {@link #arun} starts a run and returns at once; its results reach the
 * registered callbacks later on the SDK's thread, each with the context object given to the run.
 */
public final class LLM {
    /** Error code of a run with an empty question. */
    private static final int EMPTY_QUESTION = 10013;
    private static final int PIECES = 3;
    /** Time a text model takes for each piece of its answer, in ms. */
    private static final int PIECE_MS = 400;
    private static final ExecutorService CALLBACKS = EngineSupport.thread("SparkChain-LLM");
    private static final AtomicLong SIDS = new AtomicLong();

    private final LLMConfig config;
    private final Memory memory;
    private final int width;
    private final int height;
    private volatile LLMCallbacks callbacks;
    /** Raised by {@link #stop}: runs begun before it deliver nothing more. */
    private volatile int generation;

    LLM(LLMConfig config, Memory memory, int width, int height) {
        this.config = config;
        this.memory = memory;
        this.width = width;
        this.height = height;
    }

    public void registerLLMCallbacks(LLMCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Returns 0 when the run started, else the SDK's init code. */
    public int arun(String question, Object usrContext) {
        int code = SparkChain.getInst().getInitCode();
        if (code != 0) {
            return code;
        }
        final int run = generation;
        final String sid = "llm" + System.currentTimeMillis() + "_" + SIDS.incrementAndGet();
        final String q = question == null ? "" : question.trim();
        CALLBACKS.execute(() -> {
            LLMCallbacks cb = callbacks;
            if (cb == null || run != generation) {
                return;
            }
            if (q.isEmpty()) {
                cb.onLLMError(new LLMError(sid, EMPTY_QUESTION, "empty question"), usrContext);
            } else if (width > 0) {
                byte[] png = png(width, height, q.hashCode() & 0xffffff);
                cb.onLLMResult(new LLMResult(sid, null, png, 2, q.length(), 1), usrContext);
            } else {
                answer(cb, run, sid, q, usrContext);
            }
        });
        return 0;
    }

    private void answer(LLMCallbacks cb, int run, String sid, String q, Object usrContext) {
        int earlier = memory == null ? 0 : memory.remember(q);
        String answer = String.format(Locale.ROOT, "You asked: \"%s\". That is %d characters%s.", q,
                q.codePointCount(0, q.length()),
                earlier == 0 ? "" : ", after " + earlier + " earlier question" + (earlier == 1 ? "" : "s"));
        int step = (answer.length() + PIECES - 1) / PIECES;
        for (int i = 0; i < PIECES; i++) {
            try {
                Thread.sleep(PIECE_MS);
            } catch (InterruptedException e) {
                return;
            }
            if (run != generation) {
                return;
            }
            String piece = answer.substring(Math.min(i * step, answer.length()), Math.min((i + 1) * step, answer.length()));
            int status = i == PIECES - 1 ? 2 : i == 0 ? 0 : 1;
            cb.onLLMResult(new LLMResult(sid, piece, null, status, q.length(), answer.length()), usrContext);
        }
    }

    /** Ends the runs in progress; they deliver nothing more. */
    public void stop() {
        generation++;
    }

    public void clearHistory() {
        if (memory != null) {
            memory.clear();
        }
    }

    /** A PNG of width x height pixels, all of one RGB colour. */
    private static byte[] png(int width, int height, int rgb) {
        byte[] row = new byte[1 + 3 * width];
        for (int x = 0; x < width; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            int4(header, width);
            int4(header, height);
            // 8-bit RGB, no interlace.
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        int4(out, data.length);
        out.write(name);
        out.write(data);
        int4(out, crc.getValue());
    }

    private static void int4(ByteArrayOutputStream out, long v) {
        out.write((int) (v >> 24));
        out.write((int) (v >> 16));
        out.write((int) (v >> 8));
        out.write((int) v);
    }
}
