/*
 * Supplies the Application as both Application and Context, plus one SharedPreferences file, to
 * the graph that the application builds in its onCreate.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The application object and what comes straight from it.
 */
@Module
public final class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    public Context provideContext() {
        // Returns the same Application object, so any Context injected from here lives as long as
        // the process and not a single screen.
        return application;
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {
        // Scoped as a singleton, so every injection within the component gets the one private
        // preferences file named "deliveroo".
        return application.getSharedPreferences("deliveroo", Context.MODE_PRIVATE);
    }
}
