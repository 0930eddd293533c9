/*
 * Groups a list of lessons under an id and name; Serializable lets it travel as one
 * Java-serialized object.
 */
package com.cyvafen.model.catalog.v2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Module(
    val id: Int,
    val name: String,
    @SerializedName("lesssons")
    var lessons: List<Lesson>,
) : Serializable
