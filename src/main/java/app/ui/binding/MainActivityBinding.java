/*
 * Holds a ConstraintLayout root, a BottomNavigationView and a ViewPager2, each set once by the
 * constructor. i returns the root, so s2.a_2 callers treat the whole layout as one view.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding implements s2.a_2 {
   public final BottomNavigationView bottomNavigation;
   public final ViewPager2 viewPager;
   public final ConstraintLayout rootView;

   public MainActivityBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
      this.rootView = rootView;
      this.bottomNavigation = bottomNavigation;
      this.viewPager = viewPager;
   }

   @Override
   public View i() {
      return this.rootView;
   }
}
