/*
 * Pairs a card number with a phone number, with Lombok constructors and accessors.
 */
package com.telrenor.fuel.client;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class FuelCardPhoneNumberDto {
  String cardNumber;
  String phoneNumber;
}
