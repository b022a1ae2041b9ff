package com.jalvero.bellaTor.model

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.CollectionOperatorType
import io.realm.kotlin.internal.ManagedRealmDictionary
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.platform.realmObjectCompanionOrNull
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import org.mongodb.kbson.ObjectId
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * Realm model for the stored class "Note", keyed by _id. Equality, hashing and printing all go
 * through RealmObjectHelper, so managed and unmanaged copies follow Realm's rules, not plain field
 * comparison.
 */
class Note : io.realm.kotlin.types.RealmObject, io.realm.kotlin.internal.RealmObjectInternal {
    /**
     * Null while the object is unmanaged. The syncInfo setter checks it to decide between keeping
     * the value in the field and writing it to the stored dictionary.
     */
    override var io_realm_kotlin_objectReference: io.realm.kotlin.internal.RealmObjectReference<Note>? = null

    var syncInfo: io.realm.kotlin.types.RealmDictionary<io.realm.kotlin.types.RealmAny> = io.realm.kotlin.ext.realmDictionaryOf()
        set(value) {
            // Unmanaged objects keep the value locally; managed ones replace the contents of the stored dictionary.
            val objectReference = this.io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            val helper = RealmObjectHelper
            // With UpdatePolicy.ALL, objects reached through the new entries update any stored
            // objects that share their primary key, rather than failing on the duplicate.
            val policy = UpdatePolicy.ALL
            // A fresh cache for each assignment, so nothing copied in an earlier call is reused
            // here.
            val cache: MutableMap<BaseRealmObject, BaseRealmObject> = LinkedHashMap()
            val elementClass: KClass<RealmAny> = RealmAny::class
            val companion = elementClass.realmObjectCompanionOrNull()
            // Throws if the realm's schema has no syncInfo property, before any write happens.
            val metadata: PropertyMetadata = objectReference.propertyInfoOrThrow("syncInfo")
            // RealmAny is not a Realm object class, so this always resolves to REALM_ANY for
            // syncInfo. The link-target branch applies only to object element types.
            val type = if (companion == null) {
                if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
            } else {
                // The !! throws if the link target is missing from the schema metadata.
                val linkTargetMetadata: ClassMetadata = objectReference.owner.schemaMetadata[metadata.linkTarget]!!
                if (!linkTargetMetadata.isEmbeddedRealmObject) CollectionOperatorType.REALM_OBJECT else CollectionOperatorType.EMBEDDED_OBJECT
            }
            val dictionary: ManagedRealmDictionary<RealmAny> = helper.getDictionaryByKey(objectReference, metadata, elementClass, type)
            // Assigning the dictionary to itself must not clear it.
            if (value is ManagedRealmDictionary<*> && RealmInterop.realm_equals(dictionary.nativePointer, value.nativePointer)) {
                return
            }
            // Clearing first gives replace semantics, not merge. For example, stored {a: 1, b: 2}
            // assigned {b: 3} ends as {b: 3}. An empty value leaves the stored dictionary empty.
            dictionary.clear()
            dictionary.operator.putAll(value, policy, cache)
        }


