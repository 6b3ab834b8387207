package com.dorsara.cn;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.BannerBinding;
import app.databinding.BannerDiscountBinding;
import app.databinding.BetCardBinding;
import app.databinding.BookshelfCardBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CardSummaryBinding;
import app.databinding.ChapterCardBinding3;
import app.databinding.CircleLayoutBinding;
import app.databinding.ComicDialogBinding;
import app.databinding.ComicDialogBinding2;
import app.databinding.ComponentsBinding;
import app.databinding.ContainerBinding;
import app.databinding.CoreLabelInputBinding;
import app.databinding.CountdownBinding;
import app.databinding.DailyMissionBinding;
import app.databinding.FiftyKanaBinding;
import app.databinding.FormulaLabelBinding;
import app.databinding.FrameBinding;
import app.databinding.FunctionButtonBinding2;
import app.databinding.GamblingFinishedViewBinding;
import app.databinding.GamblingMissionBinding;
import app.databinding.GradientCircleBinding;
import app.databinding.HeaderAppBarBinding;
import app.databinding.HeaderBarBinding3;
import app.databinding.HeartsBinding;
import app.databinding.HomepageTabIconBinding2;
import app.databinding.HskCategoryItemBinding;
import app.databinding.HskTitleBinding;
import app.databinding.HskTitleBinding2;
import app.databinding.ImageButtonBinding;
import app.databinding.IconTextBinding;
import app.databinding.KanaLinesBinding;
import app.databinding.LessonFinishBinding5;
import app.databinding.ListBinding;
import app.databinding.MissionBinding;
import app.databinding.MissionCardBinding;
import app.databinding.MissionDialogBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.SelectableCardBinding;
import app.databinding.SentenceLayoutBinding;
import app.databinding.ShareCardBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.TagKeyLayoutBinding;
import app.databinding.TextCardBinding;
import app.databinding.TitleItemBinding;
import app.databinding.TopicItemBinding4;
import app.databinding.TotalDurationBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.WordListBinding;
import app.databinding.WordReviewBinding;

