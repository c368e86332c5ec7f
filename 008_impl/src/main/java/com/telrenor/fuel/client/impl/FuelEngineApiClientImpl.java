/*
 * Sends fuel voucher requests to a remote fuel engine and reads voucher status back, both through
 * the shared TransportService. init builds one header map and registers the service name after
 * injection, and both request methods rely on that having run first. A reply only counts as good
 * if its code is 0 and it carries a voucher; anything else becomes an exception. Transport errors
 * are logged and wrapped in FuelEngineClientException.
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
public class FuelEngineApiClientImpl implements FuelEngineApiClient {

	private static final Logger log = LoggerFactory.getLogger(FuelEngineApiClientImpl.class);

	/**
	 * Serves as both the name and the value given to registerService, and is passed with every
	 * request so the transport handles it under that registration.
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
	 * Built once in init and then only read by both request methods.
	 */
	private Map<String, String> headers;

	/**
	 * Runs after field injection, so authorizationToken already holds the configured value when
	 * the Authorization header is set.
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
	public FuelCardVoucherResponseDto releaseFuel(String clientId, Integer supplierId, Integer rechargeAmount,
			String phoneNumber, FuelVendor fuelVendor, UUID fuelTransactionId, String couponCode,
			Integer cashbackAmount, Double startPlaceLat, Double startPlaceLong, String supplierPhoneNumber,
			String beneficiaryName)
			throws FuelEngineClientException, VoucherGenerationFailure {
		// Declared outside the try block so the TransportException handler can include the
		// outgoing voucher in its log message.
		FuelCardVoucher fuelCardVoucher = null;
		try {
			fuelCardVoucher = new FuelCardVoucher(clientId, supplierId, supplierPhoneNumber, beneficiaryName,
					phoneNumber, rechargeAmount, fuelVendor, null, fuelTransactionId, couponCode, cashbackAmount,
					startPlaceLat, startPlaceLong);

			FuelCardVoucherResponseDto response = (FuelCardVoucherResponseDto) transportService.executePost(
					baseUrl + FUEL_VOUCHER_CONTROLLER_PATH, fuelCardVoucher, headers,
					FuelCardVoucherResponseDto.class, VYOM_FUEL_API);

			int errorCode = response.getCode();

			// A code of 0 with no voucher still fails here, and its code of 0 is then looked up
			// like any other code.
			if (errorCode != 0 || response.getFuelCardVoucher() == null) {
				log.error("Error generating voucher : {}", response);

				// A code with a mapping becomes a typed VoucherGenerationFailure. A code with no
				// mapping becomes a generic FuelEngineClientException that carries the whole
				// response text.
				Optional<VoucherGenerationFailureCodes> maybeVoucherFailure = VoucherGenerationFailureCodes
						.valueOf(errorCode);
				if (maybeVoucherFailure.isPresent()) {
					throw new VoucherGenerationFailure(maybeVoucherFailure.get());
				} else {
					throw new FuelEngineClientException(String.format("Failed voucher generation : [%s]", response));
				}
			}
			return response;
		} catch (TransportException e) {
			String error = String.format("Communication error [%s] while releasing fuel voucher [%s]", e.getMessage(),
					fuelCardVoucher);
			log.error(error, e);
			// The caller gets a fixed retry message. The transport detail goes only to the log and
			// to the exception's cause.
			throw new FuelEngineClientException("Communication failure to fuel vendor, try again later.", e);
		}

	}
	
	@Override
	public FuelCardVoucher getVoucherStatus(UUID fuelTransactionId)
			throws FuelEngineClientException {
		try {
			// Builds baseUrl + "/voucher/" + id and sends no query parameters. A null
			// fuelTransactionId throws NullPointerException here, before any request is made.
			FuelCardVoucherResponseDto fuelCardVoucherResponseDto = (FuelCardVoucherResponseDto) transportService
					.executeGet(FuelCardVoucherResponseDto.class,baseUrl + FUEL_VOUCHER_CONTROLLER_PATH +"/"+fuelTransactionId.toString(), new HashMap<>(), headers, VYOM_FUEL_API);
			// Unlike releaseFuel, failure codes are not mapped to VoucherGenerationFailure, so
			// every bad reply raises the same exception type.
			if (fuelCardVoucherResponseDto.getCode() != 0 || fuelCardVoucherResponseDto.getFuelCardVoucher() == null) {
				String error = String.format(
						"error retrieving fuel voucher with transaction id [%s]. response from server is [%s]",
						fuelTransactionId.toString(), fuelCardVoucherResponseDto);
				log.error(error);
				throw new FuelEngineClientException(error);
			}
			return fuelCardVoucherResponseDto.getFuelCardVoucher();
		} catch (TransportException e) {
			String error = String.format("error [%s] while fetching fuel voucher with transaction id [%s]",
					e.getMessage(), fuelTransactionId.toString());
			log.error(error, e);
			throw new FuelEngineClientException(error, e);
		}
	}

}
