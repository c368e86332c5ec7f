/*
 * Lists the four fuel vendors as enum constants.
 */
package com.telrenor.fuel.client;

public enum FuelVendor {
  IOCL,
  HPCL,
  BPCL,
  Reliance
}
