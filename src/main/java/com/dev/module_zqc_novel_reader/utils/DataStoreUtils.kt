/*
 * Wraps a single Preferences DataStore, kept in the file "zqc_novel_reader" of the application
 * context, behind typed calls keyed by plain strings. Each save builds a typed key from the name
 * and runs one edit transaction. The only read blocks its caller until the first snapshot of the
 * data arrives.
 */
package com.dev.module_zqc_novel_reader.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The app's preferences DataStore; the Application calls init before any read or save. */
object DataStoreUtils {

    /**
     * Because this is lateinit, any read or save made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataStore: DataStore<Preferences>

    fun init(context: Context) {
        dataStore = PreferenceDataStoreFactory.create {
            // Taking applicationContext means the store never keeps a reference to the Activity or
            // other context that was passed in.
            context.applicationContext.preferencesDataStoreFile("zqc_novel_reader")
        }
    }

    /**
     * runBlocking blocks the calling thread until first() yields the current snapshot; a key that
     * is absent returns default.
     */
    fun readBooleanData(key: String, default: Boolean): Boolean = runBlocking {
        dataStore.data.first()[booleanPreferencesKey(key)] ?: default
    }

    /**
     * edit suspends until the change is written, so readBooleanData sees the new value once this
     * returns.
     */
    suspend fun saveBooleanData(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit { it[floatPreferencesKey(key)] = value }
    }

    suspend fun saveStringData(key: String, value: String) {
        dataStore.edit { it.editStringData(key, value) }
    }
}
