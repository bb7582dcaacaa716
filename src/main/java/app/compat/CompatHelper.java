/*
 * Gathers unrelated static helpers. getLifecycleScope lazily creates one coroutine scope per
 * Lifecycle and caches it in an AtomicReference shared across threads. storeAppLocales and
 * readAppLocales write and read a locale string as a single XML attribute in the same private
 * file, and an empty value deletes that file. setTooltipText sets a view's tooltip, with a
 * pre-API-26 path through TooltipHandler. Subclasses must also supply five abstract operations
 * over Container, Entry and Node.
 */
package app.compat;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.t_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.coroutines.CoroutineContext;
import coroutine.Dispatchers;
import coroutine.Job;
import future.Container;
import future.Entry;
import future.Node;
import loader.MainHolder;
import mainthread.MainDispatcher;
import scheduler.CoroutineDispatcher;
import widget.TooltipApi26;
import widget.TooltipHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class CompatHelper {
    public static Context appContext;
    public static Boolean cachedFlag;

    /**
     * Lock-free lazy init. A stored scope is returned at once. Otherwise a new scope joins a fresh
     * Job with the main dispatcher's context and is offered with compareAndSet. If another thread
     * stores first, the inner loop exits because the reference is no longer null, and the outer
     * loop returns that winner's scope, discarding this one.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        p3_2.k(lifecycle, "<this>");
        while (true) {
            AtomicReference atomicReference = lifecycle.a;
            LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (scope != null) {
                return scope;
            }
            Job job = p3_2.a();
            CoroutineDispatcher dispatcher = Dispatchers.main;
            CoroutineContext coroutineContext = p3_2.c0(job, ((MainDispatcher) MainHolder.dispatcher).context);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext);
            do {
                // Only the thread whose compareAndSet succeeds passes the scope and a new t_2 to
                // p3_2.V, so a discarded scope never reaches that call.
                if (atomicReference.compareAndSet(null, scope)) {
                    CoroutineDispatcher dispatcher2 = Dispatchers.main;
                    p3_2.V(scope, ((MainDispatcher) MainHolder.dispatcher).context, new t_2(scope, null), 2);
                    return scope;
                }
            } while (atomicReference.get() == null);
        }
    }

    /**
     * True only for content URIs whose authority is exactly "media"; a null uri gives false
     * instead of throwing.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static void storeAppLocales(Context context, String appLocalesStr) {
        // An empty string counts as clearing the saved locales: the record file is deleted and
        // nothing is written.
        if (appLocalesStr.equals("")) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }
        FileOutputStream outputStream;
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier contents. Failing to open
            // only logs a warning and returns.
            outputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
        } catch (FileNotFoundException unused) {
            Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
            return;
        }
        XmlSerializer serializer = Xml.newSerializer();
        try {
            // Write errors are caught, logged and swallowed, so callers never see a failure; the
            // stream is still closed below. The written form is a single locales element whose
            // application_locales attribute holds the string as given.
            try {
                serializer.setOutput(outputStream, null);
                serializer.startDocument("UTF-8", Boolean.TRUE);
                serializer.startTag(null, "locales");
                serializer.attribute(null, "application_locales", appLocalesStr);
                serializer.endTag(null, "locales");
                serializer.endDocument();
                Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: ".concat(appLocalesStr) + " persisted successfully.");
            } catch (Exception e) {
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: ".concat(appLocalesStr), e);
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused2) {
                }
            }
            throw th;
        }
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.close();
        } catch (IOException unused3) {
        }
    }

    /**
     * Returns the string saved by storeAppLocales, or "" if the file is missing or cannot be
     * parsed. Example: a file holding a locales element with application_locales="en-US,fr"
     * returns "en-US,fr".
     */
    public static String readAppLocales(Context context) {
        FileInputStream inputStream;
        String attributeValue = "";
        try {
            inputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } catch (FileNotFoundException unused) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return "";
        }
        try {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inputStream, "UTF-8");
                int depth = parser.getDepth();
                while (true) {
                    int next = parser.next();
                    // The values are XmlPullParser constants: 1 is END_DOCUMENT and 3 is END_TAG.
                    // The loop stops at the end of the file or at a closing tag at or above the
                    // starting depth.
                    if (next == 1 || (next == 3 && parser.getDepth() <= depth)) {
                        break;
                    }
                    if (next != 3) {
                        // 4 is TEXT. With end and text events excluded, the event is a start tag,
                        // and the first one named locales supplies the value, ending the scan.
                        if (next != 4 && parser.getName().equals("locales")) {
                            attributeValue = parser.getAttributeValue(null, "application_locales");
                            break;
                        }
                    }
                }
            } catch (IOException | XmlPullParserException unused3) {
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused2) {
                }
            }
            throw th;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException unused4) {
            }
        }
        if (!attributeValue.isEmpty()) {
            Log.d("AppLocalesStorageHelper", "Reading app Locales : Locales read from file: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file , appLocales: ".concat(attributeValue));
        } else {
            // An empty result deletes the file, so a blank record is not read again.
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return attributeValue;
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        // From API 26 the platform handles tooltips. Older versions go through TooltipHandler's
        // two static handlers, the hover one and the long-click one.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, charSequence);
            return;
        }
        TooltipHandler hoverHandler = TooltipHandler.hoverHandler;
        // A hover handler anchored on this view is cleared before any change, so an old tooltip
        // does not stay tied to the view.
        if (hoverHandler != null && hoverHandler.anchor == view) {
            TooltipHandler.setHoverHandler(null);
        }
        // Empty or null text removes the tooltip. It dismisses a long-click tooltip showing for
        // this view and removes the long-click and hover listeners, which also makes the view not
        // long-clickable.
        if (TextUtils.isEmpty(charSequence)) {
            TooltipHandler longClickHandler = TooltipHandler.longClickHandler;
            if (longClickHandler != null && longClickHandler.anchor == view) {
                longClickHandler.dismiss();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // The new TooltipHandler is not kept here; any link between it and the view has to come
        // from its constructor.
        new TooltipHandler(view, charSequence);
    }

    /**
     * These five abstract operations are left to subclasses; none of the static helpers in this
     * class calls them.
     */
    public abstract boolean canAppend(Container target, Entry expect, Entry update);

    public abstract boolean canMerge(Container target, Node expect, Node update);

    public abstract boolean canReplace(Container target, Object expect, Object update);

    public abstract void onNodeAdded(Node node, Node next);

    public abstract void onThreadBound(Node node, Thread thread);
}
