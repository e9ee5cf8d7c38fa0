/*
 * Room type converters that store ThreeTen LocalDate and LocalDateTime values as text and parse
 * them back, so date fields and date query arguments map to string columns.
 */
package com.dev.module_zqc_novel_reader.room.converter

import androidx.room.TypeConverter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeConverter {

    /**
     * These fixed-width, zero-padded patterns make text order match time order, which the ORDER BY
     * date in CheckInInfoDao relies on.
     */
    private val formatterDate = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val formatterDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    @TypeConverter
    fun fromLocalDate(recordDate: LocalDate): String {
        return recordDate.format(formatterDate)
    }

    @TypeConverter
    fun toLocalDate(recordDate: String): LocalDate {
        // Throws a parse exception for text that does not match the pattern exactly.
        return LocalDate.parse(recordDate, formatterDate)
    }

    @TypeConverter
    fun fromLocalDateTime(recordDateTime: LocalDateTime): String {
        return recordDateTime.format(formatterDateTime)
    }

    @TypeConverter
    fun toLocalDateTime(recordDateTime: String): LocalDateTime {
        return LocalDateTime.parse(recordDateTime, formatterDateTime)
    }
}
