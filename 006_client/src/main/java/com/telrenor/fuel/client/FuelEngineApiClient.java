/*
 * Client contract for a fuel engine. Its parameters and return types line up with the fields of
 * FuelCardVoucher.
 */
package com.telrenor.fuel.client;

import com.telrenor.fuel.client.exception.VoucherGenerationFailure;

import java.util.UUID;

public interface FuelEngineApiClient {

    /**
     * Takes each voucher field as its own argument instead of a FuelCardVoucher. It declares
     * VoucherGenerationFailure alongside the general client exception, so callers can handle the
     * two cases separately.
     */
    FuelCardVoucherResponseDto releaseFuel(String clientId,
                                           Integer supplierId,
                                           Integer rechargeAmount,
                                           String customerPhoneNumber,
                                           FuelVendor fuelVendor,
                                           UUID fuelTransactionId,
                                           String couponCode,
                                           Integer cashbackAmount,
                                           Double startPlaceLat,
                                           Double startPlaceLong,
                                           String supplierPhoneNumber) throws FuelEngineClientException, VoucherGenerationFailure;

    /**
     * Looks up a voucher by the same transaction id passed to releaseFuel.
     */
    FuelCardVoucher getVoucherStatus(UUID fuelTransactionId) throws FuelEngineClientException;
}
