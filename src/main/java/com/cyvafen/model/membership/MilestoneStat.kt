/*
 * Holds one milestone's answer with its audit date, both stored as plain strings.
 */
package com.cyvafen.model.membership

data class MilestoneStat(val id: Int,
                         val name: String,
                         val auditDate: String,
                         val answer: String)
