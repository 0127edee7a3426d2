/*
 * Registers view models in a Dagger map keyed by their class, so code that injects that map can
 * create any listed screen's view model from its class. Each abstract method is a @Binds into the
 * map: the parameter type is what Dagger builds, and the key names the class that finds it. A view
 * model with no binding here has no entry, and two methods with the same key make Dagger reject
 * the graph at compile time.
 */
package com.wellavel.deliveroo.api.ioc.modules;

import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.features.main.categories.ChooseCategoriesViewModel;
import com.wellavel.deliveroo.features.main.locations.ChooseLocationViewModel;
import com.wellavel.deliveroo.features.main.messaging.messages.MessagesViewModel;
import com.wellavel.deliveroo.features.main.messaging.ordermessages.OrderMessagesViewModel;
import com.wellavel.deliveroo.features.main.messaging.orders.OrderDiscussionViewModel;
import com.wellavel.deliveroo.features.main.orders.checkout.CheckoutViewModel;
import com.wellavel.deliveroo.features.main.orders.completeorder.CompleteOrderViewModel;
import com.wellavel.deliveroo.features.main.orders.createorder.CreateOrderViewModel;
import com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.ItemCategorySelectionViewModel;
import com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit.AddItemUnitViewModel;
import com.wellavel.deliveroo.features.main.orders.createorder.addtobasket.AddToBasketViewModel;
import com.wellavel.deliveroo.features.main.orders.createorder.placeorder.PlaceOrderViewModel;
import com.wellavel.deliveroo.features.main.orders.deliverydate.DeliveryDateViewModel;
import com.wellavel.deliveroo.features.main.orders.filterorders.StatusFilterViewModel;
import com.wellavel.deliveroo.features.main.orders.orders.OrderActionViewModel;
import com.wellavel.deliveroo.features.main.orders.reportissues.ReportIssuesViewModel;
import com.wellavel.deliveroo.features.main.settings.SettingsViewModel;
import com.wellavel.deliveroo.features.main.settings.business.BusinessSettingsViewModel;
import com.wellavel.deliveroo.features.main.settings.locations.LocationDetailsViewModel;
import com.wellavel.deliveroo.features.main.settings.locations.ManageLocationsViewModel;
import com.wellavel.deliveroo.features.main.settings.my.MyDetailsViewModel;
import com.wellavel.deliveroo.features.main.settings.staff.StaffEditViewModel;
import com.wellavel.deliveroo.features.main.settings.staff.StaffUserViewModel;
import com.wellavel.deliveroo.features.main.suppliers.SuppliersViewModel;
import com.wellavel.deliveroo.features.main.suppliers.choose.ChooseSupplierViewModel;
import com.wellavel.deliveroo.features.main.suppliers.create.CreateLocationSupplierViewModel;
import com.wellavel.deliveroo.features.main.suppliers.detail.SupplierViewModel;
import com.wellavel.deliveroo.features.main.suppliers.edit.EditLocationSupplierViewModel;
import com.wellavel.deliveroo.features.main.suppliers.invoices.SupplierInvoiceViewModel;
import com.wellavel.deliveroo.features.main.suppliers.items.details.ManageSupplierItemViewModel;
import com.wellavel.deliveroo.features.main.suppliers.items.search.SupplierItemsSearchViewModel;
import com.wellavel.deliveroo.features.main.suppliers.linksupplier.LinkSupplierViewModel;
import com.wellavel.deliveroo.features.main.suppliers.locations.SupplierLocationsViewModel;
import com.wellavel.deliveroo.features.main.suppliers.manage.ManageSuppliersViewModel;
import com.wellavel.deliveroo.features.main.suppliers.search.SupplierSearchViewModel;
import com.wellavel.deliveroo.features.onboarding.AuthenticationViewModel;
import com.wellavel.deliveroo.features.onboarding.DialingCodeViewModel;
import com.wellavel.deliveroo.features.onboarding.forgotpassword.ForgotPasswordViewModel;
import com.wellavel.deliveroo.features.onboarding.intro.IntroViewModel;
import com.wellavel.deliveroo.features.onboarding.login.LogInViewModel;
import com.wellavel.deliveroo.features.onboarding.resetpassword.ResetPasswordViewModel;
import com.wellavel.deliveroo.features.onboarding.setpassword.SetPasswordViewModel;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.ContactSignupViewModel;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.PhoneEntryViewModel;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SignupDetailsViewModel;
import com.wellavel.deliveroo.features.onboarding.signup.viewmodel.SupplierSignupViewModel;
import com.wellavel.deliveroo.features.onboarding.whatissourced.WhatIsSourcedViewModel;

import dagger.Binds;
import dagger.MapKey;
import dagger.Module;
import dagger.multibindings.IntoMap;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Every view model a screen asks the ViewModelFactory for, keyed by its class.
 */
@Module
public abstract class ViewModelModule {

    /**
     * Map key annotation: with a single member, Dagger uses the Class value itself as the key;
     * runtime retention also keeps it readable by reflection.
     */
    @Documented
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @MapKey
    @interface ViewModelKey {
        /**
         * Bounded to ViewModel subclasses, so a key can only name a view model type.
         */
        Class<? extends ViewModel> value();
    }

