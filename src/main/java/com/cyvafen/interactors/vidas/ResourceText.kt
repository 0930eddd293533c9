package com.cyvafen.interactors.vidas

/**
 * One banner text of the settings' dapLifes: its name, content and color.
 */
data class ResourceText(val name: String, val content: String, val color: String)
