/*
 * Serves many unrelated interfaces from one class: kind picks the behaviour, and delegate holds
 * the object that behaviour works on, which each method casts to the type it needs. Constructors
 * fix the pair: the no-argument one gives kind 22 with a newline separator for join, the typed
 * ones set kinds 9, 11, 12 and 13, and the int one builds a delegate by kind. Option reads and
 * writes go through getRegistry, which only kind 7 backs with real data. A static helper decodes
 * base64 image data URLs without any instance.
 */
package app.vision;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import app.camera.CameraEvent;
import app.task.ActionHandler;
import app.task.ItemHoverListener;
import app.task.MenuItemClickListener;
import app.task.ViewHandler;
import app.vision2.DelegationHelper;

import args.ArgChecks;
import binder.BaseProxy;
import binder.ParcelCodec;
import cameraconfig.CaptureKind;
import cameraconfig.ConfigHolder;
import cameraconfig.ConfigOption;
import cameraconfig.ConfigSource;
import cameraconfig.Guard;
import cameraconfig.MutableOptionsStore;
import cameraconfig.OptionPriority;
import cameraconfig.OptionsStore;
import cameraconfig.ReadableSource;
import cameraconfig.SettingsBuilder;
import cameraconfig.UseCaseSettings;
import compat.ToolbarMenuBridge;
import fonts.FontInfo;
import kotlin.jvm.functions.Function3;
import gmsapi.ApiClient;
import gmsapi.RequestData;
import gmsclient.ClientImpl;
import gmsclient.ServiceProxy;
import guard.CriticalSection;
import hashing.DigestHasher;
import inputcontent.ContentInfoApi25;
import legacy.ContentHolder;
import loader.ContextLoader;
import loader.DataLoader;
import loader.FetcherFactory;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.UriLoader;
import menu.CascadingPopup;
import menu.DelayedSelectRunnable;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;
import network.ApiCall;
import network.ApiCallAdapter;
import network.CancellableFuture;
import network.FutureCallback;
import persistence.CursorReaders;
import persistence.LocalEventStore;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;
import remote.RemoteCall;
import runtime.TransportTarget;
import scheduling.EventUploader;
import scheduling.UploadScheduler;
import shared.AttributeReader;
import sharing.SharingConfig;
import sharing.SharingUseCase;
import supply.ValueSupplier;
import support.ContentCallback;
import targets.TargetOptions;
import tasks.TaskSource;
import text.CharSeqs;
import text.StringBuilders;
import text.StringUtils;
import textview.TextViewHelper;
import viewcompat.ViewCommand;
import viewcompat.ViewLayoutCompat;
import viewcompat.ViewState;

