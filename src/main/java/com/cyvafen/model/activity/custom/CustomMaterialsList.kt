/*
 * Mutable material entry whose price is a nullable String, unlike CustomMaterial's Int price.
 */
package com.cyvafen.model.activity.custom

data class CustomMaterialsList (
    var id: Int,
    var name: String,
    var description: String?,
    var link: String?,
    var price: String?,
    var activityMaterialsCount: Int?
)
