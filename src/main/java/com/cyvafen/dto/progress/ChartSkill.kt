package com.cyvafen.dto.progress

import com.cyvafen.model.babies.progressoverview.currentskills.Content
import com.cyvafen.model.skill.SkillTag

/**
 * A skill ready for the progress chart: the baby's points by age (x) and milestones (y), the
 * percentile bands, and the axis labels. Points are (age, milestones) pairs.
 */
data class ChartSkill(
    val id: Int,
    val areaId: Int,
    val title: String,
    val description: String,
    val icon: String,
    val children: Boolean,
    val tag: SkillTag,
    val availability: Boolean,
    val content: List<Content>,
    val totalMilestones: Int,
    val percentile: Int,
    val milestones: List<Pair<Float, Float>>,
    val percentile10: List<Pair<Float, Float>>,
    val percentile25: List<Pair<Float, Float>>,
    val percentile75: List<Pair<Float, Float>>,
    val percentile90: List<Pair<Float, Float>>,
    val xAxisLabels: List<Int>,
    val yAxisLabels: List<Int>,
    val scaleFactor: Float
)
