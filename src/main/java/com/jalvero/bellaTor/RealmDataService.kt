/*
 * Reads a user's weekly task data, this week's note attachment URL and text, and today's tasks
 * from a Realm file stored per user. Each reader goes through getRealm, which keeps one cached
 * Realm in the realm field and keys it by the uid from PreferenceManager. Readers return an empty
 * list, an empty string or the placeholder URL instead of throwing. The suspend readers run their
 * steps on Dispatchers.IO, and the Sync twins run the same steps on the calling thread. getRealm
 * and closeRealm are synchronized on this object, and a changed uid closes the old Realm before a
 * new one opens.
 */
package com.jalvero.bellaTor

import android.content.Context
import android.util.Log

import com.jalvero.bellaTor.model.CustomRepeatInfo
import com.jalvero.bellaTor.model.EmotionItem
import com.jalvero.bellaTor.model.Note
import com.jalvero.bellaTor.model.Preference
import com.jalvero.bellaTor.model.RecurringTask
import com.jalvero.bellaTor.model.RecurringTaskDateRecord
import com.jalvero.bellaTor.model.SubTask
import com.jalvero.bellaTor.model.Tag
import com.jalvero.bellaTor.model.TaskV1
import com.jalvero.bellaTor.model.Theme
import com.jalvero.bellaTor.model.User
import com.jalvero.bellaTor.model.UserData
import com.jalvero.bellaTor.utils.PreferenceManager
import com.jalvero.bellaTor.utils.RealmUtils
import com.jalvero.bellaTor.utils.TaskUtils

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.RealmInstant

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.mongodb.kbson.BsonObjectId

/**
 * Realm数据服务类
 * 用于直接从Realm数据库读取数据
 */
object RealmDataService {

    private const val TAG = "RealmDataService"
    /**
     * The one Realm shared by every reader. Only getRealm assigns an opened instance here, and
     * only getRealm (on a user switch) or closeRealm closes it and sets it back to null.
     */
    private var realm: Realm? = null
    /**
     * Uid that the cached Realm was opened for. getRealm compares the current uid with it to
     * detect a user switch, and closeRealm resets it.
     */
    private var currentUserId: String = ""

