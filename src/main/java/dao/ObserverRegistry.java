package dao;

import java.util.HashSet;
import java.util.Set;

/**
 * The registry of the observers of the phone's Bluetooth state: the observers, and the one
 * observer set at start that the AI part adds to the Bluetooth manager's listeners.
 */
public final class ObserverRegistry {

    public final Set<Object> observers = new HashSet<>();
    public Object observer;
}
