/*
 * Declares the client contract for a remote fuel service: register a base URL first, then search
 * stations, look up redeemed amounts or check limits.
 */
package com.telrenor.fuel.client;

import com.telrenor.athena.base.exception.TransportException;

public interface FuelSearchServiceClient {
    void registerWebServiceUrl(String webUrl);

    FuelStationSearchResponseDto findFuelStationsNearby(FuelStationSearchRequestDto fuelStationSearchRequestDto)
            throws TransportException;

    FuelRedemptionLimit getRedeemedAmount(String phoneNo) throws TransportException;

    LimitAlert checkLimit(String phoneNo) throws TransportException;
}
