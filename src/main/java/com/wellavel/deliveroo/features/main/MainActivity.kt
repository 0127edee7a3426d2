/*
 * Hosts the main navigation graph and its bottom navigation bar, and routes notification and
 * onboarding intents into that graph. onCreate binds the layout, injects dependencies and then
 * sets up navigation from the User extra, which is required. Only after that does it handle a
 * notification intent or show the account-created dialog, because both rely on the navController
 * set up there. Later notification intents arrive through onNewIntent. The activity also holds a
 * pending Order and an original Order, which other screens read and replace through its getters
 * and setters.
 */
package com.wellavel.deliveroo.features.main

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.deliveroo.sourcedapp.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.wellavel.deliveroo.application.BaseActivity
import com.wellavel.deliveroo.binding.MainNavigationBinding
import com.wellavel.deliveroo.preferences.AppPreferences
import com.wellavel.deliveroo.repository.UserRepository
import com.wellavel.deliveroo.data.model.Order
import com.wellavel.deliveroo.data.model.User
import javax.inject.Inject

class MainActivity : BaseActivity() {

  private lateinit var navController: NavController
  private lateinit var activityMainBinding: MainNavigationBinding

  @Inject
  lateinit var cache: AppPreferences

  @Inject
  lateinit var userRepository: UserRepository

  /**
   * The setter only stores the value; the bar's visibility is changed through setBottomNavVisible.
   */
  var bottomNavEnabled = true
    set(value) {
      field = value
    }
  /**
   * Both orders start as default Order objects until a setter replaces them.
   */
  private var pendingOrder = Order()
  private var originalOrder = Order()

  override fun getContainerId() = R.id.navHostFragment

  /**
   * A missing extra reads as false, so only an explicit true shows the dialog.
   */
  private fun hasOnboardingType(intent: Intent): Boolean =
    intent.getBooleanExtra("ARG_ONBOARDING_TYPE", false)

  /**
   * A missing extra defaults to -1, so any type of 0 or higher counts as a notification.
   */
  private fun hasNotificationType(intent: Intent): Boolean =
    intent.getIntExtra("ARG_NOTIFICATION_TYPE", -1) >= 0

  private fun handleIntent(intent: Intent) {
    val notificationType = intent.getIntExtra("ARG_NOTIFICATION_TYPE", -1)
    when (notificationType) {
      // Types 1 and 4 open messages; every other type, including 0, goes to the order path.
      1, 4 -> navigateToMessages(intent)
      else -> navigateToOrder(intent, notificationType)
    }
  }

  private fun navigateToMessages(intent: Intent) {
    val orderString = intent.getStringExtra("arg_order_string")
    // The order arrives as JSON and is parsed here so it can be passed on as a Parcelable.
    val order = Gson().fromJson(orderString, Order::class.java)

    val args = Bundle().apply {
      putBoolean("ARG_IS_PUSH_NOTIFICATION", true)
      putParcelable("arg_order", order)
    }
    navController.navigate(R.id.navigation_messages, args)
  }

  private fun navigateToOrder(intent: Intent, notificationType: Int) {
    val args = Bundle()
    val orderString = intent.getStringExtra("arg_order_string")
    val orderStatus = intent.getIntExtra("ARG_ORDER_STATUS", -1)

    args.putInt("ARG_NOTIFICATION_TYPE", notificationType)
    // Unlike the messages path, this path forwards the order as its raw JSON string.
    args.putString("arg_order", orderString)

    // A status of -1 means the extra was missing, and nothing is opened. A status of 0 opens
    // place-order, and any other value, for example 2, opens complete-order.
    if (orderStatus == -1) {
      return
    } else if (orderStatus == 0) {
      navController.navigate(R.id.action_orders_to_place_order, args)
    } else {
      navController.navigate(R.id.action_orders_to_complete_order, args)
    }
  }

  fun getBottomNavigationView(): BottomNavigationView = activityMainBinding.navigationView

  fun getPendingOrder(): Order = pendingOrder

  fun getOriginalOrder(): Order = originalOrder

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    // Injection must come before setupNavigation, which reads cache.
    getAppComponent().inject(this)
    // This call must come before handleIntent, because it initialises navController.
    setupNavigation()

    if (hasNotificationType(intent)) {
      handleIntent(intent)
    }

    if (hasOnboardingType(intent)) {
      showAccountCreatedDialog()
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // The activity's stored intent is not replaced here, so only the new intent's notification
    // data is acted on.
    if (hasNotificationType(intent)) {
      handleIntent(intent)
    }
  }

  override fun onSupportNavigateUp() =
    Navigation.findNavController(this, R.id.navHostFragment).navigateUp()

  private fun setupNavigation() {
    val navHost =
      supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    navController = navHost.navController
    // Throws if the launching intent lacks the user, so every start of this activity must supply
    // one.
    val user = intent.getParcelableExtra<User?>("arg_user") ?: throw IllegalArgumentException(
        "User can't be null"
    )

    navController.setGraph(R.navigation.nav_main)
    // The graph is set before the bottom bar is linked to the controller.
    NavigationUI.setupWithNavController(activityMainBinding.navigationView, navController)
    val item: MenuItem = activityMainBinding.navigationView.menu.findItem(R.id.navigation_suppliers)
    // The suppliers tab is visible only to users whose type is 0.
    item.setVisible(user.type == 0)

    if (user.type == 0) {
      // For those users, the suppliers screen opens at once when the preference is enabled.
      if (cache.isSupplierConnectEnabled) {
        navController.navigate(R.id.navigation_suppliers)
      }
    }
  }

  private fun showAccountCreatedDialog() {
    val view = LayoutInflater.from(this).inflate(R.layout.dialog_account_created, null)
    val builder = AlertDialog.Builder(view.context)
      .setView(view)
    val dialog = builder.create()
    // The `!!` throws if the dialog layout has no btn_ok view.
    val confirmButton: View = view.findViewById<View>(R.id.btn_ok)!!
    confirmButton.setOnClickListener(DismissListener(dialog))
    // A transparent window background leaves only the inflated layout visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    // The dialog cannot be cancelled, so the OK button is the only way to close it.
    dialog.setCancelable(false)
    dialog.show()
  }

  private class DismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
      dialog.dismiss()
    }
  }

  fun setBottomNavVisible(isVisible: Boolean) {
    // GONE removes the bar from the layout instead of leaving an empty gap.
    activityMainBinding.navigationView.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  fun setPendingOrder(order: Order) {
    pendingOrder = order
  }

  fun setOriginalOrder(originalOrder: Order){
    this.originalOrder = originalOrder
  }
}
