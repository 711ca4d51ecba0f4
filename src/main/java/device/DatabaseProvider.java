package device;

import com.belnovel.audio.database.AppDatabase;

/**
 * Holds the earphone database for a task that fills it in ({@code TaskDispatcher} kind 23).
 */
public final class DatabaseProvider {
    public AppDatabase database;
}
