/*
 * Ties a baby's id, name and lastProgramme value to one Audit.
 */
package com.cyvafen.model.membership

data class BabyStat(
    val id:Int,
    val name:String,
    val lastProgramme:Int,
    val audits: Audit
)
