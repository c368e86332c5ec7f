package com.telrenor.fuel.client;

import com.rivigo.vyom.payment.client.exceptions.ServiceException;
import com.telrenor.athena.base.dto.response.BooleanResponseDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;

public interface FuelSearchServiceClient {

  /**
   * Register web service with fuels search service
   */
  void registerWebServiceUrl(String baseUrl, RequestSourceEnum createdBySource,
      String internalApiUsername, String internalApiPassword);

  /**
   * finds a list of fuel stations nearby the location given in the dto.
   *
   * @param fuelStationSearchRequestDto refer documentation of FuelStationSearchRequestDto
   * @return refer documentation of FuelStationSearchResponseDto.
   */
  FuelStationSearchResponseDto findFuelStationsNearby(
      FuelStationSearchRequestDto fuelStationSearchRequestDto)
      throws TransportException, ServiceException;

  /**
   * Returns the redeemed amount and the per-transaction, per-day and per-month limits, each keyed
   * by vendor.
   */
  FuelRedemptionLimit getRedeemedAmount(String phoneNumber) throws TransportException, ServiceException;

  /**
   * Reports, per vendor, whether a limit has been crossed.
   */
  LimitAlert checkLimit(String phoneNumber) throws TransportException, ServiceException;

  BooleanResponseDto sendBalanceSms(String phoneNumber) throws TransportException, ServiceException;

  /**
   * The vendor is passed as a plain string, not as a vendor enum, so callers must supply its exact
   * text.
   */
  UserFuelResponseDto getBalance(String phoneNumber, String fuelVendor) throws TransportException, ServiceException;
}
