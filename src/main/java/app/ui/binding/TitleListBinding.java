/*
 * Holds a ConstraintLayout root, a LinearLayout and a TitleBarLayout, each fixed at construction;
 * i returns the root rather than either of the other two views as the binding's view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnovel.audio.view.TitleBarLayout;

public final class TitleListBinding implements s2.a_2 {
   public final LinearLayout linearLayout;
   public final ConstraintLayout rootView;
   public final TitleBarLayout titleBar;

   public TitleListBinding(ConstraintLayout rootView, LinearLayout linearLayout, TitleBarLayout titleBar) {
      this.rootView = rootView;
      this.linearLayout = linearLayout;
      this.titleBar = titleBar;
   }

   @Override
   public View i() {
      return this.rootView;
   }
}
