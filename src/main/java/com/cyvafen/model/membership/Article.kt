/*
 * An audited article: id, name and audit date, all non-null.
 */
package com.cyvafen.model.membership

data class Article(
    val id: Int,
    val name: String,
    val auditDate: String
)
