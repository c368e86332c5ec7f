/*
 * Checked exception signalling that a fuel voucher was not generated; carries a message and
 * optionally an underlying cause.
 */
package com.telrenor.fuel.client.exception;

public class VoucherGenerationFailure extends Exception {

  public VoucherGenerationFailure(final String errorMsg) {
    super(errorMsg);
  }

  public VoucherGenerationFailure(final String errorMsg, final Throwable throwable) {
    super(errorMsg, throwable);
  }
}
