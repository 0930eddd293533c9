/*
 * Keeps themes in memory after the first fetch that returns some, and serves that list afterwards;
 * an empty cache, after an error or an empty reply, makes the next call fetch again.
 */
package com.cyvafen.classrooms.feed.repository

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.classrooms.Theme
import io.reactivex.rxjava3.core.Single

class ThemeRepository(
	private val classroomsService: ClassroomsService,
	private val userPrefs: IUserPrefsV2
) {
	private val themes: MutableList<Theme> = mutableListOf()

	fun getThemes(): Single<List<Theme>> {
		return when {
			themes.isNotEmpty() -> { Single.just(themes) }
			else -> {
				// Errors turn into an empty list, which is never stored in the cache.
				classroomsService.getThemes("Token token=${userPrefs.accessToken}", userPrefs.language)
					.map { it.data.themes }
					.doOnSuccess { _themes ->
						themes.clear()
						themes.addAll(_themes)
					}
					.onErrorReturn { emptyList() }
			}
		}
	}
}
