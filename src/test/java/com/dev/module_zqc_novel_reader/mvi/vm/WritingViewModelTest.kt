/*
 * Covers WritingViewModel's writings and check-in logic on the real database. Writings are saved
 * with their body in a file and listed per type from NovelReader.writingTabs. Check-in items are
 * created through CheckInViewModel in addItem, records go straight into the record DAO, and
 * reset() runs the daily reset job to completion with join(), so assertions never see it half
 * done. Expected results pair each item's accumulated count with its status as loadAllCheckInInfo
 * reports them.
 */
package com.dev.module_zqc_novel_reader.mvi.vm

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.test.core.app.ApplicationProvider
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase
import com.dev.module_zqc_novel_reader.room.entity.CheckInRecord
import com.dev.module_zqc_novel_reader.utils.NovelReader
import com.dev.module_zqc_novel_reader.waitUntil
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class WritingViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val model = WritingViewModel(app)
    private val records by lazy { ReaderDatabase.getDatabase(app).checkInRecordDao() }
    /**
     * Fixed when the test instance is built; every record is dated relative to it.
     */
    private val today = LocalDate.now()
    private fun items() = runBlocking { model.loadAllCheckInInfo().first() }
    private fun writings(type: String) = runBlocking { model.loadAllWritingFlow(type).first() }
    private fun reset() = runBlocking { model.resetDailyCheckInStatusAndMaintainAccumulated().join() }

    /**
     * Returns the new item's uid looked up by name; single fails if that name exists twice.
     */
    private fun addItem(name: String): Int {
        var saved = false
        CheckInViewModel(app).insertCheckInInfo(app, NovelReader.checkInImages[0], name) { saved = true }
        waitUntil { saved }
        return items().single { it.name == name }.uid
    }

    @Test
    fun saveListDeleteWritings() {
        // Takes the first and third writing tabs; the second is unused here.
        val (novels, _, notes) = NovelReader.writingTabs
        var saved = false
        model.saveNovelData(app, "c.png", "My Book", "正文", novels) { saved = true }
        waitUntil { saved }
        val writing = writings(novels).single()
        assertEquals("My Book", writing.writingTitle)
        assertEquals("正文", File(writing.writingFilePath).readText())
        assertTrue(writings(notes).isEmpty())
        // A "/" in the title stays out of the body file's path.
        saved = false
        model.saveNovelData(app, "", "上/下", "感悟", notes) { saved = true }
        waitUntil { saved }
        // The note's body file sits directly in filesDir, so the title's "/" created no subfolder.
        assertEquals(app.filesDir, File(writings(notes).single().writingFilePath).parentFile)
        model.deleteWritingById(writing.uid)
        waitUntil { writings(novels).isEmpty() }
    }

    // Yesterday's count carries over to today's new row; a missed yesterday starts again at 0.
    @Test
    fun dailyResetCarriesTheCountOver() {
        val kept = addItem("跑步")
        val missed = addItem("读书")
        runBlocking {
            // "跑步" was last done yesterday at 3; "读书" was last done two days ago at 5.
            records.insertCheckInRecord(CheckInRecord(checkInInfoId = kept, date = today.minusDays(1), status = 1, accumulated = 3))
            records.insertCheckInRecord(CheckInRecord(checkInInfoId = missed, date = today.minusDays(2), status = 1, accumulated = 5))
        }
        reset()
        // "跑步" reads (3, 0): the count carried over and today is not yet done; "读书" reads (0, 0)
        // because its last record is two days old.
        assertEquals(listOf(3 to 0, 0 to 0), items().map { it.accumulated to it.status })
    }

    // The page resets again each time it is entered: today's done row stays as it is.
    @Test
    fun checkInMarksTodayDoneAndCountsOneMore() {
        val id = addItem("跑步")
        runBlocking { records.insertCheckInRecord(CheckInRecord(checkInInfoId = id, date = today.minusDays(1), status = 1, accumulated = 2)) }
        reset()
        // Check-in turns today's row from (2, 0) into (3, 1); items()[0] is safe with a single
        // item.
        model.handleCheckIn(id)
        waitUntil { items()[0].status == 1 }
        // A second reset on the same day must leave the finished row at (3, 1).
        reset()
        assertEquals(listOf(3 to 1), items().map { it.accumulated to it.status })
    }

    // One record per item and day; deleting an item deletes its records (cascade).
    @Test
    fun oneRecordPerDayAndDeletingAnItemDropsItsRecords() {
        val id = addItem("跑步")
        reset()
        // reset() already made today's row for the item, so a second row for the same day breaks
        // the unique constraint.
        assertThrows(SQLiteConstraintException::class.java) {
            runBlocking { records.insertCheckInRecord(CheckInRecord(checkInInfoId = id, date = today, status = 0)) }
        }
        model.deleteCheckInById(id)
        waitUntil { items().isEmpty() }
        // No record for today survives once its item is deleted.
        assertTrue(runBlocking { records.findRecordsByDate(today) }.isEmpty())
    }
}
