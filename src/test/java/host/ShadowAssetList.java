package host;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The asset listing as Android gives it: the names directly in a folder, sub-folders once by their
 * name. Robolectric's own lists each file below the folder by its path from there.
 */
@Implements(value = AssetManager.class, minSdk = 29, isInAndroidSdk = false)
public class ShadowAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        if (names == null) {
            return null;
        }
        Set<String> children = new LinkedHashSet<>();
        for (String name : names) {
            children.add(name.split("/", 2)[0]);
        }
        return children.toArray(new String[0]);
    }
}
