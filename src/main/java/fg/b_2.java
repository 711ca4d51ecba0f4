package fg;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The view model provider of a screen (or of its host activity), under the name its callers use.
 */
public class b_2 extends ViewModelProvider {

    public b_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    /** The view model of this class, created on first request. */
    public final <T extends ViewModel> T m(Class<T> modelClass) {
        return get(modelClass);
    }
}
