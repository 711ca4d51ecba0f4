/*
 * Holds a single LocationManager2 that is created when this class loads.
 */
package app.manager;

public abstract class LocationHolder {
    public static final LocationManager2 instance = new LocationManager2();
}
