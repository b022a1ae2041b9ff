/*
 * Gives a file-private, backing-field-free reflective handle to SubTask's nullable updatedAt
 * RealmInstant property.
 */
package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmInstant
import kotlin.reflect.KProperty1

@Suppress("TopLevelPropertyNaming", "VariableNaming")
private inline val `updatedAt`: KProperty1<SubTask, RealmInstant?>
  get() = SubTask::updatedAt
