/*
 * Wrapper for paged responses: the payload sits under data, next to Meta and Links objects.
 */
package com.cyvafen.classrooms.api

import com.cyvafen.model.classrooms.response.Links
import com.cyvafen.model.classrooms.response.Meta

data class ClassroomsPaginatedDataResponse<T>(
    val data: T,
    val meta: Meta,
    val links: Links
)
