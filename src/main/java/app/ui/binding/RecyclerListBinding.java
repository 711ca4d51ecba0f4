/*
 * Holds a ConstraintLayout root and one RecyclerView exposed through two fields; i returns the
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements s2.a_2 {
   public final ConstraintLayout rootView;
   public final RecyclerView recyclerView;
   /** The list under the name the feedback list page uses. */
   public final RecyclerView rvFeedbackList;

   public RecyclerListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      // Both fields point to one RecyclerView, so a change made through either field shows in the
      // other.
      this.rvFeedbackList = recyclerView;
   }

   @Override
   public View i() {
      return this.rootView;
   }
}
