/*
 * Java-serializable value of four non-null strings: region, name, path and homework submissions.
 */
package com.cyvafen.model.classrooms

import java.io.Serializable

data class Bucket(
    val region: String,
    val name: String,
    val path: String,
    val homeworkSubmissions: String,
) : Serializable
