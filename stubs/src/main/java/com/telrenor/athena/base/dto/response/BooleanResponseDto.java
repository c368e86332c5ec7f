package com.telrenor.athena.base.dto.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's base library, which can't be had: an answer that is one yes or no.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BooleanResponseDto {

  private Boolean value;
}
