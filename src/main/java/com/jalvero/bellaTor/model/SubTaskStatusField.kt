/*
 * Gives a file-private reflective handle to SubTask's non-null Int status property.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KProperty1

@Suppress("TopLevelPropertyNaming", "VariableNaming")
private inline val `status`: KProperty1<SubTask, Int>
  get() = SubTask::status
