/*
 * Uploads a file to an S3-style endpoint as a multipart POST form. The target URL is given on
 * every call through @Url, which replaces the Retrofit base URL.
 */
package com.wellavel.deliveroo.network;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface S3Service {

  /**
   * Each form field is a separate part. S3 POST uploads ignore any fields that come after the
   * file, so the file part is kept last.
   */
  @Multipart
  @POST
  Call<Void> uploadFile(@Url String url,
      @Part("Content-Type") RequestBody cType,
      @Part("key") RequestBody key, @Part("AWSAccessKeyId") RequestBody aws_access_key,
      @Part("x-amz-security-token") RequestBody security_token, @Part("policy") RequestBody policy,
      @Part("signature") RequestBody signature, @Part("file") RequestBody file);

}
