package com.ai.tutor;

import analytics.AnalyticsConfig;

import base.BaseApplication;

import callback.DialogCallback;

import app.chat.AppDatabaseHolder;
import app.chat.MessageRepository;

import com.ai.tutor.model.ConfigKt;
import com.ai.tutor.ui.activity.LoginActivity;
import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.mathjax.core.AjLatexMath;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import config.ServerConfig;

import coroutine.DispatcherProvider;
import coroutine.ParentJob;

import log.DefaultLogger;

import logging.LogConfig;

import me.jessyan.autosize.AutoSizeConfig;

import refresh.RefreshCreator;

import request.RequestOptionsBase;

import scheduler.DefaultDispatcher;

import scope.CoroutineScopeImpl;

import startup.LaunchTask;

import target.CacheWarmTarget;

import transition.TransitionOptions;
import transition.TransitionOptionsHolder;

/**
 * Application entry point; builds the app-wide coroutine scope and runs one-time setup before any
 * screen opens.
 */
public final class App extends BaseApplication {
    public static final int DEFAULT_INDEX = 0;
    public final CoroutineScopeImpl appScope;

    public App() {
        DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        ParentJob parentJob = p3_2.a();
        // The scope runs on the default dispatcher under its own parent job, so it lives as long
        // as the process.
        appScope = I3_2.a(p3_2.c0(defaultDispatcher, parentJob));

        // These defaults are static, so setting them here puts them in place before any refresh
        // layout is created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshCreator(16));
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshCreator(17));
    }

    @Override
    public final void onCreate() {
        // Must run first so the base application is set up before the steps below.
        super.onCreate();
        LogConfig.logger = new DefaultLogger(0);
        ServerConfig.getInstance().loginActivity = LoginActivity.class;
        AnalyticsConfig.debugEnabled = true;
        AjLatexMath.init(this);
        MessageRepository.Companion.initialize();
        AppDatabaseHolder.Companion.getDatabase().open();
        // Preload both teacher avatars into the image cache
        RequestOptionsBase requestBuilder = b_2.b(this).c(this).n(ConfigKt.TEACHER_3_AVATAR);
        TransitionOptions transitionOptions = TransitionOptionsHolder.CROSS_FADE;
        n_2 object = (n_2) requestBuilder.transition(transitionOptions);
        CacheWarmTarget target = new CacheWarmTarget(object.n0);
        object.F(target, object);
        requestBuilder = b_2.b(this).c(this).n(ConfigKt.TEACHER_1_AVATAR);
        object = (n_2) requestBuilder.transition(transitionOptions);
        target = new CacheWarmTarget(object.n0);
        object.F(target, object);
        // Runs the launch task in the background so startup work does not block the main thread.
        p3_2.V(this.appScope, DispatcherProvider.BACKGROUND, new LaunchTask(this, null), 2);
        // The listener is applied to every screen AutoSize adapts from now on.
        AutoSizeConfig.getInstance().setOnAdaptListener(new DialogCallback());
    }
}
