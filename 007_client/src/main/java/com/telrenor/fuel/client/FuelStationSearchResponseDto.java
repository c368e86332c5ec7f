/*
 * Adds a list of station details to the code and message of BaseResponseDTO.
 */
package com.telrenor.fuel.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The fuel stations found near the searched location.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
public class FuelStationSearchResponseDto extends BaseResponseDTO {
  /**
   * Kept in the service's order, which the tests expect to be nearest first.
   */
  List<FuelStationDetail> fuelStationDetails;
}
