/*
 * Four untyped slots (primary to quaternary) mean different things depending on which constructor
 * filled them. Over them sit unrelated behaviours: a crop-region zoom, an ActionMode callback that
 * caches wrapped modes and menus, a depth-first ordering of a dependency graph, a codepoint table
 * read from a metadata buffer, a builder that checks required properties, and the linking of
 * consumers to outputs. Each method casts the slots to the types its matching constructor stored,
 * so it only works on an instance built that way. For zoom, l sets the crop and a pending
 * completer, d and h read the crop, a completes once a capture result shows that crop, and m
 * resets everything.
 */
package data;

import B.f_2;

import C.c_2;
import C.j_2;

import D0.v_2;

import H.p_2;
import H.r_2;
import H.s_2;
import H.u_2;

import P.e_2;
import P.k_2;

import Q.i_2;

import R.h_2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.d_2;

import j.F_2;
import j.o_2;
import j.w_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CancellationException;

import app.camera.l1_2;

import r.q_2;

import w1.g_2;

import x.l_2;
import x.x0_2;
import x.y_2;
import x.z0_2;

import z.I_2;

/**
 * Library cases that R8 merged into MessageController (camera2 zoom, appcompat ActionMode
 * callback wrapper, a dependency-graph sorter, emoji2 metadata, camera-core StreamSpec builder and
 * output linking). The libraries hold their own copies; this class stays out of the build.
 */
public final class MessageControllerLibraryCases implements i.b_2, l1_2, c_2 {
    public static MessageControllerLibraryCases instance;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * type picks the slot layout: 7 gives three R.e_2 made with 256 and an array of 32 h_2; 10
     * gives two P.b_2 around a SparseArray and an e_2; 17 gives a lock object and a main-looper
     * Handler; any other value leaves every slot null.
     */
    public MessageControllerLibraryCases(int type) {
        if (type != 7) {
            if (type == 8) {
                // For type 8, secondary is the map visitNode reads each node's dependency list
                // from, and tertiary and quaternary are empty collections.
                this.primary = new R.e_2(10, 1);
                this.secondary = new k_2();
                this.tertiary = new ArrayList();
                this.quaternary = new HashSet();
                return;
            }
            if (type != 10) {
                if (type != 17) {
                    return;
                }
                this.primary = new Object();
                this.secondary = new Handler(Looper.getMainLooper(), new g_2(1, this));
                return;
            }
            this.primary = new P.b_2();
            this.secondary = new SparseArray();
            this.tertiary = new e_2();
            this.quaternary = new P.b_2();
            return;
        }
        this.primary = new R.e_2(256, 0);
        this.secondary = new R.e_2(256, 0);
        this.tertiary = new R.e_2(256, 0);
        this.quaternary = new h_2[32];
    }

    @Override // q.l1_2
    public final void a(TotalCaptureResult totalCaptureResult) {
        // The pending zoom completes only when the finished request carries exactly the crop
        // region l last set; results with no crop or an older crop leave it waiting.
        i_2 completer = (i_2) this.tertiary;
        if (completer != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            Rect rect = request == null ? null : (Rect) request.get(CaptureRequest.SCALER_CROP_REGION);
            Rect rect2 = (Rect) this.quaternary;
            if (rect2 == null || !rect2.equals(rect)) {
                return;
            }
            // Both slots are cleared right after, so a later result with the same crop cannot
            // reach this completer again.
            completer.a(null);
            this.tertiary = null;
            this.quaternary = null;
        }
    }

    @Override // i.b_2
    public final boolean b(i.c_2 mode, MenuItem menuItem) {
        // Each callback maps the mode to its cached wrapper, so the wrapped ActionMode.Callback
        // sees one wrapper per mode across create, prepare, click and destroy.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getMenuWrapper(mode), new w_2((Context) this.secondary, (f0.b_2) menuItem));
    }

    @Override // i.b_2
    public final boolean c(i.c_2 mode, o_2 menu) {
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(getMenuWrapper(mode), getMenuFor(menu));
    }

    @Override // q.l1_2
    public final Rect d() {
        // A crop set by l wins; without one the full sensor active array is the crop, meaning no
        // zoom.
        Rect rect = (Rect) this.secondary;
        if (rect != null) {
            return rect;
        }
        Rect rect2 = (Rect) ((q_2) this.primary).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // getClass() throws a NullPointerException here when the characteristic is absent.
        rect2.getClass();
        return rect2;
    }

    @Override // C.c_2
    public final void e(Object obj) {
        i_2 completer = (i_2) this.secondary;
        j_2.f(true, (P2.a_2) this.primary, completer, k2.q_2.d());
    }

