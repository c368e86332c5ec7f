/*
 * Result of the client's checkLimit call: for each vendor in the map, whether the limit for that
 * phone number has been crossed.
 */
package com.telrenor.fuel.client;

import com.telrenor.athena.base.enums.FuelVendorEnum;

import java.util.Map;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class LimitAlert {
  @NotNull
  private Map<FuelVendorEnum, Boolean> limitCrossed;
}
