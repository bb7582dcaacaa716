/*
 * Wraps the account-info activity so the photo picker dialog can hold it as its host.
 */
package app.coroutine;

import com.ai.tutor.ui.activity.AccountInfoActivity;

public final class AccountInfoHolder {
    public final AccountInfoActivity activity;

    public AccountInfoHolder(AccountInfoActivity activity) {
        this.activity = activity;
    }
}
