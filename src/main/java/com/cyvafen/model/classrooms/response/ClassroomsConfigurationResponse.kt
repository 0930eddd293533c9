/*
 * Wraps a single required, non-null CenterConfiguration value.
 */
package com.cyvafen.model.classrooms.response

data class ClassroomsConfigurationResponse(
    val centerConfiguration: CenterConfiguration
)
