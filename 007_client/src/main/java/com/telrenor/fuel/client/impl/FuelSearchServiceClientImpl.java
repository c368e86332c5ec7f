/*
 * Client for the fuel search and balance service, rooted at wsGroup plus "/api/v1/fuel".
 * registerWebServiceUrl stores that root in webUrl and forwards it with the credentials to the
 * parent registration, so it must run before any request method, or the URLs would begin with
 * "null". findFuelStationsNearby POSTs a request body, while the other four methods send GETs
 * keyed by a phone_no query parameter, and getBalance also sends a vendor. Every call attaches
 * authentication headers built from the inherited source, password and secretKey, and tags the
 * request with the same INITIALS key.
 */
package com.telrenor.fuel.client.impl;

import com.rivigo.vyom.payment.client.exceptions.ServiceException;
import com.rivigo.vyom.payment.client.service.impl.RegisterWebClientImpl;
import com.rivigo.vyom.payment.client.utils.HeaderUtils;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.fuel.client.FuelRedemptionLimit;
import com.telrenor.fuel.client.FuelSearchServiceClient;
import com.telrenor.fuel.client.FuelStationSearchRequestDto;
import com.telrenor.fuel.client.FuelStationSearchResponseDto;
import com.telrenor.fuel.client.LimitAlert;
import com.telrenor.fuel.client.UserFuelResponseDto;

import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * The type Fuel search service client.
 */
@Slf4j
@Service
public class FuelSearchServiceClientImpl extends RegisterWebClientImpl implements FuelSearchServiceClient {

  private static final String BASE_URL = "/api/v1/fuel";

  private static final String INITIALS = "api.payments";

  private String webUrl;

  @Override
  public void registerWebServiceUrl(String wsGroup, RequestSourceEnum source, String password, String secretKey) {
    // BASE_URL has no trailing slash, so each endpoint supplies its own leading slash: wsGroup
    // "svc" gives "svc/api/v1/fuel", and checkLimit then calls "svc/api/v1/fuel/limit".
    this.webUrl = wsGroup + BASE_URL;
    super.registerWebServiceUrl(webUrl, source, password, secretKey, INITIALS);
  }

  @Override
  public FuelStationSearchResponseDto findFuelStationsNearby(FuelStationSearchRequestDto fuelStationSearchRequestDto)
      throws TransportException, ServiceException {
    // The search DTO travels as the POST body rather than as query parameters, and the reply is
    // read back as FuelStationSearchResponseDto.
    return transportService.executePost(
        webUrl + "/search",
        fuelStationSearchRequestDto,
        HeaderUtils.getAuthenticationHeaders(
            source,
            password,
            secretKey
        ),
        FuelStationSearchResponseDto.class,
        INITIALS
    );
  }

  @Override
  public FuelRedemptionLimit getRedeemedAmount(String phoneNo) throws TransportException, ServiceException {
    Map<String, String> param = new HashMap<>();
    param.put("phone_no", phoneNo);

    return  transportService.executeGet(
        FuelRedemptionLimit.class,
        webUrl + "/redeemed",
        param,
        HeaderUtils.getAuthenticationHeaders(
            source,
            password,
            secretKey
        ),
        INITIALS
    );
  }

  @Override
  public LimitAlert checkLimit(String phoneNo) throws TransportException, ServiceException {
    Map<String, String> param = new HashMap<>();
    param.put("phone_no", phoneNo);

    return  transportService.executeGet(
        LimitAlert.class,
        webUrl + "/limit",
        param,
        HeaderUtils.getAuthenticationHeaders(
            source,
            password,
            secretKey
        ),
        INITIALS
    );
  }

  @Override
  public BooleanResponseDto sendBalanceSms(String phoneNumber) throws TransportException, ServiceException {
    Map<String,String> param = new HashMap<>();
    param.put("phone_no", phoneNumber);
    return transportService.executeGet(
            BooleanResponseDto.class,
            webUrl + "/balance-sms",
            param,
            HeaderUtils.getAuthenticationHeaders(
                    source,
                    password,
                    secretKey
            ),
            INITIALS
    );
  }

  /**
   * This is the only call in the class with two query parameters; phone_no and vendor share one
   * map, and a null vendor is still added under its key.
   */
  @Override
  public UserFuelResponseDto getBalance(String phoneNumber, String vendor) throws TransportException, ServiceException {
    Map<String,String> param = new HashMap<>();
    param.put("phone_no", phoneNumber);
    param.put("vendor", vendor);
    return transportService.executeGet(
        UserFuelResponseDto.class,
        webUrl + "/balanceWithVendor",
        param,
        HeaderUtils.getAuthenticationHeaders(
            source,
            password,
            secretKey
        ),
        INITIALS
    );
  }
}
