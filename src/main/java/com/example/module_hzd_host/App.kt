package com.example.module_hzd_host

import android.app.Application
import com.dev.module_zqc_novel_reader.utils.DataStoreUtils

/** The host app: hands its context to the singletons that need one. */
open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        DataStoreUtils.init(this)
    }
}
