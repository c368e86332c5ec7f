/*
 * Drives every client call over HTTP against FuelServiceStub on a free local port, using clients
 * wired in a Spring context. All tests share one service and its in-memory redemptions, so a test
 * that changes a card reads its starting balance or total first and asserts the difference, not a
 * fixed number.
 */
package com.telrenor.fuel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rivigo.vyom.payment.client.dto.request.supplywallet.RedeemFuelCreditRequest;
import com.rivigo.vyom.payment.client.dto.request.supplywallet.SupplyWalletTransactionResponseDto;
import com.rivigo.vyom.payment.client.exceptions.ServiceException;
import com.telrenor.athena.base.dto.SupplyWalletTransactionDetailDto;
import com.telrenor.athena.base.enums.FuelVendorEnum;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import stubs.FuelServiceStub;

/**
 * Each job through the clients as an application wires them, against the fuel-service stand-in.
 * Tests that change a card's state each use their own card.
 */
class FuelClientsTest {

  /**
   * These must match the credentials the service was started with, because it answers 401 to any
   * others.
   */
  private static final String USERNAME = "fuel-user";
  private static final String PASSWORD = "fuel-secret";
  private static final Integer USER_ID = 7;

  private static String baseUrl;
  private static AnnotationConfigApplicationContext context;
  private static FuelSearchServiceClient searchClient;
  private static FuelEngineApiClient engineClient;
  private static FuelDebitTransactionsClient debitClient;

  @BeforeAll
  static void startServiceAndWireClients() throws Exception {
    // Port 0 lets the service take a free port, and baseUrl must be set before wire, which reads
    // it.
    baseUrl = "http://127.0.0.1:" + FuelServiceStub.start(0, USERNAME, PASSWORD);
    context = wire(USERNAME, PASSWORD);
    searchClient = context.getBean(FuelSearchServiceClient.class);
    engineClient = context.getBean(FuelEngineApiClient.class);
    debitClient = context.getBean(FuelDebitTransactionsClient.class);
  }

  @AfterAll
  static void closeContext() {
    context.close();
  }

  /**
   * Builds a separate context for each credential pair, so refusedCalls can hold clients with bad
   * credentials without touching the shared ones.
   */
  private static AnnotationConfigApplicationContext wire(String username, String password) {
    AnnotationConfigApplicationContext wired = new AnnotationConfigApplicationContext();
    // TransportService lies outside the scanned package, so it is registered by hand; refresh must
    // follow both steps before any getBean.
    wired.registerBean(TransportService.class);
    wired.scan("com.telrenor.fuel.client.impl");
    wired.refresh();
    wired.getBean(FuelSearchServiceClient.class)
        .registerWebServiceUrl(baseUrl, RequestSourceEnum.INTERNAL, username, password);
    wired.getBean(FuelEngineApiClient.class)
        .registerWebServiceUrl(baseUrl, RequestSourceEnum.INTERNAL, username, password);
    wired.getBean(FuelDebitTransactionsClient.class)
        .registerWebServiceUrl(baseUrl, RequestSourceEnum.INTERNAL, username, password);
    return wired;
  }

  private static SupplyWalletTransactionResponseDto redeem(String phone, String vendor, int amount)
      throws Exception {
    return engineClient.redeemFuel(new RedeemFuelCreditRequest(phone, vendor, amount));
  }

  @Test
  void findsStationsInRangeNearestFirst() throws Exception {
    List<FuelStationDetail> stations = searchClient
        .findFuelStationsNearby(new FuelStationSearchRequestDto(28.4595, 77.0266))
        .getFuelStationDetails();

    // The service keeps stations within 50 km, sorts them by great-circle distance and returns at
    // most ten, so this order is nearest first.
    assertEquals(List.of("IOCL Sector 29", "HPCL Cyber City", "BPCL Mahipalpur", "Reliance Manesar"),
        stations.stream().map(FuelStationDetail::getName).toList());
    assertEquals("3.8 km", stations.get(0).getDistanceDisplayString());
    assertEquals("Sector 29, Gurugram", stations.get(0).getAddressDto().getAddress());
  }

  @Test
  void redeemedAmountRisesByARedemption() throws Exception {
    // The service sends amounts as strings, hence the parse; reading the total first keeps the
    // check valid whatever earlier tests redeemed.
    int before = Integer.parseInt(
        searchClient.getRedeemedAmount("9876543210").getRedeemedAmount().get(FuelVendorEnum.HPCL));
    redeem("9876543210", "HPCL", 700);

    FuelRedemptionLimit after = searchClient.getRedeemedAmount("9876543210");
    assertEquals(String.valueOf(before + 700), after.getRedeemedAmount().get(FuelVendorEnum.HPCL));
    assertEquals("4000", after.getPerDay().get(FuelVendorEnum.HPCL));
  }

