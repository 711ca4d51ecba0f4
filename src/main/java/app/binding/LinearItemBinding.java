package app.binding;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The view model provider of a screen (or of its host activity), under the name its callers use.
 */
public class LinearItemBinding extends ViewModelProvider {

    public LinearItemBinding(ViewModelStoreOwner owner) {
        super(owner);
    }
}
