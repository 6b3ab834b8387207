package com.dorsara.cn;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ArticleWebBinding;
import app.databinding.BelvoLiaFinishBinding;
import app.databinding.ContentDetailBinding;
import app.databinding.ContentHeaderBinding;
import app.databinding.ContinueButtonBindingImpl;
import app.databinding.DailyMissionBinding2;
import app.databinding.FeedbackListBinding;
import app.databinding.FilterListBindingImpl;
import app.databinding.GamblingShareBinding;
import app.databinding.GrammarExplanationBinding;
import app.databinding.HskCategoryListBinding;
import app.databinding.HskFilterBinding;
import app.databinding.HskHistoryBinding;
import app.databinding.HskSummaryBinding;
import app.databinding.IntroLessonBinding;
import app.databinding.JoinStepsBinding;
import app.databinding.KanaCardBinding;
import app.databinding.KanaWritingBinding;
import app.databinding.PrivadorFinishBinding;
import app.databinding.LessonFinishBinding2;
import app.databinding.LessonFinishBinding4;
import app.databinding.LessonFinishStaticBinding;
import app.databinding.LessonInfoBinding;
import app.databinding.LessonListBindingImpl2;
import app.databinding.LessonListBindingImpl4;
import app.databinding.LessonListBinding6;
import app.databinding.LessonCardBinding3;
import app.databinding.LessonMapBinding;
import app.databinding.LessonProgressBinding2;
import app.databinding.LessonStepBindingImpl;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding3;
import app.databinding.MainPagerBindingImpl;
import app.databinding.MasteryPagerBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProgressBarBinding;
import app.databinding.ProgressBinding;
import app.databinding.ProgressQuestionBinding;
import app.databinding.ReadingFragmentBinding;
import app.databinding.ReadingListBinding;
import app.databinding.RvChangeBinding;
import app.databinding.ScrollLessonBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SplashBinding;
import app.databinding.StageSceneBinding;
import app.databinding.TopicPracticeBinding;
import app.databinding.WordContentBinding;
import app.databinding.WordCountBinding;
import app.databinding.WordDetailBinding4;
import app.databinding.WordDetailBinding5;
import app.databinding.WordListEditBinding;

