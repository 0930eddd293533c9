/*
 * An audited activity, carrying both its audit id and own id.
 */
package com.cyvafen.model.membership

data class Activity(
    val auditId: Int,
    val id: Int,
    val name: String,
    val auditDate: String
)
