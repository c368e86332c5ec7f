package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * Stand-in for the remote fuel service that the clients of 007_client call, which can't be had
 * here: a small working replacement on the JDK's HttpServer. Its stations, fuel cards and vendor
 * limits are seeded from fuel-service-seed.json; redemptions are kept in memory. It answers from
 * that state and the request, as JSON with the field names of the project's DTOs, and refuses
 * (401) a request whose Authorization header is not HTTP Basic with the configured credentials.
 */
public final class FuelServiceStub {

  private static final ObjectMapper JSON = new ObjectMapper();
  private static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");
  private static final double MAX_DISTANCE_KM = 50;
  private static final int RESULT_LIMIT = 10;
  private static final double EARTH_RADIUS_KM = 6371;

  record Station(Integer fuelVendorId, String fuelVendor, String name, String address,
      double latitude, double longitude) {
  }

  static final class Card {
    public String phoneNumber;
    public String fuelVendor;
    public String cardNumber;
    public int balance;
  }

  record Limit(int perTransaction, int perDay, int perMonth) {
  }

  record Seed(List<Station> stations, List<Card> cards, Map<String, Limit> limits) {
  }

  record Redemption(String transactionNo, String phoneNumber, String fuelVendor, Integer amount,
      Long transactionTime) {
  }

  /** A request the service refuses, with the HTTP status it answers. */
  static final class Refusal extends Exception {
    final int status;

