/*
 * Sends fuel-service requests through the shared TransportService. registerWebServiceUrl must run
 * before any query, because it builds the endpoint root and registers it under INITIALS. Each
 * query method then adds its own path to that root and maps the reply to its response class:
 * /search is a POST with the request DTO as body, while /redeemed and /limit are GETs with the
 * phone number in query parameter phone_no.
 */
package com.telrenor.fuel.client.impl;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.fuel.client.FuelRedemptionLimit;
import com.telrenor.fuel.client.FuelSearchServiceClient;
import com.telrenor.fuel.client.FuelStationSearchRequestDto;
import com.telrenor.fuel.client.FuelStationSearchResponseDto;
import com.telrenor.fuel.client.LimitAlert;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FuelSearchServiceClientImpl implements FuelSearchServiceClient {
    private static final Logger log = LoggerFactory.getLogger(FuelSearchServiceClientImpl.class);
    private static final String BASE_URL = "/api/v1/fuel";
    private static final String INITIALS = "api.payments";
    /**
     * Set only by registerWebServiceUrl; if a query runs before that, Java string concatenation
     * makes its URL begin with "null".
     */
    private String webUrl;

    @Autowired
    private TransportService transportService;

    @Override
    public void registerWebServiceUrl(String url) {
        webUrl = url + BASE_URL;
        // Every execute call below passes this same INITIALS key.
        transportService.registerService(webUrl, INITIALS);
    }

    @Override
    public FuelStationSearchResponseDto findFuelStationsNearby(FuelStationSearchRequestDto fuelStationSearchRequestDto)
            throws TransportException {
        return transportService.executePost(webUrl + "/search", fuelStationSearchRequestDto, null,
                FuelStationSearchResponseDto.class, INITIALS);
    }

    @Override
    public FuelRedemptionLimit getRedeemedAmount(String phoneNo) throws TransportException {
        // A new map per call, so concurrent calls on this singleton bean share no parameter state.
        Map<String, String> param = new HashMap<>();
        param.put("phone_no", phoneNo);
        return transportService.executeGet(FuelRedemptionLimit.class, webUrl + "/redeemed", param, null,
                INITIALS);
    }

    @Override
    public LimitAlert checkLimit(String phoneNo) throws TransportException {
        Map<String, String> param = new HashMap<>();
        param.put("phone_no", phoneNo);
        return transportService.executeGet(LimitAlert.class, webUrl + "/limit", param, null,
                INITIALS);
    }
}
