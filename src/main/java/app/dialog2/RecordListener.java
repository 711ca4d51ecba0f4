package app.dialog2;

/**
 * The receiver of the language chosen in LanguageSelectDialog. The choice is handled by the
 * dialog's OK button (LanguageClickListener), which reads what the receiver carries
 * (app.ui.handlers.RecordListListener).
 */
public interface RecordListener {
}