// Maps internal layout ids to their generated binding classes.
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_209 = 209;

  private static final int LAYOUT_261 = 261;

  private static final int LAYOUT_313 = 313;

  private static final int LAYOUT_365 = 365;

  private static final int LAYOUT_211 = 211;

  private static final int LAYOUT_263 = 263;

  private static final int LAYOUT_315 = 315;

  private static final int LAYOUT_367 = 367;

  private static final int LAYOUT_213 = 213;

  private static final int LAYOUT_265 = 265;

  private static final int LAYOUT_317 = 317;

  private static final int LAYOUT_369 = 369;

  private static final int LAYOUT_215 = 215;

  private static final int LAYOUT_267 = 267;

  private static final int LAYOUT_319 = 319;

  private static final int LAYOUT_371 = 371;

  private static final int LAYOUT_217 = 217;

  private static final int LAYOUT_269 = 269;

  private static final int LAYOUT_321 = 321;

  private static final int LAYOUT_373 = 373;

  private static final int LAYOUT_219 = 219;

  private static final int LAYOUT_271 = 271;

  private static final int LAYOUT_323 = 323;

  private static final int LAYOUT_375 = 375;

  private static final int LAYOUT_221 = 221;

  private static final int LAYOUT_273 = 273;

  private static final int LAYOUT_325 = 325;

  private static final int LAYOUT_377 = 377;

  private static final int LAYOUT_223 = 223;

  private static final int LAYOUT_275 = 275;

  private static final int LAYOUT_327 = 327;

  private static final int LAYOUT_379 = 379;

  private static final int LAYOUT_225 = 225;

  private static final int LAYOUT_277 = 277;

  private static final int LAYOUT_329 = 329;

  private static final int LAYOUT_381 = 381;

  private static final int LAYOUT_227 = 227;

  private static final int LAYOUT_279 = 279;

  private static final int LAYOUT_331 = 331;

  private static final int LAYOUT_383 = 383;

  private static final int LAYOUT_229 = 229;

  private static final int LAYOUT_281 = 281;

  private static final int LAYOUT_333 = 333;

  private static final int LAYOUT_385 = 385;

  private static final int LAYOUT_231 = 231;

  private static final int LAYOUT_283 = 283;

  private static final int LAYOUT_335 = 335;

  private static final int LAYOUT_233 = 233;

  private static final int LAYOUT_285 = 285;

  private static final int LAYOUT_337 = 337;

  /**
   * These fifty ids run without gaps from 51 to 100, in the same order the switch lists its cases.
   * Each value must stay distinct, since a repeated value becomes a duplicate case label and the
   * switch no longer compiles.
   */
  private static final int LAYOUT_ACTIVITYGAMBLINGMISSIONJOIN = 51;

  private static final int LAYOUT_ACTIVITYGAMBLINGSHARE = 52;

  private static final int LAYOUT_ACTIVITYHOME = 53;

  private static final int LAYOUT_ACTIVITYHSKCATEGORYLIST = 54;

  private static final int LAYOUT_ACTIVITYHSKFILTER = 55;

  private static final int LAYOUT_ACTIVITYHSKHISTORY = 56;

  private static final int LAYOUT_ACTIVITYHSKLVLIST = 57;

  private static final int LAYOUT_ACTIVITYHSKSUMMART = 58;

  private static final int LAYOUT_ACTIVITYHSKWORDLIST = 59;

  private static final int LAYOUT_ACTIVITYJAINTROLESSON = 60;

  private static final int LAYOUT_ACTIVITYJAKANAFINISH = 61;

  private static final int LAYOUT_ACTIVITYKOINTROLESSON = 62;

  private static final int LAYOUT_ACTIVITYKOLETTERBASELESSON = 63;

  private static final int LAYOUT_ACTIVITYKOLETTERFLASHCARD = 64;

  private static final int LAYOUT_ACTIVITYKOLETTERWRITESELFEXAM = 65;

  private static final int LAYOUT_ACTIVITYKOLETTERFINISH = 66;

  private static final int LAYOUT_ACTIVITYKPGRAMMAR = 67;

  private static final int LAYOUT_ACTIVITYKPGRAMMAR2 = 68;

  private static final int LAYOUT_ACTIVITYKPGRAMMARLIST = 69;

  private static final int LAYOUT_ACTIVITYKPGRAMMARLIST2 = 70;

  private static final int LAYOUT_ACTIVITYKPLISTENTRANCE = 71;

  private static final int LAYOUT_ACTIVITYKPNOTEEDIT = 72;

  private static final int LAYOUT_ACTIVITYKPWORD = 73;

  private static final int LAYOUT_ACTIVITYKPWORD2 = 74;

  private static final int LAYOUT_ACTIVITYKPWORDLIST = 75;

  private static final int LAYOUT_ACTIVITYKPWORDLIST2 = 76;

  private static final int LAYOUT_ACTIVITYLESSONFINISHSTATIC = 77;

  private static final int LAYOUT_ACTIVITYLESSONLIST = 78;

  private static final int LAYOUT_ACTIVITYLESSONLIST2 = 79;

  private static final int LAYOUT_ACTIVITYLESSONPASS = 80;

  private static final int LAYOUT_ACTIVITYLIST = 81;

  private static final int LAYOUT_ACTIVITYLOGIN = 82;

  private static final int LAYOUT_ACTIVITYLOGIN1 = 83;

  private static final int LAYOUT_ACTIVITYMASTERYINFO = 84;

  private static final int LAYOUT_ACTIVITYMERGEPROGRESS = 85;

  private static final int LAYOUT_ACTIVITYMESSAGE = 86;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 87;

  private static final int LAYOUT_ACTIVITYMISSIONSUMMARY = 88;

  private static final int LAYOUT_ACTIVITYPHONETOKEN = 89;

  private static final int LAYOUT_ACTIVITYPRELOAD = 90;

  private static final int LAYOUT_ACTIVITYPREMIUMADVANTAGEPAGE = 91;

  private static final int LAYOUT_ACTIVITYPROFILE = 92;

  private static final int LAYOUT_ACTIVITYPURCHASESUCC = 93;

  private static final int LAYOUT_ACTIVITYREADING = 94;

  private static final int LAYOUT_ACTIVITYREADINGLIST = 95;

  private static final int LAYOUT_ACTIVITYREADINGQUIZ = 96;

  private static final int LAYOUT_ACTIVITYREADINGSQUIZ = 97;

  private static final int LAYOUT_ACTIVITYREVIEWFINISH = 98;

  private static final int LAYOUT_ACTIVITYREWARDLIST = 99;

  /**
   * 100 is the upper end of the range the method below is named for. A layout given id 101 or
   * higher would not be matched by that method and would get null.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 100;

  // Builds the binding for internal layout ids 51 to 100 after checking the view's tag.
  private final ViewDataBinding createBindingForIds51To100(DataBindingComponent component, View view, int id, Object tag) {
    // Only the ids 51 to 100 are matched here. Any other id, including the three-digit constants
    // above, falls out of the switch and gets null.
    switch(id) {
      // Each case ties together one constant, one exact tag string and one binding class. Changing
      // one of the three means checking the other two, and the layout name repeated in the
      // exception text as well.
      case  LAYOUT_ACTIVITYGAMBLINGMISSIONJOIN: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw below instead of raising a NullPointerException. Every case in this switch relies
        // on the same ordering.
        if ("layout/activity_gambling_mission_join_0".equals(tag)) {
          return new JoinStepsBinding(component, view);
        }
        // A known id whose view carries any other tag is rejected instead of returning null. A
        // layout and id that do not match therefore fail at once, and the message shows the tag
        // actually received.
        throw new IllegalArgumentException("The tag for activity_gambling_mission_join is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMBLINGSHARE: {
        if ("layout/activity_gambling_share_0".equals(tag)) {
          return new GamblingShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gambling_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new MainPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHSKCATEGORYLIST: {
        if ("layout/activity_hsk_category_list_0".equals(tag)) {
          return new HskCategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHSKFILTER: {
        if ("layout/activity_hsk_filter_0".equals(tag)) {
          return new HskFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHSKHISTORY: {
        if ("layout/activity_hsk_history_0".equals(tag)) {
          return new HskHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHSKLVLIST: {
        if ("layout/activity_hsk_lv_list_0".equals(tag)) {
          return new FilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_lv_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHSKSUMMART: {
        if ("layout/activity_hsk_summart_0".equals(tag)) {
          return new HskSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_summart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHSKWORDLIST: {
        if ("layout/activity_hsk_word_list_0".equals(tag)) {
          return new WordListEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_word_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJAINTROLESSON: {
        if ("layout/activity_ja_intro_lesson_0".equals(tag)) {
          return new StageSceneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ja_intro_lesson is invalid. Received: " + tag);
      }
      // activity_talraria_finish builds LessonFinishBinding4, and activity_review_finish further
      // down builds LessonFinishBinding2. Swapping the two would hand each view a binding
      // generated for the other layout.
      case  LAYOUT_ACTIVITYJAKANAFINISH: {
        if ("layout/activity_talraria_finish_0".equals(tag)) {
          return new LessonFinishBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_talraria_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKOINTROLESSON: {
        if ("layout/activity_ko_intro_lesson_0".equals(tag)) {
          return new IntroLessonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ko_intro_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKOLETTERBASELESSON: {
        if ("layout/activity_ko_letter_base_lesson_0".equals(tag)) {
          return new ProgressQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ko_letter_base_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKOLETTERFLASHCARD: {
        if ("layout/activity_ko_letter_flash_card_0".equals(tag)) {
          return new KanaCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ko_letter_flash_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKOLETTERWRITESELFEXAM: {
        if ("layout/activity_ko_letter_write_self_exam_0".equals(tag)) {
          return new KanaWritingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ko_letter_write_self_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKOLETTERFINISH: {
        if ("layout/activity_privador_finish_0".equals(tag)) {
          return new PrivadorFinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privador_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPGRAMMAR: {
        if ("layout/activity_kp_grammar_0".equals(tag)) {
          return new ContentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_grammar is invalid. Received: " + tag);
      }
      // This follows the same pattern: the layout name activity_kp_grammar_2 plus the "_0" suffix
      // gives this tag. Dropping the inner "_2" would make this check accept the tag written for
      // activity_kp_grammar instead.
      case  LAYOUT_ACTIVITYKPGRAMMAR2: {
        if ("layout/activity_kp_grammar_2_0".equals(tag)) {
          return new GrammarExplanationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_grammar_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPGRAMMARLIST: {
        if ("layout/activity_kp_grammar_list_0".equals(tag)) {
          return new LessonListBindingImpl4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_grammar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPGRAMMARLIST2: {
        if ("layout/activity_kp_grammar_list_2_0".equals(tag)) {
          return new TopicPracticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_grammar_list_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPLISTENTRANCE: {
        if ("layout/activity_kp_list_entrance_0".equals(tag)) {
          return new WordCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_list_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPNOTEEDIT: {
        if ("layout/activity_kp_note_edit_0".equals(tag)) {
          return new WordDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_note_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPWORD: {
        if ("layout/activity_kp_word_0".equals(tag)) {
          return new WordContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_word is invalid. Received: " + tag);
      }
      // activity_kp_word_2 and activity_note_edit build WordDetailBinding5 and WordDetailBinding4
      // respectively. Each tag needs its own class, even though the two names share a stem.
      case  LAYOUT_ACTIVITYKPWORD2: {
        if ("layout/activity_kp_word_2_0".equals(tag)) {
          return new WordDetailBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_word_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPWORDLIST: {
        if ("layout/activity_kp_word_list_0".equals(tag)) {
          return new LessonListBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_word_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPWORDLIST2: {
        if ("layout/activity_kp_word_list_2_0".equals(tag)) {
          return new MasteryPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_word_list_2 is invalid. Received: " + tag);
      }
      // activity_lesson_finish_static builds ScrollLessonBinding here. The match comes from this
      // case alone and does not follow from the layout name.
      case  LAYOUT_ACTIVITYLESSONFINISHSTATIC: {
        if ("layout/activity_lesson_finish_static_0".equals(tag)) {
          return new ScrollLessonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_finish_static is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONLIST: {
        if ("layout/activity_lesson_list_0".equals(tag)) {
          return new LessonListBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_list is invalid. Received: " + tag);
      }
      // The binding class is chosen by the case, not derived from the layout name. Here
      // activity_lesson_list_2 builds BelvoLiaFinishBinding, while activity_lesson_list builds
      // LessonListBindingImpl2.
      case  LAYOUT_ACTIVITYLESSONLIST2: {
        if ("layout/activity_lesson_list_2_0".equals(tag)) {
          return new BelvoLiaFinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_list_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONPASS: {
        if ("layout/activity_lesson_pass_0".equals(tag)) {
          return new LessonStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIST: {
        if ("layout/activity_list_0".equals(tag)) {
          return new RvChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
      }
      // activity_login and activity_phone_token build two different classes, LoginBinding2 and
      // LoginBinding3. The two cases are not interchangeable even though the class names are
      // close.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The "_1" belongs to the layout name activity_login_1, and the trailing "_0" is the suffix
      // every tag here ends with. This tag differs from the one in the activity_login case only by
      // that inner "_1".
      case  LAYOUT_ACTIVITYLOGIN1: {
        if ("layout/activity_login_1_0".equals(tag)) {
          return new ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERYINFO: {
        if ("layout/activity_mastery_info_0".equals(tag)) {
          return new ContentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mastery_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERGEPROGRESS: {
        if ("layout/activity_merge_progress_0".equals(tag)) {
          return new LessonProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merge_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ArticleWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new FeedbackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMISSIONSUMMARY: {
        if ("layout/activity_mission_summary_0".equals(tag)) {
          return new DailyMissionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONETOKEN: {
        if ("layout/activity_phone_token_0".equals(tag)) {
          return new LoginBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_token is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRELOAD: {
        if ("layout/activity_preload_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUMADVANTAGEPAGE: {
        if ("layout/activity_premium_advantage_page_0".equals(tag)) {
          return new LessonInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_advantage_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASESUCC: {
        if ("layout/activity_purchase_succ_0".equals(tag)) {
          return new ContinueButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_succ is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADING: {
        if ("layout/activity_reading_0".equals(tag)) {
          return new ReadingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADINGLIST: {
        if ("layout/activity_reading_list_0".equals(tag)) {
          return new ReadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADINGQUIZ: {
        if ("layout/activity_reading_quiz_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADINGSQUIZ: {
        if ("layout/activity_reading_squiz_0".equals(tag)) {
          return new LessonCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading_squiz is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWFINISH: {
        if ("layout/activity_review_finish_0".equals(tag)) {
          return new LessonFinishBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDLIST: {
        if ("layout/activity_reward_list_0".equals(tag)) {
          return new LessonMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
    }
    // Null here means the id has no case in this method. A matched id with a wrong tag never gets
    // this far, because each case always either returns a binding or throws.
    return null;
  }
}
