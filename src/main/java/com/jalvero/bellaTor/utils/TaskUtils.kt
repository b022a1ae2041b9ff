/*
 * Builds the per-day task lists for a user from Realm by querying stored TaskV1 rows for a day and
 * expanding RecurringTask rules into virtual entries for that same day. Every task is flattened
 * into a Map<String, Any> whose keys (_id, status, sortTime, sortCreatedAt, sortRank, tag and
 * others) are later read by the merge comparator and the progress lookup, so the map builders and
 * the readers must agree on key names and value types. Control runs getWeekTask → useTasksWithDate
 * → queryTaskWithDate → queryTaskWithStartAndEnd, then putRecurringTaskToTasks →
 * getRecurringTaskToTasks → createVirtualTask, and finally getTaskStatusProgress for each merged
 * entry. Preference supplies the rank direction and the week start day. Many methods catch
 * exceptions, log them and return an empty or partial list instead of throwing.
 */
package com.jalvero.bellaTor.utils

import android.util.Log

import com.jalvero.bellaTor.model.Preference
import com.jalvero.bellaTor.model.RecurringTask
import com.jalvero.bellaTor.model.SubTask
import com.jalvero.bellaTor.model.TaskV1
import com.jalvero.bellaTor.model.User
import com.jalvero.bellaTor.model.UserData

import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.RealmInstant

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.mongodb.kbson.BsonObjectId

object TaskUtils {
    private const val TAG = "TaskUtils"
    
    // 常量定义
    const val RECURRING_TASK_FILTER = "(task.docStatus <= 90 OR task.docStatus == null) AND (docStatus <= 90 OR docStatus == null)"
    /**
     * Same docStatus rule applied only to the linked task of a related object.
     */
    const val RELATED_TASK_DOC_STATUS_FILTER = "task.docStatus <= 90 OR task.docStatus == null"
    /**
     * Same docStatus rule applied to the queried object itself; queryTaskWithStartAndEnd writes
     * this condition inline.
     */
    const val TASK_DOC_STATUS_FILTER = "docStatus <= 90 OR docStatus == null"
    
    // 过滤类型枚举
    enum class FilterType {
        TAG, REPEAT, LEVEL
    }
    
    // 过滤参数类型
    data class FilterParamsType(
        val type: FilterType,
        val data: List<Any>
    )
    
    // 查询参数类
    data class QueryParams(
        val taskResult: RealmResults<TaskV1>,
        val date: String,
        val user: User? = null,
        val categoryIds: List<String> = emptyList(),
        val filterStatus: Int? = null,
        val filterParams: List<FilterParamsType> = emptyList()
    )
    
    // 开始和结束日期查询参数
    data class QueryParamsStartAndEnd(
        val taskResult: RealmResults<TaskV1>,
        val startDate: Date,
        val endDate: Date,
        val user: User? = null,
        val categoryIds: List<String> = emptyList(),
        val filterStatus: Int? = null,
        val filterParams: List<FilterParamsType> = emptyList()
    )
    
    /**
     * 过滤未完成的任务
     */
    fun filteredUnFinishedTask(taskResult: RealmResults<TaskV1>): RealmResults<TaskV1> {
        /**
         * An unset status counts as unfinished, matching the default of 1 that
         * queryTaskWithStartAndEnd writes into the map.
         */
        return taskResult.query("status == nil OR status == 1").find()
    }
    
    /**
     * 过滤已完成的任务
     */
    fun filteredFinishedTask(taskResult: RealmResults<TaskV1>): RealmResults<TaskV1> {
        // Status 2 is treated as finished throughout this file, including isFinished, progress and
        // sub-task counting.
        return taskResult.query("status == 2").find()
    }
    
    /**
     * 过滤已放弃的任务
     */
    fun filteredAbandonedTask(taskResult: RealmResults<TaskV1>): RealmResults<TaskV1> {
        // Status 3 is the abandoned state; filterStatus 3 in queryTaskWithStartAndEnd routes here.
        return taskResult.query("status == 3").find()
    }
    
