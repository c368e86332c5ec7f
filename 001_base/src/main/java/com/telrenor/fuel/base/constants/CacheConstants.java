/*
 * Holds the names of two caches as shared string constants.
 */
package com.telrenor.fuel.base.constants;

public class CacheConstants {

    public static final String CONFIGURATION_CACHE = "configurationCache";

    public static final String FUEL_STATION_SEARCH_RESULT_CACHE = "fuelStationSearchResultCache";
}
