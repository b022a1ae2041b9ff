package com.jalvero.bellaTor.model

/**
 * Repeat kinds stored in RecurringTask.repeat; the values are the ones that
 * RecurringTaskUtils.repeatStrFromRepeatInfo reads.
 */
enum class RepeatType(val value: Int) {
    WEEK(2)
}
