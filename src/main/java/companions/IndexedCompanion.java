package companions;

import app.chat.MessageRepository;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Companion of MessageRepository (kind 19): the process-wide repository, created on first use
 * with double-checked locking.
 */
public final class IndexedCompanion {
    public final int kind;

    public IndexedCompanion(int kind, int mask) {
        this.kind = kind;
    }

    public MessageRepository getMainInstance() {
        MessageRepository current = MessageRepository.instance;
        if (current == null) {
            MessageRepository created;
            synchronized (this) {
                // The instance is read again under the lock, so two racing callers do not both
                // create one.
                created = MessageRepository.instance;
                if (created == null) {
                    created = new MessageRepository();
                    MessageRepository.instance = created;
                }
            }
            return created;
        }
        return current;
    }

    public MessageRepository getInstance() {
        return getMainInstance();
    }

    public MessageRepository getRepository() {
        return getMainInstance();
    }

    /** Called at start-up: creates the repository before the first message is saved. */
    public void initialize() {
        getMainInstance();
    }

    public void ensureInitialized() {
        getMainInstance();
    }

    /**
     * Drops the repository of the previous session: its pending database jobs are cancelled and
     * the next caller gets a new repository.
     */
    public void clearSession() {
        MessageRepository current;
        synchronized (this) {
            current = MessageRepository.instance;
            MessageRepository.instance = null;
        }
        if (current != null && current.scope.isInitialized()) {
            CoroutineScopeKt.cancel((CoroutineScope) current.scope.getValue(), null);
        }
    }
}
