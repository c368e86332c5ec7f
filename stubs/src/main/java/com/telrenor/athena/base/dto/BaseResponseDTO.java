package com.telrenor.athena.base.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's base library, which can't be had: the code and message that every
 * response of the fuel service may carry.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseResponseDTO {

  private Integer code;

  private String message;
}
