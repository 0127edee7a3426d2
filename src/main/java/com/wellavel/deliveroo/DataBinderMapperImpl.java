/*
 * Maps Android layout resource ids to the androidx data binding classes that wrap an inflated
 * view, so the data binding library can build the right binding object for a given layout. A
 * static SparseIntArray first turns each R.layout id into a dense internal id from 1 to 122.
 * getDataBinder then picks one of three helper methods by that id's block of 50, and the chosen
 * helper checks the root view's tag against the expected "layout/<name>_0" string before it
 * constructs the binding. Unknown layout ids yield null so that other mappers can be asked, and
 * collectDependencies names the base adapters mapper as one of those. The lookup table is filled
 * once during class initialisation and only read afterwards.
 */
package com.wellavel.deliveroo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellavel.deliveroo.binding.OptionCardBindingImpl;
import com.wellavel.deliveroo.binding.LoginFormBinding2;
import com.wellavel.deliveroo.binding.OrderListBinding;
import com.wellavel.deliveroo.binding.SupplierListBinding;
import com.wellavel.deliveroo.binding.OrderItemBinding;
import com.wellavel.deliveroo.binding.OrderHistoryItemBinding;
import com.wellavel.deliveroo.binding.SettingsRowBinding;
import com.wellavel.deliveroo.binding.FormFieldBindingImpl;
import com.wellavel.deliveroo.binding.SignupDetailsBinding;
import com.wellavel.deliveroo.binding.BusinessSettingsBinding2;
import com.wellavel.deliveroo.binding.SetPasswordBinding2;
import com.wellavel.deliveroo.binding.SuppliersBinding;
import com.wellavel.deliveroo.binding.IssueListItemBindingImpl;
import com.wellavel.deliveroo.binding.MessageReceivedBindingImpl;
import com.wellavel.deliveroo.binding.StaffItemBindingImpl;
import com.wellavel.deliveroo.binding.DividerBindingImpl;
import com.wellavel.deliveroo.binding.DeliveryDateBinding;
import com.wellavel.deliveroo.binding.LocationsBindingImpl;
import com.wellavel.deliveroo.binding.SupplierEditBindingImpl;
import com.wellavel.deliveroo.binding.CreateSupplierBinding;
import com.wellavel.deliveroo.binding.ItemDetailsBinding;
import com.wellavel.deliveroo.binding.AboutBinding;
import com.wellavel.deliveroo.binding.UnitListBinding;
import com.wellavel.deliveroo.binding.MessageCardBinding;
import com.wellavel.deliveroo.binding.CheckboxStatusBinding;
import com.wellavel.deliveroo.binding.LocationBinding;
import com.wellavel.deliveroo.binding.OrderCardBinding;
import com.wellavel.deliveroo.binding.CreateOrderFragmentBinding;
import com.wellavel.deliveroo.binding.SuppliersFragmentBinding;
import com.wellavel.deliveroo.binding.LocationsFragmentBinding;
import com.wellavel.deliveroo.binding.CheckedTextBinding;
import com.wellavel.deliveroo.binding.LocationItemBinding;
import com.wellavel.deliveroo.binding.ReceivedMessageItemBinding;
import com.wellavel.deliveroo.binding.SupplierItemBinding;
import com.wellavel.deliveroo.binding.CameraBinding;
import com.wellavel.deliveroo.binding.ContentFragmentBinding;
import com.wellavel.deliveroo.binding.DialogBinding;
import com.wellavel.deliveroo.binding.RecyclerListBinding;
import com.wellavel.deliveroo.binding.SettingsMyBinding;
import com.wellavel.deliveroo.binding.StaffListBinding;
import com.wellavel.deliveroo.binding.UploadInvoiceBinding;
import com.wellavel.deliveroo.binding.TextViewBinding;
import com.wellavel.deliveroo.binding.MessageItemBinding3;
import com.wellavel.deliveroo.binding.CategoryCheckboxBinding;
import com.wellavel.deliveroo.binding.SupplierInfoBinding;
import com.wellavel.deliveroo.binding.ContentFragmentBinding2;
import com.wellavel.deliveroo.binding.OrderSummaryItemBinding;
import com.wellavel.deliveroo.binding.CategoriesFragmentBinding;
import com.wellavel.deliveroo.binding.UnitsFragmentBinding;
import com.wellavel.deliveroo.binding.CountryItemBinding;
import com.wellavel.deliveroo.binding.OrderDetailsBinding;
import com.wellavel.deliveroo.binding.NotificationSettingsBinding;
import com.wellavel.deliveroo.binding.CheckoutBinding;
import com.wellavel.deliveroo.binding.AccountNumberBinding;
import com.wellavel.deliveroo.binding.OrderItemBinding3;
import com.wellavel.deliveroo.binding.MainNavigationBinding2;
import com.wellavel.deliveroo.binding.SupplierItemEditBinding;
import com.wellavel.deliveroo.binding.OrdersBindingImpl;
import com.wellavel.deliveroo.binding.SignUpBinding2;
import com.wellavel.deliveroo.binding.WebViewBinding2;
import com.wellavel.deliveroo.binding.InvoiceItemBinding;
import com.wellavel.deliveroo.binding.OrderItemBinding4;
import com.wellavel.deliveroo.binding.SupplierItemBinding3;
import com.wellavel.deliveroo.binding.SearchBinding;
import com.wellavel.deliveroo.binding.OrderReviewBindingImpl;
import com.wellavel.deliveroo.binding.OnboardingSignupBinding2;
import com.wellavel.deliveroo.binding.OrderMessagesBinding;
import com.wellavel.deliveroo.binding.LoadingBinding2;
import com.wellavel.deliveroo.binding.OnboardingIntroBinding;
import com.wellavel.deliveroo.binding.SimpleTextBinding;
import com.wellavel.deliveroo.binding.OrderItemBinding5;
import com.wellavel.deliveroo.binding.OrderStatusBinding;
import com.wellavel.deliveroo.binding.LoadingViewBinding;
import com.wellavel.deliveroo.binding.NoResultBinding;
import com.wellavel.deliveroo.binding.ForgotPasswordBinding2;
import com.wellavel.deliveroo.binding.OrdersBinding;
import com.wellavel.deliveroo.binding.StaffFormBinding;
import com.wellavel.deliveroo.binding.AddButtonBinding;
import com.wellavel.deliveroo.binding.TextBadgeBinding;
import com.wellavel.deliveroo.binding.ItemOrderProductBindingImpl;
import com.wellavel.deliveroo.binding.ItemCategoryBindingImpl;
import com.wellavel.deliveroo.binding.ContentBindingImpl;
import com.wellavel.deliveroo.binding.CategoriesBindingImpl;
import com.wellavel.deliveroo.binding.ToolbarLayoutBindingImpl;
import com.wellavel.deliveroo.binding.OrdersBindingImpl2;
import com.wellavel.deliveroo.binding.StatusFilterBinding;
import com.wellavel.deliveroo.binding.AddInvoiceBinding;
import com.wellavel.deliveroo.binding.CheckableItemBinding;
import com.wellavel.deliveroo.binding.IssueItemBinding;
import com.wellavel.deliveroo.binding.LoggedInBinding;
import com.wellavel.deliveroo.binding.ContentFragmentBindingImpl;
import com.wellavel.deliveroo.binding.SuppliersBindingImpl;
import com.wellavel.deliveroo.binding.WelcomeActionsBinding;
import com.wellavel.deliveroo.binding.OrderReviewBinding2;
import com.wellavel.deliveroo.binding.SupplierDetailsBinding;
import com.wellavel.deliveroo.binding.EmailInputBinding;
import com.wellavel.deliveroo.binding.ProgressBinding;
import com.wellavel.deliveroo.binding.OrderStatusBinding2;
import com.wellavel.deliveroo.binding.AddressBinding;
import com.wellavel.deliveroo.binding.ContentFragmentBinding3;
import com.wellavel.deliveroo.binding.OrderReorderBinding;
import com.wellavel.deliveroo.binding.LinkSupplierBinding;
import com.wellavel.deliveroo.binding.ReportIssuesBinding;
import com.wellavel.deliveroo.binding.SupplierDiscussionsBindingImpl;
import com.wellavel.deliveroo.binding.OrderCompleteBindingImpl;
import com.wellavel.deliveroo.binding.IssueItemBindingImpl;
import com.wellavel.deliveroo.binding.SupplierCategoryItemBindingImpl;
import com.wellavel.deliveroo.binding.SettingsBindingImpl;
import com.wellavel.deliveroo.binding.ContentFragmentBindingImpl2;
import com.wellavel.deliveroo.binding.ConfirmCodeBinding;
import com.wellavel.deliveroo.binding.AddressSettingsBinding;
import com.wellavel.deliveroo.binding.ResetPasswordBinding2;
import com.wellavel.deliveroo.binding.SupplierSearchBinding;
import com.wellavel.deliveroo.binding.OrderStatusBinding4;
import com.wellavel.deliveroo.binding.MessageItemBinding4;
import com.wellavel.deliveroo.binding.ItemRowBinding;
import com.wellavel.deliveroo.binding.ViewAddItemBinding;
import com.wellavel.deliveroo.binding.DeliveryInstructionBinding2;
import com.wellavel.deliveroo.binding.AddressListBindingImpl;
import com.wellavel.deliveroo.binding.AddressFormBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Single mapper for this module's layouts, reached through the DataBinderMapper contract rather
 * than called directly. It keeps no instance state: the only data it reads is the static lookup
 * table. The three private helpers and both getDataBinder overloads depend only on their arguments
 * and that table, so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are consecutive integers from 1, one per layout, ordered by layout name. Their
   * values matter beyond being unique. Zero is the lookup table's "not found" value, so no layout
   * may use it. getDataBinder sends id n to helper (n - 1) / 50, so an id's number decides which
   * helper's switch must hold its case. Renumbering a constant without moving its case makes the
   * lookup fall through to null.
   */
  private static final int LAYOUT_ACTIVITYADDADDITIONALINFORMATION = 1;

  private static final int LAYOUT_ACTIVITYADDDELIVERYDATE = 2;

  private static final int LAYOUT_ACTIVITYADDDELIVERYINSTRUCTION = 3;

  private static final int LAYOUT_ACTIVITYADDITEMCATEGORY = 4;

  private static final int LAYOUT_ACTIVITYADDTOBASKET = 5;

  private static final int LAYOUT_ACTIVITYITEMCATEGORYSELECTION = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYSTAFFDETAILS = 10;

  private static final int LAYOUT_ACTIVITYSTATUSFILTER = 11;

  private static final int LAYOUT_ACTIVITYSUPPLIERFILTER = 12;

  private static final int LAYOUT_ACTIVITYWITHFRAGMENT = 13;

  /**
   * Ids 14 to 18 cover the dialog layouts. They sit between the activity ids and the fragment ids
   * because of the name order; the code gives them no special handling.
   */
  private static final int LAYOUT_DIALOGACCOUNTCREATED = 14;

  private static final int LAYOUT_DIALOGFRAGMENTCHOOSELOCATION = 15;

  private static final int LAYOUT_DIALOGFRAGMENTSUPPLIERLOCATIONS = 16;

  private static final int LAYOUT_DIALOGORDERPLACED = 17;

  private static final int LAYOUT_DIALOGWITHIMAGE = 18;

  private static final int LAYOUT_FRAGMENTADDITEMUNIT = 19;

  private static final int LAYOUT_FRAGMENTADDTOBASKET = 20;

  private static final int LAYOUT_FRAGMENTCHECKOUT = 21;

  private static final int LAYOUT_FRAGMENTCHOOSEADDRESS = 22;

  private static final int LAYOUT_FRAGMENTCHOOSECATEGORIES = 23;

  private static final int LAYOUT_FRAGMENTCHOOSESUPPLIER = 24;

  private static final int LAYOUT_FRAGMENTCOMPLETEORDER = 25;

  private static final int LAYOUT_FRAGMENTCONFIRMCODE = 26;

  private static final int LAYOUT_FRAGMENTCREATEADDRESS = 27;

  private static final int LAYOUT_FRAGMENTCREATECOMPANY = 28;

  private static final int LAYOUT_FRAGMENTCREATELOCATIONSUPPLIER = 29;

  private static final int LAYOUT_FRAGMENTCREATEORDER = 30;

  private static final int LAYOUT_FRAGMENTDIALINGCODELISTDIALOG = 31;

  private static final int LAYOUT_FRAGMENTDIALINGCODELISTDIALOGITEM = 32;

  private static final int LAYOUT_FRAGMENTEDITLOCATIONSUPPLIER = 33;

  private static final int LAYOUT_FRAGMENTFIRSTSUPPLIER = 34;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 35;

  private static final int LAYOUT_FRAGMENTHELP = 36;

  private static final int LAYOUT_FRAGMENTINTRO = 37;

  private static final int LAYOUT_FRAGMENTLINKSUPPLIER = 38;

  private static final int LAYOUT_FRAGMENTLOCATIONDETAILS = 39;

  private static final int LAYOUT_FRAGMENTLOGIN = 40;

  private static final int LAYOUT_FRAGMENTMANAGEBUSINESS = 41;

  private static final int LAYOUT_FRAGMENTMANAGESUPPLIERITEM = 42;

  private static final int LAYOUT_FRAGMENTMANAGESUPPLIERS = 43;

  private static final int LAYOUT_FRAGMENTMYDETAILS = 44;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 45;

  private static final int LAYOUT_FRAGMENTORDERDISCUSSION = 46;

  private static final int LAYOUT_FRAGMENTORDERMESSAGES = 47;

  private static final int LAYOUT_FRAGMENTORDERSEARCH = 48;

  private static final int LAYOUT_FRAGMENTORDERS = 49;

  /**
   * Value 50 is the top of the first block. Ids 1 to 50 go to internalGetViewDataBinding0, and
   * this is the last case that helper holds.
   */
  private static final int LAYOUT_FRAGMENTPLACEORDER = 50;

  /**
   * 51 starts the second block: (51 - 1) / 50 = 1 routes this id, and every id up to 100, to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTREPORTORDERISSUES = 51;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 52;

  private static final int LAYOUT_FRAGMENTSEARCH = 53;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 54;

  private static final int LAYOUT_FRAGMENTSETTINGSABOUT = 55;

  private static final int LAYOUT_FRAGMENTSETTINGSMANAGELOCATIONS = 56;

  private static final int LAYOUT_FRAGMENTSETTINGSMANAGESTAFF = 57;

  private static final int LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS = 58;

  private static final int LAYOUT_FRAGMENTSIGNUP = 59;

  private static final int LAYOUT_FRAGMENTSPLASH = 60;

  private static final int LAYOUT_FRAGMENTSTAFFDETAILS = 61;

  private static final int LAYOUT_FRAGMENTSTATUSFILTER = 62;

  private static final int LAYOUT_FRAGMENTSUPPLIERDETAILS = 63;

  private static final int LAYOUT_FRAGMENTSUPPLIERDISCUSSION = 64;

  private static final int LAYOUT_FRAGMENTSUPPLIERITEMSSEARCH = 65;

  private static final int LAYOUT_FRAGMENTSUPPLIERSEARCH = 66;

  private static final int LAYOUT_FRAGMENTSUPPLIERS = 67;

  private static final int LAYOUT_FRAGMENTUNITLISTDIALOG = 68;

  private static final int LAYOUT_FRAGMENTUNITLISTDIALOGITEM = 69;

  private static final int LAYOUT_FRAGMENTUPLOADINVOICE = 70;

  private static final int LAYOUT_FRAGMENTVIEWBASKET = 71;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 72;

  private static final int LAYOUT_FRAGMENTWHATISSOURCED = 73;

  /**
   * Row layouts begin at 74. Because 74 is already in the second block, none of the row layouts is
   * handled by the first helper.
   */
  private static final int LAYOUT_ITEMADD = 74;

  private static final int LAYOUT_ITEMADDINVOICE = 75;

  private static final int LAYOUT_ITEMADDITIONALEMAIL = 76;

  private static final int LAYOUT_ITEMCOMPLETEORDERDETAILS = 77;

  private static final int LAYOUT_ITEMCOMPLETEORDERHEADER = 78;

  private static final int LAYOUT_ITEMCOMPLETEORDERMODIFIEDITEM = 79;

  private static final int LAYOUT_ITEMCOMPLETEORDERUNMODIFIEDITEM = 80;

  private static final int LAYOUT_ITEMDELIVERYDATE = 81;

  private static final int LAYOUT_ITEMDIALOGMYLOCATION = 82;

  private static final int LAYOUT_ITEMDIALOGSUPPLIERLOCATION = 83;

  private static final int LAYOUT_ITEMICONNAMESWITCH = 84;

  private static final int LAYOUT_ITEMIMAGEINVOICE = 85;

  private static final int LAYOUT_ITEMISSUE = 86;

  private static final int LAYOUT_ITEMLISTHEADER = 87;

  private static final int LAYOUT_ITEMLISTOPTION = 88;

  private static final int LAYOUT_ITEMLOADING = 89;

  private static final int LAYOUT_ITEMMESSAGEISSUE = 90;

  private static final int LAYOUT_ITEMMESSAGEISSUESUBMITTED = 91;

  private static final int LAYOUT_ITEMMESSAGENOTESLOCATION = 92;

  private static final int LAYOUT_ITEMMESSAGENOTESSUPPLIER = 93;

  private static final int LAYOUT_ITEMMESSAGEORDERCONFIRMED = 94;

  private static final int LAYOUT_ITEMMESSAGEORDERPLACED = 95;

  private static final int LAYOUT_ITEMMESSAGEORDERREJECTED = 96;

  private static final int LAYOUT_ITEMORDER = 97;

  private static final int LAYOUT_ITEMORDERDISCUSSION = 98;

  private static final int LAYOUT_ITEMORDERITEM = 99;

  /**
   * 100 is the last id of the second block. (100 - 1) / 50 is still 1, so its case belongs in
   * internalGetViewDataBinding1, not in the third helper.
   */
  private static final int LAYOUT_ITEMPRODUCTSELECTITEM = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2 sends ids 101 to 122 to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMREPORTISSUE = 101;

  private static final int LAYOUT_ITEMREPORTISSUEHEADER = 102;

  private static final int LAYOUT_ITEMSELECTEDCATEGORY = 103;

  private static final int LAYOUT_ITEMSETTING = 104;

  private static final int LAYOUT_ITEMSETTINGNOTIFICATIONS = 105;

  private static final int LAYOUT_ITEMSTAFF = 106;

  private static final int LAYOUT_ITEMSTATUSFILTER = 107;

  private static final int LAYOUT_ITEMSUPPLIER = 108;

  private static final int LAYOUT_ITEMSUPPLIERCATEGORYOPTION = 109;

  private static final int LAYOUT_ITEMSUPPLIERDISCUSSION = 110;

  private static final int LAYOUT_ITEMSUPPLIERITEM = 111;

  private static final int LAYOUT_ITEMSUPPLIERITEMNEW = 112;

  private static final int LAYOUT_ITEMSUPPLIERITEMSEARCH = 113;

  private static final int LAYOUT_ITEMUSERNAME = 114;

  private static final int LAYOUT_LISTITEMAUTO = 115;

  private static final int LAYOUT_SETTINGSFRAGMENT = 116;

  private static final int LAYOUT_VIEWADDITEM = 117;

  private static final int LAYOUT_VIEWETDELIVEROO = 118;

  private static final int LAYOUT_VIEWLISTSEPARATOR = 119;

  private static final int LAYOUT_VIEWLOCATIONPICKER = 120;

  /**
   * This is the only id that the View[] overload of getDataBinder recognises. The single-view path
   * reaches it through internalGetViewDataBinding2, which wraps the one view in an array.
   */
  private static final int LAYOUT_VIEWMESSAGEET = 121;

  /**
   * Highest id. A new layout would take 123, which still falls in block 2, since (123 - 1) / 50 =
   * 2. Once ids pass 150, (151 - 1) / 50 = 3 would need a fourth switch case in getDataBinder and
   * a new helper; without them the lookup returns null.
   */
  private static final int LAYOUT_VIEWSUPPLIERDETAILS = 122;

  /**
   * Keys are the platform R.layout resource ids and values are the internal ids above.
   * SparseIntArray.get returns 0 for a missing key, which is why internal ids start at 1 and why
   * getDataBinder treats any result not above zero as a layout this mapper does not own. The
   * initial capacity of 122 matches the number of entries put below, so filling the table needs no
   * growth. The table is written only in the static initialiser.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(122);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one resource id with one internal id. If two puts used the same resource id,
    // the later one would replace the earlier, and the first internal id would become unreachable.
    // Each constant from 1 to 122 appears exactly once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_add_additional_information, LAYOUT_ACTIVITYADDADDITIONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_add_delivery_date, LAYOUT_ACTIVITYADDDELIVERYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_add_delivery_instruction, LAYOUT_ACTIVITYADDDELIVERYINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_add_item_category, LAYOUT_ACTIVITYADDITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_add_to_basket, LAYOUT_ACTIVITYADDTOBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_item_category_selection, LAYOUT_ACTIVITYITEMCATEGORYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_staff_details, LAYOUT_ACTIVITYSTAFFDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_status_filter, LAYOUT_ACTIVITYSTATUSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_supplier_filter, LAYOUT_ACTIVITYSUPPLIERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.activity_with_fragment, LAYOUT_ACTIVITYWITHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.dialog_account_created, LAYOUT_DIALOGACCOUNTCREATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.dialog_fragment_choose_location, LAYOUT_DIALOGFRAGMENTCHOOSELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.dialog_fragment_supplier_locations, LAYOUT_DIALOGFRAGMENTSUPPLIERLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.dialog_order_placed, LAYOUT_DIALOGORDERPLACED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.dialog_with_image, LAYOUT_DIALOGWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_add_item_unit, LAYOUT_FRAGMENTADDITEMUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_add_to_basket, LAYOUT_FRAGMENTADDTOBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_choose_address, LAYOUT_FRAGMENTCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_choose_categories, LAYOUT_FRAGMENTCHOOSECATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_choose_supplier, LAYOUT_FRAGMENTCHOOSESUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_complete_order, LAYOUT_FRAGMENTCOMPLETEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_confirm_code, LAYOUT_FRAGMENTCONFIRMCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_create_address, LAYOUT_FRAGMENTCREATEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_create_company, LAYOUT_FRAGMENTCREATECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_create_location_supplier, LAYOUT_FRAGMENTCREATELOCATIONSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_create_order, LAYOUT_FRAGMENTCREATEORDER);
    // The dialog layout and its row layout get adjacent ids, 31 and 32, but separate binding
    // classes: RecyclerListBinding and CountryItemBinding, both chosen in
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_dialingcode_list_dialog, LAYOUT_FRAGMENTDIALINGCODELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_dialingcode_list_dialog_item, LAYOUT_FRAGMENTDIALINGCODELISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_edit_location_supplier, LAYOUT_FRAGMENTEDITLOCATIONSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_first_supplier, LAYOUT_FRAGMENTFIRSTSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_link_supplier, LAYOUT_FRAGMENTLINKSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_location_details, LAYOUT_FRAGMENTLOCATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_log_in, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_manage_business, LAYOUT_FRAGMENTMANAGEBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_manage_supplier_item, LAYOUT_FRAGMENTMANAGESUPPLIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_manage_suppliers, LAYOUT_FRAGMENTMANAGESUPPLIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_my_details, LAYOUT_FRAGMENTMYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_order_discussion, LAYOUT_FRAGMENTORDERDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_order_messages, LAYOUT_FRAGMENTORDERMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_order_search, LAYOUT_FRAGMENTORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_place_order, LAYOUT_FRAGMENTPLACEORDER);
    // First put whose internal id, 51, lands in the second helper block. The table itself is flat
    // and records no blocks; the split happens only in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_report_order_issues, LAYOUT_FRAGMENTREPORTORDERISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_settings_about, LAYOUT_FRAGMENTSETTINGSABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_settings_manage_locations, LAYOUT_FRAGMENTSETTINGSMANAGELOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_settings_manage_staff, LAYOUT_FRAGMENTSETTINGSMANAGESTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_settings_notifications, LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_staff_details, LAYOUT_FRAGMENTSTAFFDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_status_filter, LAYOUT_FRAGMENTSTATUSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_supplier_details, LAYOUT_FRAGMENTSUPPLIERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_supplier_discussion, LAYOUT_FRAGMENTSUPPLIERDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_supplier_items_search, LAYOUT_FRAGMENTSUPPLIERITEMSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_supplier_search, LAYOUT_FRAGMENTSUPPLIERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_suppliers, LAYOUT_FRAGMENTSUPPLIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_unit_list_dialog, LAYOUT_FRAGMENTUNITLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_unit_list_dialog_item, LAYOUT_FRAGMENTUNITLISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_upload_invoice, LAYOUT_FRAGMENTUPLOADINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_view_basket, LAYOUT_FRAGMENTVIEWBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.fragment_what_is_sourced, LAYOUT_FRAGMENTWHATISSOURCED);
    // From here on the rows span two helpers: item_add through item_product_select_item (74 to
    // 100) are in helper 1, and item_report_issue onward (101 and up) are in helper 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_add, LAYOUT_ITEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_add_invoice, LAYOUT_ITEMADDINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_additional_email, LAYOUT_ITEMADDITIONALEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_complete_order_details, LAYOUT_ITEMCOMPLETEORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_complete_order_header, LAYOUT_ITEMCOMPLETEORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_complete_order_modified_item, LAYOUT_ITEMCOMPLETEORDERMODIFIEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_complete_order_unmodified_item, LAYOUT_ITEMCOMPLETEORDERUNMODIFIEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_delivery_date, LAYOUT_ITEMDELIVERYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_dialog_my_location, LAYOUT_ITEMDIALOGMYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_dialog_supplier_location, LAYOUT_ITEMDIALOGSUPPLIERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_icon_name_switch, LAYOUT_ITEMICONNAMESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_image_invoice, LAYOUT_ITEMIMAGEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_issue, LAYOUT_ITEMISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_list_option, LAYOUT_ITEMLISTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_message_issue, LAYOUT_ITEMMESSAGEISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_message_issue_submitted, LAYOUT_ITEMMESSAGEISSUESUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_message_notes_location, LAYOUT_ITEMMESSAGENOTESLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_message_notes_supplier, LAYOUT_ITEMMESSAGENOTESSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_message_order_confirmed, LAYOUT_ITEMMESSAGEORDERCONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_message_order_placed, LAYOUT_ITEMMESSAGEORDERPLACED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_message_order_rejected, LAYOUT_ITEMMESSAGEORDERREJECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_order_discussion, LAYOUT_ITEMORDERDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_order_item, LAYOUT_ITEMORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_product_select_item, LAYOUT_ITEMPRODUCTSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_report_issue, LAYOUT_ITEMREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_report_issue_header, LAYOUT_ITEMREPORTISSUEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_selected_category, LAYOUT_ITEMSELECTEDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_setting_notifications, LAYOUT_ITEMSETTINGNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_staff, LAYOUT_ITEMSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_status_filter, LAYOUT_ITEMSTATUSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_supplier, LAYOUT_ITEMSUPPLIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_supplier_category_option, LAYOUT_ITEMSUPPLIERCATEGORYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_supplier_discussion, LAYOUT_ITEMSUPPLIERDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_supplier_item, LAYOUT_ITEMSUPPLIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_supplier_item_new, LAYOUT_ITEMSUPPLIERITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_supplier_item_search, LAYOUT_ITEMSUPPLIERITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.item_user_name, LAYOUT_ITEMUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.list_item_auto, LAYOUT_LISTITEMAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.view_add_item, LAYOUT_VIEWADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.view_et_deliveroo, LAYOUT_VIEWETDELIVEROO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.view_list_separator, LAYOUT_VIEWLISTSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.view_location_picker, LAYOUT_VIEWLOCATIONPICKER);
    // view_message_et is registered like every other layout, so both getDataBinder overloads find
    // a positive id for it. Only this entry is also matched in the View[] overload's switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.view_message_et, LAYOUT_VIEWMESSAGEET);
    // Last entry. A new layout needs three edits kept in step: a constant, a put here with that
    // constant, and a case in the helper chosen by (id - 1) / 50. Leaving out the put makes
    // lookups return 0, and getDataBinder then returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.deliveroo.sourcedapp.R.layout.view_supplier_details, LAYOUT_VIEWSUPPLIERDETAILS);
  }

  /**
   * Builds bindings for internal ids 1 to 50. getDataBinder passes the translated id and the root
   * view's tag, which it has already checked is non-null. For each id the tag must equal the
   * literal "layout/<layout name>_0" string. A match constructs that layout's binding class around
   * the given view; a mismatch throws IllegalArgumentException naming the layout and the received
   * tag. An id with no case here falls through to the null return.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // The switch is on the dense internal id, not the R.layout id, so each case label is a
    // compile-time constant declared above.
    switch(internalId) {
      // Example of the case pattern: an R.layout lookup that yields 1 reaches this case. A root
      // view tagged "layout/activity_add_additional_information_0" gets a
      // DeliveryInstructionBindingImpl, while any other tag, such as one belonging to a different
      // layout, ends in the exception below.
      case  LAYOUT_ACTIVITYADDADDITIONALINFORMATION: {
        // The literal is the receiver of equals, so a tag that is not a String simply compares
        // unequal and leads to the exception rather than a ClassCastException.
        if ("layout/activity_add_additional_information_0".equals(tag)) {
          // DeliveryInstructionBindingImpl and DeliveryDateBindingImpl are written with their full
          // package because neither is among the imports. The imported DeliveryInstructionBinding2
          // and DeliveryDateBinding serve other layouts.
          return new com.wellavel.deliveroo.binding.DeliveryInstructionBindingImpl(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, so the message shows whatever object the
        // view carried. Because every case throws here, a registered layout with a wrong tag does
        // not fall through to null.
        throw new IllegalArgumentException("The tag for activity_add_additional_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDELIVERYDATE: {
        if ("layout/activity_add_delivery_date_0".equals(tag)) {
          return new com.wellavel.deliveroo.binding.DeliveryDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_delivery_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDELIVERYINSTRUCTION: {
        if ("layout/activity_add_delivery_instruction_0".equals(tag)) {
          // Compare with the first case: activity_add_delivery_instruction uses
          // DeliveryInstructionBinding2, a different class from DeliveryInstructionBindingImpl.
          // The two layouts are not interchangeable even though their binding names are close.
          return new DeliveryInstructionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_delivery_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDITEMCATEGORY: {
        if ("layout/activity_add_item_category_0".equals(tag)) {
          // The classes ContentFragmentBinding, ContentFragmentBinding2, ContentFragmentBinding3,
          // ContentFragmentBindingImpl and ContentFragmentBindingImpl2 are spread over ids 4, 5,
          // 12, 11 and 13 in this helper. Each class appears only in its own case, so swapping two
          // of these names changes which binding a layout gets.
          return new ContentFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDTOBASKET: {
        if ("layout/activity_add_to_basket_0".equals(tag)) {
          return new ContentFragmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_to_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMCATEGORYSELECTION: {
        if ("layout/activity_item_category_selection_0".equals(tag)) {
          return new CategoriesFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_category_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainNavigationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new LoadingViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFDETAILS: {
        if ("layout/activity_staff_details_0".equals(tag)) {
          return new ContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_staff_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATUSFILTER: {
        if ("layout/activity_status_filter_0".equals(tag)) {
          return new ContentFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPLIERFILTER: {
        if ("layout/activity_supplier_filter_0".equals(tag)) {
          return new ContentFragmentBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHFRAGMENT: {
        if ("layout/activity_with_fragment_0".equals(tag)) {
          return new ContentFragmentBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTCREATED: {
        if ("layout/dialog_account_created_0".equals(tag)) {
          // Dialog layouts, ids 14 to 18, are handled in the same helper as activities and
          // fragments. The helper split follows id ranges only, not layout kinds.
          return new OptionCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_created is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCHOOSELOCATION: {
        if ("layout/dialog_fragment_choose_location_0".equals(tag)) {
          return new AddressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_choose_location is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSUPPLIERLOCATIONS: {
        if ("layout/dialog_fragment_supplier_locations_0".equals(tag)) {
          return new LocationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_supplier_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERPLACED: {
        if ("layout/dialog_order_placed_0".equals(tag)) {
          return new OrderCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_placed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHIMAGE: {
        if ("layout/dialog_with_image_0".equals(tag)) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDITEMUNIT: {
        if ("layout/fragment_add_item_unit_0".equals(tag)) {
          // fragment_add_item_unit (19) uses UnitsFragmentBinding. The unit list dialog and its
          // row, ids 68 and 69, use UnitListBinding and CheckedTextBinding in the second helper.
          return new UnitsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_item_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTOBASKET: {
        if ("layout/fragment_add_to_basket_0".equals(tag)) {
          return new SupplierItemEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_to_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUT: {
        if ("layout/fragment_checkout_0".equals(tag)) {
          // fragment_checkout (21) and fragment_place_order (50) use two different classes,
          // OrderReviewBindingImpl and OrderReviewBinding2, and both are in this helper.
          return new OrderReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEADDRESS: {
        if ("layout/fragment_choose_address_0".equals(tag)) {
          return new NoResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSECATEGORIES: {
        if ("layout/fragment_choose_categories_0".equals(tag)) {
          return new CategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSESUPPLIER: {
        if ("layout/fragment_choose_supplier_0".equals(tag)) {
          return new SuppliersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLETEORDER: {
        if ("layout/fragment_complete_order_0".equals(tag)) {
          return new OrderReorderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_complete_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMCODE: {
        if ("layout/fragment_confirm_code_0".equals(tag)) {
          return new ConfirmCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEADDRESS: {
        if ("layout/fragment_create_address_0".equals(tag)) {
          return new AddressFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECOMPANY: {
        if ("layout/fragment_create_company_0".equals(tag)) {
          return new SignupDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_company is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATELOCATIONSUPPLIER: {
        if ("layout/fragment_create_location_supplier_0".equals(tag)) {
          return new CreateSupplierBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_location_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEORDER: {
        if ("layout/fragment_create_order_0".equals(tag)) {
          return new CreateOrderFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALINGCODELISTDIALOG: {
        if ("layout/fragment_dialingcode_list_dialog_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialingcode_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALINGCODELISTDIALOGITEM: {
        if ("layout/fragment_dialingcode_list_dialog_item_0".equals(tag)) {
          return new CountryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialingcode_list_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITLOCATIONSUPPLIER: {
        if ("layout/fragment_edit_location_supplier_0".equals(tag)) {
          return new SupplierEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_location_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTSUPPLIER: {
        if ("layout/fragment_first_supplier_0".equals(tag)) {
          return new OnboardingSignupBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new ForgotPasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new WelcomeActionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINKSUPPLIER: {
        if ("layout/fragment_link_supplier_0".equals(tag)) {
          return new LinkSupplierBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONDETAILS: {
        if ("layout/fragment_location_details_0".equals(tag)) {
          return new AddressSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_log_in_0".equals(tag)) {
          return new LoginFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGEBUSINESS: {
        if ("layout/fragment_manage_business_0".equals(tag)) {
          return new BusinessSettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_business is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGESUPPLIERITEM: {
        if ("layout/fragment_manage_supplier_item_0".equals(tag)) {
          return new ItemDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_supplier_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGESUPPLIERS: {
        if ("layout/fragment_manage_suppliers_0".equals(tag)) {
          return new SuppliersFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_suppliers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYDETAILS: {
        if ("layout/fragment_my_details_0".equals(tag)) {
          return new SettingsMyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new OrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDISCUSSION: {
        if ("layout/fragment_order_discussion_0".equals(tag)) {
          // Ids 46, 48 and 49 use OrdersBindingImpl, OrdersBinding and OrdersBindingImpl2
          // respectively. The names differ only by suffix, so check the layout name in the case
          // label before editing any of these three.
          return new OrdersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERMESSAGES: {
        if ("layout/fragment_order_messages_0".equals(tag)) {
          return new OrderMessagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSEARCH: {
        if ("layout/fragment_order_search_0".equals(tag)) {
          return new OrdersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERS: {
        if ("layout/fragment_orders_0".equals(tag)) {
          return new OrdersBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLACEORDER: {
        if ("layout/fragment_place_order_0".equals(tag)) {
          // Id 50 is the last case this helper can receive, since (51 - 1) / 50 already selects
          // the next helper.
          return new OrderReviewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_place_order is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case in this switch. getDataBinder routes only ids 1 to
    // 50 here, so this means an id added to the table without a matching case, and the null passes
    // straight back to the caller.
    return null;
  }

  /**
   * Same contract as the first helper, for internal ids 51 to 100: check the tag against
   * "layout/<name>_0", construct on a match, throw IllegalArgumentException on a mismatch, and
   * return null for an id it has no case for. It holds the later fragment layouts (51 to 73)
   * together with the first row layouts (74 to 100).
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the block. getDataBinder reaches it for internal id 51 because (51 - 1) / 50
      // = 1.
      case  LAYOUT_FRAGMENTREPORTORDERISSUES: {
        if ("layout/fragment_report_order_issues_0".equals(tag)) {
          return new ReportIssuesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_order_issues is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new OrderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPASSWORD: {
        if ("layout/fragment_set_password_0".equals(tag)) {
          return new SetPasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSABOUT: {
        if ("layout/fragment_settings_about_0".equals(tag)) {
          return new AboutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSMANAGELOCATIONS: {
        if ("layout/fragment_settings_manage_locations_0".equals(tag)) {
          return new LocationsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_manage_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSMANAGESTAFF: {
        if ("layout/fragment_settings_manage_staff_0".equals(tag)) {
          return new StaffListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_manage_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSNOTIFICATIONS: {
        if ("layout/fragment_settings_notifications_0".equals(tag)) {
          return new NotificationSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new SignUpBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new LoadingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFDETAILS: {
        if ("layout/fragment_staff_details_0".equals(tag)) {
          return new StaffFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staff_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATUSFILTER: {
        if ("layout/fragment_status_filter_0".equals(tag)) {
          return new StatusFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPLIERDETAILS: {
        if ("layout/fragment_supplier_details_0".equals(tag)) {
          return new SupplierDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supplier_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPLIERDISCUSSION: {
        if ("layout/fragment_supplier_discussion_0".equals(tag)) {
          return new SupplierDiscussionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supplier_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPLIERITEMSSEARCH: {
        if ("layout/fragment_supplier_items_search_0".equals(tag)) {
          return new SupplierSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supplier_items_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPLIERSEARCH: {
        if ("layout/fragment_supplier_search_0".equals(tag)) {
          return new SupplierListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_supplier_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPLIERS: {
        if ("layout/fragment_suppliers_0".equals(tag)) {
          return new SuppliersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suppliers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNITLISTDIALOG: {
        if ("layout/fragment_unit_list_dialog_0".equals(tag)) {
          return new UnitListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unit_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNITLISTDIALOGITEM: {
        if ("layout/fragment_unit_list_dialog_item_0".equals(tag)) {
          return new CheckedTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unit_list_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADINVOICE: {
        if ("layout/fragment_upload_invoice_0".equals(tag)) {
          return new UploadInvoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWBASKET: {
        if ("layout/fragment_view_basket_0".equals(tag)) {
          return new CheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWHATISSOURCED: {
        if ("layout/fragment_what_is_sourced_0".equals(tag)) {
          return new OnboardingIntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_what_is_sourced is invalid. Received: " + tag);
      }
      // item_add is the first row layout. Rows from here to id 100 stay in this helper; the
      // remaining rows are in internalGetViewDataBinding2.
      case  LAYOUT_ITEMADD: {
        if ("layout/item_add_0".equals(tag)) {
          return new AddButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDINVOICE: {
        if ("layout/item_add_invoice_0".equals(tag)) {
          return new AddInvoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDITIONALEMAIL: {
        if ("layout/item_additional_email_0".equals(tag)) {
          return new EmailInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_additional_email is invalid. Received: " + tag);
      }
      // The four complete-order row layouts, ids 77 to 80, each get a distinct class:
      // OrderCompleteBindingImpl, OrderStatusBinding4, OrderItemBinding and
      // IssueListItemBindingImpl, in that order.
      case  LAYOUT_ITEMCOMPLETEORDERDETAILS: {
        if ("layout/item_complete_order_details_0".equals(tag)) {
          return new OrderCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_complete_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLETEORDERHEADER: {
        if ("layout/item_complete_order_header_0".equals(tag)) {
          return new OrderStatusBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_complete_order_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLETEORDERMODIFIEDITEM: {
        if ("layout/item_complete_order_modified_item_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_complete_order_modified_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPLETEORDERUNMODIFIEDITEM: {
        if ("layout/item_complete_order_unmodified_item_0".equals(tag)) {
          return new IssueListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_complete_order_unmodified_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELIVERYDATE: {
        if ("layout/item_delivery_date_0".equals(tag)) {
          return new DeliveryDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGMYLOCATION: {
        if ("layout/item_dialog_my_location_0".equals(tag)) {
          return new LocationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_my_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGSUPPLIERLOCATION: {
        if ("layout/item_dialog_supplier_location_0".equals(tag)) {
          return new TextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_supplier_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMICONNAMESWITCH: {
        if ("layout/item_icon_name_switch_0".equals(tag)) {
          return new AccountNumberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_name_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEINVOICE: {
        if ("layout/item_image_invoice_0".equals(tag)) {
          return new InvoiceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMISSUE: {
        if ("layout/item_issue_0".equals(tag)) {
          return new SimpleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTHEADER: {
        if ("layout/item_list_header_0".equals(tag)) {
          return new TextBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTOPTION: {
        if ("layout/item_list_option_0".equals(tag)) {
          return new CheckableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_list_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      // Message row layouts 90 to 96 each map to their own class, and each is checked against its
      // own tag string, so a row tagged for one message layout cannot be bound as another.
      case  LAYOUT_ITEMMESSAGEISSUE: {
        if ("layout/item_message_issue_0".equals(tag)) {
          return new IssueItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEISSUESUBMITTED: {
        if ("layout/item_message_issue_submitted_0".equals(tag)) {
          // MessageItemBinding4 builds item_message_issue_submitted. ReceivedMessageItemBinding and
          // MessageItemBinding3 build item_message_order_placed and item_message_order_rejected.
          return new MessageItemBinding4(bindingComponent, view);
        }
        // As in every case, a wrong tag is reported with the layout name, so the message
        // identifies the layout even where the binding class name does not match it.
        throw new IllegalArgumentException("The tag for item_message_issue_submitted is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGENOTESLOCATION: {
        if ("layout/item_message_notes_location_0".equals(tag)) {
          return new OrderHistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notes_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGENOTESSUPPLIER: {
        if ("layout/item_message_notes_supplier_0".equals(tag)) {
          return new MessageReceivedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_notes_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEORDERCONFIRMED: {
        if ("layout/item_message_order_confirmed_0".equals(tag)) {
          return new MessageCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_order_confirmed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEORDERPLACED: {
        if ("layout/item_message_order_placed_0".equals(tag)) {
          return new ReceivedMessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_order_placed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEORDERREJECTED: {
        if ("layout/item_message_order_rejected_0".equals(tag)) {
          return new MessageItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_order_rejected is invalid. Received: " + tag);
      }
      // Ids 97, 98 and 99 use OrderItemBinding3, OrderItemBinding4 and OrderItemBinding5.
      // OrderItemBinding without a suffix belongs to id 79, the modified complete-order row.
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERDISCUSSION: {
        if ("layout/item_order_discussion_0".equals(tag)) {
          return new OrderItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERITEM: {
        if ("layout/item_order_item_0".equals(tag)) {
          return new OrderItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_item is invalid. Received: " + tag);
      }
      // Id 100 closes this helper. item_report_issue, at 101, is handled by
      // internalGetViewDataBinding2.
      case  LAYOUT_ITEMPRODUCTSELECTITEM: {
        if ("layout/item_product_select_item_0".equals(tag)) {
          return new ItemOrderProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_select_item is invalid. Received: " + tag);
      }
    }
    // As in the other helpers, getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Covers internal ids 101 to 122 with the same tag-check-then-construct contract. Its range is
   * the only partial block of 50, holding 22 layouts, so new layouts with ids up to 150 belong
   * here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 101 is the smallest id routed to this helper, since (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMREPORTISSUE: {
        if ("layout/item_report_issue_0".equals(tag)) {
          return new IssueItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_report_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTISSUEHEADER: {
        if ("layout/item_report_issue_header_0".equals(tag)) {
          // OrderStatusBinding2 serves the issue-report header. OrderStatusBinding (id 112) and
          // OrderStatusBinding4 (id 78) serve other rows; only the suffix tells them apart.
          return new OrderStatusBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_report_issue_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDCATEGORY: {
        if ("layout/item_selected_category_0".equals(tag)) {
          return new SupplierCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTING: {
        if ("layout/item_setting_0".equals(tag)) {
          return new ItemRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGNOTIFICATIONS: {
        if ("layout/item_setting_notifications_0".equals(tag)) {
          return new SettingsRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAFF: {
        if ("layout/item_staff_0".equals(tag)) {
          return new StaffItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTATUSFILTER: {
        if ("layout/item_status_filter_0".equals(tag)) {
          return new CheckboxStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_status_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIER: {
        if ("layout/item_supplier_0".equals(tag)) {
          return new SupplierItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERCATEGORYOPTION: {
        if ("layout/item_supplier_category_option_0".equals(tag)) {
          return new CategoryCheckboxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_category_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERDISCUSSION: {
        if ("layout/item_supplier_discussion_0".equals(tag)) {
          return new OrderSummaryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERITEM: {
        if ("layout/item_supplier_item_0".equals(tag)) {
          return new SupplierItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERITEMNEW: {
        if ("layout/item_supplier_item_new_0".equals(tag)) {
          return new OrderStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPLIERITEMSEARCH: {
        if ("layout/item_supplier_item_search_0".equals(tag)) {
          return new ItemCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_supplier_item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERNAME: {
        if ("layout/item_user_name_0".equals(tag)) {
          return new LoggedInBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_name is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUTO: {
        if ("layout/list_item_auto_0".equals(tag)) {
          return new AddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_auto is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          // settings_fragment (116) is a fragment layout whose name does not start with fragment_.
          // Its id therefore sits after the item_ rows, and it is handled here in the third helper
          // rather than with the other fragments.
          return new SettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDITEM: {
        if ("layout/view_add_item_0".equals(tag)) {
          return new ViewAddItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_item is invalid. Received: " + tag);
      }
      // This editable-field layout is bound with FormFieldBindingImpl and follows the same tag
      // rule as the other view_ layouts in this block.
      case  LAYOUT_VIEWETDELIVEROO: {
        if ("layout/view_et_deliveroo_0".equals(tag)) {
          return new FormFieldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_et_deliveroo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTSEPARATOR: {
        if ("layout/view_list_separator_0".equals(tag)) {
          return new DividerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOCATIONPICKER: {
        if ("layout/view_location_picker_0".equals(tag)) {
          return new LocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_location_picker is invalid. Received: " + tag);
      }
      // The only case whose constructor takes a View array instead of a single view. The one root
      // view is wrapped in a one-element array, so this single-view path and the View[] overload
      // build CameraBinding the same way.
      case  LAYOUT_VIEWMESSAGEET: {
        if ("layout/view_message_et_0".equals(tag)) {
          return new CameraBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_message_et is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPPLIERDETAILS: {
        if ("layout/view_supplier_details_0".equals(tag)) {
          return new SupplierInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_supplier_details is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 150 with no case fall through to here. With 122 as the highest registered id,
    // only a new table entry without a case can reach this return.
    return null;
  }

  /**
   * Entry point for a single root view. It converts the R.layout id to an internal id, rejects an
   * untagged view and hands off to the helper for the id's block. It returns a new binding for a
   * layout this mapper knows whose tag matches. It returns null for a layout it does not know,
   * which lets a merged mapper try its other mappers. It throws for a known layout with a missing
   * or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module, or 0, is absent from the table and comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not registered here, and no internal id is negative, so this test
    // is the check for a registered layout. The tag is read only after this test, so views of
    // unknown layouts are not required to carry a tag.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once here and passed down, so the helpers compare it without
      // reading the view themselves.
      final Object tag = view.getTag();
      // A known layout with no tag fails here with a plain RuntimeException, before any helper
      // runs. A tag with the wrong value fails later, with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in blocks of 50 per helper method
      switch((localizedLayoutId-1)/50) {
        // Worked routing: internal id 30 gives (30 - 1) / 50 = 0 and goes to the first helper; 75
        // gives 74 / 50 = 1; 122 gives 121 / 50 = 2. Integer division truncates, so ids 1 through
        // 50 all land in case 0.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts. A layout registered in the table yields an id from 1 to
    // 122, which one of the three cases above covers.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It reads the tag from the first
   * view only and recognises just one layout, view_message_et. For any other layout, registered or
   * not, it returns null without throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an unknown layout gives 0 and ends at the
    // final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the tags of any later views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has a single case, so a registered layout other than id 121 skips it and
      // returns null rather than reaching a helper.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWMESSAGEET: {
          if ("layout/view_message_et_0".equals(tag)) {
            // The whole array is passed on, whereas the single-view path builds a one-element
            // array.
            return new CameraBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_message_et is invalid. Received: " + tag);
        }
      }
    }
    // Covers both an unmatched switch and an unknown layout.
    return null;
  }

  /**
   * Lists other mappers whose layouts the data binding library should also search. The androidx
   * merged mapper calls this to build its list and asks each mapper in turn, moving on when one
   * returns null. That is how layouts outside this table still get bound.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters module's mapper is created on each call, and this class
    // keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is a fresh ArrayList on each call, so a caller may change it without affecting
    // later calls.
    return result;
  }
}