    /**
     * Key and parameter name the same class, so a lookup by class yields an instance of that
     * class; keep the two in step when adding or copying a binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddItemUnitViewModel.class)
    abstract ViewModel bindAddItemUnitViewModel(AddItemUnitViewModel viewModel);

    /**
     * Bindings are kept in alphabetical order of class name, which makes a missing or repeated
     * entry easy to spot.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddToBasketViewModel.class)
    abstract ViewModel bindAddToBasketViewModel(AddToBasketViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AuthenticationViewModel.class)
    abstract ViewModel bindAuthenticationViewModel(AuthenticationViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(BusinessSettingsViewModel.class)
    abstract ViewModel bindBusinessSettingsViewModel(BusinessSettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CheckoutViewModel.class)
    abstract ViewModel bindCheckoutViewModel(CheckoutViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChooseCategoriesViewModel.class)
    abstract ViewModel bindChooseCategoriesViewModel(ChooseCategoriesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChooseLocationViewModel.class)
    abstract ViewModel bindChooseLocationViewModel(ChooseLocationViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChooseSupplierViewModel.class)
    abstract ViewModel bindChooseSupplierViewModel(ChooseSupplierViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CompleteOrderViewModel.class)
    abstract ViewModel bindCompleteOrderViewModel(CompleteOrderViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ContactSignupViewModel.class)
    abstract ViewModel bindContactSignupViewModel(ContactSignupViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CreateLocationSupplierViewModel.class)
    abstract ViewModel bindCreateLocationSupplierViewModel(CreateLocationSupplierViewModel viewModel);

    /**
     * The create-order flow is split across CreateOrder, ItemCategorySelection, AddItemUnit,
     * AddToBasket and PlaceOrder, each under its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreateOrderViewModel.class)
    abstract ViewModel bindCreateOrderViewModel(CreateOrderViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DeliveryDateViewModel.class)
    abstract ViewModel bindDeliveryDateViewModel(DeliveryDateViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DialingCodeViewModel.class)
    abstract ViewModel bindDialingCodeViewModel(DialingCodeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(EditLocationSupplierViewModel.class)
    abstract ViewModel bindEditLocationSupplierViewModel(EditLocationSupplierViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel.class)
    abstract ViewModel bindForgotPasswordViewModel(ForgotPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(IntroViewModel.class)
    abstract ViewModel bindIntroViewModel(IntroViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ItemCategorySelectionViewModel.class)
    abstract ViewModel bindItemCategorySelectionViewModel(ItemCategorySelectionViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LinkSupplierViewModel.class)
    abstract ViewModel bindLinkSupplierViewModel(LinkSupplierViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LocationDetailsViewModel.class)
    abstract ViewModel bindLocationDetailsViewModel(LocationDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LogInViewModel.class)
    abstract ViewModel bindLogInViewModel(LogInViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ManageLocationsViewModel.class)
    abstract ViewModel bindManageLocationsViewModel(ManageLocationsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ManageSupplierItemViewModel.class)
    abstract ViewModel bindManageSupplierItemViewModel(ManageSupplierItemViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ManageSuppliersViewModel.class)
    abstract ViewModel bindManageSuppliersViewModel(ManageSuppliersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MessagesViewModel.class)
    abstract ViewModel bindMessagesViewModel(MessagesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MyDetailsViewModel.class)
    abstract ViewModel bindMyDetailsViewModel(MyDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OrderActionViewModel.class)
    abstract ViewModel bindOrderActionViewModel(OrderActionViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OrderDiscussionViewModel.class)
    abstract ViewModel bindOrderDiscussionViewModel(OrderDiscussionViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OrderMessagesViewModel.class)
    abstract ViewModel bindOrderMessagesViewModel(OrderMessagesViewModel viewModel);

    /**
     * The four signup view models share one package but have separate keys, so each signup screen
     * looks up its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PhoneEntryViewModel.class)
    abstract ViewModel bindPhoneEntryViewModel(PhoneEntryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PlaceOrderViewModel.class)
    abstract ViewModel bindPlaceOrderViewModel(PlaceOrderViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ReportIssuesViewModel.class)
    abstract ViewModel bindReportIssuesViewModel(ReportIssuesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel.class)
    abstract ViewModel bindResetPasswordViewModel(ResetPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SetPasswordViewModel.class)
    abstract ViewModel bindSetPasswordViewModel(SetPasswordViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel.class)
    abstract ViewModel bindSettingsViewModel(SettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SignupDetailsViewModel.class)
    abstract ViewModel bindSignupDetailsViewModel(SignupDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StaffEditViewModel.class)
    abstract ViewModel bindStaffEditViewModel(StaffEditViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StaffUserViewModel.class)
    abstract ViewModel bindStaffUserViewModel(StaffUserViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StatusFilterViewModel.class)
    abstract ViewModel bindStatusFilterViewModel(StatusFilterViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SupplierInvoiceViewModel.class)
    abstract ViewModel bindSupplierInvoiceViewModel(SupplierInvoiceViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SupplierItemsSearchViewModel.class)
    abstract ViewModel bindSupplierItemsSearchViewModel(SupplierItemsSearchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SupplierLocationsViewModel.class)
    abstract ViewModel bindSupplierLocationsViewModel(SupplierLocationsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SupplierSearchViewModel.class)
    abstract ViewModel bindSupplierSearchViewModel(SupplierSearchViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SupplierSignupViewModel.class)
    abstract ViewModel bindSupplierSignupViewModel(SupplierSignupViewModel viewModel);

    /**
     * SupplierViewModel and SuppliersViewModel are different classes with different keys; they
     * differ by one letter, so check the import when editing either.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SupplierViewModel.class)
    abstract ViewModel bindSupplierViewModel(SupplierViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SuppliersViewModel.class)
    abstract ViewModel bindSuppliersViewModel(SuppliersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WhatIsSourcedViewModel.class)
    abstract ViewModel bindWhatIsSourcedViewModel(WhatIsSourcedViewModel viewModel);
}
