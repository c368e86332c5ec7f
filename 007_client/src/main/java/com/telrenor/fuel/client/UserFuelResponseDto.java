/*
 * Response of the client's getBalance call, wrapping one user fuel card; generated equals and
 * hashCode compare only that card, not inherited fields.
 */
package com.telrenor.fuel.client;

import com.telrenor.athena.base.dto.BaseResponseDTO;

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
public class UserFuelResponseDto extends BaseResponseDTO {
  UserFuelCardDto userFuelCardDto;


}
