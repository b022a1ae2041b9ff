/*
 * Gives a file-private reflective handle to SubTask's non-null String subId property.
 */
package com.jalvero.bellaTor.model

import kotlin.reflect.KProperty1

@Suppress("TopLevelPropertyNaming", "VariableNaming")
private inline val `subId`: KProperty1<SubTask, String>
  get() = SubTask::subId
