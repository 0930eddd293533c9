/*
 * Holds one material's data; unlike the other player models here, most of its fields are mutable
 * vars.
 */
package com.cyvafen.model.activity.player

/**
 * Only id, name and worksheet have no default, so every caller must pass those three, though name
 * and worksheet may be null.
 */
data class ActivityPlayerMaterial(
    val id: Int,
    var name: String?,
    var description: String? = "",
    var link: String? = "",
    var price: Int? = 0,
    var customActivityMaterialsCount: Int? = 0,
    var centerId : Int? = 0,
    var createdAt : String? = "",
    var updatedAt : String? = "",
    var quantity:Int? = 0,
    var isClassrooms:Boolean? = false,
    var worksheet:String?,


    ){
}
