/*
 * End-to-end Robolectric checks of the suppliers area. Each test seeds data with AppRun.call
 * POSTs, drives MainActivity and the activities it starts, then checks the backend's JSON as raw
 * text. follow builds the next started activity, and find, shows and tap search the shown
 * TextViews of a window and its open dialogs. field reads private fields by reflection, which
 * reaches binding views and helpers that have no ids. follow only peeks at the started intent, so
 * a caller that feeds a result back takes the intent off the queue with getNextStartedActivity.
 */
package com.wellavel.deliveroo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.fragment.app.FragmentActivity;

import com.deliveroo.sourcedapp.R;
import com.google.gson.JsonObject;
import com.wellavel.deliveroo.AppRun;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.orders.OrderSearchFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderFragment;
import com.wellavel.deliveroo.features.main.orders.orders.OrdersFragment;
import com.wellavel.deliveroo.features.main.suppliers.choose.ChooseSupplierFragment;
import com.wellavel.deliveroo.features.main.suppliers.detail.SupplierDetailsFragment;
import com.wellavel.deliveroo.features.main.suppliers.items.details.ManageSupplierItemActivity;
import com.wellavel.deliveroo.features.main.suppliers.invoices.SupplierInvoiceViewModel;
import com.wellavel.deliveroo.features.main.suppliers.items.search.SupplierItemsSearchActivity;
import com.wellavel.deliveroo.features.main.suppliers.linksupplier.LinkSupplierActivity;
import com.wellavel.deliveroo.features.main.suppliers.manage.ManageSuppliersFragment;
import com.wellavel.deliveroo.features.main.suppliers.search.SupplierSearchFragment;
import com.wellavel.deliveroo.features.main.suppliers.SupplierAdapter;
import com.wellavel.deliveroo.features.main.suppliers.SuppliersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.BackEnd;

