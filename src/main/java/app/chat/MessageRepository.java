package app.chat;

import android.os.Looper;

import com.ai.tutor.db.AppDatabase;
import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.UUID;

import app.drawing.ImageTaskHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import data.MessageController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageRepository {
    public static volatile MessageRepository instance;
    public static final ImageTaskHandler Companion = new ImageTaskHandler(19, 0);
    /**
     * Built on first use, so a repository that only dispatches from background threads never
     * creates its scope.
     */
    public final Lazy scope;

    public MessageRepository() {
        MessageManagerLazy factory = MessageManagerLazy.instance;
        scope = LazyKt.lazy(factory);
    }

    /**
     * Uses the database already held by the companion when present; otherwise it asks the holder
     * to provide one.
     */
    public static final MessageController messageDao(MessageRepository repo) {
        AppDatabaseHolder companion = AppDatabaseHolder.Companion.getInstance();
        AppDatabase database = companion.database;
        return database == null ? companion.getDatabase().messageDao() : database.messageDao();
    }

    /**
     * Random version 4 UUID in its 36-character hyphenated string form.
     */
    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    /**
     * A saved login is resumed: this becomes the process-wide repository, and the holder switches to
     * the signed-in user's database (reopened when the user changed), so messageDao() no longer
     * reads another user's file. No row is deleted.
     */
    public final void onLogin() {
        instance = this;
        AppDatabaseHolder.Companion.getDatabase();
    }

    public final void insertMessage(Message msg) {
        dispatch(new SaveMessageTask(this, msg, 0));
    }

    /**
     * The listener receives the matching message, or null when no row matches, through the main
     * thread handler.
     */
    public final void fetchMessage(String uuid, Function1 listener) {
        dispatch(new MessageByUuidContinuation(this, uuid, listener, 0));
    }

    // Runs the task directly when off the main thread, otherwise launches it in the repository's scope.
    public final void dispatch(Function0 task) {
        if (!p3_2.d(Looper.myLooper(), Looper.getMainLooper())) {
            task.invoke();
        } else {
            p3_2.V((CoroutineScope) this.scope.getValue(), Dispatchers.getIO(), new MainThreadContinuation(task, null), 2);
        }
    }
}
