/*
 * Pairs a ConstraintLayout root with its EditText, both final; i returns the root as this
 * binding's view for s2.a_2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputLayoutBinding implements s2.a_2 {
   public final ConstraintLayout rootView;
   public final EditText editText;

   public InputLayoutBinding(ConstraintLayout rootView, EditText editText) {
      this.rootView = rootView;
      this.editText = editText;
   }

   @Override
   public View i() {
      return this.rootView;
   }
}
