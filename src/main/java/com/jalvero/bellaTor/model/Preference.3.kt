package com.jalvero.bellaTor.model

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

class Preference : RealmObject, RealmObjectInternal {

    /**
     * Null means the preference was never set, which the nullable BOOL entry for "taskCreatedAsc"
     * in the schema allows.
     */
    var taskCreatedAsc: Boolean? = null

    // Realm class metadata and schema for Preference.
    companion object : RealmObjectCompanion {

        public override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The count 30 equals the number of entries in the list below, and "_id" names the
            // primary key entry; adding or removing a property means changing both. The final
            // false matches the STANDARD class kind declared further down.
            val cinfo = ClassInfo.create("Preference", "_id", 30, false)
            // The seventh argument of each entry is the nullable flag and must agree with the
            // Kotlin property's type: taskCreatedAsc is Boolean? so its flag is true, while "_id"
            // has false followed by true to mark it the non-null primary key. homeBanner is a
            // list, so its own flag is false.
            val properties = listOf(
                createPropertyInfo("_id", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT_ID, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, true, false, false),
                createPropertyInfo("completeSound", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("firstPage", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("homeBg", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("tabfeedback", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("disableCompleteSound", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("disableTaskStatusChangeFeedback", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("homeBanner", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_LIST, null, "", false, false, false, false),
                createPropertyInfo("themeId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("darkThemeId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("themeMode", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("themeLightAt", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("themeDarkAt", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("version", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("platform", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("createdBy", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, User::class, "", true, false, false, false),
                createPropertyInfo("createdAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("updatedAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("docStatus", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("softDeletedAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("serverUpdatedAt", "", PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("syncInfo", "", PropertyType.RLM_PROPERTY_TYPE_MIXED, CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "", true, false, false, false),
                createPropertyInfo("diaryPassword", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("diaryBiometricEnabled", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("diaryLockTimeoutMinutes", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("showEisenhowerInDrawer", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("showAnniversaryInDrawer", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("showDiaryCardInTaskList", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("weekStartDay", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("taskCreatedAsc", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
            )

            return io.realm.kotlin.internal.schema.RealmClassImpl(cinfo, properties)
        }

        /**
         * Needs the no-argument constructor. The new object starts with a null object reference,
         * so it is unmanaged until stored.
         */
        public override fun io_realm_kotlin_newInstance(): RealmObject = Preference()

        public override val io_realm_kotlin_class: KClass<Preference> = Preference::class

        public override val io_realm_kotlin_classKind: RealmClassKind = RealmClassKind.STANDARD

        /**
         * Must stay equal to the name passed to ClassInfo.create, or the schema and the class
         * lookup disagree.
         */
        public override val io_realm_kotlin_className: String = "Preference"

        public override val io_realm_kotlin_fields: Map<String, Pair<KClass<*>, KMutableProperty1<RealmObject, Any?>>>
            get() = Preference.io_realm_kotlin_fields

        /**
         * The cast widens the typed reference to Any? as the companion contract demands. It is
         * unchecked, so the schema's ObjectId type for "_id" must match the property's real type.
         */
        @Suppress("UNCHECKED_CAST")
        public override val io_realm_kotlin_primaryKey: KMutableProperty1<Preference, Any?> =
            Preference::_id as KMutableProperty1<Preference, Any?>
    }

    /**
     * Null while the object is unmanaged; it is set once the object belongs to a realm.
     */
    public override var io_realm_kotlin_objectReference: RealmObjectReference<Preference>? = null

    public override fun equals(other: Any?): Boolean = RealmObjectHelper.realmEquals(this, other)

    /**
     * Goes through the same helper as equals so that objects that compare equal also hash alike.
     */
    public override fun hashCode(): Int = RealmObjectHelper.realmHashCode(this)

    public override fun toString(): String = RealmObjectHelper.realmToString(this)
}
