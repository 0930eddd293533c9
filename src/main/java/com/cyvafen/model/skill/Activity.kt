/*
 * Holds one activity as a Serializable data class, so Java serialization can write it whole.
 * rating is typed Any? and may be null, so readers must check its runtime type.
 */
package com.cyvafen.model.skill

import java.io.Serializable

data class Activity(
    val id: Int,
    val name: String,
    val description: String,
    val purpose: String,
    val age: Int,
    val activityType: String,
    val likesCount: Int,
    val thumbnail: String,
    val areaId: Int,
    val faved: Boolean,
    val rating: Any?,
    val domainId: Int,
    val isHoliday: Boolean


) : Serializable
