/*
 * Sets up app-wide services once per process launch: onCreate stores the instance statically,
 * builds a UserRepository from an ApiClient, a CacheStub and a PrefsStore, passes that repository
 * to AuthManager, and starts AppInitializer, RemoteConfigManager and the notification channel. It
 * also observes process start and stop, and each of those requires a non-null NotificationHelper.
 */
package com.obvefen.chickensaladchick;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.auth.AuthManager;
import app.mobile.core.data.UserRepository;
import app.cache.legacy.CacheStub;
import app.cache.prefs.PrefsStore;
import app.network.ApiClient;
import app.ui.helper.NotificationHelper;
import app.ui.helper.RemoteConfigManager;

import app.ext.startup.AppInitializer;

import java.util.Objects;

/**
 * This is an Application class
 */
public class CSCApplication extends Application implements LifecycleObserver {
    public static final String TAG = CSCApplication.class.getSimpleName();

    public UserRepository sessionConfig;

    public static CSCApplication instance;

    /**
     * @apiNote calls methods necessary on app launch
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initializer runs, so code reached from the calls below already sees a
        // non-null static instance.
        instance = this;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        UserRepository.UserRepositoryBuilder builder = new UserRepository.UserRepositoryBuilder(this);
        builder.api = ApiClient.getInstance();
        builder.localStore = new CacheStub();
        builder.preferences = PrefsStore.getInstance(this, "pref_name");

        // Must stay before the AuthManager call below, which is passed this field.
        sessionConfig = builder.build();

        AppInitializer.init(this);
        AuthManager.getInstance(sessionConfig);
        RemoteConfigManager.getInstance(this);

        //Creates notification channel
        NotificationHelper.createChannel(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStarted() {
        // The returned helper is discarded; the call throws NullPointerException whenever
        // getInstance returns null, on both start and stop.
        Objects.requireNonNull(NotificationHelper.getInstance(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStopped() {
        Objects.requireNonNull(NotificationHelper.getInstance(this));
    }
}
