package app.chat;

import android.database.Cursor;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;

import core.Unit;

import cursors.CursorColumns;

import dao.MessageDao;

import dispatch.DispatchTask;

import functions.Function0;
import functions.Function1;

import http.CertificatePinning;
import http.ServerAddress;
import http.TlsHandshake;

import lambdas.Lambda;

import queries.QueryRunner;

import storage.SqlDatabase;
import storage.SqlQuery;

import threading.AppExecutors;

/**
 * One task class for two jobs, chosen by state. State 0 looks up a message by uuid and posts it to
 * the callback. Any other state builds a certificate list. What owner, uuid and callback hold
 * depends on the state.
 */
public final class MessageByUuidContinuation extends Lambda implements Function0 {
    public final int state;
    public final Object owner;
    public final Object uuid;
    public final Object callback;

    public MessageByUuidContinuation(Object owner, Object uuid, Object callback, int state) {
        super(0);
        this.state = state;
        this.owner = owner;
        this.uuid = uuid;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Message message;
        int state = this.state;
        Object callback = this.callback;
        Object uuid = this.uuid;
        Object owner = this.owner;
        switch (state) {
            case 0:
                MessageDao dao = MessageRepository.messageDao((MessageRepository) owner);
                String messageUuid = (String) uuid;
                // Dereferencing dao here makes a null dao fail with NullPointerException before
                // any query is acquired.
                dao.getClass();
                SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM message WHERE uuid = ?");
                // A null uuid is bound as SQL NULL. "uuid = NULL" never matches a row, so in that
                // case the callback receives null.
                if (messageUuid == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, messageUuid);
                }
                ((SqlDatabase) dao.primary).prepareForQuery();
                Cursor cursor = QueryRunner.query((SqlDatabase) dao.primary, query);
                try {
                    int midIndex = CursorColumns.indexOf(cursor, "mid");
                    int typeIndex = CursorColumns.indexOf(cursor, "type");
                    int msgIndex = CursorColumns.indexOf(cursor, "msg");
                    int stemIndex = CursorColumns.indexOf(cursor, "stem");
                    int askMsgIndex = CursorColumns.indexOf(cursor, "ask_msg");
                    int modeIndex = CursorColumns.indexOf(cursor, "mode");
                    int questionUidIndex = CursorColumns.indexOf(cursor, "question_uid");
                    int isSelfIndex = CursorColumns.indexOf(cursor, "is_self");
                    int createTimeIndex = CursorColumns.indexOf(cursor, "create_time");
                    int imgWidthIndex = CursorColumns.indexOf(cursor, "img_width");
                    int imgHeightIndex = CursorColumns.indexOf(cursor, "img_height");
                    int imgLocalPathIndex = CursorColumns.indexOf(cursor, "img_local_path");
                    int imgPathIndex = CursorColumns.indexOf(cursor, "img_path");
                    int audioPathIndex = CursorColumns.indexOf(cursor, "audio_path");
                    int uuidIndex = CursorColumns.indexOf(cursor, "uuid");
                    int questionUuidIndex = CursorColumns.indexOf(cursor, "question_uuid");
                    int answerStatusIndex = CursorColumns.indexOf(cursor, "answer_status");
                    // Only the first row is read. When there is no row, message stays null and
                    // null is still posted.
                    if (cursor.moveToFirst()) {
                        message = new Message(cursor.getInt(midIndex), cursor.getInt(typeIndex), cursor.isNull(msgIndex) ? null : cursor.getString(msgIndex), cursor.isNull(stemIndex) ? null : cursor.getString(stemIndex), cursor.isNull(askMsgIndex) ? null : cursor.getString(askMsgIndex), cursor.isNull(modeIndex) ? null : cursor.getString(modeIndex), cursor.isNull(questionUidIndex) ? null : cursor.getString(questionUidIndex), cursor.getInt(isSelfIndex) != 0, cursor.getLong(createTimeIndex), cursor.getInt(imgWidthIndex), cursor.getInt(imgHeightIndex), cursor.isNull(imgLocalPathIndex) ? null : cursor.getString(imgLocalPathIndex), cursor.isNull(imgPathIndex) ? null : cursor.getString(imgPathIndex), cursor.isNull(audioPathIndex) ? null : cursor.getString(audioPathIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex), cursor.isNull(questionUuidIndex) ? null : cursor.getString(questionUuidIndex), cursor.getInt(answerStatusIndex));
                    } else {
                        message = null;
                    }
                } catch (Throwable th) {
                    cursor.close();
                    query.release();
                    throw th;
                }
                cursor.close();
                query.release();
                // The callback runs on the main thread, after the cursor and query have already
                // been released.
                AppExecutors.mainHandler.post(new DispatchTask((Function1) callback, 10, message));
                return Unit.INSTANCE;
            case 1:
                return collectCertificates();
            // Any state other than 0 or 1 reaches collectCertificates, which then takes its own
            // default branch.
            default:
                return collectCertificates();
        }
    }

    /**
     * For state 1, uuid is a host and callback is a certificate chain. For any other state, uuid
     * is the TlsHandshake and callback is the ServerAddress, and only the host of its url is
     * passed on.
     */
    public final List collectCertificates() {
        int state = this.state;
        Object callback = this.callback;
        Object uuid = this.uuid;
        Object owner = this.owner;
        switch (state) {
            case 1:
                com.bumptech.glide.d_2 cleaner = ((CertificatePinning) owner).chainCleaner;
                List list = null;
                // With no chainCleaner, or when it returns null, the chain in callback is used
                // unchanged.
                if (cleaner != null) {
                    List chain = (List) callback;
                    list = cleaner.a((String) uuid, chain);
                }
                Iterable iterable = list;
                if (list == null) {
                    iterable = (List) callback;
                }
                // Every element is cast to X509Certificate, so a chain holding any other type
                // throws ClassCastException.
                ArrayList x509Certificates = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
                for (Object certificate : iterable) {
                    x509Certificates.add((X509Certificate) certificate);
                }
                return x509Certificates;
            default:
                com.bumptech.glide.d_2 pinnedCleaner = ((CertificatePinning) owner).chainCleaner;
                p3_2.g(pinnedCleaner);
                List certificates = ((TlsHandshake) uuid).certificates();
                return pinnedCleaner.a(((ServerAddress) callback).url.host, certificates);
        }
    }
}