/** The library cases of MultiTypeDelegate (R8 merge), moved out unchanged; not in the build. */
public class MultiTypeDelegateLibraryCases implements ActionHandler, MenuItemClickListener, ItemHoverListener, ViewHandler, ConfigHolder, ReadableSource,
        SettingsBuilder, AttributeReader,
        ViewCommand, CriticalSection, LoaderFactory, FetcherFactory, ValueSupplier, RemoteCall,
        ContentCallback, ApiCallAdapter {
    // Selects which of the behaviours below this instance provides.
    public int kind;
    /**
     * Set once by a constructor; its type depends on kind, and a method called on a kind with
     * another delegate type fails its cast with ClassCastException.
     */
    public final Object delegate;

    public MultiTypeDelegateLibraryCases() {
        // With this newline delegate, join of the list a, b gives a, a newline, then b.
        kind = 22;
        delegate = "\n";
    }

    // Decodes a base64 image data URL and returns the decoded bytes as a stream.
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // All three checks must pass: for data:image/png;base64 followed by a comma and the
        // payload, the prefix matches, a comma is found, and the head ends with ;base64. A head
        // such as data:image/png is rejected at the third check.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIdx = dataUrl.indexOf(',');
        if (commaIdx == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String head = dataUrl.substring(0, commaIdx);
        if (!head.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Everything after the first comma is the payload; Android's Base64.decode throws
        // IllegalArgumentException on bad padding.
        String base64 = dataUrl.substring(commaIdx + 1);
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * FontInfo's weight serves as the size and its italic flag as the enabled state.
     */
    @Override
    public final int getSize(Object info) {
        return ((FontInfo) info).weight;
    }

    @Override
    public final boolean isEnabled(Object info) {
        return ((FontInfo) info).italic;
    }

    /**
     * Clears every pending callback on the popup's handler (a null token matches all), then finds
     * the showing entry whose menu is token; if none, nothing is posted. next is the entry after
     * it, or null when token's entry is last: token at index 1 of 3 entries gives next at index 2.
     */
    @Override
    public final void scheduleDelayedDispatch(MenuModel token, MenuEntry event) {
        ((CascadingPopup) delegate).handler.removeCallbacksAndMessages(null);
        PopupInfo next = null;
        int found = -1;
        int index = 0;
        int size = ((CascadingPopup) delegate).showingMenus.size();
        for (; index < size; index++) {
            if (token == ((PopupInfo) ((CascadingPopup) delegate).showingMenus.get(index)).menu) {
                found = index;
                break;
            }
        }
        if (found == -1)
            return;
        index = found + 1;
        if (index < ((CascadingPopup) delegate).showingMenus.size())
            next = (PopupInfo) ((CascadingPopup) delegate).showingMenus.get(index);
        DelayedSelectRunnable callback = new DelayedSelectRunnable(this, next, event, token);
        // The runnable is tagged with token and runs 200 ms later on the uptime clock (uptime 5000
        // gives 5200); cancelPending(token) removes it before then.
        long l = 200;
        l += SystemClock.uptimeMillis();
        ((CascadingPopup) delegate).handler.postAtTime(callback, token, l);
    }

    /**
     * This and the other option reads and writes forward unchanged to getRegistry, so every kind
     * but 7 sees an empty store.
     */
    @Override
    public final Object resolve(ConfigOption key, OptionPriority priority) {
        return getRegistry().resolve(key, priority);
    }

    @Override
    public final Type getType() {
        return (Type) delegate;
    }

    @Override
    public final Set getKeys() {
        return getRegistry().getKeys();
    }

    @Override
    public final MutableOptionsStore getConfig() {
        return (MutableOptionsStore) delegate;
    }

    @Override
    public final boolean containsKey(ConfigOption key) {
        return getRegistry().containsKey(key);
    }

    @Override
    public final void handle(CameraEvent callback) {
        DelegationHelper.dispatch(this, callback);
    }

    @Override
    public final UseCaseSettings createAdapter() {
        return new SharingConfig(OptionsStore.from((MutableOptionsStore) delegate));
    }

    @Override
    public final DataLoader createProvider(MultiLoaderFactory factory) {
        // Kind 18 loads through the delegate Context; every other kind gets a UriLoader with this
        // instance as its factory.
        switch (kind) {
            case 18:
                return new ContextLoader((Context) delegate, 0);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final Object retrieve(ConfigOption key) {
        return getRegistry().retrieve(key);
    }

    @Override
    public final OptionPriority retrieveOption(ConfigOption key) {
        return getRegistry().retrieveOption(key);
    }

    public final boolean dispatchMenuItem(MenuItem item) {
        // Kind 2 hands the item to the window callback with feature id 0. Otherwise the delegate
        // must be a Toolbar: v0 gets the item first, and only when it returns false is x0, if set,
        // cast to MultiTypeDelegate and asked the same; a null x0 gives false.
        switch (kind) {
            case 2:
                return ((ToolbarMenuBridge) delegate).windowCallback.onMenuItemSelected(0, item);
            default:
                if (((Toolbar) delegate).v0.onMenuItemSelected(item)) {
                    return true;
                }
                MenuItemClickListener listener = ((Toolbar) delegate).x0;
                return listener != null && ((MultiTypeDelegate) listener).dispatchMenuItem(item);
        }
    }

    @Override
    public final void invoke(ApiClient client, Object result) {
        // Writes the descriptor, then 0 for a null request or 1 followed by the request's parcel
        // form, and sends a one-way transaction with code 1, so no reply is read; the task is
        // completed with null right after sending. Any Throwable is rethrown unchecked through
        // sneakyThrow.
        try {
            RequestData request = (RequestData) this.delegate;
            ApiClient serviceClient = (ClientImpl) client;
            TaskSource source = (TaskSource) result;
            BaseProxy proxy = (ServiceProxy) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int flag = ParcelCodec.FLAG;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // One-way call, no reply parcel.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // Recycled in finally, so this happens even when transact throws.
                parcel.recycle();
            }
            source.task.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Elements are joined with delegate, read as a String, between them; a null element makes
     * requireNonNull throw, and non-CharSequence elements use toString, so a and 7 with a comma
     * separator give a,7. An empty list gives an empty string. Appending to a StringBuilder cannot
     * throw IOException, hence the AssertionError.
     */
    public final String join(AbstractList list) {
        Iterator iterator = list.iterator();
        StringBuilder builder = new StringBuilder();
        try {
            if (iterator.hasNext()) {
                Object part = iterator.next();
                Objects.requireNonNull(part);
                CharSequence sequence = part instanceof CharSequence ? (CharSequence) part : part.toString();
                while (true) {
                    ((Appendable) builder).append(sequence);
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ((Appendable) builder).append((CharSequence) (String) delegate);
                    Object nextPart = iterator.next();
                    Objects.requireNonNull(nextPart);
                    sequence = nextPart instanceof CharSequence ? (CharSequence) nextPart : nextPart.toString();
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return builder.toString();
    }

    /**
     * Removes only callbacks posted with this token, such as the delayed select from
     * scheduleDelayedDispatch.
     */
    @Override
    public final void cancelPending(MenuModel token, MenuItem item) {
        ((CascadingPopup) delegate).handler.removeCallbacksAndMessages(token);
    }

    /**
     * When v returns true the view is pushed off by its own width and made fully transparent. It
     * moves left when d is 0 in right-to-left layout or d is 1 in left-to-right, otherwise right:
     * width 300, d 0, left-to-right gives an offset of +300.
     */
    @Override
    public final boolean swipeDismiss(View view) {
        boolean v = ((SwipeDismissBehavior) delegate).v(view);

        int isRtl = 0;
        if (v) {
            WeakHashMap weakHashMap = ViewState.animatorMap;
            if (ViewLayoutCompat.getLayoutDirection(view) == 1) isRtl = 1;
            int direction = ((SwipeDismissBehavior) delegate).d;
            view.offsetLeftAndRight(((direction == 0 && isRtl != 0) || (direction == 1 && isRtl == 0)) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) delegate).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2(1, (ContentResolver) delegate, uri);
    }

    /**
     * Returns the future at once, before any reply; the FutureCallback enqueued on the call is
     * given that future.
     */
    @Override
    public final Object awaitWithContinuation(ApiCall call) {
        CancellableFuture future = new CancellableFuture(call);
        call.enqueue(new FutureCallback(this, 1, future));
        return future;
    }

    @Override
    public final Object store(ConfigOption key, Object obj) {
        return getRegistry().store(key, obj);
    }

    /**
     * Only kind 7 reads its options from delegate; all other kinds get OptionsStore.EMPTY.
     */
    @Override
    public final ConfigSource getRegistry() {
        switch (kind) {
            case 7:
                return (ConfigSource) delegate;
            default:
                return OptionsStore.EMPTY;
        }
    }

    /**
     * Collects, inside one transaction, each transport context that at least one event refers to;
     * distinct keeps a context with many events to one row. Scheduling happens after the
     * transaction ends, once per context with 1 and false, and the method returns null.
     */
    @Override
    public final Object loadTransportContexts() {
        EventUploader uploader = (EventUploader) delegate;
        SQLiteDatabase database = ((LocalEventStore) uploader.eventStore).getDatabase();
        database.beginTransaction();
        List list;
        try {
            list = (List) LocalEventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    new String[0]), CursorReaders.TRANSPORT_CONTEXTS);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        for (TransportTarget target : (List<TransportTarget>) list) {
            ((UploadScheduler) uploader.scheduler).schedule(target, 1, false);
        }
        return null;
    }

    @Override
    public final Set retrieveAll(ConfigOption key) {
        return getRegistry().retrieveAll(key);
    }

    /**
     * Every Java platform must provide SHA-256, so the exception is wrapped rather than handled.
     */
    @Override
    public final Object createHasher() {
        try {
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Kind 8 gets a Guard over a new lock object, kind 9 a new options store set up for stream
     * sharing, kind 15 an empty StringBuilder, and every other kind the DeviceQuirk the registry
     * returns.
     */
    public MultiTypeDelegateLibraryCases(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 9) {
                if (kind != 15) {
                    delegate = (DeviceQuirk) QuirkRegistry.INSTANCE.get(DeviceQuirk.class);
                    return;
                }
                delegate = new StringBuilder();
                return;
            }
            this.kind = 9;
            delegate = MutableOptionsStore.create();
            configureStreamSharing();
            return;
        }
        final Object lockObject = new Object();
        delegate = new Guard(lockObject);
    }

    public MultiTypeDelegateLibraryCases(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiTypeDelegateLibraryCases(Context context, androidx.recyclerview.widget.I_2 listener) {
        kind = 11;
        delegate = new GestureDetector(context, listener, null);
    }

    public MultiTypeDelegateLibraryCases(Uri uri, ClipDescription description, Uri linkUri) {
        kind = 12;
        // API level 25 and up use ContentInfoApi25; older levels fall back to ContentHolder.
        delegate = Build.VERSION.SDK_INT >= 25 ? new ContentInfoApi25(uri, description, linkUri) : new ContentHolder(uri, description, linkUri, 17, 0);
    }

    public MultiTypeDelegateLibraryCases(TextView view) {
        kind = 13;
        ArgChecks.checkNotNull(view, "textView cannot be null");
        delegate = new TextViewHelper(view);
    }

    /**
     * The caller's store is used as is, so configureStreamSharing writes its options into that
     * same store.
     */
    public MultiTypeDelegateLibraryCases(MutableOptionsStore config) {
        kind = 9;
        this.delegate = config;
        configureStreamSharing();
    }

    // Marks the options as a stream sharing use case and fills in a target name when none is set.
    private void configureStreamSharing() {
        // An unset option makes retrieve throw IllegalArgumentException, which is caught and
        // leaves the value null. A target class other than SharingUseCase is rejected; capture
        // type and target class are then always written, and a name is added only when none
        // exists, built from the canonical class name, a hyphen and a random UUID.
        ConfigOption targetClassOption = TargetOptions.TARGET_CLASS;
        Object targetName = null;
        Object targetClass = null;
        try {
            targetClass = ((MutableOptionsStore) this.delegate).retrieve(targetClassOption);
        } catch (IllegalArgumentException ignored) {}
        Class cls = (Class) targetClass;
        if (cls != null && !cls.equals(SharingUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        CaptureKind captureKind = CaptureKind.STREAM_SHARING;
        ((MutableOptionsStore) this.delegate).insert(UseCaseSettings.CAPTURE_TYPE, captureKind);
        ((MutableOptionsStore) this.delegate).insert(TargetOptions.TARGET_CLASS, SharingUseCase.class);
        OptionsStore options = (MutableOptionsStore) this.delegate;
        ConfigOption targetNameOption = TargetOptions.TARGET_NAME;
        try {
            targetName = options.retrieve(targetNameOption);
        } catch (IllegalArgumentException ignored) {}
        if (targetName == null) {
            String name = SharingUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((MutableOptionsStore) this.delegate).insert(TargetOptions.TARGET_NAME, name);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause;
     * the RuntimeException return type lets callers write throw sneakyThrow(...), though it never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
