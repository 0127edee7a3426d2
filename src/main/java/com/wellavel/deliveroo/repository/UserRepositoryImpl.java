/*
 * Manages the signed-in user across the server, a local database and preferences. Network calls
 * run on the injected executor and post their outcome as a Resource into a LiveData that is
 * returned at once, so callers observe results instead of waiting. Successful sign-in and
 * current-user fetches write the user id and company id to preferences and cache the user, its
 * company and its locations with join rows. Database reads go by the stored user id and reattach
 * locations and company through LiveData, and clearUser wipes those tables and the session
 * preferences.
 */
package com.wellavel.deliveroo.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.NetworkBoundResource;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.UserLocationJoint;
import com.wellavel.deliveroo.data.model.requests.RequestUpdateUser;
import com.wellavel.deliveroo.data.persistence.database.dao.CompanyDao;
import com.wellavel.deliveroo.data.persistence.database.dao.LocationDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserDao;
import com.wellavel.deliveroo.data.persistence.database.dao.UserLocationDao;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.util.StringUtils;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class UserRepositoryImpl implements UserRepository {

    /**
     * Most server calls here run inside executor tasks, so the LiveData handed back is filled
     * later through postValue.
     */
    private Executor executor;

    private AppPreferences preferences;
    private ApiService api;
    private UserDao userDao;
    private CompanyDao companyDao;
    private LocationDao locationDao;
    private UserLocationDao userLocationDao;
    /**
     * Holds the selected location id that saveUser keeps in line with the user's location list.
     */
    private SelectedLocationPreferences selectedLocationStore;

    @Inject
    public UserRepositoryImpl(Executor executor,
                              AppPreferences appPreferences,
                              ApiService apiService,
                              UserDao userDao,
                              CompanyDao companyDao,
                              LocationDao locationDao,
                              UserLocationDao userLocationDao,
                              SelectedLocationPreferences selectedLocationStore
    ) {
        this.executor = executor;
        this.preferences = appPreferences;

        this.api = apiService;
        this.userDao = userDao;
        this.companyDao = companyDao;
        this.locationDao = locationDao;
        this.userLocationDao = userLocationDao;
        this.selectedLocationStore = selectedLocationStore;
    }

    /**
     * Sends the user through inviteUser; on failure the error message passes through extractReason
     * first, and nothing is cached either way.
     */
    private void emitCreateUserResult(User input, MutableLiveData<Resource<User>> emitter) {
        ApiResponse<User> response = new ApiResponse<>(api.inviteUser(input));
        Resource<User> resource;
        if (response.isSuccessful()) resource = Resource.success(response.getBody(), response.getCode());
        else {
            resource = Resource.error(StringUtils.extractReason(response.getErrorMessage()), null, response.getCode());
        }
        emitter.postValue(resource);
    }


    /**
     * Posts the user to createUser and, on success, caches the returned user before the Resource
     * is posted, so observers reading the database already find it there.
     */
    private void emitSignInResult(User input, MutableLiveData<Resource<User>> emitter) {
        ApiResponse<User> response = new ApiResponse<>(api.createUser(input));
        Resource<User> resource;
        if (response.isSuccessful()) {
            User responseUser = response.getBody();
            cacheUser(responseUser);
            // A null body still counts as success: user id and company id are then stored as empty
            // strings, and a user whose company id is null also gets an empty company id.
            preferences.setUserId(responseUser != null ? responseUser.getId() : "");
            preferences.setCompanyId((responseUser != null && responseUser.getCompanyId() != null) ? responseUser.getCompanyId() : "");
            resource = Resource.success(response.getBody(), response.getCode());
        } else {
            // Raw error message here, without extractReason.
            resource = Resource.error(response.getErrorMessage(), null, response.getCode());
        }
        emitter.postValue(resource);
    }

    private void emitUpdateUserResult(User input, MutableLiveData<Resource<User>> emitter) {
        // Updates the current user on the server and posts the reply; nothing goes to the database
        // or preferences.
        ApiResponse<User> response = new ApiResponse<>(api.updateCurrentUser(new RequestUpdateUser(input)));
        Resource<User> resource;
        if (response.isSuccessful()) resource = Resource.success(response.getBody(), response.getCode());
        else resource = Resource.error(response.getErrorMessage(), null, response.getCode());
        emitter.postValue(resource);
    }

    private void emitUserByIdUpdate(User input, MutableLiveData<Resource<User>> emitter) {
        // Updates by the input's own id, so input must be non-null with an id set; errors pass
        // through extractReason.
        ApiResponse<User> response = new ApiResponse<>(api.updateUser(input.getId(), input));
        Resource<User> resource;
        if (response.isSuccessful()) resource = Resource.success(response.getBody(), response.getCode());
        else {
            resource = Resource.error(StringUtils.extractReason(response.getErrorMessage()), null, response.getCode());
        }
        emitter.postValue(resource);
    }

    /**
     * When local is true the current-user endpoint is used and id is ignored; otherwise the user
     * with that id is fetched. The database side reads the user stored under the preferences user
     * id either way.
     */
    private LiveData<Resource<User>> fetchUser(String id, boolean local) {
        return new NetworkBoundResource<User, User>() {
            @Override
            public LiveData<ApiResponse<User>> createNetworkCall() {
                MutableLiveData<ApiResponse<User>> emitter = new MutableLiveData<>();
                executor.execute(() -> emitNetworkResult(emitter, local, id));
                return emitter;
            }

            private void emitNetworkResult(MutableLiveData<ApiResponse<User>> emitter, boolean local, String id) {
                emitter.postValue(new ApiResponse<>(local ? api.getCurrentUser() : api.getUser(id)));
            }

            @Override
            public LiveData<User> loadFromDb() {
                return userWithRelations(preferences.getUserId());
            }

            @Override
            public void saveCallResult(User user) {
                // Only the current-user fetch updates preferences, and a blank company id leaves
                // the stored one as it was; any non-null user is then cached.
                if (user != null && local) {
                    preferences.setUserId(user.getId());
                    if (!StringUtils.isNullOrBlank(user.getCompanyId())) {
                        preferences.setCompanyId(user.getCompanyId());
                    }
                }
                cacheUser(user);
            }

            @Override
            public boolean shouldFetch(User data) {
                // Asks for the network only when the database has no user under the stored id, for
                // instance right after clearUser.
                return data == null;
            }
        }.getAsLiveData();
    }

    private LiveData<User> userWithRelations(String id) {
        // Each new value from the user row switches to a fresh relations LiveData, and the
        // previous one stops being observed.
        return Transformations.switchMap(userDao.findById(id), user -> attachRelations(user));
    }

    /**
     * A null user skips the location and company lookups and is emitted as null. Both handlers below write into the same
     * User instance and pass it on, so one emission can carry locations while company is still
     * unset.
     */
    private LiveData<User> attachRelations(User user) {
        if (user == null) return new MutableLiveData<>(null);
        LiveData<List<Location>> locations = userLocationDao.findLocations(user.getId());
        LiveData<Company> company = companyDao.findLiveById(user.getCompanyId());
        MediatorLiveData<User> result = new MediatorLiveData<>();
        result.addSource(locations, (Observer<List<Location>>) innerLocations -> {
            user.setLocations(innerLocations);
            // postValue instead of setValue, so several updates before the main thread runs can
            // merge into one emission.
            result.postValue(user);
        });
        result.addSource(company, (Observer<Company>) innerCompany -> {
            user.setCompany(innerCompany);
            result.postValue(user);
        });
        return result;
    }

    private LiveData<Resource<User>> fetchUserAsync(String id, boolean local) {
        MutableLiveData<Resource<User>> ret = new MutableLiveData<>();
        // Always calls the server with no database read first, and posts one Resource when done.
        executor.execute(() -> loadUserAndCache(local, id, ret));

        return ret;
    }

    private void cacheUser(User user) {
        if (user == null) return;
        // The user row goes first, then locations, then one join row per location pairing this
        // user's id with that location's id, and last the company.
        userDao.insert(user);
        String userId = user.getId();
        Company company = user.getCompany();
        List<Location> locations = user.getLocations();
        // A null location list inserts no locations or join rows; an empty list inserts none
        // either.
        if (locations != null) {
            locationDao.insertAll(locations);
            for (Location l : locations) {
                userLocationDao.insert(new UserLocationJoint(userId, l.getId()));
            }
        }
        if (company != null) {
            companyDao.insert(company);
        }
    }

    private void clearCache() {
        // Join rows are removed first, then users, locations and companies, and finally the
        // selected location and the session preferences.
        userLocationDao.deleteAll();
        userDao.deleteAll();
        locationDao.deleteAll();
        companyDao.deleteAll();
        preferences.clearSelectedLocation();
        preferences.clearUserSession();
    }

    private void emitDeleteResult(String id, MutableLiveData<Resource<Void>> ret) {
        ApiResponse<Void> response = new ApiResponse<>(api.deleteUser(id));
        Resource<Void> resourceUserRemote;
        // Success carries no body, only the status code.
        if (response.isSuccessful()) resourceUserRemote = Resource.success(null, response.getCode());
        else
            resourceUserRemote = Resource.error(response.getErrorMessage(), null, response.getCode());
        ret.postValue(resourceUserRemote);
    }

    private void loadUserAndCache(boolean local, String id, MutableLiveData<Resource<User>> ret) {
        // Same endpoint choice as fetchUser: local selects the current-user call and ignores id.
        ApiResponse<User> response = new ApiResponse<>(local ? api.getCurrentUser() : api.getUser(id));
        Resource<User> resource;
        if (response.isSuccessful()) {
            User result = response.getBody();
            if (result != null) {
                if (local) {
                    preferences.setUserId(result.getId());
                    if (!StringUtils.isNullOrBlank(result.getCompanyId())) {
                        preferences.setCompanyId(result.getCompanyId());
                    }
                }
            }
            // The body is cached even when preferences were skipped; cacheUser itself returns
            // early on null.
            cacheUser(response.getBody());
            resource = Resource.success(response.getBody(), response.getCode());
        } else {
            resource = Resource.error(response.getErrorMessage(), null, response.getCode());
        }
        ret.postValue(resource);
    }

    /**
     * Always sends the update, since shouldFetch returns true, caches the server's reply and reads
     * the user back from the database by the stored user id.
     */
    public LiveData<Resource<User>> saveUserRemote(User user) {
        return new NetworkBoundResource<User, User>() {
            @Override
            public LiveData<ApiResponse<User>> createNetworkCall() {
                MutableLiveData<ApiResponse<User>> liveData = new MutableLiveData<>();
                executor.execute(() -> emitUpdateRequest(liveData, user));
                return liveData;
            }

            private void emitUpdateRequest(MutableLiveData<ApiResponse<User>> ret, User user) {
                ret.postValue(new ApiResponse<>(api.updateCurrentUser(new RequestUpdateUser(user))));
            }

            @Override
            public LiveData<User> loadFromDb() {
                return userWithRelations(preferences.getUserId());
            }

            @Override
            public void saveCallResult(User data) {
                cacheUser(data);
            }

            @Override
            public boolean shouldFetch(User data) {
                return true;
            }
        }.getAsLiveData();
    }

    /**
     * Sends updateCurrentUser on the executor and posts the reply directly; unlike saveUserRemote,
     * nothing is written to the database and no database read follows.
     */
    public LiveData<Resource<User>> saveUserLocalOnly(User input) {
        MutableLiveData<Resource<User>> emitter = new MutableLiveData<>();
        executor.execute(() -> {
            emitUpdateUserResult(input, emitter);
        });
        return emitter;
    }


    @Override
    public LiveData<Resource<User>> getUser(boolean local) {
        // Both paths use the current-user endpoint: true reads the database first and fetches only
        // if no user is cached, false always fetches and then caches.
        return local ? fetchUser(preferences.getUserId(), true) : fetchUserAsync(preferences.getUserId(), true);
    }

    @Override
    public void clearUser() {
        executor.execute(this::clearCache);
    }

    @Override
    public LiveData<Resource<User>> registerUser(User user) {
        // Registration goes through emitCreateUserResult, so it neither caches the user nor
        // touches preferences.
        MutableLiveData<Resource<User>> emitter = new MutableLiveData<>();
        executor.execute(() -> emitCreateUserResult(user, emitter));
        return emitter;
    }

    @Override
    public LiveData<Resource<User>> loginUser(User user) {
        MutableLiveData<Resource<User>> emitter = new MutableLiveData<>();
        executor.execute(() -> emitSignInResult(user, emitter));
        return emitter;
    }

    @Override
    public void saveUser(User user) {
        // Stores nothing about the user itself; it only makes sure the selected location is one of
        // the user's locations.
        if (user == null) return;
        List<Location> userLocationList = user.getLocations();
        // A null or empty location list leaves the selection unchanged.
        if (userLocationList != null && !userLocationList.isEmpty()) {
            String selectedLocation = selectedLocationStore.getSelectedLocationId();
            boolean selectedFound = false;
            // Example: a stored L2 with locations L1 and L2 keeps L2, while a stored L9 or an
            // empty id falls back to L1, the first in the list.
            if (!TextUtils.isEmpty(selectedLocation)) {
                for (Location location : userLocationList) {
                    // Each location's id must be non-null here or this throws.
                    if (location.getId().equals(selectedLocation)) {
                        selectedFound = true;
                        break;
                    }
                }
            }
            if (!selectedFound) selectedLocationStore.setSelectedLocationId(userLocationList.get(0).getId());
        }
    }


    @Override
    public LiveData<Resource<User>> updateUser(User input, boolean remote) {
        // true picks saveUserRemote, which caches the reply; false picks saveUserLocalOnly, which
        // does not.
        return remote ? saveUserRemote(input) : saveUserLocalOnly(input);
    }

    @Override
    public LiveData<Resource<Void>> deleteUser(String userId) {
        // Deletes the user on the server by id; the local cache is not touched here.
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();

        executor.execute(() -> emitDeleteResult(userId, liveData));

        return liveData;
    }

    @Override
    public LiveData<Resource<User>> updateProfile(User input) {
        // Updates by the input's own id through emitUserByIdUpdate, not through the current-user
        // endpoint.
        MutableLiveData<Resource<User>> emitter = new MutableLiveData<>();
        executor.execute(() -> {
            emitUserByIdUpdate(input, emitter);
        });
        return emitter;

    }

}
