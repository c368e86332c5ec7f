/*
 * Sends fuel voucher requests to a remote service through the shared TransportService: one call
 * creates a voucher with a POST, and the other reads a voucher back by transaction id with a GET.
 * init must run before either call, because it builds the header map both requests reuse and
 * registers the service key they pass. Both calls count a response as success only when its code
 * is 0 and it carries a voucher. TransportException is rethrown as FuelEngineClientException.
 */
package com.telrenor.fuel.client.impl;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.fuel.client.FuelCardVoucher;
import com.telrenor.fuel.client.FuelCardVoucherResponseDto;
import com.telrenor.fuel.client.FuelEngineApiClient;
import com.telrenor.fuel.client.FuelEngineClientException;
import com.telrenor.fuel.client.FuelVendor;
import com.telrenor.fuel.client.exception.VoucherGenerationFailure;
import com.telrenor.fuel.client.exception.VoucherGenerationFailureCodes;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FuelEngineApiClientImpl implements FuelEngineApiClient{

  private static final Logger log = LoggerFactory.getLogger(FuelEngineApiClientImpl.class);

  /**
   * Used as both arguments of the registration in init, and as the last argument of every request.
   */
  private static final String VYOM_FUEL_API = "vyom.fuel.api";

  @Autowired
  private TransportService transportService;

  @Value("${com.telrenor.fuel.baseUrl}")
  private String baseUrl;

  private static final String FUEL_VOUCHER_CONTROLLER_PATH = "/voucher";

  @Value("${com.telrenor.fuel.api.authorizationToken}")
  private String authorizationToken;

  /**
   * Null until init runs, then shared unchanged by every request.
   */
  private Map<String, String> headers;

  @PostConstruct
  public void init() {
    headers = new HashMap<>();
    headers.put("Authorization", authorizationToken);
    headers.put("Content-Type", "application/json");
    headers.put("Accept", "application/json");
    transportService.registerService(VYOM_FUEL_API, VYOM_FUEL_API);
  }

  @Override
  public FuelCardVoucherResponseDto releaseFuel(final String clientId,
                               final Integer supplierId,
                               final Integer rechargeAmount,
                               final String phoneNumber,
                               final FuelVendor fuelVendor,
                               final UUID fuelTransactionId,
                               final String couponCode,
                               final Integer cashbackAmount,
                               final Double startPlaceLat,
                               final Double startPlaceLong, final String supplierPhoneNumber) throws
    FuelEngineClientException, VoucherGenerationFailure {
    FuelCardVoucher fuelCardVoucher = null;
    try {

      // The seventh argument is always null, and supplierPhoneNumber goes third, ahead of
      // phoneNumber, so the order differs from the method's parameters.
      fuelCardVoucher = new FuelCardVoucher(clientId,
        supplierId,
        supplierPhoneNumber,
        phoneNumber,
        rechargeAmount,
        fuelVendor,
        null,
        fuelTransactionId,
        couponCode,
        cashbackAmount,
        startPlaceLat,
        startPlaceLong);

      FuelCardVoucherResponseDto response = transportService.executePost(
          baseUrl + FUEL_VOUCHER_CONTROLLER_PATH,
          fuelCardVoucher,
          headers,
          FuelCardVoucherResponseDto.class, VYOM_FUEL_API);
      int errorCode = response.getCode();
      // Both conditions must hold. For example, code 0 with no voucher still goes to the else
      // branch, where valueOf(0) decides which exception is thrown.
      if (errorCode == 0 && response.getFuelCardVoucher() != null) {
        return response;
      }
      else {
        log.error("Error generating voucher : {}", response);
        // A code that maps to a known failure becomes a typed VoucherGenerationFailure. Otherwise
        // the Optional is empty and a generic exception carries the whole response text.
        Optional<VoucherGenerationFailureCodes> maybeVoucherFailure = VoucherGenerationFailureCodes
          .valueOf(errorCode);
        if(maybeVoucherFailure.isPresent()) {
          throw new VoucherGenerationFailure(maybeVoucherFailure.get());
        }
        else {
          throw new FuelEngineClientException(String.format("Failed voucher generation : [%s]", response));
        }
      }
    }
    catch (TransportException e) {
      // The detailed message, with the request body, goes only to the log. The caller gets a fixed
      // retry message with the cause attached.
      String error = String.format("Communication error [%s] while releasing fuel voucher [%s]", e.getMessage(), fuelCardVoucher);
      log.error(error, e);
      throw new FuelEngineClientException("Communication failure to fuel vendor, try again later.", e);
    }
  }

  @Override
  public FuelCardVoucher getVoucherStatus(final UUID fuelTransactionId) throws FuelEngineClientException {
    try {
      // Passes an empty query map, with the id as the last path segment, for example baseUrl +
      // "/voucher/" + the UUID string.
      FuelCardVoucherResponseDto fuelCardVoucherResponseDto = transportService.executeGet(FuelCardVoucherResponseDto.class,
        baseUrl + FUEL_VOUCHER_CONTROLLER_PATH + "/" + fuelTransactionId.toString(), new HashMap(), headers, VYOM_FUEL_API);

      // Unlike releaseFuel, any nonzero code is not mapped to a VoucherGenerationFailure and
      // always becomes FuelEngineClientException.
      if(fuelCardVoucherResponseDto.getCode() != 0 || fuelCardVoucherResponseDto.getFuelCardVoucher() == null) {
        String error = String.format("error retrieving fuel voucher with transaction id [%s]. response from server is [%s]", fuelTransactionId.toString(), fuelCardVoucherResponseDto);
        log.error(error);
        throw new FuelEngineClientException(error);
      }
      else {
        return fuelCardVoucherResponseDto.getFuelCardVoucher();
      }
    }
    catch (TransportException e) {
      String error = String.format("error [%s] while fetching fuel voucher with transaction id [%s]", e.getMessage(), fuelTransactionId.toString());
      log.error(error, e);
      // Here the caller receives the detailed message, not a fixed one.
      throw new FuelEngineClientException(error, e);
    }
  }
}
