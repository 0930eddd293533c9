package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AgeRange(
        val id: Int,
        val range: String,

        /**
         * If its prenatal, minAge would be -1
         */
        @SerializedName("min_age")
        val minAge: Int,

        /**
         * If its prenatal, maxAge would be -1
         */
        @SerializedName("max_age")
        val maxAge: Int
) : Serializable {
    /**
     * Prenatal only when both bounds are -1; a single -1 bound does not count.
     */
    fun isPrenatal(): Boolean {
        return minAge == -1 && maxAge == -1
    }
}
