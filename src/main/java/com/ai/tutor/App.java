/*
 * Application entry point that sets up app-wide state before any screen runs. The constructor
 * builds the long-lived appScope and registers default pull-to-refresh header and footer creators.
 * onCreate then sets the logger, the login screen class, analytics debug mode and LaTeX rendering.
 * It opens the message database, warms the image cache with both teacher avatars, passes a
 * LaunchTask to appScope with the IO dispatcher, and installs the screen-adaptation listener.
 */
package com.ai.tutor;

import analytics.AnalyticsConfig;

import base.BaseApplication;

import callback.DialogCallback;

import app.chat.AppDatabaseHolder;
import app.chat.MessageRepository;

import com.ai.tutor.model.ConfigKt;
import com.ai.tutor.ui.activity.LoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.mathjax.core.AjLatexMath;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import config.ServerConfig;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import log.DefaultLogger;

import logging.LogConfig;

import me.jessyan.autosize.AutoSizeConfig;

import refresh.RefreshCreator;

import com.bumptech.glide.TransitionOptions;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;

import startup.LaunchTask;

import com.bumptech.glide.request.target.PreloadTarget;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;

public final class App extends BaseApplication {
    public static final int DEFAULT_INDEX = 0;
    public final CoroutineScope appScope;

    public App() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CompletableJob parentJob = p3_2.a();
        // appScope is built from the default dispatcher and a job created in the constructor, so
        // it lives as long as the process.
        appScope = I3_2.a(p3_2.c0(defaultDispatcher, parentJob));

        // These are static defaults, so setting them in the constructor makes them apply to every
        // SmartRefreshLayout created later.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshCreator(16));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshCreator(17));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LogConfig.logger = new DefaultLogger(0);
        ServerConfig.getInstance().loginActivity = LoginActivity.class;
        AnalyticsConfig.debugEnabled = true;
        AjLatexMath.init(this);
        MessageRepository.Companion.getMainInstance();
        // Opening here creates the file early, so the first query does not pay that cost.
        AppDatabaseHolder.Companion.getDatabase().open();
        // Preload both teacher avatars into the image cache
        RequestBuilder requestBuilder = Glide.with(this).load(ConfigKt.TEACHER_3_AVATAR);
        TransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade();
        RequestBuilder object = requestBuilder.transition(transitionOptions);
        // SIZE_ORIGINAL loads the image at its full size with no view attached.
        PreloadTarget target = PreloadTarget.obtain(Glide.with(this), Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        object.into(target);
        // The cross-fade options from the first request are reused for the second avatar.
        requestBuilder = Glide.with(this).load(ConfigKt.TEACHER_1_AVATAR);
        object = requestBuilder.transition(transitionOptions);
        target = PreloadTarget.obtain(Glide.with(this), Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        object.into(target);
        // This comes last, after the database has been opened above.
        p3_2.V(this.appScope, Dispatchers.getIO(), new LaunchTask(this, null), 2);
        AutoSizeConfig.getInstance().setOnAdaptListener(new DialogCallback());
    }
}
