/*
 * Response wrapper that holds one AreaSkillTag in its area property.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

data class AvailableAreaSkillTagsResponse(
    val area: AreaSkillTag,
)
