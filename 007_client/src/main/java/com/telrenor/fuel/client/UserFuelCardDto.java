/*
 * One fuel card tied to a phone number and vendor, with its available balance and an
 * updatedFromThirdParty flag.
 */
package com.telrenor.fuel.client;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class UserFuelCardDto {
  @NotNull String phoneNumber;
  @NotNull String cardNumber;
  @NotNull String fuelVendor;
  @NotNull Integer availbaleBalance;
  @NotNull Boolean updatedFromThirdParty;
}
