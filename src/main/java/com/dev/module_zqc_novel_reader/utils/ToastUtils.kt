/*
 * Shows a short or long toast, first cancelling the toast this object showed last, so the newest
 * message takes its place on screen.
 */
package com.dev.module_zqc_novel_reader.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /**
     * Holds the last toast shown. It stays set after that toast disappears and is only replaced by
     * the next show call.
     */
    private var currentToast: Toast? = null

    fun showShortToast(context: Context, message: String) {
        cancelCurrentToast()
        currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        currentToast?.show()
    }

    fun showLongToast(context: Context,message: String) {
        cancelCurrentToast()
        currentToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        currentToast?.show()
    }

    private fun cancelCurrentToast() {
        currentToast?.cancel()
    }
}
