package com.dorsara.cn;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AddAccountBinding;
import app.databinding.AudioButtonBinding;
import app.databinding.AudioTitleBinding;
import app.databinding.AvatarBinding;
import app.databinding.AvatarMessageBinding;
import app.databinding.BadgeBinding;
import app.databinding.BadgeBinding2;
import app.databinding.BadgeProgressBinding;
import app.databinding.ButtonImageBinding;
import app.databinding.ButtonImageBinding2;
import app.databinding.CharacterDetailBinding;
import app.databinding.CharacterGridBinding;
import app.databinding.ChapterCardBinding2;
import app.databinding.ComicCardBinding;
import app.databinding.ComicDialogBinding3;
import app.databinding.ComicDialogBinding4;
import app.databinding.ComicDialogBinding6;
import app.databinding.ComicDialogBinding7;
import app.databinding.ComicJudgeBinding;
import app.databinding.ComicLessonBinding;
import app.databinding.ComicSelectBinding;
import app.databinding.ComicSelectDialogBinding;
import app.databinding.CountSettingsBinding;
import app.databinding.DialogPairBinding;
import app.databinding.ExpandableItemBinding;
import app.databinding.FileNameTextBinding;
import app.databinding.ImageBinding2;
import app.databinding.LayoutAiMessage10Binding;
import app.databinding.LayoutAutoSizeWordBinding;
import app.databinding.LayoutClaimAnimationViewBinding;
import app.databinding.TextBinding;
import app.databinding.LessonBottomBinding;
import app.databinding.LessonCardBinding2;
import app.databinding.LessonListBinding3;
import app.databinding.LessonPageBinding4;
import app.databinding.AppBarBinding;
import app.databinding.MainCardBinding;
import app.databinding.RightDialogBinding;
import app.databinding.RightDialogBinding2;
import app.databinding.RightDialogBinding3;
import app.databinding.RobotDialogBinding;
import app.databinding.ResultItemBinding;
import app.databinding.SentenceKeyTagBinding;
import app.databinding.SingleFrameBinding2;
import app.databinding.SingleTextBinding;
import app.databinding.TagBinding;
import app.databinding.TopicSelectBinding;
import app.databinding.TotalCountCardBinding;
import app.databinding.UserItemBinding;
import app.databinding.VideoControlPanelBinding;

