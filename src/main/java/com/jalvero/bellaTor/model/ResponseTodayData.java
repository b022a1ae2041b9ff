/*
 * Today payload: a success flag and that day's list of tasks.
 */
package com.jalvero.bellaTor.model;

import java.util.List;

public class ResponseTodayData {
    public List<Task> tasks;
    public boolean success;
}
