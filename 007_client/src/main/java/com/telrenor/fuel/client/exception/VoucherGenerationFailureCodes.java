/*
 * Fixed set of voucher failure reasons, each pairing a numeric code with a user-facing message,
 * with valueOf(int) mapping a code back to its constant.
 */
package com.telrenor.fuel.client.exception;

import java.util.Arrays;
import java.util.Optional;

public enum  VoucherGenerationFailureCodes {
    PHONE_NUMBER_IN_USE(409, "Please try another phone number."),
    FAILED_TO_ENSURE_CARD(410, "Voucher generation failed, try again later.");

    private final int code;
    private final String message;

    /**
     * Scans values() in order: 409 yields PHONE_NUMBER_IN_USE, while an unlisted code such as 500
     * yields an empty Optional instead of throwing.
     */
    public static Optional<VoucherGenerationFailureCodes> valueOf(final int code) {
        return Arrays.stream(VoucherGenerationFailureCodes.values())
                .filter(it -> code == it.getCode())
                .findFirst();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    VoucherGenerationFailureCodes(final int code, final String message) {
        this.code = code;
        this.message = message;
    }
}
