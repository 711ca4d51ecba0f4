package androidx.databinding;

/**
 * The app's data-binding component (what the data-binding compiler generates): the app declares
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
