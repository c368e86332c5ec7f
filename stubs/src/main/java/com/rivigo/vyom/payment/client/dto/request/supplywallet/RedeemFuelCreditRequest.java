package com.rivigo.vyom.payment.client.dto.request.supplywallet;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's payment client library, which can't be had: a request to redeem an
 * amount of fuel credit from a phone's card with a vendor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RedeemFuelCreditRequest {

  private String phoneNumber;

  private String fuelVendor;

  private Integer amount;
}
