/*
 * Spring service that talks to a remote fuel voucher API through the shared transport service.
 * After injection, init builds one header map with the configured authorization token and JSON
 * content types, then registers the service key. Both request methods use that map and baseUrl
 * plus the voucher path. Each method accepts a response only if it has code 0 and a voucher, and
 * turns every other response and every transport error into a checked exception.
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

import java.util.HashMap;
import java.util.Map;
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

  private static final String VYOM_FUEL_API = "vyom.fuel.api";

  @Autowired
  private TransportService transportService;

  @Value("${com.telrenor.fuel.baseUrl}")
  private String baseUrl;

  private static final String FUEL_VOUCHER_CONTROLLER_PATH = "/voucher";

  @Value("${com.telrenor.fuel.api.authorizationToken}")
  private String authorizationToken;

  /**
   * Built once in init and shared by every request; nothing else in this class writes it.
   */
  private Map<String, String> headers;

  /**
   * Runs after injection, so authorizationToken and transportService are already set; until it
   * runs, headers is null.
   */
  @PostConstruct
  public void init() {
    headers = new HashMap<>();
    headers.put("Authorization", authorizationToken);
    headers.put("Content-Type", "application/json");
    headers.put("Accept", "application/json");

    transportService.registerService(VYOM_FUEL_API, VYOM_FUEL_API);
  }

  @Override
  public FuelCardVoucherResponseDto releaseFuel(final String clientId, final Integer supplierId, final Integer amount,
      final String phoneNumber,
      final FuelVendor fuelVendor, final UUID fuelTransactionId,
      final Double startPlaceLatitude, final Double startPlaceLongitude)
      throws FuelEngineClientException, VoucherGenerationFailure {

    // Declared outside the try so the catch block can include the request in its log message.
    FuelCardVoucher fuelCardVoucher = null;

    try {
      // Argument order differs from this method's parameters: phoneNumber comes before amount
      // here.
      fuelCardVoucher = new FuelCardVoucher(clientId, supplierId, phoneNumber, amount, fuelVendor, null,
          fuelTransactionId, startPlaceLatitude, startPlaceLongitude);
      FuelCardVoucherResponseDto fuelCardVoucherResponseDto = transportService.executePost(baseUrl +
          FUEL_VOUCHER_CONTROLLER_PATH, fuelCardVoucher,
          headers, FuelCardVoucherResponseDto.class, VYOM_FUEL_API);
      // Both conditions are needed. For example, code 0 with no voucher still reaches the error
      // branch and, not being 409, throws FuelEngineClientException.
      if (fuelCardVoucherResponseDto.getCode() == 0 &&
          fuelCardVoucherResponseDto.getFuelCardVoucher() != null) {
        return fuelCardVoucherResponseDto;
      } else {
        String errorMssg = String
            .format("error while creating fuel voucher. response from server is [%s]", fuelCardVoucherResponseDto);
        log.error(errorMssg);
        // 409 (conflict) from the fuel service means the voucher could not be generated
        if (409 == fuelCardVoucherResponseDto.getCode()) {
          throw new VoucherGenerationFailure(errorMssg);
        } else {
          throw new FuelEngineClientException(errorMssg);
        }
      }
    } catch (TransportException e) {
      // Callers get a generic retry message with the cause attached, while the log keeps the
      // original error text and the request.
      String error = String
          .format("Communication error [%s] while releasing fuel voucher [%s]", e.getMessage(), fuelCardVoucher);
      log.error(error, e);
      throw new FuelEngineClientException("Communication failure to fuel vendor, try again later.", e);
    }
  }

  @Override
  public FuelCardVoucher getVoucherStatus(UUID fuelTransactionId) throws FuelEngineClientException {
    try {
      // A null fuelTransactionId throws NullPointerException here, outside the TransportException
      // handling. This executeGet takes the response class first and sends no query parameters,
      // only the shared headers.
      FuelCardVoucherResponseDto fuelCardVoucherResponseDto = transportService
          .executeGet(FuelCardVoucherResponseDto.class,
              baseUrl + FUEL_VOUCHER_CONTROLLER_PATH + "/" + fuelTransactionId.toString(),
              new HashMap<>(), headers, VYOM_FUEL_API);

      // Unlike releaseFuel, no code is singled out: any failure, 409 included, becomes
      // FuelEngineClientException, and only the voucher itself is returned.
      if (fuelCardVoucherResponseDto.getCode() == 0
          && fuelCardVoucherResponseDto.getFuelCardVoucher() != null) {
        return fuelCardVoucherResponseDto.getFuelCardVoucher();
      } else {
        String error = String.format(
            "error retrieving fuel voucher with transaction id [%s]. response from server is [%s]",
            fuelTransactionId.toString(), fuelCardVoucherResponseDto);
        log.error(error);
        throw new FuelEngineClientException(error);
      }
    } catch (TransportException e) {
      // The transaction id is logged in place of a request body, and the transport cause is kept
      // on the thrown exception.
      String error = String.format("error [%s] while fetching fuel voucher with transaction id [%s]", e.getMessage(),
          fuelTransactionId.toString());
      log.error(error, e);
      throw new FuelEngineClientException(error, e);
    }
  }
}
