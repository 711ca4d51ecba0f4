/*
 * Exposes one shared ObserverRegistry under two field names.
 */
package app.core;

import dao.ObserverRegistry;

public abstract class RecordDaoProvider {
    public static final ObserverRegistry dao = new ObserverRegistry();
    public static final ObserverRegistry instance = dao;
}
