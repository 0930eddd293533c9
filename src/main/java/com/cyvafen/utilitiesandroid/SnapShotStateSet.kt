package com.cyvafen.utilitiesandroid

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.StateObject

/**
 * Implementation of MutableSet<T> that is backed by a SnapshotStateMap<T, Unit>
 */
@Stable
class SnapshotStateSet<T> private constructor(
    private val delegateSnapshotStateMap: SnapshotStateMap<T, Unit>
) :
    MutableSet<T> by delegateSnapshotStateMap.keys, StateObject by delegateSnapshotStateMap {
        /**
         * Starts from an empty state map; the primary constructor stays private.
         */
        constructor() : this(mutableStateMapOf())

        /**
         * put returns the previous value, which is Unit for an existing key, so this is true only
         * when the element was new.
         */
        override fun add(element: T): Boolean = delegateSnapshotStateMap.put(element, Unit) == null

        override fun addAll(elements: Collection<T>): Boolean =
            elements.map { add(it) }.any { it } // map adds every element first; true if any of them was new
    }

/**
 * Each call returns a separate, empty set.
 */
fun <T> mutableStateSetOf(): SnapshotStateSet<T> = SnapshotStateSet()
