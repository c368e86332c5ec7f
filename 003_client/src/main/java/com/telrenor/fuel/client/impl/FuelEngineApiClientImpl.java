/*
 * Sends fuel redemption requests as JSON posts through the injected TransportService.
 * registerWebServiceUrl must run before redeemFuel, because it sets the base URL and the header
 * map that redeemFuel sends; until then both fields are null.
 */
package com.telrenor.fuel.client.impl;

import com.rivigo.vyom.payment.client.dto.request.RedeemFuelCreditRequest;
import com.rivigo.vyom.payment.client.dto.request.SupplyWalletTransactionResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.fuel.client.FuelEngineApiClient;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FuelEngineApiClientImpl implements FuelEngineApiClient {

  private static final Logger log = LoggerFactory.getLogger(FuelEngineApiClientImpl.class);
  /**
   * Key passed to the transport service when registering and again on each post.
   */
  private static final String VYOM_FUEL_API = "vyom.fuel.api";
  private static final String FUEL_VOUCHER_CONTROLLER_PATH = "/voucher";
  private String baseUrl;
  /**
   * Rebuilt on every registration, so a second call replaces the token instead of adding to it.
   */
  private Map<String,String> headers;

  @Autowired private TransportService transportService;

  @Override
  public void registerWebServiceUrl(String url, String authorizationToken) {
    baseUrl = url;
    headers = new HashMap<String, String>();
    headers.put("Authorization", authorizationToken);
    headers.put("Content-Type", "application/json");
    headers.put("Accept", "application/json");
    transportService.registerService(VYOM_FUEL_API,VYOM_FUEL_API);
  }

  @Override
  public SupplyWalletTransactionResponseDto redeemFuel(RedeemFuelCreditRequest redeemFuelCreditRequest)
  throws TransportException {
    // The target is baseUrl with "/voucher" appended, so a base of "x" gives "x/voucher".
    return (SupplyWalletTransactionResponseDto) transportService.executePost(baseUrl
        + FUEL_VOUCHER_CONTROLLER_PATH, redeemFuelCreditRequest, headers,
    SupplyWalletTransactionResponseDto.class, VYOM_FUEL_API);
  }
}
