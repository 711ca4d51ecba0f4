package viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The view model provider of a screen (or of its host activity), under the name its callers use.
 */
public class ViewModelGetter extends ViewModelProvider {

    public ViewModelGetter(ViewModelStoreOwner owner) {
        super(owner);
    }
}
