package com.telrenor.athena.base.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.athena.base.exception.TransportException;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's transport library, which can't be had: a small working HTTP client on
 * the JDK's HttpClient, with request and answer bodies as JSON through Jackson. A call names the
 * service it belongs to, and only a service registered first may be called.
 */
public class TransportService {

  private final HttpClient httpClient = HttpClient.newHttpClient();
  private final ObjectMapper objectMapper = new ObjectMapper();
  private final Map<String, String> services = new ConcurrentHashMap<>();

  public void registerService(String url, String serviceName) {
    services.put(serviceName, url);
  }

  public <T> T executePost(String url, Object body, Map<String, String> headers, Class<T> type,
      String serviceName) throws TransportException {
    try {
      HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url))
          .POST(HttpRequest.BodyPublishers.ofByteArray(objectMapper.writeValueAsBytes(body)))
          .setHeader("Content-Type", "application/json");
      return execute(request, headers, type, serviceName);
    } catch (IOException e) {
      throw new TransportException("could not write the request to " + url, e);
    }
  }

  public <T> T executeGet(String url, Map<String, String> params, Map<String, String> headers,
      Class<T> type, String serviceName) throws TransportException {
    StringJoiner query = new StringJoiner("&", "?", "");
    query.setEmptyValue("");
    if (params != null) {
      params.forEach((name, value) -> {
        if (value != null) {
          query.add(URLEncoder.encode(name, StandardCharsets.UTF_8) + "="
              + URLEncoder.encode(value, StandardCharsets.UTF_8));
        }
      });
    }
    return execute(HttpRequest.newBuilder(URI.create(url + query)).GET(), headers, type, serviceName);
  }

  public <T> T executeGet(Class<T> type, String url, Map<String, String> params,
      Map<String, String> headers, String serviceName) throws TransportException {
    return executeGet(url, params, headers, type, serviceName);
  }

  private <T> T execute(HttpRequest.Builder request, Map<String, String> headers, Class<T> type,
      String serviceName) throws TransportException {
    if (!services.containsKey(serviceName)) {
      throw new TransportException("service not registered: " + serviceName);
    }
    if (headers != null) {
      headers.forEach(request::setHeader);
    }
    HttpRequest built = request.build();
    try {
      HttpResponse<String> response = httpClient.send(built, HttpResponse.BodyHandlers.ofString());
      if (response.statusCode() / 100 != 2) {
        throw new TransportException(built.method() + " " + built.uri() + " answered "
            + response.statusCode() + ": " + response.body());
      }
      return objectMapper.readValue(response.body(), type);
    } catch (IOException e) {
      throw new TransportException(built.method() + " " + built.uri() + " failed: " + e.getMessage(), e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new TransportException(built.method() + " " + built.uri() + " was interrupted", e);
    }
  }
}
