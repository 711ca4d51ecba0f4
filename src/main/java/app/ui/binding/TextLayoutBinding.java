/*
 * Pairs a ConstraintLayout root with one TextView; i returns the root, so s2.a_2 callers get the
 * whole layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextLayoutBinding implements s2.a_2 {
   public final ConstraintLayout rootView;
   public final TextView textView;

   public TextLayoutBinding(ConstraintLayout rootView, TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @Override
   public View i() {
      return this.rootView;
   }
}
