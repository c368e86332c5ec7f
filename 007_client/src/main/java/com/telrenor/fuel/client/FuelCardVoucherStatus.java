/*
 * Lists the states a fuel card voucher can take.
 */
package com.telrenor.fuel.client;

public enum FuelCardVoucherStatus {

  SCHEDULED,
  CREATED,
  CANCELLED;
}
