package aichat;

import androidx.appcompat.app.n0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.v0_2;

public final class ExecutorViewModel extends v0_2 {

	public c0_2 stateLiveData;
	public final n0_2 executor;
	/**
	 * b() is empty, so nothing here releases executor.
	 */
	public ExecutorViewModel() {
		executor = new n0_2(8);
	}

	@Override
	public final void b() {
	}
}
