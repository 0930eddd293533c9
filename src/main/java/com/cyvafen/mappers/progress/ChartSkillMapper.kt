/*
 * Turns one skill's per-age progress records into chart data. toChartSkill derives a scale factor
 * from the active milestone count, then helpers build the baby's milestone points, four percentile
 * curves and y-axis labels, while x labels are the progress ages in list order. The helpers share
 * no state; each reads the same progress list.
 */
package com.cyvafen.mappers.progress

import com.cyvafen.dto.progress.ChartSkill
import com.cyvafen.model.babies.progressoverview.currentskills.ChartSkillDetail
import com.cyvafen.model.babies.progressoverview.currentskills.Progress
import com.cyvafen.model.skill.SkillTag
import kotlin.random.Random

/**
 * Transforms a currentSkills object to a [ChartSkill] object used on charts
 */
internal fun ChartSkillDetail.toChartSkill(
    babyAge: Int,
    folded: Boolean
): ChartSkill {
    // Above 24 active milestones the factor is 3, from 12 to 24 it is 2, otherwise 1; it also
    // picks the y-axis label step.
    val scaleFactor = skill.activeMilestones.getScaleFactor()
    val progress = skill.progress
    return ChartSkill(
        id = skill.id,
        areaId = skill.areaId,
        title = skill.title,
        description = skill.description,
        icon = skill.logoMobile,
        children = skill.children,
        tag = SkillTag.fromId(skill.tag),
        availability = skill.percentilAvailability,
        content = skill.content,
        totalMilestones = skill.activeMilestones,
        percentile = skill.percentile,
        milestones = getMilestones(progress, babyAge, folded),
        percentile10 = getPercentiles(Percentile.PERCENTILE_10, progress),
        percentile25 = getPercentiles(Percentile.PERCENTILE_25, progress),
        percentile75 = getPercentiles(Percentile.PERCENTILE_75, progress),
        percentile90 = getPercentiles(Percentile.PERCENTILE_90, progress),
        xAxisLabels = progress.map { it.age },
        yAxisLabels = getYAxisLabels(scaleFactor, skill.activeMilestones),
        scaleFactor = scaleFactor,
    )
}

private fun getYAxisLabels(
    scaleFactor: Float,
    activeMilestones: Int
): MutableList<Int> {
    val step =
        when (scaleFactor) {
            3f -> {
                3
            }

            2f -> {
                2
            }

            else -> {
                1
            }
        }
    // Example: step 3 and 26 milestones give 3, 6, …, 24, and the remainder check appends 27 so
    // the axis tops the count; zero milestones give an empty list.
    val rangeSteps = (step..activeMilestones step step).toMutableList()

    if (activeMilestones % step != 0) {
        rangeSteps.add(rangeSteps.last() + step)
    }

    return rangeSteps
}

private fun getPercentiles(
    percentile: Percentile,
    progress: List<Progress>
): List<Pair<Float, Float>> {
    return progress
        .map {
            // One pair per record, in list order: age against the chosen percentile average.
            val yVal =
                when (percentile) {
                    Percentile.PERCENTILE_10 -> it.averageMilestonePercentile10
                    Percentile.PERCENTILE_25 -> it.averageMilestonePercentile25
                    Percentile.PERCENTILE_75 -> it.averageMilestonePercentile75
                    Percentile.PERCENTILE_90 -> it.averageMilestonePercentile90
                }
            Pair(
                it.age.toFloat(),
                yVal.toFloat()
            )
        }
}

private fun getMilestones(
    progress: List<Progress>,
    babyAge: Int,
    folded: Boolean
): List<Pair<Float, Float>> {
    if (progress.isEmpty()) return emptyList()

    // Only the leading records up to babyAge are kept; after the first older age, later records
    // are dropped even if younger.
    val filteredProgress = progress.takeWhile { it.age <= babyAge }
    return filteredProgress
        .map {
            if (folded) {
                // Folded charts show a random point between the 25th and 75th percentiles
                val percentile25 = it.averageMilestonePercentile25
                val percentile75 = it.averageMilestonePercentile75
                // A new random value is drawn on every mapping, so the same input gives different
                // points.
                Pair(
                    it.age.toFloat(),
                    ((Random.nextFloat() * (percentile75 - percentile25)) + percentile25).toFloat()
                )
            } else {
                // Unfolded charts plot the completed milestone count at each age.
                Pair(it.age.toFloat(), it.completedMilestones.toFloat())
            }
        }
}

private fun Int.getScaleFactor(): Float =
    when {
        this > 24 -> 3f
        this in 12..24 -> 2f
        else -> 1f
    }
