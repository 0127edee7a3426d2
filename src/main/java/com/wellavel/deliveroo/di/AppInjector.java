/*
 * Declares the members-injection entry points of the app's dependency graph. Each inject overload
 * takes an object that was already built, such as an activity, fragment, service or the
 * application itself, and fills its injected fields from the bindings of the component that
 * extends this interface. Objects the Android framework creates cannot receive dependencies
 * through constructors, so they call the matching overload before reading any injected field. The
 * overloads keep no state of their own: scoped bindings are shared across every call, and unscoped
 * ones are built anew for each call.
 */
package com.wellavel.deliveroo.di;

import com.wellavel.deliveroo.Deliveroo;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.features.main.MainActivity;
import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesFragment;
import com.wellavel.deliveroo.features.main.countrycodepicker.DialingCodeListDialogFragment;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationDialogFragment;
import com.wellavel.deliveroo.features.main.messaging.messages.MessagesFragment;
import com.wellavel.deliveroo.features.main.messaging.ordermessages.OrderMessagesFragment;
import com.wellavel.deliveroo.features.main.messaging.orders.OrderDiscussionFragment;
import com.wellavel.deliveroo.features.main.orders.OrderSearchFragment;
import com.wellavel.deliveroo.features.main.orders.checkout.CheckoutFragment;
import com.wellavel.deliveroo.features.main.orders.completeorder.CompleteOrderFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.ItemCategorySelectionActivity;
import com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit.AddItemUnitFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.addtobasket.AddToBasketFragment;
import com.wellavel.deliveroo.features.main.orders.createorder.placeorder.PlaceOrderFragment;
import com.wellavel.deliveroo.features.main.orders.filterorders.StatusFilterFragment;
import com.wellavel.deliveroo.features.main.orders.orders.OrdersFragment;
import com.wellavel.deliveroo.features.main.orders.reportissues.ReportOrderIssuesFragment;
import com.wellavel.deliveroo.features.main.orders.viewbasket.ViewBasketFragment;
import com.wellavel.deliveroo.features.main.pushnotifications.DeliverooFirebaseMessagingService;
import com.wellavel.deliveroo.features.main.pushnotifications.OrderPushHandler;
import com.wellavel.deliveroo.features.main.pushnotifications.OrderStatusPushHandler;
import com.wellavel.deliveroo.features.main.settings.SettingsFragment;
import com.wellavel.deliveroo.features.main.settings.SettingsNotificationsFragment;
import com.wellavel.deliveroo.features.main.settings.business.ManageBusinessFragment;
import com.wellavel.deliveroo.features.main.settings.locations.LocationDetailsFragment;
import com.wellavel.deliveroo.features.main.settings.locations.SettingsManageLocationsFragment;
import com.wellavel.deliveroo.features.main.settings.my.MyDetailsFragment;
import com.wellavel.deliveroo.features.main.settings.staff.SettingsManageStaffFragment;
import com.wellavel.deliveroo.features.main.settings.staff.StaffDetailsFragment;
import com.wellavel.deliveroo.features.main.suppliers.SuppliersFragment;
import com.wellavel.deliveroo.features.main.suppliers.choose.ChooseSupplierFragment;
import com.wellavel.deliveroo.features.main.suppliers.create.CreateLocationSupplierFragment;
import com.wellavel.deliveroo.features.main.suppliers.detail.SupplierDetailsFragment;
import com.wellavel.deliveroo.features.main.suppliers.edit.EditLocationSupplierFragment;
import com.wellavel.deliveroo.features.main.suppliers.invoices.UploadInvoiceFragment;
import com.wellavel.deliveroo.features.main.suppliers.items.details.ManageSupplierItemFragment;
import com.wellavel.deliveroo.features.main.suppliers.items.search.SupplierItemsSearchFragment;
import com.wellavel.deliveroo.features.main.suppliers.linksupplier.LinkSupplierFragment;
import com.wellavel.deliveroo.features.main.suppliers.locations.SupplierLocationsDialogFragment;
import com.wellavel.deliveroo.features.main.suppliers.manage.ManageSuppliersFragment;
import com.wellavel.deliveroo.features.main.suppliers.search.SupplierSearchFragment;
import com.wellavel.deliveroo.features.onboarding.AuthenticationActivity;
import com.wellavel.deliveroo.features.onboarding.SplashFragment;
import com.wellavel.deliveroo.features.onboarding.forgotpassword.ForgotPasswordFragment;
import com.wellavel.deliveroo.features.onboarding.intro.IntroFragment;
import com.wellavel.deliveroo.features.onboarding.login.LogInFragment;
import com.wellavel.deliveroo.features.onboarding.resetpassword.ResetPasswordFragment;
import com.wellavel.deliveroo.features.onboarding.setpassword.SetPasswordFragment;
import com.wellavel.deliveroo.features.onboarding.signup.ConfirmCodeFragment;
import com.wellavel.deliveroo.features.onboarding.signup.CreateCompanyFragment;
import com.wellavel.deliveroo.features.onboarding.signup.FirstSupplierFragment;
import com.wellavel.deliveroo.features.onboarding.signup.SignUpFragment;
import com.wellavel.deliveroo.features.onboarding.whatissourced.WhatIsSourcedFragment;

