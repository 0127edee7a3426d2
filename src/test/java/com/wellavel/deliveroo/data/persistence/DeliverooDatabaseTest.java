/*
 * Exercises the Room database end to end. Each test builds a fresh DeliverooDatabase with the same
 * file name and settings the app uses, writes rows through its DAOs on a worker thread, and reads
 * them back directly on a worker or through LiveData queries. LiveData results are collected by
 * observing forever and pumping the main looper until a value arrives. The tests cover the schema
 * version, embedded addresses and nested groups, the user-to-location join, lookup tables that
 * keep one row per key, and caching one user twice.
 */
package com.wellavel.deliveroo.data.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.wellavel.deliveroo.data.model.Address;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.model.Group;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.UserLocationJoint;
import com.wellavel.deliveroo.data.persistence.database.DeliverooDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The database as DataModule.provideDatabase builds it, written and read through its DAOs. Room
 * refuses the main thread, so writes and plain reads run on a worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeliverooDatabaseTest {

    private DeliverooDatabase database;

    @Before
    public void open() {
        // With destructive fallback, an on-disk schema that has no migration path is recreated
        // instead of making the open fail.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DeliverooDatabase.class, "DeliverooDatabase")
                .fallbackToDestructiveMigration().build();
    }

    @After
    public void close() {
        // Closed after each test, so the next test's builder opens the file anew.
        database.close();
    }

    /**
     * Submits the work to a new single-thread executor and blocks on its result, which keeps
     * Room's main-thread check satisfied. An exception thrown by the work surfaces as an
     * ExecutionException.
     */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Room computes LiveData queries off the main thread and posts the result back. The loop
     * therefore sleeps and idles the main looper up to 200 times, about two seconds in all, until
     * the observer fires.
     */
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        // A separate flag is needed because a delivered value can itself be null, as the lookup of
        // an unknown user expects.
        boolean[] seen = {false};
        live.observeForever(v -> { value.set(v); seen[0] = true; });
        for (int i = 0; i < 200 && !seen[0]; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Null comes back both for a delivered null and when no value arrived in time.
        return value.get();
    }

    /**
     * Builds an unsaved location with an address in the given city. Its account number is derived
     * from the id, so "l1" gives "ACC-l1", which the join check reads back.
     */
    private static Location location(String id, String name, String city) {
        Location location = new Location(id, "ACC-" + id);
        location.setName(name);
        Address address = new Address();
        address.setAddressLine1("1 High St");
        address.setCity(city);
        address.setLatitude(51.5f);
        location.setAddress(address);
        return location;
    }

    @Test
    public void opensAtSchema27() throws Exception {
        // Opening the writable database touches disk, so the version is read on the worker.
        assertEquals(27, (int) onWorker(() -> database.getOpenHelper().getWritableDatabase().getVersion()));
    }

    @Test
    public void usersCompaniesAndTheirLocationsComeBack() throws Exception {
        User user = new User("u1", "Ann", "Lee", "ann@example.com", "7000", "+44");
        user.setCompanyId("c1");
        // The company borrows the address of a throwaway location in Leeds, and that city must
        // come back as the company's embedded address.
        Company company = new Company("Kitchen", "k@example.com", "+44", "7001", location("x", "x", "Leeds").getAddress());
        company.setId("c1");
        onWorker(() -> {
            database.getUserDao().insert(user);
            database.getCompanyDao().insert(company);
            database.getLocationDao().insertAll(Arrays.asList(location("l1", "Main", "London"), location("l2", "Annex", "Bath")));
            // Only l1 is linked, so the join query must return one location even though two exist.
            database.getUserLocationDao().insert(new UserLocationJoint("u1", "l1"));
            return null;
        });

        assertEquals("Lee", await(database.getUserDao().findById("u1")).getLastName());
        Company stored = onWorker(() -> database.getCompanyDao().findById("c1"));
        assertEquals("Kitchen", stored.getName());
        assertEquals("Leeds", stored.getAddress().getCity());
        assertEquals("London", await(database.getLocationDao().findLive("l1")).getAddress().getCity());
        List<Location> linked = await(database.getUserLocationDao().findLocations("u1"));
        assertEquals(1, linked.size());
        assertEquals("ACC-l1", linked.get(0).getAccountNumber());
        assertNull(await(database.getUserDao().findById("nobody")));
    }

    @Test
    public void lookupTablesReplaceRowsOnTheSameKey() throws Exception {
        DialingCode uk = new DialingCode();
        uk.setIsoAlpha2Code("GB");
        uk.setDial("+44");
        uk.setCountryName("United Kingdom");
        Unit kg = new Unit();
        kg.setId("kg");
        kg.setName("Kilogram");
        Group weight = new Group();
        weight.setName("Weight");
        kg.setGroup(weight);
        onWorker(() -> {
            // Each list holds the same object twice. A single row afterwards shows the second
            // insert hit the same key without creating a duplicate.
            database.getDialingCodeDao().insertAll(Arrays.asList(uk, uk));
            database.getUnitDao().insertAll(Arrays.asList(kg, kg));
            return null;
        });

        assertEquals(1, await(database.getDialingCodeDao().getAllLive()).size());
        assertEquals("United Kingdom", await(database.getDialingCodeDao().findLiveByIsoCode("GB")).getCountryName());
        List<Unit> units = onWorker(() -> database.getUnitDao().getAll());
        assertEquals(1, units.size());
        // The unit's group is stored with the unit and must be rebuilt on read.
        assertEquals("Weight", units.get(0).getGroup().getName());
    }

    /**
     * UserRepositoryImpl.cacheUser writes the user, its locations, then the links, on every fetch.
     * Replacing the user first drops its links, so a linked location can be replaced again.
     */
    @Test
    public void cachingTheSameUserTwiceKeepsOneLink() throws Exception {
        User user = new User("u1", "Ann", "Lee", "ann@example.com", "7000", "+44");
        // Two passes cache the same user and the same location id, with a new name on the second
        // pass. One link and the later name show the location row was replaced, not duplicated or
        // rejected.
        for (String name : new String[] {"Main", "Main renamed"}) {
            onWorker(() -> {
                database.getUserDao().insert(user);
                database.getLocationDao().insertAll(Arrays.asList(location("l1", name, "London")));
                database.getUserLocationDao().insert(new UserLocationJoint("u1", "l1"));
                return null;
            });
        }
        List<Location> linked = await(database.getUserLocationDao().findLocations("u1"));
        assertEquals(1, linked.size());
        assertEquals("Main renamed", linked.get(0).getName());
    }
}
