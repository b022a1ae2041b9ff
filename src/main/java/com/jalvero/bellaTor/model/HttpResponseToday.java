/*
 * Envelope for the today response: status code, message and task payload.
 */
package com.jalvero.bellaTor.model;

public class HttpResponseToday {
    public String statusCode;
    public ResponseTodayData data;
    public String message;
}
