/*
 * Holds one fuel station's vendor id, name, address, distance text and share text.
 */
package com.telrenor.fuel.client;

import lombok.Data;

@Data
public class FuelStationDetail {
  private Integer fuelVendorId;
  private String name;
  private FuelAddressDto addressDto;
  private String distanceDisplayString;
  private String shareURLWithText;
}
