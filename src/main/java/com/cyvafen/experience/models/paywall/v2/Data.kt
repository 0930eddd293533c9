/*
 * Holds three designs, the active design id and experiment fields; a null isRemoteData becomes
 * false in PaywallResponse.clone.
 */
package com.cyvafen.experience.models.paywall.v2

data class Data(
    val aDesign: ADesign,
    val bDesign: BDesign,
    val cDesign: CDesign,
    val designActiveId: Int,
    val experimentName: String,
    val experimentType: String,
    var isRemoteData: Boolean? = false
)
