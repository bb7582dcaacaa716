package session;

import app.chat.MessageRepository;

/** The chat set-up for a signed-in user: the message repository is made ready. */
public final class ChatManager {
    public static volatile ChatManager instance;

    /** Creates the signed-in user's message repository before the first message is saved. */
    public static void init() {
        MessageRepository.Companion.getMainInstance();
    }
}
