/*
 * Week payload: tasks grouped by day, plus one emotion string and one note string.
 */
package com.jalvero.bellaTor.model;

import java.util.List;

public class ResponseWeekData {
    public WeekData data;
    public boolean success;

    public static class WeekData {
        public List<WeekTask> taskData;
        public String emotion;
        public String note;
    }

    /**
     * One day label, kept as a string, with that day's tasks.
     */
    public static class WeekTask {
        public String day;
        public List<Task> tasks;
    }
}
