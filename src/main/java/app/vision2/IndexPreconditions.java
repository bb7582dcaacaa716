/*
 * Checks int indexes and ranges against a size and builds the message for each failure. Bad
 * indexes and ranges throw IndexOutOfBoundsException, with text from Formats.format or
 * badPositionIndex. When the index or start is not negative but the size is, the size is the
 * fault, and IllegalArgumentException is thrown instead. lenientFormat stands apart: it fills each
 * %s in turn, and an argument whose toString throws cannot make it fail. Every method is static
 * and no state is shared.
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
 * Argument checks moved out of ImageUtils (library internals: Guava Preconditions); out of the build.
 */
public abstract class IndexPreconditions {
    public static void checkElementIndex(int index, int size) {
        // Valid element indexes run from 0 to size - 1, so with size 3 an index of 3 fails with
        // the 'less than size' message.
        if (index < 0 || index >= size) {
            String badIndex;
            // A negative index is reported before the size is looked at, so index -1 with size -5
            // gets the index message, not the size error.
            if (index < 0) {
                badIndex = Formats.format("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                // A non-negative index reaches here with a negative size because index >= size
                // then holds; e.g. index 0, size -2.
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

    public static void checkPositionIndexes(int start, int end, int size) {
        // Positions may equal size, so start 0 and end 3 pass for size 3; the range fails if start
        // is negative, end comes before start, or end passes size.
        if (start < 0 || end < start || end > size) {
            String badEnd;
            // With a usable start the fault is in end: either outside 0..size, or below start,
            // e.g. start 2, end 1, size 5 gives 'end index (1) must not be less than start index
            // (2)'.
            if (start >= 0 && start <= size) {
                badEnd =
                        (end < 0 || end > size)
                                ? badPositionIndex(end, size, "end index")
                                : Formats.format(
                                "end index (%s) must not be less than start index (%s)",
                                end,
                                start);
            } else {
                // A start that is negative or past size is reported first, whatever end is.
                badEnd = badPositionIndex(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(badEnd);
        }
    }

    /**
     * Assumes the index is already known to be out of 0..size, so any non-negative index gets the
     * 'greater than size' text, labelled with desc.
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
     * Only %s is a marker, and the number of markers need not match the number of arguments.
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
                    // The fallback text uses only the class name and the identity hash, so none of
                    // the argument's own methods run again.
                    String string = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(string), e);
                    // A failing argument shows up as '<name@hash threw ExceptionClass>' in place
                    // of its text.
                    argString = "<" + string + " threw " + e.getClass().getName() + ">";
                }
            }
            // Writes the string forms back into the caller's array, so args no longer holds the
            // original objects after the call.
            args[i] = argString;
        }
        // Sized for about 16 characters per argument plus the template.
        StringBuilder builder = new StringBuilder((args.length * 16) + template.length());
        int start = 0;
        int i = 0;
        while (i < args.length) {
            // Each %s takes the next argument; markers left over after the arguments run out are
            // copied literally by the tail append.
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
        // Arguments with no marker are appended in brackets: template 'a %s' with args 1, 2, 3
        // gives 'a 1 [2, 3]'.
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
}
