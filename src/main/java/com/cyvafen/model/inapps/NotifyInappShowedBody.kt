/*
 * Holds one Boolean flag, test; data class equality compares only that flag.
 */
package com.cyvafen.model.inapps

data class NotifyInappShowedBody(
    val test: Boolean
)
