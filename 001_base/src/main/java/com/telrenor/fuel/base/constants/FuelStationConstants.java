/*
 * Text pieces for showing distances: the pattern "#0.0" renders 3.456 as "3.5", followed by the "
 * km" suffix.
 */
package com.telrenor.fuel.base.constants;

public class FuelStationConstants {

    public static final String FUEL_STATION_DISTANCE_DISPLAY_STRING = " km";
    public static final String FUEL_STATION_DISTANCE_FORMAT = "#0.0";
    public static final String COMMA = ",";
}
