/*
 * Pairs a card number with its fuel vendor; both fields are @NotNull, and Jackson leaves out null
 * fields when serializing.
 */
package com.telrenor.fuel.client;

import com.fasterxml.jackson.annotation.JsonInclude;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FuelCard {

  @NotNull private String cardNumber;

  @NotNull private FuelVendor fuelVendor;
}
