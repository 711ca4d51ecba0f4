package lifecycle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The view model provider of a screen (or of its host activity), under the name its callers use.
 */
public class ViewModelResolver extends ViewModelProvider {

    public ViewModelResolver(ViewModelStoreOwner owner) {
        super(owner);
    }
}
