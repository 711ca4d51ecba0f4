package androidx.appcompat.app;

/**
 * The day/night state that the location-based night-mode helper keeps (appcompat's twilight
 * state); SharedManager's location kind creates one.
 */
public final class q0_2 {
}
