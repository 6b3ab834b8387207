package com.dorsara.cn;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AudioPlayerBinding;
import app.databinding.BadgeShareBindingImpl;
import app.databinding.CardContentBinding;
import app.databinding.CellTextBinding;
import app.databinding.CheckItemBinding;
import app.databinding.ConstraintCardBinding;
import app.databinding.ConstraintLayoutBindingImpl;
import app.databinding.EditViewBinding;
import app.databinding.GroupExpandBinding;
import app.databinding.HanziLineBinding;
import app.databinding.ImageBinding;
import app.databinding.LessonCourseBinding;
import app.databinding.LessonFailBinding;
import app.databinding.LessonIntroBinding;
import app.databinding.LessonReadingBindingImpl;
import app.databinding.LessonSectionBinding;
import app.databinding.LessonStateBinding;
import app.databinding.LevelProgressBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LinearLayoutBinding2;
import app.databinding.LinearRootBinding;
import app.databinding.LottieImageBinding;
import app.databinding.MainIconTitleBinding;
import app.databinding.MasteryBinding;
import app.databinding.MessageItemBinding;
import app.databinding.ProgressStepBinding;
import app.databinding.PronunciationBinding;
import app.databinding.ReadingProgressBindingImpl;
import app.databinding.ReadingSentenceBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.SingleConstraintBinding;
import app.databinding.SingleWordBinding;
import app.databinding.StateLabelBindingImpl2;
import app.databinding.StateLockBinding;
import app.databinding.StreakBindingImpl;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.TabPagerBinding;
import app.databinding.TextureBindingImpl;
import app.databinding.TimeChangeBindingImpl;
import app.databinding.TopicBindingImpl;
import app.databinding.TopicItemBinding2;
import app.databinding.TopicItemBindingImpl;
import app.databinding.TopicMainBinding;
import app.databinding.TopicTitleBindingImpl;
import app.databinding.UserInputBinding;
import app.databinding.UserProfileBinding;
import app.databinding.VideoControlsBinding;
import app.databinding.VideoQuestionBinding2;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.WordAnalysisBindingImpl;
import app.databinding.WordCollectButtonBinding;
import app.databinding.WordDetailBinding;
import app.databinding.WordFilterBinding;
import app.databinding.WordPairBinding;
import app.databinding.WordPlayerBindingImpl;
import app.databinding.WordSelectBinding;
import app.databinding.WordTypeBindingImpl;

