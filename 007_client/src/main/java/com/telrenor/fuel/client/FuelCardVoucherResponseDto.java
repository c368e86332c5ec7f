/*
 * Wraps a voucher and its voucher number in the shared base response, and leaves null fields out
 * of the serialized JSON.
 */
package com.telrenor.fuel.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FuelCardVoucherResponseDto extends BaseResponseDTO {

  private FuelCardVoucher fuelCardVoucher;

  private String voucherNo;
}
