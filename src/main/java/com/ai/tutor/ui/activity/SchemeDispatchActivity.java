/*
 * Handles an incoming link intent with no layout of its own: it blocks screenshots, records an
 * imgPath query value for one host and path, and, when ExplainLauncher has a current value, routes
 * to the login screen, the main screen or a dispatch action depending on the user id and the
 * activities already open. It then finishes with no transition animation.
 */
package com.ai.tutor.ui.activity;

import app.chat.CallbackRunnable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.b0_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.base.BaseActivity;

import explain.ExplainLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.stack.ActivityStack;

import threading.AppExecutors;

import config.ServerConfig;


public final class SchemeDispatchActivity extends BaseActivity {
    public static final String TAG = "SchemeDispatchActivity";
    /**
     * Static, so it outlives this activity and keeps the last matching value; a link with another
     * host or path leaves it unchanged.
     */
    public static String imgPath;

    /**
     * Passing 0 for both animations removes the close transition.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 8192 is FLAG_SECURE, which keeps the window out of screenshots and recents previews.
        getWindow().setFlags(8192, 8192);
        Uri data = getIntent().getData();
        if (data != null) {
            String host = data.getHost();
            String path = data.getPath();
            if (p3_2.d(host, "deeplink.example") && p3_2.d(path, "/detail")) {
                imgPath = data.getQueryParameter("imgPath");
            }
            if (ExplainLauncher.getCurrent() != null) {
                // An empty user id sends the user to LoginActivity instead.
                if (ServerConfig.getInstance().getUserId().length() > 0) {
                    CopyOnWriteArrayList activities = ActivityStack.Companion.getInstance().activities;
                    ArrayList mainActivities = new ArrayList();
                    for (Object activity : activities) {
                        if (activity instanceof MainActivity) {
                            mainActivities.add(activity);
                        }
                    }
                    if (!mainActivities.isEmpty()) {
                        b0_2 dispatchAction = new b0_2(7, this);
                        CopyOnWriteArrayList activities2 = ActivityStack.Companion.getInstance().activities;
                        ArrayList explainActivities = new ArrayList();
                        for (Object activity : activities2) {
                            if (activity instanceof ExplainActivity) {
                                explainActivities.add(activity);
                            }
                        }
                        // Open ExplainActivity instances are finished and the dispatch is posted
                        // 1000 ms later on the main handler; with none open it runs at once.
                        if (!explainActivities.isEmpty()) {
                            Iterator it = explainActivities.iterator();
                            while (it.hasNext()) {
                                ((ExplainActivity) it.next()).finish();
                                ((Handler) AppExecutors.mainHandler).postDelayed(new CallbackRunnable(1, dispatchAction), 1000L);
                            }
                        } else {
                            dispatchAction.a();
                        }
                    } else {
                        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(268435456);
                        startActivity(intent);
                    }
                } else {
                    Intent intent2 = new Intent(this, (Class<?>) LoginActivity.class);
                    intent2.addFlags(268435456);
                    // FLAG_ACTIVITY_CLEAR_TOP, added to NEW_TASK.
                    intent2.addFlags(67108864);
                    startActivity(intent2);
                }
                overridePendingTransition(0, 0);
            }
            // Finishes on every path once link data is present, including when ExplainLauncher has
            // no current value.
            finish();
        }
    }
}
