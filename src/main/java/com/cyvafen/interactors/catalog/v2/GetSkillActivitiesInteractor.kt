/*
 * Loads one page of content for a skill and turns each raw entry into a typed ItemBase subclass
 * chosen by its ItemType. It emits those items together with the total page count as a Result. An
 * unsuccessful status or any thrown exception is emitted as a failed Result instead, and the flow
 * runs on the injected IO dispatcher.
 */
package com.cyvafen.interactors.catalog.v2

import com.google.gson.Gson
import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.catalog.v2.ItemType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetSkillActivitiesInteractor(
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val catalogServiceV4: CatalogServiceV4,
    private val searchResultTransformer: SearchResultTransformer,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun loadContentBySkill(skillId: Int?, pageNumber: Int): Flow<Result<Pair<List<ItemBase>, Int>>> = flow {
        val token = userPrefsV2.getToken()
        val babyId = babyPrefs.getBabyId()
        val language = userPrefsV2.language
        // skillId may be null and is passed on unchanged, while pageNumber picks the page and the
        // page size is fixed at 20.
        val response = catalogServiceV4.getContentBySkill(
            auth = token,
            babyId = babyId,
            skillId = skillId,
            locale = language,
            page = pageNumber,
            pageSize = 20
        )
        if (response.isSuccessful) {
            val content = response.body()?.data?.content ?: emptyList()
            // The page count falls back to 1 when the body, data or meta is missing.
            val meta = response.body()?.data?.meta?.totalPages ?: 1
            // mapNotNull drops entries whose type is not Activity, Article or Slideshow, so the
            // returned list can be shorter than the page. A new Gson instance parses each kept
            // item into its matching subclass.
            val contentList = content.mapNotNull {
                when (it.type) {
                    ItemType.Activity -> Gson().fromJson(it.item,
                        ItemBase.ActivityItem::class.java)
                    ItemType.Article -> Gson().fromJson(it.item,
                        ItemBase.PlanArticleItem::class.java)
                    ItemType.Slideshow -> Gson().fromJson(it.item,
                        ItemBase.SlideshowItem::class.java)
                    else -> null
                }
            }
            emit(Result.success(Pair(contentList, meta)))
        } else {
            emit(Result.failure(Throwable("Failed to load content by skill, error code: ${response.code()}")))
        }
    }.catch { error ->
        emit(Result.failure(error))
    }.flowOn(ioDispatcher)

    companion object
}
