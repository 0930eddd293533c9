/*
 * Holds an id, a name and a fractional quantity as a Double, all reassignable after construction.
 */
package com.cyvafen.model.activity

data class MaterialsList (
    var id: Int,
    var name: String,
    var quantity: Double,
)
