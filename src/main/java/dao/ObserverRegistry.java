package dao;

import java.util.HashSet;
import java.util.Set;

/**
 * The AI part's device state (one instance, RecordDaoProvider.dao): the earbud it works with and
 * the screens told when that earbud changes (observers, also named listeners, each an
 * app.ui.handlers.DeviceChangeListener), and the observer of the phone's Bluetooth state set at
 * start.
 */
public final class ObserverRegistry {

    public final Set<Object> observers = new HashSet<>();
    public final Set<Object> listeners = observers;
    public Object observer;
    /** The earbud chosen for the AI part (a com.selviro.ai.data.DeviceInfo), or null. */
    public Object currentDevice;
    /** The same earbud, under the name the licence check reads. */
    public Object lastDeviceInfo;
}
