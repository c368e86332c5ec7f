/*
 * Data carrier for a fuel card voucher. Lombok generates private fields, accessors,
 * equals/hashCode, both constructors and a builder. Jackson leaves null fields out of the JSON.
 * The validation annotations mark required fields, but they take effect only when a Bean
 * Validation validator is run on the object.
 */
package com.telrenor.fuel.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.deser.std.UUIDDeserializer;
import com.fasterxml.jackson.databind.ser.std.UUIDSerializer;

import java.util.UUID;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

@FieldDefaults(level = PRIVATE)
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FuelCardVoucher {

  @NotNull
  private String clientId;

  @NotNull
  private Integer supplierId;

  private String supplierPhoneNumber;

  @NotNull
  private String phoneNumber;

  /**
   * Min treats null as valid, so NotNull is what rejects a missing amount. Min(1) rejects 0 and
   * negatives.
   */
  @NotNull
  @Min(1)
  private Integer rechargeAmount;

  @NotNull
  private FuelVendor fuelVendor;

  /**
   * Optional and unvalidated. When null it is left out of serialized output.
   */
  private FuelCardVoucherStatus fuelCardVoucherStatus;

  /**
   * Jackson's standard UUID serializer and deserializer read and write the id in its canonical
   * hyphenated string form.
   */
  @JsonSerialize(using = UUIDSerializer.class)
  @JsonDeserialize(using = UUIDDeserializer.class)
  @NotNull
  private UUID fuelTransactionId;

  private String couponCode;

  private Integer cashBackAmount;

  private Double startPlaceLat;
  private Double startPlaceLong;

}
