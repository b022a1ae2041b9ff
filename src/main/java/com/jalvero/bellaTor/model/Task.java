package com.jalvero.bellaTor.model;

/**
 * A task as the server's today and week responses carry it: its status and its progress from 0
 * to 1.
 */
public class Task {
    public int status;
    public Float progress;

    public int getStatus() {
        return status;
    }

    public Float getProgress() {
        return progress;
    }
}
