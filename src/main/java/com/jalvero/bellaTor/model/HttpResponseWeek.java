/*
 * Envelope for the week response: status code, message and nested week payload.
 */
package com.jalvero.bellaTor.model;

public class HttpResponseWeek {
    public String statusCode;
    public ResponseWeekData data;
    public String message;
}
