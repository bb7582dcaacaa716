/*
 * Clears theme-related resource state through reflection. rebaseTheme hands off to
 * ThemeRebaseApi29 on API 29 and up. Below that, it looks up the hidden Theme.rebase method once,
 * keeps it in ThemeRebaseState under that class's lock, and invokes it. flushThemedCache resolves
 * the ThemedResourceCache class and its mUnthemedEntries field once each, and keeps each result
 * and a fetched flag in static fields; it then empties that LongSparseArray on the object it is
 * given. A lookup that fails is logged and kept as null, so later calls return at once and never
 * retry it.
 */
package app.vision2;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Rational;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessingUtil;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import caching.LazyCache;
import camera.ImageFrame;
import camera.ImagePlane;
import codec.EncodeFailedException;
import common.Helpers;
import contexts.ExecutionContext;
import coroutines.DispatcherSet;
import coroutines.Scope;
import coroutines.ScopeJob;
import dispatch.MainDispatcherHolder;
import exif.ExifBundle;
import exif.ExifBundleBuilder;
import exif.ExifIfdEnumeration;
import exif.ExifJpegStream;
import exif.ExifTagInfo;
import formatting.Formats;
import grouping.WidgetCluster;
import handlers.HandlerDispatch;
import scheduling.SchedulerDispatcher;
import sqlite.Database;
import sqlite.Query;
import themes.ThemeRebaseApi29;
import themes.ThemeRebaseState;
import util.SparseArrays;
import views.ViewGroupChildren;
import widgets.Anchor;
import widgets.GuideWidget;
import widgets.HelperWidget;
import widgets.Widget;

/**
 * Theme resource cache helpers moved out of ImageUtils (library internals: AppCompat ResourcesFlusher); out of the build.
 */
public abstract class ThemeResourcesFlusher {
    public static Field spareField;
    public static boolean spareFieldFetched;
    /**
     * Result of the one-time class lookup; null means the class is missing, and flushThemedCache
     * then does nothing.
     */
    public static Class themedResourceCacheClass;
    /**
     * Set after the first attempt whether or not it succeeded, so a missing class is not searched
     * for again.
     */
    public static boolean themedResourceCacheClassFetched;
    /**
     * The mUnthemedEntries field, made accessible, or null when it could not be found.
     */
    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesFieldFetched;
    public static Field extraField;
    public static boolean extraFieldFetched;

    public static void rebaseTheme(Resources.Theme theme) {
        if (Build.VERSION.SDK_INT >= 29) {
            ThemeRebaseApi29.rebase(theme);
        } else {
            // The lock covers both the fetched flag and the cached method. Two threads cannot both
            // look it up, and one cannot clear it while another invokes it.
            synchronized (ThemeRebaseState.LOCK) {
                if (!ThemeRebaseState.rebaseMethodFetched) {
                    try {
                        ThemeRebaseState.rebaseMethod = Resources.Theme.class.getDeclaredMethod("rebase");
                        ThemeRebaseState.rebaseMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e);
                    }
                    // Marked as fetched even on failure; a null method then turns every later call
                    // into a no-op.
                    ThemeRebaseState.rebaseMethodFetched = true;
                }
                Method rebase = ThemeRebaseState.rebaseMethod;
                if (rebase != null) {
                    try {
                        rebase.invoke(theme);
                    } catch (IllegalAccessException e) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                        // A failed call drops the cached method, and the fetched flag stays true,
                        // so rebase is not tried again while the process lives.
                        ThemeRebaseState.rebaseMethod = null;
                    } catch (InvocationTargetException e) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                        ThemeRebaseState.rebaseMethod = null;
                    }
                }
            }
        }
    }

    /**
     * The argument has to be a ThemedResourceCache instance; for any other object, field.get
     * throws IllegalArgumentException, which is not caught here.
     */
    public static void flushThemedCache(Object resources) {
        if (!themedResourceCacheClassFetched) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedResourceCacheClassFetched = true;
        }
        Class cacheClass = themedResourceCacheClass;
        if (cacheClass == null) {
            return;
        }
        if (!unthemedEntriesFieldFetched) {
            try {
                unthemedEntriesField = cacheClass.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
            }
            unthemedEntriesFieldFetched = true;
        }
        Field field = unthemedEntriesField;
        if (field == null) {
            return;
        }
        LongSparseArray longSparseArray;
        try {
            // A null array means no entries are stored yet, so the clear is skipped.
            longSparseArray = (LongSparseArray) field.get(resources);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
            longSparseArray = null;
        }
        if (longSparseArray != null) {
            // Empties the array in place rather than replacing it, so the cache keeps the same
            // array object.
            SparseArrays.clear(longSparseArray);
        }
    }
}
