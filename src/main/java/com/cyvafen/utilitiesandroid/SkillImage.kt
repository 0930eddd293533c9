/*
 * Maps each numeric skill id to three drawable resources: a full image, a round icon and a
 * disabled round icon. Every constant carries its id in a private field, and the companion builds
 * one lookup table from those ids when it is first used. Callers reach an entry by id only through
 * fromId, or else by naming the constant directly. The ids 1 to 54 each appear exactly once, so
 * the table keeps every entry. Any other id falls back to SIGHT rather than failing.
 */
package com.cyvafen.utilitiesandroid

/**
 * The three public fields hold R.drawable integer ids, not loaded images. Declaration order does
 * not follow skillId, so ordinal and values() order differ from id order; for example, the first
 * constant has id 19.
 */
enum class SkillImage(private val skillId: Int, val image: Int, val ic_round: Int, val ic_round_disabled: Int) {

    /**
     * The blank-line groups are visual only, since no code reads them. A new entry needs a skillId
     * that no other constant uses, or the lookup keeps only the later of the two.
     */
    NEWBORN_REFLEXES_POSTURES(19, R.drawable.skill19, R.drawable.skill19_circle, R.drawable.skill19_circle_disable),
    DEVELOPING_THE_SENSES(6, R.drawable.skill6, R.drawable.skill6_circle, R.drawable.skill6_circle_disable),
    HEAD_CONTROL(12, R.drawable.skill12, R.drawable.skill12_circle, R.drawable.skill12_circle_disable),
    EARLY_MOVEMENTS_COORDINATION(8, R.drawable.skill8, R.drawable.skill8_circle, R.drawable.skill8_circle_disable),
    TURNING_SITTING(24, R.drawable.skill24, R.drawable.skill24_circle, R.drawable.skill24_circle_disable),
    CRAWLING(5, R.drawable.skill5, R.drawable.skill5_circle, R.drawable.skill5_circle_disable),
    DEV_FINGER_DEXTERITY(9, R.drawable.skill9, R.drawable.skill9_circle, R.drawable.skill9_circle_disable),
    DEV_HAND_COORDINATION(11, R.drawable.skill11, R.drawable.skill11_circle, R.drawable.skill11_circle_disable),
    STANDING_UP(23, R.drawable.skill23, R.drawable.skill23_circle, R.drawable.skill23_circle_disable),
    FIRST_STEPS(25, R.drawable.skill25, R.drawable.skill25_circle, R.drawable.skill25_circle_disable),
    PHYSICAL_COORDINATION(20, R.drawable.skill20, R.drawable.skill20_circle, R.drawable.skill20_circle_disable),
    WRITING_COLORING(26, R.drawable.skill26, R.drawable.skill26_circle, R.drawable.skill26_circle_disable),

    /**
     * These four entries pass the same drawable for image, round and disabled round, so their
     * disabled state shows the same icon as their enabled one.
     */
    HEARING(28, R.drawable.ic_sense_hearing, R.drawable.ic_sense_hearing, R.drawable.ic_sense_hearing),
    SMELL(29, R.drawable.ic_sense_smell, R.drawable.ic_sense_smell, R.drawable.ic_sense_smell),
    TASTE(30, R.drawable.ic_sense_taste, R.drawable.ic_sense_taste, R.drawable.ic_sense_taste),
    TOUCH(31, R.drawable.ic_sense_touch, R.drawable.ic_sense_touch, R.drawable.ic_sense_touch),

    BALANCE(40, R.drawable.skill40, R.drawable.skill40_circle, R.drawable.skill40_circle_disable),
    FINGER_DEXTERITY(41, R.drawable.skill41, R.drawable.skill41_circle, R.drawable.skill41_circle_disable),
    HAND_COORDINATION(42, R.drawable.skill42, R.drawable.skill42_circle, R.drawable.skill42_circle_disable),
    JUMPING(43, R.drawable.skill43, R.drawable.skill43_circle, R.drawable.skill43_circle_disable),
    RUNNING(44, R.drawable.skill44, R.drawable.skill44_circle, R.drawable.skill44_circle_disable),
    KICKING(45, R.drawable.skill45, R.drawable.skill45_circle, R.drawable.skill45_circle_disable),
    THROWING_AND_CATCHING(46, R.drawable.skill46, R.drawable.skill46_circle, R.drawable.skill46_circle_disable),
    WALKING(47, R.drawable.skill47, R.drawable.skill47_circle, R.drawable.skill47_circle_disable),
    WRITING_AND_COLORING(48, R.drawable.skill48, R.drawable.skill48_circle, R.drawable.skill48_circle_disable),