    /**
     * 根据起始和结束日期查询任务
     */
    fun queryTaskWithStartAndEnd(params: QueryParamsStartAndEnd): List<Map<String, Any>> {
        // Any exception in conversion, querying or mapping is logged and turns the whole result
        // into an empty list.
        return try {
            // 将Date转换为RealmInstant
            val startRealmInstant = RealmUtils.dateToRealmInstant(params.startDate)
            // Both bounds are used twice in the query below: as formatted yyyy-MM-dd strings for
            // tasks that have dateOnly, compared lexicographically and inclusively, and as
            // instants for tasks without dateOnly, compared against time. Status 9 and docStatus
            // above 90 are excluded in the same query.
            val endRealmInstant = RealmUtils.dateToRealmInstant(params.endDate)
            
            // 调试日志：输出转换后的时间
            Log.d(TAG, "查询任务时间范围: 开始=${params.startDate}, 结束=${params.endDate}")
            Log.d(TAG, "转换为RealmInstant: 开始=${startRealmInstant?.epochSeconds}.${startRealmInstant?.nanosecondsOfSecond}, " +
                    "结束=${endRealmInstant?.epochSeconds}.${endRealmInstant?.nanosecondsOfSecond}")
            
            // 构建查询条件
            val result = params.taskResult.query(
                "((dateOnly != null AND dateOnly >= $0 AND dateOnly <= $1) OR (dateOnly == null AND time >= $2 AND time <= $3)) AND " +
                "status!=9 AND (docStatus <= 90 OR docStatus == null)",
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(params.startDate),
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(params.endDate),
                startRealmInstant,
                endRealmInstant
            ).find()
            
            // 查询当前用户的任务，或者类别id为categoryIds中所有任务
            val userId = params.user?._id ?: return emptyList()
            // A null user already returned an empty list just above. Uncategorized tasks must be
            // created by this user, while categorized tasks pass whenever their categoryId is in
            // categoryIds, regardless of who created them.
            val filteredResult = result.query(
                "(categoryId == nil AND createdBy._id == $0) OR " +
                "(categoryId != nil AND categoryId IN $1)",
                userId,
                params.categoryIds
            ).find()
            
            // 根据状态过滤任务
            val statusFilteredResult = if (params.filterStatus != null) {
                // Values 1, 2 and 3 select unfinished, finished and abandoned tasks; any other
                // number leaves the list unfiltered, as does null.
                when (params.filterStatus) {
                    1 -> filteredUnFinishedTask(filteredResult)
                    2 -> filteredFinishedTask(filteredResult)
                    3 -> filteredAbandonedTask(filteredResult)
                    else -> filteredResult
                }
            } else {
                filteredResult
            }
            
            // 格式化任务数据
            statusFilteredResult.map { task ->
                mutableMapOf<String, Any>().apply {
                    // _id is stored as a hex string; getSubTasksFromTask converts it back to a
                    // BsonObjectId and compareTaskRank uses it as the final tie-breaker.
                    put("_id", task._id.toHexString())
                    put("title", task.title)
                    // Optional fields are only put when present because the map's value type is
                    // non-null Any, so a missing key means null.
                    task.time?.let { put("time", it) }
                    // isFinished is true only for status 2; an unset status becomes 1 on the next
                    // line so the merge comparator always sees an Int for real tasks.
                    put("isFinished", task.status == 2)
                    put("status", task.status ?: 1)
                    put("level", task.level)
                    put("repeat", task.repeat)
                    task.finishedAt?.let { put("finishedAt", it) }
                    task.tag?.let { tag ->
                        put("tag", mapOf(
                            "_id" to tag._id.toHexString(),
                            "title" to tag.title,
                            "color" to tag.color
                        ))
                    }
                    // 排序字段存入 Map，供「按时间」模式排序用
                    put("sortTime", getSortTimeFromTask(task))
                    put("sortCreatedAt", getSortCreatedAtFromTask(task))
                    // Only written when the task has a rank; otherwise getSortRankFromMap falls
                    // back to the negated creation time.
                    task.sortRank?.let { put("sortRank", it) }
                }
            }
        } catch (e: Exception) {
            // Only the message is logged; the caller cannot tell an error from a day with no
            // tasks.
            Log.e(TAG, "查询任务时出错: ${e.message}")
            emptyList()
        }
    }
    
