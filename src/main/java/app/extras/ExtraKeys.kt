/*
 * String keys, integer codes and one millisecond duration, all held as compile-time constants.
 * Keys and codes are interleaved but independent of each other. Every key is a distinct string,
 * and the codes are consecutive integers.
 */
package app.extras

object ExtraKeys {
    const val loadBySelfAndResume = "load_by_self_and_resume"
    const val intentPayload = "intent_payload"
    /**
     * Matching is case-sensitive, so the upper-case values here and the mixed-case value of keyUrl
     * must be written exactly the same by anything that reads them.
     */
    const val intentIsReview = "INTENT_IS_REVIEW"
    const val intentIntExtra = "INTENT_INT_EXTRA"
    const val intentFromSetpwd = "intent_from_setpwd"
    const val intentShowNotNow = "intent_show_not_now"
    const val intentNextActivityCode = "intent_next_activity_code"
    const val colorCode = "color_code"
    const val isHskReading = "is_hsk_reading"
    const val reviewFrom = "review_from"
    const val keyMasteryType = "key_mastery_type"
    const val keyKpType = "key_kp_type"
    const val keyFiftyTone = "key_fifty_tone"
    const val keyFiftyToneMode = "key_fifty_tone_mode"
    const val keyFiftyToneDisplay = "key_fifty_tone_display"
    const val keyFiftyToneLessonPath = "key_fifty_tone_lesson_path"
    const val keyFiftyToneVowel = "key_fifty_tone_vowel"
    const val keyFiftyToneConsonant = "key_fifty_tone_consonant"
    const val keyScrollToBottom = "key_scroll_to_bottom"
    const val keyQuitDirect = "key_quit_direct"
    /**
     * Because this is a Long, arithmetic with it is done in Long: 3_000_000 * oneSecondMillis
     * gives 3_000_000_000L rather than overflowing Int.
     */
    const val oneSecondMillis = 1_000L
    /**
     * codeOne through codeEleven run from 1 to 11 with no gaps or repeats. They overlap with
     * AudioKeys' modes and states, which also use 1 and 2.
     */
    const val codeOne = 1
    const val codeTwo = 2
    const val codeThree = 3
    const val codeFour = 4
    const val codeFive = 5
    const val keyLessonPassStatic = "key_lesson_pass_static"
    const val codeSix = 6
    const val keyLessonMode = "key_lesson_mode"
    const val codeSeven = 7
    const val keyLessonType = "key_lesson_type"
    const val codeEight = 8
    const val keyHomepageInit = "key_homepage_init"
    const val codeNine = 9
    const val keyBundle = "key_bundle"
    const val codeTen = 10
    const val keyIsStreak = "key_is_streak"
    const val codeEleven = 11
    const val keyLessonId = "key_lesson_id"
    const val keyTopicId = "key_topic_id"
    const val keyTopicTitle = "key_topic_title"
    const val keyTopicFlatIndex = "key_topic_flat_index"
    const val keyCourseId = "key_course_id"
    const val keyKpId = "key_kp_id"
    const val keyIsAiReview = "key_is_ai_review"
    const val keyIsEndlessReview = "key_is_endless_review"
    const val keyIsDifficult = "key_is_difficult"
    const val keyIsAiReviewWordTyping = "key_is_ai_review_word_typing"
    const val keyFlashCardType = "key_flash_card_type"
    const val keyTitle = "key_title"
    const val keyUrl = "key_URL"
    const val keyIsFromBackPress = "key_is_from_back_press"
    const val keyIsFromRelogin = "key_is_from_relogin"
    const val keyIsPassing = "key_is_passing"
    const val keyIsChestMode = "key_is_chest_mode"
    const val keyTopicIconPath = "key_topic_icon_path"
    const val keyBadgeMap = "key_badge_map"
    /**
     * The value of loadBySelf is a prefix of the value of loadBySelfAndResume, so only exact
     * comparison tells the two apart.
     */
    const val loadBySelf = "load_by_self"
}
