/*
 * Serves as many small implementations in one class: the int kind picks the behaviour, and payload
 * holds the one object that behaviour works on. Each method casts payload to the type it expects.
 * The constructors set kind and payload together, and the methods rely on that pairing; a method
 * called on the wrong kind fails with a ClassCastException. Only build, toString and the int
 * constructor branch on kind; the other methods use payload as if the kind were right.
 */
package app.wrapper;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.data.e_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderApi26;
import app.accessibility.NodeProviderLegacy;
import app.callback.CallbackHolder;
import app.camera.TaskRunnable;
import app.cameraquirk.CameraQuirk;
import app.cameraquirk.CameraQuirks;
import app.cameraquirk.CaptureQuirk;
import app.chars.CharTables;
import app.component.ComponentProvider;
import app.config.Config;
import app.config.ConfigTarget;
import app.config.MutableConfig;
import app.config.QuirkSet;
import app.core.ConfigHolder;
import app.core.ProcessingException;
import app.device.DeviceQuirk;
import app.device.DeviceQuirks;
import kotlin.jvm.functions.Function1;
import app.imaging.ImageInput;
import app.loader.ByteConverter;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.ResourceLoader;
import app.loader.UriFetcherFactory;
import app.loader.UriLoader;
import app.ocr.TextElement;
import app.pool.PooledItem;
import app.processing.Operation;
import app.processing.ProcessingInput;
import app.processor.ProcessorBridge;
import app.recognition.LineMapper;
import app.recognition.RecognizedLine;
import app.store.EventStore;
import app.store.SqliteEventStore;
import app.stream.Source;
import app.stream.SourceAdapter;
import app.stream.SourceCallback;
import app.stream.Subscription;
import app.sync.CriticalSection;
import app.task.TaskCallback;
import app.task.TaskHandler;
import app.text.StringBuilders;
import app.text.StringExtensions;
import app.text.StringUtils;
import app.time.Clock;
import app.util.Results;
import app.view.ContentInfoSource;
import app.vision.MultiTypeDelegate;
import app.vision2.VisionSource;

/** The library cases of VariantHolder (R8 merge), moved out unchanged; not in the build. */
public class VariantHolderLibraryCases implements TaskCallback, TaskHandler, ConfigHolder, Operation, ContentInfoSource, ByteConverter, LoaderFactory, UriFetcherFactory, CriticalSection, LineMapper, SourceAdapter {

    /**
     * Set by the constructors; values used here include 0, 4, 6, 9, 10, 11, 12, 14, 18, 20 and 23,
     * and the int constructors accept any value.
     */
    public int kind;
    /**
     * Its real type depends on kind; for kind 23 it is left null.
     */
    public Object payload;

    /**
     * Kind 0 holds a HashMap filled from the set's DelegateHolder entries; the unchecked cast
     * means an element of any other type fails with ClassCastException in the loop.
     */
    public VariantHolderLibraryCases(Set set) {
        kind = 0;
        payload = new HashMap();
        for (DelegateHolder holder : (Set<DelegateHolder>) set) {
            Map map = (Map) this.payload;
            Class key = RegistryKey.class;
            ComponentProvider factory = holder.delegate;
            map.put(key, factory);
        }
    }

    /**
     * Kind 4 holds the quirk's value, or null when the set has no CaptureQuirk.
     */
    public VariantHolderLibraryCases(QuirkSet quirkSet) {
        this.kind = 4;
        CaptureQuirk quirk = (CaptureQuirk) quirkSet.get(CaptureQuirk.class);
        this.payload = quirk != null ? quirk.value : null;
    }

