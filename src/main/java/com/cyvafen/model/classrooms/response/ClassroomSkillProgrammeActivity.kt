/*
 * Models one activity entry as a type string beside optional nested objects; Gson fills inDap from
 * the JSON key "indap" and article from "plan_article".
 */
package com.cyvafen.model.classrooms.response

import com.google.gson.annotations.SerializedName

data class ClassroomSkillProgrammeActivity(
    val id: Int?,
    val type: String,
    val activity: ItemActivity?,
    val customActivity: ItemCustomActivity?,
    @SerializedName("indap") val inDap: ItemInDap?,
    @SerializedName("plan_article") val article: PlanArticle?,
)
