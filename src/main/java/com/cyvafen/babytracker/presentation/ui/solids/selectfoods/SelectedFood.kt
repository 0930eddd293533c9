package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import java.io.Serializable

/**
 * Represents a selected food item.
 */
data class SelectedFood(
    val id: Int,
    val type: String,
    val name: String,
    val icon: String,
    val groupName: String,
    val groupColor: String
) : Serializable
