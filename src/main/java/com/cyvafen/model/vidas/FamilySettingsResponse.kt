/*
 * Envelope nesting FamilySettings under its single settings property.
 */
package com.cyvafen.model.vidas

data class FamilySettingsResponse(val settings: FamilySettings)
