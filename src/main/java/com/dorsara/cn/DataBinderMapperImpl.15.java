package com.dorsara.cn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Maps layout ids to binding ids and creates data binders for views, dispatching each layout
// group to its own creation method.
public class DataBinderMapperImpl extends DataBinderMapper {
  
  private static final int BINDER_VERSION = 3;
  
  private static final int CATEGORY_FOUR = 4;
  
  private static final int layoutId5 = 5;
  
  private static final int CATEGORY_SIX = 6;
  
  private static final int layoutId7 = 7;
  
  private static final int CATEGORY_EIGHT = 8;
  
  private static final int layoutId9 = 9;
  
  private static final int CATEGORY_TEN = 10;
  
  private static final int CATEGORY_ELEVEN = 11;
  
  private static final int CATEGORY_TWELVE = 12;
  
  private static final int layoutId13 = 13;
  
  private static final int layoutId15 = 15;
  
  /**
   * The capacity matches the highest binding id, 607, so registering all ids does not grow the
   * array.
   */
  private static final SparseIntArray layoutBindingIds = new SparseIntArray(607);
  
  // Registers the binding ids 501 to 607.
  private static void putLayoutBindingIdsFrom501() {
    layoutBindingIds.put(R.layout.layout_ratio_button, 501);
    layoutBindingIds.put(R.layout.layout_raw_sentence_view, 502);
    layoutBindingIds.put(R.layout.layout_reading_card_view, 503);
    layoutBindingIds.put(R.layout.layout_reading_header_bar, 504);
    layoutBindingIds.put(R.layout.layout_reading_list_item, 505);
    layoutBindingIds.put(R.layout.layout_reading_mode_change_button, 506);
    layoutBindingIds.put(R.layout.layout_reading_speaker_view, 507);
    layoutBindingIds.put(R.layout.layout_reading_trans_button, 508);
    layoutBindingIds.put(R.layout.layout_recongi, 509);
    layoutBindingIds.put(R.layout.layout_reward_detail_view, 510);
    layoutBindingIds.put(R.layout.layout_reward_list_view, 511);
    layoutBindingIds.put(R.layout.layout_robot_saying, 512);
    layoutBindingIds.put(R.layout.layout_round_corner_select_view, 513);
    layoutBindingIds.put(R.layout.layout_select_view, 514);
    layoutBindingIds.put(R.layout.layout_sentence_option, 515);
    layoutBindingIds.put(R.layout.layout_sentence_select, 516);
    layoutBindingIds.put(R.layout.layout_share_item, 517);
    layoutBindingIds.put(R.layout.layout_simple_choose_item, 518);
    layoutBindingIds.put(R.layout.layout_simple_kana, 519);
    layoutBindingIds.put(R.layout.layout_single_word_component, 520);
    layoutBindingIds.put(R.layout.layout_split_word_view, 521);
    layoutBindingIds.put(R.layout.layout_squre_characher_writing_view, 522);
    layoutBindingIds.put(R.layout.layout_squre_word_adapter_item, 523);
    layoutBindingIds.put(R.layout.layout_streak_finish, 524);
    layoutBindingIds.put(R.layout.layout_style_word, 525);
    layoutBindingIds.put(R.layout.layout_style_words, 526);
    layoutBindingIds.put(R.layout.layout_t43_view, 527);
    layoutBindingIds.put(R.layout.layout_t44_view, 528);
    layoutBindingIds.put(R.layout.layout_t45_view, 529);
    layoutBindingIds.put(R.layout.layout_text_child, 530);
    layoutBindingIds.put(R.layout.layout_text_group, 531);
    layoutBindingIds.put(R.layout.layout_text_option, 532);
    layoutBindingIds.put(R.layout.layout_text_select, 533);
    layoutBindingIds.put(R.layout.layout_third_party_login_button, 534);
    layoutBindingIds.put(R.layout.layout_topic_new_icon, 535);
    layoutBindingIds.put(R.layout.layout_topic_new_icon_right, 536);
    layoutBindingIds.put(R.layout.layout_topic_progress, 537);
    layoutBindingIds.put(R.layout.layout_tt_1_title, 538);
    layoutBindingIds.put(R.layout.layout_tt_2_title, 539);
    layoutBindingIds.put(R.layout.layout_tt_chart, 540);
    layoutBindingIds.put(R.layout.layout_tt_dialog, 541);
    layoutBindingIds.put(R.layout.layout_tt_example_sentence, 542);
    layoutBindingIds.put(R.layout.layout_tt_play_bar, 543);
    layoutBindingIds.put(R.layout.layout_tt_play_controll, 544);
    layoutBindingIds.put(R.layout.layout_tt_text_with_header, 545);
    layoutBindingIds.put(R.layout.layout_tt_tips, 546);
    layoutBindingIds.put(R.layout.layout_tt_title, 547);
    layoutBindingIds.put(R.layout.layout_ui_guide, 548);
    layoutBindingIds.put(R.layout.layout_ui_guide_componet, 549);
    layoutBindingIds.put(R.layout.layout_video_control_button, 550);
    layoutBindingIds.put(R.layout.layout_video_question_control_view, 551);
    layoutBindingIds.put(R.layout.layout_video_question_error_view, 552);
    layoutBindingIds.put(R.layout.layout_video_question_view, 553);
    layoutBindingIds.put(R.layout.layout_video_view, 554);
    layoutBindingIds.put(R.layout.layout_walkman_lyric_item, 555);
    layoutBindingIds.put(R.layout.layout_word, 556);
    layoutBindingIds.put(R.layout.layout_word_adapter_fixheight_item, 557);
    layoutBindingIds.put(R.layout.layout_word_adapter_item, 558);
    layoutBindingIds.put(R.layout.layout_word_collect_button, 559);
    layoutBindingIds.put(R.layout.layout_word_filter_level_view, 560);
    layoutBindingIds.put(R.layout.layout_word_in_grammar_card, 561);
    layoutBindingIds.put(R.layout.layout_word_test, 562);
    layoutBindingIds.put(R.layout.layout_wrapped_edit_view, 563);
    layoutBindingIds.put(R.layout.layout_xp_amp, 564);
    layoutBindingIds.put(R.layout.layout_your_response_view, 565);
    layoutBindingIds.put(R.layout.layout_ys_checkbox, 566);
    layoutBindingIds.put(R.layout.layut_chapter_drawer, 567);
    layoutBindingIds.put(R.layout.left_topic_group_viewholder, 568);
    layoutBindingIds.put(R.layout.left_topic_viewholder, 569);
    layoutBindingIds.put(R.layout.lesson_finish_list_header_animation, 570);
    layoutBindingIds.put(R.layout.me_fragment, 571);
    layoutBindingIds.put(R.layout.message_item_list, 572);
    layoutBindingIds.put(R.layout.multiple_choose_item, 573);
    layoutBindingIds.put(R.layout.mutiple_char_writing_view, 574);
    layoutBindingIds.put(R.layout.mutiple_word_component_expand_view, 575);
    layoutBindingIds.put(R.layout.mutiple_word_component_expand_view_unit, 576);
    layoutBindingIds.put(R.layout.mutiple_word_component_view, 577);
    layoutBindingIds.put(R.layout.mutiple_word_component_view_all, 578);
    layoutBindingIds.put(R.layout.reading_download_icon, 579);
    layoutBindingIds.put(R.layout.reading_info_view, 580);
    layoutBindingIds.put(R.layout.reading_step_layout, 581);
    layoutBindingIds.put(R.layout.reading_tag_view, 582);
    layoutBindingIds.put(R.layout.reading_word_info_progress_view, 583);
    layoutBindingIds.put(R.layout.review_finish_grammar_item, 584);
    layoutBindingIds.put(R.layout.review_finish_word_item, 585);
    layoutBindingIds.put(R.layout.review_fragment, 586);
    layoutBindingIds.put(R.layout.right_topic_group_viewholder, 587);
    layoutBindingIds.put(R.layout.right_topic_viewholder, 588);
    layoutBindingIds.put(R.layout.semi_square_button, 589);
    layoutBindingIds.put(R.layout.short_cut_group_viewholder, 590);
    layoutBindingIds.put(R.layout.singgle_word_component_expand_view, 591);
    layoutBindingIds.put(R.layout.sound_effect, 592);
    layoutBindingIds.put(R.layout.special_badge_share_card, 593);
    layoutBindingIds.put(R.layout.story_topic_viewholder, 594);
    layoutBindingIds.put(R.layout.streak_widget_view, 595);
    layoutBindingIds.put(R.layout.t60_audio_message, 596);
    layoutBindingIds.put(R.layout.testlayout, 597);
    layoutBindingIds.put(R.layout.topic_footer, 598);
    layoutBindingIds.put(R.layout.topic_fragment, 599);
    layoutBindingIds.put(R.layout.topiced_kp_topic_item, 600);
    layoutBindingIds.put(R.layout.tt_chart_cell, 601);
    layoutBindingIds.put(R.layout.tt_playlist_item, 602);
    layoutBindingIds.put(R.layout.tt_unit_item, 603);
    layoutBindingIds.put(R.layout.vertical_smooth_view, 604);
    layoutBindingIds.put(R.layout.wm_repeat_time_module, 605);
    layoutBindingIds.put(R.layout.word_writing_indicator_view, 606);
    layoutBindingIds.put(R.layout.xp_level_bar, 607);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed so layouts and variables it knows about are resolved as
    // well.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    return BindingVariableMapper.variableNames.get(localId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a layout that was never registered, so only positive ids
    // are bound and every registered id must be above 0.
    int localizedLayoutId = layoutBindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch so every creation method receives a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return resolveBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingForLayoutId(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return bindLayoutGroupThree(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 7: {
          return bindLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        case 8: {
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 9: {
          return bindLayout2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 10: {
          return createBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 11: {
          return bindLayoutGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 12: {
          return bindLayoutGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not registered or its id falls outside cases 0 to 12.
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag can't be a map key here, so it returns 0 directly, the same value used for an
    // unknown tag.
    if(tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // The null check avoids unboxing a missing entry, which would throw. An unknown tag yields 0,
    // matching the "not registered" value from layoutBindingIds.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so no binding is produced.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutBindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  public static class LayoutIdLookup {
    /**
     * Sized to 607, the number of binding ids registered in layoutBindingIds.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(607);
    
    static {
      // The static block runs once, on first use of LayoutIdLookup, before getLayoutId can read
      // layoutIds. The two fill methods run in this order.
      populate();
      fillLayoutIds();
    }
    
    /**
     * The private constructor prevents instances, so the class is used only through its static
     * map.
     */
    private LayoutIdLookup() {}
  }
}
