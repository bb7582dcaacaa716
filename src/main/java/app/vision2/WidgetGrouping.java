/*
 * Places layout widgets into clusters for one orientation, where 0 uses the horizontal group id
 * and 1 the vertical one. The shared cluster list and each widget's group id are kept in step.
 * findDependents picks or creates a cluster, adds the widget, and stamps the cluster id on the
 * widget. It then passes the same cluster and list to collectGroups on each relevant anchor. When
 * a widget already carries another cluster's id, the cluster passed in is moved into that one with
 * moveTo and removed from the list.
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
 * Widget grouping moved out of ImageUtils (library internals: ConstraintLayout grouping); out of the build.
 */
public abstract class WidgetGrouping {
    // Puts the widget into a cluster for the given orientation, merging with an existing cluster where
    // the widget already belongs to one, and spreads the cluster through the widget's anchors.
    public static WidgetCluster findDependents(Widget widget, int orientation, ArrayList list, WidgetCluster cluster) {
        // A group id of -1 means the widget has no cluster yet in this orientation.
        int groupId;
        if (orientation == 0) {
            groupId = widget.horizontalGroupId;
        } else {
            groupId = widget.verticalGroupId;
        }
        // The widget already belongs to a different cluster, and the caller's cluster, if any, is
        // folded into it; if no listed cluster has that id, the cluster passed in is kept as it
        // is.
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
            // The widget is already in the caller's cluster, so it returns at once and adds
            // nothing or walks no anchors a second time.
            return cluster;
        }
        if (cluster == null) {
            // A helper with no cluster of its own joins the cluster of the first of its widgets
            // that has one in this orientation.
            if (widget instanceof HelperWidget) {
                HelperWidget helper = (HelperWidget) widget;
                int index = 0;
                int helperGroupId;
                while (true) {
                    // helperGroupId ends as -1 when widgetCount is 0 or no child widget has an id
                    // for this orientation.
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
            if (cluster == null) {
                // A new cluster takes its id from the static counter WidgetCluster.nextId, so ids
                // keep rising across all clusters.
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
        // The contains check means a widget already in the cluster keeps its id, and its anchors
        // are not walked again.
        if (!widgets.contains(widget)) {
            widgets.add(widget);
            if (widget instanceof GuideWidget) {
                GuideWidget guide = (GuideWidget) widget;
                // A guide's anchor is collected in the orientation opposite to the guide's own, so
                // a guide with orientation 0 passes 1.
                guide.anchor.collectGroups(guide.orientation == 0 ? 1 : 0, cluster, list);
            }
            int id = cluster.id;
            Anchor anchor;
            if (orientation == 0) {
                // The id is set before the anchors are walked, so reaching this widget again
                // through them finds it already grouped at the early return.
                widget.horizontalGroupId = id;
                widget.leftAnchor.collectGroups(orientation, cluster, list);
                anchor = widget.rightAnchor;
            } else {
                widget.verticalGroupId = id;
                widget.topAnchor.collectGroups(orientation, cluster, list);
                // Only vertical grouping follows the baseline anchor.
                widget.baselineAnchor.collectGroups(orientation, cluster, list);
                anchor = widget.bottomAnchor;
            }
            anchor.collectGroups(orientation, cluster, list);
            // The center anchor is followed in both orientations.
            widget.centerAnchor.collectGroups(orientation, cluster, list);
        }
        return cluster;
    }
}
