/*
 * Plain result holder, not an entity, that joins item fields with an accumulated count and status.
 */
package com.dev.module_zqc_novel_reader.room.entity

data class CheckInInfoWithAccumulated(
    val uid: Int,
    val iconResId: Int,
    val name: String,
    val accumulated: Int,
    val status: Int
)
