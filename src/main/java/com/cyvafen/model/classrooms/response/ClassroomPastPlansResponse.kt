/*
 * Wraps a list of Dap entries together with its Pagination data.
 */
package com.cyvafen.model.classrooms.response

data class ClassroomPastPlansResponse(
    val daps: List<Dap>,
    val pagination: Pagination
)
