package com.cyvafen.slideshows.preview

import com.cyvafen.dto.slideshows.Slideshow
import com.cyvafen.dto.slideshows.Slideshows
import com.cyvafen.slideshows.state.UiState

/**
 * Builds a fixed state for previews. It sets isLoading to false explicitly because UiState
 * defaults to true, and the default would preview the loading state instead of content. The
 * Slideshows arguments are positional, so their order must follow its constructor. The list holds
 * seven slides, each with sort order 1, and slide 2 carries a much longer description than the
 * others. The trailing flags are false, the list argument is empty and the last argument is null.
 * Other UiState fields keep their defaults: no sheet, no favorite, no carousel.
 */
fun previewData() =
    UiState(
        isLoading = false,
        error = false,
        slideshow =
            Slideshows(
                1,
                4,
                "Slideshow 1",
                1,
                "http",
                false,
                listOf(
                    Slideshow(
                        id = 1,
                        description =
                            "Begin this excercise by kneeling down on your left knee and bending " +
                                "your right leg to place your foot on the ground",
                        sortOrder = 1,
                        image = "http",
                    ),
                    Slideshow(
                        id = 2,
                        description =
                            "Porchetta short loin beef hamburger pork loin meatball turkey corned beef " +
                                "tenderloin kielbasa short ribs drumstick.Porchetta short loin beef hamburger pork loin meatball turkey corned beef \" +\n        \"" +
                                "tenderloin kielbasa short ribs drumstick.Porchetta short loin beef hamburger pork loin meatball turkey corned beef \" +\n        \"" +
                                "tenderloin kielbasa short ribs drumstick.Porchetta short loin beef hamburger pork loin meatball turkey corned beef \" +\n        \"" +
                                "tenderloin kielbasa short ribs drumstick.Porchetta short loin beef hamburger pork loin meatball turkey corned beef \" +\n        \"" +
                                "tenderloin kielbasa short ribs drumstick.",
                        sortOrder = 1,
                        image = "http",
                    ),
                    Slideshow(
                        id = 3,
                        description = "Tri-tip boudin ham hock, corned beef alcatra porchetta turkey strip steak meatloaf chicken pork belly ball tip.",
                        sortOrder = 1,
                        image = "http",
                    ),
                    Slideshow(
                        id = 4,
                        description = "Sirloin pastrami ball tip turducken, biltong turkey beef meatball short loin.",
                        sortOrder = 1,
                        image = "http",
                    ),
                    Slideshow(
                        id = 5,
                        description = "Filet mignon pork chop ground round pancetta pastrami bresaola ham kevin shankle.",
                        sortOrder = 1,
                        image = "http",
                    ),
                    Slideshow(
                        id = 6,
                        description = "Ball tip sausage leberkas jowl landjaeger ham, venison buffalo chislic bresaola tri-tip.",
                        sortOrder = 1,
                        image = "http",
                    ),
                    Slideshow(
                        id = 7,
                        description = "Ham hock pork belly bresaola filet mignon venison.",
                        sortOrder = 1,
                        image = "http",
                    ),
                ),
                false,
                false,
                false,
                false,
                emptyList(),
                null,
            ),
    )
