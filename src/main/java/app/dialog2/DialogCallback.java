package app.dialog2;

/**
 * The receiver of an OptionPickerDialogFragment's pick. The pick itself is handled by
 * DispatchClickListener, which reads what the receiver carries (see
 * app.ui.handlers.SettingsDialogListener).
 */
public interface DialogCallback {
}
