package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewDataBinding under the short name the app's data-binding classes use: they bind in
 * {@code R}, report pending work in {@code S} and ask for a rebind with {@code V}; {@code T}
 * inflates a data-bound layout and {@code U} collects its tagged views.
 */
public abstract class g_2 extends ViewDataBinding {

    public g_2(View root) {
        super((Object) null, root, 0);
    }

    /** Writes the bound values into the views (executeBindings). */
    public abstract void R();

    /** Whether values wait to be written (hasPendingBindings). */
    public abstract boolean S();

    /** Schedules the views to be bound again (requestRebind). */
    public final void V() {
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        R();
    }

    @Override
    public final boolean hasPendingBindings() {
        return S();
    }

    @Override
    public final void invalidateAll() {
        V();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Inflates a data-bound layout and returns its binding. */
    public static ViewDataBinding T(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    /**
     * Fills the array with the layout's views: the root and the views tagged "binding_N" at N,
     * the views in the id map at their index.
     */
    public static void U(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object[] found = mapBindings(null, root, bindings.length, null, viewsWithIds);
        System.arraycopy(found, 0, bindings, 0, bindings.length);
    }
}
