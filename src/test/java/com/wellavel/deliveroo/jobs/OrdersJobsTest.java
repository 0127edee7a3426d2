/*
 * Robolectric UI tests that drive the app's order screens end to end and then check the result on
 * a backend object held in the same JVM. Each test first calls seed() to sign in a user with a
 * supplier. That sets the shared `seeded` JSON, which the helpers locationId, supplierId, item and
 * order all read, so seed must run before any of them. A test opens MainActivity either from a
 * push payload or through the splash screen, then clicks views whose data-binding objects it pulls
 * out of fragments and activities by reflection with field(). Robolectric only records activities
 * the app starts, so each one is built from its recorded intent and its result intent is handed
 * back with receiveResult. Waits go through waitOn, which saves a screenshot when the condition
 * times out.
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
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.google.gson.JsonObject;
import com.wellavel.deliveroo.AppRun;
import androidx.databinding.DataBindingUtil;

import com.wellavel.deliveroo.binding.AbstractPlaceOrderBinding;
import com.wellavel.deliveroo.binding.AbstractSuppliersBinding;
import com.wellavel.deliveroo.binding.ActionListBinding;
import com.wellavel.deliveroo.binding.AddressListBinding;
import com.wellavel.deliveroo.binding.ImageCardBinding;
import com.wellavel.deliveroo.binding.SupplierItemBinding2;
import com.wellavel.deliveroo.binding.ChipFilterBinding;
import com.wellavel.deliveroo.binding.CreateOrderBaseBinding;
import com.wellavel.deliveroo.binding.CheckBoxHelperBaseBinding;
import com.wellavel.deliveroo.binding.DeliveryInstructionBinding;
import com.wellavel.deliveroo.binding.EditFieldBinding;
import com.wellavel.deliveroo.binding.ItemSummaryBinding2;
import com.wellavel.deliveroo.binding.TextSummaryBinding;
import com.wellavel.deliveroo.binding.ListItemBinding;
import com.wellavel.deliveroo.binding.OrderItemBinding2;
import com.wellavel.deliveroo.binding.OrderPlacementBinding;
import com.wellavel.deliveroo.binding.ListScreenBinding;
import com.wellavel.deliveroo.binding.ListScreenBinding2;
import com.wellavel.deliveroo.binding.OrderReviewBinding;
import com.wellavel.deliveroo.binding.ProductSelectItemBinding;
import com.wellavel.deliveroo.binding.SupplierBaseBinding;
import com.wellavel.deliveroo.binding.OrdersBinding2;
import com.wellavel.deliveroo.binding.SelectionBinding;
import com.wellavel.deliveroo.binding.CategoriesBaseBinding;
import com.wellavel.deliveroo.binding.SupplierItemDetailsBinding;
import com.wellavel.deliveroo.binding.UnitsBaseBinding;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.ItemCategorySelectionActivity;
import com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit.AddItemUnitActivity;
import com.wellavel.deliveroo.features.main.suppliers.items.details.ManageSupplierItemActivity;
import com.wellavel.deliveroo.features.main.orders.OrderSearchFragment;
import com.wellavel.deliveroo.features.main.orders.checkout.CheckoutFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.UnitListDialogFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.addtobasket.AddToBasketActivity;
import com.wellavel.deliveroo.features.main.orders.createorder.placeorder.PlaceOrderFragment;
import com.wellavel.deliveroo.features.main.orders.details.OrderDetailsFragment;
import com.wellavel.deliveroo.features.main.orders.help.HelpFragment;
import com.wellavel.deliveroo.features.main.orders.reportissues.addinfo.AddAdditionalInfoActivity;
import com.wellavel.deliveroo.util.PermissionHelper;
import com.wellavel.deliveroo.features.main.orders.completeorder.CompleteOrderFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderFragment;
import com.wellavel.deliveroo.features.main.orders.reportissues.ReportOrderIssuesFragment;
import com.wellavel.deliveroo.features.main.orders.deliverydate.DeliveryDateActivity;
import com.wellavel.deliveroo.features.main.orders.deliveryinstructions.AddDeliveryInstructionActivity;
import com.wellavel.deliveroo.features.main.orders.viewbasket.ViewBasketFragment;
import com.wellavel.deliveroo.features.main.suppliers.choose.ChooseSupplierFragment;
import com.wellavel.deliveroo.features.main.orders.filterorders.StatusFilterActivity;
import com.wellavel.deliveroo.features.main.orders.orders.OrdersAdapter;
import com.wellavel.deliveroo.features.main.orders.orders.OrdersFragment;

import java.util.HashMap;
import java.util.Map;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import backend.BackEnd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics lets AppRun.screenshot render real pixels. The fixed 360x720dp screen sets how
 * many RecyclerView rows are laid out, and the child-count waits below depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class OrdersJobsTest {

    /**
     * JSON from AppRun.signedInUserWithSupplier. Its "location" and "supplier" objects feed every
     * request helper. newOrderThroughCheckoutIsPlaced replaces both mid-test. JUnit creates a new
     * instance per test method, so one test's value never reaches another.
     */
    private JsonObject seeded;

    /**
     * Opens a draft from a push, edits its only line to 5 box and saves it, then filters and
     * searches the orders list, and finally deletes the draft with a swipe.
     */
    @Test
    public void ordersListFiltersSearchesAndDeletesDraft() throws Exception {
        // Each test seeds its own phone number, so each signs in as a separate user.
        seed("7700900201");
        String item = item("Carrots");
        // Both orders come from order(): one line of 3 kg. The draft is sent with confirm false
        // and the placed order with confirm true.
        String draft = order(item, false);
        String placed = order(item, true);
        // The push names the draft with status "0". That same status value is what the drafts
        // count query at the end of this test filters on.
        MainActivity main = AppRun.open(AppRun.push("notification_type", "3", "id", draft, "status", "0", "location_id", locationId()));
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof PlaceOrderFragment);
        // The PlaceOrderFragment's private binding is read by reflection.
        AbstractPlaceOrderBinding place = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
        waitOn(main, () -> place.itemsRecycler.getChildCount() == 1);
        ((ImageCardBinding) DataBindingUtil.getBinding(place.itemsRecycler.getChildAt(0))).contentLayout.performClick();
        Intent editIntent = shadowOf(main).getNextStartedActivity();
        AddToBasketActivity edit = Robolectric.buildActivity(AddToBasketActivity.class, editIntent).setup().get();
        Fragment editLine = edit.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        SupplierItemBinding2 line = field(editLine, "binding");
        // Tapping descriptionInput opens UnitListDialogFragment as a child fragment tagged with
        // its class name.
        line.descriptionInput.performClick();
        waitOn(edit, () -> editLine.getChildFragmentManager().findFragmentByTag(UnitListDialogFragment.class.getName()) != null);
        ActionListBinding units = field(editLine.getChildFragmentManager().findFragmentByTag(UnitListDialogFragment.class.getName()), "binding");
        // The two rows are the units item() gave the product, kg then box. Index 1 therefore picks
        // box.
        waitOn(edit, () -> units.itemsList.getChildCount() == 2);
        units.itemsList.getChildAt(1).performClick();
        units.actionButton.performClick();
        assertEquals("box", line.descriptionInput.getText().toString());
        // A quantity of just "." must be rejected. The error text on titleLayout is compared with
        // the app's empty-quantity string.
        line.titleInput.setText(".");
        line.secondaryButton.performClick();
        assertEquals("a lone dot is no quantity", edit.getString(R.string.text_error_quantity_empty), String.valueOf(line.titleLayout.getError()));
        line.titleInput.setText("5");
        line.secondaryButton.performClick();
        // The edit activity's result intent goes back to MainActivity, which updates the line
        // shown in itemsRecycler.
        shadowOf(main).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitOn(main, () -> hasText(place.itemsRecycler, "box"));
        // After an edit, thirdButton reads "Save". Tapping it stores the draft and returns to the
        // orders list.
        assertEquals("Save", place.thirdButton.getText().toString());
        place.thirdButton.performClick();
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof OrdersFragment);
        OrdersFragment orders = (OrdersFragment) AppRun.currentScreen(main, R.id.navHostFragment);
        OrdersBinding2 list = field(orders, "binding");
        OrdersAdapter adapter = (OrdersAdapter) list.ordersRecycler.getAdapter();
        // byId builds an Order carrying only the id, and that is all indexOfOrder gets to locate
        // each order.
        AppRun.waitUntil(() -> adapter.indexOfOrder(byId(placed)) >= 0 && adapter.indexOfOrder(byId(draft)) >= 0);
        assertEquals(4, adapter.getItemCount()); // a header above each of the two orders
        // Reads the stored draft back: quantity 3 kg became 5 box.
        JsonObject saved = AppRun.call("GET", "/orders/" + draft, null).getAsJsonArray("order_items").get(0).getAsJsonObject();
        assertEquals(5, saved.get("quantity").getAsInt());
        assertEquals("box", saved.getAsJsonObject("selected_unit").get("name").getAsString());
        AppRun.screenshot(main, "orders-1-list");

        // The filter menu item records a StatusFilterActivity intent, which is built and set up
        // like the edit screen.
        orders.onOptionsItemSelected(new RoboMenuItem(R.id.menu_item_filter));
        Intent filterIntent = shadowOf(main).getNextStartedActivity();
        StatusFilterActivity filter = Robolectric.buildActivity(StatusFilterActivity.class, filterIntent).setup().get();
        SelectionBinding selection = field(filter.getSupportFragmentManager().findFragmentById(R.id.content_fragment), "binding");
        // Six status rows must be laid out before one can be tapped.
        AppRun.waitUntil(() -> selection.recyclerView.getChildCount() == 6);
        selection.recyclerView.getChildAt(2).performClick(); // "Placed"
        selection.firstButton.performClick();
        // Applying the filter finishes the activity right away, before its result is delivered
        // below.
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // With only "Placed" selected, the adapter holds just the placed order: 1 item, with no
        // header as in the count of 4.
        AppRun.waitUntil(() -> adapter.getItemCount() == 1 && adapter.indexOfOrder(byId(placed)) == 0);
        assertEquals("Placed", list.statusChip.getText().toString());
        // Closing the status chip clears the filter, and the two orders with their headers come
        // back.
        list.statusChip.performCloseIconClick();
        AppRun.waitUntil(() -> adapter.getItemCount() == 4);

        list.searchMask.performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof OrderSearchFragment);
        ChipFilterBinding search = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
        // The query is "ORD-" plus the order id, the same reference format OrderDetailsFragment
        // shows in the delivery test.
        search.searchView.setQuery("ORD-" + placed, false);
        AppRun.waitUntil(() -> search.resultsList.getAdapter().getItemCount() == 1);
        AppRun.screenshot(main, "orders-2-search");
        main.onBackPressed();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof OrdersFragment);

        // The four children must be laid out, because swipeLeft looks the row up with
        // findViewByPosition, which gives null for a row that is not laid out.
        AppRun.waitUntil(() -> adapter.indexOfOrder(byId(draft)) >= 0 && list.ordersRecycler.getChildCount() == 4);
        swipeLeft(list.ordersRecycler, adapter.indexOfOrder(byId(draft)));
        AppRun.waitUntil(() -> adapter.indexOfOrder(byId(draft)) < 0);
        // The backend draft count for the location drops to 0, so the swipe deleted the draft on
        // the server, not just the row.
        assertEquals(0, AppRun.call("GET", "/locations/" + locationId() + "/orders?status=0", null).get("count").getAsInt());
    }

    /**
     * Runs the same path twice. Leaving the item list unchanged must not raise a dialog. Swapping
     * Carrots for Leeks must ask to save.
     */
    @Test
    public void draftWithALineReplacedAsksToSaveOnLeaving() throws Exception {
        seed("7700900204");
        String draft = order(item("Carrots"), false);
        // A second product gives CreateOrderFragment two rows, Carrots and Leeks.
        item("Leeks");
        MainActivity main = AppRun.open(AppRun.push("notification_type", "3", "id", draft, "status", "0", "location_id", locationId()));
        // The second pass starts on the PlaceOrderFragment the first pass went back to, so it
        // re-reads the binding and waits again.
        for (boolean replace : new boolean[] {false, true}) {
            waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof PlaceOrderFragment);
            AbstractPlaceOrderBinding place = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
            waitOn(main, () -> place.itemsRecycler.getChildCount() == 1);
            // Tapping the summary block opens CreateOrderFragment on the draft's supplier items.
            place.summaryBinding.getRoot().performClick();
            waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof CreateOrderFragment);
            CreateOrderBaseBinding items = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
            waitOn(main, () -> items.recyclerView.getChildCount() == 2);
            if (replace) {
                // Setting Carrots to "0" drops that line. Clicking Leeks' decrementIcon adds
                // Leeks, as the titleText count rising in the checkout test shows.
                rowNamed(items.recyclerView, "Carrots").nameInput.setText("0");
                rowNamed(items.recyclerView, "Leeks").decrementIcon.performClick();
            }
            main.onBackPressed();
            // The save prompt is posted to the main looper, so the looper is idled before the
            // latest dialog is checked.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            boolean asked = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            assertEquals("asks to save changes", replace, asked);
        }
    }

    /**
     * Switches to a second location, starts an order with its supplier, and adds a new product
     * through the category and unit pickers. It then edits the basket, sets a delivery date, sets
     * and clears a note, and places the order.
     */
    @Test
    public void newOrderThroughCheckoutIsPlaced() throws Exception {
        seed("7700900202");
        // A second location is created for the same user, and the supplier is linked to it next.
        JsonObject mill = AppRun.call("POST", "/locations/", "{\"name\":\"Mill Lane\",\"address\":{\"address_line_1\":\"2 Mill Lane\",\"city\":\"Leeds\",\"postcode\":\"LS1 1AA\",\"country\":\"GB\"}}");
        // The new location-supplier link replaces seeded "supplier", so order lines and
        // supplierId() from here on refer to it.
        seeded.add("supplier", AppRun.call("POST", "/suppliers", "{\"contact_name\":\"Fran\",\"supplier\":{\"id\":\"" + supplierId() + "\"},\"location\":{\"id\":\"" + mill.get("id").getAsString() + "\"}}"));
        seeded.add("location", mill); // the order goes here, after the switch below
        // Both products are created for the new location, because locationId() now returns its id.
        item("Carrots");
        item("Leeks");
        Map<String, JsonObject> known = field(BackEnd.start(), "suppliers"); // the supplier's categories, as picked when it was added
        // The backend's supplier record gets one category, which the category picker lists below.
        known.get(supplierId()).add("categories", com.google.gson.JsonParser.parseString("[{\"id\":\"c1\",\"name\":\"Fruit and vegetables\"}]"));
        MainActivity main = openMain();
        OrdersFragment orders = (OrdersFragment) AppRun.currentScreen(main, R.id.navHostFragment);
        OrdersBinding2 list = field(orders, "binding");
        // The list opens on the seeded location, and its name must be shown before the picker is
        // opened.
        waitOn(main, () -> "High Street".equals(list.locationPicker.valueText.getText().toString()));
        list.locationPicker.valueText.performClick();
        // ChooseLocationDialogFragment is added as a child of OrdersFragment and found by its
        // class-name tag.
        waitOn(main, () -> orders.getChildFragmentManager().findFragmentByTag(ChooseLocationDialogFragment.class.getName()) != null);
        AddressListBinding places = field(orders.getChildFragmentManager().findFragmentByTag(ChooseLocationDialogFragment.class.getName()), "binding");
        waitOn(main, () -> viewWithText(places.locationsRecycler, "Mill Lane") != null);
        viewWithText(places.locationsRecycler, "Mill Lane").performClick();
        waitOn(main, () -> "Mill Lane".equals(list.locationPicker.valueText.getText().toString()));
        list.addOrderImage.performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof ChooseSupplierFragment);
        AbstractSuppliersBinding suppliers = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
        AppRun.waitUntil(() -> suppliers.suppliersRecycler.getChildCount() > 0);
        ((SupplierBaseBinding) DataBindingUtil.getBinding(suppliers.suppliersRecycler.getChildAt(0))).rootLayout.performClick();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof CreateOrderFragment);
        CreateOrderFragment create = (CreateOrderFragment) AppRun.currentScreen(main, R.id.navHostFragment);
        assertEquals("Mill Lane", ((com.wellavel.deliveroo.data.model.Location) field(create, "location")).getName()); // the location passed on
        CreateOrderBaseBinding items = field(create, "binding");
        // The two products made above fill the item list.
        waitOn(main, () -> items.recyclerView.getChildCount() == 2);
        AppRun.screenshot(main, "new-1-items");
        // The supplier header's primaryButton records a ManageSupplierItemActivity intent for
        // adding a product.
        items.supplier.primaryButton.performClick();
        Intent addIntent = shadowOf(main).getNextStartedActivity();
        ManageSupplierItemActivity add = Robolectric.buildActivity(ManageSupplierItemActivity.class, addIntent).setup().get();
        SupplierItemDetailsBinding form = field(add.getSupportFragmentManager().findFragmentById(R.id.content_fragment), "binding");
        form.nameEditText.performClick(); // category
        Intent categoryIntent = shadowOf(add).getNextStartedActivity();
        ItemCategorySelectionActivity categories = Robolectric.buildActivity(ItemCategorySelectionActivity.class, categoryIntent).setup().get();
        // The category screen's binding is taken from the first child of its content view, not
        // from a fragment.
        CategoriesBaseBinding categoryList = DataBindingUtil.getBinding(((android.view.ViewGroup) categories.findViewById(android.R.id.content)).getChildAt(0));
        waitOn(categories, () -> viewWithText(categoryList.categoriesList, "Fruit and vegetables") != null);
        viewWithText(categoryList.categoriesList, "Fruit and vegetables").performClick();
        categoryList.doneButton.performClick();
        // The picked category goes back to the add-product form through its result intent.
        shadowOf(add).receiveResult(categoryIntent, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        form.quantityEditText.setText("Beans"); // item name
        form.notesEditText.performClick(); // units
        Intent unitIntent = shadowOf(add).getNextStartedActivity();
        AddItemUnitActivity unitScreen = Robolectric.buildActivity(AddItemUnitActivity.class, unitIntent).setup().get();
        UnitsBaseBinding unitList = field(unitScreen.getSupportFragmentManager().findFragmentById(R.id.content_fragment), "binding");
        waitOn(unitScreen, () -> viewWithText(unitList.unitsList, "kg") != null);
        viewWithText(unitList.unitsList, "kg").performClick();
        unitList.doneButton.performClick();
        shadowOf(add).receiveResult(unitIntent, Activity.RESULT_OK, shadowOf(unitScreen).getResultIntent());
        form.priceEditText.setText("C-Beans"); // item code
        form.confirmButton.performClick();
        // Confirming saves the product before the activity finishes, so the test waits for
        // isFinishing before it passes the result on.
        waitOn(add, add::isFinishing);
        shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // The new product Beans makes three rows.
        waitOn(main, () -> items.recyclerView.getChildCount() == 3);
        // "Lee" leaves only Leeks in the adapter, so child 0 is its row.
        items.searchView.setQuery("Lee", false);
        AppRun.waitUntil(() -> items.recyclerView.getAdapter().getItemCount() == 1);
        ProductSelectItemBinding row = DataBindingUtil.getBinding(items.recyclerView.getChildAt(0));
        // The first tap puts Leeks in the basket, and titleText, the count of lines, becomes 1.
        row.decrementIcon.performClick();
        AppRun.waitUntil(() -> "1".equals(items.titleText.getText().toString()));
        // The typed 2.05 is kept and checkIcon steps it up by one, so 2.05 becomes 3.05.
        row.nameInput.setText("2.05");
        row.checkIcon.performClick();
        assertEquals("3.05", row.nameInput.getText().toString());
        // Clearing the query brings back all three rows before rowNamed looks for Carrots and
        // Beans.
        items.searchView.setQuery("", false);
        AppRun.screenshot(main, "new-2-items");
        waitOn(main, () -> items.recyclerView.getChildCount() == 3);
        // Each tap on a new product adds a line: Carrots makes 2, Beans makes 3.
        rowNamed(items.recyclerView, "Carrots").decrementIcon.performClick();
        AppRun.waitUntil(() -> "2".equals(items.titleText.getText().toString()));
        rowNamed(items.recyclerView, "Beans").decrementIcon.performClick();
        AppRun.waitUntil(() -> "3".equals(items.titleText.getText().toString()));

        // Opens the basket with the three lines.
        items.button.performClick();
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof ViewBasketFragment);
        ListScreenBinding2 basket = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
        waitOn(main, () -> basket.itemsList.getChildCount() == 3);
        // Leeks is overwritten from 3.05 to 3, and swiping Carrots away leaves two lines. This
        // matches the Leeks 3, Beans 1 checked at the end.
        rowNamed(basket.itemsList, "Leeks").nameInput.setText("3");
        swipeLeft(basket.itemsList, basket.itemsList.indexOfChild(rowNamed(basket.itemsList, "Carrots").getRoot()));
        waitOn(main, () -> basket.itemsList.getAdapter().getItemCount() == 2);
        AppRun.screenshot(main, "new-3-basket");
        basket.primaryButton.performClick();
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof CheckoutFragment);
        Fragment checkout = AppRun.currentScreen(main, R.id.navHostFragment);
        OrderReviewBinding review = field(checkout, "binding");
        // The delivery date row records a DeliveryDateActivity intent.
        review.textViewDeliveryDate.performClick();
        Intent dateIntent = shadowOf(main).getNextStartedActivity();
        DeliveryDateActivity dates = Robolectric.buildActivity(DeliveryDateActivity.class, dateIntent).setup().get();
        ListScreenBinding dateList = field(dates, "binding");
        waitOn(dates, () -> dateList.itemsRecycler.getChildCount() > 2);
        // The third date row is picked. More than two rows are awaited so index 2 exists.
        dateList.itemsRecycler.getChildAt(2).performClick();
        dateList.addItemButton.performClick();
        // The chosen date is read from the result intent so it can be compared with what the
        // backend stores.
        String date = shadowOf(dates).getResultIntent().getStringExtra("arg_request_delivery_date");
        shadowOf(main).receiveResult(dateIntent, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        review.textViewDeliveryInstruction.performClick();
        Intent noteIntent = shadowOf(main).getNextStartedActivity();
        AddDeliveryInstructionActivity notes = Robolectric.buildActivity(AddDeliveryInstructionActivity.class, noteIntent).setup().get();
        EditFieldBinding note = field(notes, "binding");
        note.editText.setText("Back door please");
        note.actionButton.performClick();
        shadowOf(main).receiveResult(noteIntent, Activity.RESULT_OK, shadowOf(notes).getResultIntent());
        assertEquals("Back door please", review.textViewDeliveryInstruction.getText().toString());
        // The note is opened again and saved empty. Both the screen and the backend's "notes" must
        // end up empty.
        review.textViewDeliveryInstruction.performClick(); // and cleared again
        noteIntent = shadowOf(main).getNextStartedActivity();
        notes = Robolectric.buildActivity(AddDeliveryInstructionActivity.class, noteIntent).setup().get();
        EditFieldBinding cleared = field(notes, "binding");
        cleared.editText.setText("");
        cleared.actionButton.performClick();
        shadowOf(main).receiveResult(noteIntent, Activity.RESULT_OK, shadowOf(notes).getResultIntent());
        assertEquals("", review.textViewDeliveryInstruction.getText().toString());
        AppRun.screenshot(main, "new-4-checkout");
        review.buttonPlaceOrder.performClick();
        // After placing, a dialog with the go-to-orders button is shown.
        waitOn(main, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_to_orders) != null);
        // Orders with status 1 at the new location. The one just placed is the only one, so
        // results[0] is it.
        JsonObject placed = AppRun.call("GET", "/locations/" + locationId() + "/orders?status=1", null).getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals(date, placed.get("delivery_date").getAsString());
        assertEquals("", placed.get("notes").getAsString());
        Map<String, Integer> lines = new HashMap<>();
        // Lines are keyed by item name, so order does not matter. Carrots is absent because it was
        // swiped away.
        placed.getAsJsonArray("order_items").forEach(e -> lines.put(e.getAsJsonObject().get("item_name").getAsString(), e.getAsJsonObject().get("quantity").getAsInt()));
        assertEquals(Map.of("Leeks", 3, "Beans", 1), lines);
    }

    /**
     * A placed order moved to status 3 is opened, its delivery is confirmed (status 4), details,
     * help and reorder are visited, and an issue with a note and photo is reported on its only
     * line.
     */
    @Test
    public void receivedOrderIsMarkedDeliveredAndIssuesReported() throws Exception {
        seed("7700900203");
        String order = order(item("Carrots"), true);
        // The PUT moves the order to status 3 directly on the backend before the app loads the
        // list.
        AppRun.call("PUT", "/orders/" + order, "{\"status\":3}");
        MainActivity main = openMain();
        OrdersBinding2 list = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
        // Two children: the header and the single order row, so the row is at index 1.
        waitOn(main, () -> list.ordersRecycler.getChildCount() == 2);
        ((OrderItemBinding2) DataBindingUtil.getBinding(list.ordersRecycler.getChildAt(1))).rootLayout.performClick();
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof CompleteOrderFragment);
        OrderPlacementBinding complete = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
        // Three rows are awaited. Index 1 holds the delivery checkbox and details link, and index
        // 2 holds the Carrots line.
        waitOn(main, () -> complete.recyclerView.getChildCount() == 3);
        AppRun.screenshot(main, "receive-1");
        CheckBoxHelperBaseBinding details = DataBindingUtil.getBinding(complete.recyclerView.getChildAt(1));
        ((android.widget.CheckBox) details.checkBoxView.findViewById(R.id.checkbox_view)).performClick();
        // Ticking the checkbox must move the order to status "4" on the backend.
        waitOn(main, () -> "4".equals(AppRun.call("GET", "/orders/" + order, null).get("status").getAsString()));
        details.subtitleText.performClick();
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof OrderDetailsFragment);
        // The details screen shows the reference "ORD-" plus the order id.
        assertEquals("ORD-" + order, ((TextSummaryBinding) field(AppRun.currentScreen(main, R.id.navHostFragment), "binding")).dateView.getText().toString());
        main.onBackPressed();
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof CompleteOrderFragment);
        complete.toolbar.getMenu().performIdentifierAction(R.id.menu_item_help, 0);
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof HelpFragment);
        main.onBackPressed();
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof CompleteOrderFragment);
        // Reorder copies the order's line into a basket, so Carrots keeps the quantity 3 that
        // order() set.
        complete.cancelButton.performClick(); // reorder
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof ViewBasketFragment);
        ListScreenBinding2 basket = field(AppRun.currentScreen(main, R.id.navHostFragment), "binding");
        waitOn(main, () -> basket.itemsList.getChildCount() == 1);
        assertEquals("3", rowNamed(basket.itemsList, "Carrots").nameInput.getText().toString());
        main.onBackPressed();
        // Back returns to the same CompleteOrderFragment. Its rows are re-laid out before they are
        // read again.
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof CompleteOrderFragment && complete.recyclerView.getChildCount() == 3);

        ListItemBinding carrots = DataBindingUtil.getBinding(complete.recyclerView.getChildAt(2));
        // Selecting the line in the item row makes cancelButton visible again. Tapping it now
        // opens the issue report.
        carrots.listItemRecycler.getChildAt(0).performClick();
        waitOn(main, () -> complete.cancelButton.getVisibility() == View.VISIBLE);
        complete.cancelButton.performClick();
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof ReportOrderIssuesFragment);
        Fragment report = AppRun.currentScreen(main, R.id.navHostFragment);
        RecyclerView issues = (RecyclerView) report.getView().findViewById(R.id.rv_report_issues);
        // Two children are awaited, and index 1 is the issue row for Carrots.
        waitOn(main, () -> issues.getChildCount() == 2);
        ItemSummaryBinding2 issue = DataBindingUtil.getBinding(issues.getChildAt(1));
        // dateText records an AddAdditionalInfoActivity intent, whose result sets the issue note.
        issue.dateText.performClick();
        Intent infoIntent = shadowOf(main).getNextStartedActivity();
        AddAdditionalInfoActivity info = Robolectric.buildActivity(AddAdditionalInfoActivity.class, infoIntent).setup().get();
        DeliveryInstructionBinding infoText = field(info, "binding");
        infoText.editTextDeliveryInstruction.setText("Two were soft");
        infoText.buttonAddAdditionalInformation.performClick();
        shadowOf(main).receiveResult(infoIntent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        takePhoto(main, issue.container);
        // The icon on the issue row appears once a photo is attached.
        waitOn(main, () -> issue.icon.getVisibility() == View.VISIBLE);
        AppRun.screenshot(main, "receive-2-issues");
        report.getView().findViewById(R.id.btn_report_order).performClick();
        // The report is sent asynchronously, so the test waits until the order line has an "issue"
        // object.
        waitOn(main, () -> AppRun.call("GET", "/orders/" + order, null).getAsJsonArray("order_items").get(0).getAsJsonObject().has("issue"));
        JsonObject filed = AppRun.call("GET", "/orders/" + order, null).getAsJsonArray("order_items").get(0).getAsJsonObject().getAsJsonObject("issue");
        assertEquals("Two were soft", filed.get("notes").getAsString());
        // The photo upload is stored under orders/<id>/<image_name> and must have at least one
        // byte.
        assertTrue(BackEnd.start().uploads.get("orders/" + order + "/" + filed.get("image_name").getAsString()).length > 0);
        // Once the report is sent, the app returns to the orders list.
        waitOn(main, () -> AppRun.currentScreen(main, R.id.navHostFragment) instanceof OrdersFragment);
    }

    /** Taps the photo button with the permissions granted; stands in for the camera: a JPEG in the file the app reserved, RESULT_OK. */
    private static void takePhoto(Activity activity, View button) {
        // Granting the helper's permissions up front keeps the app from asking for them when the
        // button is tapped.
        android.app.Application app = activity.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions());
        // Registers an activity for ACTION_IMAGE_CAPTURE, so a check that some app can handle the
        // capture intent finds one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Cleared before the tap, so the Uri built for the photo uses this test's directories.
        // Cleared after, so the roots cached now are not left for a later test.
        forgetFileRoots();
        button.performClick();
        forgetFileRoots();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        // EXTRA_OUTPUT holds the content Uri the app created for the photo file.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Dropping "/external_files/" turns the Uri path into a path under
        // getExternalFilesDir(null); for example "/external_files/a.jpg" becomes a.jpg there.
        try (OutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(null), output.getPath().replace("/external_files/", "")))) {
            // A blank 40x30 bitmap compressed as JPEG at quality 90 yields a non-empty file, which
            // the upload-length check in the delivery test needs.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // RESULT_OK with no data intent, because the photo is already in the file named by
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** FileProvider keeps each authority's file roots in a static map, while Robolectric gives every test new directories. */
    private static void forgetFileRoots() {
        try {
            // Reads FileProvider's private static sCache field by reflection and empties it. Any
            // reflection failure is rethrown unchecked so the test stops.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits; on a timeout saves what the screen shows as target/screens/failed.png. */
    private static void waitOn(Activity activity, java.util.function.BooleanSupplier condition) {
        // Only AssertionError, the timeout from AppRun.waitUntil, triggers the screenshot. Other
        // exceptions pass through unchanged.
        try {
            AppRun.waitUntil(condition);
        } catch (AssertionError e) {
            AppRun.screenshot(activity, "failed");
            // The same error is rethrown, so the test still fails with the original message.
            throw e;
        }
    }

    /**
     * Returns the first laid-out row whose views include a TextView with exactly `name`. Rows
     * scrolled out of view are not searched, and children without a binding are skipped.
     */
    private static ProductSelectItemBinding rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ProductSelectItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null && hasText(row.getRoot(), name)) {
                return row;
            }
        }
        // Thrown as AssertionError so a missing row reports as a test failure.
        throw new AssertionError("No row " + name);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals `text`. Partial matches do
     * not count, and null means nothing matched.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check in the loop condition makes a leaf view end the loop at once.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Same exact-text, depth-first match as viewWithText, returning only whether a match exists.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every test signs in with the same password. The returned JSON becomes `seeded`.
     */
    private void seed(String phone) {
        seeded = AppRun.signedInUserWithSupplier(phone, "Secret123!");
    }

    /**
     * Reads seeded "location", which may be the location swapped in by the checkout test.
     */
    private String locationId() {
        return seeded.getAsJsonObject("location").get("id").getAsString();
    }

    /**
     * Seeded "supplier" is the location-supplier link. Its nested "supplier" carries the
     * supplier's own id, while order() uses the outer id.
     */
    private String supplierId() {
        return seeded.getAsJsonObject("supplier").getAsJsonObject("supplier").get("id").getAsString();
    }

    /**
     * Creates a product with units u1 kg and u2 box and supplier code "C-" plus the name, for the
     * current location. Returns the new id.
     */
    private String item(String name) {
        return AppRun.call("POST", "/supplieritems/" + supplierId(), "{\"name\":\"" + name + "\",\"supplier_code\":\"C-" + name
                + "\",\"units\":[{\"id\":\"u1\",\"name\":\"kg\"},{\"id\":\"u2\",\"name\":\"box\"}],\"location_id\":\"" + locationId()
                + "\",\"is_my_item\":true}").get("id").getAsString();
    }

    /**
     * Creates an order for the current location and supplier link with one line: 3 of the item in
     * u1 kg. Returns the order id.
     */
    private String order(String itemId, boolean confirm) {
        return AppRun.call("POST", "/orders", "{\"location_id\":\"" + locationId() + "\",\"location_supplier_id\":\""
                + seeded.getAsJsonObject("supplier").get("id").getAsString() + "\",\"confirm\":" + confirm
                + ",\"order_items\":[{\"supplier_item_id\":\"" + itemId + "\",\"quantity\":3,\"selected_unit\":{\"id\":\"u1\",\"name\":\"kg\"}}]}")
                .get("id").getAsString();
    }

    /**
     * Parses just an id into an Order, leaving every other field at Gson's defaults.
     */
    private static com.wellavel.deliveroo.data.model.Order byId(String id) {
        return new com.google.gson.Gson().fromJson("{\"id\":\"" + id + "\"}", com.wellavel.deliveroo.data.model.Order.class);
    }

    private MainActivity openMain() {
        // The splash activity starts MainActivity once it is ready. The test waits for that
        // intent, builds MainActivity from it, and waits for the first screen in the nav host.
        Activity splash = AppRun.launch();
        AppRun.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> AppRun.currentScreen(main, R.id.navHostFragment) != null);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** A finger drag to the left across the row, as ItemTouchHelper reads it. */
    private static void swipeLeft(RecyclerView recycler, int position) {
        // findViewByPosition gives null for a row that is not laid out, which is why callers wait
        // for the row first.
        View row = recycler.getLayoutManager().findViewByPosition(position);
        // The drag runs along the row's vertical middle and starts 10 px in from the list's right
        // edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = recycler.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each a tenth of the width further left. With a width of 1000 px,
        // x goes 890, 790, down to -10 at the tenth move.
        for (int i = 1; i <= 10; i++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x - i * recycler.getWidth() / 10f, y, 0));
        }
        // The finger lifts at x 0, 110 ms after going down, 10 ms after the last move.
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 0, y, 0));
    }
}
