/*
 * Generic wrapper for responses whose payload sits under a data field.
 */
package com.cyvafen.classrooms.api

data class ClassroomsDataResponse<T>(
    val data: T
)
