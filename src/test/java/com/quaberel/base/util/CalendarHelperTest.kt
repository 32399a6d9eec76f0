/*
 * Registers FakeCalendar under the calendar authority, calls CalendarHelper.addEventToCalendar,
 * then inspects what the helper inserted: the chosen calendar id, the event columns, and a
 * reminder tied to the returned event id. It also checks the date and time helpers against the
 * clock and against fixed strings.
 */
package com.quaberel.base.util

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar

/** CalendarHelper.addEventToCalendar against an in-test calendar provider; the date helpers. */
@RunWith(RobolectricTestRunner::class)
class CalendarHelperTest {
    /** Visible calendars as (id, primary, organizer can respond); keeps what is inserted. */
    class FakeCalendar(private val cals: List<Triple<Long, Boolean, Boolean>>, private val eventIds: Boolean = true) :
        ContentProvider() {
        /**
         * Every inserted event in order; its size produces the next returned id.
         */
        val events = mutableListOf<ContentValues>()
        val reminders = mutableListOf<ContentValues>()
        override fun onCreate() = true
        /**
         * Ignores the projection and arguments and returns a single _ID column. A selection
         * mentioning IS_PRIMARY gets the calendars whose second flag is set, and any other
         * selection gets those whose third flag is set.
         */
        override fun query(uri: Uri, p: Array<String>?, sel: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Calendars._ID)).apply {
                cals.filter { if (sel!!.contains(Calendars.IS_PRIMARY)) it.second else it.third }
                    .forEach { addRow(arrayOf(it.first)) }
            }
        /**
         * The first event gets id 41 (40 plus a count of 1), which the reminder's EVENT_ID is
         * checked against. With eventIds false it returns null. Every other URI is treated as a
         * reminder insert.
         */
        override fun insert(uri: Uri, v: ContentValues?): Uri? =
            if (uri == Events.CONTENT_URI) {
                events += v!!
                if (eventIds) ContentUris.withAppendedId(uri, 40L + events.size) else null
            } else {
                reminders += v!!
                ContentUris.withAppendedId(uri, 1)
            }
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    /**
     * Calls the helper with title "T", start 1000 and end 2000, passing desc as both description
     * and location. The overload with a reminder and a rule is used only when minutes is given.
     */
    private fun add(fake: FakeCalendar, desc: String?, minutes: Int? = null, rule: String? = null) = fake.also {
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, it)
        val app = RuntimeEnvironment.getApplication()
        if (minutes == null) CalendarHelper.addEventToCalendar(app, "T", 1000L, 2000L, desc, desc)
        else CalendarHelper.addEventToCalendar(app, "T", 1000L, 2000L, desc, desc, minutes, rule)
    }

    @Test fun primaryCalendarGetsEventRuleAndReminder() {
        // The primary query picks calendar 2 over calendar 1. With a rule, the event stores
        // DURATION "P1S", matching the 1000 ms from start to end, instead of DTEND, and the
        // reminder is a 30-minute alert on event 41.
        val fake = add(FakeCalendar(listOf(Triple(1L, false, true), Triple(2L, true, true))), "d", 30, "FREQ=DAILY")
        val e = fake.events.single()
        assertEquals(2L, e.getAsLong(Events.CALENDAR_ID))
        assertEquals("T", e.getAsString(Events.TITLE))
        assertEquals(1000L, e.getAsLong(Events.DTSTART))
        assertFalse(e.containsKey(Events.DTEND))
        assertEquals("P1S", e.getAsString(Events.DURATION))
        assertEquals("d", e.getAsString(Events.DESCRIPTION))
        assertEquals("d", e.getAsString(Events.EVENT_LOCATION))
        assertEquals("FREQ=DAILY", e.getAsString(Events.RRULE))
        assertEquals("GMT+08:00", e.getAsString(Events.EVENT_TIMEZONE))
        val r = fake.reminders.single()
        assertEquals(41L, r.getAsLong(Reminders.EVENT_ID))
        assertEquals(30, r.getAsInteger(Reminders.MINUTES))
        assertEquals(Reminders.METHOD_ALERT, r.getAsInteger(Reminders.METHOD))
    }

    @Test fun fallbackCalendarDefaultsAndNothingWithoutCalendarOrEventId() {
        // With no primary calendar, the helper falls back to calendar 5 from the second query.
        // Without a rule, DTEND is stored; a null desc leaves description, location and rule out;
        // and the reminder defaults to 10 minutes.
        val fake = add(FakeCalendar(listOf(Triple(5L, false, true))), null)
        val e = fake.events.single()
        assertEquals(5L, e.getAsLong(Events.CALENDAR_ID))
        assertEquals(2000L, e.getAsLong(Events.DTEND))
        assertFalse(e.containsKey(Events.DESCRIPTION) || e.containsKey(Events.EVENT_LOCATION) || e.containsKey(Events.RRULE))
        assertEquals(10, fake.reminders.single().getAsInteger(Reminders.MINUTES))
        // If neither query finds a calendar, nothing is inserted; if the event insert returns no
        // id, the event stays but no reminder is added.
        val none = add(FakeCalendar(listOf(Triple(6L, false, false))), "d")
        assertTrue(none.events.isEmpty() && none.reminders.isEmpty())
        val noId = add(FakeCalendar(listOf(Triple(7L, true, false)), eventIds = false), "d")
        assertEquals(1, noId.events.size)
        assertTrue(noId.reminders.isEmpty())
    }

    @Test fun dateHelpers() {
        val c = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 2); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val ts = CalendarHelper.futureDaysToTimestamp(2)
        // The value must be two days ahead with seconds and milliseconds zeroed. One extra minute
        // is accepted because the clock can cross a minute between building c and calling the
        // helper.
        assertTrue(ts == c.timeInMillis || ts == c.timeInMillis + 60_000)
        val before = System.currentTimeMillis()
        val later = CalendarHelper.getTimestampAfterSeconds(3600)
        // 3600 s is 3,600,000 ms; up to 5 s of slack covers time taken by the call.
        assertTrue(later - before in 3_600_000..3_605_000)
        assertEquals(LocalDate.now().plusDays(1).toString(), CalendarHelper.getFeatureDate(86400))
        assertTrue(CalendarHelper.getCurrentDate().matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Seconds are dropped, so "10:15:45" yields the timestamp of 10:15:00, and text that
        // cannot be parsed yields -1.
        assertEquals(f.parse("2024-03-05 10:15:00")!!.time, CalendarHelper.getTimestampForDate("2024-03-05 10:15:45"))
        assertEquals(-1L, CalendarHelper.getTimestampForDate("not a date"))
        assertTrue(CalendarHelper.isFutureDate("2999-01-01 00:00:00"))
        assertFalse(CalendarHelper.isFutureDate("2000-01-01 00:00:00"))
        // A custom pattern can be passed; text that does not parse counts as not in the future.
        assertTrue(CalendarHelper.isFutureDate("01/01/2999 08:00", "dd/MM/yyyy HH:mm"))
        assertFalse(CalendarHelper.isFutureDate("tomorrow"))
    }
}
