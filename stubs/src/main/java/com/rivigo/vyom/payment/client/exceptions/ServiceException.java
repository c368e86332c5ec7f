package com.rivigo.vyom.payment.client.exceptions;

/**
 * Stand-in for the maker's payment client library, which can't be had: the checked failure of a
 * client before its request is sent.
 */
public class ServiceException extends Exception {

  public ServiceException(String message) {
    super(message);
  }
}
