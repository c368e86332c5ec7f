package com.telrenor.athena.base.enums;

/**
 * Stand-in for the maker's base library, which can't be had: the fuel vendors, by the same names as
 * the client's FuelVendor.
 */
public enum FuelVendorEnum {
  IOCL,
  HPCL,
  BPCL,
  Reliance
}
