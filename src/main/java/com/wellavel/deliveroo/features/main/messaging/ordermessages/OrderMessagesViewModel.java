/*
 * Backs an order's message thread screen: it loads pages of messages, decodes a picked image into
 * a bitmap, sends text or image messages, and marks an order's discussion as read. Each public
 * action except markOrderRead first puts a loading state on the matching observable. It then hands
 * the network or disk work to the injected executor, and that task posts the final Resource with
 * postValue. Sending an image runs as one background task in a fixed order: write the bitmap to a
 * JPEG file, ask the order repository for an image name and upload target, upload the file through
 * the image repository, and only then queue the message with that image name. The message page,
 * single message and bitmap flows each have their own observable and ResourceFactory, so observers
 * can tell them apart, while markOrderRead posts no state at all.
 */
package com.wellavel.deliveroo.features.main.messaging.ordermessages;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.ImageUrl;
import com.wellavel.deliveroo.data.model.Message;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.requests.RequestOrderMessage;
import com.wellavel.deliveroo.data.model.requests.RequestPatchOrderDiscussion;
import com.wellavel.deliveroo.data.model.responses.ResponseBaseModel;
import com.wellavel.deliveroo.preferences.store.SelectedLocationPreferences;
import com.wellavel.deliveroo.repository.ImageRepository2;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class OrderMessagesViewModel extends ViewModel {

    /**
     * Outcome of sending one message; the plain flow and the image flow both report here,
     * including each failure along the image upload path.
     */
    private final SingleLiveEvent<Resource<Message>> messageResult;
    private final SingleLiveEvent<Resource<ResponseBaseModel<Message>>> messagesResult;
    private final SingleLiveEvent<Resource<Bitmap>> bitmapResult;
    /**
     * Holds the bitmap chosen for the next message; it is written only by setImage and read
     * through getImage and getCurrentImage, and no load or send method touches it.
     */
    private final MutableLiveData<Bitmap> image;
    /**
     * Runs every repository call and file write, so the private worker methods below are meant to
     * run on its threads rather than the main thread.
     */
    private final Executor executor;
    private final OrderRepository orderRepository;
    private final ImageRepository2 imageRepository;
    private final SelectedLocationPreferences session;
    private final ResourceFactory<Message> messageResources;
    private final ResourceFactory<ResponseBaseModel<Message>> messagesResources;
    private final ResourceFactory<Bitmap> bitmapResources;


    @Inject
    public OrderMessagesViewModel(Executor executor,
                                  OrderRepository orderRepository,
                                  ImageRepository2 imageRepository,
                                  SelectedLocationPreferences session,
                                  ResourceFactory<Message> messageResources,
                                  ResourceFactory<ResponseBaseModel<Message>> messagesResources,
                                  ResourceFactory<Bitmap> bitmapResources) {
        messageResult = new SingleLiveEvent<>();
        messagesResult = new SingleLiveEvent<>();
        bitmapResult = new SingleLiveEvent<>();
        image = new MutableLiveData<>();
        this.executor = executor;
        this.orderRepository = orderRepository;
        this.imageRepository = imageRepository;
        this.session = session;
        this.messageResources = messageResources;
        this.messagesResources = messagesResources;
        this.bitmapResources = bitmapResources;
    }

    /**
     * Runs on the executor and reads the selected location when the task runs, not when
     * refreshMessages was called. The response, success or failure, goes through fromResponse into
     * messagesResult.
     */
    private void requestMessages(String orderId, int page) {
        String locationPlatformId = session.getSelectedLocationId();
        ApiResponse<ResponseBaseModel<Message>> response = orderRepository.getMessages(locationPlatformId, orderId, page);
        messagesResult.postValue(messagesResources.fromResponse(response));
    }


    /**
     * Decodes the image at uri with a 480 by 480 size request; any exception becomes an ERROR
     * resource carrying the exception's text, so a bad uri ends as a state rather than an
     * exception on the executor thread.
     */
    private void fetchImage(Uri uri) {
        try {
            Bitmap bitmap = imageRepository.decodeBitmap(uri, 480, 480);
            bitmapResult.postValue(bitmapResources.create(Status.SUCCESS, bitmap, "", -1));
        } catch (Exception e) {
            bitmapResult.postValue(bitmapResources.create(Status.ERROR, null, e.toString(), -1));
        }
    }

    private void patchDiscussion(Order order, RequestPatchOrderDiscussion requestPatchOrderDiscussion) {
        orderRepository.patchOrderDiscussion(order.getId(), requestPatchOrderDiscussion);
    }

    /**
     * Without a bitmap or a file path the message goes out as text only, with a null image name.
     * Each later step stops at its first failure and posts an ERROR to messageResult, so the
     * message is sent only after the server has named the image and the file upload has succeeded.
     */
    private void uploadImage(Bitmap bitmap, String filePath, String orderId, String messageText) {
        if (bitmap == null || TextUtils.isEmpty(filePath)) {
            queueMessage(orderId, messageText, null);
            return;
        }
        // The bitmap is written to this exact path, replacing any file already there; only its
        // file name, not the full path, is sent to the server.
        File jpegFile = new File(filePath);

        //compress the bitmap to a .jpg file on local storage
        try {
            FileOutputStream jpegStream = new FileOutputStream(jpegFile);
            // JPEG quality 70 on the 0 to 100 scale; the stream is flushed and closed before the
            // file is read again for upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, jpegStream);
            jpegStream.flush();
            jpegStream.close();
        } catch (IOException e) {
            messageResult.postValue(messageResources.create(Status.ERROR, null, e.toString(), -1));
            return;
        }
        //get image_name from server
        String jpegName = jpegFile.getName();
        // A failed response and a successful one without a body both count as failure, since the
        // upload below needs the ImageUrl this call returns.
        ApiResponse<ImageUrl> imageResponse = orderRepository.uploadImage(orderId, jpegName, null);
        ImageUrl imageUrl = imageResponse.getBody();
        if (!imageResponse.isSuccessful() || imageUrl == null) {
            messageResult.postValue(messageResources.create(Status.ERROR, null, imageResponse.getErrorMessage(), -1));
            return;
        }
        //upload the image file
        ApiResponse<Void> uploadApiResponse = imageRepository.uploadImage(jpegFile, imageUrl);
        if (!uploadApiResponse.isSuccessful()) {
            messageResult.postValue(messageResources.create(Status.ERROR, null, uploadApiResponse.getErrorMessage(), -1));
            return;
        }
        // Uses the image name returned by the server, not the local file name, so the message
        // refers to the uploaded copy.
        queueMessage(orderId, messageText, imageUrl.getImageName());
    }

    private void sendMessage(String messageText, String imageName, String orderId) {
        RequestOrderMessage requestOrderMessage = new RequestOrderMessage();
        requestOrderMessage.setBody(messageText);
        requestOrderMessage.setImageName(imageName);
        ApiResponse<Message> response = orderRepository.postOrderMessage(orderId, requestOrderMessage);
        messageResult.postValue(messageResources.fromResponse(response));
    }


    /**
     * Posts LOADING again even when the image flow already did, then sends in a new executor task
     * rather than inside the current one.
     */
    private void queueMessage(String orderId, String text, String imageName) {
        messageResult.postValue(messageResources.loading());
        executor.execute(() -> sendMessage(text, imageName, orderId));
    }


    public void refreshMessages(String orderId, int page) {
        // setValue applies the loading state at once but must be called from the main thread,
        // unlike the postValue calls elsewhere in this class, so refreshMessages is a main-thread
        // entry point.
        messagesResult.setValue(messagesResources.loading());
        executor.execute(() -> requestMessages(orderId, page));
    }


    public void loadImage(Uri uri) {
        bitmapResult.postValue(bitmapResources.loading());
        executor.execute(() -> fetchImage(uri));
    }

    public LiveData<Resource<Bitmap>> getBitmapResult() {
        return bitmapResult;
    }

    public LiveData<Resource<ResponseBaseModel<Message>>> getMessagesResult() {
        return messagesResult;
    }

    public LiveData<Bitmap> getImage() {
        return image;
    }

    public LiveData<Resource<Message>> getMessageResult() {
        return messageResult;
    }

    public Bitmap getCurrentImage() {
        return image.getValue();
    }


    public void markOrderRead(Order order) {
        RequestPatchOrderDiscussion requestPatchOrderDiscussion = new RequestPatchOrderDiscussion();
        // Only the unread flag is cleared here; the repository's reply is not posted anywhere.
        requestPatchOrderDiscussion.setUnread(false);
        executor.execute(() -> patchDiscussion(order, requestPatchOrderDiscussion));
    }

    /**
     * The bitmap and path are passed to the background task as they are; uploadImage decides
     * between the image path and a text-only send.
     */
    public void sendImageMessage(String orderId, String messageText, Bitmap bitmap, String filePath) {
        messageResult.postValue(messageResources.loading());
        executor.execute(() -> uploadImage(bitmap, filePath, orderId, messageText));
    }

    /**
     * postValue makes this callable from any thread, but the new value is applied on the main
     * thread later, so getCurrentImage called right after may still return the previous bitmap.
     */
    public void setImage(Bitmap image) {
        this.image.postValue(image);
    }
}
