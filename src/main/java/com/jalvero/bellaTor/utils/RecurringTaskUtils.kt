package com.jalvero.bellaTor.utils

import android.util.Log
import com.jalvero.bellaTor.model.RecurringTask
import com.jalvero.bellaTor.model.RecurringTaskDateRecord
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.RealmInstant
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object RecurringTaskUtils {
    private const val TAG = "RecurringTaskUtils"

    // ============ 用户周起始日设置（参与周/月逻辑） ============

    @Volatile
    private var userWeekStartDay: Int = 1
    fun setUserWeekStartDay(day: Int) {
        userWeekStartDay = if (day == 0 || day == 1 || day == 6) {
            day
        } else {
            1
        }
    }

    fun loadUserWeekStartDay(realm: Realm){
        userWeekStartDay = TaskUtils.getWeekStartDay(realm)
    }
    private val lastDayOfWeek: Int get() = (userWeekStartDay + 6) % 7

    private fun sortWeekDayWithLocalUser(days: List<Int>): List<Int> {
        val weekStartsOn = userWeekStartDay
        return days.sortedBy { ((it - weekStartsOn) % 7 + 7) % 7 }
    }

    private fun startOfWeekUser( date: Date): Date {
        val cal = Calendar.getInstance().apply { time = date }
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        val javaDay = cal.get(Calendar.DAY_OF_WEEK)

        val javaStart = when (userWeekStartDay) {
            0 -> 1  // 周日
            6 -> 7  // 周六
            else -> 2  // 周一
        }

        val offset = ((javaDay - javaStart) + 7) % 7
        cal.add(Calendar.DAY_OF_MONTH, -offset)
        return cal.time
    }


    private fun endOfWeekUser( date: Date): Date{
        val start = startOfWeekUser(date)
        val cal = Calendar.getInstance().apply { time = start }
        cal.add(Calendar.DAY_OF_MONTH, 6)
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        return cal.time
    }

    data class TaskRepeatInfo(
        val repeat: Int = 0,
        val customType: String? = null,
        val interval: Int = 0,
        val weekInfo: List<Int>? = null, // 0-6 对应周日到周六
        val monthInfo: List<Int>? = null, // 1-31 对应日期
        val _dayShift: Int? = null  // 内部使用：日期偏移量
    )

    // ============ 工具函数 ============

    fun repeatStrFromRepeatInfo(repeatInfo: TaskRepeatInfo): String {

        return when (repeatInfo.repeat) {
            0 -> "不重复"
            1 -> "每天重复"
            2 -> "每周重复"
            3 -> "每月重复"
            4 -> "每年重复"
            5 -> "每周工作日"
            6 -> "艾宾浩斯记忆法"
            99 -> {
                val prefix = if (repeatInfo.interval == 0) "每" else "每"+repeatInfo.interval
                when(repeatInfo.customType){
                    "MONTH"->prefix+"月:"+describeMonthlyDays(repeatInfo.monthInfo?:emptyList())
                    "WEEK" ->prefix+"周:"+describeDays(repeatInfo.weekInfo?: emptyList())
                    "DAY"->prefix+"天重复"
                    else -> "自定义重复"
                }
            }
            else -> "无"
        }
    }

    private fun describeDays(days: List<Int>): String {
        if(days.size>=7){
            return "每天"
        }
        val map = mapOf(1 to "周一", 2 to "周二", 3 to "周三", 4 to "周四", 5 to "周五", 6 to "周六", 0 to "周日")

        val all = listOf(0,1,2,3,4,5,6)
        val diff = all.filter { !days.contains(it) }
        if (days.size >= 5) {
            return "除了" + diff.map { map[it] }.joinToString("、")
        }
        return days.sortedBy{ if(it==0) 7 else it }.filter { map.keys.contains(it) }.map { map[it] }.joinToString("、")
    }

    private fun describeMonthlyDays(days: List<Int>): String {
        return days.sorted().map { "${it}日" }.joinToString("、")
    }
    fun getRepeatInfo(recurringTask: RecurringTask?): TaskRepeatInfo{
        if(recurringTask==null) return TaskRepeatInfo(0)
        val repeatInfo=recurringTask.repeatInfo?:return TaskRepeatInfo(recurringTask.repeat)
        return TaskRepeatInfo(
            repeat = repeatInfo.repeat,
            customType = repeatInfo.customType,
            interval =repeatInfo.interval?:0,
            weekInfo = repeatInfo.weekInfo,
            monthInfo = repeatInfo.monthInfo
        )
    }

    /**
     * 时区差计算：当任务时间在本地时区与源时区下的日期不同时，记录两者相差的天数
     */
    fun adjustRepeatInfoForTimezone(
        repeatInfo: TaskRepeatInfo,
        taskTime: Date,
        sourceTimezone: String?,
        taskDateOnly: String?
    ): TaskRepeatInfo {
        if(taskDateOnly!=null){
            return repeatInfo;
        }
        if (sourceTimezone.isNullOrEmpty()) return repeatInfo

        // 对齐（00:00:00.000）并计算时区差异
        val start=formatDateToYMD(startOfDay(taskTime))
        val end=getDateStringInTimezone(taskTime,sourceTimezone)

        if (start == end) return repeatInfo
        val dateStart=dateFromDateOnly(start)?:return repeatInfo
        val dateEnd=dateFromDateOnly(end)?:return repeatInfo

        val dayShift = differenceInDays(dateStart,dateEnd)
        if (dayShift == 0) return repeatInfo

        return repeatInfo.copy(_dayShift = dayShift)
    }
    private fun formatDateToYMD(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return sdf.format(date)
    }

    private fun getDateStringInTimezone(date: Date, timezone: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone(timezone)
        return sdf.format(date)
    }


    /**
     * 当记录存在 dateOnly(YYYY-MM-DD) 时，用它的年月日与 taskTime 的时分秒确定“开始日期”。
     * 若 dateOnly 不存在或无法解析，则退回用 taskTime。
     */
    private fun getStableTaskDate(taskTime: Date, dateOnly: String?): Date {
        if (dateOnly.isNullOrEmpty()) return taskTime
        val parts = dateOnly.split("-")
        if (parts.size != 3) return taskTime
        val year = parts[0].toIntOrNull() ?: return taskTime
        val month = parts[1].toIntOrNull() ?: return taskTime
        val day = parts[2].toIntOrNull() ?: return taskTime
        val tCal = Calendar.getInstance().apply { time = taskTime }
        val hour = tCal.get(Calendar.HOUR_OF_DAY)
        val minute = tCal.get(Calendar.MINUTE)
        val second = tCal.get(Calendar.SECOND)
        val ms = tCal.get(Calendar.MILLISECOND)

        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, ms)
        }
        return cal.time
    }

    enum class RepeatHitType{
        UNKNOWN,
        IS_EARLY,
        IS_LATE,
        IS_HIT,
        NO_HIT,

    }

    // ============ 核心重复判定逻辑 ============

    fun dateInRecurring(
        date: Date,
        taskTime: Date,
        repeatInfo: TaskRepeatInfo,
        deadTime:Date?=null,
        taskDateOnly:String?=null,
        endDateOnly: String?=null
    ): RepeatHitType {
        if (repeatInfo.repeat == 0) return RepeatHitType.UNKNOWN

        // 将目标日期标准化为当天开始
        val targetDate = startOfDay(date)

        // 对齐相应的日期的起始
        val taskDate = startOfDay(getStableTaskDate(taskTime, taskDateOnly))

        /**
         * 处理 dayShift 偏移的问题
         */
        val targetDateWithShift = if(repeatInfo._dayShift == null||repeatInfo._dayShift == 0) targetDate else {
            val cal = Calendar.getInstance().apply { time = targetDate }
            cal.add(Calendar.DAY_OF_MONTH, -repeatInfo._dayShift)
            cal.time
        }
        val taskDateAlignedWithShift = if(repeatInfo._dayShift == null||repeatInfo._dayShift == 0) taskDate else {
            val cal = Calendar.getInstance().apply { time = taskDate }
            cal.add(Calendar.DAY_OF_MONTH, -repeatInfo._dayShift)
            cal.time
        }

        // 检查是否早于开始日期
        if (targetDate.time < taskDate.time) return RepeatHitType.IS_EARLY

        // 检查是否晚于结束日期
        // 优先使用dateOnly字符串比较
        if(!endDateOnly.isNullOrEmpty()){
            val targetDateOnly=formatDateToYMD(targetDateWithShift)
            if(endDateOnly<targetDateOnly){
                return RepeatHitType.IS_LATE
            }
        }else{
            if(deadTime!=null && startOfDay(deadTime).time < targetDate.time){
                return RepeatHitType.IS_LATE
            }
        }

        // repeat 为 0（不重复）的情况在前面已返回
        when (repeatInfo.repeat) {
            // 自定义重复
            99 -> {
                when(repeatInfo.customType){
                    "DAY"->return if(isDateHitDay(taskDateAlignedWithShift, targetDateWithShift, repeatInfo.interval)) RepeatHitType.IS_HIT else RepeatHitType.NO_HIT
                    "MONTH"->return if(isDateHitMonth(taskDateAlignedWithShift, targetDateWithShift, repeatInfo.interval,repeatInfo.monthInfo?: emptyList())) RepeatHitType.IS_HIT else RepeatHitType.NO_HIT
                    "WEEK"->return if(isDateHitWeek(taskDateAlignedWithShift, targetDateWithShift, repeatInfo.interval,repeatInfo.weekInfo?: emptyList())) RepeatHitType.IS_HIT else RepeatHitType.NO_HIT
                    else -> return RepeatHitType.NO_HIT
                }
            }
            1 -> return RepeatHitType.IS_HIT // 每天重复：已通过开始和结束日期的检查
            2 -> {
                // 检查是否在同一周的同一天
                return if(isSameDayInWeek(targetDateWithShift, taskDateAlignedWithShift)) RepeatHitType.IS_HIT else RepeatHitType.NO_HIT
            }
            3 -> {
                // 检查是否在同一月的同一天
                return if(isSameDayInMonth(targetDateWithShift,taskDateAlignedWithShift)) RepeatHitType.IS_HIT else RepeatHitType.NO_HIT
            }
            4 -> {
                // 检查是否在同一年的同一天
                return if(isSameDayInYear(targetDateWithShift,taskDateAlignedWithShift)) RepeatHitType.IS_HIT else RepeatHitType.NO_HIT
            }
            5 -> {
                // 检查是否是工作日
                return if(isWeekday(targetDateWithShift)) RepeatHitType.IS_HIT else RepeatHitType.NO_HIT
            }
            6 -> {
                // 艾宾浩斯记忆法：检查是否符合复习间隔
                return if(checkEbbinghausCondition(targetDateWithShift, taskDateAlignedWithShift)) RepeatHitType.IS_HIT else RepeatHitType.NO_HIT
            }
            else -> return RepeatHitType.NO_HIT
        }
    }


    /**
     * 自定义重复（天）判定
     */
    private fun isDateHitDay(startDate: Date, checkDate: Date, interval: Int): Boolean {
        val dayDiff = differenceInDays(checkDate, startDate)
        // 间隔为0时视为每天命中，否则按间隔天数重复
        return interval == 0 || dayDiff % interval == 0
    }

    /**
     * 自定义重复（周）判定
     * startDate 为重复的起始日期
     */
    private fun isDateHitWeek(startDate: Date, checkDate: Date, intervalWeeks: Int, daysOfWeek: List<Int>): Boolean {
        if (daysOfWeek.isEmpty()) return false
        if (intervalWeeks == 0) return false // 没有间隔就不重复

        val weekDiff = differenceInCalendarWeeks(checkDate, startDate)

        // 检查周间隔
        if ((weekDiff % intervalWeeks) == 0) {
            // 检查当天是否包含在指定的星期中
            val checkCal = Calendar.getInstance().apply { time = checkDate }
            val dayOfWeek = (checkCal.get(Calendar.DAY_OF_WEEK)-1).let { if(it==0) 7 else it }
            return daysOfWeek.contains(if(dayOfWeek==7) 0 else dayOfWeek) // 转换为0-6
        }

        return false
    }

    /**
     * 自定义重复（月）判定
     */
    private fun isDateHitMonth(startDate: Date, checkDate: Date, intervalMonths: Int, daysOfMonth: List<Int>): Boolean {
        if (daysOfMonth.isEmpty()) return false // 每月重复没有天数 就返回false
        if (intervalMonths == 0) return false // 每月重复间隔次数为0 就返回false

        val monthDiff = differenceInCalendarMonths(checkDate, startDate)

        // 检查月间隔
        if ((monthDiff % intervalMonths) == 0) {
            // 检查当天日期是否在指定的日期列表中
            val checkCal = Calendar.getInstance().apply { time = checkDate }
            val dayOfMonth = checkCal.get(Calendar.DAY_OF_MONTH)

            // 1. 直接匹配：如果今天的日期正好在列表中，返回true
            if (daysOfMonth.contains(dayOfMonth)) return true

            // 2. 容错逻辑：如果今天是本月最后一天，且列表中的日期大于今天（说明列表中的日期本月不存在）
            // 例如：列表设为"30号"，今天是2月28号，则2月28号也应该提醒
            if (isLastDayOfMonth(checkDate)){
                val maxDayInConfig = daysOfMonth.max()
                if(dayOfMonth<maxDayInConfig) return true
            }

            return false
        }

        return false
    }

    // ============ getTaskNextDate 等其他函数 ============

    // 从 baseTime 之后逐个查找下一个命中的重复日期，最多查找 400 次
    fun getTaskNextDate(taskDate: Date, baseTime: Date, repeatInfo: TaskRepeatInfo, endDate: Date?=null, taskDateOnly: String? = null, endDateOnly: String? = null): Date? {
        val alignTaskDate = getStableTaskDate(taskDate, taskDateOnly)
        var tempBaseTime = baseTime

        var safeSize = 0

        while (safeSize < 400) {
            val nextDay = getNextDay(alignTaskDate, tempBaseTime, repeatInfo)

            // 防止时间没有向前推进
            if (nextDay.time <= tempBaseTime.time) return null

            val isHit = dateInRecurring(nextDay, alignTaskDate, repeatInfo, endDate, taskDateOnly, endDateOnly)

            if (isHit == RepeatHitType.IS_HIT) return nextDay

            // 只有未命中时继续查找下一天，早于开始或晚于结束时返回 null
            if (isHit != RepeatHitType.NO_HIT) return null

            // 移动到下一个开始时间点
            tempBaseTime = nextDay
            safeSize++
        }

        return null
    }

    /**
     * 计算下一个任务日期：年月日按重复规则推算，时分秒继承自 day
     * 存在 dayShift 时先移回偏移前的日期计算，最后再加回 dayShift
     *
     * @param day 任务开始日期
     * @param base 基础对比日期，从其后一天开始计算
     * @param repeatInfo 任务重复信息
     * @return 下一个任务的日期时间
     */
    private fun getNextDay(day: Date, base: Date, repeatInfo: TaskRepeatInfo): Date {

        var day = day
        var base = base
        // 1. 处理 dayShift 偏移：将目标参考点移回虚拟逻辑空间
        // 我们在虚拟空间计算，最后算出的时间再加回 dayShift
        if (repeatInfo._dayShift != null && repeatInfo._dayShift != 0) {
            // day 往回推 dayShift 天
            val cal = Calendar.getInstance().apply { time = day }
            cal.add(Calendar.DAY_OF_MONTH, -repeatInfo._dayShift)
            day = cal.time

            // base 往回推 dayShift 天
            val calBase = Calendar.getInstance().apply { time = base }
            calBase.add(Calendar.DAY_OF_MONTH, -repeatInfo._dayShift)
            base = calBase.time
        }

        val resultCal = Calendar.getInstance()

        // 取 base 的下一天作为默认结果的年月日
        val calBase = Calendar.getInstance().apply { time = base }
        calBase.add(Calendar.DAY_OF_MONTH, 1) // +1天，防止在本次任务中再次命中

        var ymdOfTomorrowBase = calBase.time

        resultCal.time=combineDateYMD(ymdOfTomorrowBase,day)

        // 先处理日期在未来的情况，此时时间不用再推后
        if(day.time>base.time){
            resultCal.time=day
        } else if(repeatInfo.repeat!=99){
            when (repeatInfo.repeat) {
                // 1. 每天重复
                1 -> {
                    var diff=differenceInDays(base,day);
                    resultCal.time=day
                    resultCal.add(Calendar.DAY_OF_MONTH,diff+1)

                }
                // 2. 艾宾浩斯记忆法
                6 -> {
                    val diff=differenceInDays(base,day);
                    resultCal.time=day
                    resultCal.add(Calendar.DAY_OF_MONTH,diff+1)
                }
                // 3. 每周 (Task Day 对齐版)
                2 -> {
                    // 计算结束时间与开始时间的的周差
                    val diff=differenceInDays(base,day)/7;
                    resultCal.time=day
                    resultCal.add(Calendar.WEEK_OF_YEAR,diff+1);
                }

                // 4. 每月 (Task Day 对齐版)
                3 -> {
                    val diff = differenceInCompleteMonths(base, day)
                    resultCal.time=day
                    resultCal.add(Calendar.MONTH,diff+1);
                }

                // 5. 每年 (Task Day 对齐版)
                4 -> {

                    val diff = differenceInCompleteYears(base, day);
                    resultCal.time=day
                    resultCal.add(Calendar.YEAR,diff+1);
                }

                // 6. 每周工作日：跳过周六、周日
                5 -> {
                    //计算结束时间与开始时间的日期差
                    val diff=differenceInDays(base,day);
                    resultCal.time=day
                    resultCal.add(Calendar.DAY_OF_MONTH,diff+1) // 重复距离开始时间diff的一天

                    val dow = resultCal.get(Calendar.DAY_OF_WEEK)
                    if (dow == Calendar.SUNDAY) resultCal.add(Calendar.DAY_OF_MONTH, 1)
                    else if (dow == Calendar.SATURDAY) resultCal.add(Calendar.DAY_OF_MONTH, 2)
                }
                else -> {
                    resultCal.time=base
                    resultCal.add(Calendar.DAY_OF_MONTH,1)
                }
            }
        } else{
            // 自定义重复
            when (repeatInfo.customType) {
                "DAY" -> {
                    // 对齐，就算interval差0解出来也是下一个
                    resultCal.time = getNextDayWithInterval(day, base, repeatInfo.interval);
                }
                "WEEK" -> {
                    var found = getNextDayWithWeekInterval(day, base, repeatInfo.interval, repeatInfo.weekInfo ?: emptyList())
                    if(found == null) found = combineDateYMD(Calendar.getInstance().apply {
                        time = base
                        add(Calendar.DAY_OF_MONTH, 1)
                    }.time, day)
                    resultCal.time =found
                }
                "MONTH" -> {
                    var found = getNextDayWithMonthInterval(day, base, repeatInfo.interval, repeatInfo.monthInfo ?: emptyList())
                    if(found == null) found = combineDateYMD(Calendar.getInstance().apply {
                        time = base
                        add(Calendar.DAY_OF_MONTH, 1)
                    }.time, day)
                    resultCal.time =found
                }
                else -> {
                    resultCal.time=base
                    resultCal.add(Calendar.DAY_OF_MONTH,1)
                }
            }
        }
        // day Shift 回来
        if (repeatInfo._dayShift != null && repeatInfo._dayShift != 0) {
            resultCal.add(java.util.Calendar.DAY_OF_MONTH, repeatInfo._dayShift)
        }
        return resultCal.time
    }

    private fun getNextDayWithInterval(start: Date, check: Date, intervalDays: Int): Date {
        if(intervalDays==0) {
            val next=Calendar.getInstance().apply {
                time=check
                add(Calendar.DAY_OF_MONTH,1)
            }.time
            return combineDateYMD(next,start);
        }
        val weekDiff=differenceInDays(check,start)%intervalDays
        return Calendar.getInstance().apply {
            time =check
            add(Calendar.DAY_OF_MONTH,if(weekDiff!=0) intervalDays-weekDiff else intervalDays)
        }.time.let{ combineDateYMD(it,start) }
    }

    // 按周重复时的，按间隔查找下一天
    private fun getNextDayWithWeekInterval(
        taskTime: Date,
        check: Date,
        interval: Int,
        weekInfo: List<Int>
    ): Date? {
        if (weekInfo.isEmpty()) return null
        if (interval == 0) return null

        val sortedWeekInfo = sortWeekDayWithLocalUser(weekInfo)

        val lastWeekDay = lastDayOfWeek
        val weekDiff = differenceInCalendarWeeks(check, taskTime)
        val weekRemain = weekDiff % interval

        // 获取check是周几 (0-6) 对应 java.util.Calendar
        val cal = Calendar.getInstance().apply { time = check }
        val dayOfWeek = (cal.get(Calendar.DAY_OF_WEEK) - 1).let { if (it == 0) 7 else it }
        val javaDay = if (dayOfWeek == 7) 0 else dayOfWeek
        // 本周符合间隔，且 check 既不是本周最后一天也不是列表中最后一天时，在本周剩余日期中查找
        if (weekRemain == 0 && javaDay != lastWeekDay && javaDay != sortedWeekInfo.last()) {
            // 从 check 的下一天查找到本周最后一天
            val weekEnd = endOfWeekUser(check)
            val start = Calendar.getInstance().apply {
                time = check
                add(Calendar.DAY_OF_MONTH, 1)
            }.time
            val end = weekEnd
            return findDateInRange(start, end, weekInfo)?.let{ combineDateYMD(it,taskTime) }
        }
        // 否则在下一个符合间隔的周内查找
        else {
            val start = startOfWeekUser((Calendar.getInstance().apply {
                time = taskTime
                add(Calendar.WEEK_OF_YEAR,weekDiff+interval-weekRemain)
            }.time))
            val end = endOfWeekUser((Calendar.getInstance().apply {
                time = taskTime
                add(Calendar.WEEK_OF_YEAR,weekDiff+interval-weekRemain)
            }.time))

            return findDateInRange(start, end, weekInfo)?.let{ combineDateYMD(it,taskTime) }
        }
    }

    // Helper: 在日期范围内查找第一个属于 weekInfo 的日期
    private fun findDateInRange(start: Date, end: Date, weekInfo: List<Int>): Date? {
        val curCal = Calendar.getInstance().apply { time = start }
        val endCal = Calendar.getInstance().apply { time = end }

        while (curCal.time.time <= endCal.time.time) {
            val javaDay = curCal.get(Calendar.DAY_OF_WEEK) - 1
            val normalizedDay = if (javaDay == 0) 7 else javaDay
            val currentVal = if (normalizedDay == 7) 0 else normalizedDay

            if (weekInfo.contains(currentVal)) return curCal.time
            curCal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return null
    }

    // ============ getNextDayWithMonthInterval ============

    // 按月重复时的，按间隔查找下一天
    private fun getNextDayWithMonthInterval(
        taskTime: Date,
        check: Date,
        interval: Int,
        monthInfo: List<Int>
    ): Date? {
        if (monthInfo.isEmpty()) return null
        if (interval == 0) return null

        val sortedMonthInfo = monthInfo.sorted()

        val monthDiff = differenceInCalendarMonths(check, taskTime)
        val remain = monthDiff % interval

        val cal = Calendar.getInstance().apply { time = check }
        val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
        val isLastDay = isLastDayOfMonth(check)
        val one= Calendar.getInstance()

        // 本月剩余日期内查找
        if (remain == 0 && !isLastDay && dayOfMonth != sortedMonthInfo.last()) {
            one.time=check

            val start=(Calendar.getInstance().apply {
                time = check
                add(Calendar.DAY_OF_MONTH, 1)
            }.time)
            val end=(Calendar.getInstance().apply {
                time = check
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }.time)
            return findDateInMonthRange(start,end,monthInfo)?.let{ combineDateYMD(it,taskTime) }
        }
        // 往后查找相应的间隔
        else {

            one.time=taskTime
            one.add(Calendar.MONTH,monthDiff+interval-remain)
            one.set(Calendar.DAY_OF_MONTH,1)

            val start=(one.time)
            one.set(Calendar.DAY_OF_MONTH,one.getActualMaximum(Calendar.DAY_OF_MONTH))
            val end=(one.time)

            return findDateInMonthRange(start, end, monthInfo)?.let { combineDateYMD(it,taskTime) }
        }
    }

    private fun findDateInMonthRange(start: Date, end: Date, monthInfo: List<Int>): Date? {
        val curCal = Calendar.getInstance().apply { time = start }
        val endCal = Calendar.getInstance().apply { time = end }
        while (curCal.time.time <= endCal.time.time) {
            val currentDay = curCal.get(Calendar.DAY_OF_MONTH)

            // 1. 匹配列表
            if (monthInfo.contains(currentDay)) return curCal.time

            // 2. 容错：如果是月末，且列表中的最大日期比今天还大，说明原本的日子不存在了（如29,30 -> 2月28日）
            if(isLastDayOfMonth(curCal.time)) if(currentDay<monthInfo.max()) return curCal.time

            curCal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return null
    }

    // ============ 日期工具函数 ============

    // 将 ymd 的 年月日 与 hms 的 时分秒 合并
    private fun combineDateYMD(ymd: Date, hms: Date): Date {
        val cal = Calendar.getInstance().apply { time = ymd }
        val calT = Calendar.getInstance().apply { time = hms }
        cal.set(Calendar.HOUR_OF_DAY, calT.get(Calendar.HOUR_OF_DAY))
        cal.set(Calendar.MINUTE, calT.get(Calendar.MINUTE))
        cal.set(Calendar.SECOND, calT.get(Calendar.SECOND))
        cal.set(Calendar.MILLISECOND, calT.get(Calendar.MILLISECOND))
        return cal.time
    }

     fun startOfDay(date: Date): Date {
        val cal = Calendar.getInstance().apply { time = date }
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    // 按本地日期的年月日计算相差天数（在 UTC 下计算，不受夏令时影响）
    fun differenceInDays(dateRight: Date, dateLeft: Date): Int {
        val calRight = Calendar.getInstance().apply { time = dateRight }
        val yearRight = calRight.get(Calendar.YEAR)
        val monthRight = calRight.get(Calendar.MONTH)
        val dayRight = calRight.get(Calendar.DAY_OF_MONTH)

        val calLeft = Calendar.getInstance().apply { time = dateLeft }
        val yearLeft = calLeft.get(Calendar.YEAR)
        val monthLeft = calLeft.get(Calendar.MONTH)
        val dayLeft = calLeft.get(Calendar.DAY_OF_MONTH)

        val calUtcRight = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(yearRight, monthRight, dayRight)
        }
        val calUtcLeft = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(yearLeft, monthLeft, dayLeft)
        }

        val msDifference = calUtcRight.timeInMillis - calUtcLeft.timeInMillis
        return (msDifference / (1000 * 60 * 60 * 24)).toInt()
    }

    fun isSameDayInWeek(dateRight: Date, dateLeft: Date): Boolean {
        val calRight = Calendar.getInstance().apply { time = dateRight }
        val calLeft = Calendar.getInstance().apply { time = dateLeft }
        return calRight.get(Calendar.DAY_OF_WEEK) == calLeft.get(Calendar.DAY_OF_WEEK)
    }

    fun isSameDayInMonth(dateRight: Date, dateLeft: Date): Boolean {
        val calRight = Calendar.getInstance().apply { time = dateRight }
        val calLeft = Calendar.getInstance().apply { time = dateLeft }
        if(calRight.get(Calendar.DAY_OF_MONTH) == calLeft.get(Calendar.DAY_OF_MONTH)) return true
        if(isLastDayOfMonth(dateRight)) return (calLeft.get(java.util.Calendar.DAY_OF_MONTH)-calRight.get(java.util.Calendar.DAY_OF_MONTH))>0

        return false
    }

    fun isSameDayInYear(dateRight: Date, dateLeft: Date): Boolean {
        val calRight = Calendar.getInstance().apply { time = dateRight }
        val calLeft = Calendar.getInstance().apply { time = dateLeft }

        if(calRight.get(Calendar.MONTH) == calLeft.get(Calendar.MONTH)
            && calRight.get(java.util.Calendar.DAY_OF_MONTH) == calLeft.get(java.util.Calendar.DAY_OF_MONTH)){
            return true
        }

        // 二月月末容错：任务日期在二月且大于本年二月最后一天
        if(calRight.get(Calendar.MONTH) == 1&&calLeft.get(Calendar.MONTH) == 1){
            if(isLastDayOfMonth(dateRight)) return (calLeft.get(java.util.Calendar.DAY_OF_MONTH)-calRight.get(java.util.Calendar.DAY_OF_MONTH))>0
        }

        return false
    }

    fun isWeekday(date: Date): Boolean {
        val cal = Calendar.getInstance().apply { time = date }
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        // 周六、周日不是工作日
        return dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY
    }

    // 获取两个时间按用户周起始日计算的自然周相差
    fun differenceInCalendarWeeks(dateRight: Date, dateLeft: Date): Int {
        val trueDateLeft=startOfWeekUser(dateLeft)
        val trueDateRight=startOfWeekUser(dateRight)
        return differenceInDays(startOfWeekUser(trueDateRight), startOfWeekUser(trueDateLeft))/7
    }

    // 获取两个时间自然月相差的月份
    fun differenceInCalendarMonths(dateRight: Date, dateLeft: Date): Int {
        val rightCal = Calendar.getInstance().apply { time = dateRight }
        val leftCal = Calendar.getInstance().apply { time = dateLeft }

        return (rightCal.get(Calendar.YEAR) - leftCal.get(Calendar.YEAR)) * 12 +
                (rightCal.get(Calendar.MONTH) - leftCal.get(Calendar.MONTH))
    }

    fun differenceInCalendarYears(dateRight: Date, dateLeft: Date): Int {
        val rightCal = Calendar.getInstance().apply { time = dateRight }
        val leftCal = Calendar.getInstance().apply { time = dateLeft }
        return rightCal.get(Calendar.YEAR) - leftCal.get(Calendar.YEAR)
    }

    // 获取两个时间完整相差的月份
    fun differenceInCompleteMonths(dateRight: Date, dateLeft: Date): Int {
        val leftCal = Calendar.getInstance().apply { time = dateLeft }
        val rightCal = Calendar.getInstance().apply { time = dateRight }

        val yearDiff = rightCal.get(Calendar.YEAR) - leftCal.get(Calendar.YEAR)
        val monthDiff = rightCal.get(Calendar.MONTH) - leftCal.get(Calendar.MONTH)

        val exactYears = (yearDiff * 12) + monthDiff

        val checkCal = Calendar.getInstance().apply {
            time = dateLeft
            add(Calendar.MONTH, exactYears)
        }

        // 如果 查询到的日期超过了基础日期，往回减少一个月
        return if (checkCal.time.time > dateRight.time) {
            exactYears - 1
        } else {
            exactYears
        }
    }

    fun differenceInCompleteYears(dateRight: Date, dateLeft: Date): Int {
        val leftCal = Calendar.getInstance().apply { time = dateLeft }
        val rightCal = Calendar.getInstance().apply { time = dateRight }

        val yearDiff = rightCal.get(Calendar.YEAR) - leftCal.get(Calendar.YEAR)

        val checkCal = Calendar.getInstance().apply {
            time = dateLeft
            add(Calendar.YEAR, yearDiff)
        }

        // 如果 查询到的日期超过了基础日期，往回减少一年
        return if (checkCal.time.time > dateRight.time) {
            yearDiff - 1
        } else {
            yearDiff
        }
    }

    fun isLastDayOfMonth(date: Date): Boolean {
        val cal = Calendar.getInstance().apply { time = date }
        val lastDay = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        return cal.get(java.util.Calendar.DAY_OF_MONTH) == lastDay
    }

    fun checkEbbinghausCondition(checkDate: Date, taskDate: Date): Boolean {
        val dayDiff = differenceInDays(checkDate, taskDate)

        // 艾宾浩斯记忆曲线的复习间隔
        return when {
            dayDiff == 1 -> true   // 第一天
            dayDiff == 2 -> true   // 第二天
            dayDiff == 4 -> true   // 第四天
            dayDiff == 7 -> true   // 第一周
            dayDiff % 15 == 0 -> true   // 之后每15天
            else -> false
        }
    }

    // ============ 其他重复任务相关函数 ============

    // version 为 2 时从 RecurringTaskDateRecord 中查询忽略日期，否则使用任务自带的 ignoreDate
    fun getIgnoreDate(recurringTask: RecurringTask?,realm: Realm): Collection<RealmInstant> {
        if(recurringTask==null) return emptyList();
        if(recurringTask.version!=null&&recurringTask.version==2) return findAllDateByRecurringTask(recurringTask,realm);
        return recurringTask.ignoreDate;
    }

    fun isIgnoreDateWithRecurringTask(recurringTask: RecurringTask, dateStr: String, date: Date, realm: Realm): Boolean {
        val recurringTaskId = recurringTask._id.toHexString()
        val isWhole = recurringTask.task?.isWhole ?: false

        return try {
            if (isWhole) {
                // 全天重复任务：基于dateOnly进行匹配
                // 查询1: 检查是否存在匹配的dateOnly且状态正常的记录
                val dateRecordsWithDateOnly = realm.query<RecurringTaskDateRecord>(
                    "recurringTaskId == $0 AND dateOnly == $1 AND (docStatus <= 90 OR docStatus == null)",
                    recurringTaskId, dateStr
                ).find()
                
                if (dateRecordsWithDateOnly.isNotEmpty()) {
                    return true
                }
                
                // 查询2: 兼容性支持 - 查询dateOnly为null但date匹配当天的记录
                val dateRecordsWithDateMatch = realm.query<RecurringTaskDateRecord>(
                    "recurringTaskId == $0 AND date == $1 AND dateOnly == null AND (docStatus <= 90 OR docStatus == null)",
                    recurringTaskId, RealmInstant.from(startOfDay(date).time / 1000, 0)
                ).find()
                
                return dateRecordsWithDateMatch.isNotEmpty()
            } else {
                // 非全天重复任务：基于derivedTime进行匹配
                val dateCal = Calendar.getInstance()
                dateCal.time = date

                // 开始时间：当天00:00:00
                dateCal.set(Calendar.HOUR_OF_DAY, 0)
                dateCal.set(Calendar.MINUTE, 0)
                dateCal.set(Calendar.SECOND, 0)
                dateCal.set(Calendar.MILLISECOND, 0)
                val dayStart = RealmInstant.from(dateCal.timeInMillis / 1000, 0)

                // 结束时间：当天23:59:59.999
                dateCal.set(Calendar.HOUR_OF_DAY, 23)
                dateCal.set(Calendar.MINUTE, 59)
                dateCal.set(Calendar.SECOND, 59)
                dateCal.set(Calendar.MILLISECOND, 999)
                val dayEnd = RealmInstant.from(dateCal.timeInMillis / 1000, 999000000)
                
                // 查询1: 基于derivedTime范围查询
                val dateRecordsWithDerivedTime = realm.query<RecurringTaskDateRecord>(
                    "recurringTaskId == $0 AND derivedTime >= $1 AND derivedTime <= $2 AND (docStatus <= 90 OR docStatus == null)",
                    recurringTaskId, dayStart, dayEnd
                ).find()
                
                if (dateRecordsWithDerivedTime.isNotEmpty()) {
                    return true
                }
                
                // 查询2: 兼容性支持 - 查询derivedTime为null但date匹配当天的记录
                val dateRecordsWithDateMatch = realm.query<RecurringTaskDateRecord>(
                    "recurringTaskId == $0 AND date == $1 AND derivedTime == null AND (docStatus <= 90 OR docStatus == null)",
                    recurringTaskId, RealmInstant.from(startOfDay(date).time / 1000, 0)
                ).find()

                return dateRecordsWithDateMatch.isNotEmpty()
            }

        } catch (e: Exception) {
            Log.e(TAG, "isIgnoreDateWithRecurringTask 查询出错: ${e.message}")
            false
        }


    }

    private fun findAllDateByRecurringTask(recurringTask: RecurringTask,realm: Realm):List<RealmInstant>{
        val recurringTaskId = recurringTask._id.toHexString()
        try {
            // 查询对应的RecurringTaskDateRecord具体时间
            return realm.query<RecurringTaskDateRecord>(
                "recurringTaskId == $0 AND (docStatus <= 90 OR docStatus == null)",
                recurringTaskId
            ).find().mapNotNull { r-> r.date }

        } catch (e: Exception) {
            Log.e(TAG, "查询RecurringTaskDateRecord时出错: ${e.message}")
            return emptyList()
        }
    }

    // Helper: 从dateOnly字符串获取Date对象
    private fun dateFromDateOnly(dateOnly: String): Date? {
        val parts = dateOnly.split("-")
        if (parts.size != 3) return null
        val year = parts[0].toIntOrNull() ?: return null
        val month = parts[1].toIntOrNull() ?: return null
        val day = parts[2].toIntOrNull() ?: return null
        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return cal.time
    }

    fun getRecurringStartDateOnly(recurringTask: RecurringTask): String {
        // 全天源任务优先使用其 dateOnly（本地日期）
        val sourceTask = recurringTask.task
        val sourceDateOnly = sourceTask?.dateOnly
        if (sourceTask?.isWhole == true && !sourceDateOnly.isNullOrEmpty()) {
            return sourceDateOnly
        }
        // 否则从 task.time 获取
        val date = sourceTask?.time?.let { RealmUtils.realmInstantToDate(it) }
        if (date != null) return formatDateToYMD(startOfDay(date))
        Log.w(TAG, "getRecurringStartDateOnly: 源任务 task.time/task.dateOnly 均缺失，返回当天日期兜底")
        return formatDateToYMD(startOfDay(Date()))
    }

    fun getRecurringStartDate(recurringTask: RecurringTask): Date {
        // 全天源任务优先使用其 dateOnly（本地日期）
        val sourceTask = recurringTask.task
        val sourceDateOnly = sourceTask?.dateOnly
        if (sourceTask?.isWhole == true && !sourceDateOnly.isNullOrEmpty()) {
            val date = dateFromDateOnly(sourceDateOnly)
            if (date != null) return date
        }
        // 否则从 task.time 获取
        val date = sourceTask?.time?.let { RealmUtils.realmInstantToDate(it) }
        if (date != null) return startOfDay(date)
        Log.w(TAG, "getRecurringStartDate: 源任务 task.time/task.dateOnly 均缺失，返回当天日期兜底")
        return startOfDay(Date())
    }

    fun getRecurringEndDateOnly(recurringTask:RecurringTask):String?{
        if(!recurringTask.endDateOnly.isNullOrEmpty()) return recurringTask.endDateOnly
        val date=recurringTask.endDate?.let { RealmUtils.realmInstantToDate(it) }
        if(date!=null) return formatDateToYMD(date)
        return null
    }

    fun getRecurringEndDate(recurringTask: RecurringTask):Date?{
        if(!recurringTask.endDateOnly.isNullOrEmpty()) return dateFromDateOnly(recurringTask.endDateOnly!!)
        if(recurringTask.endDate!=null) return RealmUtils.realmInstantToDate(recurringTask.endDate!!)
        return null
    }

    fun getRecurringFinishBeforeDateOnly(recurringTask: RecurringTask): String? {
        if(!recurringTask.finishBeforeDateOnly.isNullOrEmpty()) return recurringTask.finishBeforeDateOnly
        val date=recurringTask.finishBeforeDate?.let { RealmUtils.realmInstantToDate(it) }
        if(date!=null) return formatDateToYMD(date)
        return null
    }
}
