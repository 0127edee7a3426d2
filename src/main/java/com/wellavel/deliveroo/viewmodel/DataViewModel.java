/*
 * ViewModel that receives the category, user, device and auth repositories and an AppExecutor
 * through its @Inject constructor and keeps them in fields. It defines no methods of its own, so
 * instances only hold these references for the ViewModel's lifetime.
 */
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

    private final CategoryRepository categoryRepository;
    private final UserRepository userRepository;
    private final AppExecutor appExecutor;
    private final DeviceRepository deviceRepository;

    private AuthRepository authRepository;

    /**
     * DataViewModelFactory.newInstance calls this constructor positionally, so adding, removing or
     * reordering parameters needs the same change there.
     */
    @Inject
    public DataViewModel(CategoryRepository categoryRepository, UserRepository userRepository,
            AppExecutor appExecutor, SelectedLocationPreferences selectedLocationPreferences, AuthRepository authRepository, DeviceRepository deviceRepository) {

        this.categoryRepository = categoryRepository;
        this.userRepository = userRepository;
        this.appExecutor = appExecutor;
        this.deviceRepository = deviceRepository;
        this.authRepository = authRepository;
    }
}
