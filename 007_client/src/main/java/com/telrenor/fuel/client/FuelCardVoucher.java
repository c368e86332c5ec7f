/*
 * Describes a fuel card voucher, with Lombok accessors, a builder and both constructors. Jackson
 * skips null fields, so unset optional values are absent from the JSON, such as status, coupon,
 * cashback and start coordinates.
 */
package com.telrenor.fuel.client;

import com.fasterxml.jackson.annotation.JsonInclude;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FuelCardVoucher {

  @NotNull private String clientId;

  @NotNull private Integer supplierId;

  private String supplierPhoneNumber;

  private String beneficiaryName;

  @NotNull private String phoneNumber;

  /**
   * Bean validation rejects zero or negative amounts, since 1 is the smallest value accepted.
   */
  @NotNull @Min(1) private Integer rechargeAmount;

  @NotNull private FuelVendor fuelVendor;

  private FuelCardVoucherStatus fuelCardVoucherStatus;

  @NotNull private String fuelTransactionId;

  private String couponCode;

  private Integer cashBackAmount;

  private Double startPlaceLat;

  private Double startPlaceLong;
}
