/*
 * Calls a remote fuel transactions service through the shared transport service.
 * registerWebServiceUrl builds and registers the base URL, and debitTransaction reuses it for a
 * GET with query parameters and a uid header. registerWebServiceUrl must run first, since webUrl
 * stays null until then.
 */
package com.telrenor.fuel.client.impl;

import com.rivigo.vyom.payment.client.dto.request.SupplyWalletStatementResponseDto;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.fuel.client.FuelDebitTransactionsClient;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class FuelDebitTransactionsClientimpl implements FuelDebitTransactionsClient {

  private static final String BASE_URL = "/fuel/transactions/";

  private static final String INITIALS = "api.fuel";

  private String webUrl;

  @Autowired
  private TransportService transportService;

  @Override
  public void registerWebServiceUrl(String webServiceUrl) {
    // The stored URL ends in a slash, so endpoint names such as debit are appended directly.
    webUrl = webServiceUrl + BASE_URL;
    transportService.registerService(webUrl, INITIALS);
  }

  @Override
  public SupplyWalletStatementResponseDto debitTransaction(Integer uid, String phoneNo, Integer size,
                                         Long timeStamp) throws TransportException {

    // Null arguments are not rejected: String.valueOf turns a null size, timestamp or uid into the
    // text "null".
    Map<String, String> paramMap = new HashMap<>(3);
    paramMap.put("phone_no", phoneNo);
    paramMap.put("size", String.valueOf(size));
    paramMap.put("timestamp", String.valueOf(timeStamp));

  Map<String, String> headerMap = new HashMap<>(1);
  headerMap.put("uid",String.valueOf(uid));

  // The uid goes as a header, not a query parameter, and the response body is mapped into
  // SupplyWalletStatementResponseDto.
  return transportService.executeGet(webUrl + "debit", paramMap, headerMap, SupplyWalletStatementResponseDto.class, INITIALS);
  }

}
