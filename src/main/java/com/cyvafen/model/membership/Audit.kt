/*
 * Groups nullable activity, article and milestone lists, each with its own completed and total
 * counts.
 */
package com.cyvafen.model.membership

data class Audit(
    val activities: List<Activity>?,
    val completedActivities: Int,
    val totalActivities: Int,
    val articles: List<Article>?,
    val completedArticles: Int,
    val totalArticles: Int,
    val milestones: List<MilestoneStat>?,
    val completedMilestones: Int,
    val totalMilestones: Int
)
