/*
 * Selects which output pattern toDatetimeType uses: time only, or date only.
 */
package com.cyvafen.utilities

sealed class DatetimeType {
    object Time : DatetimeType() // HH:mm:ss
    object Date : DatetimeType() // dd-MM-yyyy
}
