/*
 * Screen for one order's message thread: it pages messages from the view model into a reversed
 * RecyclerView and lets the user send text with an optional camera photo. onCreateView builds
 * everything once and starts loading page 1. Results come back through LiveData observers:
 * handleMessagesState feeds onMessagesLoaded, handleSendState feeds onMessageSent, and
 * handleUploadState stores the captured bitmap, which comes back through getImage to showPhoto.
 * The photo path runs onPhotoClick, then checkCameraPermission, launchCamera and onActivityResult,
 * and then viewModel.loadImage. The fields page, loadingMore, messages and photoPath carry state
 * between these callbacks.
 */
package com.wellavel.deliveroo.features.main.messaging.ordermessages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseFragment;
import com.wellavel.deliveroo.binding.OrderStatusListBinding;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.util.DialogHelper;
import com.wellavel.deliveroo.util.ImageFileUtils;
import com.wellavel.deliveroo.util.IntentUtils;
import com.wellavel.deliveroo.util.KeyboardUtils;
import com.wellavel.deliveroo.util.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderMessagesFragment extends BaseFragment<OrderMessagesViewModel> {

    public static final String ARG_ORDER = "arg_order";
    private static final String STATE_PHOTO_PATH = "state_photo_path";

    private static final int RC_CAMERA_PERMISSIONS = 1010;
    private static final int RC_CAPTURE_IMAGE = 22132;

    private OrderStatusListBinding binding;
    private LinearLayoutManager layoutManager;

    private MessagesAdapter adapter;
    /**
     * Next page to request. It starts at 1 and each load replaces it with the response's getNext
     * value.
     */
    private int page = 1;

    private Order order;
    /**
     * Absolute path of the file the camera writes into. It is kept in the saved state because the
     * fragment may be recreated while the camera app is in front.
     */
    private String photoPath;

    /**
     * Set while a page request is running, so the scroll listener does not start another one.
     */
    private boolean loadingMore;

    /**
     * The fragment's full list, with the newest message at index 0. The adapter receives copies of
     * it through setItems.
     */
    private List<Message> messages = new ArrayList<>();

    private void sendMessage(View v) {
        Editable text = binding.headerLayout.editText.getText();

        // Text is trimmed and may end up as an empty string when only a photo is sent. Both the
        // current bitmap and photoPath go to the view model.
        String newMessage = text != null ? text.toString().trim() : null;
        viewModel.sendImageMessage(order.getId(), newMessage, viewModel.getCurrentImage(), photoPath);
    }

    private void onPhotoClick(View view) {
        if (viewModel.getCurrentImage() == null) {
            checkCameraPermission();
        } else {
            // The first listener removes the current photo. The second one takes a new photo
            // through the same permission check.
            DialogHelper.showConfirmDialog(getContext(), R.string.text_select_action,
                    null, R.string.text_remove_photo, R.string.text_change_photo,
                    (dialog, which) -> {
                        viewModel.setImage(null);
                    },
                    (dialog, which) -> {
                        checkCameraPermission();
                    });
        }
    }

    private void handleMessagesState(Resource<ResponseBaseModel<Message>> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                loadingMore = true;
                // The loading overlay is shown only for the first page, so fetching more while
                // scrolling does not cover the list.
                if (page == 1) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                break;

            case SUCCESS:
                loadingMore = false;
                onMessagesLoaded(resource);
                break;

            default:
                // Clearing loadingMore after a failure lets a later scroll retry the same page.
                loadingMore = false;
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
                binding.loadingView.setVisibility(View.GONE);
        }
    }

    private void handleSendState(Resource<Message> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                if (binding.loadingView.getVisibility() != View.VISIBLE) {
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
                // The keyboard is hidden and focus cleared while the send runs.
                KeyboardUtils.hideKeyboard(getView());
                binding.headerLayout.getRoot().clearFocus();
                break;

            case SUCCESS:
                // onMessageSent runs before the overlay is hidden, so the new row is already in
                // place when the list reappears.
                onMessageSent(resource);
                binding.loadingView.setVisibility(View.GONE);
                break;

            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
        }
    }

    private void handleUploadState(Resource<Bitmap> resource) {
        switch (resource.getStatus()) {
            case LOADING:
                binding.loadingView.setVisibility(View.VISIBLE);
                KeyboardUtils.hideKeyboard(getView());
                binding.headerLayout.getRoot().clearFocus();
                break;

            case SUCCESS:
                binding.loadingView.setVisibility(View.GONE);
                // Storing the bitmap in the view model reaches showPhoto through the getImage
                // observer. showPhoto then refreshes the send button.
                viewModel.setImage(resource.getData());
                break;

            default:
                binding.loadingView.setVisibility(View.GONE);
                DialogHelper.showErrorForStatus(getContext(), resource.getCode(), R.string.dialog_title_error, resource.getMessage());
        }
    }

    /**
     * With no bitmap the button falls back to the camera icon. Either way, the send button
     * visibility is recomputed, because an image alone is enough to send.
     */
    private void showPhoto(Bitmap bitmap) {
        if (bitmap != null) {
            binding.headerLayout.clearButton.setImageBitmap(bitmap);
        } else {
            binding.headerLayout.clearButton.setImageResource(R.drawable.ic_camera);
        }
        updateSendButton();
    }

    /**
     * Set toolbar title
     */
    private void setToolbarTitle() {
        binding.toolbar.setTitle(order.getSupplierCompanyName());
    }

    public static OrderMessagesFragment newInstance(Order order) {
        OrderMessagesFragment fragment = new OrderMessagesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The path is recorded before the camera starts, so onActivityResult can use the file when the
     * result intent carries no Uri. The authority packageName + ".provider" must match the
     * FileProvider declared for the app. When createImageFile returns null, the method returns
     * without launching or showing anything.
     */
    private void launchCamera() {
        String name = ImageFileUtils.generateImageFileName();
        try {
            File imageFile = ImageFileUtils.createImageFile(getContext(), name);
            if (imageFile != null) {
                photoPath = imageFile.getAbsolutePath();
                Uri imageUri = FileProvider.getUriForFile(getContext(),
                        getContext().getPackageName() + ".provider", imageFile);

                Intent intent = IntentUtils.createCaptureIntent(getContext(), imageUri);
                if (intent != null) {
                    startActivityForResult(intent, RC_CAPTURE_IMAGE);
                } else {
                    DialogHelper.showErrorForStatus(getContext(), 0, R.string.dialog_title_error,
                            getString(R.string.text_error_code, 903));
                }
            }
        } catch (IOException ex) {
            DialogHelper.showErrorForStatus(getContext(), 0, R.string.dialog_title_error,
                    ex.getLocalizedMessage());
        }
    }

    /**
     * Position 0 is the first item. With the reversed layout from setupRecyclerView, it sits at
     * the bottom edge of the list.
     */
    private void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
    }

    private void checkCameraPermission() {
        // When permission is missing, the answer comes back through onRequestPermissionsResult and
        // handlePermissionResult, which call this method again once everything is granted.
        if (PermissionHelper.hasPermissions(getContext(), PermissionHelper.getRequiredPermissions())) {
            launchCamera();
        } else {
            requestPermissions(PermissionHelper.getRequiredPermissions(), RC_CAMERA_PERMISSIONS);
        }
    }

    private void updateSendButton() {
        // retryButton acts as the send control (see setupClicks). Text counts only when it is not
        // blank once trimmed, as sendMessage trims it.
        if (viewModel.getCurrentImage() != null || TextUtils.getTrimmedLength(binding.headerLayout.editText.getText()) > 0) {
            binding.retryButton.setVisibility(View.VISIBLE);
        } else {
            binding.retryButton.setVisibility(View.GONE);
        }
    }

    private void loadMessages() {
        viewModel.refreshMessages(order.getId(), page);
    }

    /**
     * The sent message goes to index 0, the position scrollToTop shows. setResult lets the
     * launching activity see RESULT_OK when this one finishes. Clearing the text triggers the text
     * watcher, and setImage(null) reaches showPhoto, so both reset the send button.
     */
    private void onMessageSent(Resource<Message> resource) {
        Message message = resource.getData();
        messages.add(0, message);
        adapter.setItems(messages);

        viewModel.markOrderRead(order);
        scrollToTop();

        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }

        binding.headerLayout.editText.setText("");
        viewModel.setImage(null);
    }

    private void onMessagesLoaded(Resource<ResponseBaseModel<Message>> resource) {
        ResponseBaseModel<Message> responseModel = resource.getData();
        if (responseModel != null) {
            // A response whose current page is 1 replaces everything, so both lists are emptied
            // and the empty state is decided here. Inside this block the local messages holds the
            // response's results and hides the field.
            if (responseModel.getCurrent() == 1) {
                messages.clear();
                adapter.clearItems();
                adapter.notifyDataSetChanged();

                List<Message> messages = responseModel.getResults();
                if (messages == null || messages.isEmpty()) {
                    binding.noDataView.setVisibility(View.VISIBLE);
                    binding.noDataView.showEmptyState();
                } else {
                    binding.noDataView.setVisibility(View.GONE);
                }
            }

            // For example, a first response with current 1 and next 2 sets page to 2, so the
            // scroll listener requests page 2. The listener loads only while page is above 1.
            page = responseModel.getNext();

            if (responseModel.getResults() != null) {
                messages.addAll(responseModel.getResults());
            }

            binding.loadingView.setVisibility(View.GONE);
            adapter.setItems(messages);

            // Marking the order read and scrolling happen only for the first page, so appending
            // later pages does not move the list.
            if (responseModel.getCurrent() == 1) {
                viewModel.markOrderRead(order);
                scrollToTop();
            }
        }
    }


    /**
     * Any denied permission clears allGranted. Denied permissions for which the system no longer
     * offers a rationale are gathered and explained in one dialog. When some are denied but all
     * still allow a rationale, nothing is shown. When all are granted, the check runs again and
     * launches the camera.
     */
    private void handlePermissionResult(String[] permissions, int[] grantResults) {
        boolean allGranted = true;
        List<String> showDialog = new ArrayList<>();

        int count = permissions.length;
        for (int x = 0; x < count; x++) {
            String perm = permissions[x];
            if (grantResults[x] == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(perm)) {
                    allGranted = false;
                } else {
                    showDialog.add(perm);
                    allGranted = false;
                }
            }
        }

        if (allGranted) {
            checkCameraPermission();
        } else if (!showDialog.isEmpty()) {
            PermissionHelper.showPermissionsDialog(getContext(), showDialog);
        }
    }

    /**
     * Called from both onCreate and onCreateView. A missing bundle or order fails fast, because
     * most methods here dereference order.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("Args can't be null");
        } else {
            order = args.getParcelable(ARG_ORDER);
            if (order == null) {
                throw new IllegalArgumentException("Order can't be null");
            }
        }
    }

    private void setupClicks() {
        // The navigation icon acts as a back press.
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUp);

        binding.retryButton.setOnClickListener(this::sendMessage);
        binding.headerLayout.clearButton.setOnClickListener(this::onPhotoClick);
    }

    private void setupTextWatcher() {
        binding.headerLayout.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the final text matters, so the send button is recomputed after every edit.
            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
    }

    /**
     * The observers are tied to the view lifecycle and drop when the view is destroyed, which is
     * why onCreateView registers them again.
     */
    private void observeViewModel() {
        viewModel.getMessagesResult().observe(getViewLifecycleOwner(), this::handleMessagesState);
        viewModel.getMessageResult().observe(getViewLifecycleOwner(), this::handleSendState);
        viewModel.getBitmapResult().observe(getViewLifecycleOwner(), this::handleUploadState);
        viewModel.getImage().observe(getViewLifecycleOwner(), this::showPhoto);
    }

    private void setupRecyclerView() {
        Context context = getContext();
        if (context != null) {
            layoutManager = new LinearLayoutManager(context);
            // With reverseLayout and stackFromEnd, item 0 is laid out at the bottom and the list
            // fills upward from there.
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            binding.recyclerView.setLayoutManager(layoutManager);
        }

        // The supplier email becomes the adapter's userId, shown in supplier note rows.
        adapter = new MessagesAdapter(order.getSupplierEmail());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Despite its name, firstVisible holds the total item count. For example, with 20
                // items and the last visible position at 17, 20 <= 17 + 3 holds and the next page
                // is requested.
                int firstVisible = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // Request the next page once within three items of the threshold
                if (!loadingMore && (firstVisible <= (lastVisible + 3) && page > 1)) {
                    loadingMore = true;
                    loadMessages();
                }
            }
        });
    }

    /**
     * A status of -1 hides the badge. Status 1 becomes 5 when the order is modified, and any other
     * status is shown unchanged. For example, status 1 with modified true shows 5, and status 3
     * shows 3.
     */
    private void updateStatus() {
        int status = order.getStatus();
        boolean modified = order.isModified();
        if (status != -1) {
            binding.orderStatus.setVisibility(View.VISIBLE);
            int newStatus;

            switch (status) {
                case 1:
                    newStatus = modified ? 5 : status;
                    break;
                default:
                    newStatus = status;
                    break;
            }

            binding.orderStatus.setStatus(newStatus);
            binding.orderStatus.setText(order.getOrderReference());
        } else {
            binding.orderStatus.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(binding.toolbar);
        }

        // Returning false leaves menu clicks unconsumed.
        binding.toolbar.setOnMenuItemClickListener(item -> false);

        // Posting defers the title to a later main-thread pass, after the rest of the current
        // onCreateView work, including setSupportActionBar, has finished.
        new Handler().post(this::setToolbarTitle);
    }

    private void onNavigateUp(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            // Some camera apps return a Uri in the result intent. Otherwise the file at photoPath
            // is used, and it must exist. Each failure shows its own error code.
            if (data != null && data.getData() != null) {
                viewModel.loadImage(data.getData());
            } else if (!TextUtils.isEmpty(photoPath)) {
                File photoFile = new File(photoPath);
                if (photoFile.exists()) {
                    viewModel.loadImage(Uri.fromFile(photoFile));
                } else {
                    DialogHelper.showErrorForStatus(getContext(), 0, R.string.dialog_title_error,
                            getString(R.string.text_error_code, 904));
                }
            } else {
                DialogHelper.showErrorForStatus(getContext(), 0, R.string.dialog_title_error,
                        getString(R.string.text_error_code, 905));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // Restores the camera file path when the fragment is recreated during capture, so
        // onActivityResult can still find the photo.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept after the first call. Setup runs once: readArguments sets order for
        // the later steps, and setupRecyclerView creates the adapter before loadMessages starts
        // the first request.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_messages, container, false);
            getAppComponent().inject(this);

            initViewModel(OrderMessagesViewModel.class, false);

            readArguments();
            setupToolbar();
            setupClicks();
            observeViewModel();
            setupTextWatcher();
            updateStatus();
            setupRecyclerView();
            loadMessages();
        } else {
            // The binding survives view recreation, so only the observers are re-attached
            observeViewModel();
        }

        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the camera request code is handled. Any other code is ignored.
            case RC_CAMERA_PERMISSIONS:
                handlePermissionResult(permissions, grantResults);
                break;
        }
    }
}
