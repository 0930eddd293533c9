package com.cyvafen.babytracker.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TrackerTimerRepository {

    private val mutex = Mutex()
    private val _isTrackingFlow: MutableStateFlow<Map<Int, Boolean>> =
        MutableStateFlow(emptyMap()) // Initialize with an empty map
    /**
     * isTimerActive reads this without the mutex, and an id missing from the map counts as
     * inactive.
     */
    private val isTrackingFlow = _isTrackingFlow.asStateFlow()

    // Function to update the tracking state for a specific Id
    suspend fun updateTrackingState(map: Map<Int, Boolean>) {
        // Replaces the whole map rather than merging, so any id left out reads as inactive.
        mutex.withLock {
            _isTrackingFlow.value = map
        }
    }


    // Function to check if a specific timer is active by timerId
    fun isTimerActive(timerId: Int): Boolean = isTrackingFlow.value[timerId] ?: false
}
