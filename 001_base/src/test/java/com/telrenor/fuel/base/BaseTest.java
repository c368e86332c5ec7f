/*
 * Checks Utils number parsing, epoch-to-Kolkata conversion and Joda formatting, plus the
 * ValidationError that an enum constant builds.
 */
package com.telrenor.fuel.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telrenor.athena.base.dto.ValidationError;
import com.telrenor.fuel.base.enums.ValidationErrorCodeEnum;
import com.telrenor.fuel.base.utils.Utils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.junit.jupiter.api.Test;

class BaseTest {

  @Test
  void numbersParseThroughDoubleAndCutTowardZero() {
    // Fractions are cut, not rounded: 3.9 gives 3 and -3.9 gives -3, which moves toward zero
    // rather than down to -4.
    assertEquals(3, Utils.toInt("3.9"));
    assertEquals(-3, Utils.toInt("-3.9"));
    assertEquals(-3L, Utils.toLong("-3.9"));
    // Null gives null rather than throwing, but text that is no number still throws.
    assertNull(Utils.toInt(null));
    assertThrows(NumberFormatException.class, () -> Utils.toLong("three"));
  }

  @Test
  void epochMillisBecomeKolkataTime() {
    ZonedDateTime time = Utils.toLocalDateTime(0L);
    assertEquals(ZoneId.of("Asia/Kolkata"), time.getZone());
    // Epoch 0 is midnight UTC, and Kolkata is five and a half hours ahead, hence 05:30.
    assertEquals(LocalDateTime.of(1970, 1, 1, 5, 30), time.toLocalDateTime());
  }

  @Test
  void formattingInTheLocalTimeZone() {
    assertNull(Utils.toString((DateTime) null, Utils.ddmmyyyy));

    DateTimeFormatter local = Utils.toLocalTimeZone(Utils.ddmmyyyyHH);
    // The formatter from toLocalTimeZone prints a UTC instant in Kolkata time, while the shared
    // ddmmyyyyHH keeps no zone of its own.
    assertEquals("01-01-1970-05", local.print(new DateTime(0L, DateTimeZone.UTC)));
    assertNull(Utils.ddmmyyyyHH.getZone());
  }

  @Test
  void validationErrorCarriesTheCodeAndTheConstantsName() {
    ValidationError error = ValidationErrorCodeEnum.EMPTY_FUEL_STATION_LOCATION.getValidationError();
    assertEquals(101, error.getCode());
    assertEquals("EMPTY_FUEL_STATION_LOCATION", error.getMessage());
  }
}
