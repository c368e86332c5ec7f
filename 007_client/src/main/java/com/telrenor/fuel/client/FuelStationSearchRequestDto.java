package com.telrenor.fuel.client;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The location to search for fuel stations from.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FuelStationSearchRequestDto {

  private Double latitude;

  private Double longitude;
}