    /**
     * Delegated so that equals and hashCode stay consistent with each other.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = io.realm.kotlin.internal.RealmObjectHelper.realmEquals(this, other)

    override fun hashCode(): kotlin.Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(this)

    override fun toString(): kotlin.String = io.realm.kotlin.internal.RealmObjectHelper.realmToString(this)

    companion object : io.realm.kotlin.internal.RealmObjectCompanion {

        // Keys must match the property names declared in io_realm_kotlin_schema. For collection
        // properties the class given is the element type: String for the attachment and
        // aiHighlights lists, and RealmAny for the aiSummary, aiStats and syncInfo dictionaries.
        // The casts are unchecked, so a mismatched type shows up only when the property is used.
        public override val io_realm_kotlin_fields: kotlin.collections.Map<kotlin.String, kotlin.Pair<kotlin.reflect.KClass<*>, kotlin.reflect.KMutableProperty1<io.realm.kotlin.types.RealmObject, kotlin.Any?>>> = mapOf<String, Pair<KClass<*>, KMutableProperty1<RealmObject, Any?>>>(
          "_id" to (ObjectId::class to Note::_id as KMutableProperty1<RealmObject, Any?>),
          "title" to (String::class to Note::title as KMutableProperty1<RealmObject, Any?>),
          "content" to (String::class to Note::content as KMutableProperty1<RealmObject, Any?>),
          "rating" to (Int::class to Note::rating as KMutableProperty1<RealmObject, Any?>),
          "imgUrl" to (String::class to Note::imgUrl as KMutableProperty1<RealmObject, Any?>),
          "emotion" to (EmotionItem::class to Note::emotion as KMutableProperty1<RealmObject, Any?>),
          "attachment" to (String::class to Note::attachment as KMutableProperty1<RealmObject, Any?>),
          "startDate" to (RealmInstant::class to Note::startDate as KMutableProperty1<RealmObject, Any?>),
          "startDateString" to (String::class to Note::startDateString as KMutableProperty1<RealmObject, Any?>),
          "aiSummary" to (RealmAny::class to Note::aiSummary as KMutableProperty1<RealmObject, Any?>),
          "aiHighlights" to (String::class to Note::aiHighlights as KMutableProperty1<RealmObject, Any?>),
          "aiMood" to (String::class to Note::aiMood as KMutableProperty1<RealmObject, Any?>),
          "aiStatus" to (Int::class to Note::aiStatus as KMutableProperty1<RealmObject, Any?>),
          "aiHasRead" to (Boolean::class to Note::aiHasRead as KMutableProperty1<RealmObject, Any?>),
          "aiGenerateCount" to (Int::class to Note::aiGenerateCount as KMutableProperty1<RealmObject, Any?>),
          "aiGeneratedAt" to (RealmInstant::class to Note::aiGeneratedAt as KMutableProperty1<RealmObject, Any?>),
          "aiStats" to (RealmAny::class to Note::aiStats as KMutableProperty1<RealmObject, Any?>),
          "aiHasPreviousVersion" to (Boolean::class to Note::aiHasPreviousVersion as KMutableProperty1<RealmObject, Any?>),
          "createdBy" to (User::class to Note::createdBy as KMutableProperty1<RealmObject, Any?>),
          "createdAt" to (RealmInstant::class to Note::createdAt as KMutableProperty1<RealmObject, Any?>),
          "updatedAt" to (RealmInstant::class to Note::updatedAt as KMutableProperty1<RealmObject, Any?>),
          "docStatus" to (Int::class to Note::docStatus as KMutableProperty1<RealmObject, Any?>),
          "softDeletedAt" to (RealmInstant::class to Note::softDeletedAt as KMutableProperty1<RealmObject, Any?>),
          "serverUpdatedAt" to (RealmInstant::class to Note::serverUpdatedAt as KMutableProperty1<RealmObject, Any?>),
          "syncInfo" to (RealmAny::class to Note::syncInfo as KMutableProperty1<RealmObject, Any?>),
        )

    public override val io_realm_kotlin_class: kotlin.reflect.KClass<com.jalvero.bellaTor.model.Note> = com.jalvero.bellaTor.model.Note::class

    // This stored name must stay equal to the name passed to ClassInfo.create below. Renaming the
    // Kotlin class alone does not change it.
    public override val io_realm_kotlin_className: kotlin.String = "Note"

    // STANDARD rather than embedded: Note has its own primary key and is not owned by a parent
    // object.
    public override val io_realm_kotlin_classKind: io.realm.kotlin.schema.RealmClassKind = io.realm.kotlin.schema.RealmClassKind.STANDARD

    // Requires Note to keep a no-argument constructor.
    public override fun io_realm_kotlin_newInstance(): kotlin.Any = com.jalvero.bellaTor.model.Note()

    public override fun io_realm_kotlin_schema(): io.realm.kotlin.internal.schema.RealmClassImpl {
        // Names _id as the primary key. This must agree with io_realm_kotlin_primaryKey and with
        // the _id entry in the property list.
        val cl = io.realm.kotlin.internal.interop.ClassInfo.create("Note", "_id", 25, false)
        // One entry per key in io_realm_kotlin_fields. A property added to one list but not the
        // other leaves the schema and the accessors out of step.
        val pl = kotlin.collections.listOf<io.realm.kotlin.internal.interop.PropertyInfo>(
          createPropertyInfo("_id", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_OBJECT_ID, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, true, false, false),
          createPropertyInfo("title", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
          createPropertyInfo("content", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
          createPropertyInfo("rating", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
          createPropertyInfo("imgUrl", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("emotion", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_OBJECT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, com.jalvero.bellaTor.model.EmotionItem::class, "", true, false, false, false),
          createPropertyInfo("attachment", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_LIST, null, "", false, false, false, false),
          createPropertyInfo("startDate", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
          createPropertyInfo("startDateString", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("aiSummary", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_MIXED, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "", true, false, false, false),
          createPropertyInfo("aiHighlights", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_LIST, null, "", false, false, false, false),
          createPropertyInfo("aiMood", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("aiStatus", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("aiHasRead", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_BOOL, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("aiGenerateCount", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("aiGeneratedAt", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("aiStats", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_MIXED, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "", true, false, false, false),
          createPropertyInfo("aiHasPreviousVersion", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_BOOL, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("createdBy", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_OBJECT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, com.jalvero.bellaTor.model.User::class, "", true, false, false, false),
          createPropertyInfo("createdAt", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
          createPropertyInfo("updatedAt", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
          createPropertyInfo("docStatus", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("softDeletedAt", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("serverUpdatedAt", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_TIMESTAMP, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
          createPropertyInfo("syncInfo", "", io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_MIXED, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_DICTIONARY, null, "", true, false, false, false)
        )
        return io.realm.kotlin.internal.schema.RealmClassImpl(cl, pl)
    }

    // Must be the same property that ClassInfo.create names as the primary key.
    public override val io_realm_kotlin_primaryKey: kotlin.reflect.KMutableProperty1<com.jalvero.bellaTor.model.Note, kotlin.Any?> = com.jalvero.bellaTor.model.Note::_id as kotlin.reflect.KMutableProperty1<com.jalvero.bellaTor.model.Note, kotlin.Any?>
  }
}
