/*
 * Holds only a nullable name, dropping Role's createdAt, deletedAt and updatedAt strings and its
 * non-null name requirement.
 */
package com.cyvafen.model.calendar

data class RoleV4(
    val name: String?
)
