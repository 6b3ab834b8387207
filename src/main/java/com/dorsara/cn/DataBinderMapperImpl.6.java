package com.dorsara.cn;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LessonResultBinding;
import app.databinding.XpAmpBinding;
import app.databinding.TagItemBinding;
import app.databinding.ExtraBinding;
import app.databinding.LessonCompleteBinding;
import app.databinding.PlainFrameBinding;
import app.databinding.TagLayoutBinding;
import app.databinding.ComicM1BindingImpl;
import app.databinding.LessonDetailBindingImpl;
import app.databinding.AILessonM10BindingImpl;
import app.databinding.AudioSpeedBinding2;
import app.databinding.ComicM2Binding2;
import app.databinding.WordReviewBindingImpl;
import app.databinding.AILessonM1ViewBindingImpl;
import app.databinding.SpeedSelectorBindingImpl;
import app.databinding.ComicM3ViewBindingImpl;
import app.databinding.StreakCardBinding;
import app.databinding.ImageLeftItemBinding;
import app.databinding.BadgeItemBinding;
import app.databinding.ComicM4Binding2;
import app.databinding.PictureInputBinding;
import app.databinding.AiLessonM3Binding;
import app.databinding.BadgeLayoutBinding;
import app.databinding.ComicM5Binding2;
import app.databinding.LessonPageBinding2;
import app.databinding.GrammarCardBinding;
import app.databinding.BadgeBinding3;
import app.databinding.ComicViewBinding;
import app.databinding.TtPlayBinding;
import app.databinding.AILessonM5Binding;
import app.databinding.BadgeExpandBinding;
import app.databinding.M7ViewBinding;
import app.databinding.ReadingCompleteBinding;
import app.databinding.AiLessonM6Binding;
import app.databinding.CharacterGridBindingImpl;
import app.databinding.ComicM8BindingImpl;
import app.databinding.LoginButtonBinding;
import app.databinding.AiLessonM7Binding;
import app.databinding.TrophyBindingImpl;
import app.databinding.PlayerBindingImpl;
import app.databinding.AiLessonM8BindingImpl;
import app.databinding.ChickenViewBinding;
import app.databinding.QuizProgressBinding;
import app.databinding.TopicSelectBinding2;
import app.databinding.AILessonM9ViewBinding;
import app.databinding.CultureBindingImpl;
import app.databinding.AnchorButtonItemBinding;
import app.databinding.LessonIntroBindingImpl;
import app.databinding.AvatarCardBindingImpl;
import app.databinding.CoverTitleBinding;

