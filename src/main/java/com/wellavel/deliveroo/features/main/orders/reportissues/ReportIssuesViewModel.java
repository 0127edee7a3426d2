/*
 * Runs three background jobs for an order issue report: decoding a picked image, compressing and
 * uploading a bitmap, and posting the issue list. Each job reports through its own LiveData. Each
 * public start method first posts a loading Resource, then hands the work to the injected
 * executor; the worker thread later posts SUCCESS or ERROR with postValue, so observers get the
 * loading state before the result. Order, position, issues and image are plain holders kept for
 * the screen, and none of the three jobs reads them.
 */
package com.wellavel.deliveroo.features.main.orders.reportissues;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.ImageUrl;
import com.wellavel.deliveroo.data.model.Order;
import com.wellavel.deliveroo.data.model.requests.RequestOrderIssue;
import com.wellavel.deliveroo.data.model.responses.BasePostResponse;
import com.wellavel.deliveroo.repository.ImageRepository;
import com.wellavel.deliveroo.repository.OrderRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Every Resource this class builds itself passes -1 as its code; only sendIssue leaves the
 * Resource to postResults.fromResponse.
 */
public class ReportIssuesViewModel extends ViewModel {

    private final Executor executor;
    private final OrderRepository issueRepository;
    private final ImageRepository imageRepository;
    private final ResourceFactory<Bitmap> imageResults;
    private final ResourceFactory<String> stringResults;
    private final ResourceFactory<BasePostResponse> postResults;
    /**
     * The image and upload results go through SingleLiveEvent, while the post result is a
     * MutableLiveData that is both public and returned by getPostResult.
     */
    private final SingleLiveEvent<Resource<Bitmap>> imageResult = new SingleLiveEvent<>();
    private final SingleLiveEvent<Resource<String>> uploadResult = new SingleLiveEvent<>();
    public final MutableLiveData<Resource<BasePostResponse>> postResult = new MutableLiveData<>();
    private Order order;
    private int position;
    private List<RequestOrderIssue> issues;
    private Bitmap image;

    @Inject
    public ReportIssuesViewModel(Executor executor,
                                 OrderRepository issueRepository,
                                 ImageRepository imageRepository,
                                 ResourceFactory<Bitmap> imageResults,
                                 ResourceFactory<String> stringResults,
                                 ResourceFactory<BasePostResponse> postResults) {
        this.executor = executor;
        this.issueRepository = issueRepository;
        this.imageRepository = imageRepository;
        this.imageResults = imageResults;
        this.stringResults = stringResults;
        this.postResults = postResults;
    }

    private void loadImage(Uri path) {
        try {
            // The bitmap is decoded at a requested 480 by 480. Any exception, not only an
            // IOException, becomes an ERROR Resource carrying the exception's toString, so nothing
            // is thrown on the executor thread.
            Bitmap image = imageRepository.decodeBitmap(path, 480, 480);
            imageResult.postValue(imageResults.create(Status.SUCCESS, image, "", -1));
        } catch (Exception ex) {
            imageResult.postValue(imageResults.create(Status.ERROR, null, ex.toString(), -1));
        }
    }

    private void sendIssue(String id, List<RequestOrderIssue> issueItems) {
        // This call blocks the executor thread; fromResponse turns the ApiResponse into the
        // Resource that observers receive.
        ApiResponse<BasePostResponse> response = issueRepository.reportOrderIssue(id, issueItems);
        postResult.postValue(postResults.fromResponse(response));
    }

    /**
     * Writes the bitmap as JPEG at quality 70 to path, replacing any existing file, then uploads
     * it in two calls. The first call gets an ImageUrl from the order repository and the second
     * sends the file's bytes to that URL. The first failure to occur decides the error message
     * that is posted.
     */
    private void saveAndUpload(String path, Bitmap bitmap, String orderId) {
        File file = new File(path);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            // Only the file name is sent, so a path of /cache/issue.jpg sends issue.jpg. A
            // successful response with a null body is treated as a failure and takes the message
            // at the bottom.
            ApiResponse<ImageUrl> response = issueRepository.uploadImage(orderId, file.getName(), null);
            ImageUrl url = response.getBody();
            if (response.isSuccessful() && url != null) {
                ApiResponse<Void> uploadResponse = imageRepository.uploadImage(file, url);
                if (uploadResponse.isSuccessful()) {
                    // On success the name from the returned ImageUrl is posted, not the local
                    // path.
                    uploadResult.postValue(stringResults.create(Status.SUCCESS, url.getImageName(), "", -1));
                    return;
                }
                uploadResult.postValue(stringResults.create(Status.ERROR, null, uploadResponse.getErrorMessage(), -1));
                return;
            }
            uploadResult.postValue(stringResults.create(Status.ERROR, null, response.getErrorMessage(), -1));
        } catch (IOException ex) {
            // An IOException from writing the file means no network call is made.
            uploadResult.postValue(stringResults.create(Status.ERROR, null, ex.toString(), -1));
        }

    }

    public Bitmap getImage() {
        return image;
    }

    public void startLoadingImage(Uri path) {
        // The loading state is posted before the executor takes the job, so it cannot arrive after
        // the decode result.
        imageResult.postValue(imageResults.loading());
        executor.execute(() -> loadImage(path));
    }

    public LiveData<Resource<String>> getUploadResult() {
        return uploadResult;
    }

    public LiveData<Resource<Bitmap>> getImageResult() {
        return imageResult;
    }

    public LiveData<Resource<BasePostResponse>> getPostResult() {
        return postResult;
    }

    public Order getOrder() {
        return order;
    }

    public int getPosition() {
        return position;
    }

    public List<RequestOrderIssue> getIssues() {
        return issues;
    }

    public void submitIssue(String orderId, List<RequestOrderIssue> issueItems) {
        // The loading state is posted first; the request then runs on the executor with the given
        // id and list as they are at call time.
        postResult.postValue(postResults.loading());
        executor.execute(() -> sendIssue(orderId, issueItems));
    }

    /**
     * fileName is passed on as the full path for new File, and the argument order changes between
     * this call and saveAndUpload, so callers must give a writable path here.
     */
    public void uploadImage(Bitmap bitmap, String fileName, String orderId) {
        uploadResult.postValue(stringResults.loading());
        executor.execute(() -> saveAndUpload(fileName, bitmap, orderId));
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIssues(List<RequestOrderIssue> issues) {
        this.issues = issues;
    }
}
