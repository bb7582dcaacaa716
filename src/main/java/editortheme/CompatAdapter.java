/*
 * Wraps one delegate object and adapts it to whichever of its many interfaces the caller uses,
 * with kind recording which role the constructor set up. Each method casts delegate to the type
 * its role needs, so only the methods matching the constructor used will work; onCloseMenu,
 * onOpenSubMenu and build also branch on kind. The roles include reading bytes from an
 * InputStream, pooling keys, tracking routes, exposing a config source, forwarding menu events,
 * building typefaces from fonts, URIs and streams, logging profile-install results and wrapping a
 * stored result as a task.
 */
package editortheme;

import accessibility.ViewCommand;

import adapters.StyleAdapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import apierror.ApiFailureException;

import bundles.BundleHandler;
import bundles.BundleOptions;
import bundles.ServiceBundle;

import callbacks.BundleCallback;

import cameraopts.CameraModes;
import cameraopts.OptionCallback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import compat.CompatDelegate;
import compat.CompatHelper;

import compatutil.CompatUtils;

import configs.ConfigOption;
import configs.ConfigSource;
import configs.MutableConfigSource;
import configs.OptionPriority;
import configs.QuirkSet;
import configs.ReadableConfigSource;

import continuations.ResultContinuation;

import fontrequest.FontInfo;

import fontresources.FontFamilyEntry;
import fontresources.FontFileEntry;

import futurechain.FutureChain;

import futures.Completer;
import futures.FutureResolver;

import headers.ByteReader;
import headers.EndOfStreamException;

import helpers.DebugLog;
import app.vision2.DelegationHelper;

import inject.InstanceProvider;

import insets.InsetsController;
import insets.InsetsController30;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import loaders.AssetFetcherFactory;
import loaders.AssetModelLoader;
import loaders.LoaderRegistry;
import loaders.ModelLoader;
import loaders.ModelLoaderFactory;

import menus.MenuCallback;
import menus.MenuModel;
import menus.SubMenuModel;

import pageraccess.PagerAccessibilityProvider;

import pooling.PoolKey;

import profiling.DiagnosticsListener;

import providers.ValueProvider;

import quirks.DeviceQuirk;
import quirks.DeviceQuirks;
import quirks.TorchQuirk;

import results.StoredResult;

import routing.Route;

import tasks.TaskResult;

import typefacecompat.FontStyleExtractor;
import typefacecompat.TypefaceCompat;

import widgets.ArgumentHolder;
import widgets.MenuPresenter;

import wrappedloaders.WrappedModelLoader;

public class CompatAdapter implements MenuCallback, FutureResolver, ReadableConfigSource, DiagnosticsListener, ViewCommand, InstanceProvider, ModelLoaderFactory, AssetFetcherFactory, ByteReader, ResultContinuation {
    public static volatile CompatAdapter instance;
    /**
     * Role tag chosen by the constructor; onCloseMenu and onOpenSubMenu treat 1 specially and
     * build treats 14 specially, with every other value taking the default path.
     */
    public int kind;
    /**
     * Role-specific target whose runtime type must match the methods called, since each method
     * casts it without checking.
     */
    public Object delegate;

    public CompatAdapter() {
        // The no-argument form uses kind 21 and keeps the MlKitComponentDiscoveryService class
        // object itself as delegate.
        this.kind = 21;
        this.delegate = MlKitComponentDiscoveryService.class;
    }

    @Override
    public final short readUInt8() throws IOException {
        // InputStream.read returns 0..255 or -1; -1 becomes EndOfStreamException, so callers never
        // receive it as a value.
        int readResult = ((InputStream) this.delegate).read();
        if (readResult == -1) {
            throw new EndOfStreamException();
        }
        return (short) readResult;
    }