    EARLY_EXPLORATION(7, R.drawable.skill7, R.drawable.skill7_circle, R.drawable.skill7_circle_disable),
    DEV_MEMORY_ATTENTION(17, R.drawable.skill17, R.drawable.skill17_circle, R.drawable.skill17_circle_disable),
    IMITATING(13, R.drawable.skill13, R.drawable.skill13_circle, R.drawable.skill13_circle_disable),
    ABSTRACT_THINKING_EARLY_KNOWLEDGE(1, R.drawable.skill1, R.drawable.skill1_circle, R.drawable.skill1_circle_disable),
    DEV_MUSICAL_SKILLS(18, R.drawable.skill18, R.drawable.skill18_circle, R.drawable.skill18_circle_disable),
    LEARNING_SHAPES_COLORS(16, R.drawable.skill16, R.drawable.skill16_circle, R.drawable.skill16_circle_disable),

    IMAGINING(32, R.drawable.skill32, R.drawable.skill32_circle, R.drawable.skill32_circle_disable),
    MEMORY_AND_ATTENTION(33, R.drawable.skill33, R.drawable.skill33_circle, R.drawable.skill33_circle_disable),
    MUSICAL_SKILLS(34, R.drawable.skill34, R.drawable.skill34_circle, R.drawable.skill34_circle_disable),
    PROBLEM_SOLVING(35, R.drawable.skill35, R.drawable.skill35_circle, R.drawable.skill35_circle_disable),
    CONCEPT_LEARNING(36, R.drawable.skill36, R.drawable.skill36_circle, R.drawable.skill36_circle_disable),

    BABBLING(3, R.drawable.skill3, R.drawable.skill3_circle, R.drawable.skill3_circle_disable),
    COMMUNICATING_GESTURES(4, R.drawable.skill4, R.drawable.skill4_circle, R.drawable.skill4_circle_disable),
    LANGUAGE_COMPREHENSION(14, R.drawable.skill14, R.drawable.skill14_circle, R.drawable.skill14_circle_disable),
    FIRST_WORDS(10, R.drawable.skill10, R.drawable.skill10_circle, R.drawable.skill10_circle_disable),
    LANGUAGE_PRODUCTION(15, R.drawable.skill15, R.drawable.skill15_circle, R.drawable.skill15_circle_disable),
    CONVERSATIONAL_SKILLS(37, R.drawable.skill37, R.drawable.skill37_circle, R.drawable.skill37_circle_disable),
    GRAMMAR(38, R.drawable.skill38, R.drawable.skill38_circle, R.drawable.skill38_circle_disable),
    PRONUNCIATION(39, R.drawable.skill39, R.drawable.skill39_circle, R.drawable.skill39_circle_disable),

    SOCIALIZING(22, R.drawable.skill22, R.drawable.skill22_circle, R.drawable.skill22_circle_disable),
    AFFECTION_ATTACHMENT(2, R.drawable.skill2, R.drawable.skill2_circle, R.drawable.skill2_circle_disable),
    SELF_AWARENESS_INDEPENDENCE(21, R.drawable.skill21, R.drawable.skill21_circle, R.drawable.skill21_circle_disable),
    SIGHT(27, R.drawable.skill27, R.drawable.skill27_circle, R.drawable.skill27_circle_disable),

    EMOTIONAL_INTELLIGENCE(49, R.drawable.skill49, R.drawable.skill49_circle, R.drawable.skill49_circle_disable),
    DEVELOPING_INDEPENDENCE(50, R.drawable.skill50, R.drawable.skill50_circle, R.drawable.skill50_circle_disable),
    INDEPENDENCE(51, R.drawable.skill51, R.drawable.skill51_circle, R.drawable.skill51_circle_disable),
    SELF_AWARENESS(52, R.drawable.skill52, R.drawable.skill52_circle, R.drawable.skill52_circle_disable),
    SELF_CAFE(53, R.drawable.skill53, R.drawable.skill53_circle, R.drawable.skill53_circle_disable),
    DEVELOPING_RELATIONSHIPS(54, R.drawable.skill54, R.drawable.skill54_circle, R.drawable.skill54_circle_disable);

    companion object {
        /**
         * associateBy keeps the last constant for a repeated key; with ids 1 to 54 all distinct,
         * the map holds all 54 constants. It is built once, when the companion is initialised.
         */
        private val map = SkillImage.values().associateBy(SkillImage::skillId)
        /**
         * Unknown ids, for example 0 or 55, return SIGHT, which is also the real entry for id 27,
         * so a caller cannot tell a missing id from id 27 by the result. It never returns null and
         * never throws.
         */
        fun fromId(id: Int) = map[id] ?: SIGHT
    }
}
