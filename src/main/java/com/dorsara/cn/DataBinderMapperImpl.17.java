package com.dorsara.cn;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Generated data binder mapper: the layout-id lookup table (LayoutIdLookup) and the
// binding variable name table (BindingVariableMapper).
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_INDEX_44 = 44;

  /**
   * Maps a view tag string of the form "layout/<resource name>_0" to the matching layout resource
   * id. Lookups of a tag that is not in the table get null from HashMap.get. Unboxing that null
   * into an int throws NullPointerException, so callers must check for null first.
   */
  public static class LayoutIdLookup {

    /**
     * The capacity 607 is rounded up by HashMap to 1024 buckets, with a resize threshold of 0.75 ×
     * 1024 = 768. The table can therefore hold up to 768 keys without rehashing, which is well
     * above the entries listed here.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(607);

    /**
     * This is the only place in this file that writes to layoutIds. The field is final, so the map
     * itself cannot be swapped, but any caller can still change its contents because it is public.
     */
    private static void fillLayoutIds() {
// Each key must equal "layout/" + the resource name + "_0" exactly, character for character, or
// the lookup misses. For example, "layout/me_fragment_0" maps to R.layout.me_fragment. Entries run
// in alphabetical order by resource name, but a HashMap ignores insertion order, so the order here
// only aids reading. A repeated key would silently replace the earlier id, because put overwrites.
layoutIds.put("layout/layout_ratio_button_0", com.dorsara.cn.R.layout.layout_ratio_button);
layoutIds.put("layout/layout_raw_sentence_view_0", com.dorsara.cn.R.layout.layout_raw_sentence_view);
layoutIds.put("layout/layout_reading_card_view_0", com.dorsara.cn.R.layout.layout_reading_card_view);
layoutIds.put("layout/layout_reading_header_bar_0", com.dorsara.cn.R.layout.layout_reading_header_bar);
layoutIds.put("layout/layout_reading_list_item_0", com.dorsara.cn.R.layout.layout_reading_list_item);
layoutIds.put("layout/layout_reading_mode_change_button_0", com.dorsara.cn.R.layout.layout_reading_mode_change_button);
layoutIds.put("layout/layout_reading_speaker_view_0", com.dorsara.cn.R.layout.layout_reading_speaker_view);
layoutIds.put("layout/layout_reading_trans_button_0", com.dorsara.cn.R.layout.layout_reading_trans_button);
layoutIds.put("layout/layout_recongi_0", com.dorsara.cn.R.layout.layout_recongi);
layoutIds.put("layout/layout_reward_detail_view_0", com.dorsara.cn.R.layout.layout_reward_detail_view);
layoutIds.put("layout/layout_reward_list_view_0", com.dorsara.cn.R.layout.layout_reward_list_view);
layoutIds.put("layout/layout_robot_saying_0", com.dorsara.cn.R.layout.layout_robot_saying);
layoutIds.put("layout/layout_round_corner_select_view_0", com.dorsara.cn.R.layout.layout_round_corner_select_view);
layoutIds.put("layout/layout_select_view_0", com.dorsara.cn.R.layout.layout_select_view);
layoutIds.put("layout/layout_sentence_option_0", com.dorsara.cn.R.layout.layout_sentence_option);
layoutIds.put("layout/layout_sentence_select_0", com.dorsara.cn.R.layout.layout_sentence_select);
layoutIds.put("layout/layout_share_item_0", com.dorsara.cn.R.layout.layout_share_item);
layoutIds.put("layout/layout_simple_choose_item_0", com.dorsara.cn.R.layout.layout_simple_choose_item);
layoutIds.put("layout/layout_simple_kana_0", com.dorsara.cn.R.layout.layout_simple_kana);
layoutIds.put("layout/layout_single_word_component_0", com.dorsara.cn.R.layout.layout_single_word_component);
layoutIds.put("layout/layout_split_word_view_0", com.dorsara.cn.R.layout.layout_split_word_view);
layoutIds.put("layout/layout_squre_characher_writing_view_0", com.dorsara.cn.R.layout.layout_squre_characher_writing_view);
layoutIds.put("layout/layout_squre_word_adapter_item_0", com.dorsara.cn.R.layout.layout_squre_word_adapter_item);
layoutIds.put("layout/layout_streak_finish_0", com.dorsara.cn.R.layout.layout_streak_finish);
layoutIds.put("layout/layout_style_word_0", com.dorsara.cn.R.layout.layout_style_word);
layoutIds.put("layout/layout_style_words_0", com.dorsara.cn.R.layout.layout_style_words);
layoutIds.put("layout/layout_t43_view_0", com.dorsara.cn.R.layout.layout_t43_view);
layoutIds.put("layout/layout_t44_view_0", com.dorsara.cn.R.layout.layout_t44_view);
layoutIds.put("layout/layout_t45_view_0", com.dorsara.cn.R.layout.layout_t45_view);
layoutIds.put("layout/layout_text_child_0", com.dorsara.cn.R.layout.layout_text_child);
layoutIds.put("layout/layout_text_group_0", com.dorsara.cn.R.layout.layout_text_group);
layoutIds.put("layout/layout_text_option_0", com.dorsara.cn.R.layout.layout_text_option);
layoutIds.put("layout/layout_text_select_0", com.dorsara.cn.R.layout.layout_text_select);
layoutIds.put("layout/layout_third_party_login_button_0", com.dorsara.cn.R.layout.layout_third_party_login_button);
layoutIds.put("layout/layout_topic_new_icon_0", com.dorsara.cn.R.layout.layout_topic_new_icon);
layoutIds.put("layout/layout_topic_new_icon_right_0", com.dorsara.cn.R.layout.layout_topic_new_icon_right);
layoutIds.put("layout/layout_topic_progress_0", com.dorsara.cn.R.layout.layout_topic_progress);
layoutIds.put("layout/layout_tt_1_title_0", com.dorsara.cn.R.layout.layout_tt_1_title);
layoutIds.put("layout/layout_tt_2_title_0", com.dorsara.cn.R.layout.layout_tt_2_title);
layoutIds.put("layout/layout_tt_chart_0", com.dorsara.cn.R.layout.layout_tt_chart);
layoutIds.put("layout/layout_tt_dialog_0", com.dorsara.cn.R.layout.layout_tt_dialog);
layoutIds.put("layout/layout_tt_example_sentence_0", com.dorsara.cn.R.layout.layout_tt_example_sentence);
layoutIds.put("layout/layout_tt_play_bar_0", com.dorsara.cn.R.layout.layout_tt_play_bar);
layoutIds.put("layout/layout_tt_play_controll_0", com.dorsara.cn.R.layout.layout_tt_play_controll);
layoutIds.put("layout/layout_tt_text_with_header_0", com.dorsara.cn.R.layout.layout_tt_text_with_header);
layoutIds.put("layout/layout_tt_tips_0", com.dorsara.cn.R.layout.layout_tt_tips);
layoutIds.put("layout/layout_tt_title_0", com.dorsara.cn.R.layout.layout_tt_title);
layoutIds.put("layout/layout_ui_guide_0", com.dorsara.cn.R.layout.layout_ui_guide);
layoutIds.put("layout/layout_ui_guide_componet_0", com.dorsara.cn.R.layout.layout_ui_guide_componet);
layoutIds.put("layout/layout_video_control_button_0", com.dorsara.cn.R.layout.layout_video_control_button);
layoutIds.put("layout/layout_video_question_control_view_0", com.dorsara.cn.R.layout.layout_video_question_control_view);
layoutIds.put("layout/layout_video_question_error_view_0", com.dorsara.cn.R.layout.layout_video_question_error_view);
layoutIds.put("layout/layout_video_question_view_0", com.dorsara.cn.R.layout.layout_video_question_view);
layoutIds.put("layout/layout_video_view_0", com.dorsara.cn.R.layout.layout_video_view);
layoutIds.put("layout/layout_walkman_lyric_item_0", com.dorsara.cn.R.layout.layout_walkman_lyric_item);
layoutIds.put("layout/layout_word_0", com.dorsara.cn.R.layout.layout_word);
layoutIds.put("layout/layout_word_adapter_fixheight_item_0", com.dorsara.cn.R.layout.layout_word_adapter_fixheight_item);
layoutIds.put("layout/layout_word_adapter_item_0", com.dorsara.cn.R.layout.layout_word_adapter_item);
layoutIds.put("layout/layout_word_collect_button_0", com.dorsara.cn.R.layout.layout_word_collect_button);
layoutIds.put("layout/layout_word_filter_level_view_0", com.dorsara.cn.R.layout.layout_word_filter_level_view);
layoutIds.put("layout/layout_word_in_grammar_card_0", com.dorsara.cn.R.layout.layout_word_in_grammar_card);
layoutIds.put("layout/layout_word_test_0", com.dorsara.cn.R.layout.layout_word_test);
layoutIds.put("layout/layout_wrapped_edit_view_0", com.dorsara.cn.R.layout.layout_wrapped_edit_view);
layoutIds.put("layout/layout_xp_amp_0", com.dorsara.cn.R.layout.layout_xp_amp);
layoutIds.put("layout/layout_your_response_view_0", com.dorsara.cn.R.layout.layout_your_response_view);
layoutIds.put("layout/layout_ys_checkbox_0", com.dorsara.cn.R.layout.layout_ys_checkbox);
layoutIds.put("layout/layut_chapter_drawer_0", com.dorsara.cn.R.layout.layut_chapter_drawer);
layoutIds.put("layout/left_topic_group_viewholder_0", com.dorsara.cn.R.layout.left_topic_group_viewholder);
layoutIds.put("layout/left_topic_viewholder_0", com.dorsara.cn.R.layout.left_topic_viewholder);
layoutIds.put("layout/lesson_finish_list_header_animation_0", com.dorsara.cn.R.layout.lesson_finish_list_header_animation);
layoutIds.put("layout/me_fragment_0", com.dorsara.cn.R.layout.me_fragment);
layoutIds.put("layout/message_item_list_0", com.dorsara.cn.R.layout.message_item_list);
layoutIds.put("layout/multiple_choose_item_0", com.dorsara.cn.R.layout.multiple_choose_item);
layoutIds.put("layout/mutiple_char_writing_view_0", com.dorsara.cn.R.layout.mutiple_char_writing_view);
layoutIds.put("layout/mutiple_word_component_expand_view_0", com.dorsara.cn.R.layout.mutiple_word_component_expand_view);
layoutIds.put("layout/mutiple_word_component_expand_view_unit_0", com.dorsara.cn.R.layout.mutiple_word_component_expand_view_unit);
layoutIds.put("layout/mutiple_word_component_view_0", com.dorsara.cn.R.layout.mutiple_word_component_view);
layoutIds.put("layout/mutiple_word_component_view_all_0", com.dorsara.cn.R.layout.mutiple_word_component_view_all);
layoutIds.put("layout/reading_download_icon_0", com.dorsara.cn.R.layout.reading_download_icon);
layoutIds.put("layout/reading_info_view_0", com.dorsara.cn.R.layout.reading_info_view);
layoutIds.put("layout/reading_step_layout_0", com.dorsara.cn.R.layout.reading_step_layout);
layoutIds.put("layout/reading_tag_view_0", com.dorsara.cn.R.layout.reading_tag_view);
layoutIds.put("layout/reading_word_info_progress_view_0", com.dorsara.cn.R.layout.reading_word_info_progress_view);
layoutIds.put("layout/review_finish_grammar_item_0", com.dorsara.cn.R.layout.review_finish_grammar_item);
layoutIds.put("layout/review_finish_word_item_0", com.dorsara.cn.R.layout.review_finish_word_item);
layoutIds.put("layout/review_fragment_0", com.dorsara.cn.R.layout.review_fragment);
layoutIds.put("layout/right_topic_group_viewholder_0", com.dorsara.cn.R.layout.right_topic_group_viewholder);
layoutIds.put("layout/right_topic_viewholder_0", com.dorsara.cn.R.layout.right_topic_viewholder);
layoutIds.put("layout/semi_square_button_0", com.dorsara.cn.R.layout.semi_square_button);
layoutIds.put("layout/short_cut_group_viewholder_0", com.dorsara.cn.R.layout.short_cut_group_viewholder);
layoutIds.put("layout/singgle_word_component_expand_view_0", com.dorsara.cn.R.layout.singgle_word_component_expand_view);
layoutIds.put("layout/sound_effect_0", com.dorsara.cn.R.layout.sound_effect);
layoutIds.put("layout/special_badge_share_card_0", com.dorsara.cn.R.layout.special_badge_share_card);
layoutIds.put("layout/story_topic_viewholder_0", com.dorsara.cn.R.layout.story_topic_viewholder);
layoutIds.put("layout/streak_widget_view_0", com.dorsara.cn.R.layout.streak_widget_view);
layoutIds.put("layout/t60_audio_message_0", com.dorsara.cn.R.layout.t60_audio_message);
layoutIds.put("layout/testlayout_0", com.dorsara.cn.R.layout.testlayout);
layoutIds.put("layout/topic_footer_0", com.dorsara.cn.R.layout.topic_footer);
layoutIds.put("layout/topic_fragment_0", com.dorsara.cn.R.layout.topic_fragment);
layoutIds.put("layout/topiced_kp_topic_item_0", com.dorsara.cn.R.layout.topiced_kp_topic_item);
layoutIds.put("layout/tt_chart_cell_0", com.dorsara.cn.R.layout.tt_chart_cell);
layoutIds.put("layout/tt_playlist_item_0", com.dorsara.cn.R.layout.tt_playlist_item);
layoutIds.put("layout/tt_unit_item_0", com.dorsara.cn.R.layout.tt_unit_item);
layoutIds.put("layout/vertical_smooth_view_0", com.dorsara.cn.R.layout.vertical_smooth_view);
layoutIds.put("layout/wm_repeat_time_module_0", com.dorsara.cn.R.layout.wm_repeat_time_module);
layoutIds.put("layout/word_writing_indicator_view_0", com.dorsara.cn.R.layout.word_writing_indicator_view);
layoutIds.put("layout/xp_level_bar_0", com.dorsara.cn.R.layout.xp_level_bar);
    }
  }

  /**
   * Maps each integer binding variable id to its variable name, as the reverse of the numeric ids
   * used when setting binding variables.
   */
  public static class BindingVariableMapper {

    /**
     * Capacity 46 matches the 46 entries, ids 0 through 45, so the array never has to grow while
     * the static block runs. If a variable is added, raise this number to keep that true.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(46);

    static {
      // Id 0 is "_all", the data binding wildcard used to report that every property changed. Ids
      // 1 to 45 follow the alphabetical order of the remaining names with no gaps. Adding a name
      // in the middle would renumber every later entry, so an id is only meaningful against the
      // table from the same build. SparseArray.get returns null for any id outside 0 to 45.
      variableNames.put(0, "_all");
      variableNames.put(1, "adapter");
      variableNames.put(2, "audioCallback");
      variableNames.put(3, "audioCallback1");
      variableNames.put(4, "audioSpeed");
      variableNames.put(5, "avatarFilename");
      variableNames.put(6, "buttonState");
      variableNames.put(7, "content");
      variableNames.put(8, "cvm");
      variableNames.put(9, "display");
      variableNames.put(10, "fileName");
      variableNames.put(11, "imageFilename");
      variableNames.put(12, "intro");
      variableNames.put(13, "kana");
      variableNames.put(14, "keyCallback");
      variableNames.put(15, "leftCallback");
      variableNames.put(16, "letter");
      // Alphabetical ordering is by character, not by numeric value, so "m10vm" sorts ahead of
      // "m1vm" and takes id 17 while "m1vm" takes 18. Code that expects m1vm through m10vm to sit
      // in numeric order would get the wrong ids.
      variableNames.put(17, "m10vm");
      variableNames.put(18, "m1vm");
      variableNames.put(19, "m2vm");
      variableNames.put(20, "m3vm");
      variableNames.put(21, "m4vm");
      variableNames.put(22, "m5vm");
      variableNames.put(23, "m6vm");
      variableNames.put(24, "m7vm");
      variableNames.put(25, "m8vm");
      variableNames.put(26, "m9vm");
      variableNames.put(27, "model");
      variableNames.put(28, "morph_des");
      variableNames.put(29, "option");
      variableNames.put(30, "picname");
      variableNames.put(31, "picword");
      variableNames.put(32, "player");
      variableNames.put(33, "questionVM");
      variableNames.put(34, "qvm");
      variableNames.put(35, "repo");
      variableNames.put(36, "res");
      variableNames.put(37, "rightCallback");
      variableNames.put(38, "select");
      variableNames.put(39, "state");
      variableNames.put(40, "subTitleName");
      variableNames.put(41, "tagCallback");
      variableNames.put(42, "titleName");
      variableNames.put(43, "trans");
      variableNames.put(44, "vm");
      variableNames.put(45, "wordconfig");
    }

    /**
     * Private constructor: the class is only a holder for the static variableNames table and is
     * never instantiated.
     */
    private BindingVariableMapper() {
    }
  }
}