    @Override
    public final MutableConfig getConfig() {
        // Works for a MutableConfig payload, such as kind 6 from the int constructor.
        return (MutableConfig) this.payload;
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        // Kind 18 needs a Resources payload and wraps a loader from the registry for Uri to
        // InputStream; every other kind returns a UriLoader around this object.
        switch (this.kind) {
            case 18:
                return new ResourceLoader((Resources) this.payload, registry.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    public static VariantHolder newInstance(ConfigTarget target) {
        // The holder is created before the task so that the task can refer to it.
        VariantHolder variantHolder = new VariantHolder(6);
        target.submit(new TaskRunnable(variantHolder, 2, target));
        return variantHolder;
    }

    public final MultiTypeDelegate createCacheKey() {
        // Needs the MutableConfig payload that Config.from reads, as kind 6 has.
        return new MultiTypeDelegate(7, Config.from((MutableConfig) this.payload));
    }

    @Override
    public final String toString() {
        // Only kind 10 has its own text, which puts the ContentInfo inside braces.
        switch (this.kind) {
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    public VariantHolderLibraryCases(int kind, Object obj) {
        this.payload = obj;
        this.kind = kind;
    }

    public VariantHolderLibraryCases(ByteBuffer byteBuffer) {
        this.kind = 12;
        this.payload = byteBuffer;
        // Sets big-endian order on the caller's buffer object itself, so anyone else holding the
        // buffer sees the change too.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public final void skipBytes(int count) {
        // Moves the position forward without reading; a count that ends past the limit or below
        // zero makes position throw IllegalArgumentException.
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        ((Buffer) byteBuffer).position(byteBuffer.position() + count);
    }

    public final long readUnsignedInt() {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // Masking with 2^32 - 1 reads the int as unsigned: bytes FF FF FF FE give -2 as an int and
        // 4294967294 here.
        return ((long) byteBuffer.getInt()) & 4294967295L;
    }

    public VariantHolderLibraryCases(ContentInfo contentInfo) {
        this.kind = 10;
        // getClass() throws NullPointerException on a null argument before payload is set.
        contentInfo.getClass();
        this.payload = contentInfo;
    }

    public VariantHolderLibraryCases(VisionSource source) {
        this.kind = 9;
        this.payload = source;
    }

    /**
     * Clears key and value so the pool does not keep them; synchronized on this because the
     * ArrayDeque payload is not thread-safe.
     */
    public final synchronized void recycle(PooledItem item) {
        item.key = null;
        item.value = null;
        ((Queue) this.payload).offer(item);
    }

    @Override
    public final Object execute() {
        // Needs the concrete SqliteEventStore, since it reads that store's clock, config and
        // database.
        SqliteEventStore store = (SqliteEventStore) ((EventStore) this.payload);
        // Rows older than maxAgeMs are removed: with now at 10000 and maxAgeMs 3000, the cutoff is
        // 7000 and timestamps below 7000 are deleted.
        long cutoff = ((Clock) store.clock).now() - store.config.maxAgeMs;
        SQLiteDatabase database = store.getDatabase();
        // setTransactionSuccessful runs only after the delete returns; if delete throws,
        // endTransaction in finally rolls the transaction back.
        database.beginTransaction();
        try {
            int deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
            return Integer.valueOf(deleted);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Object apply(Object obj) {
        try {
            ProcessingInput input = (ProcessingInput) obj;
            ProcessorBridge bridge = (ProcessorBridge) this.payload;
            CallbackHolder holder = new CallbackHolder(1, new ImageInput(input));
            bridge.getClass();
            Object result;
            try {
                // Any exception from running or unwrapping becomes a ProcessingException carrying
                // its cause, or the exception itself when it has no cause.
                result = Results.unwrap(d_2.e(new TaskRunnable(bridge, 5, holder)).d.get());
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                throw new ProcessingException(0, "Failed to invoke ImageProcessor.", cause);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable unchanged, checked ones too, without declaring
            // it; the throw keyword is only there for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    /**
     * Default hooks: no virtual view takes an action, has focus, or gets a node.
     */
    public boolean performAction(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    public NodeInfo findFocusedNode(int focus) {
        return null;
    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    @Override
    public final e_2 createFetcher(Uri uri) {
        // Needs a ContentResolver payload, which it passes along with the uri.
        return new com.bumptech.glide.load.data.a_2(0, (ContentResolver) this.payload, uri);
    }

    @Override
    public final Type getType() {
        return (Type) this.payload;
    }

    @Override
    public final ContentInfo unwrap() {
        return (ContentInfo) this.payload;
    }

    @Override
    public final Object map(Object obj) {
        Matrix matrix = (Matrix) this.payload;
        RecognizedLine line = (RecognizedLine) obj;
        String str = line.text;
        List list = line.items;
        Rect rect = line.bounds;
        // Keeps the line's text, items and bounds, passes an empty string as the fourth argument,
        // and gives every line the same Matrix payload.
        return new TextElement(str, rect, list, "", matrix);
    }

    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    public VariantHolderLibraryCases(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.payload = (CameraQuirk) CameraQuirks.all.get(CameraQuirk.class);
                return;
            case 6:
                this.payload = MutableConfig.create();
                return;
            case 8:
                this.payload = (DeviceQuirk) DeviceQuirks.all.get(DeviceQuirk.class);
                return;
            case 11:
                // Picks the node provider by API level; this is passed before the constructor
                // returns, so the provider gets the holder while the constructor is still running.
                this.payload = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this) : new NodeProviderLegacy(this);
                return;
            case 14:
                this.payload = new StringBuilder();
                return;
            case 20:
                char[] table = CharTables.table;
                this.payload = new ArrayDeque(0);
                return;
            // Kind 23 leaves payload null.
            case 23:
                return;
            // Any other kind, including those used as a pool, gets an empty ArrayDeque.
            default:
                this.payload = new ArrayDeque();
                return;
        }
    }

    @Override
    public final Object adapt(Source source) {
        // Registers a callback that holds the subscription, then returns the same subscription to
        // the caller.
        Subscription subscription = new Subscription(source);
        source.register(new SourceCallback(this, 0, subscription));
        return subscription;
    }

    /**
     * The cast to T is erased, so no check happens and the original Throwable propagates as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
