package ai.speech;

import com.iflytek.sparkchain.core.rtasr.RTASRCallbacks;

/**
 * Declares nothing; a concrete subclass must implement every RTASRCallbacks method.
 */
public abstract class RtasrCallbackBase
        implements RTASRCallbacks {
}
