/*
 * Holds the app's main Room database for books, book tabs, writing books, check-in items and
 * check-in records. It is built lazily once per process through getDatabase and shared after that.
 * Each entity group is reached through its own DAO accessor.
 */
package com.dev.module_zqc_novel_reader.room.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dev.module_zqc_novel_reader.room.converter.LocalDateTimeConverter
import com.dev.module_zqc_novel_reader.room.dao.BookClassifyDao
import com.dev.module_zqc_novel_reader.room.dao.BookDao
import com.dev.module_zqc_novel_reader.room.dao.CheckInInfoDao
import com.dev.module_zqc_novel_reader.room.dao.CheckInRecordDao
import com.dev.module_zqc_novel_reader.room.dao.WritingBookDao
import com.dev.module_zqc_novel_reader.room.entity.Book
import com.dev.module_zqc_novel_reader.room.entity.BookTab
import com.dev.module_zqc_novel_reader.room.entity.CheckInInfo
import com.dev.module_zqc_novel_reader.room.entity.CheckInRecord
import com.dev.module_zqc_novel_reader.room.entity.WritingBook

@Database(
    entities = [Book::class, BookTab::class, WritingBook::class, CheckInInfo::class, CheckInRecord::class],
    version = 1,
    exportSchema = false
)
/**
 * The converters in LocalDateTimeConverter apply to every entity and DAO of this database.
 */
@TypeConverters(LocalDateTimeConverter::class)
abstract class ReaderDatabase : RoomDatabase() {

    abstract fun bookDao(): BookDao

    abstract fun bookClassifyDao(): BookClassifyDao

    abstract fun writingBookDao(): WritingBookDao

    abstract fun checkInInfoDao(): CheckInInfoDao

    abstract fun checkInRecordDao(): CheckInRecordDao

    companion object {
        /**
         * This stays null until the first getDatabase call. After that, every call returns the
         * same object.
         */
        private var instance: ReaderDatabase? = null

        /**
         * Synchronization makes the null check and the build one step, so concurrent first calls
         * cannot create two instances.
         */
        @Synchronized
        fun getDatabase(context: Context): ReaderDatabase {
            if (instance != null) {
                return instance!!
            }
            val applicationContext = context.applicationContext
            // Unlike the journal database, no asset or migration is given, so the file starts
            // empty under this name.
            instance = Room.databaseBuilder(
                applicationContext,
                ReaderDatabase::class.java,
                "db_zqc_novel_reader"
            ).build()
            return instance!!
        }
    }


}
