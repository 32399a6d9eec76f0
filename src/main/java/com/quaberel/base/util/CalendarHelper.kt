/*
 * Does two kinds of time work. It inserts an event with one reminder into the device calendar
 * through CalendarContract, and it converts between the current time, offsets in days or seconds,
 * formatted strings and millisecond timestamps. addEventToCalendar runs three provider steps in
 * order: it picks a calendar, inserts the event, then inserts a reminder keyed by the new event's
 * ID, and it stops quietly when a step yields nothing. The time helpers share no state; the ones
 * that check the version use java.time on API 26 and above and Calendar or SimpleDateFormat below
 * it.
 */
package com.quaberel.base.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.CalendarContract
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CalendarHelper {

    /**
     * 添加日历事件并支持循环
     *
     * @param title 事件标题
     * @param startTimeMillis 开始时间的毫秒时间戳
     * @param endTimeMillis 结束时间的毫秒时间戳
     * @param description 事件描述（可为空）
     * @param location 事件地点（可为空）
     * @param repeatRule 事件循环规则（RFC 5545 格式，可选）
     *                   示例：
     *                   - "FREQ=DAILY"：每天循环
     *                   - "FREQ=WEEKLY;BYDAY=MO,WE,FR"：每周一、三、五循环
     *                   - "FREQ=MONTHLY;BYMONTHDAY=15"：每月15号循环
     *                   - "FREQ=YEARLY;INTERVAL=2"：每两年循环一次
     * @param reminderMinutesBefore 提前多少分钟提醒（默认10分钟，可选）
     */
    fun addEventToCalendar(context:Context,
        title: String,
        startTimeMillis: Long, // 毫秒时间戳
        endTimeMillis: Long,   // 毫秒时间戳
        description: String?,
        location: String?,
        reminderMinutesBefore: Int = 10, // 默认提前10分钟提醒
        repeatRule: String? = null     // 添加重复规则参数
    ) {
        // The provider calls need READ_CALENDAR and WRITE_CALENDAR to be granted; without them the
        // query throws SecurityException.
        val contentResolver = context.contentResolver

        // 获取默认日历 ID：优先主日历，否则取可响应组织者的日历
        var calendarId = -1L
        val cursor = contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.VISIBLE} = 1 AND ${CalendarContract.Calendars.IS_PRIMARY} = 1",
            null,
            null
        )
        cursor?.use {
            // Only the first matching row is used when several calendars qualify.
            if (it.moveToFirst()) {
                calendarId = it.getLong(0)
            }
        }
        if (calendarId == -1L) {
            // Reached only when there is no visible primary calendar or the query returned no
            // cursor.
            val fallbackCursor = contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID),
                "${CalendarContract.Calendars.VISIBLE} = 1 AND ${CalendarContract.Calendars.CAN_ORGANIZER_RESPOND} = 1",
                null,
                null
            )
            fallbackCursor?.use {
                if (it.moveToFirst()) {
                    calendarId = it.getLong(0)
                }
            }
        }
        // With no usable calendar the method returns without inserting anything and without
        // telling the caller.
        if (calendarId == -1L) return

        // 创建事件
        val event = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, startTimeMillis)
            // A recurring event takes its length as an RFC 5545 DURATION instead of DTEND.
            if (repeatRule == null) {
                put(CalendarContract.Events.DTEND, endTimeMillis)
            } else {
                // Example: a start of 0 and an end of 5,400,000 ms give "P5400S"; integer division
                // drops any remainder under one second.
                put(CalendarContract.Events.DURATION, "P${(endTimeMillis - startTimeMillis) / 1000}S")
            }

            // 添加标题
            put(CalendarContract.Events.TITLE, title)

            // 添加事件描述（可选）
            if (description != null) {
                put(CalendarContract.Events.DESCRIPTION, description)
            }

            // 添加地点（可选）
            if (location != null) {
                put(CalendarContract.Events.EVENT_LOCATION, location)
            }

            // 添加日历 ID
            put(CalendarContract.Events.CALENDAR_ID, calendarId)

            // 时区设置
            put(CalendarContract.Events.EVENT_TIMEZONE, "GMT+08:00")

            // 添加重复规则（如果提供了）
            if (repeatRule != null) {
                put(CalendarContract.Events.RRULE, repeatRule)
            }
        }

        // 插入事件到日历
        val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)

        // 获取事件 ID
        val eventId = uri?.lastPathSegment?.toLong() ?: -1L
        if (eventId == -1L) return

        // 使用动态 reminderMinutesBefore
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, reminderMinutesBefore) // 动态提醒时间
            // MINUTES counts back from the event start, and METHOD_ALERT asks for an alert on the
            // device.
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
    }

    /**
     * 获取若干天后的日期，格式为 "yyyy-M-d"
     */
    private fun getFutureDate(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, days)
        // Calendar.MONTH counts from 0, hence the +1; month and day are not zero-padded, so single
        // digits appear as one character.
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DATE)}"
    }

    fun futureDaysToTimestamp(days: Int): Long {
        val calendar = Calendar.getInstance()

        // 获取当前时分
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        // 仅增加天数（不改变时间）
        calendar.add(Calendar.DAY_OF_YEAR, days)

        // 恢复原始时分，秒和毫秒归零
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, currentHour)
            set(Calendar.MINUTE, currentMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Example: called at 14:37:52.123 with days = 3, it returns the instant three days later
        // at 14:37:00.000 local time.
        return calendar.timeInMillis
    }

    /**
     * 获取当前日期时间
     * @return 返回当前日期时间字符串，格式为 "yyyy-MM-dd HH:mm:ss"
     */
    fun getCurrentDate(): String {
        // Both branches give the same pattern in the default zone; only the java.time branch needs
        // API 26.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.format(currentTimeMillis)
        }
    }
    /**
     * 获取当前日期并加上未来的秒数，并显示日期
     * @param seconds 未来的秒数
     * @return 返回计算后的日期字符串，格式为 "yyyy-MM-dd"
     */
    fun getFeatureDate(seconds: Long): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val now = LocalDateTime.now()
            val futureDate = now.plusSeconds(seconds)
            // Example: 86,400 seconds gives tomorrow's date, and a negative value gives an earlier
            // one; only the date part is kept.
            return futureDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            // 使用传统的 Date 和 SimpleDateFormat 进行日期处理
            val futureTimeMillis = currentTimeMillis + (seconds * 1000) // 将秒换算为毫秒后相加
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return sdf.format(futureTimeMillis)
        }

    }

    /**
     * 获取当前时间加上未来的秒数后的时间戳
     * @param seconds 未来的秒数
     * @return 返回计算后的毫秒时间戳
     */
    fun getTimestampAfterSeconds(seconds: Long): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val now = LocalDateTime.now()
            val futureDateTime = now.plusSeconds(seconds)

            // 将 LocalDateTime 转换为 Instant，获取对应的时间戳
            val instant = futureDateTime.atZone(ZoneId.systemDefault()).toInstant()
            return instant.toEpochMilli() // 返回毫秒时间戳
        } else {
            val currentTimeMillis = System.currentTimeMillis()
            // Below API 26 the offset is added directly to epoch milliseconds.
            val futureTimeMillis = currentTimeMillis + (seconds * 1000) // 将秒换算为毫秒后相加
            return futureTimeMillis // 返回毫秒时间戳
        }
    }

    /**
     * 获取指定日期的时间戳（秒和毫秒归零）
     * @param dateString 日期字符串，格式为 "yyyy-MM-dd HH:mm:ss"
     * @return 返回计算后的时间戳，单位为毫秒
     */
    fun getTimestampForDate(dateString: String): Long {
        // 尝试将日期字符串转换为 Date 对象
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            // SimpleDateFormat.parse throws ParseException on text that does not match the
            // pattern, and the catch turns that into -1.
            val date: Date = sdf.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date

            // 获取原有日期的小时和分钟
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            // 保留原有的小时和分钟
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)

            // 将秒和毫秒归零
            calendar.set(Calendar.SECOND, 0)
            // Example: a string ending in 10:15:42 yields the instant at 10:15:00.000 in the
            // default zone.
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
            // Callers must treat -1 as the failure marker.
            return -1 // 如果发生错误，返回 -1
        }
    }

    /**
     * 判断指定日期是否为未来日期
     *
     * @param dateString 输入的日期字符串，需符合 pattern 格式
     * @param pattern 日期格式模式（默认为 "yyyy-MM-dd HH:mm:ss"）
     * @return 是否为未来日期，解析失败时返回 false
     */
    fun isFutureDate(
        dateString: String,
        pattern: String = "yyyy-MM-dd HH:mm:ss"
    ): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val formatter = DateTimeFormatter.ofPattern(pattern)
                // LocalDateTime.parse needs the pattern to supply both date and time, so a
                // date-only pattern such as "yyyy-MM-dd" throws here and the result is false,
                // while the older branch reads the same input as midnight.
                val inputDateTime = LocalDateTime.parse(dateString, formatter)
                val currentDateTime = LocalDateTime.now()
                return inputDateTime.isAfter(currentDateTime)
            } else {
                val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
                val currentDateTimeMillis = System.currentTimeMillis()
                val inputDate = dateFormat.parse(dateString)
                // A null parse result counts as not in the future, and so does an instant equal to
                // now.
                return inputDate != null && inputDate.time > currentDateTimeMillis
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a parse or pattern error has been caught.
        return false
    }
}
