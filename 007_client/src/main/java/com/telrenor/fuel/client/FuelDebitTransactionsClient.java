/*
 * Declares a client that debits fuel from a supply wallet and fetches the details of a wallet
 * transaction. registerWebServiceUrl takes the base URL, the request source and the internal API
 * credentials. Both lookups declare TransportException and ServiceException.
 */
package com.telrenor.fuel.client;

import com.rivigo.vyom.payment.client.dto.request.supplywallet.FuelTransactionResponseDto;
import com.rivigo.vyom.payment.client.exceptions.ServiceException;
import com.telrenor.athena.base.dto.SupplyWalletTransactionDetailDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;

public interface FuelDebitTransactionsClient {
  void registerWebServiceUrl(
      String baseUrl,
      RequestSourceEnum createdBySource,
      String internalApiUsername,
      String internalApiPassword);

  /**
   * Returns the debit result as a FuelTransactionResponseDto for the given user id and phone
   * number, along with a size and a timestamp.
   */
  FuelTransactionResponseDto debitTransaction(
      Integer uid, String phoneNumber, Integer size, Long timeStamp)
      throws TransportException, ServiceException;

  /**
   * The transaction is named by its number, passed as a plain string.
   */
  SupplyWalletTransactionDetailDto transactionDetail(
      Integer userId, String transactionNo)
      throws TransportException, ServiceException;
}
