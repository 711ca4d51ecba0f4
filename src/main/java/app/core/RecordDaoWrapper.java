/*
 * Holds an ObserverRegistry reference supplied at construction.
 */
package app.core;

import dao.ObserverRegistry;

public final class RecordDaoWrapper {
    public final ObserverRegistry dao;

    public RecordDaoWrapper(ObserverRegistry dao) {
        this.dao = dao;
    }
}
