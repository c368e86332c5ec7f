/*
 * HTTP client for the fuel transactions service. registerWebServiceUrl builds the endpoint root
 * and passes the credentials to the parent registration, and the two query methods then send GET
 * requests under that root. Each request carries authentication headers built from the inherited
 * source, password and secretKey, plus a uid header, and its parameters go in a string map.
 * registerWebServiceUrl must run first, because every URL is built from webUrl and webUrl stays
 * null until then.
 */
package com.telrenor.fuel.client.impl;

import com.rivigo.vyom.payment.client.dto.request.supplywallet.FuelTransactionResponseDto;
import com.rivigo.vyom.payment.client.exceptions.ServiceException;
import com.rivigo.vyom.payment.client.service.impl.RegisterWebClientImpl;
import com.rivigo.vyom.payment.client.utils.HeaderUtils;
import com.telrenor.athena.base.dto.SupplyWalletTransactionDetailDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.fuel.client.FuelDebitTransactionsClient;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/** The type Fuel debit transactions client. */
@Service
public class FuelDebitTransactionsClientimpl extends RegisterWebClientImpl
    implements FuelDebitTransactionsClient {

  private static final String BASE_URL = "/fuel/transactions/";
  private static final String INITIALS = "api.fuel";

  private String webUrl;

  @Override
  public void registerWebServiceUrl(
      String wsGroup, RequestSourceEnum source, String password, String secretKey) {
    // The trailing slash in BASE_URL lets endpoint names be appended directly: wsGroup "svc" gives
    // "svc/fuel/transactions/", so debitTransaction calls "svc/fuel/transactions/debit".
    this.webUrl = wsGroup + BASE_URL;
    super.registerWebServiceUrl(webUrl, source, password, secretKey, INITIALS);
  }

  @Override
  public FuelTransactionResponseDto debitTransaction(
      Integer uid, String phoneNumber, Integer size, Long timeStamp)
      throws TransportException, ServiceException {
    Map<String, String> paramMap = new HashMap<>(3);
    paramMap.put("phone_no", phoneNumber);
    // String.valueOf on a null Integer or Long produces the literal text "null", so that text is
    // sent rather than the parameter being left out.
    paramMap.put("size", String.valueOf(size));
    paramMap.put("timestamp", String.valueOf(timeStamp));
    Map<String, String> headerMap = HeaderUtils.getAuthenticationHeaders(source, password, secretKey);
    headerMap.put("uid", String.valueOf(uid));
    return transportService.executeGet(
        webUrl + "debit",
        paramMap,
        headerMap,
        FuelTransactionResponseDto.class,
        INITIALS);
  }

  @Override
  public SupplyWalletTransactionDetailDto transactionDetail(
      Integer userId, String transactionNo) throws TransportException,
      ServiceException {
    Map<String, String> paramMap = new HashMap<>(1);
    paramMap.put("transaction_no", transactionNo);
    Map<String, String> headerMap = HeaderUtils.getAuthenticationHeaders(source, password, secretKey);
    headerMap.put("uid", String.valueOf(userId));
    // The response type is passed first here, so this call uses a different executeGet overload
    // from the one in debitTransaction.
    return transportService.executeGet(
        SupplyWalletTransactionDetailDto.class,
        webUrl + "detail",
        paramMap,
        headerMap,
        INITIALS);
  }

}
