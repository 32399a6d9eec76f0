/*
 * Robolectric tests of MMKVUtil's typed storage, its import from SharedPreferences, and the
 * consent flag that PassCardSetter writes and PassCardUtils reads. The first two tests use
 * whatever store is current without initialising one. The migration test switches stores, so
 * backToDefault re-initialises with an empty name after every test.
 */
package com.quaberel.base.util

import android.content.Context
import com.quaberel.base.util.passcard.PassCardSetter
import com.quaberel.base.util.passcard.PassCardUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MMKVUtil as the Application initialises it, its migration, and PassCard consent. */
@RunWith(RobolectricTestRunner::class)
class MMKVUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The migration test points the store at walk_sp, so each test ends by switching back to the
     * empty-name store that the other tests write to.
     */
    @After fun backToDefault() = MMKVUtil.init(app, "")

    @Test fun consentIsStoredAndRead() {
        PassCardSetter.setUserAgreePermission(true)
        assertTrue(PassCardUtils.isUserAgreePermission())
        PassCardSetter.setUserAgreePermission(false)
        assertFalse(PassCardUtils.isUserAgreePermission())
        // Once the key is removed the reader falls back to false, so consent counts as not given
        // until it is stored.
        MMKVUtil.remove("mmkv_user_agree")
        assertFalse(PassCardUtils.isUserAgreePermission())
    }

    @Test fun typedValuesObjectsRemoveAndClear() {
        MMKVUtil.setInformation("s", "x")
        MMKVUtil.setInformation("i", 3)
        MMKVUtil.setInformation("b", true)
        MMKVUtil.setInformation("f", 1.5f)
        MMKVUtil.setInformation("l", 5L)
        MMKVUtil.setInformation("d", 2.25)
        MMKVUtil.setInformation("o", arrayListOf("a", "b"))
        // A plain Any is neither a primitive nor a list; the test expects that reading it back as
        // an object gives null.
        MMKVUtil.setInformation("bad", Any())
        assertEquals("x", MMKVUtil.getInformation("s", null as String?))
        assertEquals(3, MMKVUtil.getInformation("i", 0))
        assertTrue(MMKVUtil.getInformation("b", false))
        assertEquals(1.5f, MMKVUtil.getInformation("f", 0f))
        assertEquals(5L, MMKVUtil.getLongInformation("l", 0L))
        assertEquals(2.25, MMKVUtil.getInformation("d", 0.0), 0.0)
        // Objects are read through the overload whose default is a ByteArray?, with the expected
        // type as the type argument. The list only has to come back equal.
        assertEquals(listOf("a", "b"), MMKVUtil.getInformation<ArrayList<String>>("o", null as ByteArray?))
        assertNull(MMKVUtil.getInformation<Any>("bad", null as ByteArray?))
        MMKVUtil.remove("s")
        assertEquals("gone", MMKVUtil.getInformation("s", "gone"))
        // After clearAll an int falls back to its default 0, and an object read falls back to
        // null.
        MMKVUtil.clearAll()
        assertEquals(0, MMKVUtil.getInformation("i", 0))
        assertNull(MMKVUtil.getInformation<Any>("o", null as ByteArray?))
    }

    @Test fun initAndMigrateImportsWalkSpOnce() {
        val sp = app.getSharedPreferences("walk_sp", Context.MODE_PRIVATE)
        // One value of each SharedPreferences type except string sets, so each typed import path
        // is exercised.
        sp.edit().putString("name", "n").putInt("steps", 9).putBoolean("on", true)
            .putLong("t", 4L).putFloat("k", 0.5f).commit()
        MMKVUtil.initAndMigrate(app, "walk_sp")
        assertEquals("n", MMKVUtil.getInformation("name", null as String?))
        assertEquals(9, MMKVUtil.getInformation("steps", 0))
        assertTrue(MMKVUtil.getInformation("on", false))
        assertEquals(4L, MMKVUtil.getLongInformation("t", 0L))
        assertEquals(0.5f, MMKVUtil.getInformation("k", 0f))
        // Migration is expected to empty the source file, which is what keeps a second
        // initAndMigrate from importing anything.
        assertTrue(sp.all.isEmpty())
        MMKVUtil.setInformation("steps", 10)
        // walk_sp is already empty, so the old 9 cannot overwrite the 10 written after the first
        // migration.
        MMKVUtil.initAndMigrate(app, "walk_sp")
        assertEquals(10, MMKVUtil.getInformation("steps", 0))
        // An empty name selects another store, in which the migrated steps is absent and reads as
        // its default 0.
        MMKVUtil.init(app, "")
        assertEquals(0, MMKVUtil.getInformation("steps", 0))
    }
}
