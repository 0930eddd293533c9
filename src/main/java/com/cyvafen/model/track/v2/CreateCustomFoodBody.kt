/*
 * Gson request body that nests a custom food's name and food group id under the "custom_food" JSON
 * key.
 */
package com.cyvafen.model.track.v2

import com.google.gson.annotations.SerializedName

data class CreateCustomFoodBody(
    @SerializedName("custom_food") val customFood: CustomFoodData
) {
    data class CustomFoodData(
        @SerializedName("name") val name: String,
        @SerializedName("food_group_id") val foodGroupId: Int
    )
}
