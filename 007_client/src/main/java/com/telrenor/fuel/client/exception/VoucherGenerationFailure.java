/*
 * Checked exception that carries one VoucherGenerationFailureCodes value, takes that code's
 * message as its own message, and returns the code from getReason so callers can branch on it.
 */
package com.telrenor.fuel.client.exception;

import lombok.NonNull;

public class VoucherGenerationFailure extends Exception{
    private final VoucherGenerationFailureCodes reason;

    public VoucherGenerationFailure(@NonNull VoucherGenerationFailureCodes reason) {
        super(reason.getMessage());
        this.reason = reason;
    }

    public VoucherGenerationFailure(@NonNull VoucherGenerationFailureCodes reason, Throwable throwable) {
        super(reason.getMessage(), throwable);
        this.reason = reason;
    }

    public VoucherGenerationFailureCodes getReason() {
        return reason;
    }
}
