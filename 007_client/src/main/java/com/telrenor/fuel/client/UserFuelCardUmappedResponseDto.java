/*
 * Response carrying a list of fuel card and phone number entries; Lombok-generated equality checks
 * only this list, not inherited base fields.
 */
package com.telrenor.fuel.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class UserFuelCardUmappedResponseDto extends BaseResponseDTO{
  List<FuelCardPhoneNumberDto> fuelCardPhoneNumberDtos;
}
