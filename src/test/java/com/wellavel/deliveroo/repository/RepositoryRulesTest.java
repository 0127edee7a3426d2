/*
 * Checks how the user, order, category and supplier repositories behave when built through the
 * same module provider methods the app uses, with shared preferences, an API client and a database
 * built fresh for each test. Each test drives a repository call, waits on its LiveData or runs it
 * on a worker thread, then checks the cached data or the error Resource. The preferences store is
 * shared, so values the user repository saves are read back by the later checks. The third test
 * also shows how sign-out and a missing network reach callers as codes and messages.
 */
package com.wellavel.deliveroo.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.gson.JsonObject;
import com.wellavel.deliveroo.AppRun;
import com.wellavel.deliveroo.api.ioc.modules.ApplicationModule;
import com.wellavel.deliveroo.api.ioc.modules.api.ApiModule;
import com.wellavel.deliveroo.api.ioc.modules.factories.DataModule;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.data.model.HasSupplier;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.SupplierCategory;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;
import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.network.MobileAuthClient;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.util.ResponseMapper;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackEnd;

/** The repositories built as the app's modules build them, against the back end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DataModule data = new DataModule();
    private final ApiModule net = new ApiModule();
    private SharedPreferences shared;
    private AppPreferences prefs;
    private ApiService api;
    private DeliverooDatabase db;
    private Executor executor;

    @Before
    public void build() {
        // Runs before any module method builds a client, so every client built below starts after
        // BackEnd.start.
        BackEnd.start();
        // The same SharedPreferences instance backs both AppPreferences and each
        // SelectedLocationPreferences, so the selected location saved by the repository is visible
        // to the test.
        shared = new ApplicationModule(app).provideSharedPreferences();
        prefs = data.provideAppPreferences(shared);
        api = net.provideApiService(client());
        db = data.provideDatabase(app);
        executor = net.provideExecutor();
    }

    @After
    public void close() {
        // Closing here means each test gets a database built fresh in build.
        db.close();
    }

    private okhttp3.OkHttpClient client() {
        // Builds the client with both the auth interceptor and the connectivity interceptor; the
        // third test relies on the connectivity one once the active network is cleared.
        return net.provideTwilioOkHttpClient(app, net.provideInterceptor(new MobileAuthClient(AWSMobileClient.getInstance()), prefs),
                net.provideConnectivityInterceptor(app));
    }

    private UserRepository users() {
        return data.provideUserRepository(executor, prefs, api, data.provideUserDao(db), data.provideCompanyDao(db),
                data.provideLocationDao(db), data.provideUserLocationJointDao(db), new SelectedLocationPreferences(shared));
    }

    /**
     * Returns the first value that is non-null and passes done, which lets callers skip LOADING
     * results.
     */
    private static <T> T await(LiveData<T> live, java.util.function.Predicate<T> done) {
        // An empty observer keeps the LiveData active, because LiveData only runs its onActive
        // work while it has an observer; it is never removed.
        live.observeForever(value -> { });
        AppRun.waitUntil(() -> live.getValue() != null && done.test(live.getValue()));
        return live.getValue();
    }

    /**
     * Runs the work on the common ForkJoinPool instead of the test thread and blocks on join, so a
     * failure is rethrown wrapped in a CompletionException.
     */
    private static <T> T onWorker(Supplier<T> work) {
        return CompletableFuture.supplyAsync(work).join();
    }

    @Test
    public void fetchedUserIsCachedWithCompanyAndLocationsAndServedFromThereWithTheSelectedLocation() {
        // The returned JSON carries the seeded location, whose id is compared with the cache
        // below.
        JsonObject seeded = AppRun.signedInUserWithSupplier("7700900401", "Secret123!");
        UserRepository users = users();
        User fetched = await(users.getUser(false), r -> r.getStatus() != Status.LOADING).getData();
        users.saveUser(fetched);
        fetched.setFirstName("Changed");
        // The test expects the cached user read next to keep the first name "Sam", even though
        // this update reported SUCCESS.
        assertEquals(Status.SUCCESS, await(users.updateUser(fetched, false), r -> true).getStatus());

        // Waits until the company and at least one location have arrived, not just SUCCESS, so the
        // checks below never run on a partly filled user.
        User cached = await(users.getUser(true), r -> r.getStatus() == Status.SUCCESS
                && r.getData().getCompany() != null && r.getData().getLocations() != null && !r.getData().getLocations().isEmpty()).getData();
        assertEquals("Sam", cached.getFirstName());
        assertEquals("Sam's Kitchen", cached.getCompany().getName());
        String locationId = seeded.getAsJsonObject("location").get("id").getAsString();
        assertEquals(locationId, cached.getLocations().get(0).getId());
        // The selected location id was stored by the repository, not by the test.
        assertEquals(locationId, new SelectedLocationPreferences(shared).getSelectedLocationId());
        OrderRepository orders = data.provideOrderRepository(api, data.provideLocationDao(db), data.provideUserLocationJointDao(db), prefs);
        Location selected = await(orders.observeLocation(new SelectedLocationPreferences(shared).getSelectedLocationId()), l -> true);
        assertEquals("High Street", selected.getName());
    }

    @Test
    public void fetchedSupplierCategoriesAreServedFromTheCache() {
        CategoryRepository categories = data.provideCategoryRepository(data.provideItemCategoryDao(db), data.provideSupplierCategoryDao(db),
                data.provideUnitDao(db), api);
        SupplierRepository suppliers = data.provideSupplierRepository(api, net.provideMailService(client()), data.provideLocationDao(db),
                data.provideItemCategoryDao(db), data.provideSupplierCategoryDao(db));
        // Saving and reading run in one worker call, so the read happens only after the save
        // returns.
        List<String> names = onWorker(() -> {
            categories.saveSupplierCategories(categories.getSupplierCategories().getBody());
            return suppliers.getCachedSupplierCategories().stream().map(SupplierCategory::getName).sorted().collect(Collectors.toList());
        });
        // The names are sorted before comparing, so the order in which the cache returns rows does
        // not matter.
        assertEquals(List.of("Dairy", "Drinks", "Fruit and vegetables", "Meat"), names);
    }

    @Test
    public void httpErrorsAndNoConnectionBecomeErrorResourcesWithReasonAndCode() {
        // Signing out before the repository is built makes the back end answer 403 with the
        // message checked below.
        AWSMobileClient.getInstance().signOut();
        UserRepository users = users();
        // Both the false and the true argument of getUser are expected to end in the same error.
        for (LiveData<Resource<User>> user : List.of(users.getUser(false), users.getUser(true))) {
            Resource<User> error = await(user, r -> r.getStatus() != Status.LOADING);
            assertEquals(Status.ERROR, error.getStatus());
            assertEquals("No user for this sign-in", error.getMessage());
            assertEquals(Integer.valueOf(403), error.getCode());
        }

        // Clearing the active network through the Robolectric shadow makes the device look
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Resource<User> offline = await(users.getUser(false), r -> r.getStatus() != Status.LOADING);
        assertEquals(Status.ERROR, offline.getStatus());
        assertEquals(Integer.valueOf(1001101), offline.getCode());
        SupplierRepository suppliers = data.provideSupplierRepository(api, net.provideMailService(client()), data.provideLocationDao(db),
                data.provideItemCategoryDao(db), data.provideSupplierCategoryDao(db));
        // ResponseMapper turns the raw supplier response into a Resource, and that Resource
        // carries the offline code and message.
        Resource<ResponseBaseModel<HasSupplier>> page = onWorker(() -> ResponseMapper.mapSupplierResponse(suppliers.getSuppliers(1, null, null, null)));
        assertEquals(Status.ERROR, page.getStatus());
        assertEquals("No internet connection", page.getMessage());
        assertEquals(Integer.valueOf(1001101), page.getCode());
    }
}
