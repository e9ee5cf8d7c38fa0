/*
 * Stores a string in mutable DataStore preferences under a string key named by key.
 */
package com.dev.module_zqc_novel_reader.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun MutablePreferences.editStringData(key: String, value: String) {
    set(stringPreferencesKey(key), value)
}
