package com.cyvafen.model.skill.lastinitialassess

import java.io.Serializable

/**
 * The baby's last initial assessment with their areas and skills, under data.
 */
data class ProgressInitialAssessmentsResponse(
	val data: Data
) : Serializable
