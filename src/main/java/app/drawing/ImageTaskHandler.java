package app.drawing;

import app.chat.MessageRepository;
import app.tutor.explain.StreamPlayManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app's part of an R8-merged class: the companion of MessageRepository (type 19) and of
 * StreamPlayManager (type 20), whose getters create the process-wide instance on first use. The
 * library part is in ImageTaskHandlerLibraryCases, out of the build.
 */
public class ImageTaskHandler {

    public int type;

    public ImageTaskHandler(int atype) {
        type = atype;
    }

    public ImageTaskHandler(int atype, int aEmpty) {
        // Types 10 to 16 and 18 to 23 are kept. Any other value, including 17, becomes 1.
        this((atype == 10) || (atype == 11) || (atype == 12) || (atype == 13) || (atype == 14) || (atype == 15) || (atype == 16) || (atype == 18) || (atype == 19) || (atype == 20) || (atype == 21) || (atype == 22) || (atype == 23) ? atype : 1);
    }

    public MessageRepository getMainInstance() {
        MessageRepository current = MessageRepository.instance;
        if (current == null) {
            MessageRepository created;
            synchronized (this) {
                // The instance is read again under the lock, so two callers racing on this handler
                // do not both create one.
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

    public StreamPlayManager getSharedInstance() {
        StreamPlayManager current = StreamPlayManager.instance;
        if (current == null) {
            StreamPlayManager created;
            synchronized (this) {
                // Same re-check under the lock as in getMainInstance.
                created = StreamPlayManager.instance;
                if (created == null) {
                    created = new StreamPlayManager();
                    StreamPlayManager.instance = created;
                }
            }
            return created;
        }
        return current;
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