/**
 * Maps an inflated root view to its data-binding object, using an integer layout id together with
 * the tag on that root. The id chooses the binding class, and the tag must then name the same
 * layout, or the lookup fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITY_SHORTCUT = 387;

  private static final int LAYOUT_ACTIVITY_SHORTCUT_FINISH = 389;

  private static final int LAYOUT_ACTIVITY_SHORTCUT_PREPARE = 417;

  private static final int LAYOUT_ACTIVITY_SPECIAL_DAILY_ATTENDANCE = 419;

  private static final int LAYOUT_ACTIVITY_SPECIAL_KANA_LESSON = 421;

  private static final int LAYOUT_ACTIVITY_STAR_WORD = 423;

  private static final int LAYOUT_ACTIVITY_STREAK_DETAIL = 425;

  private static final int LAYOUT_ACTIVITY_TT_FEED_BACK = 427;

  private static final int LAYOUT_ACTIVITY_TT_MAIN = 429;

  private static final int LAYOUT_ACTIVITY_TT_NOTE = 431;

  private static final int LAYOUT_ACTIVITY_USER_LEVEL_SELECT = 433;

  private static final int LAYOUT_ACTIVITY_W_X_ENTRY = 435;

  private static final int LAYOUT_ACTIVITY_WALKMAN = 437;

  private static final int LAYOUT_ACTIVITY_WALKMAN_LIST = 439;

  private static final int LAYOUT_ACTIVITY_WIDGET_PITCH = 441;

  private static final int LAYOUT_ALL_BADGE_SHARE_CARD = 493;

  private static final int LAYOUT_ALL_CATEGORY_VIEW = 521;

  private static final int LAYOUT_ALL_LEVEL_VIEW = 523;

  private static final int LAYOUT_AUDIO_SPEED = 525;

  private static final int LAYOUT_AUDIO_SPEED_GRID = 527;

  private static final int LAYOUT_BADGE_IN_SHARE_CARD_2 = 529;

  private static final int LAYOUT_BADGE_IN_SHARE_CARD = 531;

  private static final int LAYOUT_BADGE_VIEW = 533;

  private static final int LAYOUT_BADGE_WALL_VIEW = 535;

  private static final int LAYOUT_CHARACTER_WIRINGTING_VIEW = 538;

  private static final int LAYOUT_BELVOLIA_FINISH_VIEW = 540;

  private static final int LAYOUT_CHICKEN_VIEW = 542;

  private static final int LAYOUT_CL_CULTURE = 544;

  private static final int LAYOUT_CL_ENDING = 546;

  private static final int LAYOUT_CL_FOOTER = 574;

  private static final int LAYOUT_CL_M1 = 576;

  private static final int LAYOUT_CL_M2 = 578;

  private static final int LAYOUT_CL_M3 = 580;

  private static final int LAYOUT_CL_M4 = 582;

  private static final int LAYOUT_CL_M5 = 584;

  private static final int LAYOUT_CL_M6 = 586;

  private static final int LAYOUT_CL_M7 = 588;

  private static final int LAYOUT_CL_M8 = 590;

  private static final int LAYOUT_AI_FOOTER = 471;

  private static final int LAYOUT_AI_M1 = 475;

  private static final int LAYOUT_AI_M10 = 473;

  private static final int LAYOUT_AI_M2 = 477;

  private static final int LAYOUT_AI_M3 = 479;

  private static final int LAYOUT_AI_M4 = 481;

  private static final int LAYOUT_ACTIVITY_XP_AMP = 469;

  private static final int LAYOUT_AI_M5 = 483;

  private static final int LAYOUT_AI_M6 = 485;

  private static final int LAYOUT_AI_M7 = 487;

  private static final int LAYOUT_AI_M8 = 489;

  private static final int LAYOUT_AI_M9 = 491;

  private static final int CATEGORY_SIX = 6;

  /**
   * Returns a new binding for viewId when tag is exactly the string expected for that id. Throws
   * IllegalArgumentException when the id is known but the tag differs or is null. Returns null
   * when the id is not handled here. Every call builds a fresh binding object, so calling it twice
   * for one view gives two separate instances.
   */
  private final ViewDataBinding bindingForLayout(DataBindingComponent component, View view,
      int viewId, Object tag) {
    // Cases run from 101 to 150 with no gaps. The ids follow the string order of the layout names,
    // so every activity_ layout comes before every ai_ layout, which come before all_, audio_,
    // badge_ and so on.
    switch (viewId) {
      case  101: {
        // The literal is the receiver of equals, so a null tag yields false and reaches the throw
        // below rather than a NullPointerException. The match is exact and case-sensitive,
        // including the "layout/" prefix and the "_0" suffix. For example,
        // "layout/activity_shortcut_1" or "activity_shortcut_0" is rejected here.
        if("layout/activity_shortcut_0".equals(tag)) {
          return new QuizProgressBinding(component, view);
        }
        // The message carries the received tag, including "null". A view whose tag names a
        // different layout fails at this point instead of being bound by the class chosen for this
        // id.
        throw new IllegalArgumentException("The tag for activity_shortcut is invalid. Received: " + tag);
      }
      case  102: {
        if("layout/activity_shortcut_finish_0".equals(tag)) {
          return new AnchorButtonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shortcut_finish is invalid. Received: " + tag);
      }
      case  103: {
        if("layout/activity_shortcut_prepare_0".equals(tag)) {
          return new LessonResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shortcut_prepare is invalid. Received: " + tag);
      }
      case  104: {
        if("layout/activity_special_daily_attendance_0".equals(tag)) {
          return new LessonCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_daily_attendance is invalid. Received: " + tag);
      }
      case  105: {
        if("layout/activity_special_kana_lesson_0".equals(tag)) {
          return new LessonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_kana_lesson is invalid. Received: " + tag);
      }
      case  106: {
        if("layout/activity_star_word_0".equals(tag)) {
          return new WordReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_star_word is invalid. Received: " + tag);
      }
      case  107: {
        if("layout/activity_streak_detail_0".equals(tag)) {
          return new StreakCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_streak_detail is invalid. Received: " + tag);
      }
      case  108: {
        if("layout/activity_tt_feed_back_0".equals(tag)) {
          return new PictureInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tt_feed_back is invalid. Received: " + tag);
      }
      case  109: {
        if("layout/activity_tt_main_0".equals(tag)) {
          return new LessonPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tt_main is invalid. Received: " + tag);
      }
      case  110: {
        if("layout/activity_tt_note_0".equals(tag)) {
          return new TtPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tt_note is invalid. Received: " + tag);
      }
      case  111: {
        if("layout/activity_user_level_select_0".equals(tag)) {
          return new ReadingCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_level_select is invalid. Received: " + tag);
      }
      case  112: {
        if("layout/activity_w_x_entry_0".equals(tag)) {
          return new LoginButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_w_x_entry is invalid. Received: " + tag);
      }
      case  113: {
        if("layout/activity_walkman_0".equals(tag)) {
          return new PlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkman is invalid. Received: " + tag);
      }
      case  114: {
        if("layout/activity_walkman_list_0".equals(tag)) {
          return new TopicSelectBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkman_list is invalid. Received: " + tag);
      }
      case  115: {
        if("layout/activity_widget_pitch_0".equals(tag)) {
          return new LessonIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_widget_pitch is invalid. Received: " + tag);
      }
      case  116: {
        if("layout/activity_xp_amp_0".equals(tag)) {
          return new XpAmpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xp_amp is invalid. Received: " + tag);
      }
      // From here on the names switch from the activity_ group to the ai_ group. Within each group
      // the order of the ids is still string order.
      case  117: {
        if("layout/ai_footer_0".equals(tag)) {
          return new PlainFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_footer is invalid. Received: " + tag);
      }
      case  118: {
        if("layout/ai_m1_0".equals(tag)) {
          return new AILessonM1ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m1 is invalid. Received: " + tag);
      }
      // ai_m10 gets 119, which sits between ai_m1 (118) and ai_m2 (120). That is because "ai_m10"
      // sorts before "ai_m2" character by character, not by the numeric suffix.
      case  119: {
        if("layout/ai_m10_0".equals(tag)) {
          return new AILessonM10BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m10 is invalid. Received: " + tag);
      }
      case  120: {
        if("layout/ai_m2_0".equals(tag)) {
          return new ImageLeftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m2 is invalid. Received: " + tag);
      }
      case  121: {
        if("layout/ai_m3_0".equals(tag)) {
          return new AiLessonM3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m3 is invalid. Received: " + tag);
      }
      case  122: {
        if("layout/ai_m4_0".equals(tag)) {
          return new GrammarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m4 is invalid. Received: " + tag);
      }
      case  123: {
        if("layout/ai_m5_0".equals(tag)) {
          return new AILessonM5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m5 is invalid. Received: " + tag);
      }
      case  124: {
        if("layout/ai_m6_0".equals(tag)) {
          return new AiLessonM6Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m6 is invalid. Received: " + tag);
      }
      case  125: {
        if("layout/ai_m7_0".equals(tag)) {
          return new AiLessonM7Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m7 is invalid. Received: " + tag);
      }
      case  126: {
        if("layout/ai_m8_0".equals(tag)) {
          return new AiLessonM8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m8 is invalid. Received: " + tag);
      }
      case  127: {
        if("layout/ai_m9_0".equals(tag)) {
          return new AILessonM9ViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ai_m9 is invalid. Received: " + tag);
      }
      case  128: {
        if("layout/all_badge_share_card_0".equals(tag)) {
          return new AvatarCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_badge_share_card is invalid. Received: " + tag);
      }
      case  129: {
        if("layout/all_category_view_0".equals(tag)) {
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for all_category_view is invalid. Received: " + tag);
      }
      case  130: {
        if("layout/all_level_view_0".equals(tag)) {
          return new TagLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for all_level_view is invalid. Received: " + tag);
      }
      case  131: {
        if("layout/audio_speed_0".equals(tag)) {
          return new AudioSpeedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_speed is invalid. Received: " + tag);
      }
      case  132: {
        if("layout/audio_speed_grid_0".equals(tag)) {
          return new SpeedSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_speed_grid is invalid. Received: " + tag);
      }
      case  133: {
        if("layout/badge_in_share_card_0".equals(tag)) {
          return new BadgeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_in_share_card is invalid. Received: " + tag);
      }
      // badge_in_share_card_2 (134) follows badge_in_share_card (133) because the shorter name is
      // a prefix of the longer one and so sorts first. Its tag is
      // "layout/badge_in_share_card_2_0", where the layout's own "_2" comes before the "_0"
      // suffix.
      case  134: {
        if("layout/badge_in_share_card_2_0".equals(tag)) {
          return new BadgeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_in_share_card_2 is invalid. Received: " + tag);
      }
      case  135: {
        if("layout/badge_view_0".equals(tag)) {
          return new BadgeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_view is invalid. Received: " + tag);
      }
      case  136: {
        if("layout/badge_wall_view_0".equals(tag)) {
          return new BadgeExpandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for badge_wall_view is invalid. Received: " + tag);
      }
      // The tag spelling "character_wiringting_view" must match the tag on the view character for
      // character. Correcting the spelling in one place only would make this case throw.
      case  137: {
        if("layout/character_wiringting_view_0".equals(tag)) {
          return new CharacterGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for character_wiringting_view is invalid. Received: " + tag);
      }
      case  138: {
        if("layout/belvolia_finish_view_0".equals(tag)) {
          return new TrophyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for belvolia_finish_view is invalid. Received: " + tag);
      }
      case  139: {
        if("layout/chicken_view_0".equals(tag)) {
          return new ChickenViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chicken_view is invalid. Received: " + tag);
      }
      // The cl_ cases (140 to 150) follow the chicken_view case in name order, so cl_culture,
      // cl_ending and cl_footer come before cl_m1 through cl_m8.
      case  140: {
        if("layout/cl_culture_0".equals(tag)) {
          return new CultureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_culture is invalid. Received: " + tag);
      }
      case  141: {
        if("layout/cl_ending_0".equals(tag)) {
          return new CoverTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_ending is invalid. Received: " + tag);
      }
      case  142: {
        if("layout/cl_footer_0".equals(tag)) {
          return new ExtraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_footer is invalid. Received: " + tag);
      }
      case  143: {
        if("layout/cl_m1_0".equals(tag)) {
          return new ComicM1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_m1 is invalid. Received: " + tag);
      }
      case  144: {
        if("layout/cl_m2_0".equals(tag)) {
          return new ComicM2Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_m2 is invalid. Received: " + tag);
      }
      case  145: {
        if("layout/cl_m3_0".equals(tag)) {
          return new ComicM3ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_m3 is invalid. Received: " + tag);
      }
      case  146: {
        if("layout/cl_m4_0".equals(tag)) {
          return new ComicM4Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_m4 is invalid. Received: " + tag);
      }
      case  147: {
        if("layout/cl_m5_0".equals(tag)) {
          return new ComicM5Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_m5 is invalid. Received: " + tag);
      }
      case  148: {
        if("layout/cl_m6_0".equals(tag)) {
          return new ComicViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_m6 is invalid. Received: " + tag);
      }
      case  149: {
        if("layout/cl_m7_0".equals(tag)) {
          return new M7ViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_m7 is invalid. Received: " + tag);
      }
      case  150: {
        if("layout/cl_m8_0".equals(tag)) {
          return new ComicM8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_m8 is invalid. Received: " + tag);
      }
    }
    // Only ids outside 101 to 150 reach this line, and for them the tag is never read. Callers
    // therefore receive null rather than an exception, and must treat null as "not handled by this
    // mapper".
    return null;
  }

}
