/*
 * Contract for a fuel debit client: register a base URL first, then debit queries return a wallet
 * statement response.
 */
package com.telrenor.fuel.client;

import com.rivigo.vyom.payment.client.dto.request.SupplyWalletStatementResponseDto;
import com.telrenor.athena.base.exception.TransportException;

public interface FuelDebitTransactionsClient {

  void registerWebServiceUrl(String webServiceUrl);

  SupplyWalletStatementResponseDto debitTransaction(Integer uid, String phoneNo, Integer size, Long timeStamp) throws TransportException;


}
