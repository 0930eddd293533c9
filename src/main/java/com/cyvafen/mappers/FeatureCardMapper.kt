/*
 * Copies a prenatal FeatureCard into a FeaturedCollection field for field, keeping id, title,
 * featured flag, image, partner logo and card color.
 */
package com.cyvafen.mappers

import com.cyvafen.model.babies.prenatal.response.FeatureCard
import com.cyvafen.model.collections.FeaturedCollection

fun FeatureCard.toFeatureCard(): FeaturedCollection {
    return FeaturedCollection(
        id = id,
        title = title,
        isFeatured = isFeatured,
        image = image,
        partnerLogo = partnerLogo,
        cardColor = cardColor
    )
}
