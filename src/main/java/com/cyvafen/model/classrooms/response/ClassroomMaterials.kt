/*
 * Groups one day's material lists; every field defaults to empty, allowing a no-argument
 * constructor.
 */
package com.cyvafen.model.classrooms.response

data class ClassroomMaterials(
    val day: String = "",
    val material: List<String> = emptyList(),
    val customMaterial: List<String> = emptyList(),
    val materialTheme: List<String> = emptyList()
)
