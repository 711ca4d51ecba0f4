/*
 * Holds a single MediaPlayManager that is created when this class loads.
 */
package app.manager;

public abstract class MediaPlayHolder {
    public static final MediaPlayManager instance = new MediaPlayManager();
}
