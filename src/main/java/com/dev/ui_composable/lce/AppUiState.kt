package com.dev.ui_composable.lce

/**
 * Loading-Content-Error state to handle complex states in UI,
 * where there can also be no content but the reason.
 */
sealed class AppUiState<out R> {

    /**
     * Represents a loading state.
     */
    val isLoading: Boolean
        get() = this is AppUiLoading

    /**
     * Represents a successful state.
     */
    val isSuccessful: Boolean
        get() = this is AppUiSuccess<*>

    /**
     * Represents a no content state, with its reason.
     */
    val isNoContent: Boolean
        get() = this is AppNoContent

    /**
     * Represents an erroneous state.
     */
    val isError: Boolean
        get() = this is AppUiError

    /**
     * Exhaustive without else because the class is sealed; each new subclass must be added here.
     */
    final override fun toString(): String = when (this) {
        is AppUiSuccess<*> -> "Success[data=$data]"
        is AppUiError -> "Error[exception=${error?.localizedMessage ?: "unknown error"}]"
        is AppNoContent -> "NoContent[reason=$reason]"
        // An object, so it is matched by equality rather than an is check.
        AppUiLoading -> "Loading"
    }

    /**
     * Returns the data from a successful state, `null` otherwise.
     */
    fun <T> successOrNull(): T? = (this as? AppUiSuccess<T>)?.data
}
