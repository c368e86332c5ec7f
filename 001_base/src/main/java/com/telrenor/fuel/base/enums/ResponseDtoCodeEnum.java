/*
 * Pairs each response outcome with a numeric code and a message meant for users; both are read
 * through getters.
 */
package com.telrenor.fuel.base.enums;

/**
 * The codes do not follow declaration order (CONFLICTING_REQUEST is 409 while FAILURE is 2), so
 * ordinal() never matches getCode().
 */
public enum ResponseDtoCodeEnum {

    SUCCESS(0, "Success"),
    VALIDATION_ERROR(1, "Validation Error"),
    CONFLICTING_REQUEST(409, "request could not be processed because of conflict in the request"),
    FAILURE(2,"Failed"),
    DOWNLOAD_FAILURE_ERROR_CODE(100,"Sorry we couldn't send the download link. Please try after some time."),
    COMMUNICATION_BREAKDOWN(200,"Please try again later"),
    FUEL_STATION_SEARCH_LOCATION_INVALID(300,"The location for fuel station search is invalid");

    /**
     * Both fields are set once in the constructor and have no setters.
     */
    private Integer code;
    private String responseMessage;

    ResponseDtoCodeEnum(Integer code, String responseMessage) {
        this.code = code;
        this.responseMessage = responseMessage;
    }

    public Integer getCode() {
        return code;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
