/*
 * Groupie item that draws the health area card for one baby. It writes the baby-name line, and for
 * twins it also sizes the card and sets the title and swipe hint by matching babyId. It then
 * styles the header in red. Last, it shows either a grid of the selected interests or an empty
 * state whose tap emits OpenHealthInterest into the shared relay.
 */
package com.cyvafen.initialassessment.skillhome.holder

import android.view.View
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.CardSkillHealthContainerBinding
import com.cyvafen.initialassessment.skillhome.CyvafenSkillModel
import com.cyvafen.initialassessment.skillhome.SkillIaAction
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.xwray.groupie.viewbinding.BindableItem

class CardHealthItem(
    private val healthSkillModel: CyvafenSkillModel.HealthInterestSection,
    private val skillActionSubject: PublishRelay<SkillIaAction>
) : BindableItem<CardSkillHealthContainerBinding>() {
    override fun bind(binding: CardSkillHealthContainerBinding, position: Int) {

        with(binding) {
            with(root.context) {
                val babyInfo = healthSkillModel.babies.copy()
                // This single-baby text is written first and is replaced at the twins branch when
                // a second baby exists.
                cardDescription.tvInterestBabyName.text =
                    TextFormatter.from(this, getString(R.string.health_item_selection_baby, babyInfo.baby1.babyName))
                        .setGender(babyInfo.baby1.gender).format()

                if (babyInfo.baby2 != null) {
                    val width = resources.displayMetrics.widthPixels
                    // The width is the screen width minus 80 raw pixels, not dp, so the gap
                    // changes with screen density. For example, a 1080 px wide screen gives a 1000
                    // px card.
                    contentCardHealthSkill.layoutParams.width = width - 80
                    tvBabyBrotherNameHealth.visibility = View.VISIBLE
                    tvBabyTitleHealth.visibility = View.VISIBLE
                    cardDescription.tvInterestBabyName.text = getString(R.string.health_item_selection_baby_twins,
                        babyInfo.baby1.babyName, babyInfo.baby2!!.babyName)
                    // Only a match with baby1's id shows baby1's results with a swipe-left hint to
                    // baby2. Any other babyId is treated as baby2, whose title comes with a
                    // swipe-right hint to baby1.
                    if (babyInfo.baby1.babyId == healthSkillModel.babyId){
                        tvBabyTitleHealth.text =
                            TextFormatter.from(this, getString(R.string.baby_s_results, babyInfo.baby1.babyName.capitalize()))
                                .setGender(babyInfo.baby1.gender).format()
                        tvBabyBrotherNameHealth.text =
                            TextFormatter.from(this, getString(R.string.swipe_left_to_see_baby_s_results, babyInfo.baby2!!.babyName.capitalize()))
                                .setGender(babyInfo.baby2!!.gender).format()
                    }else{
                        tvBabyTitleHealth.text =
                            TextFormatter.from(this, getString(R.string.baby_s_results, babyInfo.baby2!!.babyName.capitalize()))
                                .setGender(babyInfo.baby2!!.gender).format()
                        tvBabyBrotherNameHealth.text =
                            TextFormatter.from(this, getString(R.string.swipe_right_to_see_baby_s_results, babyInfo.baby1.babyName.capitalize()))
                                .setGender(babyInfo.baby1.gender).format()
                    }
                }

                cardTitle.llHeaderCard.setBackgroundColor(this, UtilitiesR.color.cyvafenRed)
                cardTitle.tvTitleCard.setText(R.string.health_area)
                // headerIcon is nullable in the binding, so the !! throws if the inflated layout
                // lacks that view.
                cardTitle.headerIcon!!.setImageResource(UtilitiesR.drawable.ic_update_health)
                cardTitle.tvAreaResult.visibility = View.GONE
                // One selected interest is enough to show the grid. An empty interest list counts
                // as no selection.
                val hasSelection = healthSkillModel.skillInterest.interest.any { it.isSelected }
                if (hasSelection) {
                    cardDescription.healthDescBullet.visibility = View.VISIBLE
                    cardDescription.healthDescNone.visibility = View.GONE
                    // A recycled view that last showed the empty state would otherwise keep its
                    // ripple and its click that opens interest selection.
                    cvResultHealth.foreground = null
                    cvResultHealth.setOnClickListener(null)
                    // The adapter gets only the selected interests, capped at the first four in
                    // list order. For example, six selected interests show the first four.
                    cardDescription.skillHealthInterestGrid.adapter =
                        HealthInterestAdapter(healthSkillModel.skillInterest.interest
                            .filter { it.isSelected }.take(4).toMutableList())
                } else {
                    // Only an empty selection makes the card clickable with a ripple, opening
                    // interest selection. The other branch clears this foreground and
                    // listener.
                    cardDescription.healthDescBullet.visibility = View.GONE
                    cardDescription.healthDescNone.visibility = View.VISIBLE
                    // getDrawable here is the Context method, resolving the ripple resource
                    // against the current theme.
                    cvResultHealth.foreground =
                        getDrawable(UtilitiesR.drawable.ripple_action_foreground)
                    cvResultHealth.setOnClickListener {
                        skillActionSubject.accept(SkillIaAction.OpenHealthInterest)
                    }
                }
            }
        }

    }

    /**
     * The layout id is paired with initializeViewBinding, which binds the generated class to the
     * view Groupie inflates from it.
     */
    override fun getLayout(): Int = R.layout.card_skill_health_container

    override fun initializeViewBinding(view: View): CardSkillHealthContainerBinding {
        return CardSkillHealthContainerBinding.bind(view)
    }


}
