package com.rivigo.vyom.payment.client.dto.request.supplywallet;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's payment client library, which can't be had: the outcome of a
 * redemption, its transaction number, amount and the card's balance after it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SupplyWalletTransactionResponseDto {

  private String transactionNo;

  private Integer amount;

  private Integer balance;
}
