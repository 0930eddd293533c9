package com.cyvafen.utilitiesandroid

import androidx.annotation.StringRes
import java.io.IOException

/**
 * Each entry carries the string resource shown for that error kind.
 */
@Deprecated("This logic is maintained in a LocalizedException now")
enum class ErrorExceptionType(@param:StringRes val string: Int) {
    UNKNOWN(R.string.something_went_wrong),
    OFFLINE(R.string.out_connection),
    ;

    companion object {
        /**
         * An I/O failure (no connection, timeout) reads as OFFLINE; any other error as UNKNOWN.
         */
        fun fromThrowable(error: Throwable): ErrorExceptionType =
            if (error is IOException) OFFLINE else UNKNOWN
    }
}
