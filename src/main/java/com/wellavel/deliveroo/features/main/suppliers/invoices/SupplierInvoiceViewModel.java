/*
 * Holds the state of a supplier invoice upload screen and runs its image decoding and network
 * calls on an injected Executor, reporting outcomes through LiveData. Public methods ending in
 * Async, and loadBitmap, queue a private worker on the executor. Each worker calls the
 * repositories synchronously and publishes Resource values with postValue, so it can run off the
 * main thread. Before an invoice email is built, the screen must supply the company, and should
 * supply the supplier, user and invoice reference, because buildEmail reads them. SendGrid details
 * come either from loadSendGridDetailsAsync or from a fetch inside sendInvoiceEmail on first use.
 */
package com.wellavel.deliveroo.features.main.suppliers.invoices;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.wellavel.deliveroo.data.ApiResponse;
import com.wellavel.deliveroo.data.Resource;
import com.wellavel.deliveroo.data.Status;
import com.wellavel.deliveroo.di.resource.ResourceFactory;
import com.wellavel.deliveroo.data.model.Attachment;
import com.wellavel.deliveroo.data.model.BitmapData;
import com.wellavel.deliveroo.data.model.Company;
import com.wellavel.deliveroo.data.model.EmailAddress;
import com.wellavel.deliveroo.data.model.EmailContent;
import com.wellavel.deliveroo.data.model.EmailPersonalisations;
import com.wellavel.deliveroo.data.model.Location;
import com.wellavel.deliveroo.data.model.LocationSupplier;
import com.wellavel.deliveroo.data.model.User;
import com.wellavel.deliveroo.data.model.requests.RequestInvoicePending;
import com.wellavel.deliveroo.data.model.requests.RequestSendMail;
import com.wellavel.deliveroo.data.model.responses.SendGridDetails;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.repository.CompanyRepository;
import com.wellavel.deliveroo.repository.ImageRepository2;
import com.wellavel.deliveroo.repository.SupplierRepository;
import com.wellavel.deliveroo.repository.UserRepository;
import com.wellavel.deliveroo.util.SingleLiveEvent;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Invoice screen view model.
 */
public class SupplierInvoiceViewModel extends ViewModel {
  /**
   * Outcome of the latest loadBitmap call: loadBitmap posts a LOADING value first, then
   * decodeBitmap posts SUCCESS or ERROR.
   */
  private final SingleLiveEvent<Resource<Bitmap>> bitmapResult = new SingleLiveEvent<>();
  /**
   * Written only through setBitmaps with postValue, so getBitmaps can still return the previous
   * list until the main thread applies the post.
   */
  private final MutableLiveData<List<BitmapData>> selectedBitmaps = new MutableLiveData<>();
  private final SingleLiveEvent<Resource<Void>> emailResult = new SingleLiveEvent<>();
  private final SingleLiveEvent<Resource<Void>> invoiceResult = new SingleLiveEvent<>();
  /**
   * Changed only through setLoading, which uses postValue so that both the main thread and
   * executor workers can update it.
   */
  private MutableLiveData<Boolean> loading = new MutableLiveData<>();
  /**
   * Stays null until loadSendGridDetails or sendInvoiceEmail fetches it; buildEmail reads the
   * sender domain and destination address from it.
   */
  private SendGridDetails sendGridDetails;
  private final SupplierRepository supplierRepository;
  private final Executor executor;
  private final ImageRepository2 imageRepository;
  private final CompanyRepository companyRepository;
  private final UserRepository userRepository;
  private final ResourceFactory<Bitmap> resultFactory;
  private Company company;
  /**
   * Preferences store into which loadSendGridDetails writes the fetched key.
   */
  private final AppPreferences sendGridRepository;
  private String invoiceReference;
  /**
   * Derived in setSupplier from the supplier's inner supplier id, and used by markInvoicePending
   * for both of its repository calls.
   */
  private String supplierId;
  private LocationSupplier supplier;
  private User user;

  /**
   * Only entries that have both a bitmap and a path are attached, and attachmentNumber advances
   * only for those entries. For example, the list [valid, no bitmap, valid] produces Attachment_1
   * and Attachment_2. Each attachment is written to its file and then read back to build the
   * base64 payload.
   */
  private void attachBitmaps(List<BitmapData> bitmaps, RequestSendMail email) throws IOException {
    int attachmentNumber = 1;

    for (BitmapData bitmapData : bitmaps) {
      String path = bitmapData.getPath();
      Bitmap bitmap = bitmapData.getBitmap();

      if (bitmap == null || path == null) {
        continue;
      }

      // Overwrites whatever is at the entry's path with a JPEG at quality 100, which is the
      // content that is then encoded.
      File file = new File(bitmapData.getPath());
      FileOutputStream fileOutputStream = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
      fileOutputStream.flush();
      fileOutputStream.close();

      String attachmentName = "Attachment_" + attachmentNumber;
      String encoded;
      // Try-with-resources closes the read stream even if encoding throws.
      try (DataInputStream inputStream = new DataInputStream(new FileInputStream(file))) {
        encoded = encodeBase64(inputStream);
      }
      Attachment attachment = new Attachment("image/jpeg", encoded, attachmentName);

      attachmentNumber++;
      email.addAttachment(attachment);
    }
  }

