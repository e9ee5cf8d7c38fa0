/*
 * Success state whose data successOrNull returns and toString prints.
 */
package com.dev.ui_composable.lce

data class AppUiSuccess<T>(val data: T) : AppUiState<T>()
