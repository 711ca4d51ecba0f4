/* Stand-in for iFlytek AIKit's SDK entry (com.iflytek.aikit.core.AiHelper): no licence server
 * and no on-device engine behind it. Its authorisation of the device licence always refuses; its
 * wake-word ability wakes on speech louder than a set level in the audio written to it, answering
 * with the first keyword of the data set it was started with. */
package com.iflytek.aikit.core;

import android.content.Context;

import com.iflytek.sparkchain.core.common.EngineSupport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The SDK's single entry: set up with {@link #initEntry}, then an ability's keyword data is loaded
 * ({@link #loadData}, {@link #preProcess}, {@link #specifyDataSet}), a session started, audio
 * written and results read; results reach the ability's listener later on the SDK's thread.
 * Calls return 0 on success, else an error code.
 */
public final class AiHelper extends BaseLibrary {
    /** The licence server's refusal, reported for every authorisation. */
    private static final int AUTH_REFUSED = 18100;
    private static final int NOT_INITIALISED = 18001;
    private static final int INVALID_PARAM = 18002;
    private static final int INVALID_HANDLE = 18003;
    private static final int IO_ERROR = 18004;
    /** Audio at this level or louder counts toward waking. */
    private static final int WAKE_DB = 60;
    /** Loud audio in a row, in ms, that wakes. */
    private static final int WAKE_MS = 200;

    private static final AiHelper INST = new AiHelper();

    private final ExecutorService callbacks = EngineSupport.thread("AIKit");
    private final Map<String, String> config = new HashMap<>();
    private final Map<String, AiListener> listeners = new HashMap<>();
    /** Keyword data sets by key and index. */
    private final Map<String, List<String>> dataSets = new HashMap<>();
    /** Keywords each ability starts with. */
    private final Map<String, List<String>> selected = new HashMap<>();
    private volatile CoreListener coreListener;
    private Params params;
    private int handles;

    private AiHelper() {
    }

    public static AiHelper getInst() {
        return INST;
    }

    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public void registerListener(CoreListener listener) {
        coreListener = listener;
    }

    public synchronized void registerListener(String ability, AiListener listener) {
        listeners.put(ability, listener);
    }

    public void setLogInfo(LogLvl level, int mode, String path) {
    }

    /**
     * Sets the SDK up and asks for the device licence. The licence is the vendor server's to grant;
     * the stand-in has none, so every authorisation is refused through the {@link CoreListener}.
     */
    public synchronized int initEntry(Context context, Params params) {
        if (context == null || params == null) {
            return INVALID_PARAM;
        }
        this.params = params;
        CoreListener listener = coreListener;
        if (listener != null) {
            callbacks.execute(() -> listener.onAuthStateChange(ErrType.AUTH, AUTH_REFUSED));
        }
        return 0;
    }

    /** Reads each keyword file of the request (one keyword a line, up to ';') into its data set. */
    public synchronized int loadData(String ability, AiRequest request) {
        if (params == null) {
            return NOT_INITIALISED;
        }
        for (AiRequest.CustomText text : request.texts) {
            List<String> keywords = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(new File(text.value).toPath(), StandardCharsets.UTF_8)) {
                    String keyword = line.split(";", 2)[0].trim();
                    if (!keyword.isEmpty()) {
                        keywords.add(keyword);
                    }
                }
            } catch (IOException e) {
                return IO_ERROR;
            }
            if (keywords.isEmpty()) {
                return INVALID_PARAM;
            }
            dataSets.put(text.key + "#" + text.index, keywords);
        }
        return 0;
    }

    /** Writes each loaded data set of the request, as the engine reads it, to the request's path. */
    public synchronized int preProcess(String ability, AiRequest request) {
        for (AiRequest.CustomText text : request.texts) {
            List<String> keywords = dataSets.get(text.key + "#" + text.index);
            if (keywords == null) {
                return INVALID_PARAM;
            }
            try {
                Files.write(new File(text.value).toPath(), keywords, StandardCharsets.UTF_8);
            } catch (IOException e) {
                return IO_ERROR;
            }
        }
        return 0;
    }

    public synchronized int specifyDataSet(String ability, String key, int[] indexes) {
        List<String> keywords = new ArrayList<>();
        for (int index : indexes) {
            List<String> set = dataSets.get(key + "#" + index);
            if (set != null) {
                keywords.addAll(set);
            }
        }
        if (keywords.isEmpty()) {
            return INVALID_PARAM;
        }
        selected.put(ability, keywords);
        return 0;
    }

    /** Starts a session with the ability's chosen keywords; the handle's code tells whether it did. */
    public synchronized AiHandle start(String ability, AiRequest request, Object usrContext) {
        List<String> keywords = selected.get(ability);
        int code = params == null ? NOT_INITIALISED : keywords == null ? INVALID_PARAM : 0;
        return new AiHandle(++handles, code, usrContext, keywords);
    }

    /** Listens to the request's audio: loud audio for {@link #WAKE_MS} in a row wakes once. */
    public synchronized int write(AiRequest request, AiHandle handle) {
        if (!open(handle)) {
            return INVALID_HANDLE;
        }
        for (AiAudio audio : request.payloads) {
            if (EngineSupport.level(audio.data, audio.data.length) < WAKE_DB) {
                handle.loudMs = 0;
                handle.armed = true;
            } else if (handle.armed) {
                handle.loudMs += audio.data.length / EngineSupport.BYTES_PER_MS;
                if (handle.loudMs >= WAKE_MS) {
                    handle.pending = true;
                    handle.armed = false;
                }
            }
        }
        return 0;
    }

    /** Hands a wake-up heard since the last read to the ability's listener. */
    public synchronized int read(String ability, AiHandle handle) {
        if (!open(handle)) {
            return INVALID_HANDLE;
        }
        AiListener listener = listeners.get(ability);
        if (handle.pending && listener != null) {
            handle.pending = false;
            List<AiResponse> output = Collections.singletonList(
                    new AiResponse("func_wake_up", handle.keywords.get(0).getBytes(StandardCharsets.UTF_8)));
            callbacks.execute(() -> listener.onResult(handle.id, output, handle.usrContext));
        }
        return 0;
    }

    public synchronized int end(AiHandle handle) {
        if (!open(handle)) {
            return INVALID_HANDLE;
        }
        handle.ended = true;
        return 0;
    }

    private static boolean open(AiHandle handle) {
        return handle != null && handle.code == 0 && !handle.ended;
    }
}