  @Test
  void limitAlertOnceRedemptionsReachTheDailyLimit() throws Exception {
    assertFalse(searchClient.checkLimit("9123456780").getLimitCrossed().get(FuelVendorEnum.BPCL));
    // One 2500 redemption stays under the daily limit, and the second brings today's total to
    // 5000.
    redeem("9123456780", "BPCL", 2500);
    assertFalse(searchClient.checkLimit("9123456780").getLimitCrossed().get(FuelVendorEnum.BPCL));
    redeem("9123456780", "BPCL", 2500);

    // The service compares with >=, so reaching the limit exactly already raises the alert.
    assertTrue(searchClient.checkLimit("9123456780").getLimitCrossed().get(FuelVendorEnum.BPCL));
  }

  @Test
  void balanceSmsOnlyForAPhoneWithACard() throws Exception {
    assertTrue(searchClient.sendBalanceSms("9988776655").getValue());
    // The answer is true only when the phone has at least one card with any vendor.
    assertFalse(searchClient.sendBalanceSms("9000000000").getValue());
  }

  @Test
  void balanceWithAVendor() throws Exception {
    UserFuelCardDto card = searchClient.getBalance("9123456780", "IOCL").getUserFuelCardDto();

    assertEquals("IOCL-4000-0002", card.getCardNumber());
    assertEquals(4500, card.getAvailbaleBalance());
  }

  @Test
  void redeemLowersTheBalance() throws Exception {
    // The balance is read first because other tests also redeem from this phone's IOCL card.
    int before = searchClient.getBalance("9876543210", "IOCL").getUserFuelCardDto().getAvailbaleBalance();
    SupplyWalletTransactionResponseDto first = redeem("9876543210", "IOCL", 1200);
    SupplyWalletTransactionResponseDto second = redeem("9876543210", "IOCL", 300);

    // The second answer already shows the balance after both redemptions: before minus 1200 minus
    // 300.
    assertEquals(before - 1500, second.getBalance());
    assertEquals(before - 1500,
        searchClient.getBalance("9876543210", "IOCL").getUserFuelCardDto().getAvailbaleBalance());
    assertNotEquals(first.getTransactionNo(), second.getTransactionNo());
  }

  @Test
  void debitTransactionsNewestFirstAtMostSize() throws Exception {
    redeem("9988776655", "Reliance", 100);
    redeem("9988776655", "Reliance", 200);
    redeem("9988776655", "Reliance", 300);

    List<SupplyWalletTransactionDetailDto> transactions = debitClient
        .debitTransaction(USER_ID, "9988776655", 2, System.currentTimeMillis() + 1)
        .getTransactions();
    // The service walks redemptions newest first and stops at size 2, so the 100 is left out.
    assertEquals(List.of(300, 200),
        transactions.stream().map(SupplyWalletTransactionDetailDto::getAmount).toList());
  }

  @Test
  void transactionDetailOfARedemption() throws Exception {
    String transactionNo = redeem("9876543210", "IOCL", 400).getTransactionNo();

    SupplyWalletTransactionDetailDto detail = debitClient.transactionDetail(USER_ID, transactionNo);
    assertEquals(400, detail.getAmount());
    assertEquals("IOCL", detail.getFuelVendor());
  }

  @Test
  void refusedCalls() throws Exception {
    try (AnnotationConfigApplicationContext wrongPassword = wire(USERNAME, "wrong")) {
      FuelSearchServiceClient client = wrongPassword.getBean(FuelSearchServiceClient.class);
      // The service answers 401 to the wrong password, and TransportService turns any non-2xx
      // status into a TransportException.
      assertThrows(TransportException.class, () -> client.sendBalanceSms("9876543210"));
    }
    try (AnnotationConfigApplicationContext noPassword = wire(USERNAME, null)) {
      FuelEngineApiClient client = noPassword.getBean(FuelEngineApiClient.class);
      // A null password is expected to fail with the payment client's ServiceException, not with a
      // TransportException from the service.
      assertThrows(ServiceException.class,
          () -> client.redeemFuel(new RedeemFuelCreditRequest("9876543210", "IOCL", 100)));
    }
    // The service refuses this with 409, because it rejects a redemption with no card for the
    // vendor, one over the balance or one over the vendor's per-transaction limit.
    assertThrows(TransportException.class, () -> redeem("9988776655", "HPCL", 1500));
  }
}
