/*
 * Lombok accessors hold an address text with optional latitude and longitude.
 */
package com.telrenor.fuel.client;

import lombok.Data;

@Data
public class FuelAddressDto {
  private String address;
  private Double latitude;
  private Double longitude;
}
