/*
 * Lets the user photograph invoice pages, review them in a grid and email them to a supplier, then
 * marks the invoice pending. onCreateView wires the binding, view model, arguments, toolbar,
 * buttons, grid and LiveData observers, then loads the email template from assets. A photo passes
 * through a permission check and a camera launch into a file whose path is kept in imagePath. It
 * then goes through onActivityResult and viewModel.loadBitmap to onBitmapResult, which appends it
 * to the view model's bitmap list that the grid observes. Sending calls sendInvoiceEmailAsync; a
 * nonzero result code then triggers markInvoicePendingAsync, and that step's success dialog
 * finishes the activity.
 */
package com.wellavel.deliveroo.features.main.suppliers.invoices;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.InvoicesBaseBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.BitmapData;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ImageFileUtils;
import com.wellavel.deliveroo.util.IntentUtils;
import com.wellavel.deliveroo.util.PermissionHelper;

import timber.log.Timber;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UploadInvoiceFragment extends BaseFragment<SupplierInvoiceViewModel> {

  private InvoicesBaseBinding binding;
  private UploadImageAdapter adapter;
  /**
   * Absolute path of the file the camera writes into; it is kept in saved state because the
   * activity can be recreated while the camera app is in front.
   */
  private String imagePath;
  /**
   * HTML body read in onCreateView and passed to every send and retry; it is empty if the asset
   * could not be read.
   */
  private String emailTemplate;

  private void onBitmapResult(Resource<Bitmap>
          bitmapData) {
    switch (bitmapData.getStatus()) {
      case LOADING: {
        viewModel.setLoading(true);
        break;
      }
      case SUCCESS: {
        viewModel.setLoading(false);
        // Besides clearing the loading flag, loadingView is hidden directly here.
        binding.loadingView.setVisibility(View.GONE);
        // Appends the new photo, with the path it was taken to, to the existing list instead of
        // replacing it, then stores the whole list back through setBitmaps.
        List<BitmapData> existingBitmaps = viewModel.getBitmaps();
        if(existingBitmaps == null) {
          existingBitmaps = new ArrayList<>();
        }
        existingBitmaps.add(new BitmapData(imagePath, bitmapData.getData()));
        viewModel.setBitmaps(existingBitmaps);
        break;
      }
      default: {
        viewModel.setLoading(false);
        // A code of -2 selects the cloud-failure text; any other failure shows the resource's own
        // message, or the default failure text when that message is empty.
        String errorMessage = bitmapData.getCode() == -2 ?
            getString(R.string.dialog_message_invoice_cloud_failure) : bitmapData.getMessage();
        showUploadError(errorMessage);
        break;
      }
    }
  }

  private void onImagesLoaded(List<BitmapData> images) {
    // Null means there is nothing to show yet, so the empty state stays visible.
    if(images == null) {
      return;
    }
    adapter.setImages(images);
    // Once images exist, the empty-state add button hides, and further photos come from the grid's
    // add tile.
    binding.secondaryButton.setVisibility(View.GONE);
    binding.invoicesList.setVisibility(View.VISIBLE);
    binding.rootLayout.setVisibility(View.VISIBLE);
  }

  private void onEmailResult(Resource<Void> emailResult) {
    switch (emailResult.getStatus()) {
      case LOADING: {
        viewModel.setLoading(true);
        break;
      }
      case SUCCESS: {
        // Loading stays on here; onSubmitResult either moves on to marking the invoice pending or
        // clears loading and shows the failure dialog.
        onSubmitResult(emailResult.getCode());
        break;
      }
      default: {
        viewModel.setLoading(false);
        showError(emailResult.getMessage());
        break;
      }
    }
  }

  /**
   * Handles the pending-mark step, the last stage of a send; on success it shows the dialog whose
   * button finishes the activity.
   */
  private void onInvoiceResult(Resource invoiceResult) {
    switch (invoiceResult.getStatus()) {
      case LOADING: {
        viewModel.setLoading(true);
        break;
      }
      case SUCCESS: {
        viewModel.setLoading(false);
        showSuccess();
        break;
      }
      default: {
        viewModel.setLoading(false);
        showError(invoiceResult.getMessage());
        break;
      }
    }
  }

  private void onCompanyLoaded(Company company) {
    viewModel.setCompany(company);
  }

  private void onUserLoaded(Resource<User> userResult) {
    // The status is not checked; whatever data the resource carries is stored.
    viewModel.setUser(userResult.getData());
  }

  private void onToolbarBack(View view) {
    requireActivity().onBackPressed();
  }

  private void onAddPhotoClicked(View view) {
    checkCameraPermission();
  }

  private void onSendClicked(View view) {
    viewModel.sendInvoiceEmailAsync(viewModel.getBitmaps(), emailTemplate);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 22132 matches the request code used in launchCamera; results other than RESULT_OK, such as a
    // cancelled capture, are ignored.
    if (requestCode == 22132 && resultCode == Activity.RESULT_OK) {
      if (data != null && data.getData() != null) {
        // A uri in the result takes priority over the file created before launch.
        viewModel.loadBitmap(data.getData());
      } else {
        // No image uri returned, fall back to the file created before launching the camera
        String errorMessage;
        // imagePath is saved across recreation, so it is empty here only if no file was created.
        if (!TextUtils.isEmpty(imagePath)) {
          File imageFile = new File(imagePath);
          if (imageFile.exists()) {
            viewModel.loadBitmap(Uri.fromFile(imageFile));
            return;
          } else {
            // The path was recorded but the camera left no file there.
            errorMessage = getString(R.string.text_error_code, 904);
          }
        } else {
          errorMessage = getString(R.string.text_error_code, 905);
        }
        showError(errorMessage);
      }
    }
  }

  private void launchCamera() {
    // The file is created before the camera starts, so its path can be saved and reloaded if the
    // result comes back without a uri.
    String imageTitle = ImageFileUtils.generateImageFileName();
    try {
      File imageFile = ImageFileUtils.createImageFile(getContext(), imageTitle);
      // When no file is created, nothing is launched and no error is shown.
      if (imageFile != null) {
        imagePath = imageFile.getAbsolutePath();
        // The authority is the package name plus ".provider" and must match the app's FileProvider
        // declaration; the camera receives this content uri rather than the raw path.
        Uri imageUri = FileProvider
            .getUriForFile(getContext(), getContext().getPackageName() + ".provider", imageFile);

        Intent intent = IntentUtils.createCameraIntent(getContext(), imageUri);
        if (intent != null) {
          startActivityForResult(intent, 22132);
        } else {
          showError(getString(R.string.text_error_code, 903));
        }
      }
    } catch (IOException exception) {
      showError(exception.getLocalizedMessage());
    }
  }

  private void removeImage(int position) {
    List<BitmapData> bitmapList = viewModel.getBitmaps();
    // position comes from UploadImageAdapter as an adapter position, so the list index is position
    // - 1; tapping remove on the first image (position 1) removes element 0.
    if(bitmapList != null && bitmapList.get(position - 1) != null) {
      bitmapList.remove(position - 1);
      // The same list object, now shortened, is handed back through setBitmaps.
      viewModel.setBitmaps(bitmapList);
    }
  }

  private void showErrorDialog(String message, View.OnClickListener tryAgainclicked) {
    DialogHelper.showImageDialog(getContext(),
        R.string.dialog_title_invoice_failure,
        message,
        R.drawable.ic_no_orders,
        R.string.dialog_button_try_again, R.string.btn_cancel, tryAgainclicked, null);
  }

  private void showUploadError(String message) {
    // Try again here restarts the camera flow, because the failure happened while loading a photo.
    showErrorDialog(TextUtils.isEmpty(message) ? getString(R.string.dialog_message_invoice_failure) : message,
        this::onAddPhotoClicked);
  }

  private void showConfirmDialog() {
    DialogHelper.showImageDialogRes(getContext(), R.string.dialog_title_invoice_check,
        R.string.dialog_message_invoice_check,
        R.drawable.ic_product_added,
        R.string.dialog_button_send_images,
        R.string.btn_cancel, this::onSendClicked, null);
  }

  private void showError(String message) {
    // Try again here resends the email with the current images and template.
    showErrorDialog(TextUtils.isEmpty(message) ? getString(R.string.dialog_message_invoice_failure) : message,
        this::onRetryClicked);
  }

  private void onRetryClicked(View view) {
    viewModel.sendInvoiceEmailAsync(viewModel.getBitmaps(), emailTemplate);
  }

  private void showSuccessDialog(View.OnClickListener onIgnoredClicked) {
    DialogHelper.showImageDialogRes(getContext(), R.string.dialog_title_invoice_success,
        R.string.dialog_message_invoice_success,
        R.drawable.ic_order_placed,
        R.string.btn_continue,
        0,
        onIgnoredClicked, null);
  }

  private void checkCameraPermission() {
    // With permissions granted the camera opens at once; otherwise a request with code 1010 is
    // made, and handlePermissionResult calls back into this method when all are granted.
    if(PermissionHelper.hasPermissions(getContext(), PermissionHelper.getRequiredPermissions())) {
      launchCamera();
    } else {
      requestPermissions(PermissionHelper.getRequiredPermissions(), 1010);
    }
  }

  public static UploadInvoiceFragment newInstance(LocationSupplier
          contactSupplier, String location) {
    UploadInvoiceFragment fragment = new UploadInvoiceFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("arg_contact_supplier", contactSupplier);
    bundle.putString("arg_location_name", location);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Reads the asset line by line and joins the lines without separators, because readLine strips
   * line breaks; on IOException it logs and returns whatever was read, possibly nothing.
   */
  private String loadEmailTemplate() {
    StringBuilder template = new StringBuilder();
    try {
      BufferedReader reader = new BufferedReader(
          new InputStreamReader(getContext()
              .getAssets()
              .open("sourced-email-template.html")));
      String line;
      while ((line = reader.readLine()) != null){
        template.append(line);
      }
      reader.close();
    } catch (IOException ioException) {
      Timber.e(ioException);
    }
    return template.toString();
  }

  private void handlePermissionResult(String[] permissions, int[] grantResults) {
    boolean allPermissionsGranted = true;
    List<String> selectedPermissions = new ArrayList<>();
    // Walks permissions and grantResults in parallel, since the platform reports them index by
    // index.
    for (int i = 0; i < permissions.length; i++) {
      String permission = permissions[i];
      int result = grantResults[i];
      if (result == PackageManager.PERMISSION_DENIED) {
        allPermissionsGranted = false;
        // A denied permission with no rationale to show is one the system will no longer prompt
        // for, so only those go to PermissionHelper's dialog; other denials end silently, and the
        // user can tap add again.
        if(!shouldShowRequestPermissionRationale(permission)) {
          selectedPermissions.add(permission);
        }
      }
    }

    // When all are granted the check runs again, which now finds the permissions and launches the
    // camera.
    if(allPermissionsGranted) {
      checkCameraPermission();
    } else if (!selectedPermissions.isEmpty()) {
      PermissionHelper.showPermissionsDialog(getContext(), selectedPermissions);
    }
  }

  private void showSuccess() {
    showSuccessDialog((view) -> {
      finishWithSuccess(view);
    });
  }

  private void onSubmitResult(int result) {
    // A nonzero code counts as sent and starts the pending-mark call, whose outcome arrives in
    // onInvoiceResult; zero is treated as a failed send.
    if (result != 0) {
      viewModel.markInvoicePendingAsync();
    } else {
      viewModel.setLoading(false);
      String errorMessage = getString(R.string.dialog_message_invoice_failure);
      showError(errorMessage);
    }
  }

  private void bindInvoiceArguments() {
    Bundle bundle = getArguments();
    if(bundle == null) {
      throw new IllegalArgumentException("Args cant be null");
    }
    LocationSupplier contactSupplier = bundle.getParcelable("arg_contact_supplier");
    // The location name argument doubles as the invoice reference.
    String invoiceReference = bundle.getString("arg_location_name");
    viewModel.setInvoiceReference(invoiceReference);
    if (contactSupplier != null) {
      viewModel.setSupplier(contactSupplier);
      // The empty-state text names the company of the nested supplier.
      String defaultText = getString(R.string.text_upload_invoice_body,
          contactSupplier.getSupplier().getCompanyName());
      binding.emptyText.setText(defaultText);
    } else {
      binding.emptyText.setVisibility(View.GONE);
    }
  }

  private void setClickListeners() {
    binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    binding.secondaryButton.setOnClickListener(this::onEmptyAddClicked);
    binding.primaryButton.setOnClickListener(this::onSendButtonClicked);
  }

  private void observeViewModel() {
    // Starts loadSendGridDetailsAsync, then attaches observers bound to the view lifecycle, so
    // they detach when the view is destroyed.
    viewModel.loadSendGridDetailsAsync();
    viewModel.getBitmapResult().observe(getViewLifecycleOwner(),
            this::onBitmapResult);
    viewModel.observeBitmaps().observe(getViewLifecycleOwner(),
            this::onImagesLoaded);
    viewModel.getEmailResult().observe(getViewLifecycleOwner(),
            this::onEmailResult);
    viewModel.getInvoiceResult().observe(getViewLifecycleOwner(),
            this::onInvoiceResult);
    viewModel.observeCompany().observe(getViewLifecycleOwner(),
            this::onCompanyLoaded);
    viewModel.observeUser().observe(getViewLifecycleOwner(),
            this::onUserLoaded);
  }

  private void setupRecyclerView() {
    // Starts empty; real images arrive through onImagesLoaded.
    adapter = new UploadImageAdapter(new ArrayList<>(), new UploadImageAdapter.UploadImageListener() {
      @Override
      public void onAddImageClicked() {
        checkCameraPermission();
      }

      @Override
      public void onRemoveImageClicked(int position) {
        removeImage(position);
      }
    });
    binding.invoicesList.setAdapter(adapter);
    binding.invoicesList.setNestedScrollingEnabled(true);
    GridLayoutManager layoutManager = new GridLayoutManager
        (getContext(), 2);
    binding.invoicesList.setLayoutManager(layoutManager);
  }

  private void setupToolbar(Toolbar toolbar) {
    toolbar.setNavigationOnClickListener(this::onToolbarBack);
    toolbar.setTitle(R.string.title_upload_invoice);
  }

  private void initBinding(InvoicesBaseBinding binding) {
    // Injection and initViewModel run before anything touches viewModel; bindInvoiceArguments and
    // observeViewModel, which run later in onCreateView, depend on it.
    getAppComponent().inject(this);
    initViewModel(SupplierInvoiceViewModel.class, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setInvoicesState(viewModel);
  }

  private void finishWithSuccess(View view) {
    Activity activity = requireActivity();
    Intent intent = new Intent();
    // Returns RESULT_OK with arg_invoice_response set to true, then closes the hosting activity.
    intent.putExtra("arg_invoice_response", true);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      // Only 1010, the code used in checkCameraPermission, is handled; other codes are ignored.
      case 1010:
        handlePermissionResult(permissions, grantResults);
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      // Restores the camera target path, so a result that arrives after recreation can still find
      // the file.
      imagePath = savedInstanceState.getString("state_image_path");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("state_image_path", imagePath);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_invoice, container, false);
    // Order matters: the view model must exist before arguments are bound, and the binding before
    // the toolbar, listeners and grid are set up.
    initBinding(binding);
    bindInvoiceArguments();
    setupToolbar(binding.toolbar);
    setClickListeners();
    setupRecyclerView();
    observeViewModel();
    // Loaded on each view creation; a failed read leaves an empty template that is still passed to
    // sends.
    emailTemplate = loadEmailTemplate();
    return binding.getRoot();
  }

  private void onBackClicked(View view) {
    Activity activity = getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  private void onEmptyAddClicked(View view) {
    // The empty-state button opens the camera only while the bitmap list is null; an empty but
    // existing list does nothing here.
    if (viewModel.getBitmaps() == null) {
      checkCameraPermission();
    }
  }

  private void onSendButtonClicked(View view) {
    // The confirmation appears only when there is at least one image; its send button then calls
    // onSendClicked.
    if (viewModel.getBitmaps() != null && !viewModel.getBitmaps().isEmpty()) {
      showConfirmDialog();
    }
  }
}
