package com.cyvafen.appkinedu.widget

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.cyvafen.api.BabyTrackerWidgetService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Worker that fetches BabyTracker widget data from the API and persists it to [BabyTrackerWidgetCache].
 *
 * - Returns [ListenableWorker.Result.failure] if there is no access token, no active baby or if the API call fails.
 *   Without an access token or an active baby the cache is cleared and the widget UI refreshed first.
 * - On success, saves the response via [BabyTrackerWidgetCache.save] and refreshes the widget UI.
 */
@HiltWorker
class BabyTrackerWidgetWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val widgetService: BabyTrackerWidgetService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val accessToken = userPrefs.accessToken
        // A blank token is handled like a missing one: the widget would otherwise keep showing the
        // last saved data after sign-out.
        if (accessToken.isNullOrBlank()) {
            Log.d("BabyTrackerWidget", "No access token available, clearing cache")
            // Clear before refreshing so the widget redraws from an empty cache.
            BabyTrackerWidgetCache.clear(context = this@BabyTrackerWidgetWorker.applicationContext)
            BabyTrackerWidgetProvider.refreshWidgetUI(this@BabyTrackerWidgetWorker.applicationContext)
            return Result.failure()
        }

        // Only this prefixed form is passed to the service, never the raw token.
        val token = "Token token=$accessToken"

        val babyId = babyPrefs.babyId
        // 0 is the "no active baby" value; clearing keeps the widget from showing another baby's
        // cached data.
        if (babyId == 0) {
            Log.w("BabyTrackerWidget", "No baby selected")
            BabyTrackerWidgetCache.clear(context = this@BabyTrackerWidgetWorker.applicationContext)
            BabyTrackerWidgetProvider.refreshWidgetUI(this@BabyTrackerWidgetWorker.applicationContext)
            return Result.failure()
        }

        return try {
            val response = widgetService.getWidgetData(token, babyId)
            if (response.isSuccessful) {
                val data = response.body()?.data
                // A successful response without data leaves the cache and widget as they were.
                if (data != null) {
                    BabyTrackerWidgetCache.save(context = this@BabyTrackerWidgetWorker.applicationContext, data)
                    BabyTrackerWidgetProvider.refreshWidgetUI(this@BabyTrackerWidgetWorker.applicationContext)
                    Result.success()
                } else {
                    Log.w("BabyTrackerWidget", "Response body or data is null")
                    Result.failure()
                }
            } else {
                Log.w("BabyTrackerWidget", "API error: ${response.code()}")
                Result.failure()
            }
        } catch (e: Exception) {
            Log.e("BabyTrackerWidget", "Exception fetching widget data", e)
            Result.failure()
        }
    }
}
