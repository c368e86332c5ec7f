package com.rivigo.vyom.payment.client.service.impl;

import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.service.TransportService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the maker's payment client library, which can't be had: the base of a client that
 * keeps its service's URL and credentials and registers the service with the TransportService.
 */
public class RegisterWebClientImpl {

  @Autowired
  protected TransportService transportService;

  protected String baseUrl;

  protected RequestSourceEnum source;

  protected String password;

  protected String secretKey;

  public void registerWebServiceUrl(String url, RequestSourceEnum source, String password,
      String secretKey, String serviceName) {
    this.baseUrl = url;
    this.source = source;
    this.password = password;
    this.secretKey = secretKey;
    transportService.registerService(url, serviceName);
  }
}
