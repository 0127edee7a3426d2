/*
 * Sends one email through a POST to the "/v3/mail/send" path.
 */
package com.wellavel.deliveroo.network;

import com.wellavel.deliveroo.data.model.requests.RequestSendMail;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MailService {

  @POST("/v3/mail/send")
  Call<Void> sendMail(@Body RequestSendMail requestSendMail);
}
