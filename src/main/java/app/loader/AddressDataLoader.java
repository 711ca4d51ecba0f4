package app.loader;

import android.content.Context;

/**
 * Where the address list is read from: an asset file of the app.
 */
public final class AddressDataLoader {
    public final Context context;
    public final String fileName;

    public AddressDataLoader(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
