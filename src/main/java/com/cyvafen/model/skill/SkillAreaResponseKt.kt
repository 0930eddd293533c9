/*
 * Builds a SkillAreaResponse holding one area that wraps the given skills; JvmName fixes the
 * Java-visible class name.
 */
@file:JvmName("SkillAreaResponseKt")

package com.cyvafen.model.skill

fun dummyResponse(babyId: Int, areaId: Int, skills: List<Skill>): SkillAreaResponse {
    // Only babyId, areaId and skills vary here; the other values are constants.
    val data = SkillAreaData(
        babyId = babyId,
        current = "true",
        inAge = 15,
        isSkipped = false,
        areas = listOf(
            Area(
                areaId,
                "Area Name",
                false,
                skills
            )
        )
    )
    return SkillAreaResponse(data = data)
}
