/*
 * Groups four designs with the active design id and experiment details; isRemoteData defaults to
 * false.
 */
package com.cyvafen.experience.models.pp.v2

data class Data(
    val aDesign: ADesign,
    val bDesign: BDesign,
    val cDesign: CDesign,
    val dDesign: DDesign,
    val designActiveId: Int,
    val experimentName: String,
    val experimentType: String,
    var isRemoteData: Boolean? = false,
)
