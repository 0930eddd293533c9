/*
 * Maps a Slideshow response into the Slideshows DTO, turning each Content item into a slide
 * through toSlideshow and copying every other field as it is.
 */
package com.cyvafen.mappers.babies

import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.model.slideshow.Content
import com.cyvafen.model.slideshow.Slideshow

/**
 * Content items keep their order.
 */
fun Slideshow.toSlideShow(): Slideshows {
    return Slideshows(
        id = id,
        areaId = areaId,
        name = name,
        age = age,
        picture = picture,
        faved = faved,
        content = content.map { it.toSlideshow() },
        dapLifesChecked = dapLifesChecked,
        locked = locked,
        completed = completed,
        view = view,
        milestones = milestones,
        skill = skill,
        subcategoryId = subcategoryId,
        subcategoryName = subcategoryName
    )
}

/**
 * The dto Slideshow is written with its full package path because the model Slideshow is imported
 * under the same simple name.
 */
fun Content.toSlideshow(): com.cyvafen.dto.slideshows.Slideshow {
    return com.cyvafen.dto.slideshows.Slideshow(
        id = id,
        description = description,
        sortOrder = sortOrder,
        image = image
    )
}
