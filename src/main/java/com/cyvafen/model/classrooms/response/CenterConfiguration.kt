/*
 * Holds one center setting, individualChats, defaulting to false but nullable.
 */
package com.cyvafen.model.classrooms.response

data class CenterConfiguration(
    val individualChats: Boolean? = false,
)
