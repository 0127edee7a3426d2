package com.wellavel.deliveroo.viewmodel;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.threading.AppExecutor;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.AuthRepository;
import com.wellavel.deliveroo.repository.CategoryRepository;
import com.wellavel.deliveroo.repository.DeviceRepository;
import com.wellavel.deliveroo.repository.UserRepository;

import javax.inject.Inject;

public class DataViewModel extends ViewModel {

    /**
     * Field names do not follow their types: sourceRepository holds the CategoryRepository,
     * locationRepository the UserRepository, configRepository the AppExecutor, sessionStore the
     * DeviceRepository.
     */
    private final CategoryRepository sourceRepository;
    private final UserRepository locationRepository;
    private final AppExecutor configRepository;
    private final DeviceRepository sessionStore;

    private AuthRepository preferences;

    /**
     * The parameter order must match DataViewModelFactory.newInstance, which passes all six
     * arguments by position.
     */
    @Inject
    public DataViewModel(CategoryRepository sourceRepository, UserRepository locationRepository,
            AppExecutor configRepository, SelectedLocationPreferences cache, AuthRepository preferences, DeviceRepository sessionStore) {

        this.sourceRepository = sourceRepository;
        this.locationRepository = locationRepository;
        this.configRepository = configRepository;
        this.sessionStore = sessionStore;
        this.preferences = preferences;
    }
}