    @Override
    public final int readUInt16() throws IOException {
        // Big-endian: Java evaluates the left read first, so bytes 0x01 then 0x02 give 0x0102,
        // that is 258.
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public final int readBytes(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        // Keeps reading into the rest of buffer until length bytes arrive or the stream ends; for
        // length 10 on a stream holding 4 bytes the reads give 4 then -1, and 4 is returned. A
        // length of 0 skips the loop and returns 0.
        for (; total < length; total += read) {
            read = ((InputStream) delegate).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        // Only an end of stream met before any byte is an error; a short read returns the count
        // obtained.
        if (total == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final String attachCompleter(Completer completer) {
        // The checkState guard lets a FutureChain take one completer only; the returned label
        // names that chain.
        FutureChain futureChain = (FutureChain) delegate;
        CompatUtils.checkState("The result can only set once!", futureChain.completer == null);
        ((FutureChain) delegate).completer = completer;
        StringBuilder sb = new StringBuilder("FutureChain[");
        sb.append((FutureChain) delegate);
        sb.append("]");
        return sb.toString();
    }

    public CompatAdapter(Context context) {
        this.kind = 0;
        // Loads the typeface from the app assets once, at construction, with kind 0.
        this.delegate = Typeface.createFromAsset(context.getAssets(), "fonts/DroidSansMonoSlashed.ttf");
    }

    public final PoolKey obtainPooledTask(int size, Class cls) {
        // Reuses a key waiting in the delegate queue, else makes one tied to this adapter; size
        // and type are always overwritten, so a reused key carries no stale values.
        PoolKey key = (PoolKey) ((Queue) delegate).poll();
        if (key == null) {
            key = new PoolKey(this);
        }
        key.size = size;
        key.type = cls;
        return key;
    }

    public CompatAdapter(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(20, materialButtonToggleGroup);
    }

    public CompatAdapter(int kind, Object obj) {
        this.kind = kind;
        this.delegate = obj;
    }

    public CompatAdapter(MutableConfigSource structuredTaskRunner) {
        this(7, structuredTaskRunner);
    }

    public CompatAdapter(QuirkSet viewModelStore) {
        this.kind = 5;
        // shouldUseFlashModeTorch treats a null delegate as no quirk.
        this.delegate = (TorchQuirk) viewModelStore.get(TorchQuirk.class);
    }

    public CompatAdapter(View view) {
        InsetsController controller;

        this.kind = 9;
        // From API 30 the InsetsController30 variant is used, and the early return keeps the older
        // controller from replacing it.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController30 api30 = new InsetsController30(view);
            controller = api30;
            api30.view = view;
            delegate = controller;
            return;
        }

        controller = new InsetsController(view);

        delegate = controller;
    }

    public CompatAdapter(WindowInsetsController windowInsetsController) {
        this.kind = 9;
        // Wraps the given WindowInsetsController in a controller built with a null view.
        InsetsController30 controller = new InsetsController30(null);
        controller.controller = windowInsetsController;
        this.delegate = controller;
    }

    public CompatAdapter(int kind) {
        this.kind = kind;
        // Picks a delegate per kind: 8 a ConcurrentHashMap for createTypefaceFromFamily, 15 a
        // CompatHelper for build, 24 a LinkedHashSet for removeRoute, 25 an ArrayDeque for
        // obtainPooledTask, 19 nothing, and any other the DeviceQuirk lookup.
        switch (kind) {
            case 8:
                this.delegate = new ConcurrentHashMap();
                break;
            case 15:
                this.delegate = new CompatHelper();
                break;
            case 19:
                break;
            case 24:
                this.delegate = new LinkedHashSet();
                break;
            case 25:
                this.delegate = new ArrayDeque(20);
                break;
            default:
                this.delegate = (DeviceQuirk) DeviceQuirks.all.get(DeviceQuirk.class);
                break;
        }
    }

    /**
     * Synchronized on this adapter because LinkedHashSet does no locking of its own, so concurrent
     * removals run one at a time.
     */
    public final synchronized void removeRoute(Route route) {
        p3_2.k(route, "route");
        ((Set) this.delegate).remove(route);
    }

    public static Object selectBestMatch(Object[] candidates, int style, FontStyleExtractor styleExtractor) {
        // Bit 0 of style asks for weight 700 instead of 400, and bit 1 asks for italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            // Weight distance counts double and an italic mismatch adds 1, so weight dominates;
            // for style 3 a 700 upright face scores 1 and a 600 italic face scores 200, so the
            // first wins.
            int score = (Math.abs(styleExtractor.getWeight(candidate) - targetWeight) * 2) + (styleExtractor.isItalic(candidate) == italic ? 0 : 1);
            // Strict comparison keeps the earliest candidate on ties; an empty array returns null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * The option-reading methods all forward to DelegationHelper with this adapter, while
     * getConfig casts the delegate to ConfigSource.
     */
    @Override
    public final boolean containsOption(ConfigOption option) {
        return DelegationHelper.contains(this, option);
    }

    @Override
    public final OptionPriority getOptionPriority(ConfigOption option) {
        return DelegationHelper.priorityOf(this, option);
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean closeAll) {
        // Kind 1 hands the menu to a CompatDelegate; any other kind treats delegate as a
        // MenuPresenter.
        switch (this.kind) {
            case 1:
                ((CompatDelegate) delegate).closeActionMenu(menu);
                return;
            default:
                // Closing a submenu first closes its whole root menu, passing false, before the
                // presenter's callback, if set, is told.
                if (menu instanceof SubMenuModel) {
                    menu.getRootMenu().close(false);
                }
                MenuCallback supportCallback = ((MenuPresenter) delegate).callback;
                if (supportCallback == null) {
                    return;
                }
                supportCallback.onCloseMenu(menu, closeAll);
                return;
        }
    }

    @Override
    public final void findOptions(OptionCallback callback) {
        DelegationHelper.find(this, callback);
    }

    @Override
    public final Set listOptions() {
        return DelegationHelper.optionsOf(this);
    }

    @Override
    public final ConfigSource getConfig() {
        return (ConfigSource) delegate;
    }

    @Override
    public final Object retrieveOption(ConfigOption option) {
        return DelegationHelper.retrieve(this, option);
    }

    public Typeface createTypefaceFromFamily(Context context, FontFamilyEntry fontFamily, Resources resources, int style) {
        // A CompatHelper tied to this adapter reads weight and italic from each FontFileEntry for
        // selectBestMatch.
        CompatHelper selectable = new CompatHelper(7, this);
        FontFileEntry font = (FontFileEntry) selectBestMatch(fontFamily.entries, style, selectable);
        if (font == null) {
            return null;
        }
        // Creation goes through the shared TypefaceCompat.impl adapter rather than this one.
        CompatAdapter typefaceCompat = TypefaceCompat.impl;
        Typeface createFromFontInfo = typefaceCompat.createTypefaceFromResource(context, resources, font.resourceId, font.fileName, style);
        long nativeInstance = 0;
        if (createFromFontInfo != null) {
            // A created typeface is cached under a key built from the resources, resource id, file
            // name, 0 and style.
            String key = TypefaceCompat.createCacheKey(resources, font.resourceId, font.fileName, 0, style);
            TypefaceCompat.cache.put(key, createFromFontInfo);
        }
        if (createFromFontInfo != null) {
            // Reads the private native_instance field of Typeface by reflection; if that fails the
            // error is logged and nativeInstance stays 0.
            try {
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                Object obj = field.get(createFromFontInfo);
                nativeInstance = ((Number) obj).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                android.util.Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A non-zero handle is mapped to its font family in this adapter's ConcurrentHashMap, so
        // the delegate must be the kind 8 map.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) delegate).put(nativeInstance, fontFamily);
        }
        return createFromFontInfo;
    }

    public Typeface createTypefaceFromUris(Context context, FontInfo[] uris, int style) {
        // An empty array yields null before any stream is opened.
        if (uris.length < 1) {
            return null;
        }
        FontInfo uri = selectBestUri(style, uris);
        ContentResolver cr = context.getContentResolver();
        InputStream is = null;
        try {
            is = cr.openInputStream(uri.uri);
            return createTypefaceFromStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            CompatUtils.closeQuietly(is);
        }
    }

    public Typeface createTypefaceFromStream(Context context, InputStream is) {
        // Typeface loads from a file path, so the stream is first copied into a temp file; a
        // missing temp file, a failed copy or a RuntimeException yields null.
        File tempFile = CompatUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!CompatUtils.copyStreamToFile(tempFile, is)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs after Typeface.createFromFile has been evaluated, so the file is removed only
            // once the typeface is built.
            tempFile.delete();
        }
    }

    @Override
    public final Object get() {
        // Builds a new ServiceBundle on each call from the seven slots of the delegate
        // ArgumentHolder, in slot order.
        ArgumentHolder holder = (ArgumentHolder) delegate;
        ValueProvider defaultLogger = (ValueProvider) holder.first;
        ValueProvider criticalLogger = (ValueProvider) holder.second;
        ValueProvider noticeLogger = (ValueProvider) holder.third;
        ValueProvider warningLogger = (ValueProvider) holder.fourth;

        BundleHandler mapHandler = (BundleHandler) holder.fifth;
        BundleOptions options = (BundleOptions) holder.sixth;

        BundleCallback callback = (BundleCallback) holder.seventh;
        ServiceBundle result = new ServiceBundle(defaultLogger, criticalLogger, noticeLogger, warningLogger, mapHandler, options, callback);

        return result;
    }

    public Typeface createTypefaceFromResource(Context context, Resources resources, int resId, String path, int style) {
        // Same temp-file steps as createTypefaceFromStream, but the bytes are copied from resource
        // resId.
        File tempFile = CompatUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!CompatUtils.copyResourceToFile(tempFile, resources, resId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        PagerAccessibilityProvider sHandler = (PagerAccessibilityProvider) delegate;
        // The index is one past the passed view's current item, yet it goes to the provider's own
        // pager via rpager.d with true, and only when rpager.g0 is set; true is returned either
        // way.
        int currentItem = viewPager.getCurrentItem() + 1;
        ViewPager2 rpager = sHandler.pager;
        if (rpager.g0) {
            rpager.d(currentItem, true);
        }
        return true;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        // Kind 1 passes the menu to the window callback with 108 and returns true whether or not a
        // callback exists.
        switch (this.kind) {
            case 1:
                Window.Callback callback = ((CompatDelegate) delegate).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menu);
                    return true;
                }
                return true;
            default:
                // For a presenter, its own root menu returns false; a submenu goes to the
                // presenter's callback, or returns false when none is set.
                if (menu != ((MenuPresenter) delegate).menu) {
                    ((SubMenuModel) menu).item.getClass();
                    MenuCallback supportCallback = ((MenuPresenter) delegate).callback;
                    if (supportCallback != null) {
                        return supportCallback.onOpenSubMenu(menu);
                    }
                    return false;
                }
                return false;
        }
    }

    @Override
    public final Set getPriorities(ConfigOption layoutBuilder) {
        return DelegationHelper.prioritiesOf(this, layoutBuilder);
    }

    public FontInfo selectBestUri(int style, FontInfo[] uriArr) {
        // Uses the same scoring as selectBestMatch, with a StyleAdapter over this adapter
        // supplying weight and italic for each FontInfo.
        StyleAdapter styleAdapter = new StyleAdapter(10, this);
        return (FontInfo) selectBestMatch(uriArr, style, styleAdapter);
    }

    @Override
    public final Object retrieveOptionOrDefault(ConfigOption layoutBuilder, Object coord) {
        return DelegationHelper.retrieveOrDefault(this, layoutBuilder, coord);
    }

    @Override
    public final long skip(long count) throws IOException {
        // A negative count skips nothing and returns 0.
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            long skipped = ((InputStream) delegate).skip(remaining);
            // InputStream.skip may return 0 before the end, so one read decides: a byte read
            // counts as one skipped and -1 stops; with count 100 and 30 bytes left, 30 is
            // returned.
            if (skipped <= 0) {
                if (((InputStream) delegate).read() != -1) {
                    skipped = 1;
                } else {
                    break;
                }
            }
            remaining -= skipped;
        }
        return count - remaining;
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        // Each known code gets its own log line; codes 6 to 8 log at error level with data as the
        // Throwable, and 9 or unknown codes log an empty message. The code then reaches the
        // ProfileInstallReceiver whichever branch ran.
        switch (code) {
            case 1:
                android.util.Log.d("ProfileInstaller", "RESULT_INSTALL_SUCCESS");
                break;
            case 2:
                android.util.Log.d("ProfileInstaller", "RESULT_ALREADY_INSTALLED");
                break;
            case 3:
                android.util.Log.d("ProfileInstaller", "RESULT_UNSUPPORTED_ART_VERSION");
                break;
            case 4:
                android.util.Log.d("ProfileInstaller", "RESULT_NOT_WRITABLE");
                break;
            case 5:
                android.util.Log.d("ProfileInstaller", "RESULT_DESIRED_FORMAT_UNSUPPORTED");
                break;
            case 6:
                android.util.Log.e("ProfileInstaller", "RESULT_BASELINE_PROFILE_NOT_FOUND", (Throwable) data);
                break;
            case 7:
                android.util.Log.e("ProfileInstaller", "RESULT_IO_EXCEPTION", (Throwable) data);
                break;
            case 8:
                android.util.Log.e("ProfileInstaller", "RESULT_PARSE_EXCEPTION", (Throwable) data);
                break;
            case 10:
                android.util.Log.d("ProfileInstaller", "RESULT_INSTALL_SKIP_FILE_SUCCESS");
                break;
            case 11:
                android.util.Log.d("ProfileInstaller", "RESULT_DELETE_SKIP_FILE_SUCCESS");
                break;
            default:
                android.util.Log.d("ProfileInstaller", "");
                break;
        }
        ((ProfileInstallReceiver) delegate).setResultCode(code);
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String path) {
        // Each call returns a new Glide fetcher for the path, passing 1 as its last argument.
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    @Override
    public final ModelLoader build(LoaderRegistry registry) {
        // Kind 14 builds an AssetModelLoader over the AssetManager delegate with this adapter as
        // its fetcher factory; other kinds wrap a CompatHelper delegate.
        switch (kind) {
            case 14:
                AssetManager ass = (AssetManager) delegate;
                AssetModelLoader factory = new AssetModelLoader(ass, this);
                return factory;
            default:
                CompatHelper helper = (CompatHelper) this.delegate;
                WrappedModelLoader unitFactory = new WrappedModelLoader(helper);
                return unitFactory;
        }
    }

    @Override
    public final Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
        return DelegationHelper.retrieveWithPriority(this, option, priority);
    }

    public final boolean shouldUseFlashModeTorch() {
        // With no quirk the answer is false; with one it is true unless findMode reports 5. The
        // decision is logged either way.
        TorchQuirk quirk = (TorchQuirk) this.delegate;
        boolean useTorch = false;
        if (quirk != null) {
            // Mode 5 can only be queried from API 28 on; without it the torch is used.
            boolean modeSupported = Build.VERSION.SDK_INT >= 28 && CameraModes.findMode(quirk.characteristics, 5) == 5;
            if (!modeSupported) {
                useTorch = true;
            }
        }
        DebugLog.log("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: " + useTorch);
        return useTorch;
    }

    public final TaskResult toTask(Object value) {
        // Always returns an already completed task: the stored result when the reference holds
        // one, else an ApiFailureException built from Status.s.
        AtomicReference reference = (AtomicReference) this.delegate;
        TaskResult task;
        if (reference.get() != null) {
            StoredResult result = (StoredResult) reference.get();
            task = new TaskResult();
            task.setResult(result);
        } else {
            ApiFailureException failure = new ApiFailureException(Status.s);
            task = new TaskResult();
            task.setException(failure);
        }
        return task;
    }
}
