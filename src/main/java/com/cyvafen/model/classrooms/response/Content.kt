/*
 * Pairs a nullable text with a nullable title; both are vars, so equality and hashCode change when
 * either is reassigned.
 */
package com.cyvafen.model.classrooms.response

data class Content(
    var text: String?,
    var title: String?
)
