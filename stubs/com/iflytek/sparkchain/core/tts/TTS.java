/* Stand-in for iFlytek SparkChain's speech-synthesis base (com.iflytek.sparkchain.core.tts.TTS):
 * the result and error types of the stand-in synthesis. */
package com.iflytek.sparkchain.core.tts;

/** What a synthesis engine reports. */
public abstract class TTS {

    /**
     * A piece of speech: 16 kHz 16-bit mono PCM, status 0 for the first piece, 1 for the next ones
     * and 2 for the last; ced is how many characters of the text have been spoken with it.
     */
    public static final class TTSResult {
        private final byte[] data;
        private final int status;
        private final int ced;

        TTSResult(byte[] data, int status, int ced) {
            this.data = data;
            this.status = status;
            this.ced = ced;
        }

        public byte[] getData() {
            return data;
        }

        public int getStatus() {
            return status;
        }

        public int getCed() {
            return ced;
        }
    }

    /** Why a synthesis failed. */
    public static final class TTSError {
        private final int code;

        TTSError(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
