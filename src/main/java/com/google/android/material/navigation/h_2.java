package com.google.android.material.navigation;

/**
 * NavigationBarView.OnItemSelectedListener under the short name the code gives it.
 */
public interface h_2 extends NavigationBarView.OnItemSelectedListener {
}