public interface AppInjector {

    void inject(SettingsNotificationsFragment fragment);

    /**
     * This parameter is a handler rather than a screen, so whoever creates it has to call this
     * overload itself before the handler reads any injected field.
     */
    void inject(OrderStatusPushHandler handler);

    void inject(SupplierSearchFragment fragment);

    void inject(OrderMessagesFragment fragment);

    void inject(ChooseSupplierFragment fragment);

    void inject(SettingsManageStaffFragment fragment);

    void inject(ConfirmCodeFragment fragment);

    void inject(ViewBasketFragment fragment);

    void inject(ForgotPasswordFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(ResetPasswordFragment fragment);

    void inject(OrdersFragment fragment);

    /**
     * The messaging service is created by the Android system rather than by the graph, so this
     * overload is its only route to injected dependencies.
     */
    void inject(DeliverooFirebaseMessagingService service);

    void inject(OrderSearchFragment fragment);

    void inject(ReportOrderIssuesFragment fragment);

    void inject(LocationDetailsFragment fragment);

    void inject(LogInFragment fragment);

    void inject(CreateLocationSupplierFragment fragment);

    void inject(SuppliersFragment fragment);

    void inject(UploadInvoiceFragment fragment);

    void inject(SetPasswordFragment fragment);

    void inject(SignUpFragment fragment);

    void inject(SupplierLocationsDialogFragment fragment);

    void inject(SupplierItemsSearchFragment fragment);

    void inject(SupplierDetailsFragment fragment);

    void inject(DialingCodeListDialogFragment fragment);

    void inject(AddItemUnitFragment fragment);

    void inject(SplashFragment fragment);

    void inject(ItemCategorySelectionActivity activity);

    void inject(MessagesFragment fragment);

    /**
     * This overload is separate from the status handler's, so injecting one handler leaves the
     * other handler's fields untouched.
     */
    void inject(OrderPushHandler handler);

    void inject(ChooseCategoriesFragment fragment);

    void inject(CreateCompanyFragment fragment);

    void inject(LinkSupplierFragment fragment);

    void inject(AddToBasketFragment fragment);

    void inject(AuthenticationActivity activity);

    void inject(StaffDetailsFragment fragment);

    void inject(MainActivity activity);

    void inject(WhatIsSourcedFragment fragment);

    void inject(ManageSuppliersFragment fragment);

    void inject(CompleteOrderFragment fragment);

    void inject(SettingsManageLocationsFragment fragment);

    /**
     * Dialog fragments get their own overloads, just like full-screen fragments, and read unset
     * fields if they are shown before the call runs.
     */
    void inject(ChooseLocationDialogFragment fragment);

    /**
     * Injects the application object itself. Within one component instance, any singleton it
     * receives is the same instance that the screens are given later.
     */
    void inject(Deliveroo application);

    void inject(OrderDiscussionFragment fragment);

    void inject(StatusFilterFragment fragment);

    void inject(ManageSupplierItemFragment fragment);

    void inject(EditLocationSupplierFragment fragment);

    void inject(CheckoutFragment fragment);

    void inject(MyDetailsFragment fragment);

    /**
     * Passing a MainActivity or AuthenticationActivity through a reference typed as BaseActivity
     * selects this overload. It sets only members declared in BaseActivity and its supertypes, and
     * leaves fields declared in the subclass at their defaults.
     */
    void inject(BaseActivity activity);

    void inject(PlaceOrderFragment fragment);

    void inject(ManageBusinessFragment fragment);

    void inject(CreateOrderFragment fragment);

    void inject(IntroFragment fragment);

    void inject(FirstSupplierFragment fragment);
}
