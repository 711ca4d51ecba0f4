package s2;

import android.view.View;

/**
 * A view binding whose root is read through i(): androidx.viewbinding.ViewBinding under its R8
 * name, so the bindings that implement i() serve as view bindings.
 */
public interface a_2 extends androidx.viewbinding.ViewBinding {

    View i();

    @Override
    default View getRoot() {
        return i();
    }
}
