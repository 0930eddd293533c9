package com.cyvafen.utilitiesandroid

import androidx.annotation.StringRes

/**
 * Each entry carries the string resource shown for that error kind.
 */
@Deprecated("This logic is maintained in a LocalizedException now")
enum class ErrorExceptionType(@param:StringRes val string: Int) {
    UNKNOWN(R.string.something_went_wrong),
    OFFLINE(R.string.out_connection),
    ;

    companion object
}
