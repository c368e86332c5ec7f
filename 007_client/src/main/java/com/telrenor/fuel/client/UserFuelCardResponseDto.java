/*
 * Response holding a list of user fuel cards plus pageSize and totalNumberOfResults counts.
 * Lombok-generated equals and hashCode compare only these three fields, not inherited ones.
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
public class UserFuelCardResponseDto extends BaseResponseDTO {
  Integer pageSize;
  Long totalNumberOfResults;

  List<UserFuelCardDto>  userFuelCardDtoList;


}
