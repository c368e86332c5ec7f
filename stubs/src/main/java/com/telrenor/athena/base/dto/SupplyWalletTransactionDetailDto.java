package com.telrenor.athena.base.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's base library, which can't be had: one fuel redemption from a supply
 * wallet. The transaction time is in epoch milliseconds.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SupplyWalletTransactionDetailDto {

  private String transactionNo;

  private String phoneNumber;

  private String fuelVendor;

  private Integer amount;

  private Long transactionTime;
}