    @Override // i.b_2
    public final void f(i.c_2 mode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getMenuWrapper(mode));
    }

    @Override // q.l1_2
    public final float g() {
        // A missing maximum or one below 1 reads as 1.0, so together with k (always 1.0) the zoom
        // range never has its maximum below its minimum.
        Float f = (Float) ((q_2) this.primary).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        if (f.floatValue() < 1.0f) {
            return 1.0f;
        }
        return f.floatValue();
    }

    @Override // q.l1_2
    public final void h(p.a_2 options) {
        // Options are touched only once a zoom has been set.
        Rect rect = (Rect) this.secondary;
        if (rect != null) {
            options.c(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    @Override // C.c_2
    public final void i(Throwable th) {
        // A cancellation hands the completer an x0_2 whose message is tertiary followed by "
        // cancelled." and whose cause is the exception; any other failure calls completer.a(null).
        if (th instanceof CancellationException) {
            String str = (String) this.tertiary;
            A.q_2.f(null, ((i_2) this.secondary).b(new x0_2(f_2.o(new StringBuilder(), str, " cancelled."), th)));
            return;
        }
        ((i_2) this.secondary).a(null);
    }

    @Override // i.b_2
    public final boolean j(i.c_2 mode, o_2 menu) {
        return ((ActionMode.Callback) this.primary).onCreateActionMode(getMenuWrapper(mode), getMenuFor(menu));
    }

    @Override // q.l1_2
    public final float k() {
        return 1.0f;
    }

    @Override // q.l1_2
    public final void l(float f, i_2 completer) {
        // Example: a 4000x3000 active array and f = 2 give a 2000x1500 region offset by (1000,
        // 750), that is Rect(1000, 750, 3000, 2250); f = 1 gives the whole array.
        Rect rect = (Rect) ((q_2) this.primary).a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.getClass();
        // Centered crop region scaled down by the zoom ratio.
        float width = rect.width() / f;
        float height = rect.height() / f;
        float width2 = (rect.width() - width) / 2.0f;
        float height2 = (rect.height() - height) / 2.0f;
        this.secondary = new Rect((int) width2, (int) height2, (int) (width2 + width), (int) (height2 + height));
        // A completer still pending from an earlier call is handed an l_2 before the new one
        // replaces it.
        if (((i_2) this.tertiary) != null) {
            ((i_2) this.tertiary).b(new l_2("There is a new zoomRatio being set"));
        }
        // quaternary keeps the target crop that a must find in a capture result.
        this.quaternary = (Rect) this.secondary;
        this.tertiary = completer;
    }

    @Override // q.l1_2
    public final void m() {
        // With the crop cleared, d falls back to the full array and h adds nothing.
        this.quaternary = null;
        this.secondary = null;
        if (((i_2) this.tertiary) != null) {
            ((i_2) this.tertiary).b(new l_2("Camera is not active."));
            this.tertiary = null;
        }
    }

    /**
     * The names of all missing required properties are collected so one exception lists them
     * together; quaternary is optional. Example: resolution missing and the rest set gives
     * "Missing required properties: resolution".
     */
    public final z.i_2 build() {
        String str = this.primary == null ? " resolution" : "";
        if (this.secondary == null) {
            str = str.concat(" dynamicRange");
        }
        if (this.tertiary == null) {
            str = f_2.n(str, " expectedFrameRateRange");
        }
        if (str.isEmpty()) {
            return new z.i_2((Size) this.primary, (y_2) this.secondary, (Range) this.tertiary, (I_2) this.quaternary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * The entry's key supplies the parameters handed to p_2 along with the source's size; the
     * option slot is passed only when source.c is set.
     */
    public final void linkConsumer(s_2 source, Map.Entry entry) {
        s_2 value = (s_2) entry.getValue();
        Size size = source.g.a;
        int i = ((H.e_2) entry.getKey()).c;
        Rect rect = ((H.e_2) entry.getKey()).d;
        int i2 = ((H.e_2) entry.getKey()).f;
        boolean flag = ((H.e_2) entry.getKey()).g;
        z.y_2 option = source.c ? (z.y_2) this.secondary : null;
        value.getClass();
        B.g_2.a();
        value.a();
        // The check on value.k runs before k is set to true, so linking the same consumer again
        // meets it with k already true.
        A.q_2.f("Consumer can only be linked once.", !value.k);
        value.k = true;
        r_2 link = value.m;
        j_2.a(j_2.h(link.c(), new p_2(value, link, i, size, rect, i2, flag, option), k2.q_2.g()), new T4.AudioRecorder(this, value, 9), k2.q_2.g());
    }

    /**
     * Depth-first topological sort: arrayList collects nodes in dependency order and hashSet holds
     * the nodes on the current path. A node already output is skipped, and one met again while
     * still on the path is a cycle. Example: a depends on b and b on c, so visiting a outputs c,
     * b, a; if c also depended on a, a would be reached on its own path and the exception thrown.
     */
    public final void visitNode(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((k_2) this.secondary).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visitNode(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Leaving the path before output keeps hashSet limited to the nodes currently being
        // visited.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * Wrappers are matched to modes by identity; a mode with no wrapper yet gets a new one, added
     * to the list.
     */
    public final i.h_2 getMenuWrapper(i.c_2 mode) {
        int size = ((ArrayList) this.tertiary).size();
        for (int index = 0; index < size; index++) {
            i.h_2 wrapper = (i.h_2) ((ArrayList) this.tertiary).get(index);
            if (wrapper != null && wrapper.b == mode) {
                return wrapper;
            }
        }
        i.h_2 wrapper2 = new i.h_2((Context) this.secondary, mode);
        ((ArrayList) this.tertiary).add(wrapper2);
        return wrapper2;
    }

    /**
     * Menus are cached the same way, keyed by the source menu in the quaternary map.
     */
    public final Menu getMenuFor(o_2 source) {
        Menu menu = (Menu) ((k_2) this.quaternary).getOrDefault(source, null);
        if (menu == null) {
            menu = new F_2((Context) this.secondary, source);
            ((k_2) this.quaternary).put(source, menu);
        }
        return menu;
    }

    public final void releaseResource() {
        // primary serves as the lock, so this does not overlap other code synchronized on that
        // object.
        synchronized (this.primary) {
            f_2.x(this.tertiary);
        }
    }

    public final void startPendingTasks() {
        H.i_2 output = (H.i_2) (u_2) this.primary;
        // getAndSet on output.e lets only the first caller for an output make the b call, even
        // across threads.
        if (!output.e.getAndSet(true)) {
            output.b(new d_2(18, output), new q.j_2(3));
        }
        d_2 task = new d_2(20, this);
        // The task runs at once when B.g_2.h() is true; otherwise it goes to the executor from
        // k2.q_2.g().
        if (B.g_2.h()) {
            task.run();
        } else {
            k2.q_2.g().execute(task);
        }
    }

    public MessageControllerLibraryCases(Typeface typeface, t0.b_2 metadata) {
        this.quaternary = typeface;
        this.primary = metadata;
        this.tertiary = new s0.v_2(1024);
        t0.c_2 table = (t0.b_2) metadata;
        // Length of the vector stored at field 6 of the metadata table.
        int a = table.a(6);
        int count;
        // A zero offset means the field is absent, which gives an empty table.
        if (a != 0) {
            int offset = a + table.a;
            int vector = table.b.getInt(offset) + offset;
            count = table.b.getInt(vector);
        } else {
            count = 0;
        }
        // Two chars per item leave room for a surrogate pair each; three items give a char[6].
        this.secondary = new char[count * 2];
        t0.c_2 table2 = (t0.b_2) this.primary;
        int a2 = table2.a(6);
        int i;
        if (a2 != 0) {
            int offset = a2 + table2.a;
            int vector = table2.b.getInt(offset) + offset;
            i = table2.b.getInt(vector);
        } else {
            i = 0;
        }
        for (int i2 = 0; i2 < i; i2++) {
            s0.p_2 item = new s0.p_2(this, i2);
            t0.c_2 itemTable = item.c();
            int a3 = itemTable.a(4);
            // A codepoint above U+FFFF fills both chars of its pair; a BMP codepoint fills only
            // the first and leaves the second zero.
            Character.toChars(a3 != 0 ? itemTable.b.getInt(a3 + itemTable.a) : 0, (char[]) this.secondary, i2 * 2);
            A.q_2.b(item.b() > 0, "invalid metadata codepoint length");
            ((s0.v_2) this.tertiary).a(item, 0, item.b() - 1);
        }
    }

    /**
     * Layout for e and i: primary is the future, secondary the completer, and tertiary names the
     * request in the cancellation message.
     */
    public MessageControllerLibraryCases(z0_2 request, P2.a_2 future, i_2 completer, String str) {
        this.quaternary = request;
        this.primary = future;
        this.secondary = completer;
        this.tertiary = str;
    }

    /**
     * Slots take the spec's values in build's order, so build() here passes the same four values
     * to a new z.i_2.
     */
    public MessageControllerLibraryCases(z.i_2 spec) {
        this.primary = spec.a;
        this.secondary = spec.b;
        this.tertiary = spec.c;
        this.quaternary = spec.d;
    }

    public MessageControllerLibraryCases(z.i_2 spec, int i) {
        this(spec);
    }

    /**
     * Layout for linkConsumer and startPendingTasks: primary is the output, and secondary is the
     * option handed to consumers of sources with c set.
     */
    public MessageControllerLibraryCases(z.y_2 option, H.i_2 output) {
        this.secondary = option;
        this.primary = output;
    }

    /**
     * Zoom layout: the crop, the pending completer and the target crop start null, meaning no
     * zoom.
     */
    public MessageControllerLibraryCases(q_2 characteristics) {
        this.secondary = null;
        this.quaternary = null;
        this.primary = characteristics;
    }

    /**
     * ActionMode layout: secondary is the context for wrappers and menus, tertiary the wrapper
     * list, quaternary the menu map.
     */
    public MessageControllerLibraryCases(Context context, ActionMode.Callback callback) {
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList();
        this.quaternary = new k_2();
    }
}
