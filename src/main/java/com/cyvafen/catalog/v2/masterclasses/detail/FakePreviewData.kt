/*
 * Builds a fixed, in-memory catalog of two master classes as a single top-level read-only list,
 * with no loading, parsing or network work involved. Each MasterClass nests its modules, and each
 * Module nests its lessons, so the whole hierarchy comes from one expression. No function here
 * reads or changes the list. Any code that imports the property gets the same fully built object
 * graph. The two entries share their top-level metadata but differ in structure: the first has
 * three modules and the second has two.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import com.cyvafen.model.catalog.v2.Lesson
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.model.catalog.v2.Module
import com.cyvafen.model.catalog.v2.Thumbnail
import com.cyvafen.model.catalog.v2.Video

/**
 * A top-level val compiles to a static field on the file's generated JVM class, so the list is
 * built once, when that class first initializes, and then shared. Across both entries, module ids
 * run 1 to 5 and lesson ids run 1 to 18, with none reused. A lookup by id therefore finds at most
 * one match, even though module 3 repeats the names and durations of module 2. Every lesson has
 * locked = false, so no locked-lesson branch is exercised. Durations are minutes:seconds strings,
 * for example "4:22", not numbers.
 */
val fakeMasterClass = listOf(
    MasterClass(
        id = 1,
        name = "Baby & Toddler Sleep Essentials",
        locale = "en,es,pt",
        image = "https://media.example/headshots/instructor.png",
        trailerVideo = Video("https://amazing.net/video/class.mp4", "https://amazing.net/video/class.mp4"),
        description = "sadsad asdsad  asdsad test",
        expertName = "Alex",
        minAge = 0,
        maxAge = 72,
        trailerThumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
        subtitle = "https://amazing.net/video/class.srt",
        modules = listOf(
            Module(
                id = 1,
                name = "Module 1. Baby Sleep Essentials with Dr. Alvarez",
                lessons = listOf(
                    Lesson(
                        id = 1,
                        name = "Lesson 1. Meet Dr. Alvarez",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "4:22",
                        locked = false
                    ),
                    Lesson(
                        id = 2,
                        name = "Clase 2. Â¿Por qué esta clase es importante?",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "1:21",
                        locked = false
                    ),
                    Lesson(
                        id = 3,
                        name = "Clase 3. Nuestras Metas y Objetivos",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "1:30",
                        locked = false
                    )
                )
            ),
            Module(
                id = 2,
                name = "Module 2. Understanding the Science Behind Sleep",
                lessons = listOf(
                    Lesson(
                        id = 4,
                        name = "Clase 1. Ciencia del Sueño: Desarrollo Cerebral",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "5:28",
                        locked = false
                    ),
                    Lesson(
                        id = 5,
                        name = "Clase 2. Las Fases del Sueño",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "6:04",
                        locked = false
                    ),
                    Lesson(
                        id = 6,
                        name = "Clase 3. Mecanismos de Sueño",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "2:15",
                        locked = false
                    ),
                    Lesson(
                        id = 7,
                        name = "Clase 4. Sueño y Memoria",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "3:33",
                        locked = false
                    )
                )
            ),
            Module(
                id = 3,
                name = "Module 3. Test",
                lessons = listOf(
                    Lesson(
                        id = 8,
                        name = "Clase 1. Ciencia del Sueño: Desarrollo Cerebral",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "5:28",
                        locked = false
                    ),
                    Lesson(
                        id = 9,
                        name = "Clase 2. Las Fases del Sueño",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "6:04",
                        locked = false
                    ),
                    Lesson(
                        id = 10,
                        name = "Clase 3. Mecanismos de Sueño",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "2:15",
                        locked = false
                    ),
                    Lesson(
                        id = 11,
                        name = "Clase 4. Sueño y Memoria",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "3:33",
                        locked = false
                    )
                )
            )
        ),
        workbookFile = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed.pdf",
        workbookThumbnail = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed_1_page_0001.jpg"
    ),
    MasterClass(
        id = 2,
        name = "Baby & Toddler sleep essentials",
        locale = "en,es,pt",
        image = "https://media.example/headshots/instructor.png",
        trailerVideo = Video("https://amazing.net/video/class.mp4", "https://amazing.net/video/class.mp4"),
        description = "sadsad asdsad  asdsad test",
        expertName = "Alex",
        minAge = 0,
        maxAge = 72,
        trailerThumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
        subtitle = "https://amazing.net/video/class.srt",
        modules = listOf(
            Module(
                id = 4,
                name = "Module 1. Baby Sleep Essentials with Dr. Alvarez",
                lessons = listOf(
                    Lesson(
                        id = 12,
                        name = "Lesson 1. Meet Dr. Alvarez",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "4:22",
                        locked = false
                    ),
                    Lesson(
                        id = 13,
                        name = "Clase 2. Â¿Por qué esta clase es importante?",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "1:21",
                        locked = false
                    ),
                    Lesson(
                        id = 14,
                        name = "Clase 3. Nuestras Metas y Objetivos",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "1:30",
                        locked = false
                    )
                )
            ),
            Module(
                id = 5,
                name = "Module 2. Understanding the Science Behind Sleep",
                lessons = listOf(
                    Lesson(
                        id = 15,
                        name = "Clase 1. Ciencia del Sueño: Desarrollo Cerebral",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "5:28",
                        locked = false
                    ),
                    Lesson(
                        id = 16,
                        name = "Clase 2. Las Fases del Sueño",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "6:04",
                        locked = false
                    ),
                    Lesson(
                        id = 17,
                        name = "Clase 3. Mecanismos de Sueño",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "2:15",
                        locked = false
                    ),
                    Lesson(
                        id = 18,
                        name = "Clase 4. Sueño y Memoria",
                        video = Video(
                            largeResolutionUrl = "https://amazing.net/video/class.mp4",
                            smallResolutionUrl = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        subtitle = "https://amazing.net/video/class.srt",
                        duration = "3:33",
                        locked = false
                    )
                )
            )
        ),
        workbookFile = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed.pdf",
        workbookThumbnail = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed_1_page_0001.jpg"
    ),
)
