/*
 * Bundles experiment name, type, source, images and a plan list, all non-null.
 */
package com.cyvafen.experience.models.pp

data class PPData(
    val experimentName: String,
    val experimentType: String,
    val source: String,
    val images: Images,
    val plans: List<PPPlan>,
)