/**
 * Maps a numeric layout id plus the view's tag string to the binding class for that layout. Each
 * id pairs with exactly one expected tag and one binding class. The class names do not follow the
 * layout names: id 552, layout_video_question_error_view, builds LessonFailBinding. So find an
 * entry by its tag string, not by its class name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int CATEGORY_FOUR = 4;

  private static final int CATEGORY_FIVE = 5;

  /**
   * Handles ids 551 through 600 only. For an id in that range, the tag must equal the string in
   * its case, or an IllegalArgumentException is thrown and no binding is built. Ids outside the
   * range match no case, fall out of the switch and return null.
   */
  private final ViewDataBinding bindLayoutGroupOne(DataBindingComponent component, View view,
                                                   final int layoutId, Object tag) {
    // Every case ends in either a return or a throw, so control never runs from one case into the
    // next. A case with only the tag check would fall into the following id's check, and a good
    // tag would then throw with the wrong layout name in the message.
    switch(layoutId) {
      case 551 :
        // The comparison is called on the string constant, so a null tag compares as false and
        // reaches the throw rather than a NullPointerException. The message then ends in
        // "Received: null".
        if ("layout/layout_video_question_control_view_0".equals(tag)) {
          return new VideoControlsBinding(component, view);
        }
        // The message names the layout without the "layout/" prefix and the "_0" suffix of the
        // expected tag. For example, tag "layout/layout_word_0" under id 556 is reported as
        // layout_word.
        throw new IllegalArgumentException("The tag for layout_video_question_control_view is invalid. Received: " + tag);
      case 552 :
        if ("layout/layout_video_question_error_view_0".equals(tag)) {
          return new LessonFailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_question_error_view is invalid. Received: " + tag);
      case 553 :
        if ("layout/layout_video_question_view_0".equals(tag)) {
          return new VideoQuestionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_question_view is invalid. Received: " + tag);
      case 554 :
        if ("layout/layout_video_view_0".equals(tag)) {
          return new TextureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_view is invalid. Received: " + tag);
      case 555 :
        if ("layout/layout_walkman_lyric_item_0".equals(tag)) {
          return new ReadingSentenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_walkman_lyric_item is invalid. Received: " + tag);
      case 556 :
        if ("layout/layout_word_0".equals(tag)) {
          return new ConstraintCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word is invalid. Received: " + tag);
      case 557 :
        if ("layout/layout_word_adapter_fixheight_item_0".equals(tag)) {
          return new WordPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_adapter_fixheight_item is invalid. Received: " + tag);
      case 558 :
        if ("layout/layout_word_adapter_item_0".equals(tag)) {
          return new WordSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_adapter_item is invalid. Received: " + tag);
      case 559 :
        if ("layout/layout_word_collect_button_0".equals(tag)) {
          return new WordCollectButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_collect_button is invalid. Received: " + tag);
      case 560 :
        if ("layout/layout_word_filter_level_view_0".equals(tag)) {
          return new WordFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_filter_level_view is invalid. Received: " + tag);
      case 561 :
        if ("layout/layout_word_in_grammar_card_0".equals(tag)) {
          return new WordTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_in_grammar_card is invalid. Received: " + tag);
      case 562 :
        if ("layout/layout_word_test_0".equals(tag)) {
          return new PronunciationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_test is invalid. Received: " + tag);
      case 563 :
        if ("layout/layout_wrapped_edit_view_0".equals(tag)) {
          return new EditViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wrapped_edit_view is invalid. Received: " + tag);
      case 564 :
        if ("layout/layout_xp_amp_0".equals(tag)) {
          return new LessonIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_xp_amp is invalid. Received: " + tag);
      case 565 :
        if ("layout/layout_your_response_view_0".equals(tag)) {
          return new UserInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_your_response_view is invalid. Received: " + tag);
      case 566 :
        if ("layout/layout_ys_checkbox_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ys_checkbox is invalid. Received: " + tag);
      case 567 :
        // The tag must match this string character for character, spelling included. A tag that
        // differs by a single letter takes the throw below even though the id is right.
        if ("layout/layut_chapter_drawer_0".equals(tag)) {
          return new LessonReadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layut_chapter_drawer is invalid. Received: " + tag);
      case 568 :
        if ("layout/left_topic_group_viewholder_0".equals(tag)) {
          return new GroupExpandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for left_topic_group_viewholder is invalid. Received: " + tag);
      case 569 :
        if ("layout/left_topic_viewholder_0".equals(tag)) {
          return new TopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for left_topic_viewholder is invalid. Received: " + tag);
      case 570 :
        if ("layout/lesson_finish_list_header_animation_0".equals(tag)) {
          return new LottieImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lesson_finish_list_header_animation is invalid. Received: " + tag);
      case 571 :
        if ("layout/me_fragment_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
      case 572 :
        if ("layout/message_item_list_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_list is invalid. Received: " + tag);
      case 573 :
        if ("layout/multiple_choose_item_0".equals(tag)) {
          return new CardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_choose_item is invalid. Received: " + tag);
      case 574 :
        if ("layout/mutiple_char_writing_view_0".equals(tag)) {
          return new ViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_char_writing_view is invalid. Received: " + tag);
      case 575 :
        if ("layout/mutiple_word_component_expand_view_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_word_component_expand_view is invalid. Received: " + tag);
      case 576 :
        if ("layout/mutiple_word_component_expand_view_unit_0".equals(tag)) {
          return new HanziLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_word_component_expand_view_unit is invalid. Received: " + tag);
      case 577 :
        if ("layout/mutiple_word_component_view_0".equals(tag)) {
          return new SingleWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_word_component_view is invalid. Received: " + tag);
      case 578 :
        if ("layout/mutiple_word_component_view_all_0".equals(tag)) {
          return new LinearRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_word_component_view_all is invalid. Received: " + tag);
      case 579 :
        if ("layout/reading_download_icon_0".equals(tag)) {
          return new ReadingProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_download_icon is invalid. Received: " + tag);
      case 580 :
        if ("layout/reading_info_view_0".equals(tag)) {
          return new WordAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_info_view is invalid. Received: " + tag);
      case 581 :
        if ("layout/reading_step_layout_0".equals(tag)) {
          return new LessonSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_step_layout is invalid. Received: " + tag);
      case 582 :
        if ("layout/reading_tag_view_0".equals(tag)) {
          return new StateLabelBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_tag_view is invalid. Received: " + tag);
      case 583 :
        if ("layout/reading_word_info_progress_view_0".equals(tag)) {
          return new ProgressStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_word_info_progress_view is invalid. Received: " + tag);
      case 584 :
        if ("layout/review_finish_grammar_item_0".equals(tag)) {
          return new SingleConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_finish_grammar_item is invalid. Received: " + tag);
      case 585 :
        if ("layout/review_finish_word_item_0".equals(tag)) {
          return new MasteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_finish_word_item is invalid. Received: " + tag);
      case 586 :
        if ("layout/review_fragment_0".equals(tag)) {
          return new LessonCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_fragment is invalid. Received: " + tag);
      case 587 :
        if ("layout/right_topic_group_viewholder_0".equals(tag)) {
          return new TopicTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for right_topic_group_viewholder is invalid. Received: " + tag);
      case 588 :
        if ("layout/right_topic_viewholder_0".equals(tag)) {
          return new TopicItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for right_topic_viewholder is invalid. Received: " + tag);
      case 589 :
        if ("layout/semi_square_button_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for semi_square_button is invalid. Received: " + tag);
      case 590 :
        if ("layout/short_cut_group_viewholder_0".equals(tag)) {
          return new MainIconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for short_cut_group_viewholder is invalid. Received: " + tag);
      case 591 :
        if ("layout/singgle_word_component_expand_view_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for singgle_word_component_expand_view is invalid. Received: " + tag);
      case 592 :
        if ("layout/sound_effect_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sound_effect is invalid. Received: " + tag);
      case 593 :
        if ("layout/special_badge_share_card_0".equals(tag)) {
          return new BadgeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for special_badge_share_card is invalid. Received: " + tag);
      case 594 :
        if ("layout/story_topic_viewholder_0".equals(tag)) {
          return new TopicMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for story_topic_viewholder is invalid. Received: " + tag);
      case 595 :
        if ("layout/streak_widget_view_0".equals(tag)) {
          return new StreakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streak_widget_view is invalid. Received: " + tag);
      case 596 :
        if ("layout/t60_audio_message_0".equals(tag)) {
          return new AudioPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for t60_audio_message is invalid. Received: " + tag);
      case 597 :
        if ("layout/testlayout_0".equals(tag)) {
          return new WordDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for testlayout is invalid. Received: " + tag);
      case 598 :
        if ("layout/topic_footer_0".equals(tag)) {
          return new ConstraintLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_footer is invalid. Received: " + tag);
      case 599 :
        if ("layout/topic_fragment_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_fragment is invalid. Received: " + tag);
      case 600 :
        if ("layout/topiced_kp_topic_item_0".equals(tag)) {
          return new TopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topiced_kp_topic_item is invalid. Received: " + tag);
    }
    // Null here means only that the id lies outside 551..600; a wrong tag for an id inside the
    // range never gets here because it throws first. Callers can tell "not mine" from "bad tag"
    // only by this difference.
    return null;
  }

  /**
   * Same rules as bindLayoutGroupOne, for ids 601 through 607: a matching tag builds the binding,
   * a mismatched or null tag throws, and any other id returns null. An id above 607 needs its own
   * case here or it is answered with null.
   */
  private final ViewDataBinding bindLayoutGroupTwo(DataBindingComponent component, View view,
                                                   final int layoutId, Object tag) {
    switch(layoutId) {
      // Id 601 directly follows the last id of bindLayoutGroupOne (600), so the two methods
      // together cover 551..607 with no gap and no overlap.
      case 601 :
        if ("layout/tt_chart_cell_0".equals(tag)) {
          return new CellTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tt_chart_cell is invalid. Received: " + tag);
      case 602 :
        if ("layout/tt_playlist_item_0".equals(tag)) {
          return new StateLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tt_playlist_item is invalid. Received: " + tag);
      case 603 :
        if ("layout/tt_unit_item_0".equals(tag)) {
          return new LessonStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tt_unit_item is invalid. Received: " + tag);
      case 604 :
        if ("layout/vertical_smooth_view_0".equals(tag)) {
          return new WordPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_smooth_view is invalid. Received: " + tag);
      case 605 :
        if ("layout/wm_repeat_time_module_0".equals(tag)) {
          return new TimeChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wm_repeat_time_module is invalid. Received: " + tag);
      case 606 :
        if ("layout/word_writing_indicator_view_0".equals(tag)) {
          return new LinearLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for word_writing_indicator_view is invalid. Received: " + tag);
      case 607 :
        if ("layout/xp_level_bar_0".equals(tag)) {
          return new LevelProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for xp_level_bar is invalid. Received: " + tag);
    }
    // Reached for every id outside 601..607, including 551..600, which only bindLayoutGroupOne
    // handles.
    return null;
  }

}