    /**
     * 根据日期查询任务
     */
    fun queryTaskWithDate(params: QueryParams): List<Map<String, Any>> {
        // Parsing uses the default time zone, so startDate is local midnight of the given day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // SimpleDateFormat.parse throws ParseException on unreadable text and this method has no
        // catch, so such an error reaches the caller; useTasksWithDate catches it.
        val startDate = dateFormat.parse(params.date) ?: return emptyList()
        
        // 创建结束时间（当天23:59:59）
        val endDate = Calendar.getInstance().apply {
            // The end bound is the same local day at 23:59:59.999, making the range one whole
            // local day, inclusive at both ends.
            time = startDate
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time
        
        // All filters, including filterParams, are forwarded unchanged to the range query.
        return queryTaskWithStartAndEnd(QueryParamsStartAndEnd(
            taskResult = params.taskResult,
            startDate = startDate,
            endDate = endDate,
            user = params.user,
            categoryIds = params.categoryIds,
            filterStatus = params.filterStatus,
            filterParams = params.filterParams
        ))
    }
    
    /**
     * 将重复任务转换为普通任务
     */
    fun getRecurringTaskToTasks(
        date: String,
        recurringTasks: RealmResults<RecurringTask>,
        realm: Realm
    ): List<Map<String, Any>> {
        // Collects one virtual entry per recurring rule that hits the requested day and is not
        // ignored for it.
        val result = mutableListOf<Map<String, Any>>()
        
        // An exception on any rule discards the entries already collected and returns an empty
        // list.
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val searchDate = dateFormat.parse(date) ?: return emptyList()
            
            val searchCalendar = Calendar.getInstance().apply {
                time = searchDate
            }
            
            // The searched day's local year, month and day are read once and reused to build
            // searchStart and to match ignore dates.
            val searchYear = searchCalendar.get(Calendar.YEAR)
            val searchMonth = searchCalendar.get(Calendar.MONTH)
            val searchDay = searchCalendar.get(Calendar.DAY_OF_MONTH)
            
            recurringTasks.forEach { recurringTask ->
                val task = recurringTask.task ?: return@forEach
                // Rules without a linked task, without a task time, or whose time cannot be
                // converted are skipped silently.
                val taskTime = task.time ?: return@forEach
                val taskDate = RealmUtils.realmInstantToDate(taskTime) ?: return@forEach
                
                // 获取重复任务信息
                val repeatInfo = RecurringTaskUtils.getRepeatInfo(recurringTask)
                // 根据任务原始时区（以及是否 dateOnly）调整 repeatInfo
                val adjustedRepeatInfo = RecurringTaskUtils.adjustRepeatInfoForTimezone(
                    repeatInfo,
                    taskDate,
                    task.timezone,
                    task.dateOnly
                )

                // 创建搜索日期（当天00:00:00）
                val searchStart = Calendar.getInstance().apply {
                    set(searchYear, searchMonth, searchDay, 0, 0, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
                
                // 检查是否满足重复条件
                val repeatResult = RecurringTaskUtils.dateInRecurring(
                    date = searchStart,
                    taskTime = taskDate,
                    repeatInfo = adjustedRepeatInfo,
                    deadTime = recurringTask.endDate?.let { RealmUtils.realmInstantToDate(it) },
                    taskDateOnly = task.dateOnly,
                    endDateOnly = recurringTask.endDateOnly
                )
                
                // Only IS_HIT produces an entry; any other RepeatHitType skips the rule for this
                // day.
                if (repeatResult == RecurringTaskUtils.RepeatHitType.IS_HIT) {
                    // 检查是否在忽略列表中（兼容旧版本）
                    // 只有version !== 2的旧版本才需要检查ignoreDate
                    val isIgnored = if (recurringTask.version == 2) {
                        // 新版本：使用已有的函数判断
                        RecurringTaskUtils.isIgnoreDateWithRecurringTask(recurringTask, date, searchDate, realm)
                    } else {
                        // 旧版本：检查ignoreDate字段
                        RecurringTaskUtils.getIgnoreDate(recurringTask, realm).any { ignoreDate ->
                            val ignoreCalendar = Calendar.getInstance()
                            // Old-version ignore dates match when their local year, month and day
                            // equal the searched day, so the time of day is ignored; an
                            // unconvertible ignore date never matches.
                            val ignoreDateObj = RealmUtils.realmInstantToDate(ignoreDate)
                            if (ignoreDateObj != null) {
                                ignoreCalendar.time = ignoreDateObj
                                ignoreCalendar.get(Calendar.YEAR) == searchYear &&
                                        ignoreCalendar.get(Calendar.MONTH) == searchMonth &&
                                        ignoreCalendar.get(Calendar.DAY_OF_MONTH) == searchDay
                            } else {
                                false
                            }
                        }
                    }
                    
                    // searchStart, the local midnight of the searched day, is passed on so the
                    // virtual entry gets the day from it and the time of day from the task.
                    if (!isIgnored) {
                        // 创建虚拟任务
                        val virtualTask = createVirtualTask(task, recurringTask, searchStart)
                        result.add(virtualTask)
                    }
                }
            }
            
        } catch (e: Exception) {
            Log.e(TAG, "处理重复任务时出错: ${e.message}")
            return emptyList()
        }
        
        // Entries keep the iteration order of recurringTasks; putRecurringTaskToTasks sorts them
        // afterwards.
        return result
    }
    
    /**
     * 创建虚拟任务
     */
    private fun createVirtualTask(
        task: TaskV1,
        recurringTask: RecurringTask,
        date: Date
    ): Map<String, Any> {
        // date is local midnight of the target day; its year, month and day are combined below
        // with the original task's local time of day.
        val timeCalendar = Calendar.getInstance()
        timeCalendar.time = date
        val year = timeCalendar.get(Calendar.YEAR)
        val month = timeCalendar.get(Calendar.MONTH)
        val day = timeCalendar.get(Calendar.DAY_OF_MONTH)
        
        // 如果time为null，使用一个默认的极早时间
        val taskTime = task.time ?: RealmInstant.from(0, 0)
        
        val taskTimeCalendar = Calendar.getInstance()
        // If the task time cannot be turned into a Date, a reduced map without time, sortTime or
        // sortCreatedAt is returned, so the comparator reads sortTime 0 and ranks it by negated
        // creation time 0.
        val taskTimeDate = RealmUtils.realmInstantToDate(taskTime)
        if (taskTimeDate == null) {
            // 无法转换时只返回基础字段
            return mutableMapOf<String, Any>().apply {
                // The virtual entry's _id is the recurring rule's id, not the TaskV1 id;
                // getSubTasksFromTask later searches TaskV1 with this value when computing
                // progress.
                put("_id", recurringTask._id.toHexString())
                put("title", task.title)
                put("isVirtual", true)
                put("level", task.level)
                put("repeat", task.repeat)
                put("isRecurring", true)
                put("recurringTaskId", recurringTask._id.toHexString())
                task.tag?.let { tag ->
                    put("tag", mapOf(
                        "_id" to tag._id.toHexString(),
                        "title" to tag.title,
                        "color" to tag.color
                    ))
                }
                // Completion of a virtual entry comes from the rule's finished-before date, not
                // from the linked task's status.
                put("status", getVirtualTaskStatus(recurringTask, date))
            }
        }
        
        // Example: a task stored at local 09:30:15.250 produces, on any hit day, an entry timed
        // 09:30:15.250 on that day.
        taskTimeCalendar.time = taskTimeDate
        val taskHour = taskTimeCalendar.get(Calendar.HOUR_OF_DAY)
        val taskMinute = taskTimeCalendar.get(Calendar.MINUTE)
        val taskSecond = taskTimeCalendar.get(Calendar.SECOND)
        val taskMillisecond = taskTimeCalendar.get(Calendar.MILLISECOND)
        
        // Calendar.set with six fields leaves the millisecond untouched, so it is set separately
        // on the next line.
        timeCalendar.set(year, month, day, taskHour, taskMinute, taskSecond)
        timeCalendar.set(Calendar.MILLISECOND, taskMillisecond)
        
        val taskDate = timeCalendar.time
        // A null conversion result just omits the time key below.
        val realmInstant = RealmUtils.dateToRealmInstant(taskDate)
        
        val result = mutableMapOf<String, Any>().apply {
            put("_id", recurringTask._id.toHexString())
            put("title", task.title)
            put("isVirtual", true)
            put("level", task.level)
            put("repeat", task.repeat)
            put("isRecurring", true)
            put("recurringTaskId", recurringTask._id.toHexString())
            task.tag?.let { tag ->
                put("tag", mapOf(
                    "_id" to tag._id.toHexString(),
                    "title" to tag.title,
                    "color" to tag.color
                ))
            }
            put("status", getVirtualTaskStatus(recurringTask, date))
            realmInstant?.let { put("time", it) }
            // 排序字段（与真实任务一致）
            put("sortTime", getSortTimeFromDate(taskDate, task.isWhole ?: true))
            put("sortCreatedAt", getSortCreatedAtFromTask(task))
        }
        
        // 如果是全天任务，添加dateOnly字段
        if (task.isWhole == true) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            result["dateOnly"] = dateFormat.format(date)
        }
        
        return result
    }
    
    /**
     * 获取虚拟任务的状态
     */
    private fun getVirtualTaskStatus(recurringTask: RecurringTask, date: Date): Int {
        // 获取重复任务完成的日期（dateOnly格式）
        val doneBeforeDateOnly = RecurringTaskUtils.getRecurringFinishBeforeDateOnly(recurringTask)
        
        // With no finished-before date every occurrence is unfinished.
        if (doneBeforeDateOnly != null) {
            // 检查当前日期是否在完成日期之前或等于完成日期
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val dateOnlyString = dateFormat.format(date)
            
            // The comparison is between strings; it follows day order only when both sides are
            // zero-padded yyyy-MM-dd, e.g. day 09 before day 10 of the same month. Days on or
            // before the stored date count as done.
            val isDoneBeforeOrEqual = dateOnlyString.compareTo(doneBeforeDateOnly) <= 0
            
            if (isDoneBeforeOrEqual) {
                return 2 // 已完成
            }
        }
        
        return 1 // 未完成
    }
    
    /**
     * 合并重复任务和普通任务
     */
    fun putRecurringTaskToTasks(
        date: String,
        tasks: List<Map<String, Any>>,
        recurringTasks: RealmResults<RecurringTask>,
        realm: Realm
    ): List<Map<String, Any>> {
        // 获取重复任务列表
        val repeatList = getRecurringTaskToTasks(date, recurringTasks, realm)
        
        // 合并列表
        val resultList = mutableListOf<Map<String, Any>>()
        // Real tasks are added before virtual ones; sortedWith is stable, so entries that compare
        // equal keep this order.
        resultList.addAll(tasks)
        resultList.addAll(repeatList)

        // Read once per merge rather than on every comparison.
        val rankDir = getRankDir(realm)
        val sorted = resultList.sortedWith(Comparator { a, b ->
            val statusA = a["status"] as? Int
            val statusB = b["status"] as? Int
            if (statusA != statusB) {
                return@Comparator when {
                    statusA == null -> -1
                    statusB == null -> 1
                    else -> statusA - statusB
                }
            }
            // Within a status, entries with no sortTime (0) come first and are ranked among
            // themselves; timed entries follow in ascending time, with rank breaking ties.
            val timeA = getSortTimeFromMap(a)
            val timeB = getSortTimeFromMap(b)
            if (timeA == 0L && timeB == 0L) {
                return@Comparator compareTaskRank(a, b, rankDir)
            }
            if (timeA == 0L) return@Comparator -1
            if (timeB == 0L) return@Comparator 1
            if (timeA != timeB) timeA.compareTo(timeB) else compareTaskRank(a, b, rankDir)
        })
        
        return sorted
    }

    /**
     * 从 Preference 读取排序方向：taskCreatedAsc 为 true 时返回 -1，否则返回 1。
     */
    fun getRankDir(realm: Realm): Int {
        return try {
            // Uses the first Preference row; a missing row, missing field or any query error gives
            // the default direction 1.
            val pref = realm.query<Preference>("TRUEPREDICATE").find().firstOrNull()
            if (pref?.taskCreatedAsc == true) -1 else 1
        } catch (e: Exception) {
            1
        }
    }

    /**
     * 获取任务的排序 rank 值。
     * 优先使用 sortRank，
     * 没有时返回 -sortCreatedAt（越晚创建 rank 越小）。
     */
    private fun getSortRankFromMap(map: Map<String, Any>): Double {
        (map["sortRank"] as? Double)?.let { return it }
        // Example: tasks created at 1000 ms and 2000 ms get ranks -1000 and -2000, so with rankDir
        // 1 the later one sorts first. A sortRank stored as anything other than Double is ignored
        // here.
        return -getSortCreatedAtFromMap(map).toDouble()
    }

    /**
     * 按 sortRank 比较两个任务。
     * rankDir = 1：rank 小的排上面。
     * rankDir = -1：rank 大的排上面。
     */
    private fun compareTaskRank(a: Map<String, Any>, b: Map<String, Any>, rankDir: Int = 1): Int {
        val rankA = getSortRankFromMap(a)
        val rankB = getSortRankFromMap(b)
        val rankCompare = rankA.compareTo(rankB)
        // Multiplying by rankDir reverses the whole ordering when it is -1.
        if (rankCompare != 0) return rankCompare * rankDir
        // rank 相同时用 id 降序打破平局，保证顺序稳定
        val idA = (a["_id"] as? String) ?: ""
        val idB = (b["_id"] as? String) ?: ""
        // Ties fall back to descending _id order, which also flips with rankDir so the result is
        // deterministic.
        return idB.compareTo(idA) * rankDir
    }
    
    /**
     * 从Map中获取排序时间
     */
    private fun getSortTimeFromMap(map: Map<String, Any>): Long {
        // Both Long and Int are accepted; any other value or a missing key yields 0, which the
        // comparator treats as "no time".
        return when (val sortTime = map["sortTime"]) {
            is Long -> sortTime
            is Int -> sortTime.toLong()
            else -> 0L
        }
    }
    
    /**
     * 从Map中获取创建时间
     */
    private fun getSortCreatedAtFromMap(map: Map<String, Any>): Long {
        // Same rule as sortTime: Long or Int, otherwise 0.
        return when (val sortCreatedAt = map["sortCreatedAt"]) {
            is Long -> sortCreatedAt
            is Int -> sortCreatedAt.toLong()
            else -> 0L
        }
    }
    
    /**
     * 获取任务的完成进度
     */
    fun getTaskStatusProgress(task: Map<String, Any?>, realm: Realm): Float {
        // A finished task always reports full progress, whatever its sub-tasks say.
        return if (task["status"] == 2) {
            1.0f
        } else {
            val subTasks = getSubTasksFromTask(task, realm)
            val (checkedCount, totalCount) = getCheckListInfo(subTasks)
            // Example: 3 of 4 sub-tasks with status 2 gives 0.75; a task with no sub-tasks reports
            // 0 rather than dividing by zero.
            if (totalCount == 0) 0f else checkedCount.toFloat() / totalCount.toFloat()
        }
    }
    
    /**
     * 获取完成的子任务信息
     * 返回已完成和总数
     */
    fun getCheckListInfo(subTasks: List<SubTask>): Pair<Int, Int> {
        // Only status 2 counts as checked; every other status, including null, counts only toward
        // the total.
        val checkedCount = subTasks.count { it.status == 2 }
        return Pair(checkedCount, subTasks.size)
    }
    
    /**
     * 获取任务的子任务列表
     */
    fun getSubTasksFromTask(task: Map<String, Any?>, realm: Realm): List<SubTask> {
        return try {
            // The map's _id must be a String holding an ObjectId hex; otherwise an empty list is
            // returned.
            val taskId = task["_id"] as? String ?: return emptyList()
            // An invalid hex string makes BsonObjectId throw, which the catch below turns into an
            // empty list; no matching task also yields an empty list.
            val userTask = realm.query<TaskV1>("_id == $0", BsonObjectId(taskId)).first().find()
            userTask?.subTasks?.toList() ?: emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "获取任务子任务时出错: ${e.message}")
            emptyList()
        }
    }