/**
 * The fixed 360×720 dp screen keeps the same rows laid out and shown on each run. shows and find
 * see only views that are shown, so screen size decides what they find.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class SuppliersJobsTest {

    /**
     * The password every seeded user in these tests signs in with.
     */
    private static final String PASSWORD = "Secret123!";

    @Test
    public void suppliersListFilterSearchAndDetails() {
        // The seeded user already has the supplier Greens Ltd. Prime Cuts (Meat, with a confirmed
        // order) and Marsh Farm (Dairy) are added here so that the category filter has something
        // to tell apart.
        JsonObject seeded = AppRun.signedInUserWithSupplier("7700900301", PASSWORD);
        String locationId = seeded.getAsJsonObject("location").get("id").getAsString();
        JsonObject butchers = AppRun.call("POST", "/suppliers", "{\"contact_name\":\"Bo\",\"email\":\"bo@meat.test\",\"supplier\":{\"company_name\":\"Prime Cuts\","
                + "\"categories\":[{\"id\":\"2\",\"name\":\"Meat\"}]},\"location\":{\"id\":\"" + locationId + "\"}}");
        AppRun.call("POST", "/orders", "{\"location_id\":\"" + locationId + "\",\"location_supplier_id\":\""
                + butchers.get("id").getAsString() + "\",\"confirm\":true}");
        AppRun.call("POST", "/suppliers", "{\"contact_name\":\"Mo\",\"email\":\"mo@marsh.test\",\"supplier\":{\"company_name\":\"Marsh Farm\","
                + "\"categories\":[{\"id\":\"3\",\"name\":\"Dairy\"}]},\"location\":{\"id\":\"" + locationId + "\"}}");
        MainActivity main = main();
        main.findViewById(R.id.navigation_suppliers).performClick();
        AppRun.waitUntil(() -> screen(main) instanceof SuppliersFragment && shows(main, "Greens Ltd") && shows(main, "Prime Cuts"));

        // filter by two categories from the menu
        AppRun.waitUntil(() -> main.findViewById(R.id.menu_item_filter) != null);
        main.findViewById(R.id.menu_item_filter).performClick();
        // follow leaves the filter's intent queued; it is taken off with getNextStartedActivity
        // when the result is handed back below.
        Activity filter = follow(main);
        AppRun.waitUntil(() -> shows(filter, "Meat"));
        tap(filter, "Meat");
        tap(filter, "Dairy");
        filter.findViewById(R.id.btn_done).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // With both Meat and Dairy chosen, only suppliers in either category remain, which hides
        // Greens Ltd.
        AppRun.waitUntil(() -> shows(main, "Prime Cuts") && shows(main, "Marsh Farm") && !shows(main, "Greens Ltd"));

        // all suppliers: a supplier opens its details
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs_supplier_types)).getTabAt(1).select();
        // Tab 1 lists all suppliers; the wait on the loading view keeps the tap from landing on a
        // list that is still loading.
        AppRun.waitUntil(() -> !main.findViewById(R.id.loading_view).isShown() && shows(main, "Prime Cuts"));
        tap(main, "Prime Cuts");
        AppRun.waitUntil(() -> screen(main) instanceof SupplierDetailsFragment);

        // back on my suppliers, closing the categories' chips brings the whole list back
        main.onBackPressed();
        AppRun.waitUntil(() -> screen(main) instanceof SuppliersFragment);
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs_supplier_types)).getTabAt(0).select();
        AppRun.waitUntil(() -> !main.findViewById(R.id.loading_view).isShown() && shows(main, "Prime Cuts") && !shows(main, "Greens Ltd"));
        ((com.google.android.material.chip.Chip) find(main, "Meat")).performCloseIconClick();
        AppRun.waitUntil(() -> shows(main, "Marsh Farm") && !shows(main, "Prime Cuts"));
        ((com.google.android.material.chip.Chip) find(main, "Dairy")).performCloseIconClick();
        AppRun.waitUntil(() -> shows(main, "Prime Cuts") && shows(main, "Greens Ltd"));

        // search: orders tab, new order, search the suppliers by name
        main.findViewById(R.id.navigation_orders).performClick();
        AppRun.waitUntil(() -> screen(main) instanceof OrdersFragment);
        ((View) field(field(screen(main), "binding"), "addOrderImage")).performClick();
        AppRun.waitUntil(() -> screen(main) instanceof ChooseSupplierFragment);
        ((View) field(field(screen(main), "binding"), "placeholderView")).performClick();
        AppRun.waitUntil(() -> screen(main) instanceof SupplierSearchFragment);
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("prime", false);
        AppRun.waitUntil(() -> shows(main, "Prime Cuts") && !shows(main, "Greens Ltd"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addLinkEditAndDeleteSuppliers() {
        JsonObject seeded = AppRun.signedInUserWithSupplier("7700900302", PASSWORD);
        String locationId = seeded.getAsJsonObject("location").get("id").getAsString();
        // A second location, Market Row, is created for the later link step.
        String market = AppRun.call("POST", "/locations/", "{\"name\":\"Market Row\",\"email\":\"market@kitchen.test\"}").get("id").getAsString();
        MainActivity main = main();
        main.findViewById(R.id.navigation_suppliers).performClick();
        AppRun.waitUntil(() -> shows(main, "Greens Ltd"));

        // add: name, contact email, a category from the chooser, all locations
        main.findViewById(R.id.button_create_new_supplier).performClick();
        Activity create = follow(main);
        // On this form nameEditText takes the supplier name and descriptionEditText the contact
        // email. The inputEditText inside detailsInclude opens the category chooser.
        Object form = field(((FragmentActivity) create).getSupportFragmentManager().getFragments().get(0), "binding");
        ((TextView) field(form, "nameEditText")).setText("Fresh Farm");
        ((TextView) field(form, "descriptionEditText")).setText("orders@farm.test");
        ((View) field(field(form, "detailsInclude"), "inputEditText")).performClick();
        Activity categories = follow(create);
        AppRun.waitUntil(() -> shows(categories, "Dairy"));
        tap(categories, "Dairy");
        categories.findViewById(R.id.btn_done).performClick();
        // The category chooser's result goes back to the create screen, not to main, since create
        // started it.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        ((android.widget.CompoundButton) field(field(form, "loadingInclude"), "toggleSwitch")).setChecked(true);
        create.findViewById(R.id.btn_create_supplier).performClick();
        AppRun.waitUntil(create::isFinishing);
        assertTrue(suppliersOf(locationId).contains("Fresh Farm"));
        // Hands the create screen's result to main so that the supplier list reloads and shows
        // Fresh Farm.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(create).getResultIntent());
        AppRun.waitUntil(() -> shows(main, "Fresh Farm"));

        // edit: settings, manage suppliers, a supplier's contact email
        Activity edit = editGreens(main);
        Object editForm = field(((FragmentActivity) edit).getSupportFragmentManager().getFragments().get(0), "binding");
        // The edit form is ready once editText shows Greens Ltd's saved contact email.
        AppRun.waitUntil(() -> "fran@greens.test".contentEquals(((TextView) field(editForm, "editText")).getText()));
        ((TextView) field(editForm, "editText")).setText("buy@greens.test");
        ((View) field(editForm, "confirmButton")).performClick();
        AppRun.waitUntil(edit::isFinishing);
        assertTrue(suppliersOf(locationId).contains("buy@greens.test"));

        // link a supplier already here to the other location, switched on in its row with its account number: it stays here once
        Activity link = Robolectric.buildActivity(LinkSupplierActivity.class, new Intent(main, LinkSupplierActivity.class)
                .putExtra("arg_supplier_id", seeded.getAsJsonObject("supplier").getAsJsonObject("supplier").get("id").getAsString())).setup().get();
        Object linkForm = field(((FragmentActivity) link).getSupportFragmentManager().getFragments().get(0), "binding");
        AppRun.waitUntil(() -> !((View) field(linkForm, "loadingView")).isShown() && shows(link, "Market Row"));
        // The row is the parent of the location's name text; its switch and account-number field
        // are found inside it.
        View marketRow = (View) find(link, "Market Row").getParent();
        marketRow.findViewById(R.id.switch_view).performClick();
        ((TextView) marketRow.findViewById(R.id.account_number_input)).setText("QG-5521");
        // the all-locations switch locks and rebinds the rows: the typed account number stays
        ((View) field(field(linkForm, "itemBinding"), "toggleSwitch")).performClick();
        // The row switch becoming disabled shows that the all-locations switch has locked and
        // rebound the rows; the account number is read again from the rebound row.
        AppRun.waitUntil(() -> !((View) find(link, "Market Row").getParent()).findViewById(R.id.switch_view).isEnabled());
        assertEquals("QG-5521", String.valueOf(((TextView) ((View) find(link, "Market Row").getParent()).findViewById(R.id.account_number_input)).getText()));
        ((TextView) field(linkForm, "nameInput")).setText("orders@greens.test");
        AppRun.screenshot(link, "link_supplier");
        assertTrue(((View) field(linkForm, "doneButton")).isEnabled());
        ((View) field(linkForm, "doneButton")).performClick();
        AppRun.waitUntil(link::isFinishing);
        assertTrue(suppliersOf(market).contains("\"account_number\":\"QG-5521\""));
        // Counts the occurrences of "Greens Ltd" as the number of pieces from split minus one. One
        // occurrence gives two pieces and so 1. The limit of -1 keeps trailing empty pieces, so a
        // name at the very end still counts.
        assertEquals(1, suppliersOf(locationId).split("Greens Ltd", -1).length - 1);

        // delete: swipe a supplier away in the list and confirm
        main.findViewById(R.id.navigation_suppliers).performClick();
        AppRun.waitUntil(() -> screen(main) instanceof SuppliersFragment && shows(main, "Greens Ltd") && !main.findViewById(R.id.loading_view).isShown());
        AppRun.screenshot(main, "my_suppliers_after_link");
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recycler_view_all_suppliers);
        // The item-touch helper's callback is pulled out by reflection. Calling onSwiped directly
        // stands in for the swipe gesture.
        ItemTouchHelper.Callback swipe = field(field(screen(main), "swipeHelper"), "mCallback");
        // Swipes the row at adapter position 0; the wait after it expects that row to have been
        // Greens Ltd, with Fresh Farm kept.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> !suppliersOf(locationId).contains("Greens Ltd") && !shows(main, "Greens Ltd"));
        assertTrue(suppliersOf(locationId).contains("Fresh Farm"));
    }

    @Test
    public void editSupplierEmailAndLocations() {
        AppRun.signedInUserWithSupplier("7700900306", PASSWORD);
        String market = AppRun.call("POST", "/locations/", "{\"name\":\"Market Row\",\"email\":\"market@kitchen.test\"}").get("id").getAsString();
        MainActivity main = main();
        Activity edit = editGreens(main);
        Object editForm = field(((FragmentActivity) edit).getSupportFragmentManager().getFragments().get(0), "binding");
        // Also waits for the Market Row location row, since its switch is tapped below.
        AppRun.waitUntil(() -> "fran@greens.test".contentEquals(((TextView) field(editForm, "editText")).getText()) && shows(edit, "Market Row"));

        // a bad address is refused as not valid; a second location turned on is linked on save,
        // and an added address typed before both taps is saved once
        ((TextView) field(editForm, "secondEditText")).setText("extra@greens.test");
        ((TextView) field(editForm, "editText")).setText("fran@greens");
        ((View) field(editForm, "confirmButton")).performClick();
        AppRun.waitUntil(() -> shows(edit, "Supplier email is not valid"));
        ((TextView) field(editForm, "editText")).setText("fran@greens.test");
        ((View) find(edit, "Market Row").getParent()).findViewById(R.id.switch_view).performClick();
        ((View) field(editForm, "confirmButton")).performClick();
        AppRun.waitUntil(edit::isFinishing);
        // On a valid save the switched-on Market Row is linked, and the extra address typed
        // earlier is stored once.
        assertTrue(suppliersOf(market).contains("Greens Ltd"));
        assertTrue(suppliersOf(market).contains("\"additional_email_addresses\":[\"extra@greens.test\"]"));
    }

    @Test
    public void addAndSearchSupplierItems() {
        JsonObject seeded = AppRun.signedInUserWithSupplier("7700900303", PASSWORD);
        // Butchers Co is created with the Meat category, the category picked for its new item
        // below.
        String supplierId = AppRun.call("POST", "/suppliers", "{\"contact_name\":\"Bo\",\"email\":\"bo@meat.test\",\"supplier\":{\"company_name\":\"Butchers Co\","
                + "\"categories\":[{\"id\":\"2\",\"name\":\"Meat\"}]},\"location\":{\"id\":\"" + seeded.getAsJsonObject("location").get("id").getAsString() + "\"}}")
                .getAsJsonObject("supplier").get("id").getAsString();
        MainActivity main = main();
        main.findViewById(R.id.navigation_suppliers).performClick();
        AppRun.waitUntil(() -> shows(main, "Butchers Co"));
        tap(main, "Butchers Co");
        AppRun.waitUntil(() -> screen(main) instanceof CreateOrderFragment);

        // add: name, category and unit from their pickers
        ((View) field(field(field(screen(main), "binding"), "supplier"), "primaryButton")).performClick();
        Activity manage = follow(main);
        Object form = field(((FragmentActivity) manage).getSupportFragmentManager().getFragments().get(0), "binding");
        ((TextView) field(form, "quantityEditText")).setText("Vine tomatoes");
        ((View) field(form, "nameEditText")).performClick();
        Activity category = follow(manage);
        AppRun.waitUntil(() -> shows(category, "Meat"));
        tap(category, "Meat");
        category.findViewById(R.id.btn_done).performClick();
        shadowOf(manage).receiveResult(shadowOf(manage).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(category).getResultIntent());
        ((View) field(form, "notesEditText")).performClick();
        Activity unit = follow(manage);
        AppRun.waitUntil(() -> shows(unit, "kg"));
        tap(unit, "kg");
        ((View) field(field(((FragmentActivity) unit).getSupportFragmentManager().getFragments().get(0), "binding"), "doneButton")).performClick();
        shadowOf(manage).receiveResult(shadowOf(manage).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(unit).getResultIntent());
        ((View) field(form, "confirmButton")).performClick();
        AppRun.waitUntil(manage::isFinishing);
        assertTrue(AppRun.call("GET", "/supplieritems/" + supplierId, null).toString().contains("Vine tomatoes"));

        // search the supplier's items
        Activity search = Robolectric.buildActivity(SupplierItemsSearchActivity.class,
                new Intent(main, SupplierItemsSearchActivity.class).putExtra("arg_supplier_id", supplierId)).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("tomat", false);
        AppRun.waitUntil(() -> shows(search, "Vine tomatoes"));
    }

    @Test
    public void uploadInvoiceImagesMailsThemAndMarksPending() throws Exception {
        JsonObject seeded = AppRun.signedInUserWithSupplier("7700900304", PASSWORD);
        String supplierId = seeded.getAsJsonObject("supplier").getAsJsonObject("supplier").get("id").getAsString();
        MainActivity main = main();
        main.findViewById(R.id.navigation_suppliers).performClick();
        AppRun.waitUntil(() -> shows(main, "Greens Ltd"));
        tap(main, "Greens Ltd");
        AppRun.waitUntil(() -> screen(main) instanceof CreateOrderFragment);
        ((View) field(field(field(screen(main), "binding"), "supplier"), "secondaryButton")).performClick();
        Activity upload = follow(main);
        Fragment form = ((FragmentActivity) upload).getSupportFragmentManager().getFragments().get(0);

        // a photo from the camera: it writes the picture where asked and answers RESULT_OK
        shadowOf(upload.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // Registering a fake camera lets an ACTION_IMAGE_CAPTURE intent resolve to an activity in
        // the test's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(upload.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        AppRun.waitUntil(() -> shows(upload, "(Greens Ltd)"));
        ((View) field(field(form, "binding"), "secondaryButton")).performClick();
        // The capture request is taken from the queue so that its result can be handed back below.
        Intent capture = shadowOf(upload).getNextStartedActivity();
        // Writes a 40×30 PNG to the path the fragment holds in imagePath, standing in for the
        // camera writing the photo where it was asked.
        try (FileOutputStream out = new FileOutputStream((String) field(form, "imagePath"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(upload).receiveResult(capture, Activity.RESULT_OK, null);
        // The view model's bitmaps become non-null once the captured image has been loaded.
        AppRun.waitUntil(() -> ((SupplierInvoiceViewModel) field(form, "viewModel")).getBitmaps() != null);

        // send: confirm, mail with the image attached, invoice pending
        ((View) field(field(form, "binding"), "primaryButton")).performClick();
        AppRun.waitUntil(() -> shows(upload, "Send photos"));
        tap(upload, "Send photos");
        // backEnd is obtained before the final tap. Its mails list is read after the upload
        // finishes, and its last entry is taken as the mail just sent.
        BackEnd backEnd = BackEnd.start();
        tap(upload, "Continue");
        AppRun.waitUntil(upload::isFinishing);
        JsonObject mail = backEnd.mails.get(backEnd.mails.size() - 1);
        assertTrue(mail.toString().contains("attachments"));
        String items = AppRun.call("GET", "/supplieritems/" + supplierId + "?location_id="
                + seeded.getAsJsonObject("location").get("id").getAsString(), null).toString();
        assertTrue(items, items.contains("\"invoice_pending\":true"));

        // back on the order screen, the box says the invoice was sent
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        View box = main.findViewById(R.id.invoice_pending_helper);
        AppRun.waitUntil(box::isShown);
        assertTrue("Invoice sent".contentEquals(((TextView) box.findViewById(R.id.title)).getText()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void supplierDetailsLinkItemsAndOrders() {
        JsonObject seeded = AppRun.signedInUserWithSupplier("7700900305", PASSWORD);
        String market = AppRun.call("POST", "/locations/", "{\"name\":\"Market Row\",\"email\":\"market@kitchen.test\"}").get("id").getAsString();
        String supplierId = AppRun.call("POST", "/suppliers", "{\"contact_name\":\"Ann\",\"email\":\"ann@orchard.test\",\"supplier\":{\"company_name\":\"Orchard Co\","
                + "\"categories\":[{\"id\":\"1\",\"name\":\"Fruit and vegetables\"}]},\"location\":{\"id\":\""
                + seeded.getAsJsonObject("location").get("id").getAsString() + "\"}}").getAsJsonObject("supplier").get("id").getAsString();
        // The item Cox apples is added so that it shows on the details screen and in its item
        // search.
        AppRun.call("POST", "/supplieritems/" + supplierId, "{\"name\":\"Cox apples\",\"category\":{\"id\":\"1\",\"name\":\"Fruit\"},\"units\":[{\"id\":\"u1\",\"name\":\"kg\"}]}");
        MainActivity main = main();
        main.findViewById(R.id.navigation_suppliers).performClick();
        AppRun.waitUntil(() -> shows(main, "Orchard Co"));

        // at the second location, a supplier from all suppliers (of its category) opens its details: header and items
        main.findViewById(R.id.text_view_location).performClick();
        tap(main, "Market Row");
        // After switching to Market Row, Orchard Co (linked only at the first location) drops out
        // of the list.
        AppRun.waitUntil(() -> "Market Row".contentEquals(((TextView) main.findViewById(R.id.text_view_location)).getText()) && !shows(main, "Orchard Co"));
        main.findViewById(R.id.menu_item_filter).performClick();
        Activity filter = follow(main);
        tap(filter, "Fruit and vegetables");
        filter.findViewById(R.id.btn_done).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs_supplier_types)).getTabAt(1).select();
        tap(main, "Orchard Co");
        AppRun.waitUntil(() -> screen(main) instanceof SupplierDetailsFragment && shows(main, "Cox apples"));
        assertTrue(shows(main, "Fruit and vegetables") && shows(main, "Connect with this supplier"));
        assertTrue("Orchard Co".contentEquals(((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle()));
        AppRun.screenshot(main, "supplier_details");

        // search its items and open one
        main.findViewById(R.id.search_view_mask).performClick();
        Activity search = follow(main);
        // follow only peeks, so main's started intent is removed here; otherwise it would stay
        // queued for the next follow on main.
        shadowOf(main).getNextStartedActivity();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("cox", false);
        tap(search, "Cox apples");
        Activity item = follow(search);
        assertTrue(item instanceof ManageSupplierItemActivity);
        AppRun.waitUntil(() -> shows(item, "Cox apples"));

        // its orders
        View orders = field(field(field(screen(main), "binding"), "searchBinding"), "primaryButton");
        assertTrue(orders.isShown());
        orders.performClick();
        AppRun.waitUntil(() -> screen(main) instanceof OrderSearchFragment && shows(main, "no orders from this supplier"));
        main.onBackPressed();
        AppRun.waitUntil(() -> screen(main) instanceof SupplierDetailsFragment);

        // connect it to this location: the list comes back, and the supplier is among my suppliers here
        ((View) field(field(field(screen(main), "binding"), "searchBinding"), "secondaryButton")).performClick();
        Activity link = follow(main);
        Object linkForm = field(((FragmentActivity) link).getSupportFragmentManager().getFragments().get(0), "binding");
        // Done is tapped only after loading ends, once the form reflects the supplier's locations.
        AppRun.waitUntil(() -> !((View) field(linkForm, "loadingView")).isShown());
        ((View) field(linkForm, "doneButton")).performClick();
        AppRun.waitUntil(link::isFinishing);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(link).getResultIntent());
        // the tabs take a tap again once the list has loaded, as a user would wait for
        AppRun.waitUntil(() -> screen(main) instanceof SuppliersFragment && !main.findViewById(R.id.loading_view).isShown());
        assertTrue(suppliersOf(market).contains("Orchard Co"));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabs_supplier_types)).getTabAt(0).select();
        // The adapter holding an item of type LocationSupplier, together with the name being
        // shown, is taken as the supplier listed among this location's own suppliers.
        AppRun.waitUntil(() -> ((SupplierAdapter) field(screen(main), "adapter")).getItems().stream().anyMatch(s -> s instanceof LocationSupplier)
                && shows(main, "Orchard Co"));
    }

    // ---- helpers ----

    /** The activity the app started from this one, created as Android would. */
    private static Activity follow(Activity from) {
        // Peeks without removing, so the intent stays queued for a caller that later passes the
        // result back.
        AppRun.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        try {
            // The activity class comes from the intent's component name. asSubclass rejects a
            // class that is not an Activity, and a missing class is rethrown unchecked.
            Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            AppRun.waitUntil(() -> true);
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Settings, then manage suppliers, then Greens Ltd's edit screen. */
    private static Activity editGreens(MainActivity main) {
        // The settings screen is matched by its simple class name, since SettingsFragment is not
        // imported here.
        main.findViewById(R.id.navigation_settings).performClick();
        AppRun.waitUntil(() -> shows(main, "Suppliers") && screen(main).getClass().getSimpleName().equals("SettingsFragment"));
        tap(main, "Suppliers");
        AppRun.waitUntil(() -> screen(main) instanceof ManageSuppliersFragment && shows(main, "Greens Ltd"));
        tap(main, "Greens Ltd");
        return follow(main);
    }

    /**
     * Fetches only the first page of the location's suppliers, as raw JSON text; callers search it
     * with contains.
     */
    private static String suppliersOf(String locationId) {
        return AppRun.call("GET", "/locations/" + locationId + "/suppliers?page_number=1", null).toString();
    }

    /**
     * Launches the app and builds MainActivity from the launch screen's started intent. Returns
     * once the nav host shows a fragment.
     */
    private static MainActivity main() {
        Activity start = AppRun.launch();
        AppRun.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> screen(main) != null);
        return main;
    }

    private static Fragment screen(FragmentActivity activity) {
        return AppRun.currentScreen(activity, R.id.navHostFragment);
    }

    /**
     * Walks the tree depth first and collects each shown TextView, including subclasses such as
     * EditText and Button. A hidden group is still walked, but its children count as not shown and
     * so are skipped.
     */
    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** A text on the activity's window, or on a dialog it shows. */
    private static TextView find(Activity activity, String text) {
        // Window texts are collected before dialog texts, so a match in the window wins. Matching
        // is by substring and returns the first in tree order: "Meat" also matches any longer text
        // that contains it.
        List<TextView> found = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts(dialog.getWindow().getDecorView(), found);
            }
        }
        for (TextView view : found) {
            if (String.valueOf(view.getText()).contains(text)) {
                return view;
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }

    /** Clicks the text's nearest clickable view, as a finger on it would. */
    private static void tap(Activity activity, String text) {
        // Waits for the text, then climbs from it to the first clickable ancestor, such as the row
        // holding a label, and clicks that.
        AppRun.waitUntil(() -> find(activity, text) != null);
        View view = find(activity, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRun.waitUntil(() -> true);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
