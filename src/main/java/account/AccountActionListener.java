package account;

import android.app.Activity;

/**
 * The target of a confirm dialog whose action closes the account screen that showed it.
 */
public class AccountActionListener {

    public final Activity activity;

    public AccountActionListener(Activity activity) {
        this.activity = activity;
    }
}
