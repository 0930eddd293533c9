/*
 * Serializable milestone record linking skill, area and age with an answer flag.
 */
package com.cyvafen.model.activity

import java.io.Serializable

data class Milestone(
    var id: Int,
    var skillId: Int,
    var name: String,
    var areaId: Int,
    var age: Int,
    var ageGroup: String,
    var answer: Boolean
) : Serializable
