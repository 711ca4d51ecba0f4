package aichat;

import ai.speech.TranslationClient;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

public final class ExecutorViewModel extends v0_2 {

	public c0_2 resultLiveData;
	/** The text translation client; engine is the same object. */
	public final TranslationClient executor;
	public final TranslationClient engine;
	/**
	 * b() is empty, so nothing here releases executor.
	 */
	public ExecutorViewModel() {
		executor = new TranslationClient();
		engine = executor;
	}

	@Override
	public final void b() {
	}
}
