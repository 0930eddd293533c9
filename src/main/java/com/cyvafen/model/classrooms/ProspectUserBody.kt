/*
 * Wraps a single TeacherBody under the property teacher, so name and email sit one level down.
 */
package com.cyvafen.model.classrooms

data class ProspectUserBody
(
    val teacher: TeacherBody
)
