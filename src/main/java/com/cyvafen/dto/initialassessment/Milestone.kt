package com.cyvafen.dto.initialassessment

/**
 * Carries one milestone's area and skill ids, done flag, nullable answer and acquisition ages, and
 * media strings; private age, title and master still count in equals, hashCode and toString.
 */
data class Milestone(
        val id: Int,
        private val age: Int,
        val range: String,
        private val title: String,
        val areaId: Int,
        val description: String,
        val done: Boolean,
        val skillId: Int,
        private val master: Boolean,
        val scienceFact: String,
        val acquisitionAgeMonths: Int?,
        val acquisitionAgeWeeks: Int?,
        val answer: Boolean?,
        val image: String,
        val video: String,
        val sourceData: String
)
