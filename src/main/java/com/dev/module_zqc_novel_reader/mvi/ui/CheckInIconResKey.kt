/*
 * Maps a CheckInInfoWithAccumulated to its iconResId through one shared, stateless function
 * object.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated

internal object CheckInIconResKey : (CheckInInfoWithAccumulated) -> Any? {
    override fun invoke(item: CheckInInfoWithAccumulated): Any? {
        return item.iconResId
    }
}
