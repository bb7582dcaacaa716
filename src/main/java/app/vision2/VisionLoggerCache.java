/*
 * Keeps one process-wide LazyCache and looks up entries in it by key. The cache is built with an
 * argument of 1 the first time getSharedCache runs. Every lookup through that method holds the
 * class lock for both the creation check and the get.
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
 * ML Kit logger cache moved out of ImageUtils (library internals); out of the build.
 */
public abstract class VisionLoggerCache {
    /**
     * The field is public and static, so other code can read or replace it directly, and such
     * access does not take the class lock that getSharedCache holds.
     */
    public static LazyCache sharedCache;


    /**
     * Synchronized so concurrent first calls create only one cache; every later call reads that
     * same instance.
     */
    public static synchronized CachedValue getSharedCache(CacheKey messageDigest) {
        // If other code sets the field back to null, the next call builds a fresh cache instead of
        // failing, and entries in the old cache are no longer reached through it.
        if (sharedCache == null) {
            sharedCache = new LazyCache(1);
        }
        // The entry is cast to CachedValue, so a stored value of another type throws
        // ClassCastException, while a null result passes the cast and is returned as null.
        return (CachedValue) sharedCache.get(messageDigest);
    }
}
