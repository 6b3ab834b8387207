package com.dorsara.cn;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AnchorIntroBinding;
import app.databinding.AudioControlsBinding;
import app.databinding.AudioItemBinding;
import app.databinding.BoarderRecyclerBinding;
import app.databinding.ButtonItemBinding;
import app.databinding.CharacterWritingBinding;
import app.databinding.ClaimViewBinding;
import app.databinding.DailyMissionItemBinding;
import app.databinding.GradientRecyclerBinding;
import app.databinding.GuideHighlightBindingImpl;
import app.databinding.HanziItemBinding;
import app.databinding.IconContainerBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.IconTitleBarBinding;
import app.databinding.IconTitleBinding;
import app.databinding.IconTitleBinding2;
import app.databinding.JointInputBinding;
import app.databinding.KanaRomajiBinding;
import app.databinding.LessonOverviewBinding;
import app.databinding.LessonToolbarBinding;
import app.databinding.ListBinding2;
import app.databinding.MusicPlayerBinding;
import app.databinding.NameItemBinding;
import app.databinding.NameItemBinding2;
import app.databinding.NoRippleAudioBinding;
import app.databinding.NumBinding;
import app.databinding.OptionTextBinding;
import app.databinding.PowerFlowBinding;
import app.databinding.ProgressContentBinding;
import app.databinding.PronunciationResultBinding;
import app.databinding.ReadingCardBinding3;
import app.databinding.ReadingCardBindingImpl;
import app.databinding.ReadingModeChangeButtonBinding;
import app.databinding.RecoAsrBinding;
import app.databinding.RecyclerFrameBinding;
import app.databinding.RobotSayBinding;
import app.databinding.SentenceOptionBinding2;
import app.databinding.ShareItemBinding2;
import app.databinding.SingleFrameBinding;
import app.databinding.SingleListBinding;
import app.databinding.SpecialWordBinding;
import app.databinding.StreakDaysBinding;
import app.databinding.TextItemBinding;
import app.databinding.TipBinding;
import app.databinding.TopicIconBinding;
import app.databinding.TopicIconBindingImpl;
import app.databinding.TransIconCardBinding;
import app.databinding.TtTextWithHeaderBinding;
import app.databinding.WordItemBinding4;
import app.databinding.WordSpecialBgBinding;

