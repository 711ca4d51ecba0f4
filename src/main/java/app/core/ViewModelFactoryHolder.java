/*
 * Creates one shared b0_2, built with 3, when this class loads.
 */
package app.core;

import androidx.lifecycle.b0_2;

public abstract class ViewModelFactoryHolder {
    public static final b0_2 factory = new b0_2(3);
}
