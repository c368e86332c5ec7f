/*
 * Declares a client for a remote fuel service: callers first register its base URL and
 * authorization token, then post fuel redemption requests that return a wallet transaction result.
 */
package com.telrenor.fuel.client;

import com.rivigo.vyom.payment.client.dto.request.RedeemFuelCreditRequest;
import com.rivigo.vyom.payment.client.dto.request.SupplyWalletTransactionResponseDto;
import com.telrenor.athena.base.exception.TransportException;

public interface FuelEngineApiClient {
  void registerWebServiceUrl(String baseUrl, String authorizationToken);
  SupplyWalletTransactionResponseDto redeemFuel(RedeemFuelCreditRequest redeemFuelCreditRequest) throws TransportException;
}