    /**
     * 获取当前用户的一周任务数据
     * @param context 上下文
     * @return 一周任务数据列表
     */
    suspend fun getWeekTasks(context: Context): List<Map<String, Any?>> {
        // Switches to Dispatchers.IO so the Realm open and query block an IO worker rather than
        // the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            val weekTasks = mutableListOf<Map<String, Any?>>()
            try {
                // 获取Realm实例
                val realm = getRealm(context)
                // Null here covers a missing uid, a missing Realm file and a failed open; all of
                // them give an empty list.
                if (realm == null) {
                    Log.e(TAG, "无法获取Realm实例")
                    return@withContext weekTasks
                }

                // 获取用户ID
                val preferenceManager = PreferenceManager()
                // The uid is read again because the User query needs it as a BsonObjectId. If the
                // string is not a valid ObjectId, that constructor throws, and the catch below
                // returns the still-empty list.
                val uid = preferenceManager.getUid()!!
                if (uid.isEmpty()) {
                    Log.e(TAG, "获取用户ID失败")
                    return@withContext weekTasks
                }

                // 查询当前用户
                val user = realm.query(User::class, "_id == $0", BsonObjectId(uid))
                    .first()
                    .find() ?: return@withContext weekTasks

                // 使用TaskUtils获取一周任务数据
                val weekStartDay =getWeekStartDay(context)
                // The per-week grouping is done by TaskUtils from this user and the start-day
                // setting; the log below counts the returned entries as days.
                val tasks = TaskUtils.getWeekTask(realm, user, weekStartDay)

                // 将任务数据添加到结果列表
                weekTasks.addAll(tasks)

                Log.d(TAG, "成功加载一周任务数据，共有 ${weekTasks.size} 天，一周第一天设置: $weekStartDay")
            } catch (e: Exception) {
                Log.e(TAG, "加载周任务时出错: ${e.message}")
            }
            weekTasks
        }
    }

    /**
     * 同步方式获取当前用户的一周任务数据
     * @param context 上下文
     * @return 一周任务数据列表
     */
    fun getWeekTasksSync(context: Context): List<Map<String, Any?>> {
        // Same steps as getWeekTasks but on the caller's thread, so the Realm open and query block
        // that thread.
        val weekTasks = mutableListOf<Map<String, Any?>>()
        try {
            // 获取Realm实例
            val realm = getRealm(context)
            if (realm == null) {
                Log.e(TAG, "无法获取Realm实例")
                return weekTasks
            }

            // 获取用户ID
            val preferenceManager = PreferenceManager()
            val uid = preferenceManager.getUid()!!
            if (uid.isEmpty()) {
                Log.e(TAG, "获取用户ID失败")
                return weekTasks
            }

            // 查询当前用户
            val user = realm.query(User::class, "_id == $0", BsonObjectId(uid))
                .first()
                .find() ?: return weekTasks

            // 使用TaskUtils获取一周任务数据
            val weekStartDay = getWeekStartDay(context)
            val tasks = TaskUtils.getWeekTask(realm, user, weekStartDay)

            // 将任务数据添加到结果列表
            weekTasks.addAll(tasks)

            Log.d(TAG, "成功加载一周任务数据，共有 ${weekTasks.size} 天，一周第一天设置: $weekStartDay")
        } catch (e: Exception) {
            Log.e(TAG, "加载周任务时出错: ${e.message}")
        }
        return weekTasks
    }

    /**
     * 获取本周情感图片URL
     * @param context 上下文
     * @return 情感图片URL，如果没有找到则返回默认占位图
     */
    suspend fun getWeekEmotion(context: Context): String {
        return withContext(Dispatchers.IO) {
            // Kept as the result whenever the Realm, the uid, a matching note or a non-empty first
            // attachment is missing, or an exception occurs.
            var emotionUrl = "https://static.example/emotion_placeholder.png"
            try {
                // 获取Realm实例
                val realm = getRealm(context)
                if (realm == null) {
                    Log.e(TAG, "无法获取Realm实例")
                    return@withContext emotionUrl
                }

                // 获取用户ID
                val preferenceManager = PreferenceManager()
                // This local shadows the currentUserId field, so it does not change the uid cached
                // for the Realm.
                val currentUserId = preferenceManager.getUid()!!
                if (currentUserId.isEmpty()) {
                    Log.e(TAG, "获取用户ID失败")
                    return@withContext emotionUrl
                }

                // 获取本周开始和结束日期
                val currentWeekDates = getCurrentWeekStartDateRange(context)

                // 尝试从本周笔记的attachment字段获取情感图片URL
                val bellaTor = realm.query(
                    Note::class,
                    "startDateString >= $0 AND startDateString <= $1 AND createdBy._id == $2 AND (docStatus <= 90 OR docStatus == null)",
                    currentWeekDates.first,
                    currentWeekDates.second,
                    BsonObjectId(currentUserId)
                ).find().firstOrNull()

                // 检查情感图片URL
                bellaTor?.attachment?.firstOrNull()?.let { url ->
                    if (url.isNotEmpty()) {
                        // Only the first attachment is checked. If it is empty, the placeholder
                        // stays and later attachments are not tried.
                        emotionUrl = url
                    }
                }

                Log.d(TAG, "成功获取周情感数据: $emotionUrl")
            } catch (e: Exception) {
                Log.e(TAG, "获取周情感数据时出错: ${e.message}")
            }
            emotionUrl
        }
    }

    /**
     * 同步方式获取本周情感图片URL
     * @param context 上下文
     * @return 情感图片URL，如果没有找到则返回默认占位图
     */
    fun getWeekEmotionSync(context: Context): String {
        // Synchronous twin of getWeekEmotion with the same query and the same placeholder
        // fallback.
        var emotionUrl = "https://static.example/emotion_placeholder.png"
        try {
            // 获取Realm实例
            val realm = getRealm(context)
            if (realm == null) {
                Log.e(TAG, "无法获取Realm实例")
                return emotionUrl
            }

            // 获取用户ID
            val preferenceManager = PreferenceManager()
            val currentUserId = preferenceManager.getUid()!!
            if (currentUserId.isEmpty()) {
                Log.e(TAG, "获取用户ID失败")
                return emotionUrl
            }

            // 获取本周开始和结束日期
            val currentWeekDates = getCurrentWeekStartDateRange(context)

            // 尝试从本周笔记的attachment字段获取情感图片URL
            val bellaTor = realm.query(
                Note::class,
                "startDateString >= $0 AND startDateString <= $1 AND createdBy._id == $2 AND (docStatus <= 90 OR docStatus == null)",
                currentWeekDates.first,
                currentWeekDates.second,
                BsonObjectId(currentUserId)
            ).find().firstOrNull()

            // 检查情感图片URL
            bellaTor?.attachment?.firstOrNull()?.let { url ->
                if (url.isNotEmpty()) {
                    emotionUrl = url
                }
            }

            Log.d(TAG, "成功获取周情感数据: $emotionUrl")
        } catch (e: Exception) {
            Log.e(TAG, "获取周情感数据时出错: ${e.message}")
        }
        return emotionUrl
    }

    /**
     * 获取本周周记内容
     * @param context 上下文
     * @return 周记内容，如果没有找到则返回空字符串
     */
    suspend fun getBellaTor(context: Context): String {
        return withContext(Dispatchers.IO) {
            // Returned unchanged when no note matches, so callers cannot tell a missing note from
            // an empty one.
            var noteContent = ""
            try {
                // 获取Realm实例
                val realm = getRealm(context)
                if (realm == null) {
                    Log.e(TAG, "无法获取Realm实例")
                    return@withContext noteContent
                }

                // 获取用户ID
                val preferenceManager = PreferenceManager()
                val currentUserId = preferenceManager.getUid()!!
                if (currentUserId.isEmpty()) {
                    Log.e(TAG, "获取用户ID失败")
                    return@withContext noteContent
                }

                // 获取本周开始和结束日期
                val currentWeekDates = getCurrentWeekStartDateRange(context)

                // 从本周笔记获取内容
                val bellaTor = realm.query(
                    Note::class,
                    "startDateString >= $0 AND startDateString <= $1 AND createdBy._id == $2 AND (docStatus <= 90 OR docStatus == null)",
                    currentWeekDates.first,
                    currentWeekDates.second,
                    BsonObjectId(currentUserId)
                ).find().firstOrNull()

                // 获取笔记内容
                bellaTor?.let {
                    // Content of the first matching note in result order; with several notes in
                    // the range, which one wins depends on the query's unsorted order.
                    noteContent = it.content
                }

                // Only the first 20 characters go to the log.
                Log.d(TAG, "成功获取周记内容: ${noteContent.take(20)}...")
            } catch (e: Exception) {
                Log.e(TAG, "获取周记内容时出错: ${e.message}")
            }
            noteContent
        }
    }

    /**
     * 同步方式获取本周周记内容
     * @param context 上下文
     * @return 周记内容，如果没有找到则返回空字符串
     */
    fun getBellaTorSync(context: Context): String {
        // This matches getBellaTor. A missing note gives an empty string.
        var noteContent = ""
        try {
            // 获取Realm实例
            val realm = getRealm(context)
            if (realm == null) {
                Log.e(TAG, "无法获取Realm实例")
                return noteContent
            }

            // 获取用户ID
            val preferenceManager = PreferenceManager()
            val currentUserId = preferenceManager.getUid()!!
            if (currentUserId.isEmpty()) {
                Log.e(TAG, "获取用户ID失败")
                return noteContent
            }

            // 获取本周开始和结束日期
            val currentWeekDates = getCurrentWeekStartDateRange(context)

            // 从本周笔记获取内容
            val bellaTor = realm.query(
                Note::class,
                "startDateString >= $0 AND startDateString <= $1 AND createdBy._id == $2 AND (docStatus <= 90 OR docStatus == null)",
                currentWeekDates.first,
                currentWeekDates.second,
                BsonObjectId(currentUserId)
            ).find().firstOrNull()

            // 获取笔记内容
            bellaTor?.let {
                noteContent = it.content
            }

            Log.d(TAG, "成功获取周记内容: ${noteContent.take(20)}...")
        } catch (e: Exception) {
            Log.e(TAG, "获取周记内容时出错: ${e.message}")
        }
        return noteContent
    }

    /**
     * 获取今日任务
     * @param context 上下文
     * @return 今日任务列表
     */
    suspend fun getTodayTasks(context: Context): List<TaskV1> {
        // The list is filled with the query results themselves, so these are read through the
        // cached Realm; after closeRealm or a user switch closes it, they cannot be read.
        return withContext(Dispatchers.IO) {
            val todayTasks = mutableListOf<TaskV1>()
            try {
                // 获取Realm实例
                val realm = getRealm(context)
                if (realm == null) {
                    Log.e(TAG, "无法获取Realm实例")
                    return@withContext todayTasks
                }

                // 获取今日开始和结束时间
                val todayStart = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                // Midnight at the start of today in the device's default time zone.
                val todayStartInstant = RealmUtils.dateToRealmInstant(todayStart.time)

                val todayEnd = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    // Midnight of the next day, the exclusive upper bound. A dateless task timed
                    // 23:59 today matches, and one at the next midnight does not.
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                // A task counts for today when its dateOnly string equals today's yyyy-MM-dd, or
                // when it has no dateOnly and its time is in [todayStart, todayEnd). It must also
                // have status 1 and a docStatus of at most 90 or null, and results are ordered by
                // sortTime ascending.
                val todayEndInstant = RealmUtils.dateToRealmInstant(todayEnd.time)

                // 查询今日任务
                val tasks = realm.query(
                    TaskV1::class,
                    "((dateOnly != null AND dateOnly == $0) OR (dateOnly == null AND time >= $1 AND time < $2)) AND (docStatus <= 90 OR docStatus == null) AND status == 1",
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
                    todayStartInstant,
                    todayEndInstant
                ).sort("sortTime", Sort.ASCENDING).find()

                // 添加到结果列表
                todayTasks.addAll(tasks)

                Log.d(TAG, "成功加载今日任务，共有 ${todayTasks.size} 个任务")
            } catch (e: Exception) {
                Log.e(TAG, "加载今日任务时出错: ${e.message}")
            }
            todayTasks
        }
    }

    /**
     * 获取一周第一天设置
     * @param context 上下文
     * @return 一周第一天设置（0-6，0=周日，1=周一，...，6=周六）
     */
    private fun getWeekStartDay(context: Context): Int {
        // Falls back to 1 (Monday) when no Realm can be opened. This call may itself open or
        // replace the cached Realm.
        val realm = getRealm(context) ?: return 1
        return TaskUtils.getWeekStartDay(realm)
    }

    /**
     * 获取指定第一天的周开始日期
     * @param weekStartDay 一周第一天设置（0-6，0=周日，1=周一，...，6=周六）
     * @return 周开始日期
     */
    private fun getWeekStartDate(weekStartDay: Int): Date {
        val calendar = Calendar.getInstance()

        // 将内部星期几表示(0-6，0=周日)转换为Calendar.DAY_OF_WEEK值(1-7，1=周日)
        val firstDayOfWeek = when (weekStartDay) {
            0 -> Calendar.SUNDAY // Calendar.DAY_OF_WEEK中周日是1
            1 -> Calendar.MONDAY // Calendar.DAY_OF_WEEK中周一是2
            6 -> Calendar.SATURDAY // Calendar.DAY_OF_WEEK中周六是7
            else -> Calendar.MONDAY // 默认周一
        }

        // firstDayOfWeek is set before DAY_OF_WEEK so the lenient Calendar resolves the day inside
        // the week that starts on that day. With a Monday start and today a Sunday, the result is
        // the Monday six days earlier, not the following one.
        calendar.firstDayOfWeek = firstDayOfWeek

        // 无论今天是星期几，都获取本周的周开始日期
        calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek)

        // 设置时间为0点0分0秒0毫秒
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        // Together with the hour above, this moves the start to local midnight so the derived
        // strings and instants begin at the day boundary.
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.time
    }

    /**
     * 获取当前周的开始和结束时间
     * @param context 上下文
     * @return 周的开始和结束时间（RealmInstant）
     */
    private fun getCurrentWeek(context: Context): Array<RealmInstant> {
        // 获取一周第一天设置
        val weekStartDay = getWeekStartDay(context)

        // 获取当前周的开始日期
        val startDate = getWeekStartDate(weekStartDay)

        // 转换为RealmInstant
        val start = RealmUtils.dateToRealmInstant(startDate)!!

        // 计算结束日期（7天后）
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        // Adding by DAY_OF_YEAR rolls over month and year ends. The end is the next week's
        // midnight start, giving a half-open seven-day span.
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        val end = RealmUtils.dateToRealmInstant(calendar.time)!!

        return arrayOf(start, end)
    }

    /**
     * 获取当前周开始和结束日期（用于周记查询）
     * @param context 上下文
     * @return 开始和结束日期（yyyy-MM-dd格式）
     */
    private fun getCurrentWeekStartDateRange(context: Context): Pair<String, String> {
        // 获取一周第一天设置
        val weekStartDay = getWeekStartDay(context)

        // 获取当前周的开始日期
        val startDate = getWeekStartDate(weekStartDay)

        // 格式化日期为yyyy-MM-dd
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        // Locale.US keeps the digits ASCII. The fixed-width, zero-padded yyyy-MM-dd form then
        // sorts in date order, which the string >= and <= note queries depend on.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // 获取理论上的开始和结束日期
        calendar.add(Calendar.DAY_OF_YEAR, -2) // 向前扩展
        // The range starts two days before the week start.
        val startDateStr = sdf.format(calendar.time)

        // Adding 4 to the -2 offset ends at two days after the week start, inclusive. If the week
        // starts on day 10 of a month, the range is day 8 through day 12.
        calendar.add(Calendar.DAY_OF_YEAR, 4) // 向后扩展
        val endDateStr = sdf.format(calendar.time)

        return Pair(startDateStr, endDateStr)
    }

    /**
     * 获取Realm实例
     * @param context 上下文
     * @return Realm实例
     */
    @Synchronized
    fun getRealm(context: Context): Realm? {
        // 获取用户ID
        val preferenceManager = PreferenceManager()
        // Without a uid there is no per-user file to open, so null is returned and the cache is
        // left as is.
        val uid = preferenceManager.getUid()!!
        if (uid.isEmpty()) {
            Log.e(TAG, "获取用户ID失败")
            return null
        }

        // 如果用户已更改，关闭现有实例
        if (realm != null && currentUserId != uid) {
            Log.d(TAG, "用户ID已变化，正在关闭旧的Realm实例: $currentUserId -> $uid")
            realm?.close()
            realm = null
        }

        // 如果已有实例且用户未变更，直接返回
        if (realm != null) {
            // Reuse path: the same user gets the already open instance without touching the file
            // system.
            return realm
        }

        // 获取Realm文件路径
        try {
            // Resolves to a file under filesDir that depends on the uid.
            val realmPath = getRealmPath(context)
            if (realmPath == null) {
                Log.e(TAG, "无效的Realm路径")
                return null
            }

            // 验证Realm文件存在
            val realmFile = File(realmPath)
            // Nothing is created here; only an existing file is opened. A missing file returns
            // null, and because realm stays null the next call checks again.
            if (!realmFile.exists()) {
                Log.e(TAG, "Realm文件不存在: $realmPath")
                return null
            }

            // 配置Realm
            Log.d(TAG, "正在打开Realm: $realmPath")
            // The schema lists twelve model classes and the version from RealmSchemaConfig. If
            // opening with them fails against the file, the exception is caught below and null is
            // returned.
            val config = RealmConfiguration.Builder(
                schema = setOf(
                    Note::class,
                    EmotionItem::class,
                    Tag::class,
                    User::class,
                    SubTask::class,
                    TaskV1::class,
                    RecurringTaskDateRecord::class,
                    RecurringTask::class,
                    CustomRepeatInfo::class,
                    UserData::class,
                    Preference::class,
                    Theme::class
                )
            )
                .directory(realmFile.parentFile!!.absolutePath)
                .name(realmFile.name)
                .schemaVersion(RealmSchemaConfig.SCHEMA_VERSION)
                .build()

            // 打开Realm
            realm = Realm.open(config)
            // The uid is recorded only after a successful open, so a failed open leaves both
            // fields as they were and the next call retries.
            currentUserId = uid
            return realm
        } catch (e: Exception) {
            // Open failures are logged and turned into null; callers treat that like a missing
            // file.
            Log.e(TAG, "获取Realm实例时出错: ${e.message}")
            return null
        }
    }

    /**
     * 获取Realm文件路径
     * @param context 上下文
     * @return Realm文件路径
     */
    private fun getRealmPath(context: Context): String? {
        try {
            // 获取用户ID
            val preferenceManager = PreferenceManager()
            // Read on its own here as well, because the path is built from the uid.
            val uid = preferenceManager.getUid()!!
            if (uid.isEmpty()) {
                Log.e(TAG, "获取用户ID失败")
                return null
            }

            // 获取应用的数据文件目录
            val path = context.filesDir.absolutePath
            if (path.isEmpty()) {
                Log.e(TAG, "获取应用路径失败")
                return null
            }

            // 构建Realm文件路径
            return "$path/db/$uid/cczj.realm"
        } catch (e: Exception) {
            Log.e(TAG, "获取Realm路径时出错: ${e.message}")
            return null
        }
    }

    /**
     * 关闭Realm实例
     */
    @Synchronized
    fun closeRealm() {
        // Dropping the instance and the uid makes the next reader reopen from the file for
        // whichever uid is current then.
        realm?.close()
        realm = null
        currentUserId = ""
    }
}
