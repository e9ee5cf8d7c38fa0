/*
 * Maps a CheckInInfoWithAccumulated to its uid through a single, stateless shared function object.
 */
package com.dev.module_zqc_novel_reader.mvi.ui

import com.dev.module_zqc_novel_reader.room.entity.CheckInInfoWithAccumulated

internal object CheckInUidKey : (CheckInInfoWithAccumulated) -> Any? {
    override fun invoke(item: CheckInInfoWithAccumulated): Any? {
        return item.uid
    }
}
