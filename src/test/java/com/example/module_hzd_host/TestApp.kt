package com.example.module_hzd_host

import androidx.room.RoomDatabase
import com.dev.module_zqc_novel_reader.room.db.JournalDatabase
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase

/** Robolectric starts this in place of App: each test opens its databases anew in its own files. */
class TestApp : App() {
    override fun onCreate() {
        listOf(ReaderDatabase::class.java, JournalDatabase::class.java).forEach { type ->
            val instance = type.getDeclaredField("instance").apply { isAccessible = true }
            (instance.get(null) as RoomDatabase?)?.close()
            instance.set(null, null)
        }
        super.onCreate()
    }
}
