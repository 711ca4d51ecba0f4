/*
 * Serves three unrelated jobs, chosen by the constructor, and reuses the untyped fields for each,
 * so every method casts them to the types its constructor stored. With an ApiManager, connection
 * failures are posted to the manager's handler, and notifyFailure passes a failure to the client
 * registered under the key. With a camera source and preview, updateStreamState records each new
 * stream state under a lock and forwards it to the key object. The pipeline constructor wraps the
 * properties in a PropertiesReader and keeps the executor.
 */
package app.camera2;

import capture.CameraSource;
import executor.BoundExecutor;
import future.ListenableFuture;
import gms.ApiClient;
import gms.ApiKey;
import gms.ApiManager;
import gmsclient.ClientConnection;
import gmsclient.ConnectionResultListener;
import init.CameraProperties;
import preview.PreviewImpl;
import preview.StreamState;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbackHandler implements ConnectionResultListener {

    public final Object lock;
    public final Object key;
    /**
     * Holds the ApiManager in the first constructor; cancelPending instead treats it as a pending
     * future.
     */
    public Object client;
	public Object currentState;
    public Object observer;
    public boolean connecting;

    public ConnectionCallbackHandler(ApiManager manager, ClientConnection connection, ApiKey apiKey) {
        this.client = manager;
        this.connecting = false;
        this.lock = connection;
        this.key = apiKey;
    }

	public ConnectionCallbackHandler(CameraSource lock, androidx.lifecycle.c0_2 key, PreviewImpl object) {
        this.connecting = false;
		this.lock = lock;
		this.key = key;
		this.observer = object;
		// The starting state is read under the same monitor that updateStreamState locks.
		synchronized (this) {
            this.currentState = (StreamState) key.d();
		}
	}

	public ConnectionCallbackHandler(final CapturePipeline pipeline, final CameraProperties properties, final BoundExecutor executor) {
        this.connecting = false;
		this.lock = pipeline;
		this.key = new PropertiesReader(properties);
		this.currentState = executor;
	}

	@Override
	public final void onConnectionFailed(ConnectionResult connectionResult) {
        ApiManager manager = (ApiManager) client;
		// The failure is handled later on the manager's handler thread, not on the caller's
		// thread.
		manager.handler.post(new android.support.v4.media.g_2(this, 18, connectionResult));
    }

	public final void cancelPending() {
        ListenableFuture futureTask = (ListenableFuture) client;
        if (futureTask != null) {
            // cancel(false) does not interrupt a task already running; clearing the field makes
            // later calls do nothing.
            futureTask.cancel(false);
            client = null;
        }
    }

	public final void updateStreamState(StreamState state) {
		// Compare and replace happen together under the lock; for example, sending the same state
		// twice logs and forwards only the first.
		synchronized (this) {
			// If the state is not changed, ignore the update.
			if (currentState.equals(state)) {
				return;
			}
			currentState = state;

		}
		// Logging and forwarding run after the lock is released.
		com.bumptech.glide.f_2.l("StreamStateObserver", "Update Preview stream state to " + state);
		((androidx.lifecycle.c0_2) this.key).i(state);
	}

	public final void notifyFailure(ConnectionResult result) {
		ApiClient apiClient = (ApiClient) ((ApiManager) this.client).clients.get((ApiKey) this.key);
        // If no client is registered under the key, the failure is dropped.
        if (apiClient != null) {
            apiClient.handleFailure(result);
        }
	}

}
