package com.cyvafen.interactors.vidas

/**
 * Fields are private; other code sees them through the generated equals and toString.
 */
data class ResourceText(private val name: String, private val content: String, private val color: String)