/**
 * Maps a layout id plus the view's tag to a concrete ViewDataBinding, extending the AndroidX
 * DataBinderMapper. An unknown id gives null and a wrong tag gives IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int CATEGORY_ELEVEN = 11;

  /**
   * Builds the binding for one layout. localFieldId picks the expected tag and the binding class,
   * and tag must equal that expected string. Each handled id has exactly one accepted tag and
   * exactly one class; the same class never appears under two ids.
   */
  private final ViewDataBinding bindLayout(DataBindingComponent component, View view, int localFieldId, Object tag) {
    // The handled ids form the unbroken run 351 to 400, one layout each. A new layout needs its
    // own case with its own tag and class, and a repeated case label will not compile.
    switch(localFieldId) {
      // Every case has the same shape: check the tag, construct the binding from the given
      // component and view, otherwise throw. The braces give each case its own scope, though none
      // declares a local.
      case  351:{
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw below instead of causing a NullPointerException. The message then ends in "null".
        // The match is exact and case-sensitive: the "layout/" prefix, the layout name and the
        // "_0" suffix must all agree.
        if ("layout/layout_comic_m8_0".equals(tag)) {
          // A new binding is built on every call; nothing is cached here, so two calls with the
          // same view give two separate instances.
          return new ComicDialogBinding(component, view);
        }
        // A known id paired with a foreign tag fails here at once. No binding is ever returned for
        // a view whose tag belongs to another layout, and the mismatching tag is put in the
        // message.
        throw new IllegalArgumentException("The tag for layout_comic_m8 is invalid. Received: " + tag);
      }
      case  352:{
        // Tags are compared character for character, so keep each string exactly as written,
        // spelling included. Any edited letter makes the matching view throw instead of binding.
        if ("layout/layout_comic_mutipla_media_0".equals(tag)) {
          return new ComicDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_mutipla_media is invalid. Received: " + tag);
      }
      case  353:{
        if ("layout/layout_comic_sentence_select_item_0".equals(tag)) {
          return new SentenceLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_sentence_select_item is invalid. Received: " + tag);
      }
      case  354:{
        if ("layout/layout_comic_sentence_select_view_0".equals(tag)) {
          // The binding class names do not follow the layout names. Here 354,
          // layout_comic_sentence_select_view, yields TitleItemBinding. When moving or copying a
          // case, take the class from the case body and not from the layout name.
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_sentence_select_view is invalid. Received: " + tag);
      }
      case  355:{
        if ("layout/layout_comic_text_selec_view_0".equals(tag)) {
          return new SimpleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_text_selec_view is invalid. Received: " + tag);
      }
      case  356:{
        if ("layout/layout_comic_text_select_item_0".equals(tag)) {
          return new TextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_text_select_item is invalid. Received: " + tag);
      }
      case  357:{
        if ("layout/layout_common_notification_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_notification is invalid. Received: " + tag);
      }
      case  358:{
        if ("layout/layout_component_view_0".equals(tag)) {
          return new ComponentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_component_view is invalid. Received: " + tag);
      }
      case  359:{
        if ("layout/layout_core_label_input_0".equals(tag)) {
          return new CoreLabelInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_core_label_input is invalid. Received: " + tag);
      }
      case  360:{
        if ("layout/layout_core_label_joint_0".equals(tag)) {
          return new TagKeyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_core_label_joint is invalid. Received: " + tag);
      }
      case  361:{
        if ("layout/layout_course_change_0".equals(tag)) {
          return new SelectableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_change is invalid. Received: " + tag);
      }
      case  362:{
        if ("layout/layout_course_select_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_select is invalid. Received: " + tag);
      }
      case  363:{
        if ("layout/layout_daily_attendence_share_card_0".equals(tag)) {
          return new ShareCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_attendence_share_card is invalid. Received: " + tag);
      }
      case  364:{
        if ("layout/layout_daily_mission_finish_static_card_0".equals(tag)) {
          return new DailyMissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_mission_finish_static_card is invalid. Received: " + tag);
      }
      case  365:{
        if ("layout/layout_daily_mission_progress_view_0".equals(tag)) {
          return new MissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_mission_progress_view is invalid. Received: " + tag);
      }
      case  366:{
        if ("layout/layout_dialog_tt_playlist_0".equals(tag)) {
          return new TotalDurationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_tt_playlist is invalid. Received: " + tag);
      }
      case  367:{
        if ("layout/layout_difficult_kp_card_0".equals(tag)) {
          return new CardSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_difficult_kp_card is invalid. Received: " + tag);
      }
      case  368:{
        if ("layout/layout_discount_banner_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_banner is invalid. Received: " + tag);
      }
      case  369:{
        if ("layout/layout_discount_banner_2_0".equals(tag)) {
          return new BannerDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_banner_2 is invalid. Received: " + tag);
      }
      case  370:{
        if ("layout/layout_discount_countdown_view_0".equals(tag)) {
          return new CountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discount_countdown_view is invalid. Received: " + tag);
      }
      case  371:{
        if ("layout/layout_dull_resonance_0".equals(tag)) {
          return new KanaLinesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dull_resonance is invalid. Received: " + tag);
      }
      case  372:{
        if ("layout/layout_fifty_kana_0".equals(tag)) {
          return new FiftyKanaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fifty_kana is invalid. Received: " + tag);
      }
      case  373:{
        if ("layout/layout_fifty_kana_topic_0".equals(tag)) {
          return new TopicItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fifty_kana_topic is invalid. Received: " + tag);
      }
      case  374:{
        if ("layout/layout_fifty_tone_chart_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fifty_tone_chart is invalid. Received: " + tag);
      }
      case  375:{
        if ("layout/layout_footertopic_view_0".equals(tag)) {
          return new LessonFinishBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_footertopic_view is invalid. Received: " + tag);
      }
      case  376:{
        if ("layout/layout_formula_view_0".equals(tag)) {
          return new FormulaLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_formula_view is invalid. Received: " + tag);
      }
      case  377:{
        if ("layout/layout_fragment_char_basic_lesson_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_char_basic_lesson is invalid. Received: " + tag);
      }
      case  378:{
        if ("layout/layout_fragment_belvolia_study_0".equals(tag)) {
          return new BookshelfCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_belvolia_study is invalid. Received: " + tag);
      }
      case  379:{
        if ("layout/layout_fragment_belvolia_word_list_0".equals(tag)) {
          return new WordListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_belvolia_word_list is invalid. Received: " + tag);
      }
      case  380:{
        if ("layout/layout_fragment_hsk_reading_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_hsk_reading is invalid. Received: " + tag);
      }
      case  381:{
        if ("layout/layout_fragment_hsk_story_0".equals(tag)) {
          return new HeaderAppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_hsk_story is invalid. Received: " + tag);
      }
      case  382:{
        if ("layout/layout_fragment_hsk_word_page_0".equals(tag)) {
          return new WordReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_hsk_word_page is invalid. Received: " + tag);
      }
      case  383:{
        if ("layout/layout_function_button_0".equals(tag)) {
          return new FunctionButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_function_button is invalid. Received: " + tag);
      }
      case  384:{
        if ("layout/layout_gambling_failed_card_0".equals(tag)) {
          return new MissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gambling_failed_card is invalid. Received: " + tag);
      }
      case  385:{
        if ("layout/layout_gambling_finished_view_0".equals(tag)) {
          return new GamblingFinishedViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gambling_finished_view is invalid. Received: " + tag);
      }
      case  386:{
        if ("layout/layout_gambling_init_card_0".equals(tag)) {
          return new BetCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gambling_init_card is invalid. Received: " + tag);
      }
      case  387:{
        if ("layout/layout_gambling_mission_static_card_0".equals(tag)) {
          return new GamblingMissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gambling_mission_static_card is invalid. Received: " + tag);
      }
      case  388:{
        if ("layout/layout_gambling_mission_view_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gambling_mission_view is invalid. Received: " + tag);
      }
      case  389:{
        if ("layout/layout_gambling_ongoing_card_0".equals(tag)) {
          return new MissionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gambling_ongoing_card is invalid. Received: " + tag);
      }
      case  390:{
        if ("layout/layout_general_bg_0".equals(tag)) {
          return new GradientCircleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_bg is invalid. Received: " + tag);
      }
      case  391:{
        if ("layout/layout_general_bg2_0".equals(tag)) {
          return new CircleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_bg2 is invalid. Received: " + tag);
      }
      case  392:{
        if ("layout/layout_grammar_expaination_view_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grammar_expaination_view is invalid. Received: " + tag);
      }
      case  393:{
        if ("layout/layout_header_bar_0".equals(tag)) {
          return new HeaderBarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_bar is invalid. Received: " + tag);
      }
      case  394:{
        if ("layout/layout_header_bar_button_0".equals(tag)) {
          return new ImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_bar_button is invalid. Received: " + tag);
      }
      case  395:{
        if ("layout/layout_heart_view_0".equals(tag)) {
          return new HeartsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_heart_view is invalid. Received: " + tag);
      }
      case  396:{
        if ("layout/layout_homepage_tab_icon_0".equals(tag)) {
          return new HomepageTabIconBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_homepage_tab_icon is invalid. Received: " + tag);
      }
      case  397:{
        if ("layout/layout_hsk_bookshelf_view_0".equals(tag)) {
          return new HskTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hsk_bookshelf_view is invalid. Received: " + tag);
      }
      case  398:{
        if ("layout/layout_hsk_category_item_0".equals(tag)) {
          return new HskCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hsk_category_item is invalid. Received: " + tag);
      }
      case  399:{
        if ("layout/layout_hsk_category_view_0".equals(tag)) {
          return new HskTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hsk_category_view is invalid. Received: " + tag);
      }
      case  400:{
        if ("layout/layout_hsk_reading_hor_card_0".equals(tag)) {
          // The selectable card binding is tied to the course change layout. The next id, 362,
          // ties layout_course_select to a different class, so these two neighbouring ids are not
          // interchangeable.
          return new ChapterCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hsk_reading_hor_card is invalid. Received: " + tag);
      }
    }
    // Any id outside 351 to 400 falls through to here and yields null instead of throwing. A
    // caller can therefore tell an id this method does not handle (null) from a handled id with a
    // wrong tag (exception). Do not replace this with a throw unless every caller stops relying on
    // null.
    return null;
  }
}
