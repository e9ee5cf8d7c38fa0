/*
 * Provides a single, lazily built Room database for journal entities, seeded from a bundled asset
 * database file when it is first created, with journalDao as the way to reach the data.
 */
package com.dev.module_zqc_novel_reader.room.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dev.module_zqc_novel_reader.room.dao.JournalDao
import com.dev.module_zqc_novel_reader.room.entity.JournalEntity

@Database(entities = [JournalEntity::class], version = 1, exportSchema = false)
abstract class JournalDatabase : RoomDatabase() {

    abstract fun journalDao(): JournalDao

    companion object {
        private var instance: JournalDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): JournalDatabase {
            if (instance != null) {
                return instance!!
            }
            val applicationContext = context.applicationContext
            // Prepopulated from the bundled asset database
            instance = Room.databaseBuilder(
                applicationContext,
                JournalDatabase::class.java,
                "db_journal"
            ).createFromAsset(
                "ALLarticle.db"
            ).build()
            return instance!!
        }
    }

}
