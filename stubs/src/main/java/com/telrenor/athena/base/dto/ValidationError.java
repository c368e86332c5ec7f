package com.telrenor.athena.base.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's base library, which can't be had: one validation failure, its code and
 * message.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ValidationError {

  private Integer code;

  private String message;
}
