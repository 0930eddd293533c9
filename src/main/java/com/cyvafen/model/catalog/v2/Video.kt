/*
 * Two video URLs read from size_1 and size_2; Serializable for Java object serialization.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Video (
    @SerializedName("size_1") val largeResolutionUrl: String,
    @SerializedName("size_2") val smallResolutionUrl: String
) : Serializable
