/*
 * Creates an object with argument 6 when the model is built and keeps no reference to it.
 */
package app.user;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public HomeViewModel() {
        new com.bumptech.glide.m_2(6);
    }
}
