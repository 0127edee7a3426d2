/*
 * Creates the dependency graph when the process starts and exposes it, typed as an AppInjector, to
 * the rest of the app; the graph is built in onCreate from an ApplicationModule wrapping this
 * object.
 */
package com.wellavel.deliveroo;

import android.app.Application;

import com.wellavel.deliveroo.api.ioc.modules.ApplicationModule;
import com.wellavel.deliveroo.di.AppComponent;
import com.wellavel.deliveroo.di.AppInjector;
import com.wellavel.deliveroo.di.DaggerAppComponent;

/**
 * The application: builds the component once and injects itself.
 */
public class Deliveroo extends Application {

    /**
     * Null until onCreate runs, so getAppInjector returns null if called earlier.
     */
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Injection comes after build, so the application's own injected members are filled from
        // the finished graph.
        appComponent.inject(this);
    }

    public AppInjector getAppInjector() {
        return appComponent;
    }
}
