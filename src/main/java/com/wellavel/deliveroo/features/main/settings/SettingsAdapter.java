/*
 * Builds the settings list as a run of option rows followed by one row that shows the current
 * user. The number of rows depends on the user's type, and the same type check picks which
 * position-to-option table binds a row. getItemCount, getItemViewType and onBindViewHolder must
 * therefore agree on that check. Each option row gets its title, dividers, flags, icon and click
 * handler in one bind call, and clicks go to the SettingsListener given at construction. The user
 * field is final, so showing a different user needs a new adapter.
 */
package com.wellavel.deliveroo.features.main.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.binding.ItemUserBinding;
import com.wellavel.deliveroo.binding.SupplierCategoryItemBinding;
import com.wellavel.deliveroo.data.model.User;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null. Every click handler checks it, so rows still render and clicks are dropped when
     * no listener was given.
     */
    private SettingsListener listener;
    /**
     * Its type is read again on every count, view-type and bind call rather than cached.
     */
    private final User user;

    SettingsAdapter(User user, SettingsListener listener) {
        this.user = user;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Users of type 0 get the full settings list, others the short one; the last row shows the user.
        if (user.getType() != 0)
            return 5;
        // For type 0 there are 9 rows: positions 0 to 7 come from bindExtendedItem and 8 is the
        // user row. For any other type there are 5 rows: 0 to 3 come from bindBasicItem and 4 is
        // the user row.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is view type 1, the user row, and every other position is 0, an
        // option row. Because it is measured from getItemCount, the user row moves with the list
        // length.
        if (position == getItemCount() - 1) {
            return 1;
        } else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This type check matches getItemCount. With 5 rows, positions 0 to 3 reach bindBasicItem,
        // and with 9 rows, positions 0 to 7 reach bindExtendedItem, so every option position has a
        // case. The cast holds because onCreateViewHolder built a SettingItemViewHolder for view
        // type 0.
        if (getItemViewType(position) == 0) {
            SettingItemViewHolder optionHolder = (SettingItemViewHolder) holder;
            if (user.getType() != 0)
                optionHolder.bindBasicItem(position);
            else
                optionHolder.bindExtendedItem(position);
        } else {
            ((UserViewHolder) holder).bindUser(user);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the option layout and any other type inflates the user layout, each
        // through DataBindingUtil so the holder receives its binding object.
        if (viewType == 0) {
            return new SettingItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_setting, parent, false));
        } else {
            return new UserViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_name, parent, false));
        }
    }


    /**
     * Holds one option row. Each bind method sets every bound property and the click listener,
     * because a recycled holder keeps whatever the previous row left on it.
     */
    class SettingItemViewHolder extends RecyclerView.ViewHolder {
        private SupplierCategoryItemBinding binding;

        SettingItemViewHolder(SupplierCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Short table: 0 My Details, 1 About, 2 Notifications, 3 Logout. A position with no case
         * leaves the holder as it was last bound.
         */
        void bindBasicItem(int position) {
            switch (position) {
                case 0:
                    bindMyDetails();
                    break;
                case 1:
                    bindAbout();
                    break;
                case 2:
                    bindNotifications();
                    break;
                case 3:
                    bindLogout();
                    break;
            }
        }

        /**
         * Full table, which adds Staff, Locations, Suppliers and Business between My Details and
         * About, running from 0 My Details to 7 Logout.
         */
        void bindExtendedItem(int position) {
            switch (position) {
                case 0:
                    bindMyDetails();
                    break;
                case 1:
                    bindStaff();
                    break;
                case 2:
                    bindLocations();
                    break;
                case 3:
                    bindSuppliers();
                    break;
                case 4:
                    bindBusiness();
                    break;
                case 5:
                    bindAbout();
                    break;
                case 6:
                    bindNotifications();
                    break;
                case 7:
                    bindLogout();
                    break;
            }
        }

        /**
         * The divider flags draw Staff, Locations, Suppliers and Business as one block: Staff
         * shows only a top divider, Business only a bottom one, and the two middle rows show
         * neither.
         */
        private void bindSuppliers() {
            binding.setSubtitle(binding.getRoot().getContext().getString(R.string.btn_settings_suppliers));
            binding.setShowTopDivider(false);
            binding.setShowBottomDivider(false);
            binding.setEnabled(true);
            binding.setSelected(true);
            binding.iconView.setImageResource(R.drawable.ic_settings_suppliers);
            binding.getRoot().setOnClickListener(this::onSuppliersClick);
        }

        private void bindLocations() {
            binding.setSubtitle(binding.getRoot().getContext().getString(R.string.btn_settings_locations));
            binding.setShowTopDivider(false);
            binding.setShowBottomDivider(false);
            binding.setEnabled(true);
            binding.setSelected(true);
            binding.iconView.setImageResource(R.drawable.ic_settings_locations);
            binding.getRoot().setOnClickListener(this::onLocationsClick);
        }

        private void bindStaff() {
            binding.setSubtitle(binding.getRoot().getContext().getString(R.string.btn_settings_staff));
            binding.setShowTopDivider(true);
            binding.setShowBottomDivider(false);
            binding.setEnabled(true);
            binding.setSelected(true);
            binding.iconView.setImageResource(R.drawable.ic_settings_staff);
            binding.getRoot().setOnClickListener(this::onStaffClick);
        }

        private void bindBusiness() {
            binding.setSubtitle(binding.getRoot().getContext().getString(R.string.btn_settings_business));
            binding.setShowTopDivider(false);
            binding.setShowBottomDivider(true);
            binding.setEnabled(true);
            binding.setSelected(true);
            binding.iconView.setImageResource(R.drawable.ic_settings_business);
            binding.getRoot().setOnClickListener(this::onBusinessClick);
        }

        private void bindAbout() {
            binding.setSubtitle(binding.getRoot().getContext().getString(R.string.btn_about));
            binding.setShowTopDivider(true);
            binding.setShowBottomDivider(false);
            binding.setEnabled(true);
            binding.setSelected(false);
            // The icon is cleared explicitly, rather than left alone, so a recycled holder that
            // last showed an icon row does not keep that icon.
            binding.iconView.setImageDrawable(null);
            binding.getRoot().setOnClickListener(this::onAboutClick);
        }

        private void bindNotifications() {
            binding.setSubtitle(binding.getRoot().getContext().getString(R.string.btn_notifications));
            binding.setShowTopDivider(false);
            binding.setShowBottomDivider(false);
            binding.setEnabled(true);
            binding.setSelected(false);
            binding.iconView.setImageDrawable(null);
            binding.getRoot().setOnClickListener(this::onNotificationsClick);
        }

        private void bindLogout() {
            binding.setSubtitle(binding.getRoot().getContext().getString(R.string.btn_logout));
            binding.setShowTopDivider(false);
            binding.setShowBottomDivider(true);
            // Logout is the only row bound with enabled set to false. Every other row sets it back
            // to true, so a reused holder has it restored.
            binding.setEnabled(false);
            binding.setSelected(false);
            binding.iconView.setImageDrawable(null);
            binding.getRoot().setOnClickListener(this::onLogoutClick);
        }

        private void bindMyDetails() {
            binding.setSubtitle(binding.getRoot().getContext().getString(R.string.btn_settings_my_details));
            // My Details shows both dividers and stands alone as the first group in both tables.
            // About shows only a top divider and Logout only a bottom one, which closes the About,
            // Notifications and Logout group.
            binding.setShowTopDivider(true);
            binding.setShowBottomDivider(true);
            binding.setEnabled(true);
            binding.setSelected(true);
            binding.iconView.setImageResource(R.drawable.ic_settings_details);
            binding.getRoot().setOnClickListener(this::onMyDetailsClick);
        }

        /**
         * Each click handler ignores the clicked view and calls the matching listener method, but
         * only when a listener was provided.
         */
        private void onSuppliersClick(View v) {
            if (listener != null) listener.onSuppliersClicked();
        }

        private void onLocationsClick(View view) {
            if (listener != null) listener.onLocationsClicked();
        }

        private void onLogoutClick(View v) {
            if (listener != null) listener.onLogoutClicked();
        }

        private void onStaffClick(View v) {
            if (listener != null) listener.onStaffClicked();
        }

        private void onNotificationsClick(View v) {
            if (listener != null) listener.onNotificationsClicked();
        }

        private void onMyDetailsClick(View v) {
            if (listener != null) listener.onMyDetailsClicked();
        }

        private void onBusinessClick(View view) {
            if (listener != null) listener.onBusinessClicked();
        }

        private void onAboutClick(View view) {
            if (listener != null) listener.onAboutClicked();
        }
    }


    /**
     * Shows the user row. The whole User goes to the layout's data binding, which decides what is
     * displayed.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        private ItemUserBinding binding;

        public UserViewHolder(ItemUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindUser(User user) {
            binding.setUser(user);
        }
    }


    /**
     * One callback per option row. The adapter only calls these and does no navigation itself.
     */
    interface SettingsListener {
        void onAboutClicked();

        void onSuppliersClicked();

        void onBusinessClicked();

        void onMyDetailsClicked();

        void onNotificationsClicked();

        void onLogoutClicked();

        void onStaffClicked();

        void onLocationsClicked();
    }
}