    Refusal(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private final String authorization;
  private final Seed seed;
  private final List<Redemption> redemptions = new ArrayList<>();

  private FuelServiceStub(String username, String password) throws IOException {
    authorization = "Basic " + Base64.getEncoder()
        .encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    try (InputStream in = FuelServiceStub.class.getResourceAsStream("/fuel-service-seed.json")) {
      seed = JSON.readValue(in, Seed.class);
    }
  }

  /** Starts a service with fresh seed data on 127.0.0.1; port 0 takes a free one. */
  public static int start(int port, String username, String password) throws IOException {
    FuelServiceStub service = new FuelServiceStub(username, password);
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", service::handle);
    server.start();
    return server.getAddress().getPort();
  }

  /** Arguments: port, username, password. */
  public static void main(String[] args) throws IOException {
    int port = start(Integer.parseInt(args[0]), args[1], args[2]);
    System.out.println("Fuel service stand-in listening at http://127.0.0.1:" + port);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    byte[] body;
    try {
      Object answer = answer(exchange);
      body = JSON.writeValueAsBytes(answer);
    } catch (Refusal e) {
      status = e.status;
      body = e.getMessage().getBytes(StandardCharsets.UTF_8);
    } catch (IOException | RuntimeException e) {
      status = 400;
      body = ("bad request: " + e).getBytes(StandardCharsets.UTF_8);
    }
    exchange.getResponseHeaders().set("Content-Type",
        status == 200 ? "application/json" : "text/plain; charset=utf-8");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private Object answer(HttpExchange exchange) throws Refusal, IOException {
    if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
      throw new Refusal(401, "missing or wrong credentials");
    }
    Map<String, String> query = query(exchange.getRequestURI());
    String phone = query.get("phone_no");
    String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
    switch (route) {
      case "POST /api/v1/fuel/search":
        return search(JSON.readValue(exchange.getRequestBody(), Map.class));
      case "GET /api/v1/fuel/redeemed":
        return redeemed(phone);
      case "GET /api/v1/fuel/limit":
        return limitAlert(phone);
      case "GET /api/v1/fuel/balance-sms":
        return balanceSms(phone);
      case "GET /api/v1/fuel/balanceWithVendor":
        return balance(phone, query.get("vendor"));
      case "POST /voucher":
        return redeem(JSON.readValue(exchange.getRequestBody(), Map.class));
      case "GET /fuel/transactions/debit":
        requireUid(exchange);
        return debits(phone, Integer.parseInt(query.get("size")),
            Long.parseLong(query.get("timestamp")));
      case "GET /fuel/transactions/detail":
        requireUid(exchange);
        return detail(query.get("transaction_no"));
      default:
        throw new Refusal(404, "no such path: " + route);
    }
  }

  private Object search(Map<?, ?> request) throws Refusal {
    if (!(request.get("latitude") instanceof Number latitude)
        || !(request.get("longitude") instanceof Number longitude)) {
      throw new Refusal(400, "the location needs a latitude and a longitude");
    }
    List<Map<String, Object>> found = seed.stations().stream()
        .map(station -> Map.entry(station, distanceKm(latitude.doubleValue(),
            longitude.doubleValue(), station.latitude(), station.longitude())))
        .filter(entry -> entry.getValue() <= MAX_DISTANCE_KM)
        .sorted(Map.Entry.comparingByValue())
        .limit(RESULT_LIMIT)
        .map(entry -> stationDetail(entry.getKey(), entry.getValue()))
        .toList();
    return Map.of("fuelStationDetails", found);
  }

  private static Map<String, Object> stationDetail(Station station, double distanceKm) {
    String mapsLink = String.format(Locale.ROOT, "https://www.google.com/maps/search/?api=1&query=%s,%s",
        station.latitude(), station.longitude());
    return Map.of(
        "fuelVendorId", station.fuelVendorId(),
        "name", station.name(),
        "addressDto", Map.of("address", station.address(), "latitude", station.latitude(),
            "longitude", station.longitude()),
        "distanceDisplayString", String.format(Locale.ROOT, "%.1f km", distanceKm),
        "shareURLWithText", String.format("Fill fuel at %s pump %s, %s. Find it on the map: %s",
            station.fuelVendor(), station.name(), station.address(), mapsLink));
  }

  /** Great-circle distance by the haversine formula. */
  private static double distanceKm(double latitude1, double longitude1, double latitude2, double longitude2) {
    double halfLatitude = Math.sin(Math.toRadians(latitude2 - latitude1) / 2);
    double halfLongitude = Math.sin(Math.toRadians(longitude2 - longitude1) / 2);
    double a = halfLatitude * halfLatitude + Math.cos(Math.toRadians(latitude1))
        * Math.cos(Math.toRadians(latitude2)) * halfLongitude * halfLongitude;
    return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
  }

  private Object redeemed(String phone) {
    Map<String, String> redeemed = new HashMap<>();
    Map<String, String> perTransaction = new HashMap<>();
    Map<String, String> perDay = new HashMap<>();
    Map<String, String> perMonth = new HashMap<>();
    seed.limits().forEach((vendor, limit) -> {
      redeemed.put(vendor, String.valueOf(redeemedSince(phone, vendor, startOfMonth())));
      perTransaction.put(vendor, String.valueOf(limit.perTransaction()));
      perDay.put(vendor, String.valueOf(limit.perDay()));
      perMonth.put(vendor, String.valueOf(limit.perMonth()));
    });
    return Map.of("redeemedAmount", redeemed, "perTransaction", perTransaction, "perDay", perDay,
        "perMonth", perMonth);
  }

  private Object limitAlert(String phone) {
    Map<String, Boolean> crossed = new HashMap<>();
    seed.limits().forEach((vendor, limit) -> crossed.put(vendor,
        redeemedSince(phone, vendor, startOfDay()) >= limit.perDay()
            || redeemedSince(phone, vendor, startOfMonth()) >= limit.perMonth()));
    return Map.of("limitCrossed", crossed);
  }

  private Object balanceSms(String phone) {
    List<Card> cards = seed.cards().stream().filter(card -> card.phoneNumber.equals(phone)).toList();
    cards.forEach(card -> System.out.printf("SMS to %s: your %s fuel card %s has a balance of %d%n",
        phone, card.fuelVendor, card.cardNumber, card.balance));
    return Map.of("value", !cards.isEmpty());
  }

  private Object balance(String phone, String vendor) throws Refusal {
    Card card = card(phone, vendor)
        .orElseThrow(() -> new Refusal(404, "no " + vendor + " fuel card for " + phone));
    return Map.of("userFuelCardDto", Map.of("phoneNumber", card.phoneNumber,
        "cardNumber", card.cardNumber, "fuelVendor", card.fuelVendor,
        "availbaleBalance", card.balance, "updatedFromThirdParty", false));
  }

  private Object redeem(Map<?, ?> request) throws Refusal {
    String phone = (String) request.get("phoneNumber");
    String vendor = (String) request.get("fuelVendor");
    int amount = ((Number) request.get("amount")).intValue();
    Card card = card(phone, vendor)
        .orElseThrow(() -> new Refusal(409, "no " + vendor + " fuel card for " + phone));
    if (amount > card.balance) {
      throw new Refusal(409, "amount " + amount + " is over the balance " + card.balance);
    }
    int perTransaction = seed.limits().get(vendor).perTransaction();
    if (amount > perTransaction) {
      throw new Refusal(409, "amount " + amount + " is over the limit per transaction " + perTransaction);
    }
    card.balance -= amount;
    Redemption redemption = new Redemption("FT" + (100001 + redemptions.size()), phone, vendor,
        amount, System.currentTimeMillis());
    redemptions.add(redemption);
    return Map.of("transactionNo", redemption.transactionNo(), "amount", amount,
        "balance", card.balance);
  }

  private Object debits(String phone, int size, long before) {
    List<Redemption> found = new ArrayList<>();
    for (int i = redemptions.size() - 1; i >= 0 && found.size() < size; i--) {
      Redemption redemption = redemptions.get(i);
      if (redemption.phoneNumber().equals(phone) && redemption.transactionTime() < before) {
        found.add(redemption);
      }
    }
    return Map.of("transactions", found);
  }

  private Object detail(String transactionNo) throws Refusal {
    return redemptions.stream()
        .filter(redemption -> redemption.transactionNo().equals(transactionNo))
        .findFirst()
        .orElseThrow(() -> new Refusal(404, "no transaction " + transactionNo));
  }

  private Optional<Card> card(String phone, String vendor) {
    return seed.cards().stream()
        .filter(card -> card.phoneNumber.equals(phone) && card.fuelVendor.equals(vendor))
        .findFirst();
  }

  private int redeemedSince(String phone, String vendor, long since) {
    return redemptions.stream()
        .filter(redemption -> redemption.phoneNumber().equals(phone)
            && redemption.fuelVendor().equals(vendor) && redemption.transactionTime() >= since)
        .mapToInt(Redemption::amount)
        .sum();
  }

  private static long startOfDay() {
    return LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant().toEpochMilli();
  }

  private static long startOfMonth() {
    return LocalDate.now(ZONE).withDayOfMonth(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
  }

  private static void requireUid(HttpExchange exchange) throws Refusal {
    if (exchange.getRequestHeaders().getFirst("uid") == null) {
      throw new Refusal(400, "the uid header is required");
    }
  }

  private static Map<String, String> query(URI uri) {
    Map<String, String> query = new HashMap<>();
    if (uri.getRawQuery() != null) {
      for (String pair : uri.getRawQuery().split("&")) {
        String[] nameValue = pair.split("=", 2);
        query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
            nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
      }
    }
    return query;
  }
}
