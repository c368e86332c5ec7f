/*
 * Declares a client that redeems fuel credit from a supply wallet. It is configured through
 * registerWebServiceUrl with a base URL, a request source and internal API credentials.
 */
package com.telrenor.fuel.client;

import com.rivigo.vyom.payment.client.dto.request.supplywallet.RedeemFuelCreditRequest;
import com.rivigo.vyom.payment.client.dto.request.supplywallet.SupplyWalletTransactionResponseDto;
import com.rivigo.vyom.payment.client.exceptions.ServiceException;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;

public interface FuelEngineApiClient {
  void registerWebServiceUrl(
      String baseUrl,
      RequestSourceEnum createdBySource,
      String internalApiUsername,
      String internalApiPassword);

  /**
   * Sends the redemption request and returns the resulting wallet transaction, and failures
   * surface as the two checked exceptions.
   */
  SupplyWalletTransactionResponseDto redeemFuel(RedeemFuelCreditRequest request) throws TransportException, ServiceException;
}
