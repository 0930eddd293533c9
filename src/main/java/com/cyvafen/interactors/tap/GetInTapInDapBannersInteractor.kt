/*
 * Loads banners of one type from either the baby or the prenatal service, keeps those with an
 * Android image in position order, and emits them as a single Result. The flow is cold and runs on
 * the injected dispatcher, and thrown errors, including network ones, become failure results
 * instead of ending the stream.
 */
package com.cyvafen.interactors.tap

import com.cyvafen.api.BabyServiceV4
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.dap.indaps.InTapInDapBannerResponse
import com.cyvafen.model.dap.indaps.enums.BannerType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetInTapInDapBannersInteractor(
    private val babyServiceV4: BabyServiceV4,
    private val prenatalServiceV4: PrenatalServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun loadInTapInDapBanners(type: BannerType): Flow<Result<List<InTapInDapBannerResponse>>> =
        flow {
            // The prenatal flag is read on each collection, so the chosen service follows the
            // current profile.
            val response =
                if (!babyPrefs.isPrenatal) {
                    babyServiceV4.loadInTapInDapBanners(
                        token = userPrefs.getToken(),
                        filterType = type
                    )
                } else {
                    prenatalServiceV4.loadInTapInDapBanners(
                        bearerKey = userPrefs.getToken(),
                        bannerType = type
                    )
                }
            if (response.isSuccessful) {
                // Sorting is ascending and stable: positions 3, 1, 1 come out as 1, 1, 3, with
                // ties keeping response order.
                val items = response.body()!!.data
                    .filter { item -> item.image.android != null }
                    .sortedBy { it.position }
                emit(Result.success(items))
            } else {
                emit(Result.failure(Throwable(response.message())))
            }
        }.catch { emit(Result.failure(it)) }.flowOn(ioDispatcher)
}
