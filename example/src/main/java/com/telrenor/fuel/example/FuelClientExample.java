/*
 * The redemption sits between two balance reads, so the printed balances show its effect, and its
 * transaction number feeds the later detail lookup. All calls run in sequence in one context; any
 * exception ends main, and try-with-resources still closes the context.
 */
package com.telrenor.fuel.example;

import com.rivigo.vyom.payment.client.dto.request.supplywallet.RedeemFuelCreditRequest;
import com.rivigo.vyom.payment.client.dto.request.supplywallet.SupplyWalletTransactionResponseDto;
import com.telrenor.athena.base.dto.SupplyWalletTransactionDetailDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.fuel.base.utils.Utils;
import com.telrenor.fuel.client.FuelDebitTransactionsClient;
import com.telrenor.fuel.client.FuelEngineApiClient;
import com.telrenor.fuel.client.FuelRedemptionLimit;
import com.telrenor.fuel.client.FuelSearchServiceClient;
import com.telrenor.fuel.client.FuelStationDetail;
import com.telrenor.fuel.client.FuelStationSearchRequestDto;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Wires the fuel clients as a Spring application does, registers them with the fuel service and
 * runs each call. Arguments: base URL, username, password, phone number, vendor, amount, latitude,
 * longitude.
 */
public class FuelClientExample {

  /**
   * Passed as the user id on the debit calls; it is fixed rather than read from the arguments.
   */
  private static final Integer USER_ID = 1;

  public static void main(String[] args) throws Exception {
    // Fewer than eight arguments end in ArrayIndexOutOfBoundsException, and an amount, latitude or
    // longitude that does not parse throws NumberFormatException.
    String baseUrl = args[0];
    String username = args[1];
    String password = args[2];
    String phoneNumber = args[3];
    String vendor = args[4];
    Integer amount = Integer.valueOf(args[5]);
    Double latitude = Double.valueOf(args[6]);
    Double longitude = Double.valueOf(args[7]);

    try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
      // The bean registration and the package scan must both come before refresh, and getBean only
      // works after it.
      context.registerBean(TransportService.class);
      context.scan("com.telrenor.fuel.client.impl");
      context.refresh();
      FuelSearchServiceClient searchClient = context.getBean(FuelSearchServiceClient.class);
      FuelEngineApiClient engineClient = context.getBean(FuelEngineApiClient.class);
      FuelDebitTransactionsClient debitClient = context.getBean(FuelDebitTransactionsClient.class);
      // Registration runs after refresh, on the beans the context created, and before the first
      // call.
      searchClient.registerWebServiceUrl(baseUrl, RequestSourceEnum.INTERNAL, username, password);
      engineClient.registerWebServiceUrl(baseUrl, RequestSourceEnum.INTERNAL, username, password);
      debitClient.registerWebServiceUrl(baseUrl, RequestSourceEnum.INTERNAL, username, password);

      System.out.println("Fuel stations near " + latitude + ", " + longitude + ":");
      for (FuelStationDetail station : searchClient.findFuelStationsNearby(
          new FuelStationSearchRequestDto(latitude, longitude)).getFuelStationDetails()) {
        System.out.println("  " + station);
      }
      System.out.println("Balance: " + searchClient.getBalance(phoneNumber, vendor).getUserFuelCardDto());
      // This changes state on the service: it lowers the card balance and adds a debit
      // transaction.
      SupplyWalletTransactionResponseDto redemption = engineClient.redeemFuel(
          new RedeemFuelCreditRequest(phoneNumber, vendor, amount));
      System.out.println("Redemption: " + redemption);
      System.out.println("Balance: " + searchClient.getBalance(phoneNumber, vendor).getUserFuelCardDto());
      System.out.println("Debit transactions:");
      for (SupplyWalletTransactionDetailDto transaction : debitClient.debitTransaction(
          USER_ID, phoneNumber, 10, System.currentTimeMillis() + 1).getTransactions()) {
        // Epoch milliseconds are shown as Asia/Kolkata time through Utils.
        System.out.println("  " + Utils.toLocalDateTime(transaction.getTransactionTime()) + " " + transaction);
      }
      System.out.println("Transaction detail: "
          + debitClient.transactionDetail(USER_ID, redemption.getTransactionNo()));
      FuelRedemptionLimit limit = searchClient.getRedeemedAmount(phoneNumber);
      System.out.println("Redeemed this month: " + limit.getRedeemedAmount());
      System.out.println("Limits per transaction: " + limit.getPerTransaction()
          + ", per day: " + limit.getPerDay() + ", per month: " + limit.getPerMonth());
      // This runs after the redemption, so the alert counts this run's amount too.
      System.out.println("Limit crossed: " + searchClient.checkLimit(phoneNumber).getLimitCrossed());
      System.out.println("Balance SMS sent: " + searchClient.sendBalanceSms(phoneNumber).getValue());
    }
  }
}
