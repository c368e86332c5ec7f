package com.telrenor.athena.base.exception;

/**
 * Stand-in for the maker's transport library, which can't be had: the checked failure of an HTTP
 * call made through {@link com.telrenor.athena.base.service.TransportService}.
 */
public class TransportException extends Exception {

  public TransportException(String message) {
    super(message);
  }

  public TransportException(String message, Throwable cause) {
    super(message, cause);
  }
}
