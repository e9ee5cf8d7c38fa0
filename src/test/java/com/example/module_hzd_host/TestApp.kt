package com.example.module_hzd_host

import androidx.room.RoomDatabase
import coil.Coil
import coil.ImageLoader
import coil.intercept.Interceptor
import com.dev.module_zqc_novel_reader.room.db.JournalDatabase
import com.dev.module_zqc_novel_reader.room.db.ReaderDatabase

/**
 * Robolectric starts this in place of App: each test opens its databases anew in its own files, and loads images
 * without Coil's crossfade, which counts on SystemClock: that stands still here, so Compose would never go idle.
 */
class TestApp : App() {
    override fun onCreate() {
        listOf(ReaderDatabase::class.java, JournalDatabase::class.java).forEach { type ->
            val instance = type.getDeclaredField("instance").apply { isAccessible = true }
            (instance.get(null) as RoomDatabase?)?.close()
            instance.set(null, null)
        }
        Coil.setImageLoader(ImageLoader.Builder(this).components {
            add(object : Interceptor {
                override suspend fun intercept(chain: Interceptor.Chain) =
                    chain.proceed(chain.request.newBuilder().crossfade(false).build())
            })
        }.build())
        super.onCreate()
    }
}
