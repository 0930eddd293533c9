/*
 * Wraps the list of toys read from the JSON field sell_toys.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

data class ToyResponse (
    @SerializedName("sell_toys")
    var toys: MutableList<Toy>
)