/**
 * Maps a layout id plus the root view's tag to the binding class for that layout. Each case ties
 * one id to one tag string and one binding type, so the three must be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int CATEGORY_TEN = 10;

  /**
   * Handles only ids 301 through 350. Any other id falls through to null, so the caller either
   * routes only this range here or treats null as "not handled by this block". The tag is typed
   * Object, and only a String equal to the expected text matches.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent dataBindingComponent, 
      View view, int i, Object tag) {
    // Case order does not affect lookup. Each id may appear only once, and the numbers must stay
    // in step with the ids the caller passes in.
    switch(i)  {
      case  301: {
        // equals is called on the literal, so a null tag does not raise NullPointerException. It
        // fails the match and reaches the throw below, whose message then reads "Received: null".
        if ("layout/kp_masteried_grammar_list_fragment_0".equals(tag)) {
          return new LessonListBinding3(dataBindingComponent, view);
        }
        // A known id with a mismatched tag is an error rather than a null result. The id names the
        // layout that was inflated, so any other tag means the view does not belong to it.
        throw new IllegalArgumentException("The tag for kp_masteried_grammar_list_fragment is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/kp_masteried_list_fragment_0".equals(tag)) {
          return new LessonBottomBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kp_masteried_list_fragment is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/kp_word_topiced_list_fragment_0".equals(tag)) {
          return new TopicSelectBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for kp_word_topiced_list_fragment is invalid. Received: " + tag);
      }
      case  304: {
        // The tag must match the layout name letter for letter as it stands. Renaming either the
        // layout or this string alone makes this case throw on every inflation.
        if ("layout/laout_hsk_progress_icon_0".equals(tag)) {
          return new ImageBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for laout_hsk_progress_icon is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/layout_account_view_0".equals(tag)) {
          return new UserItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_account_view is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/layout_add_account_view_0".equals(tag)) {
          return new AddAccountBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_account_view is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/layout_ai_image_select_0".equals(tag)) {
          return new FileNameTextBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_image_select is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/layout_ai_label_input_0".equals(tag)) {
          return new SentenceKeyTagBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_label_input is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/layout_ai_label_joint_0".equals(tag)) {
          return new TagBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_label_joint is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/layout_ai_lesson_finish_0".equals(tag)) {
          return new ExpandableItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_lesson_finish is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/layout_ai_message_1_0".equals(tag)) {
          return new TextBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_message_1 is invalid. Received: " + tag);
      }
      // Tags are compared whole and case-sensitively, not by prefix. With i = 312,
      // "layout/layout_ai_message_10_0" yields a LayoutAiMessage10Binding. The same id with
      // "layout/layout_ai_message_1_0" throws, because that tag belongs to 311.
      case  312: {
        if ("layout/layout_ai_message_10_0".equals(tag)) {
          return new LayoutAiMessage10Binding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_message_10 is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/layout_ai_message_3_0".equals(tag)) {
          return new AvatarMessageBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_message_3 is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/layout_ai_message_5_0".equals(tag)) {
          return new RobotDialogBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_message_5 is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/layout_ai_message_6_0".equals(tag)) {
          return new DialogPairBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_message_6 is invalid. Received: " + tag);
      }
      // layout_ai_message_7, 8 and 9 map to RightDialogBinding, RightDialogBinding2 and
      // RightDialogBinding3 in that order. The class suffixes do not follow the layout numbers, so
      // pair them by the tag text, not by the digits.
      case  316: {
        if ("layout/layout_ai_message_7_0".equals(tag)) {
          return new RightDialogBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_message_7 is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/layout_ai_message_8_0".equals(tag)) {
          return new RightDialogBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_message_8 is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/layout_ai_message_9_0".equals(tag)) {
          return new RightDialogBinding3(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_message_9 is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/layout_ai_review_count_module_0".equals(tag)) {
          return new CountSettingsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ai_review_count_module is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/layout_audio_button_0".equals(tag)) {
          return new ButtonImageBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_button is invalid. Received: " + tag);
      }
      // The no-ripple audio button has its own binding type, distinct from the one for
      // layout_audio_button in 320. The two are not interchangeable even though the layout names
      // share a prefix.
      case  321: {
        if ("layout/layout_audio_button_no_ripple_0".equals(tag)) {
          return new ButtonImageBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_button_no_ripple is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/layout_audio_play_controller_0".equals(tag)) {
          return new VideoControlPanelBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_play_controller is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/layout_author_name_0".equals(tag)) {
          return new SingleTextBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_author_name is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/layout_auto_size_word_0".equals(tag)) {
          return new LayoutAutoSizeWordBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_auto_size_word is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/layout_avatar_0".equals(tag)) {
          return new AvatarBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_avatar is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/layout_badge_finish_0".equals(tag)) {
          return new BadgeBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_badge_finish is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/layout_badge_progress_view_0".equals(tag)) {
          return new BadgeProgressBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_badge_progress_view is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/layout_badge_wall_item_0".equals(tag)) {
          return new BadgeBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_badge_wall_item is invalid. Received: " + tag);
      }
      case  329: {
        // The tag text is matched exactly as spelled here, including "remeber". The layout file
        // name must carry the same spelling for this case to succeed.
        if ("layout/layout_base_letter_help_remeber_view_0".equals(tag)) {
          return new CharacterDetailBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_letter_help_remeber_view is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/layout_book_card_0".equals(tag)) {
          return new LessonCardBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_card is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/layout_bottom_offset_scroll_view_0".equals(tag)) {
          return new AppBarBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_offset_scroll_view is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/layout_categoried_kp_card_0".equals(tag)) {
          return new TotalCountCardBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_categoried_kp_card is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/layout_categoried_media_card_0".equals(tag)) {
          return new MainCardBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_categoried_media_card is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/layout_character_view_item_0".equals(tag)) {
          return new CharacterGridBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_character_view_item is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/layout_belvolia_common_select_view_0".equals(tag)) {
          return new SingleFrameBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_belvolia_common_select_view is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/layout_check_panel_0".equals(tag)) {
          return new LessonPageBinding4(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_panel is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/layout_claim_animation_view_0".equals(tag)) {
          return new LayoutClaimAnimationViewBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_claim_animation_view is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/layout_comic_audio_select_item_0".equals(tag)) {
          return new AudioButtonBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_audio_select_item is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/layout_comic_audio_select_view_0".equals(tag)) {
          return new AudioTitleBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_audio_select_view is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/layout_comic_card_view_0".equals(tag)) {
          return new ChapterCardBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_card_view is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/layout_comic_dialog_0".equals(tag)) {
          return new ComicLessonBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_dialog is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/layout_comic_judge_view_0".equals(tag)) {
          return new ResultItemBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_judge_view is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/layout_comic_list_item_0".equals(tag)) {
          return new ComicCardBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_list_item is invalid. Received: " + tag);
      }
      // layout_comic_m1 through m7 map in order to ComicDialogBinding3, ComicDialogBinding4,
      // ComicDialogBinding6, ComicDialogBinding7, ComicSelectDialogBinding, ComicSelectBinding and
      // ComicJudgeBinding. The class numbers do not track the m numbers, so each pairing has to be
      // checked on its own.
      case  344: {
        if ("layout/layout_comic_m1_0".equals(tag)) {
          return new ComicDialogBinding3(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_m1 is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/layout_comic_m2_0".equals(tag)) {
          return new ComicDialogBinding4(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_m2 is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/layout_comic_m3_0".equals(tag)) {
          return new ComicDialogBinding6(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_m3 is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/layout_comic_m4_0".equals(tag)) {
          return new ComicDialogBinding7(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_m4 is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/layout_comic_m5_0".equals(tag)) {
          return new ComicSelectDialogBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_m5 is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/layout_comic_m6_0".equals(tag)) {
          return new ComicSelectBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_m6 is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/layout_comic_m7_0".equals(tag)) {
          return new ComicJudgeBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_comic_m7 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 301–350. A null here means this method has no binding for the
    // id, unlike the exceptions above, which mean the id is known but the tag is wrong.
    return null;
  }

}
