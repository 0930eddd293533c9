/*
 * Holds a person record with a role and timestamp strings; deletedAt, first name, gender and both
 * surnames may be null.
 */
package com.cyvafen.model.calendar

data class CreatedBy(
    val createdAt: String,
    val deletedAt: String?,
    val email: String,
    val firstName: String?,
    val gender: String?,
    val id: String,
    val lastNameMaternal: String?,
    val lastNamePaternal: String?,
    val role: Role,
    val updatedAt: String
)
