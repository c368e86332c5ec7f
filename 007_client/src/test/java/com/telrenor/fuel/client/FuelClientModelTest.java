/*
 * Checks client-side models without calling any service: voucher failure codes looked up by
 * number, the failure exception's reason and message, the recharge status id, the remap response
 * factory and the voucher's JSON form.
 */
package com.telrenor.fuel.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.fuel.client.exception.VoucherGenerationFailure;
import com.telrenor.fuel.client.exception.VoucherGenerationFailureCodes;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class FuelClientModelTest {

  @Test
  void voucherFailureCodesAreFoundByNumber() {
    assertEquals(Optional.of(VoucherGenerationFailureCodes.PHONE_NUMBER_IN_USE),
        VoucherGenerationFailureCodes.valueOf(409));
    assertEquals(Optional.of(VoucherGenerationFailureCodes.FAILED_TO_ENSURE_CARD),
        VoucherGenerationFailureCodes.valueOf(410));
    // An unknown number such as 500 gives an empty Optional rather than null or an exception.
    assertEquals(Optional.empty(), VoucherGenerationFailureCodes.valueOf(500));

    VoucherGenerationFailure failure =
        new VoucherGenerationFailure(VoucherGenerationFailureCodes.FAILED_TO_ENSURE_CARD);
    assertSame(VoucherGenerationFailureCodes.FAILED_TO_ENSURE_CARD, failure.getReason());
    // The reason is kept on the exception, while the message a caller sees here is generic text,
    // not the reason's name.
    assertEquals("Voucher generation failed, try again later.", failure.getMessage());
  }

  @Test
  void rechargeStatusIdIsAlsoTheClientTransactionId() {
    FuelRechargeStatusPublishDto status = new FuelRechargeStatusPublishDto("T-1", "SUCCESS", 500);
    assertEquals("T-1", status.getId());
    // The same value is reachable under both names, so a consumer that reads either one sees
    // "T-1".
    assertEquals("T-1", status.getClientTransactionId());

    // A null third argument is refused at construction with NullPointerException.
    assertThrows(NullPointerException.class,
        () -> new FuelRechargeStatusPublishDto("T-1", "SUCCESS", null));
  }

  @Test
  void remapResponseCarriesOnlyStatusAndMessage() {
    IOCLcardRemapResponse response = IOCLcardRemapResponse.getInstance("REMAPPED", "card remapped");
    assertEquals("REMAPPED", response.getStatus());
    assertEquals("card remapped", response.getMessage());
    // getInstance sets only status and message, so the code stays null.
    assertNull(response.getCode());
  }

  @Test
  void voucherJsonLeavesNullFieldsOut() throws Exception {
    FuelCardVoucher voucher = FuelCardVoucher.builder().clientId("C-1").supplierId(3)
        .phoneNumber("9876543210").rechargeAmount(1000).fuelVendor(FuelVendor.IOCL)
        .fuelTransactionId("F-1").build();

    // A plain ObjectMapper writes null fields by default, so their omission here must come from
    // FuelCardVoucher's own Jackson settings; the vendor is written by its enum name.
    String json = new ObjectMapper().writeValueAsString(voucher);
    assertTrue(json.contains("\"fuelVendor\":\"IOCL\""));
    assertFalse(json.contains("couponCode"));
    assertFalse(json.contains("null"));
  }
}
