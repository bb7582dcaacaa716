/*
 * Zero-argument Kotlin lambda whose kind picks its result. Kind 2 requests a server refresh and
 * queues a resend through the main MessageRepository. Every other kind returns one of two fixed
 * message strings. ONE and TWO are shared instances for kinds 1 and 2.
 */
package app.coroutine;

import app.chat.MessageRepository;
import app.chat.MessageTask;

import config.ServerConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ErrorMessageSupplier extends Lambda implements Function0 {
    public static final ErrorMessageSupplier ONE = new ErrorMessageSupplier(1);
    public static final ErrorMessageSupplier TWO = new ErrorMessageSupplier(2);
    public final int kind;

    public ErrorMessageSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Each inner switch tests the same kind again, so kind 1 yields the first string and kinds
        // 0, 3 and any other value yield the second. Example: ONE.invoke() returns the first
        // string.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 1:
                        return "\u767b\u5f55\u5931\u8d25";
                    default:
                        return "\u7f51\u8def\u9519\u8bef";
                }
            case 1:
                switch (kind) {
                    case 1:
                        return "\u767b\u5f55\u5931\u8d25";
                    default:
                        return "\u7f51\u8def\u9519\u8bef";
                }
            case 2:
                // Sets the refresh flag on the ServerConfig singleton, then dispatches a
                // MessageTask of type 1 carrying RESEND_LATEST. Unit is returned because no
                // message text is produced.
                ServerConfig.getInstance().refreshRequested = true;
                MessageRepository repository = MessageRepository.Companion.getMainInstance();
                MultiActionHandler callback = MultiActionHandler.RESEND_LATEST;
                repository.dispatch(new MessageTask(repository, 1, callback));
                return Unit.INSTANCE;
            case 3:
                switch (kind) {
                    case 1:
                        return "\u767b\u5f55\u5931\u8d25";
                    default:
                        return "\u7f51\u8def\u9519\u8bef";
                }
            default:
                switch (kind) {
                    case 1:
                        return "\u767b\u5f55\u5931\u8d25";
                    default:
                        return "\u7f51\u8def\u9519\u8bef";
                }
        }
    }
}
