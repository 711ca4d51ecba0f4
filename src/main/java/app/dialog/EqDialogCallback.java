package app.dialog;

/**
 * Receives the option picked in OptionPickerDialog: its position and its text. The screens name
 * the method differently (onSelected, onItemSelected, onProtocolRequest, onContactTypeResult,
 * onOptionSelected); the dialog calls onSelected, and each name hands on to the next until the
 * one a screen implements. A callback that implements none ignores the pick.
 */
public interface EqDialogCallback {

    default void onSelected(int position, String option) {
        onItemSelected(position, option);
    }

    default void onItemSelected(int position, String option) {
        onProtocolRequest(position, option);
    }

    default void onProtocolRequest(int position, String option) {
        onContactTypeResult(position, option);
    }

    default void onContactTypeResult(int position, String option) {
        onOptionSelected(position, option);
    }

    default void onOptionSelected(int position, String option) {
    }
}
