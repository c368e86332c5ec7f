/*
 * Carries per-vendor fuel redemption figures returned by the client's getRedeemedAmount lookup:
 * redeemed amount and per-transaction, per-day and per-month values, each keyed by vendor and held
 * as strings.
 */
package com.telrenor.fuel.client;

import com.telrenor.athena.base.enums.FuelVendorEnum;

import java.util.Map;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@AllArgsConstructor
@NoArgsConstructor
public class FuelRedemptionLimit {

  @Setter
  @NotNull
  private Map<FuelVendorEnum, String> redeemedAmount;

  @Setter
  @NotNull
  private Map<FuelVendorEnum, String> perTransaction;

  @Setter
  @NotNull
  private Map<FuelVendorEnum, String> perDay;

  @Setter
  @NotNull
  private Map<FuelVendorEnum, String> perMonth;
}
