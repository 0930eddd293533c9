/*
 * Pairs PrenatalCollection entries with a separate list of FeatureCard items.
 */
package com.cyvafen.model.babies.prenatal.response

data class PrenatalCollectionsResponse(
    val prenatalCollections: List<PrenatalCollection>,
    val featuredCards: List<FeatureCard>
)