    /** 全天任务用当天 23:59:59.999 */
    fun getSortTimeFromTask(task: TaskV1): Long {
        // A stored sortTime always wins over anything derived.
        task.sortTime?.let { return it }
        val time = task.time ?: return 0L
        // A null isWhole is treated as a whole-day task.
        val isWhole = task.isWhole ?: true
        if (isWhole) {
            val dateOnly = task.dateOnly
            // For whole-day tasks dateOnly is parsed as a local calendar day, so the local day
            // written in dateOnly decides the day, not the instant in time.
            if (!dateOnly.isNullOrEmpty()) {
                val endOfDayDate = dateFromDateOnlyLocal(dateOnly)
                if (endOfDayDate != null) return getSortTimeFromDate(endOfDayDate, true)
            }
        }
        // Falls back to the stored instant, moved to end of its local day when whole-day.
        val date = RealmUtils.realmInstantToDate(time) ?: return 0L
        return getSortTimeFromDate(date, isWhole)
    }

    /**
     * Expects year-month-day separated by hyphens with three integer parts; anything else returns
     * null.
     */
    private fun dateFromDateOnlyLocal(dateOnly: String): Date? {
        val parts = dateOnly.split("-")
        if (parts.size != 3) return null
        val y = parts[0].toIntOrNull() ?: return null
        val m = parts[1].toIntOrNull() ?: return null
        val d = parts[2].toIntOrNull() ?: return null
        // The month is converted to Calendar's zero-based month; the default lenient Calendar
        // rolls out-of-range values over, e.g. month 13 becomes January of the next year.
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, y)
            set(Calendar.MONTH, m - 1)
            set(Calendar.DAY_OF_MONTH, d)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }

    fun getSortCreatedAtFromTask(task: TaskV1): Long {
        // Stored sortCreatedAt wins; otherwise createdAt in epoch milliseconds, and 0 when neither
        // exists.
        task.sortCreatedAt?.let { return it }
        return task.createdAt?.let { RealmUtils.realmInstantToDate(it)?.time } ?: 0L
    }

    /** dateObj 可为 Date 或 RealmInstant */
    fun getSortTimeFromDate(dateObj: Any?, isWhole: Boolean = true): Long {
        // Only Date and RealmInstant are accepted; other input or a failed conversion gives 0.
        val date = when (dateObj) {
            is Date -> dateObj
            is RealmInstant -> RealmUtils.realmInstantToDate(dateObj) ?: return 0L
            else -> return 0L
        }
        // Example: with isWhole true, a local 08:00 time becomes 23:59:59.999 of the same day, so
        // whole-day tasks sort after timed tasks of that day; with false the exact millisecond is
        // kept.
        return Calendar.getInstance().apply {
            time = date
            if (isWhole) {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
        }.timeInMillis
    }

    /** 获取周起始日：0 周日 1 周一 6 周六，默认 1（周一） */
    fun getWeekStartDay(realm: Realm): Int {
        return try {
            val preference = realm.query<Preference>("TRUEPREDICATE").find().firstOrNull()
            // Only 0, 1 and 6 are accepted; any other stored value, a missing row or an error
            // falls back to 1 (Monday).
            preference?.weekStartDay?.takeIf { it == 0 || it == 1 || it == 6 } ?: 1
        } catch (e: Exception) {
            1
        }
    }

    /**
     * 获取本周所有任务（按天分组，可选指定周起始日，默认周一）
     * @param weekStartDay 周起始日：0 周日，1 周一（默认），6 周六
     */
    fun getWeekTask(realm: Realm, user: User, weekStartDay: Int = 1): List<Map<String, Any>> {
        // weekStartDay is not read from Preference here; callers pass it, e.g. from
        // getWeekStartDay.
        val weekTasks = mutableListOf<Map<String, Any>>()
        return try {
            // Produces seven entries, one per day of the current week, each computed by a full
            // per-day query.
            getAllDaysOfWeek(weekStartDay).forEach { date ->
                val day = date.substring(0, 10)
                val tasks = useTasksWithDate(realm, user, day)
                // Each entry pairs the yyyy-MM-dd day string with that day's merged and
                // progress-annotated tasks.
                weekTasks.add(mapOf("day" to day, "tasks" to tasks))
            }
            weekTasks
        } catch (e: Exception) {
            Log.e(TAG, "获取周任务时出错: ${e.message}")
            // On error the days gathered so far are returned rather than an empty list.
            weekTasks
        }
    }
    
    /**
     * 使用日期获取任务
     */
    fun useTasksWithDate(realm: Realm, user: User, date: String): List<Map<String, Any>> {
        return try {
            // 加载周起始日配置
            RecurringTaskUtils.loadUserWeekStartDay(realm)
            
            // All TaskV1 rows are loaded here; the date, owner, category and status filters are
            // applied in queryTaskWithStartAndEnd.
            val taskResult = realm.query<TaskV1>("TRUEPREDICATE").find()
            // 只使用 openListIds 作为类别过滤
            val userData = realm.query<UserData>("TRUEPREDICATE").find().firstOrNull()
            // Category visibility comes only from the first UserData row's openListIds; with no
            // row only the user's own uncategorized tasks pass.
            val openCategoryIds = userData?.openListIds?.toList() ?: emptyList()
            
            // The recurring rules queried next are those created by the user or whose linked task
            // is in an open category, restricted by RECURRING_TASK_FILTER.
            val tasks = queryTaskWithDate(
                QueryParams(
                    taskResult = taskResult,
                    date = date,
                    user = user,
                    categoryIds = openCategoryIds
                )
            )
            
            // 获取重复任务
            val recurringTaskResult = realm.query<RecurringTask>(
                "$RECURRING_TASK_FILTER AND (createdBy._id == $0 OR task.categoryId IN $1)",
                user._id,
                openCategoryIds
            ).find()
            
            // 合并普通任务和重复任务
            val mergedTasks = putRecurringTaskToTasks(
                date = date,
                tasks = tasks,
                recurringTasks = recurringTaskResult,
                realm = realm
            )
            
            // 添加进度信息
            mergedTasks.map { task ->
                val progress = getTaskStatusProgress(task, realm)
                // 过滤掉null值
                val cleanedTask = task.filterValues { it != null }.toMutableMap()
                // Each entry gets its progress as a Float between 0 and 1; getTaskStatusProgress
                // queries Realm once per non-finished entry.
                cleanedTask.put("progress", progress)
                cleanedTask
            }
            
        } catch (e: Exception) {
            Log.e(TAG, "获取日期 $date 的任务时出错: ${e.message}")
            emptyList()
        }
    }
    
    /**
     * 获取周内所有日期（可选指定周起始日，默认周一）
     * @param weekStartDay 周起始日：0 周日，1 周一（默认），6 周六
     */
    private fun getAllDaysOfWeek(weekStartDay: Int = 1): List<String> {
        // Dates are formatted in the default time zone, matching the local parsing in
        // queryTaskWithDate.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val days = mutableListOf<String>()
        // Calendar: SUNDAY=1, MONDAY=2, ..., SATURDAY=7
        val firstDayOfWeekCalendar = when (weekStartDay) {
            0 -> Calendar.SUNDAY    // 周日
            6 -> Calendar.SATURDAY  // 周六
            else -> Calendar.MONDAY // 周一（默认）
        }
        val calendar = Calendar.getInstance().apply { firstDayOfWeek = firstDayOfWeekCalendar }
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Steps back from today to the week start. Example: today Wednesday (4) with Monday start
        // (2) subtracts 2; today Sunday (1) with Monday start subtracts 7 - (2 - 1) = 6; today
        // Friday (6) with Saturday start (7) subtracts 6.
        val daysToSubtract = when {
            dayOfWeek == firstDayOfWeekCalendar -> 0
            dayOfWeek > firstDayOfWeekCalendar -> dayOfWeek - firstDayOfWeekCalendar
            else -> 7 - (firstDayOfWeekCalendar - dayOfWeek)
        }
        calendar.add(Calendar.DAY_OF_MONTH, -daysToSubtract)
        // 确保时间设置为00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // Seven consecutive local days starting at the week start.
        for (i in 0 until 7) {
            days.add(dateFormat.format(calendar.time))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }
}
