/*
 * Pairs configuration keys for fuel station search and sharing with default values that have the
 * same meaning.
 */
package com.telrenor.fuel.base.constants;

public class ConfigurationConstants {

    public static final String FUEL_STATION_SHARE_TEXT = "fuel.station.share.text";

    public static final String FUEL_STATION_SEARCH_RESULT_LIMIT = "fuel.station.search.result.limit";
    public static final String FUEL_STATION_SEARCH_MAX_DISTANCE = "fuel.station.search.max.distance";


    public static final Integer DEFAULT_FUEL_STATION_SEARCH_RESULT_LIMIT = 10;
    public static final Integer DEFAULT_FUEL_STATION_SEARCH_MAX_DISTANCE = 50;
    /**
     * Needs three %s arguments in order when passed to String.format.
     */
    public static final String DEFAULT_FUEL_STATION_SHARE_TEXT = "Use %s fuel pump at %s to fill diesel in your truck. Click on link to locate pump in Maps. %s";

}
