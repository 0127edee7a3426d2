/*
 * Builds the app-wide singleton-scoped Dagger graph from seven modules and exposes it through the
 * injection methods inherited from AppInjector.
 */
package com.wellavel.deliveroo.di;

import com.wellavel.deliveroo.api.ioc.modules.ApiModule;
import com.wellavel.deliveroo.api.ioc.modules.ApplicationModule;
import com.wellavel.deliveroo.api.ioc.modules.ViewModelModule;
import com.wellavel.deliveroo.api.ioc.modules.b0.CoreModule;
import com.wellavel.deliveroo.api.ioc.modules.c0.AwsModule;
import com.wellavel.deliveroo.api.ioc.modules.factories.DataModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Two different ApiModule classes share a simple name, so the second one listed here is imported
 * and the first must be written fully qualified.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        com.wellavel.deliveroo.api.ioc.modules.api.ApiModule.class,
        DataModule.class,
        ViewModelModule.class,
        ApiModule.class,
        AwsModule.class,
        CoreModule.class
})
public interface AppComponent extends AppInjector {
}
