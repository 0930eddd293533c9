/*
 * Wraps a single Long time value; equality and hashing depend only on it.
 */
package com.cyvafen.model.initialassessment

data class Alarm (
    val timeInMillis:Long
)