/**
 * Resolves a numeric layout id together with the root view's tag to one binding class. Every
 * pairing is fixed in the switch below, and nothing derives a class from a layout name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int BINDER_VERSION = 3;

  /**
   * Maps layout tags for a range of layout ids to their generated binding classes,
   * and throws when a tag does not match.
   */
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 501 through 550 are contiguous, and each maps to exactly one layout. An id outside that
    // range skips every case and gets null instead of an exception. Callers can therefore tell an
    // id this method does not cover apart from a covered id whose view carries the wrong tag.
    switch(internalId) {
      case  501: {
        // The tag must be exactly this string, including the "layout/" prefix and the "_0" suffix.
        // A null tag, a non-String tag or any other text fails equals and reaches the throw, and
        // the message then shows the received value, such as "null".
        if ("layout/layout_ratio_button_0".equals(tag)) {
          // The class name need not echo the layout name: layout_ratio_button yields NumBinding.
          // Renaming either the layout or the class means editing this pairing by hand.
          return new NumBinding(component, view);
        }
        // Every case either returns or throws, so no case falls through to the next. This makes a
        // view inflated from a different layout than the id claims fail loudly. Without it, the
        // view would be bound with a class whose fields expect other children.
        throw new IllegalArgumentException("The tag for layout_ratio_button is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/layout_raw_sentence_view_0".equals(tag)) {
          return new NoRippleAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_raw_sentence_view is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/layout_reading_card_view_0".equals(tag)) {
          // The similar names point to different layouts. layout_reading_card_view gets
          // ReadingCardBinding3, while layout_reading_list_item below gets ReadingCardBindingImpl.
          return new ReadingCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_card_view is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/layout_reading_header_bar_0".equals(tag)) {
          return new LessonToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_header_bar is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/layout_reading_list_item_0".equals(tag)) {
          // Here the Impl-suffixed class belongs to the list item layout, not to
          // layout_reading_card_view above.
          return new ReadingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_list_item is invalid. Received: " + tag);
      }
      case  506: {
        if ("layout/layout_reading_mode_change_button_0".equals(tag)) {
          return new ReadingModeChangeButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_mode_change_button is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/layout_reading_speaker_view_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_speaker_view is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/layout_reading_trans_button_0".equals(tag)) {
          return new TransIconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_trans_button is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/layout_recongi_0".equals(tag)) {
          return new RecoAsrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recongi is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/layout_reward_detail_view_0".equals(tag)) {
          return new DailyMissionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_detail_view is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/layout_reward_list_view_0".equals(tag)) {
          return new ClaimViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list_view is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/layout_robot_saying_0".equals(tag)) {
          return new RobotSayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_robot_saying is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/layout_round_corner_select_view_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_round_corner_select_view is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/layout_select_view_0".equals(tag)) {
          return new ListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_view is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/layout_sentence_option_0".equals(tag)) {
          return new SentenceOptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sentence_option is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/layout_sentence_select_0".equals(tag)) {
          return new SingleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sentence_select is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/layout_share_item_0".equals(tag)) {
          return new ShareItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_item is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/layout_simple_choose_item_0".equals(tag)) {
          return new IconTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_choose_item is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/layout_simple_kana_0".equals(tag)) {
          return new KanaRomajiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_kana is invalid. Received: " + tag);
      }
      case  520: {
        if ("layout/layout_single_word_component_0".equals(tag)) {
          return new PowerFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_word_component is invalid. Received: " + tag);
      }
      case  521: {
        if ("layout/layout_split_word_view_0".equals(tag)) {
          return new HanziItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_split_word_view is invalid. Received: " + tag);
      }
      case  522: {
        if ("layout/layout_squre_characher_writing_view_0".equals(tag)) {
          return new CharacterWritingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_squre_characher_writing_view is invalid. Received: " + tag);
      }
      case  523: {
        if ("layout/layout_squre_word_adapter_item_0".equals(tag)) {
          return new AudioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_squre_word_adapter_item is invalid. Received: " + tag);
      }
      case  524: {
        if ("layout/layout_streak_finish_0".equals(tag)) {
          return new StreakDaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_streak_finish is invalid. Received: " + tag);
      }
      case  525: {
        if ("layout/layout_style_word_0".equals(tag)) {
          return new SpecialWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_style_word is invalid. Received: " + tag);
      }
      case  526: {
        if ("layout/layout_style_words_0".equals(tag)) {
          return new WordSpecialBgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_style_words is invalid. Received: " + tag);
      }
      case  527: {
        if ("layout/layout_t43_view_0".equals(tag)) {
          return new GradientRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_t43_view is invalid. Received: " + tag);
      }
      case  528: {
        if ("layout/layout_t44_view_0".equals(tag)) {
          return new JointInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_t44_view is invalid. Received: " + tag);
      }
      case  529: {
        if ("layout/layout_t45_view_0".equals(tag)) {
          return new LessonOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_t45_view is invalid. Received: " + tag);
      }
      case  530: {
        if ("layout/layout_text_child_0".equals(tag)) {
          // The child and group text layouts use two different classes. Child gets NameItemBinding
          // and group gets NameItemBinding2, so swapping them binds a view to the wrong class.
          return new NameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_child is invalid. Received: " + tag);
      }
      case  531: {
        if ("layout/layout_text_group_0".equals(tag)) {
          return new NameItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_group is invalid. Received: " + tag);
      }
      case  532: {
        if ("layout/layout_text_option_0".equals(tag)) {
          return new OptionTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_option is invalid. Received: " + tag);
      }
      case  533: {
        if ("layout/layout_text_select_0".equals(tag)) {
          return new RecyclerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_select is invalid. Received: " + tag);
      }
      case  534: {
        if ("layout/layout_third_party_login_button_0".equals(tag)) {
          return new ButtonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_third_party_login_button is invalid. Received: " + tag);
      }
      case  535: {
        if ("layout/layout_topic_new_icon_0".equals(tag)) {
          // The pairing is easy to cross. layout_topic_new_icon gets TopicIconBindingImpl, and
          // layout_topic_new_icon_right gets TopicIconBinding, without the suffix.
          return new TopicIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_new_icon is invalid. Received: " + tag);
      }
      case  536: {
        if ("layout/layout_topic_new_icon_right_0".equals(tag)) {
          return new TopicIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_new_icon_right is invalid. Received: " + tag);
      }
      case  537: {
        if ("layout/layout_topic_progress_0".equals(tag)) {
          return new ProgressContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_progress is invalid. Received: " + tag);
      }
      case  538: {
        if ("layout/layout_tt_1_title_0".equals(tag)) {
          // Three title layouts use three classes. layout_tt_1_title gets IconTitleBinding,
          // layout_tt_2_title gets IconTitleBinding2 and layout_tt_title gets IconTitleBarBinding.
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_1_title is invalid. Received: " + tag);
      }
      case  539: {
        if ("layout/layout_tt_2_title_0".equals(tag)) {
          return new IconTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_2_title is invalid. Received: " + tag);
      }
      case  540: {
        if ("layout/layout_tt_chart_0".equals(tag)) {
          return new BoarderRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_chart is invalid. Received: " + tag);
      }
      case  541: {
        if ("layout/layout_tt_dialog_0".equals(tag)) {
          return new WordItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_dialog is invalid. Received: " + tag);
      }
      case  542: {
        if ("layout/layout_tt_example_sentence_0".equals(tag)) {
          // The class name does not follow the layout here: layout_tt_example_sentence is bound
          // with PronunciationResultBinding.
          return new PronunciationResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_example_sentence is invalid. Received: " + tag);
      }
      case  543: {
        if ("layout/layout_tt_play_bar_0".equals(tag)) {
          return new MusicPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_play_bar is invalid. Received: " + tag);
      }
      case  544: {
        if ("layout/layout_tt_play_controll_0".equals(tag)) {
          return new AudioControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_play_controll is invalid. Received: " + tag);
      }
      case  545: {
        if ("layout/layout_tt_text_with_header_0".equals(tag)) {
          return new TtTextWithHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_text_with_header is invalid. Received: " + tag);
      }
      case  546: {
        if ("layout/layout_tt_tips_0".equals(tag)) {
          return new TipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_tips is invalid. Received: " + tag);
      }
      case  547: {
        if ("layout/layout_tt_title_0".equals(tag)) {
          return new IconTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_title is invalid. Received: " + tag);
      }
      case  548: {
        if ("layout/layout_ui_guide_0".equals(tag)) {
          return new GuideHighlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ui_guide is invalid. Received: " + tag);
      }
      case  549: {
        if ("layout/layout_ui_guide_componet_0".equals(tag)) {
          return new AnchorIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ui_guide_componet is invalid. Received: " + tag);
      }
      // 550 is the highest id handled here. A layout whose id lands above it needs its own case,
      // or lookups for it return null.
      case  550: {
        if ("layout/layout_video_control_button_0".equals(tag)) {
          return new IconContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_control_button is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 501 through 550. Ids inside the range always return a
    // binding or throw first.
    return null;
  }

}
