/*
 * Runs when the delete-history confirm dialog opened by SettingsClickAction code 3 is accepted,
 * dispatching one MessageTask to the main MessageRepository.
 */
package app.camera.scan;

import androidx.lifecycle.b0_2;

import app.chat.MessageRepository;
import app.chat.MessageTask;
import app.dialog.DialogCallback;

public final class ClearHistoryConfirmListener implements DialogCallback {
    public final SettingsFragment fragment;

    public ClearHistoryConfirmListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onConfirm() {
        MessageRepository repository = MessageRepository.Companion.getMainInstance();
        // The fragment travels inside the b0_2 callback given to the task; code 0 is passed to the
        // task as is.
        b0_2 callback = new b0_2(11, this.fragment);
        repository.dispatch(new MessageTask(repository, 0, callback));
    }
}
