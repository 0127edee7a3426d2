/*
 * Shows a bottom sheet of saved locations and hands the tapped one back to whichever host
 * implements OnLocationChosenListener, then closes itself. On the first view, onCreateView
 * inflates the binding, wires the add button and the recycler, and starts two observers on the
 * view model. The user observer shows or hides the add button by user type, and the locations
 * observer fills the adapter once and then detaches. A location created in LocationDetailsActivity
 * comes back through onActivityResult, is appended to the adapter and scrolled into view. onAttach
 * must set the listener before any row can be tapped.
 */
package com.wellavel.deliveroo.features.main.locations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.binding.AddressListBinding;
import com.wellavel.deliveroo.features.main.settings.locations.LocationDetailsActivity;
import com.wellavel.deliveroo.features.main.suppliers.locations.BaseBottomSheetDialogFragment;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.view.DividerDecoration;

import java.util.List;

public class ChooseLocationDialogFragment extends BaseBottomSheetDialogFragment<ChooseLocationViewModel> {

    public interface OnLocationChosenListener {
        void onLocationChosen(Location location);
    }

    /**
     * Request code that onActivityResult matches to recognise the result of the location details
     * screen.
     */
    private static int locationRequestCode = 9191;

    private LocationsAdapter adapter;

    private AddressListBinding binding;

    /**
     * Set in onAttach from the parent fragment, or from the host context when there is no parent,
     * and cleared in onDetach. Either cast throws ClassCastException if the host does not
     * implement the interface.
     */
    private OnLocationChosenListener locationListener;

    private void scrollToBottom() {
        // Called after an item is appended, so the last adapter position is the new location.
        binding.locationsRecycler.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    public static ChooseLocationDialogFragment newInstance() {
        return new ChooseLocationDialogFragment();
    }

    private void scheduleScrollToBottom() {
        // Posting defers the scroll until the recycler has handled the insert notification and
        // laid out the new row.
        binding.locationsRecycler.post(() -> scrollToBottom());
    }

    private void setupClickListeners() {
        binding.addLocationButton.setOnClickListener(this::openLocationDetails);
    }

    private void observeLocations() {

        final LiveData<List<Location>> liveData = viewModel.getLocations();

        final Observer<List<Location>> observer = new Observer<List<Location>>() {
            @Override
            public void onChanged(List<Location> locations) {
                // The observer removes itself on the first delivery, so only the first list
                // reaches the adapter. Later emissions are ignored, and locations added here reach
                // the list only through onActivityResult.
                liveData.removeObserver(this);
                adapter.setLocations(locations);
            }
        };

        liveData.observe(getViewLifecycleOwner(), observer);
    }

    private void setupRecyclerView() {
        // Row taps go to onLocationSelected.
        adapter = new LocationsAdapter(this::onLocationSelected);
        binding.locationsRecycler.setAdapter(adapter);

        Context context = getContext();
        // The layout manager and divider are attached only while the fragment has a context.
        if (context != null) {
            binding.locationsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.locationsRecycler.addItemDecoration(new DividerDecoration(context, 1));
        }
    }

    private void observeUser() {
        viewModel.fetchUser().observe(getViewLifecycleOwner(), this::handleUserState);
    }

    private void openLocationDetails(View v) {
        Context mContext = getContext();
        if (mContext != null) {
            Intent intent = LocationDetailsActivity.createIntent(mContext);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with locationRequestCode.
            startActivityForResult(intent, locationRequestCode);
        }
    }

    private void onLocationSelected(final Location location) {
       // Notifies the host first, then closes the sheet.
       locationListener.onLocationChosen(location);
       dismiss();
    }

    private void handleUserState(Resource<User> state) {
        switch (state.getStatus()) {
            case LOADING:
                break;
            case SUCCESS:
                final User user = state.getData();
                if (user != null) {
                    // Only a user whose type is 0 sees the add-location button. Any other type
                    // hides it with GONE, so it takes no space.
                    binding.addLocationButton.setVisibility(user.getType() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // A success that carries no user is treated as an error.
                    DialogHelper.showErrorDialog(getContext());
                }
                break;
            // Any status other than LOADING or SUCCESS shows an error dialog built from the
            // resource's code and message.
            default:
                DialogHelper.showErrorForStatus(
                        getContext(),
                        state.getCode(),
                        R.string.dialog_title_error,
                        state.getMessage()
                );
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The created location is read from the arg_location extra. addLocation
                    // ignores null, so a missing extra adds nothing.
                    final Location createdLocation = data.getParcelableExtra("arg_location");
                    adapter.addLocation(createdLocation);
                    // Both this runnable and scheduleScrollToBottom post to the recycler, so the
                    // scroll runs two message-loop turns after the insert.
                    binding.locationsRecycler.post(() -> scheduleScrollToBottom());
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            locationListener = (OnLocationChosenListener) parent;
        } else {
            locationListener = (OnLocationChosenListener) context;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        getAppComponent().inject(this);

        // The binding is kept in this field across view recreation. Setup and observers therefore
        // run only for the first view, and later calls return the same root.
        if (null == binding) {
            binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_choose_location, container, false);
            initViewModel(ChooseLocationViewModel.class, false);
            setupClickListeners();
            setupRecyclerView();
            observeUser();
            observeLocations();
        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Dropped so the fragment keeps no reference to a detached host.
        locationListener = null;
        super.onDetach();
    }
}
