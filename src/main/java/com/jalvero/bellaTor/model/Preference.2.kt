package com.jalvero.bellaTor.model

import io.realm.kotlin.types.RealmObject

/**
 * Every setting defaults to null, so callers must choose their own fallback when reading.
 */
open class Preference : RealmObject {
    /** Whether diaries are unlocked with biometric authentication. */
    var diaryBiometricEnabled: Boolean? = null
    /** Minutes of idle time before a diary auto-locks itself. */
    var diaryLockTimeoutMinutes: Int? = null
    /** Whether the Eisenhower matrix section is visible in the navigation drawer. */
    var showEisenhowerInDrawer: Boolean? = null
}
