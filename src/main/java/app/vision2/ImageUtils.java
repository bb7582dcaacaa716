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
 * Static helpers for camera frames, layout grouping, theme resources and argument checks; all
 * state is static.
 */
public abstract class ImageUtils {
    public static LazyCache sharedCache;
    public static Field spareField;
    public static boolean spareFieldFetched;
    /**
     * Each Fetched flag records that a lookup was tried, so a null left by a failed lookup is kept
     * and the lookup is not retried.
     */
    public static Class themedResourceCacheClass;
    public static boolean themedResourceCacheClassFetched;
    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesFieldFetched;
    public static Field extraField;
    public static boolean extraFieldFetched;

    public ImageUtils() {
    }

    /**
     * Synchronized so concurrent first calls create only one cache; every later call reads that
     * same instance.
     */
    public static synchronized CachedValue getSharedCache(CacheKey messageDigest) {
        if (sharedCache == null) {
            sharedCache = new LazyCache(1);
        }
        return (CachedValue) sharedCache.get(messageDigest);
    }

    /**
     * Repacks a three-plane frame into one packed NV21 array and compresses it to JPEG with an
     * EXIF block. A null rect compresses the whole frame.
     */
    public static byte[] yuv420ToJpeg(ImageFrame image, Rect rect, int quality, int rotation) throws EncodeFailedException {
        // Only format 35 is accepted, and the code below reads three planes from it.
        if (image.getFormat() != 35) {
            throw new IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " + image.getFormat());
        }
        ImagePlane yPlane = image.getPlanes()[0];
        ImagePlane uPlane = image.getPlanes()[1];
        ImagePlane vPlane = image.getPlanes()[2];
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        // Rewinding makes each copy start at the buffer's beginning even if something read it
        // earlier.
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        int ySize = yBuffer.remaining();
        // Room for the luma bytes plus half a frame of chroma. For 640x480 with no row padding,
        // that is 307200 + 153600 = 460800 bytes. Luma row padding counted in ySize leaves unused
        // bytes at the end.
        byte[] nv21 = new byte[ySize + (image.getWidth() * image.getHeight()) / 2];
        int j = 0;
        // Copies width bytes per row and skips to the next row start. This drops the row padding,
        // so the array matches the null strides given to YuvImage.
        for (int row = 0; row < image.getHeight(); ++row) {
            yBuffer.get(nv21, j, image.getWidth());
            j += image.getWidth();
            int previousRowStart = yBuffer.position() - image.getWidth();
            // Math.min keeps the position within the buffer when the last row has no padding after
            // it; a position past the limit would throw.
            yBuffer.position(Math.min(ySize, previousRowStart + yPlane.getRowStride()));
        }
        // Chroma is half size in each direction, so an odd width or height drops the last half
        // pixel. For example, 641x481 gives 320 pairs across 240 rows.
        int chromaHeight = image.getHeight() / 2;
        int chromaRowOffset = image.getWidth() / 2;
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();
        // Each row buffer holds one full stride. The last row may be shorter, so each read takes
        // only what remains.
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; ++row) {
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
            int v = 0;
            int u = 0;
            // NV21 stores V before U in each pair. Stepping by the pixel stride reads one sample
            // per chroma pixel, whether the plane is packed (stride 1) or interleaved (stride 2).
            for (int col = 0; col < chromaRowOffset; ++col) {
                nv21[j++] = vRow[v];
                nv21[j++] = uRow[u];
                v += vPixelStride;
                u += uPixelStride;
            }
        }
        YuvImage yuvImage =
                new YuvImage(
                        nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), /* strides= */ null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Static reads that make sure the EXIF classes are initialised before use.
        Object streamState = ExifJpegStream.STATE;
        ExifTagInfo[] tagTable = ExifBundle.TAG_TABLE;
        Object builderState = ExifBundleBuilder.STATE;
        // The EXIF block is written big-endian.
        ExifBundleBuilder exifData = new ExifBundleBuilder(ByteOrder.BIG_ENDIAN);
        exifData.setAttribute("Orientation", String.valueOf(1), exifData.attributes);
        exifData.setAttribute("XResolution", "72/1", exifData.attributes);
        exifData.setAttribute("YResolution", "72/1", exifData.attributes);
        exifData.setAttribute("ResolutionUnit", String.valueOf(2), exifData.attributes);
        exifData.setAttribute("YCbCrPositioning", String.valueOf(1), exifData.attributes);
        exifData.setAttribute("Make", Build.MANUFACTURER, exifData.attributes);
        exifData.setAttribute("Model", Build.MODEL, exifData.attributes);
        // Base tags are set first and image info after them, so the tags set later replace the
        // earlier values.
        if (image.getImageInfo() != null) {
            image.getImageInfo().populateExif(exifData);
        }
        // Rotation and image size are set after the image info, so the caller's values are the
        // ones kept.
        exifData.setOrientationDegrees(rotation);
        exifData.setAttribute("ImageWidth", String.valueOf(image.getWidth()), exifData.attributes);
        exifData.setAttribute("ImageLength", String.valueOf(image.getHeight()), exifData.attributes);
        // Splits the attributes into per-directory maps. Map 1 receives the Exif-version defaults
        // below and map 2 the GPS ones.
        ArrayList imageExif = Collections.list(new ExifIfdEnumeration(exifData));
        // Defaults go only into a map that already has entries, so an empty directory stays empty,
        // and existing values are not replaced.
        if (!((Map) imageExif.get(1)).isEmpty()) {
            exifData.setAttributeIfMissing("ExposureProgram", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("ExifVersion", "0230", imageExif);
            exifData.setAttributeIfMissing("ComponentsConfiguration", "1,2,3,0", imageExif);
            exifData.setAttributeIfMissing("MeteringMode", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("LightSource", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("FlashpixVersion", "0100", imageExif);
            exifData.setAttributeIfMissing("FocalPlaneResolutionUnit", String.valueOf(2), imageExif);
            exifData.setAttributeIfMissing("FileSource", String.valueOf(3), imageExif);
            exifData.setAttributeIfMissing("SceneType", String.valueOf(1), imageExif);
            exifData.setAttributeIfMissing("CustomRendered", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("SceneCaptureType", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("Contrast", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("Saturation", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("Sharpness", String.valueOf(0), imageExif);
        }
        if (!((Map) imageExif.get(2)).isEmpty()) {
            exifData.setAttributeIfMissing("GPSVersionID", "2300", imageExif);
            exifData.setAttributeIfMissing("GPSSpeedRef", "K", imageExif);
            exifData.setAttributeIfMissing("GPSTrackRef", "T", imageExif);
            exifData.setAttributeIfMissing("GPSImgDirectionRef", "T", imageExif);
            exifData.setAttributeIfMissing("GPSDestBearingRef", "T", imageExif);
            exifData.setAttributeIfMissing("GPSDestDistanceRef", "K", imageExif);
        }
        ExifBundle exif = new ExifBundle(exifData.byteOrder, imageExif);
        // The EXIF block reaches baos through this wrapping stream, so the returned bytes contain
        // it.
        ExifJpegStream jpegOutputStream = new ExifJpegStream(baos, exif);
        Rect compressionRect;
        if (rect == null) {
            compressionRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        } else {
            compressionRect = rect;
        }
        // quality is passed straight to YuvImage, which expects 0 to 100. A false return becomes
        // EncodeFailedException.
        if (!yuvImage.compressToJpeg(compressionRect, quality, jpegOutputStream)) {
            throw new EncodeFailedException("YuvImage failed to encode jpeg.");
        }
        return baos.toByteArray();
    }

    /**
     * Returns the single plane of a format-256 frame unchanged; toBitmap decodes these bytes as
     * JPEG.
     */
    public static byte[] toJpegBytes(ImageFrame image) {
        if (image.getFormat() != 256) {
            throw new IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " + image.getFormat());
        }

        // The array is sized by the buffer's capacity, and rewind makes the read start at index 0.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] data = new byte[buffer.capacity()];
        buffer.rewind();
        buffer.get(data);
        return data;
    }

    /**
     * Formats 256 and 35 are decoded through their own paths, and format 1 is copied into a new
     * ARGB_8888 bitmap. Any other format throws IllegalArgumentException.
     */
    public static Bitmap toBitmap(ImageFrame image) {
        switch (image.getFormat()) {
            case 256:
                byte[] jpegBytes = toJpegBytes(image);
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);

                // decodeByteArray returns null rather than throwing on undecodable data, so that
                // case is turned into an exception here.
                if (decodedBitmap == null) {
                    throw new UnsupportedOperationException("Decode jpeg byte array failed");
                }
                return decodedBitmap;

            case 35:
                return ImageProcessingUtil.b(image);

            case 1:
                Bitmap bmp = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                // Rewound so the copy starts at the buffer's beginning.
                image.getPlanes()[0].getBuffer().rewind();
                ImageProcessingUtil.e(bmp, image.getPlanes()[0].getBuffer(), image.getPlanes()[0].getRowStride());
                return bmp;

            default:
                throw new IllegalArgumentException(
                        "Incorrect image format of the input image proxy: "
                                + image.getFormat()
                                + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
        }
    }

    // Puts the widget into a cluster for the given orientation, merging with an existing cluster where
    // the widget already belongs to one, and spreads the cluster through the widget's anchors.
    public static WidgetCluster findDependents(Widget widget, int orientation, ArrayList list, WidgetCluster cluster) {
        int groupId;
        // Orientation 0 uses the horizontal group id; any other value uses the vertical one.
        if (orientation == 0) {
            groupId = widget.horizontalGroupId;
        } else {
            groupId = widget.verticalGroupId;
        }
        // A widget already in another group pulls the current cluster into that group: its
        // contents move over and the old cluster leaves the list. If no cluster in the list has
        // that id, the current cluster is kept.
        if (groupId != -1 && (cluster == null || groupId != cluster.id)) {
            for (int i = 0; i < list.size(); i++) {
                WidgetCluster candidate = (WidgetCluster) list.get(i);
                if (candidate.id == groupId) {
                    if (cluster != null) {
                        cluster.moveTo(orientation, candidate);
                        list.remove(cluster);
                    }
                    cluster = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget already belongs to this cluster. Returning here ends the walk, which
            // stops recursion around anchor cycles.
            return cluster;
        }
        if (cluster == null) {
            // A helper with no group of its own joins the group of its first child that has one in
            // this orientation.
            if (widget instanceof HelperWidget) {
                HelperWidget helper = (HelperWidget) widget;
                int index = 0;
                int helperGroupId;
                while (true) {
                    if (index >= helper.widgetCount) {
                        helperGroupId = -1;
                        break;
                    }
                    Widget child = helper.widgets[index];
                    if (orientation == 0) {
                        helperGroupId = child.horizontalGroupId;
                        if (helperGroupId != -1) {
                            break;
                        }
                    }
                    if (orientation == 1) {
                        helperGroupId = child.verticalGroupId;
                        if (helperGroupId != -1) {
                            break;
                        }
                    }
                    index++;
                }
                if (helperGroupId != -1) {
                    for (int i = 0; i < list.size(); i++) {
                        WidgetCluster candidate = (WidgetCluster) list.get(i);
                        if (candidate.id == helperGroupId) {
                            cluster = candidate;
                            break;
                        }
                    }
                }
            }
            // Otherwise a new empty cluster takes the next id from the shared counter.
            if (cluster == null) {
                cluster = new WidgetCluster();
                cluster.widgets = new ArrayList<>();
                cluster.solverResult = null;
                cluster.lastIndex = -1;
                cluster.id = WidgetCluster.nextId++;
                cluster.orientation = orientation;
            }
            list.add(cluster);
        }
        ArrayList widgets = cluster.widgets;
        // Each widget is added once. Its group id is set before its anchors are walked, so
        // reaching it again through an anchor returns early.
        if (!widgets.contains(widget)) {
            widgets.add(widget);
            if (widget instanceof GuideWidget) {
                GuideWidget guide = (GuideWidget) widget;
                // A guide's own anchor is walked in the crossed orientation.
                guide.anchor.collectGroups(guide.orientation == 0 ? 1 : 0, cluster, list);
            }
            int id = cluster.id;
            Anchor anchor;
            if (orientation == 0) {
                widget.horizontalGroupId = id;
                widget.leftAnchor.collectGroups(orientation, cluster, list);
                anchor = widget.rightAnchor;
            } else {
                widget.verticalGroupId = id;
                widget.topAnchor.collectGroups(orientation, cluster, list);
                // Vertical grouping also follows the baseline anchor.
                widget.baselineAnchor.collectGroups(orientation, cluster, list);
                anchor = widget.bottomAnchor;
            }
            anchor.collectGroups(orientation, cluster, list);
            widget.centerAnchor.collectGroups(orientation, cluster, list);
        }
        return cluster;
    }

    /**
     * Returns true when currentRotation or previousRotation is 1 or 2, or is 4 while its paired
     * argument (surfaceRotationDegrees or prevRotation) is not 2. For example, (0, 0, 4, 3) gives
     * true and (2, 2, 4, 0) gives false.
     */
    public static boolean isSwappedDimension(int surfaceRotationDegrees, int prevRotation, int currentRotation, int previousRotation) {
        boolean currentIsUnknownOrLandscape = (currentRotation == 1) || (currentRotation == 2) || ((currentRotation == 4) && (surfaceRotationDegrees != 2));
        boolean previousIsUnknownOrLandscape = (previousRotation == 1) || (previousRotation == 2) || ((previousRotation == 4) && (prevRotation != 2));

        return currentIsUnknownOrLandscape || previousIsUnknownOrLandscape;
    }

    public static void rebaseTheme(Resources.Theme theme) {
        // API 29 and up call rebase directly; older releases reach rebase() by reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            ThemeRebaseApi29.rebase(theme);
        } else {
            // The lock guards the shared lookup state. The lookup runs once, because the fetched
            // flag is set even when it fails.
            synchronized (ThemeRebaseState.LOCK) {
                if (!ThemeRebaseState.rebaseMethodFetched) {
                    try {
                        ThemeRebaseState.rebaseMethod = Resources.Theme.class.getDeclaredMethod("rebase");
                        ThemeRebaseState.rebaseMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e);
                    }
                    ThemeRebaseState.rebaseMethodFetched = true;
                }
                Method rebase = ThemeRebaseState.rebaseMethod;
                if (rebase != null) {
                    try {
                        rebase.invoke(theme);
                    } catch (IllegalAccessException e) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                        // A method that fails once is dropped, so later calls skip the invoke.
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
     * Clears the unthemed entries of a ThemedResourceCache by reflection. resources must be an
     * instance of that class, or field.get throws an uncaught IllegalArgumentException. A failed
     * class or field lookup logs once, and every later call returns early.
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
            longSparseArray = (LongSparseArray) field.get(resources);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
            longSparseArray = null;
        }
        if (longSparseArray != null) {
            SparseArrays.clear(longSparseArray);
        }
    }

    /**
     * Valid when 0 <= index < size. A negative index is reported before size is checked, and a
     * negative size with index >= 0 throws IllegalArgumentException. For example, index 3 with
     * size 3 gives "index (3) must be less than size (3)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String badIndex;
            if (index < 0) {
                badIndex = Formats.format("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                throw new IllegalArgumentException(Helpers.concat("negative size: ", size));
            } else {
                badIndex =
                        Formats.format(
                                "%s (%s) must be less than size (%s)",
                                "index",
                                index,
                                size);
            }
            throw new IndexOutOfBoundsException(badIndex);
        }
    }

    /**
     * Valid when 0 <= start <= end <= size. A bad start is reported first, then a bad end, then
     * end before start. For example, (2, 1, 5) gives "end index (1) must not be less than start
     * index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badEnd;
            if (start >= 0 && start <= size) {
                badEnd =
                        (end < 0 || end > size)
                                ? badPositionIndex(end, size, "end index")
                                : Formats.format(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start);
            } else {
                badEnd = badPositionIndex(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(badEnd);
        }
    }

    /**
     * For a position, index may equal size, so only index > size is out of range. A negative size
     * throws instead of returning a message.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Formats.format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(Helpers.concat("negative size: ", size));
        }
        return Formats.format(
                "%s (%s) must not be greater than size (%s)",
                desc, index, size);
    }

    /**
     * A bad argument never makes this throw: null becomes "null", and a failing toString becomes a
     * class@hash placeholder logged as a warning. Only %s is replaced; spare arguments go in
     * brackets and spare %s stay. ("%s", 1, 2) gives "1 [2]", and ("%s and %s", 1) gives "1 and
     * %s".
     */
    public static String lenientFormat(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String argString;
            if (arg == null) {
                argString = "null";
            } else {
                try {
                    argString = arg.toString();
                } catch (Exception e) {
                    String string = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(string), e);
                    argString = "<" + string + " threw " + e.getClass().getName() + ">";
                }
            }
            // The strings are written back into args, so an array passed in by the caller is
            // changed.
            args[i] = argString;
        }
        // Capacity guess of 16 characters per argument; the builder grows if more is needed.
        StringBuilder builder = new StringBuilder((args.length * 16) + template.length());
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int nextIndex = template.indexOf("%s", start);
            if (nextIndex == -1) {
                break;
            }
            builder.append(template, start, nextIndex);
            builder.append(args[i]);
            i++;
            start = nextIndex + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (int j = i + 1; j < args.length; j++) {
                builder.append(", ");
                builder.append(args[j]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * At 90 or 270 degrees the ratio is inverted, so 4/3 becomes 3/4, and null stays null. Any
     * other rotation returns a new copy and needs a non-null ratio.
     */
    public static Rational rotateAspectRatio(int rotation, Rational aspectRatio) {
        if (rotation == 90 || rotation == 270) {
            if (aspectRatio != null) {
                aspectRatio =
                        new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());
            }
        } else {
            aspectRatio =
                    new Rational(aspectRatio.getNumerator(), aspectRatio.getDenominator());
        }
        return aspectRatio;
    }

    /**
     * Reuses the scope stored under the JOB_KEY tag; otherwise builds one and passes it to
     * viewModel.c under the same key. The map read holds the map's lock, and a null map counts as
     * no scope.
     */
    public static final Scope getViewModelScope(androidx.lifecycle.g0_2 viewModel) {
        HashMap tags = viewModel.a;
        Object existing;
        if (tags == null) {
            existing = null;
        } else {
            synchronized (tags) {
                existing = viewModel.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        Scope scope = (Scope) existing;
        if (scope != null) {
            return scope;
        }
        ScopeJob job = p3_2.a();
        // Static read that makes sure the default dispatcher is initialised.
        SchedulerDispatcher defaultDispatcher = DispatcherSet.defaultDispatcher;
        ExecutionContext context = p3_2.c0(job, ((HandlerDispatch) MainDispatcherHolder.dispatcher).immediate);
        return (Scope) viewModel.c(new androidx.lifecycle.e_2(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
    }

    public static final Cursor queryDatabase(Database db, Query query) {
        return db.query(query, null);
    }

    public static final ViewGroupChildren wrapViewGroup(ViewGroup viewGroup) {
        return new ViewGroupChildren(0, viewGroup);
    }
}
