/*
 * Client for the fuel voucher redemption endpoint. registerWebServiceUrl passes the group URL
 * unchanged to the parent registration, and redeemFuel POSTs the request body to the inherited
 * baseUrl plus "/voucher". Its headers combine the authentication set from the inherited
 * credentials with JSON content-type and accept entries. Unlike the other clients here, it keeps
 * no URL field of its own, so the target depends on what the parent class holds in baseUrl.
 */
package com.telrenor.fuel.client.impl;

import com.rivigo.vyom.payment.client.dto.request.supplywallet.RedeemFuelCreditRequest;
import com.rivigo.vyom.payment.client.dto.request.supplywallet.SupplyWalletTransactionResponseDto;
import com.rivigo.vyom.payment.client.exceptions.ServiceException;
import com.rivigo.vyom.payment.client.service.impl.RegisterWebClientImpl;
import com.rivigo.vyom.payment.client.utils.HeaderUtils;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.fuel.client.FuelEngineApiClient;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class FuelEngineApiClientImpl extends RegisterWebClientImpl implements FuelEngineApiClient {

  private static final String VYOM_FUEL_API = "vyom.fuel.api";

  private static final String FUEL_VOUCHER_CONTROLLER_PATH = "/voucher";

  public FuelEngineApiClientImpl() {
    // Empty Constructor
  }

  @Override
  public void registerWebServiceUrl(String wsGroup, RequestSourceEnum source, String password, String secretKey) {
    // No path is appended at registration; the "/voucher" suffix is added on each request instead.
    super.registerWebServiceUrl(wsGroup, source, password, secretKey, VYOM_FUEL_API);
  }

  /**
   * Redeem fuel supply wallet transaction response dto.
   *
   * @param redeemFuelCreditRequest the redeem fuel credit request
   * @return the supply wallet transaction response dto
   * @throws TransportException the transport exception
   * @throws ServiceException   the service exception
   */
  @Override
  public SupplyWalletTransactionResponseDto redeemFuel(
          RedeemFuelCreditRequest redeemFuelCreditRequest)
          throws TransportException, ServiceException {
    return transportService
            .executePost(
                    baseUrl + FUEL_VOUCHER_CONTROLLER_PATH,
                    redeemFuelCreditRequest,
                    getHeaderMap(),
                    SupplyWalletTransactionResponseDto.class,
                    VYOM_FUEL_API);

  }

  /**
   * Reads the inherited credentials on every call and adds content-type and accept entries that
   * declare both the request body and the expected reply as JSON.
   */
  private Map<String, String> getHeaderMap() throws ServiceException {
    Map<String, String> headerMap = HeaderUtils.getAuthenticationHeaders(source, password, secretKey);
    headerMap.put("Content-Type", "application/json");
    headerMap.put("Accept", "application/json");
    return headerMap;
  }
}
