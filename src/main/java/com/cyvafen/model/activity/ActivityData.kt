/*
 * Holds one Activity in a read-only property; equality and copy come from the data class.
 */
package com.cyvafen.model.activity

data class ActivityData(
    val activity: Activity
)
