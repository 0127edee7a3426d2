package com.wellavel.deliveroo.network.error;

import java.io.IOException;

/**
 * Thrown by ConnectivityInterceptor when a request is made while the device is offline.
 */
public class NoInternetException extends IOException {

  public NoInternetException() {
    super("No internet connection");
  }
}
