/*
 * Three values marking a day as past, today or future.
 */
package com.cyvafen.model.dap.plan

enum class CurrentDay {
    PAST,
    TODAY,
    FUTURE,
}
