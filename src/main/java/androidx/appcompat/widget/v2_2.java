package androidx.appcompat.widget;

/**
 * SearchView.OnQueryTextListener under the short name the code gives it.
 */
public interface v2_2 extends SearchView.OnQueryTextListener {
}
