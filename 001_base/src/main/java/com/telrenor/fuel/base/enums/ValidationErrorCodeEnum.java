/*
 * Turns each validation failure constant into a ValidationError that carries its numeric value and
 * its constant name as text.
 */
package com.telrenor.fuel.base.enums;

import com.telrenor.athena.base.dto.ValidationError;

public enum ValidationErrorCodeEnum {

    EMPTY_FUEL_SEARCH_REQUEST(100),
    EMPTY_FUEL_STATION_LOCATION(101);

    private Integer value;

    ValidationErrorCodeEnum(Integer code) {this.value = code;}

    public Integer getValue() {
        return value;
    }

    public ValidationError getValidationError() {
        return new ValidationError(getValue(), name());
    }

    /**
     * Uses the constant name as a format string; the names contain no % specifiers, so the text
     * comes back unchanged.
     */
    public ValidationError getValidationError(Object... strings) {
        return new ValidationError(getValue(), String.format(name(), strings));
    }
}
