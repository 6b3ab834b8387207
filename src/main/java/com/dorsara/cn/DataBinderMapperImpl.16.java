package com.dorsara.cn;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Extends the androidx DataBinderMapper. The lookup table in LayoutIdLookup is keyed by tag
 * string, not by layout id, so the lookup works on a tag text without needing a resource id first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This is a static nested class, so layoutIds is one table per class loader, shared by every
   * caller and not tied to any mapper instance. HashMap is not synchronized, so filling must
   * finish before other threads read the table.
   */
  public static class LayoutIdLookup {

    /**
     * Maps a binding tag string to its layout resource id. An initial capacity of 607 makes
     * HashMap allocate 1024 buckets. With the default load factor of 0.75, that holds 768 entries
     * before resizing. The 500 entries put below stay under that limit, so filling the table never
     * rehashes. Adding more than 268 further entries would cause one resize, which costs time but
     * does not change any lookup result.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(607);

    /**
     * Fills layoutIds with one entry per layout. Each key is "layout/", then the layout's resource
     * name, then the suffix "_0". Each value is the matching R.layout int, boxed to Integer. Every
     * key here is distinct. A repeated key would silently replace the earlier id, because put
     * overwrites. Running this again only puts the same pairs back, so the table's content is
     * unchanged. A tag that is not listed makes get return null, so any caller that unboxes the
     * result to int must check for null first.
     */
    private static void putLayoutIds() {
      // Worked example: the tag "layout/activity_40tone_self_exam_0" resolves to
      // R.layout.activity_40tone_self_exam. Digits inside the name do not change the pattern; only
      // the final "_0" is added.
      layoutIds.put("layout/activity_40tone_self_exam_0", R.layout.activity_40tone_self_exam);
      layoutIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutIds.put("layout/activity_account_select_0", R.layout.activity_account_select);
      layoutIds.put("layout/activity_add_course_0", R.layout.activity_add_course);
      layoutIds.put("layout/activity_ai_finish_0", R.layout.activity_ai_finish);
      layoutIds.put("layout/activity_ai_lesson_0", R.layout.activity_ai_lesson);
      layoutIds.put("layout/activity_ai_review_0", R.layout.activity_ai_review);
      layoutIds.put("layout/activity_ai_review_choose_0", R.layout.activity_ai_review_choose);
      layoutIds.put("layout/activity_ai_review_word_secondary_prepare_0", R.layout.activity_ai_review_word_secondary_prepare);
      layoutIds.put("layout/activity_alphabet_0", R.layout.activity_alphabet);
      layoutIds.put("layout/activity_audio_speed_0", R.layout.activity_audio_speed);
      layoutIds.put("layout/activity_badge_updated_0", R.layout.activity_badge_updated);
      layoutIds.put("layout/activity_base_lesson_0", R.layout.activity_base_lesson);
      layoutIds.put("layout/activity_book_all_word_0", R.layout.activity_book_all_word);
      layoutIds.put("layout/activity_book_select_char_lesson_0", R.layout.activity_book_select_char_lesson);
      layoutIds.put("layout/activity_calendar_0", R.layout.activity_calendar);
      // A name that already ends in a digit still gets its own suffix. "activity_challengeinfo1"
      // becomes "layout/activity_challengeinfo1_0", so the key's trailing "_0" is never part of
      // the resource name.
      layoutIds.put("layout/activity_challengeinfo1_0", R.layout.activity_challengeinfo1);
      layoutIds.put("layout/activity_challengeinfo2_0", R.layout.activity_challengeinfo2);
      layoutIds.put("layout/activity_change_profile_0", R.layout.activity_change_profile);
      layoutIds.put("layout/activity_chapter_story_0", R.layout.activity_chapter_story);
      layoutIds.put("layout/activity_char_component_detail_0", R.layout.activity_char_component_detail);
      layoutIds.put("layout/activity_char_core_lesson_0", R.layout.activity_char_core_lesson);
      layoutIds.put("layout/activity_char_lesson_0", R.layout.activity_char_lesson);
      layoutIds.put("layout/activity_char_lesson_book_0", R.layout.activity_char_lesson_book);
      layoutIds.put("layout/activity_char_lesson_finish_0", R.layout.activity_char_lesson_finish);
      layoutIds.put("layout/activity_char_lesson_main_0", R.layout.activity_char_lesson_main);
      layoutIds.put("layout/activity_char_lesson_word_detail_0", R.layout.activity_char_lesson_word_detail);
      layoutIds.put("layout/activity_china_premium_purchase_0", R.layout.activity_china_premium_purchase);
      layoutIds.put("layout/activity_client_servers_0", R.layout.activity_client_servers);
      layoutIds.put("layout/activity_coin_consume_history_0", R.layout.activity_coin_consume_history);
      layoutIds.put("layout/activity_coin_intro_0", R.layout.activity_coin_intro);
      layoutIds.put("layout/activity_coin_reward_0", R.layout.activity_coin_reward);
      layoutIds.put("layout/activity_coin_shop_0", R.layout.activity_coin_shop);
      layoutIds.put("layout/activity_comic_lesson_0", R.layout.activity_comic_lesson);
      layoutIds.put("layout/activity_core_lesson_0", R.layout.activity_core_lesson);
      layoutIds.put("layout/activity_course_select_0", R.layout.activity_course_select);
      layoutIds.put("layout/activity_daily_attendance_0", R.layout.activity_daily_attendance);
      layoutIds.put("layout/activity_debug_0", R.layout.activity_debug);
      layoutIds.put("layout/activity_debug3_0", R.layout.activity_debug3);
      layoutIds.put("layout/activity_difficult_kp_list_0", R.layout.activity_difficult_kp_list);
      layoutIds.put("layout/activity_discount_premium_purchase_0", R.layout.activity_discount_premium_purchase);
      layoutIds.put("layout/activity_display_setting_0", R.layout.activity_display_setting);
      layoutIds.put("layout/activity_drag_test_0", R.layout.activity_drag_test);
      layoutIds.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      layoutIds.put("layout/activity_fifty_tone_flash_card_0", R.layout.activity_fifty_tone_flash_card);
      layoutIds.put("layout/activity_fifty_tone_self_exam_0", R.layout.activity_fifty_tone_self_exam);
      layoutIds.put("layout/activity_fifty_tone_write_self_exam_0", R.layout.activity_fifty_tone_write_self_exam);
      layoutIds.put("layout/activity_flashcard_0", R.layout.activity_flashcard);
      layoutIds.put("layout/activity_flashcard_grammar_0", R.layout.activity_flashcard_grammar);
      layoutIds.put("layout/activity_force_sign_up_0", R.layout.activity_force_sign_up);
      layoutIds.put("layout/activity_gambling_mission_join_0", R.layout.activity_gambling_mission_join);
      layoutIds.put("layout/activity_gambling_share_0", R.layout.activity_gambling_share);
      layoutIds.put("layout/activity_home_0", R.layout.activity_home);
      layoutIds.put("layout/activity_hsk_category_list_0", R.layout.activity_hsk_category_list);
      layoutIds.put("layout/activity_hsk_filter_0", R.layout.activity_hsk_filter);
      layoutIds.put("layout/activity_hsk_history_0", R.layout.activity_hsk_history);
      layoutIds.put("layout/activity_hsk_lv_list_0", R.layout.activity_hsk_lv_list);
      // The key copies the resource name character for character, and it must keep doing so. The
      // compiler checks the R.layout field but not the string. If the layout is renamed and only
      // the field is updated, lookups by the old tag return null instead of failing at build time.
      layoutIds.put("layout/activity_hsk_summart_0", R.layout.activity_hsk_summart);
      layoutIds.put("layout/activity_hsk_word_list_0", R.layout.activity_hsk_word_list);
      layoutIds.put("layout/activity_ja_intro_lesson_0", R.layout.activity_ja_intro_lesson);
      layoutIds.put("layout/activity_talraria_finish_0", R.layout.activity_talraria_finish);
      layoutIds.put("layout/activity_ko_intro_lesson_0", R.layout.activity_ko_intro_lesson);
      layoutIds.put("layout/activity_ko_letter_base_lesson_0", R.layout.activity_ko_letter_base_lesson);
      layoutIds.put("layout/activity_ko_letter_flash_card_0", R.layout.activity_ko_letter_flash_card);
      layoutIds.put("layout/activity_ko_letter_write_self_exam_0", R.layout.activity_ko_letter_write_self_exam);
      layoutIds.put("layout/activity_privador_finish_0", R.layout.activity_privador_finish);
      layoutIds.put("layout/activity_kp_grammar_0", R.layout.activity_kp_grammar);
      // The suffix goes after the full name. "activity_kp_grammar_2" yields
      // "layout/activity_kp_grammar_2_0", which is distinct from "layout/activity_kp_grammar_0"
      // above, so the two variants never overwrite each other.
      layoutIds.put("layout/activity_kp_grammar_2_0", R.layout.activity_kp_grammar_2);
      layoutIds.put("layout/activity_kp_grammar_list_0", R.layout.activity_kp_grammar_list);
      layoutIds.put("layout/activity_kp_grammar_list_2_0", R.layout.activity_kp_grammar_list_2);
      layoutIds.put("layout/activity_kp_list_entrance_0", R.layout.activity_kp_list_entrance);
      layoutIds.put("layout/activity_kp_note_edit_0", R.layout.activity_kp_note_edit);
      layoutIds.put("layout/activity_kp_word_0", R.layout.activity_kp_word);
      layoutIds.put("layout/activity_kp_word_2_0", R.layout.activity_kp_word_2);
      layoutIds.put("layout/activity_kp_word_list_0", R.layout.activity_kp_word_list);
      layoutIds.put("layout/activity_kp_word_list_2_0", R.layout.activity_kp_word_list_2);
      layoutIds.put("layout/activity_lesson_finish_static_0", R.layout.activity_lesson_finish_static);
      layoutIds.put("layout/activity_lesson_list_0", R.layout.activity_lesson_list);
      layoutIds.put("layout/activity_lesson_list_2_0", R.layout.activity_lesson_list_2);
      layoutIds.put("layout/activity_lesson_pass_0", R.layout.activity_lesson_pass);
      layoutIds.put("layout/activity_list_0", R.layout.activity_list);
      layoutIds.put("layout/activity_login_0", R.layout.activity_login);
      // "activity_login_1" gives "layout/activity_login_1_0". This stays separate from
      // "layout/activity_login_0" because the "_1" belongs to the name and comes before the
      // suffix.
      layoutIds.put("layout/activity_login_1_0", R.layout.activity_login_1);
      layoutIds.put("layout/activity_mastery_info_0", R.layout.activity_mastery_info);
      layoutIds.put("layout/activity_merge_progress_0", R.layout.activity_merge_progress);
      layoutIds.put("layout/activity_message_0", R.layout.activity_message);
      layoutIds.put("layout/activity_message_list_0", R.layout.activity_message_list);
      layoutIds.put("layout/activity_mission_summary_0", R.layout.activity_mission_summary);
      layoutIds.put("layout/activity_phone_token_0", R.layout.activity_phone_token);
      layoutIds.put("layout/activity_preload_0", R.layout.activity_preload);
      layoutIds.put("layout/activity_premium_advantage_page_0", R.layout.activity_premium_advantage_page);
      layoutIds.put("layout/activity_profile_0", R.layout.activity_profile);
      layoutIds.put("layout/activity_purchase_succ_0", R.layout.activity_purchase_succ);
      layoutIds.put("layout/activity_reading_0", R.layout.activity_reading);
      layoutIds.put("layout/activity_reading_list_0", R.layout.activity_reading_list);
      layoutIds.put("layout/activity_reading_quiz_0", R.layout.activity_reading_quiz);
      layoutIds.put("layout/activity_reading_squiz_0", R.layout.activity_reading_squiz);
      layoutIds.put("layout/activity_review_finish_0", R.layout.activity_review_finish);
      layoutIds.put("layout/activity_reward_list_0", R.layout.activity_reward_list);
      layoutIds.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutIds.put("layout/activity_shortcut_0", R.layout.activity_shortcut);
      layoutIds.put("layout/activity_shortcut_finish_0", R.layout.activity_shortcut_finish);
      layoutIds.put("layout/activity_shortcut_prepare_0", R.layout.activity_shortcut_prepare);
      layoutIds.put("layout/activity_special_daily_attendance_0", R.layout.activity_special_daily_attendance);
      layoutIds.put("layout/activity_special_kana_lesson_0", R.layout.activity_special_kana_lesson);
      layoutIds.put("layout/activity_star_word_0", R.layout.activity_star_word);
      layoutIds.put("layout/activity_streak_detail_0", R.layout.activity_streak_detail);
      layoutIds.put("layout/activity_tt_feed_back_0", R.layout.activity_tt_feed_back);
      layoutIds.put("layout/activity_tt_main_0", R.layout.activity_tt_main);
      layoutIds.put("layout/activity_tt_note_0", R.layout.activity_tt_note);
      layoutIds.put("layout/activity_user_level_select_0", R.layout.activity_user_level_select);
      layoutIds.put("layout/activity_w_x_entry_0", R.layout.activity_w_x_entry);
      layoutIds.put("layout/activity_walkman_0", R.layout.activity_walkman);
      layoutIds.put("layout/activity_walkman_list_0", R.layout.activity_walkman_list);
      layoutIds.put("layout/activity_widget_pitch_0", R.layout.activity_widget_pitch);
      layoutIds.put("layout/activity_xp_amp_0", R.layout.activity_xp_amp);
      layoutIds.put("layout/ai_footer_0", R.layout.ai_footer);
      layoutIds.put("layout/ai_m1_0", R.layout.ai_m1);
      // Entries follow resource-name order, so "ai_m10" sits between "ai_m1" and "ai_m2". HashMap
      // keeps no order, so this sequence only helps reading and has no effect on lookups. A new
      // entry can go anywhere without changing results.
      layoutIds.put("layout/ai_m10_0", R.layout.ai_m10);
      layoutIds.put("layout/ai_m2_0", R.layout.ai_m2);
      layoutIds.put("layout/ai_m3_0", R.layout.ai_m3);
      layoutIds.put("layout/ai_m4_0", R.layout.ai_m4);
      layoutIds.put("layout/ai_m5_0", R.layout.ai_m5);
      layoutIds.put("layout/ai_m6_0", R.layout.ai_m6);
      layoutIds.put("layout/ai_m7_0", R.layout.ai_m7);
      layoutIds.put("layout/ai_m8_0", R.layout.ai_m8);
      layoutIds.put("layout/ai_m9_0", R.layout.ai_m9);
      layoutIds.put("layout/all_badge_share_card_0", R.layout.all_badge_share_card);
      layoutIds.put("layout/all_category_view_0", R.layout.all_category_view);
      layoutIds.put("layout/all_level_view_0", R.layout.all_level_view);
      layoutIds.put("layout/audio_speed_0", R.layout.audio_speed);
      layoutIds.put("layout/audio_speed_grid_0", R.layout.audio_speed_grid);
      layoutIds.put("layout/badge_in_share_card_0", R.layout.badge_in_share_card);
      layoutIds.put("layout/badge_in_share_card_2_0", R.layout.badge_in_share_card_2);
      layoutIds.put("layout/badge_view_0", R.layout.badge_view);
      layoutIds.put("layout/badge_wall_view_0", R.layout.badge_wall_view);
      layoutIds.put("layout/character_wiringting_view_0", R.layout.character_wiringting_view);
      layoutIds.put("layout/belvolia_finish_view_0", R.layout.belvolia_finish_view);
      layoutIds.put("layout/chicken_view_0", R.layout.chicken_view);
      layoutIds.put("layout/cl_culture_0", R.layout.cl_culture);
      layoutIds.put("layout/cl_ending_0", R.layout.cl_ending);
      layoutIds.put("layout/cl_footer_0", R.layout.cl_footer);
      layoutIds.put("layout/cl_m1_0", R.layout.cl_m1);
      layoutIds.put("layout/cl_m2_0", R.layout.cl_m2);
      layoutIds.put("layout/cl_m3_0", R.layout.cl_m3);
      layoutIds.put("layout/cl_m4_0", R.layout.cl_m4);
      layoutIds.put("layout/cl_m5_0", R.layout.cl_m5);
      layoutIds.put("layout/cl_m6_0", R.layout.cl_m6);
      layoutIds.put("layout/cl_m7_0", R.layout.cl_m7);
      layoutIds.put("layout/cl_m8_0", R.layout.cl_m8);
      layoutIds.put("layout/cl_mutipl_media_0", R.layout.cl_mutipl_media);
      layoutIds.put("layout/cl_opening_0", R.layout.cl_opening);
      layoutIds.put("layout/cl_pic_0", R.layout.cl_pic);
      layoutIds.put("layout/cl_text_0", R.layout.cl_text);
      layoutIds.put("layout/coin_consume_history_item_0", R.layout.coin_consume_history_item);
      layoutIds.put("layout/comic_layout_viewholder_0", R.layout.comic_layout_viewholder);
      layoutIds.put("layout/common_webview_0", R.layout.common_webview);
      layoutIds.put("layout/component_detail_view_0", R.layout.component_detail_view);
      layoutIds.put("layout/dialog_badge_list_0", R.layout.dialog_badge_list);
      layoutIds.put("layout/dialog_book_intro_0", R.layout.dialog_book_intro);
      layoutIds.put("layout/dialog_category_filter_0", R.layout.dialog_category_filter);
      layoutIds.put("layout/dialog_belvolia_book_setting_0", R.layout.dialog_belvolia_book_setting);
      layoutIds.put("layout/dialog_belvolia_setting_0", R.layout.dialog_belvolia_setting);
      layoutIds.put("layout/dialog_extra_learn_0", R.layout.dialog_extra_learn);
      layoutIds.put("layout/dialog_level_filter_0", R.layout.dialog_level_filter);
      layoutIds.put("layout/dialog_practice_setting_0", R.layout.dialog_practice_setting);
      layoutIds.put("layout/dialog_rate_0", R.layout.dialog_rate);
      layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutIds.put("layout/dialog_view_image_left_0", R.layout.dialog_view_image_left);
      layoutIds.put("layout/dialog_view_image_right_0", R.layout.dialog_view_image_right);
      layoutIds.put("layout/dialog_view_left_0", R.layout.dialog_view_left);
      layoutIds.put("layout/dialog_view_right_0", R.layout.dialog_view_right);
      layoutIds.put("layout/difficult_grammar_list_fragment_0", R.layout.difficult_grammar_list_fragment);
      layoutIds.put("layout/difficult_words_list_fragment_0", R.layout.difficult_words_list_fragment);
      layoutIds.put("layout/display_character_view_0", R.layout.display_character_view);
      layoutIds.put("layout/filter_tag_view_0", R.layout.filter_tag_view);
      layoutIds.put("layout/flash_card_audio_hint_view_0", R.layout.flash_card_audio_hint_view);
      layoutIds.put("layout/fragment_40_tone_chart_0", R.layout.fragment_40_tone_chart);
      layoutIds.put("layout/fragment_base_letter_q1_fragment_0", R.layout.fragment_base_letter_q1_fragment);
      layoutIds.put("layout/fragment_base_letter_q5_fragment_0", R.layout.fragment_base_letter_q5_fragment);
      layoutIds.put("layout/fragment_double_kana_write_0", R.layout.fragment_double_kana_write);
      layoutIds.put("layout/fragment_fifty_tone_chart_0", R.layout.fragment_fifty_tone_chart);
      layoutIds.put("layout/fragment_fifty_tone_topic_list_0", R.layout.fragment_fifty_tone_topic_list);
      layoutIds.put("layout/fragment_ja_kana_q10_fragment_0", R.layout.fragment_ja_kana_q10_fragment);
      layoutIds.put("layout/fragment_ja_kana_q1_fragment_0", R.layout.fragment_ja_kana_q1_fragment);
      layoutIds.put("layout/fragment_ja_kana_q3_fragment_0", R.layout.fragment_ja_kana_q3_fragment);
      layoutIds.put("layout/fragment_ja_kana_q4_fragment_0", R.layout.fragment_ja_kana_q4_fragment);
      layoutIds.put("layout/fragment_ja_kana_q5_fragment_0", R.layout.fragment_ja_kana_q5_fragment);
      layoutIds.put("layout/fragment_ja_kana_q6_fragment_0", R.layout.fragment_ja_kana_q6_fragment);
      layoutIds.put("layout/fragment_ja_kana_q7_0", R.layout.fragment_ja_kana_q7);
      layoutIds.put("layout/fragment_ja_kana_q9_fragment_0", R.layout.fragment_ja_kana_q9_fragment);
      layoutIds.put("layout/fragment_ja_kana_s1_0", R.layout.fragment_ja_kana_s1);
      layoutIds.put("layout/fragment_ja_kana_write_display_fragment_0", R.layout.fragment_ja_kana_write_display_fragment);
      layoutIds.put("layout/fragment_ja_kana_write_fragment_0", R.layout.fragment_ja_kana_write_fragment);
      layoutIds.put("layout/fragment_ko_kana_s1_0", R.layout.fragment_ko_kana_s1);
      layoutIds.put("layout/fragment_ko_letter_intercept_0", R.layout.fragment_ko_letter_intercept);
      layoutIds.put("layout/fragment_ko_letter_q10_fragment_0", R.layout.fragment_ko_letter_q10_fragment);
      layoutIds.put("layout/fragment_ko_letter_q209_fragment_0", R.layout.fragment_ko_letter_q209_fragment);
      layoutIds.put("layout/fragment_ko_letter_q3_fragment_0", R.layout.fragment_ko_letter_q3_fragment);
      layoutIds.put("layout/fragment_ko_letter_q4_fragment_0", R.layout.fragment_ko_letter_q4_fragment);
      layoutIds.put("layout/fragment_ko_letter_q7_0", R.layout.fragment_ko_letter_q7);
      layoutIds.put("layout/fragment_privador_write_fragment_0", R.layout.fragment_privador_write_fragment);
      // The number in a name such as "fragment_q1001" is just part of the resource name. It is
      // stored only inside the key string and plays no part in hashing order or lookup beyond
      // that.
      layoutIds.put("layout/fragment_q1001_0", R.layout.fragment_q1001);
      layoutIds.put("layout/fragment_q1002_0", R.layout.fragment_q1002);
      layoutIds.put("layout/fragment_q1003_0", R.layout.fragment_q1003);
      layoutIds.put("layout/fragment_q1004_0", R.layout.fragment_q1004);
      layoutIds.put("layout/fragment_q1005_0", R.layout.fragment_q1005);
      layoutIds.put("layout/fragment_q11_0", R.layout.fragment_q11);
      layoutIds.put("layout/fragment_q15_0", R.layout.fragment_q15);
      layoutIds.put("layout/fragment_q17_0", R.layout.fragment_q17);
      layoutIds.put("layout/fragment_q18_0", R.layout.fragment_q18);
      layoutIds.put("layout/fragment_q20_0", R.layout.fragment_q20);
      layoutIds.put("layout/fragment_q2001_0", R.layout.fragment_q2001);
      layoutIds.put("layout/fragment_q2003_0", R.layout.fragment_q2003);
      layoutIds.put("layout/fragment_q2004_0", R.layout.fragment_q2004);
      layoutIds.put("layout/fragment_q2005_0", R.layout.fragment_q2005);
      layoutIds.put("layout/fragment_q24_0", R.layout.fragment_q24);
      layoutIds.put("layout/fragment_q26_0", R.layout.fragment_q26);
      layoutIds.put("layout/fragment_q28_0", R.layout.fragment_q28);
      layoutIds.put("layout/fragment_q3001_0", R.layout.fragment_q3001);
      layoutIds.put("layout/fragment_q3002_0", R.layout.fragment_q3002);
      layoutIds.put("layout/fragment_q3003_0", R.layout.fragment_q3003);
      layoutIds.put("layout/fragment_q3004_0", R.layout.fragment_q3004);
      layoutIds.put("layout/fragment_q3005_0", R.layout.fragment_q3005);
      layoutIds.put("layout/fragment_q3006_0", R.layout.fragment_q3006);
      layoutIds.put("layout/fragment_q3007_0", R.layout.fragment_q3007);
      layoutIds.put("layout/fragment_q3010_0", R.layout.fragment_q3010);
      layoutIds.put("layout/fragment_q3013_0", R.layout.fragment_q3013);
      layoutIds.put("layout/fragment_q3015_0", R.layout.fragment_q3015);
      layoutIds.put("layout/fragment_q3017_0", R.layout.fragment_q3017);
      layoutIds.put("layout/fragment_q3020_0", R.layout.fragment_q3020);
      layoutIds.put("layout/fragment_q3021_0", R.layout.fragment_q3021);
      layoutIds.put("layout/fragment_q3025_0", R.layout.fragment_q3025);
      layoutIds.put("layout/fragment_q3026_0", R.layout.fragment_q3026);
      layoutIds.put("layout/fragment_q3032_0", R.layout.fragment_q3032);
      layoutIds.put("layout/fragment_q3033_0", R.layout.fragment_q3033);
      layoutIds.put("layout/fragment_q31_0", R.layout.fragment_q31);
      layoutIds.put("layout/fragment_q38_0", R.layout.fragment_q38);
      layoutIds.put("layout/fragment_q38_intro_0", R.layout.fragment_q38_intro);
      layoutIds.put("layout/fragment_q4_0", R.layout.fragment_q4);
      layoutIds.put("layout/fragment_q40_0", R.layout.fragment_q40);
      layoutIds.put("layout/fragment_q41_0", R.layout.fragment_q41);
      layoutIds.put("layout/fragment_q43_0", R.layout.fragment_q43);
      layoutIds.put("layout/fragment_q43a_0", R.layout.fragment_q43a);
      layoutIds.put("layout/fragment_q44_0", R.layout.fragment_q44);
      layoutIds.put("layout/fragment_q44a_0", R.layout.fragment_q44a);
      layoutIds.put("layout/fragment_q45_0", R.layout.fragment_q45);
      layoutIds.put("layout/fragment_q45a_0", R.layout.fragment_q45a);
      layoutIds.put("layout/fragment_q46_0", R.layout.fragment_q46);
      layoutIds.put("layout/fragment_q49_0", R.layout.fragment_q49);
      layoutIds.put("layout/fragment_q5_0", R.layout.fragment_q5);
      layoutIds.put("layout/fragment_q50_0", R.layout.fragment_q50);
      layoutIds.put("layout/fragment_q50a_0", R.layout.fragment_q50a);
      layoutIds.put("layout/fragment_q51_0", R.layout.fragment_q51);
      layoutIds.put("layout/fragment_q52_0", R.layout.fragment_q52);
      layoutIds.put("layout/fragment_q53_ja_0", R.layout.fragment_q53_ja);
      layoutIds.put("layout/fragment_q54_0", R.layout.fragment_q54);
      layoutIds.put("layout/fragment_q55_0", R.layout.fragment_q55);
      layoutIds.put("layout/fragment_q56_0", R.layout.fragment_q56);
      layoutIds.put("layout/fragment_q57_0", R.layout.fragment_q57);
      layoutIds.put("layout/fragment_q58_0", R.layout.fragment_q58);
      layoutIds.put("layout/fragment_q59_0", R.layout.fragment_q59);
      layoutIds.put("layout/fragment_q6_0", R.layout.fragment_q6);
      layoutIds.put("layout/fragment_q60_0", R.layout.fragment_q60);
      layoutIds.put("layout/fragment_q62_0", R.layout.fragment_q62);
      layoutIds.put("layout/fragment_q63_0", R.layout.fragment_q63);
      layoutIds.put("layout/fragment_q8_0", R.layout.fragment_q8);
      layoutIds.put("layout/fragment_single_kana_write_0", R.layout.fragment_single_kana_write);
      layoutIds.put("layout/gambling_share_card_0", R.layout.gambling_share_card);
      layoutIds.put("layout/highlight_word_layout_0", R.layout.highlight_word_layout);
      layoutIds.put("layout/hiragara_and_romaji_view_0", R.layout.hiragara_and_romaji_view);
      layoutIds.put("layout/home_fragment_0", R.layout.home_fragment);
      layoutIds.put("layout/hsk_filter_layout_0", R.layout.hsk_filter_layout);
      layoutIds.put("layout/hsk_first_page_0", R.layout.hsk_first_page);
      layoutIds.put("layout/hsk_library_page_0", R.layout.hsk_library_page);
      layoutIds.put("layout/hsk_reading_tab_0", R.layout.hsk_reading_tab);
      layoutIds.put("layout/hsk_reading_word_card_0", R.layout.hsk_reading_word_card);
      layoutIds.put("layout/hsk_sample_view_0", R.layout.hsk_sample_view);
      layoutIds.put("layout/hsk_underline_filter_0", R.layout.hsk_underline_filter);
      layoutIds.put("layout/income_detail_view_0", R.layout.income_detail_view);
      layoutIds.put("layout/income_detail_view_item_0", R.layout.income_detail_view_item);
      layoutIds.put("layout/income_list_view_0", R.layout.income_list_view);
      layoutIds.put("layout/input_or_label_check_button_0", R.layout.input_or_label_check_button);
      layoutIds.put("layout/input_view_in_label_question_0", R.layout.input_view_in_label_question);
      layoutIds.put("layout/item_char_word_list_0", R.layout.item_char_word_list);
      layoutIds.put("layout/item_belvolia_book_select_0", R.layout.item_belvolia_book_select);
      layoutIds.put("layout/item_coin_item_0", R.layout.item_coin_item);
      layoutIds.put("layout/item_coin_item_card_0", R.layout.item_coin_item_card);
      layoutIds.put("layout/item_premium_product_zh_0", R.layout.item_premium_product_zh);
      layoutIds.put("layout/item_premium_word_list_0", R.layout.item_premium_word_list);
      layoutIds.put("layout/item_sort_0", R.layout.item_sort);
      layoutIds.put("layout/iten_hor_card_0", R.layout.iten_hor_card);
      layoutIds.put("layout/ja_kanji_intro_view_0", R.layout.ja_kanji_intro_view);
      layoutIds.put("layout/ja_kanji_pager_view_0", R.layout.ja_kanji_pager_view);
      layoutIds.put("layout/ja_word_reading_bubble_content_view_0", R.layout.ja_word_reading_bubble_content_view);
      layoutIds.put("layout/kanji_display_view_0", R.layout.kanji_display_view);
      layoutIds.put("layout/kanji_display_view_with_playbar_0", R.layout.kanji_display_view_with_playbar);
      layoutIds.put("layout/ko_meta_pic_adapter_item_0", R.layout.ko_meta_pic_adapter_item);
      layoutIds.put("layout/ko_word_reading_bubble_content_view_0", R.layout.ko_word_reading_bubble_content_view);
      layoutIds.put("layout/kp_grammar_topiced_list_fragment_0", R.layout.kp_grammar_topiced_list_fragment);
      layoutIds.put("layout/kp_masteried_grammar_list_fragment_0", R.layout.kp_masteried_grammar_list_fragment);
      layoutIds.put("layout/kp_masteried_list_fragment_0", R.layout.kp_masteried_list_fragment);
      layoutIds.put("layout/kp_word_topiced_list_fragment_0", R.layout.kp_word_topiced_list_fragment);
      // This key must match the resource name as it stands. Changing the string without renaming
      // the layout breaks the lookup for that tag, even though the code still compiles.
      layoutIds.put("layout/laout_hsk_progress_icon_0", R.layout.laout_hsk_progress_icon);
      layoutIds.put("layout/layout_account_view_0", R.layout.layout_account_view);
      layoutIds.put("layout/layout_add_account_view_0", R.layout.layout_add_account_view);
      layoutIds.put("layout/layout_ai_image_select_0", R.layout.layout_ai_image_select);
      layoutIds.put("layout/layout_ai_label_input_0", R.layout.layout_ai_label_input);
      layoutIds.put("layout/layout_ai_label_joint_0", R.layout.layout_ai_label_joint);
      layoutIds.put("layout/layout_ai_lesson_finish_0", R.layout.layout_ai_lesson_finish);
      layoutIds.put("layout/layout_ai_message_1_0", R.layout.layout_ai_message_1);
      layoutIds.put("layout/layout_ai_message_10_0", R.layout.layout_ai_message_10);
      layoutIds.put("layout/layout_ai_message_3_0", R.layout.layout_ai_message_3);
      layoutIds.put("layout/layout_ai_message_5_0", R.layout.layout_ai_message_5);
      layoutIds.put("layout/layout_ai_message_6_0", R.layout.layout_ai_message_6);
      layoutIds.put("layout/layout_ai_message_7_0", R.layout.layout_ai_message_7);
      layoutIds.put("layout/layout_ai_message_8_0", R.layout.layout_ai_message_8);
      layoutIds.put("layout/layout_ai_message_9_0", R.layout.layout_ai_message_9);
      layoutIds.put("layout/layout_ai_review_count_module_0", R.layout.layout_ai_review_count_module);
      layoutIds.put("layout/layout_audio_button_0", R.layout.layout_audio_button);
      layoutIds.put("layout/layout_audio_button_no_ripple_0", R.layout.layout_audio_button_no_ripple);
      layoutIds.put("layout/layout_audio_play_controller_0", R.layout.layout_audio_play_controller);
      layoutIds.put("layout/layout_author_name_0", R.layout.layout_author_name);
      layoutIds.put("layout/layout_auto_size_word_0", R.layout.layout_auto_size_word);
      layoutIds.put("layout/layout_avatar_0", R.layout.layout_avatar);
      layoutIds.put("layout/layout_badge_finish_0", R.layout.layout_badge_finish);
      layoutIds.put("layout/layout_badge_progress_view_0", R.layout.layout_badge_progress_view);
      layoutIds.put("layout/layout_badge_wall_item_0", R.layout.layout_badge_wall_item);
      layoutIds.put("layout/layout_base_letter_help_remeber_view_0", R.layout.layout_base_letter_help_remeber_view);
      layoutIds.put("layout/layout_book_card_0", R.layout.layout_book_card);
      layoutIds.put("layout/layout_bottom_offset_scroll_view_0", R.layout.layout_bottom_offset_scroll_view);
      layoutIds.put("layout/layout_categoried_kp_card_0", R.layout.layout_categoried_kp_card);
      layoutIds.put("layout/layout_categoried_media_card_0", R.layout.layout_categoried_media_card);
      layoutIds.put("layout/layout_character_view_item_0", R.layout.layout_character_view_item);
      layoutIds.put("layout/layout_belvolia_common_select_view_0", R.layout.layout_belvolia_common_select_view);
      layoutIds.put("layout/layout_check_panel_0", R.layout.layout_check_panel);
      layoutIds.put("layout/layout_claim_animation_view_0", R.layout.layout_claim_animation_view);
      layoutIds.put("layout/layout_comic_audio_select_item_0", R.layout.layout_comic_audio_select_item);
      layoutIds.put("layout/layout_comic_audio_select_view_0", R.layout.layout_comic_audio_select_view);
      layoutIds.put("layout/layout_comic_card_view_0", R.layout.layout_comic_card_view);
      layoutIds.put("layout/layout_comic_dialog_0", R.layout.layout_comic_dialog);
      layoutIds.put("layout/layout_comic_judge_view_0", R.layout.layout_comic_judge_view);
      layoutIds.put("layout/layout_comic_list_item_0", R.layout.layout_comic_list_item);
      layoutIds.put("layout/layout_comic_m1_0", R.layout.layout_comic_m1);
      layoutIds.put("layout/layout_comic_m2_0", R.layout.layout_comic_m2);
      layoutIds.put("layout/layout_comic_m3_0", R.layout.layout_comic_m3);
      layoutIds.put("layout/layout_comic_m4_0", R.layout.layout_comic_m4);
      layoutIds.put("layout/layout_comic_m5_0", R.layout.layout_comic_m5);
      layoutIds.put("layout/layout_comic_m6_0", R.layout.layout_comic_m6);
      layoutIds.put("layout/layout_comic_m7_0", R.layout.layout_comic_m7);
      layoutIds.put("layout/layout_comic_m8_0", R.layout.layout_comic_m8);
      layoutIds.put("layout/layout_comic_mutipla_media_0", R.layout.layout_comic_mutipla_media);
      layoutIds.put("layout/layout_comic_sentence_select_item_0", R.layout.layout_comic_sentence_select_item);
      layoutIds.put("layout/layout_comic_sentence_select_view_0", R.layout.layout_comic_sentence_select_view);
      layoutIds.put("layout/layout_comic_text_selec_view_0", R.layout.layout_comic_text_selec_view);
      layoutIds.put("layout/layout_comic_text_select_item_0", R.layout.layout_comic_text_select_item);
      layoutIds.put("layout/layout_common_notification_0", R.layout.layout_common_notification);
      layoutIds.put("layout/layout_component_view_0", R.layout.layout_component_view);
      layoutIds.put("layout/layout_core_label_input_0", R.layout.layout_core_label_input);
      layoutIds.put("layout/layout_core_label_joint_0", R.layout.layout_core_label_joint);
      layoutIds.put("layout/layout_course_change_0", R.layout.layout_course_change);
      layoutIds.put("layout/layout_course_select_0", R.layout.layout_course_select);
      layoutIds.put("layout/layout_daily_attendence_share_card_0", R.layout.layout_daily_attendence_share_card);
      layoutIds.put("layout/layout_daily_mission_finish_static_card_0", R.layout.layout_daily_mission_finish_static_card);
      layoutIds.put("layout/layout_daily_mission_progress_view_0", R.layout.layout_daily_mission_progress_view);
      layoutIds.put("layout/layout_dialog_tt_playlist_0", R.layout.layout_dialog_tt_playlist);
      layoutIds.put("layout/layout_difficult_kp_card_0", R.layout.layout_difficult_kp_card);
      layoutIds.put("layout/layout_discount_banner_0", R.layout.layout_discount_banner);
      layoutIds.put("layout/layout_discount_banner_2_0", R.layout.layout_discount_banner_2);
      layoutIds.put("layout/layout_discount_countdown_view_0", R.layout.layout_discount_countdown_view);
      layoutIds.put("layout/layout_dull_resonance_0", R.layout.layout_dull_resonance);
      layoutIds.put("layout/layout_fifty_kana_0", R.layout.layout_fifty_kana);
      layoutIds.put("layout/layout_fifty_kana_topic_0", R.layout.layout_fifty_kana_topic);
      layoutIds.put("layout/layout_fifty_tone_chart_0", R.layout.layout_fifty_tone_chart);
      layoutIds.put("layout/layout_footertopic_view_0", R.layout.layout_footertopic_view);
      layoutIds.put("layout/layout_formula_view_0", R.layout.layout_formula_view);
      layoutIds.put("layout/layout_fragment_char_basic_lesson_0", R.layout.layout_fragment_char_basic_lesson);
      layoutIds.put("layout/layout_fragment_belvolia_study_0", R.layout.layout_fragment_belvolia_study);
      layoutIds.put("layout/layout_fragment_belvolia_word_list_0", R.layout.layout_fragment_belvolia_word_list);
      layoutIds.put("layout/layout_fragment_hsk_reading_0", R.layout.layout_fragment_hsk_reading);
      layoutIds.put("layout/layout_fragment_hsk_story_0", R.layout.layout_fragment_hsk_story);
      layoutIds.put("layout/layout_fragment_hsk_word_page_0", R.layout.layout_fragment_hsk_word_page);
      layoutIds.put("layout/layout_function_button_0", R.layout.layout_function_button);
      layoutIds.put("layout/layout_gambling_failed_card_0", R.layout.layout_gambling_failed_card);
      layoutIds.put("layout/layout_gambling_finished_view_0", R.layout.layout_gambling_finished_view);
      layoutIds.put("layout/layout_gambling_init_card_0", R.layout.layout_gambling_init_card);
      layoutIds.put("layout/layout_gambling_mission_static_card_0", R.layout.layout_gambling_mission_static_card);
      layoutIds.put("layout/layout_gambling_mission_view_0", R.layout.layout_gambling_mission_view);
      layoutIds.put("layout/layout_gambling_ongoing_card_0", R.layout.layout_gambling_ongoing_card);
      layoutIds.put("layout/layout_general_bg_0", R.layout.layout_general_bg);
      layoutIds.put("layout/layout_general_bg2_0", R.layout.layout_general_bg2);
      layoutIds.put("layout/layout_grammar_expaination_view_0", R.layout.layout_grammar_expaination_view);
      layoutIds.put("layout/layout_header_bar_0", R.layout.layout_header_bar);
      layoutIds.put("layout/layout_header_bar_button_0", R.layout.layout_header_bar_button);
      layoutIds.put("layout/layout_heart_view_0", R.layout.layout_heart_view);
      layoutIds.put("layout/layout_homepage_tab_icon_0", R.layout.layout_homepage_tab_icon);
      layoutIds.put("layout/layout_hsk_bookshelf_view_0", R.layout.layout_hsk_bookshelf_view);
      layoutIds.put("layout/layout_hsk_category_item_0", R.layout.layout_hsk_category_item);
      layoutIds.put("layout/layout_hsk_category_view_0", R.layout.layout_hsk_category_view);
      layoutIds.put("layout/layout_hsk_reading_hor_card_0", R.layout.layout_hsk_reading_hor_card);
      layoutIds.put("layout/layout_hsk_reading_tab_view_0", R.layout.layout_hsk_reading_tab_view);
      layoutIds.put("layout/layout_hsk_reading_vertical_card_0", R.layout.layout_hsk_reading_vertical_card);
      layoutIds.put("layout/layout_hsk_recommand_page_0", R.layout.layout_hsk_recommand_page);
      layoutIds.put("layout/layout_hsk_title_view_0", R.layout.layout_hsk_title_view);
      layoutIds.put("layout/layout_i_speak_0", R.layout.layout_i_speak);
      layoutIds.put("layout/layout_i_speak_item_0", R.layout.layout_i_speak_item);
      layoutIds.put("layout/layout_image_adapter_item_0", R.layout.layout_image_adapter_item);
      layoutIds.put("layout/layout_input_view_0", R.layout.layout_input_view);
      layoutIds.put("layout/layout_intro_bottom_sheet_0", R.layout.layout_intro_bottom_sheet);
      layoutIds.put("layout/layout_intro_highlight_0", R.layout.layout_intro_highlight);
      layoutIds.put("layout/layout_intro_tag_sentence_0", R.layout.layout_intro_tag_sentence);
      layoutIds.put("layout/layout_item_chapter_story_0", R.layout.layout_item_chapter_story);
      layoutIds.put("layout/layout_item_equipment_tag_0", R.layout.layout_item_equipment_tag);
      layoutIds.put("layout/layout_item_topiced_walkman_0", R.layout.layout_item_topiced_walkman);
      layoutIds.put("layout/layout_ja_grammar_card_0", R.layout.layout_ja_grammar_card);
      layoutIds.put("layout/layout_ja_grammar_word_layout_0", R.layout.layout_ja_grammar_word_layout);
      layoutIds.put("layout/layout_ja_intro_sentence_0", R.layout.layout_ja_intro_sentence);
      layoutIds.put("layout/layout_ja_word_bubble_view_0", R.layout.layout_ja_word_bubble_view);
      layoutIds.put("layout/layout_talraria_finish_item_0", R.layout.layout_talraria_finish_item);
      layoutIds.put("layout/layout_jakanji_answer_content_view_0", R.layout.layout_jakanji_answer_content_view);
      layoutIds.put("layout/layout_jaword_popup_content_0", R.layout.layout_jaword_popup_content);
      layoutIds.put("layout/layout_kana_composition_furmula_0", R.layout.layout_kana_composition_furmula);
      layoutIds.put("layout/layout_kana_display_level_btn_0", R.layout.layout_kana_display_level_btn);
      layoutIds.put("layout/layout_kana_exam_char_view_0", R.layout.layout_kana_exam_char_view);
      layoutIds.put("layout/layout_kana_exam_num_pop_0", R.layout.layout_kana_exam_num_pop);
      layoutIds.put("layout/layout_kana_example_0", R.layout.layout_kana_example);
      layoutIds.put("layout/layout_kana_example2_0", R.layout.layout_kana_example2);
      layoutIds.put("layout/layout_kana_fix_height_options_0", R.layout.layout_kana_fix_height_options);
      layoutIds.put("layout/layout_kana_grid_with_meme_view_0", R.layout.layout_kana_grid_with_meme_view);
      layoutIds.put("layout/layout_kana_media_0", R.layout.layout_kana_media);
      layoutIds.put("layout/layout_kana_nmonics_gallery_0", R.layout.layout_kana_nmonics_gallery);
      layoutIds.put("layout/layout_kana_nomonics_dialog_0", R.layout.layout_kana_nomonics_dialog);
      layoutIds.put("layout/layout_kana_nomonics_view_0", R.layout.layout_kana_nomonics_view);
      layoutIds.put("layout/layout_kana_options_0", R.layout.layout_kana_options);
      layoutIds.put("layout/layout_kana_simple_cell_0", R.layout.layout_kana_simple_cell);
      layoutIds.put("layout/layout_kana_tips_0", R.layout.layout_kana_tips);
      layoutIds.put("layout/layout_kana_word_0", R.layout.layout_kana_word);
      layoutIds.put("layout/layout_kana_writing_card_0", R.layout.layout_kana_writing_card);
      layoutIds.put("layout/layout_kana_writing_display_gallery_0", R.layout.layout_kana_writing_display_gallery);
      layoutIds.put("layout/layout_kana_writing_display_view_0", R.layout.layout_kana_writing_display_view);
      layoutIds.put("layout/layout_kanji_component_item_0", R.layout.layout_kanji_component_item);
      layoutIds.put("layout/layout_kanji_intro_dialog_0", R.layout.layout_kanji_intro_dialog);
      layoutIds.put("layout/layout_kanji_topic_0", R.layout.layout_kanji_topic);
      layoutIds.put("layout/layout_key_item_0", R.layout.layout_key_item);
      layoutIds.put("layout/layout_ko_fc_detail_view_0", R.layout.layout_ko_fc_detail_view);
      layoutIds.put("layout/layout_ko_fc_table_0", R.layout.layout_ko_fc_table);
      layoutIds.put("layout/layout_ko_fc_view_0", R.layout.layout_ko_fc_view);
      layoutIds.put("layout/layout_ko_letter_cell_0", R.layout.layout_ko_letter_cell);
      layoutIds.put("layout/layout_ko_letter_cells_view_0", R.layout.layout_ko_letter_cells_view);
      layoutIds.put("layout/layout_ko_letter_chart_view_1_0", R.layout.layout_ko_letter_chart_view_1);
      layoutIds.put("layout/layout_ko_letter_chart_view_2_0", R.layout.layout_ko_letter_chart_view_2);
      layoutIds.put("layout/layout_ko_meta_formula_0", R.layout.layout_ko_meta_formula);
      layoutIds.put("layout/layout_ko_meta_formula_item_0", R.layout.layout_ko_meta_formula_item);
      layoutIds.put("layout/layout_ko_meta_pic_cell_0", R.layout.layout_ko_meta_pic_cell);
      layoutIds.put("layout/layout_ko_meta_pic_view_0", R.layout.layout_ko_meta_pic_view);
      layoutIds.put("layout/layout_ko_meta_split_view_1_0", R.layout.layout_ko_meta_split_view_1);
      layoutIds.put("layout/layout_ko_meta_split_view_2_0", R.layout.layout_ko_meta_split_view_2);
      layoutIds.put("layout/layout_ko_meta_split_view_3_0", R.layout.layout_ko_meta_split_view_3);
      layoutIds.put("layout/layout_ko_meta_split_view_4_0", R.layout.layout_ko_meta_split_view_4);
      layoutIds.put("layout/layout_ko_meta_split_view_5_0", R.layout.layout_ko_meta_split_view_5);
      layoutIds.put("layout/layout_ko_meta_split_view_6_0", R.layout.layout_ko_meta_split_view_6);
      layoutIds.put("layout/layout_ko_meta_split_view_7_0", R.layout.layout_ko_meta_split_view_7);
      layoutIds.put("layout/layout_ko_meta_split_view_8_0", R.layout.layout_ko_meta_split_view_8);
      layoutIds.put("layout/layout_ko_meta_split_view_9_0", R.layout.layout_ko_meta_split_view_9);
      layoutIds.put("layout/layout_ko_meta_structure_intro_view_0", R.layout.layout_ko_meta_structure_intro_view);
      layoutIds.put("layout/layout_ko_nomonics_dialog_0", R.layout.layout_ko_nomonics_dialog);
      layoutIds.put("layout/layout_ko_word_bubble_view_0", R.layout.layout_ko_word_bubble_view);
      layoutIds.put("layout/layout_ko_word_bubble_view_new_0", R.layout.layout_ko_word_bubble_view_new);
      layoutIds.put("layout/layout_ko_word_in_grammar_card_0", R.layout.layout_ko_word_in_grammar_card);
      layoutIds.put("layout/layout_privador_finish_item_0", R.layout.layout_privador_finish_item);
      layoutIds.put("layout/layout_kp_category_tab_item_0", R.layout.layout_kp_category_tab_item);
      layoutIds.put("layout/layout_kp_footer_0", R.layout.layout_kp_footer);
      layoutIds.put("layout/layout_kp_grammar_item_0", R.layout.layout_kp_grammar_item);
      layoutIds.put("layout/layout_kp_grammar_item_2_0", R.layout.layout_kp_grammar_item_2);
      layoutIds.put("layout/layout_kp_grammars_in_topic_0", R.layout.layout_kp_grammars_in_topic);
      layoutIds.put("layout/layout_kp_word_item_0", R.layout.layout_kp_word_item);
      layoutIds.put("layout/layout_kp_word_item_2_0", R.layout.layout_kp_word_item_2);
      layoutIds.put("layout/layout_kp_words_in_topic_0", R.layout.layout_kp_words_in_topic);
      layoutIds.put("layout/layout_label_text_0", R.layout.layout_label_text);
      layoutIds.put("layout/layout_label_text_input_0", R.layout.layout_label_text_input);
      layoutIds.put("layout/layout_lesson_download_progress_0", R.layout.layout_lesson_download_progress);
      layoutIds.put("layout/layout_lesson_list_item_0", R.layout.layout_lesson_list_item);
      layoutIds.put("layout/layout_letter_writing_grid_0", R.layout.layout_letter_writing_grid);
      layoutIds.put("layout/layout_loced_kp_grammar_item_0", R.layout.layout_loced_kp_grammar_item);
      layoutIds.put("layout/layout_loced_kp_word_item_0", R.layout.layout_loced_kp_word_item);
      layoutIds.put("layout/layout_mark_as_read_0", R.layout.layout_mark_as_read);
      layoutIds.put("layout/layout_matching_answer_item_0", R.layout.layout_matching_answer_item);
      layoutIds.put("layout/layout_matching_big_answer_item_0", R.layout.layout_matching_big_answer_item);
      layoutIds.put("layout/layout_matching_big_text_item_0", R.layout.layout_matching_big_text_item);
      layoutIds.put("layout/layout_matching_item_0", R.layout.layout_matching_item);
      layoutIds.put("layout/layout_matching_text_item_0", R.layout.layout_matching_text_item);
      layoutIds.put("layout/layout_millstone_share_card_0", R.layout.layout_millstone_share_card);
      layoutIds.put("layout/layout_mission_countdown_view_0", R.layout.layout_mission_countdown_view);
      layoutIds.put("layout/layout_mission_entry_view_0", R.layout.layout_mission_entry_view);
      layoutIds.put("layout/layout_mutiple_input_0", R.layout.layout_mutiple_input);
      layoutIds.put("layout/layout_pass_page_xp_display_0", R.layout.layout_pass_page_xp_display);
      layoutIds.put("layout/layout_pic_text_0", R.layout.layout_pic_text);
      layoutIds.put("layout/layout_pic_word_0", R.layout.layout_pic_word);
      layoutIds.put("layout/layout_premium_card_0", R.layout.layout_premium_card);
      // Last of the 500 entries, which is what keeps the table under the 768-entry resize point
      // set by the capacity of 607.
      layoutIds.put("layout/layout_premium_discount_card_0", R.layout.layout_premium_discount_card);
    }
  }
}
