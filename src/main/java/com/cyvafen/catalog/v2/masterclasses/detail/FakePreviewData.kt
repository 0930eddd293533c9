package com.cyvafen.catalog.v2.masterclasses.detail

import com.cyvafen.model.catalog.v2.Lesson
import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.model.catalog.v2.Module
import com.cyvafen.model.catalog.v2.Thumbnail
import com.cyvafen.model.catalog.v2.Video

val fakeMasterClass = listOf(
    MasterClass(
        id = 1,
        name = "Baby & Toddler Sleep Essentials",
        language_code = "en,es,pt",
        instructor_avatar_url = "https://media.example/headshots/instructor.png",
        promo_video = Video("https://amazing.net/video/class.mp4", "https://amazing.net/video/class.mp4"),
        activity_reference_id = 0,
        description = "sadsad asdsad  asdsad test",
        instructor_name = "Alex",
        duration = 72,
        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
        promo_thumbnail_url = "https://amazing.net/video/class.srt",
        modules = listOf(
            Module(
                id = 1,
                name = "Module 1. Baby Sleep Essentials with Dr. Alvarez",
                lessons = listOf(
                    Lesson(
                        index = 1,
                        title = "Lesson 1. Meet Dr. Alvarez",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "4:22",
                        completed = false
                    ),
                    Lesson(
                        index = 2,
                        title = "Clase 2. Â¿Por qué esta clase es importante?",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "1:21",
                        completed = false
                    ),
                    Lesson(
                        index = 3,
                        title = "Clase 3. Nuestras Metas y Objetivos",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "1:30",
                        completed = false
                    )
                )
            ),
            Module(
                id = 2,
                name = "Module 2. Understanding the Science Behind Sleep",
                lessons = listOf(
                    Lesson(
                        index = 4,
                        title = "Clase 1. Ciencia del Sueño: Desarrollo Cerebral",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "5:28",
                        completed = false
                    ),
                    Lesson(
                        index = 5,
                        title = "Clase 2. Las Fases del Sueño",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "6:04",
                        completed = false
                    ),
                    Lesson(
                        index = 6,
                        title = "Clase 3. Mecanismos de Sueño",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "2:15",
                        completed = false
                    ),
                    Lesson(
                        index = 7,
                        title = "Clase 4. Sueño y Memoria",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "3:33",
                        completed = false
                    )
                )
            ),
            Module(
                id = 3,
                name = "Module 3. Test",
                lessons = listOf(
                    Lesson(
                        index = 8,
                        title = "Clase 1. Ciencia del Sueño: Desarrollo Cerebral",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "5:28",
                        completed = false
                    ),
                    Lesson(
                        index = 9,
                        title = "Clase 2. Las Fases del Sueño",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "6:04",
                        completed = false
                    ),
                    Lesson(
                        index = 10,
                        title = "Clase 3. Mecanismos de Sueño",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "2:15",
                        completed = false
                    ),
                    Lesson(
                        index = 11,
                        title = "Clase 4. Sueño y Memoria",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "3:33",
                        completed = false
                    )
                )
            )
        ),
        guidebook_pdf_url = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed.pdf",
        guidebook_thumbnail_url = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed_1_page_0001.jpg"
    ),
    MasterClass(
        id = 2,
        name = "Baby & Toddler sleep essentials",
        language_code = "en,es,pt",
        instructor_avatar_url = "https://media.example/headshots/instructor.png",
        promo_video = Video("https://amazing.net/video/class.mp4", "https://amazing.net/video/class.mp4"),
        activity_reference_id = 0,
        description = "sadsad asdsad  asdsad test",
        instructor_name = "Alex",
        duration = 72,
        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
        promo_thumbnail_url = "https://amazing.net/video/class.srt",
        modules = listOf(
            Module(
                id = 4,
                name = "Module 1. Baby Sleep Essentials with Dr. Alvarez",
                lessons = listOf(
                    Lesson(
                        index = 12,
                        title = "Lesson 1. Meet Dr. Alvarez",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "4:22",
                        completed = false
                    ),
                    Lesson(
                        index = 13,
                        title = "Clase 2. Â¿Por qué esta clase es importante?",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "1:21",
                        completed = false
                    ),
                    Lesson(
                        index = 14,
                        title = "Clase 3. Nuestras Metas y Objetivos",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "1:30",
                        completed = false
                    )
                )
            ),
            Module(
                id = 5,
                name = "Module 2. Understanding the Science Behind Sleep",
                lessons = listOf(
                    Lesson(
                        index = 15,
                        title = "Clase 1. Ciencia del Sueño: Desarrollo Cerebral",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "5:28",
                        completed = false
                    ),
                    Lesson(
                        index = 16,
                        title = "Clase 2. Las Fases del Sueño",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "6:04",
                        completed = false
                    ),
                    Lesson(
                        index = 17,
                        title = "Clase 3. Mecanismos de Sueño",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "2:15",
                        completed = false
                    ),
                    Lesson(
                        index = 18,
                        title = "Clase 4. Sueño y Memoria",
                        video = Video(
                            urlFull = "https://amazing.net/video/class.mp4",
                            urlM3u8 = "https://amazing.net/video/class.mp4"
                        ),
                        thumbnail = Thumbnail(url = "https://amazing.net/video/class.png"),
                        transcript_url = "https://amazing.net/video/class.srt",
                        duration = "3:33",
                        completed = false
                    )
                )
            )
        ),
        guidebook_pdf_url = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed.pdf",
        guidebook_thumbnail_url = "https://cdn.example/thumbnail/guidebooks/fundamentos_del_sueno_compressed_1_page_0001.jpg"
    ),
)
