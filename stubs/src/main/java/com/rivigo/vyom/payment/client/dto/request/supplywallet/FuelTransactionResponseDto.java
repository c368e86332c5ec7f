package com.rivigo.vyom.payment.client.dto.request.supplywallet;

import com.telrenor.athena.base.dto.SupplyWalletTransactionDetailDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's payment client library, which can't be had: a page of a phone's debit
 * transactions.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FuelTransactionResponseDto {

  private List<SupplyWalletTransactionDetailDto> transactions;
}
