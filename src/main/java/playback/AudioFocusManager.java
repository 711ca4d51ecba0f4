/*
 * Tracks audio focus for the player. requestFocus asks the AudioManager for focus: on API 26 and
 * above it builds an AudioFocusRequest once and reuses it, and below that it uses the
 * listener-based call. abandonFocus gives focus back. setFocusState keeps focusState and the
 * playback volume in step. AudioFocusListener writes changes from the system back into
 * playerCommand and focusState and forwards them to listener. The AudioManager comes from the
 * application context; when it is null, requests end in state 0.
 */
package playback;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.Util;

/**
 * Audio focus management
 */
public final class AudioFocusManager {
    public FocusCallback listener;
    /**
     * Fixed at 1 by the constructor and never reassigned.
     */
    public final int streamType;
    /**
     * Volume, lowered to 0.2 while ducking
     */
    public float volume;
    public AudioFocusRequest focusRequest;
    public final AudioAttributes focusAttributes;
    public final AudioFocusListener focusChangeListener;
    public final AudioManager audioManager;
    /**
     * Starts at 1. The focus listener sets it to 0, -1 or 1.
     */
    public int playerCommand;
    /**
     * 0 means no focus is held, and abandonFocus returns early in that state.
     */
    public int focusState;

    public final void setFocusState(int state) {
        // Repeating a state changes nothing. Volume is 0.2 only in state 3 and 1.0 in every other
        // state. For example, moving from 3 to 1 restores 1.0.
        if (focusState != state) {
            focusState = state;
            float volume;
            if (state == 3) {
                volume = 0.2f;
            } else {
                volume = 1.0f;
            }

            if (this.volume != volume) {
                this.volume = volume;
            }
        }
    }

    /**
     * Abandon focus
     */
    public final void abandonFocus() {
        // The early return makes repeated abandon calls harmless and skips the AudioManager when
        // no focus was taken.
        if (focusState == 0) {
            return;
        }
        if (Util.SDK_INT >= 26) {
            // On API 26 and above, focus can only be given back through a request that
            // requestFocus has already built.
            if (focusRequest != null) {
                AudioManager manager = audioManager;
                if (manager != null) {
                    manager.abandonAudioFocusRequest(focusRequest);
                }
            }
        } else {
            AudioManager manager = audioManager;
            if (manager != null) {
                manager.abandonAudioFocus(focusChangeListener);
            }
        }

        setFocusState(0);
    }

    public final void requestFocus(int music, boolean requestFocus) {
        // streamType is always 1, so music decides. A value of 1 abandons focus, and any other
        // value requests it, but only when requestFocus is true and focus is not already in state
        // 1.
        if (music != 1 && streamType == 1) {
            if (requestFocus && focusState != 1) {
                int sdkInt = Util.SDK_INT;
                AudioManager manager;
                int result;
                if (sdkInt >= 26) {
                    // The request is built on first use and then reused. The Builder receives
                    // streamType as its focus-gain argument.
                    if (focusRequest == null) {
                        AudioFocusRequest.Builder builder;
                        if (focusRequest == null) {
                            builder = new AudioFocusRequest.Builder(streamType);
                        } else {
                            AudioFocusRequest request = focusRequest;
                            builder = new AudioFocusRequest.Builder(request);
                        }

                        // The request pauses instead of ducking when the attributes' contentType
                        // equals 1.
                        boolean pauseWhenDucked = focusAttributes.contentType == 1;

                        focusRequest = builder.setAudioAttributes(focusAttributes.getAudioAttributesV21().audioAttributes).setWillPauseWhenDucked(pauseWhenDucked).setOnAudioFocusChangeListener(focusChangeListener).build();
                    }

                    manager = audioManager;
                    if (manager != null) {
                        result = manager.requestAudioFocus(focusRequest);
                    } else {
                        // Without an AudioManager, the result 0 leads to focus state 0.
                        result = 0;
                    }
                } else {
                    manager = audioManager;
                    if (manager != null) {
                        result = manager.requestAudioFocus(focusChangeListener, Util.getStreamTypeForAudioUsage(focusAttributes.usage), streamType);
                    } else {
                        result = 0;
                    }
                }

                // Only a result of 1 is treated as granted. Every other result, including the 0
                // used when the manager is missing, sets state 0.
                if (result == 1) {
                    this.setFocusState(1);
                } else {
                    this.setFocusState(0);
                }
            }
        } else {
            // Focus is also abandoned when streamType is not 1, a case the constructor never
            // produces.
            this.abandonFocus();
        }
    }

    public AudioFocusManager(Context context) {
        focusAttributes = AudioAttributes.DEFAULT;
        focusChangeListener = new AudioFocusListener(this);
        // playerCommand starts at 1 and volume at full, matching the values the focus listener
        // sets on gain.
        playerCommand = 1;
        volume = 1.0F;

        Context applicationContext = context.getApplicationContext();
        this.audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
        this.streamType = 1;
    }
}
