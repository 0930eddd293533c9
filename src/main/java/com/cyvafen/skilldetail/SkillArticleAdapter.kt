/*
 * Shows Article items in a RecyclerView, binding each row with its article and a relay that
 * carries Int click values, and replaces the whole list through setData.
 */
package com.cyvafen.skilldetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.skill.Article
import com.cyvafen.skilldetail.databinding.SkillDetailItemDetailArticleBinding
import com.cyvafen.skilldetail.holder.SkillArticleViewHolder

import io.reactivex.rxjava3.core.Observable

class SkillArticleAdapter(
    private val articles: MutableList<Article> = mutableListOf(),
    val articleClicks: Observable<Int> = PublishRelay.create()
) : RecyclerView.Adapter<SkillArticleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillArticleViewHolder {
        return SkillArticleViewHolder(SkillDetailItemDetailArticleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onBindViewHolder(holder: SkillArticleViewHolder, position: Int) {
        holder.bindData(articles[position], articleClicks as PublishRelay<Int>)
    }

    /**
     * Copies the given items into the owned list and redraws all rows.
     */
    fun setData(articles: List<Article>) {
        this.articles.clear()
        this.articles.addAll(articles)
        notifyDataSetChanged()
    }
}
