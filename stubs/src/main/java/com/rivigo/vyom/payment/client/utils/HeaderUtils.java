package com.rivigo.vyom.payment.client.utils;

import com.rivigo.vyom.payment.client.exceptions.ServiceException;
import com.telrenor.athena.base.enums.RequestSourceEnum;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's payment client library, which can't be had: the headers that
 * authenticate a request, the request source and HTTP Basic credentials.
 */
public final class HeaderUtils {

  private HeaderUtils() {
  }

  /** A new mutable map on each call, so a caller may add its own headers to it. */
  public static Map<String, String> getAuthenticationHeaders(RequestSourceEnum source,
      String username, String password) throws ServiceException {
    if (source == null || username == null || password == null) {
      throw new ServiceException("request source, username and password are all required");
    }
    Map<String, String> headers = new HashMap<>();
    headers.put("source", source.name());
    headers.put("Authorization", "Basic " + Base64.getEncoder()
        .encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8)));
    return headers;
  }
}
