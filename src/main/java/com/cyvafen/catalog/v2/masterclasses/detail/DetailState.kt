/*
 * Holds the master-class detail screen state as one immutable value that starts out loading and
 * content-locked, with no detail yet. masterClassId and deeplinkLessonId default to -1. error and
 * classId are private, so they show only through equals, copy and toString.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import com.cyvafen.model.catalog.v2.MasterClass
import com.cyvafen.utilitiesandroid.leanplum.models.livesbanner.LivesBanner

data class DetailState (
    val loading: Boolean = true,
    val masterClassDetail : MasterClass? = null,
    private val error: Boolean = false,
    private val classId: Int = 0,
    val contentLock: Boolean = true,
    val ebook: Ebook? = null,
    val masterClassId: Int = -1,
    val deeplinkLessonId: Int = -1,
    val lockLessons: Boolean = false,
    val thumbnailFlowId: Int = 2,
    val livesBanner: LivesBanner? = null,
)
