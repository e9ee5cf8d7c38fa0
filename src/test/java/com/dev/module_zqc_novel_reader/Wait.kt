package com.dev.module_zqc_novel_reader

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the paused main looper while Room and coroutines work in the background, until [done] holds. */
fun waitUntil(done: () -> Boolean) {
    repeat(200) {
        if (done()) return
        settle(1)
    }
    throw AssertionError("timed out")
}

/** Lets background work and the main looper run for about [steps] × 25 ms. */
fun settle(steps: Int = 40) = repeat(steps) {
    Thread.sleep(25)
    shadowOf(Looper.getMainLooper()).idle()
}
