/*
 * Hosts the report-issues screen for one order: it reads the order and the chosen issues from its
 * arguments into ReportIssuesViewModel, lists them with IssueAdapter and submits them. Adding a
 * photo goes through a permission check, a camera capture into a FileProvider file, then image
 * loading and upload through the view model, and the upload result is placed in the adapter at
 * selectedPosition. Adding notes opens AddAdditionalInfoActivity and writes the returned text into
 * the row whose position is stored in the view model. The binding and its setup are built once and
 * kept when the view is recreated, while observers are attached every time onCreateView runs.
 */
package com.wellavel.deliveroo.features.main.orders.reportissues;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.deliveroo.sourcedapp.R;
import com.google.gson.Gson;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.ReportIssuesBaseBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.requests.RequestOrderIssue;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.features.main.orders.reportissues.addinfo.AddAdditionalInfoActivity;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ImageFileUtils;
import com.wellavel.deliveroo.util.IntentUtils;
import com.wellavel.deliveroo.util.PermissionHelper;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReportOrderIssuesFragment extends BaseFragment<ReportIssuesViewModel> {

    /**
     * Request codes that tell apart the results arriving in onActivityResult and
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ADD_INFO = 2230;
    private static final int REQUEST_PERMISSIONS = 1010;
    private static final int REQUEST_CAMERA = 22132;

    private ReportIssuesBaseBinding binding;

    private IssueAdapter adapter;
    /**
     * Row waiting for a photo; it is set before capture and read when the upload succeeds.
     */
    private int selectedPosition;
    /**
     * Absolute path of the file the camera was asked to write. It is kept in saved state so the
     * fallback in onActivityResult can still find the file after the fragment is recreated.
     */
    private String photoPath;

    /**
     * The position is stored in the view model, not in a field, and the row's current notes are
     * passed so the editor starts from them.
     */
    private void openAddInfo(int position) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        viewModel.setPosition(position);
        final Intent intent = AddAdditionalInfoActivity.createIntent(context, adapter.getInfoText(position));
        startActivityForResult(intent, REQUEST_ADD_INFO);
    }

    private void onChangePhoto(int position) {
        this.selectedPosition = position;
        checkPermissionAndCapture();
    }

    /**
     * Shown when the user taps an existing photo: the first action clears it, and the second
     * captures a replacement for the same row.
     */
    private void showPhotoOptions(int position) {
        DialogHelper.showConfirmDialog(getContext(), R.string.text_select_action,
                null,
                R.string.text_remove_photo, R.string.text_change_photo, (dialog, which) -> {
                    adapter.clearPhoto(position);
                }, (dialog, which) -> {
                    onChangePhoto(position);
                });
    }

    /**
     * Pops back to the graph's start destination, keeping that destination (inclusive is false),
     * then shows the orders screen.
     */
    private void navigateToOrders() {
        NavController navController = NavHostFragment.findNavController(this);

        NavOptions.Builder options = new NavOptions.Builder();
        // Single-top avoids stacking a second orders screen when one is already on top.
        options.setLaunchSingleTop(true);
        options.setEnterAnim(R.anim.nav_default_enter_anim);
        options.setExitAnim(R.anim.nav_default_exit_anim);
        options.setPopEnterAnim(R.anim.nav_default_pop_enter_anim);
        options.setPopExitAnim(R.anim.nav_default_pop_exit_anim);
        options.setPopUpTo(navController.getGraph().getStartDestination(), false);
        navController.navigate(R.id.navigation_orders, null, options.build());
    }

    /**
     * The target file is created first, and only a created file leads to a capture; an IOException
     * shows an error and nothing is launched.
     */
    private void launchCamera() {
        File photo = null;
        final String imageName = ImageFileUtils.generateImageFileName();
        try {
            photo = ImageFileUtils.createImageFile(getContext(), imageName);
        } catch (IOException e) {
            DialogHelper.showErrorForStatus(getContext(), 0, R.string.dialog_title_error, e.getLocalizedMessage());
            e.printStackTrace();
        }

        if (photo != null) {
            // Recorded before launching so onActivityResult can read the file when the camera
            // returns no data.
            photoPath = photo.getAbsolutePath();
            // The authority must match a FileProvider declared for this package with the
            // ".provider" suffix, or getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", photo);
            Intent pictureIntent = IntentUtils.createCaptureIntent(getContext(), photoURI);
            // A null capture intent shows error 903 and starts nothing.
            if (pictureIntent == null) {
                DialogHelper.showErrorForStatus(getContext(), 0, R.string.dialog_title_error, getString(R.string.text_error_code,903));
                return;
            }
            startActivityForResult(pictureIntent, REQUEST_CAMERA);
        }
    }

    /**
     * This is called again after permissions are granted, so a grant leads straight into
     * launchCamera.
     */
    private void checkPermissionAndCapture() {
        if (PermissionHelper.hasPermissions(getContext(), PermissionHelper.getRequiredPermissions())) {
            launchCamera();
        } else {
            requestPermissions(PermissionHelper.getRequiredPermissions(), REQUEST_PERMISSIONS);
        }
    }

    /**
     * permissions and grantResults are parallel arrays walked with one index. A denial whose
     * rationale can no longer be shown counts as permanent, and only those denials open
     * PermissionHelper's dialog. For example, if the first permission is granted and the second is
     * denied while a rationale can still be shown, allGranted is false, permanentlyDenied is
     * empty, and nothing is shown, so the user can simply tap again.
     */
    private void handlePermissionResult(String[] permissions, int[] grantResults) {
        boolean allGranted = true;
        List<String> permanentlyDenied = new ArrayList<>();
        int i = 0;
        for (String permission : permissions) {
            if (grantResults[i++] == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                if (!shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDenied.add(permission);
                }
            }
        }
        if (allGranted) {
            checkPermissionAndCapture();
        } else if (!permanentlyDenied.isEmpty()) {
            PermissionHelper.showPermissionsDialog(getContext(), permanentlyDenied);
        }
    }

    /**
     * The screen requires arguments, order JSON under "arg_order" and a non-empty list under
     * "arg_selected_order_issues". Any missing piece throws IllegalArgumentException, and Gson
     * returns null for a null JSON string, which fails the order check.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("Args cant be null");
        }
        final String orderJson = args.getString("arg_order");
        Gson gson = new Gson();
        final Order order = gson.fromJson(orderJson, Order.class);
        final ArrayList<RequestOrderIssue> selectedIssues = args.getParcelableArrayList("arg_selected_order_issues");
        if (order == null) {
            throw new IllegalArgumentException("Order cant be null");
        } else {
            viewModel.setOrder(order);
            if (selectedIssues != null && !selectedIssues.isEmpty()) {
                viewModel.setIssues(selectedIssues);
            } else {
                throw new IllegalArgumentException("Selected Order Issues can't be null or empty");
            }
        }
        Timber.d("order id %s", order.getId());
    }

    private void setupSubmitButton() {
        binding.reportButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Observers use the view lifecycle owner, so each one is removed when the view is destroyed
     * and onCreateView adds it again.
     */
    private void observeViewModel() {
        viewModel.getPostResult().observe(getViewLifecycleOwner(), this::handleSubmitState);
        viewModel.getImageResult().observe(getViewLifecycleOwner(), this::handleImageSaveState);
        viewModel.getUploadResult().observe(getViewLifecycleOwner(), this::handleImageUploadState);
    }

    /**
     * Listener callbacks route row clicks back to this fragment's photo, notes and photo-options
     * handlers.
     */
    private void setupRecyclerView() {
        adapter = new IssueAdapter(viewModel.getOrder(), viewModel.getIssues(), new IssueAdapter.OnIssueActionListener() {
            @Override
            public void onPhotoRequested(int position) {
                onChangePhoto(position);
            }

            @Override
            public void onInfoRequested(int position) {
                openAddInfo(position);
            }

            @Override
            public void onPhotoOptionsRequested(int position) {
                showPhotoOptions(position);
            }
        });
        binding.issueList.setAdapter(adapter);
        binding.issueList.setHasFixedSize(true);
    }

    private void setupToolbar() {
        final Context context = getContext();
        if (context != null) {
            // Assumes the host context is an AppCompatActivity, and any other host fails the cast.
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.setSupportActionBar(binding.toolbar);
        }

        // The title is the supplier company name. It is left unset when the order's location
        // supplier was deleted.
        if (viewModel.getOrder().getLocationSupplier() != null) {
            binding.toolbar.setTitle(viewModel.getOrder().getLocationSupplier().getSupplier().getCompanyName());
        }
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUp);
    }


    private void onSubmitClicked(View view) {
        // Sends every issue row from the adapter, each carrying whatever notes and image names the
        // user set.
        viewModel.submitIssue(viewModel.getOrder().getId(), adapter.getSelectedIssues());
    }

    /**
     * LOADING disables the report button so no second submit can start before a result arrives,
     * and every outcome enables it again.
     */
    private void handleSubmitState(Resource<com.wellavel.deliveroo.data.model.responses.BasePostResponse> response) {
        switch (response.getStatus()) {
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.reportButton.setEnabled(false);
                break;

            case SUCCESS:
                final BasePostResponse data = response.getData();
                binding.loadingView.setVisibility(View.GONE);
                binding.reportButton.setEnabled(true);
                // A request can complete with SUCCESS yet carry a false status or no body, and in
                // that case the generic error dialog is shown instead of navigating.
                if (data != null && data.getStatus()) {
                    navigateToOrders();
                } else {
                    DialogHelper.showErrorDialog(getContext());
                }

                break;
            case ERROR:
            default:
                binding.loadingView.setVisibility(View.GONE);
                binding.reportButton.setEnabled(true);
                DialogHelper.showErrorForStatus(getContext(), response.getCode(), R.string.dialog_title_error, response.getMessage());
                break;
        }
    }

    /**
     * First stage of photo handling: the loaded bitmap is sent for upload with the captured file's
     * path and kept in the view model for the upload stage to read. The loading view stays on
     * between the two stages.
     */
    private void handleImageSaveState(Resource<Bitmap> response) {
        switch (response.getStatus()) {
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                viewModel.uploadImage(response.getData(), photoPath, viewModel.getOrder().getId());
                viewModel.setImage(response.getData());
                break;
            case ERROR:
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), response.getCode(), R.string.dialog_title_error, response.getMessage());
                break;
        }
    }

    /**
     * Second stage: on success, the uploaded name and the stored bitmap go to the row at
     * selectedPosition, and a negative position shows an error instead.
     */
    private void handleImageUploadState(Resource<String> response) {
        switch (response.getStatus()) {
            case LOADING:
                // The loading view may already be visible from the image stage.
                if (binding.loadingView.getVisibility() != View.VISIBLE) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCESS:
                if (selectedPosition >= 0) {
                    adapter.setPhoto(selectedPosition, response.getData(), viewModel.getImage());
                } else {
                    DialogHelper.showErrorForStatus(getContext(), response.getCode(), R.string.text_invalid_position_for_image, response.getMessage());
                }
                binding.loadingView.setVisibility(View.GONE);
                break;
            case ERROR:
            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), response.getCode(), R.string.dialog_title_error, response.getMessage());
                break;
        }
    }

    private void onNavigateUp(View view) {
        requireActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == REQUEST_ADD_INFO) {
            if (resultCode == Activity.RESULT_OK && result != null) {
                final String info = result.getStringExtra("arg_additional_information");
                // The row comes from the view model, where openAddInfo stored it. The adapter does
                // not notify itself in setAdditionalInfo, so the refresh has to be called here.
                final int index = viewModel.getPosition();
                adapter.setAdditionalInfo(info, index);
                adapter.notifyItemChanged(index);
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // A returned Uri is used when present; otherwise the file passed to the camera is
                // loaded. A missing file shows 904, and no recorded path shows 905.
                if (result != null && result.getData() != null) {
                    viewModel.startLoadingImage(result.getData());
                } else {
                    // No data returned: fall back to the file the camera was asked to write
                    String message;
                    if (!TextUtils.isEmpty(photoPath)) {
                        final File file = new File(photoPath);
                        if (file.exists()) {
                            viewModel.startLoadingImage(Uri.fromFile(file));
                            return;
                        } else {
                            message = getString(R.string.text_error_code, 904);
                        }
                    } else {
                        message = getString(R.string.text_error_code, 905);
                    }
                    DialogHelper.showErrorForStatus(getContext(), 0, R.string.dialog_title_error, message);
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path before the camera result can be delivered.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("state_photo_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state_photo_path", photoPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so injection, view model setup, argument
        // reading and view setup run only on the first call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_order_issues, container, false);
            getAppComponent().inject(this);
            initViewModel(ReportIssuesViewModel.class, false);
            readArguments();
            setupToolbar();
            setupRecyclerView();
            setupSubmitButton();
        }
        observeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this fragment's own permission request is handled, and other codes are ignored.
        if (requestCode == REQUEST_PERMISSIONS) {
            handlePermissionResult(permissions, grantResults);
        }
    }
}