  /**
   * Reads the whole stream into memory in 4096-byte chunks, then encodes it with NO_WRAP so the
   * string has no line breaks. A read failure is rethrown unchecked, so it bypasses the
   * IOException catch in sendInvoiceEmail.
   */
  private String encodeBase64(InputStream stream) {
    byte[] bytes = new byte[4096];
    int bytesRead;

    try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
      while ((bytesRead = stream.read(bytes)) != -1) {
        outputStream.write(bytes, 0, bytesRead);
      }
      return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    } catch (IOException e) {
      throw new RuntimeException("Unable to convert content stream to base 64 encoded string", e);
    }
  }

  /**
   * Dereferences company and sendGridDetails, so both must be set before this runs. The HTML body
   * is added only when both a supplier and a user are present. Without them, the email carries a
   * subject, addresses and a reply-to address but no content.
   */
  private RequestSendMail buildEmail(String format) {
    RequestSendMail email = new RequestSendMail();
    email.setSubject(String.format(
        "%s uploaded invoice to add products",
        getCompany().getNameOrEmpty()
    ));

    EmailAddress from =
        new EmailAddress("Kitchen Supply Mailer", sendGridDetails.getDomain());
    EmailAddress to = new EmailAddress("", sendGridDetails.getDestination());
    EmailAddress replyTo = new EmailAddress("", getCompany().getEmail());

    EmailPersonalisations personal = new EmailPersonalisations();
    personal.addToAddress(to);

    email.addPersonalisation(personal);
    email.setReplyTo(replyTo);
    email.setFrom(from);

    LocationSupplier supplier = getSupplier();

    if (supplier != null && getUser() != null) {
      // When the user has no email, the contact address in the body falls back to the company
      // email.
      boolean hasEmail = getUser().getEmail() != null;
      // The format receives six arguments in this order: invoice reference, supplier name,
      // company name, user full name, contact email, and phone as "(code)number" with no space.
      String htmlBody =
          String.format(
              format,
              getInvoiceReference(),
              supplier.getSupplier().getCompanyName(),
              getCompany().getNameOrEmpty(),
              getUser().getFirstName() + " " + getUser().getLastName(),
              hasEmail ? getUser().getEmail() : getCompany().getEmail(),
              "(" + getUser().getCountryDialingCode() + ")" + getUser().getPhone()
          );

      EmailContent content = new EmailContent("text/html", htmlBody);
      email.addContent(content);
    }

    return email;
  }

  /**
   * On success, caches the details and stores their key in preferences. On failure, it keeps any
   * earlier details and posts nothing to observers.
   */
  private void loadSendGridDetails() {
    ApiResponse<SendGridDetails> apiResponse = supplierRepository.getSendGridDetails();

    if (apiResponse.isSuccessful()) {
      sendGridDetails = apiResponse.getBody();

      if (sendGridDetails != null) {
        sendGridRepository.setSendgridApiKey(sendGridDetails.getKey());
      }
    }
  }

  /**
   * Passes 1080 by 1080 to the image repository. A NullPointerException is reported with code -2
   * and any other exception with code -1, which lets observers tell the two failures apart.
   */
  private void decodeBitmap(Uri path) {
    try {
      Bitmap bitmap = imageRepository.decodeBitmap(path, 1080, 1080);
      bitmapResult.postValue(resultFactory.create(Status.SUCCESS, bitmap, "", -1));
    } catch (NullPointerException e) {
      bitmapResult.postValue(resultFactory.create(Status.ERROR, null, e.toString(), -2));
    } catch (Exception e) {
      bitmapResult.postValue(resultFactory.create(Status.ERROR, null, e.toString(), -1));
    }
  }

  /**
   * Looks up the locations linked to supplierId and sends their Location objects as the request's
   * location list. A null response body produces an empty list. If either call fails, that call's
   * error message and code are posted to invoiceResult.
   */
  private void markInvoicePending() {
    setLoading(true);
    final List<Location> sourceOptions;

    ApiResponse<List<LocationSupplier>> locationResponse =
        supplierRepository.getLinkedSuppliers(supplierId);

    if (locationResponse.isSuccessful()) {
      List<LocationSupplier> locationSuppliers = locationResponse.getBody();
      sourceOptions = new ArrayList<>();

      if (locationSuppliers != null) {
        for (LocationSupplier supplier : locationSuppliers) {
          sourceOptions.add(supplier.getLocation());
        }
      }

      RequestInvoicePending request = new RequestInvoicePending();
      request.setLocationIds(sourceOptions);

      ApiResponse<Void> apiResponse = supplierRepository.updateInvoicePending(supplierId, request);

      if (apiResponse.isSuccessful()) {
        invoiceResult.postValue(Resource.success(null, apiResponse.getCode()));
      } else {
        invoiceResult.postValue(Resource.error(
            apiResponse.getErrorMessage(),
            null,
            apiResponse.getCode()
        ));
      }
    } else {
      invoiceResult.postValue(Resource.error(
          locationResponse.getErrorMessage(),
          null,
          locationResponse.getCode()
      ));
    }
  }

  /**
   * A null or empty bitmap list clears loading and returns without posting to emailResult. If the
   * details are missing, they are fetched here; unlike loadSendGridDetails, this path does not
   * store the key in preferences.
   */
  private void sendInvoiceEmail(List<BitmapData> bitmaps, String format) {
    setLoading(true);

    if (bitmaps == null || bitmaps.isEmpty()) {
      setLoading(false);
      return;
    }

    if (sendGridDetails == null) {
      ApiResponse<SendGridDetails> sendGridResponse = supplierRepository.getSendGridDetails();

      if (!sendGridResponse.isSuccessful()) {
        emailResult.postValue(Resource.error(
            sendGridResponse.getErrorMessage(),
            null,
            sendGridResponse.getCode()
        ));
        setLoading(false);
        return;
      }

      sendGridDetails = sendGridResponse.getBody();
    }

    RequestSendMail emailRequest;

    // IOExceptions from writing or reading the attachment files are posted as an error with code
    // -1.
    try {
      emailRequest = buildEmail(format);
      attachBitmaps(bitmaps, emailRequest);
      ApiResponse<Void> emailResponse = supplierRepository.sendMail(emailRequest);

      if (emailResponse.isSuccessful()) {
        emailResult.postValue(Resource.success(null, emailResponse.getCode()));
      } else {
        emailResult.postValue(Resource.error(
            emailResponse.getErrorMessage(),
            null,
            emailResponse.getCode()
        ));
      }
    } catch (IOException e) {
      emailResult.postValue(Resource.error(e.toString(), null, -1));
    }
  }

  /**
   * Stores the dependencies and posts an initial loading value of false.
   */
  @Inject
  public SupplierInvoiceViewModel(
      Executor executor,
      SupplierRepository supplierRepository,
      ImageRepository2 imageRepository,
      CompanyRepository companyRepository,
      UserRepository userRepository,
      ResourceFactory<Bitmap> resultFactory,
      AppPreferences sendGridRepository) {
    this.supplierRepository = supplierRepository;
    this.executor = executor;
    this.imageRepository = imageRepository;
    this.companyRepository = companyRepository;
    this.userRepository = userRepository;
    this.resultFactory = resultFactory;
    this.sendGridRepository = sendGridRepository;

    Transformations.map(loading, (currentValue) -> !currentValue);
    setLoading(false);
  }

  public void setCompany(Company selectedCompany) {
    this.company = selectedCompany;
  }

  /**
   * Asynchronously marks an invoice as pending.
   */
  public void markInvoicePendingAsync() {
    executor.execute(this::markInvoicePending);
  }

  public void setLoading(boolean isLoading) {
    loading.postValue(isLoading);
  }

  public void setInvoiceReference(String invoiceReference) {
    this.invoiceReference = invoiceReference;
  }

  public void setBitmaps(List<BitmapData> bitmaps) {
    selectedBitmaps.postValue(bitmaps);
  }

  /**
   * If the supplier or its inner supplier is null, the previous supplierId is kept.
   */
  public void setSupplier(LocationSupplier supplier) {
    this.supplier = supplier;

    if (supplier != null && supplier.getSupplier() != null) {
      supplierId = supplier.getSupplier().getId();
    }
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * Asynchronously sends an invoice email.
   *
   * @param bitmaps data required to convert to attachments for email
   * @param format  raw html string of email which will be formatted with the invoice details
   */
  public void sendInvoiceEmailAsync(List<BitmapData> bitmaps, String format) {
    executor.execute(() -> sendInvoiceEmail(bitmaps, format));
  }

  public void loadSendGridDetailsAsync() {
    executor.execute(this::loadSendGridDetails);
  }

  public Company getCompany() {
    return company;
  }

  public LiveData<Company> observeCompany() {
    return companyRepository.observeCurrentCompany();
  }

  public LiveData<Resource<User>> observeUser() {
    return userRepository.getUser(true);
  }

  /**
   * Sets loading and posts a LOADING result before queuing the decode, so observers hear of the
   * pending work before any outcome.
   */
  public void loadBitmap(Uri path) {
    setLoading(true);
    bitmapResult.postValue(resultFactory.loading());
    executor.execute(() -> decodeBitmap(path));
  }

  public LiveData<Resource<Bitmap>> getBitmapResult() {
    return bitmapResult;
  }

  public LiveData<List<BitmapData>> observeBitmaps() {
    return selectedBitmaps;
  }

  public LiveData<Resource<Void>> getInvoiceResult() {
    return invoiceResult;
  }

  public LiveData<Resource<Void>> getEmailResult() {
    return emailResult;
  }

  public LiveData<Boolean> isLoading() {
    return loading;
  }

  public String getInvoiceReference() {
    return invoiceReference;
  }

  /**
   * Returns the current LiveData value, which is null until a setBitmaps post has been applied.
   */
  public List<BitmapData> getBitmaps() {
    return selectedBitmaps.getValue();
  }

  public LocationSupplier getSupplier() {
    return supplier;
  }

  public User getUser() {
    return user;
  }
}
