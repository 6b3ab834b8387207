package com.dorsara.cn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountSelectBinding;
import app.databinding.ActivityAiReviewWordSecondaryPrepareBinding;
import app.databinding.ActivityChangeProfileBinding;
import app.databinding.ActivityChapterStoryBinding;
import app.databinding.ActivityCoinRewardBinding;
import app.databinding.ActivityFiftyToneFlashCardBinding;
import app.databinding.AboutBinding;
import app.databinding.BadgeDetailBinding;
import app.databinding.CalendarBindingImpl;
import app.databinding.CoinShopBinding2;
import app.databinding.CompletionBinding;
import app.databinding.ContinueRecyclerBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.FeedbackFormBindingImpl;
import app.databinding.FinishListBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.HeaderBindingImpl;
import app.databinding.HeaderContentBindingImpl;
import app.databinding.HeaderIconBindingImpl;
import app.databinding.HeaderMasteryBinding;
import app.databinding.KanaBinding2;
import app.databinding.KanaSelectBinding;
import app.databinding.KnowledgePointBinding;
import app.databinding.LessonBinding;
import app.databinding.LessonBinding2;
import app.databinding.LessonFinishBinding;
import app.databinding.LessonFinishBinding3;
import app.databinding.LessonItemBinding2;
import app.databinding.LessonListBinding5;
import app.databinding.LessonListBindingImpl;
import app.databinding.LessonPageBinding;
import app.databinding.LessonTabsBinding;
import app.databinding.MainPracticeBinding;
import app.databinding.NoConsumeBinding;
import app.databinding.PremiumPurchaseBinding;
import app.databinding.PremiumSubscribeBinding;
import app.databinding.ProgressListBinding;
import app.databinding.QuestionBinding6;
import app.databinding.QuestionCardBinding;
import app.databinding.QuestionFragmentBinding;
import app.databinding.QuestionProgressBinding;
import app.databinding.QuestionProgressBinding2;
import app.databinding.ReceiveFromBinding;
import app.databinding.ReviewFragmentBinding2;
import app.databinding.SignupPromptBinding;
import app.databinding.SpeedControlBinding;
import app.databinding.TabPagerBindingImpl2;
import app.databinding.WordCardBinding2;
import app.databinding.WordDetailBindingImpl;
import app.databinding.WordLayoutBinding;

/**
 * Dispatches on small internal layout ids rather than on layout resource ids. Activity layouts
 * occupy internal ids 1 to 50 and are bound by bindActivityLayouts; the LAYOUT_ID_ values declared
 * below all lie outside that range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal layout ids
  private static final int LAYOUT_ACTIVITYAIFINISH=5;
  /**
   * Each named constant takes the place of the bare number it would otherwise hold in the switch.
   * The numbers 5, 7, 9, 13 to 15 and 18 to 26 are named, and the rest of 1 to 50 are written
   * inline as case labels. Changing a value here without matching the switch changes which binding
   * a given internal id produces.
   */
  private static final int LAYOUT_ACTIVITYAIREVIEW=7;
  private static final int LAYOUT_ACTIVITYAIREVIEWWORDSECONDARYPREPARE=9;
  private static final int LAYOUT_ACTIVITYBASELESSON=13;
  private static final int LAYOUT_ACTIVITYBOOKALLWORD=14;
  private static final int LAYOUT_ACTIVITYBOOKSELECTCHARLESSON=15;
  private static final int LAYOUT_ACTIVITYCHALLENGEINFO2=18;
  private static final int LAYOUT_ACTIVITYCHANGEPROFILE=19;
  private static final int LAYOUT_ACTIVITYCHAPTERSTORY=20;
  private static final int LAYOUT_ACTIVITYCHARCOMPONENTDETAIL=21;
  private static final int LAYOUT_ACTIVITYCHARCORELESSON=22;
  private static final int LAYOUT_ACTIVITYCHARLESSON=23;
  private static final int LAYOUT_ACTIVITYCHARLESSONBOOK=24;
  private static final int LAYOUT_ACTIVITYCHARLESSONFINISH=25;
  private static final int LAYOUT_ACTIVITYCHARLESSONMAIN=26;
  /**
   * Every LAYOUT_ID_ value is above 50, beyond the cases in bindActivityLayouts, so passing one of
   * them there returns null. Each name spells out its own value, so a name and its number have to
   * change together or the name becomes misleading.
   */
  private static final int LAYOUT_ID_53=53;
  private static final int LAYOUT_ID_55=55;
  private static final int LAYOUT_ID_57=57;
  private static final int LAYOUT_ID_59=59;
  private static final int LAYOUT_ID_61=61;
  private static final int LAYOUT_ID_63=63;
  private static final int LAYOUT_ID_65=65;
  private static final int LAYOUT_ID_67=67;
  private static final int LAYOUT_ID_69=69;
  private static final int LAYOUT_ID_70=70;
  private static final int LAYOUT_ID_71=71;
  private static final int LAYOUT_ID_72=72;
  private static final int LAYOUT_ID_73=73;
  private static final int LAYOUT_ID_74=74;
  private static final int LAYOUT_ID_75=75;
  private static final int LAYOUT_ID_76=76;
  private static final int LAYOUT_ID_77=77;
  private static final int LAYOUT_ID_78=78;
  private static final int LAYOUT_ID_105=105;
  private static final int LAYOUT_ID_107=107;
  private static final int LAYOUT_ID_109=109;
  private static final int LAYOUT_ID_111=111;
  private static final int LAYOUT_ID_113=113;
  private static final int LAYOUT_ID_115=115;
  private static final int LAYOUT_ID_117=117;
  private static final int LAYOUT_ID_119=119;
  private static final int LAYOUT_ID_121=121;
  private static final int LAYOUT_ID_122=122;
  private static final int LAYOUT_ID_123=123;
  private static final int LAYOUT_ID_124=124;
  private static final int LAYOUT_ID_125=125;
  private static final int LAYOUT_ID_126=126;
  private static final int LAYOUT_ID_127=127;
  private static final int LAYOUT_ID_128=128;
  private static final int LAYOUT_ID_129=129;
  private static final int LAYOUT_ID_130=130;
  private static final int LAYOUT_ID_157=157;
  private static final int LAYOUT_ID_159=159;
  private static final int LAYOUT_ID_161=161;
  private static final int LAYOUT_ID_163=163;
  private static final int LAYOUT_ID_165=165;
  private static final int LAYOUT_ID_167=167;
  private static final int LAYOUT_ID_169=169;
  private static final int LAYOUT_ID_171=171;
  private static final int LAYOUT_ID_173=173;
  private static final int LAYOUT_ID_174=174;
  private static final int LAYOUT_ID_175=175;
  private static final int LAYOUT_ID_176=176;
  private static final int LAYOUT_ID_177=177;
  private static final int LAYOUT_ID_178=178;
  private static final int LAYOUT_ID_179=179;
  private static final int LAYOUT_ID_180=180;
  private static final int LAYOUT_ID_181=181;
  private static final int LAYOUT_ID_182=182;
  private static final int LAYOUT_ID_226=226;
  private static final int LAYOUT_ID_227=227;
  private static final int LAYOUT_ID_228=228;
  private static final int LAYOUT_ID_229=229;
  private static final int LAYOUT_ID_230=230;
  private static final int LAYOUT_ID_231=231;
  private static final int LAYOUT_ID_232=232;
  private static final int LAYOUT_ID_233=233;
  private static final int LAYOUT_ID_234=234;
  private static final int LAYOUT_ID_278=278;
  private static final int LAYOUT_ID_279=279;
  private static final int LAYOUT_ID_280=280;
  private static final int LAYOUT_ID_281=281;
  private static final int LAYOUT_ID_282=282;
  private static final int LAYOUT_ID_283=283;
  private static final int LAYOUT_ID_284=284;
  private static final int LAYOUT_ID_285=285;
  private static final int LAYOUT_ID_286=286;
  private static final int LAYOUT_ID_330=330;
  private static final int LAYOUT_ID_331=331;
  private static final int LAYOUT_ID_332=332;
  private static final int LAYOUT_ID_333=333;
  private static final int LAYOUT_ID_334=334;
  private static final int LAYOUT_ID_335=335;
  private static final int LAYOUT_ID_336=336;
  private static final int LAYOUT_ID_337=337;
  private static final int LAYOUT_ID_338=338;
  private static final int LAYOUT_ID_381=381;
  private static final int LAYOUT_ID_382=382;
  private static final int LAYOUT_ID_383=383;
  private static final int LAYOUT_ID_384=384;
  private static final int LAYOUT_ID_385=385;
  private static final int LAYOUT_ID_386=386;
  private static final int LAYOUT_ID_387=387;
  private static final int LAYOUT_ID_388=388;
  private static final int LAYOUT_ID_389=389;
  private static final int LAYOUT_ID_390=390;
  private static final int LAYOUT_ID_433=433;
  private static final int LAYOUT_ID_434=434;
  private static final int LAYOUT_ID_435=435;
  private static final int LAYOUT_ID_436=436;
  private static final int LAYOUT_ID_437=437;
  private static final int LAYOUT_ID_438=438;
  private static final int LAYOUT_ID_439=439;
  private static final int LAYOUT_ID_440=440;
  private static final int LAYOUT_ID_441=441;
  private static final int LAYOUT_ID_442=442;
  private static final int LAYOUT_ID_485=485;
  private static final int LAYOUT_ID_486=486;
  private static final int LAYOUT_ID_487=487;
  private static final int LAYOUT_ID_488=488;
  private static final int LAYOUT_ID_489=489;
  private static final int LAYOUT_ID_490=490;
  private static final int LAYOUT_ID_491=491;
  private static final int LAYOUT_ID_492=492;
  private static final int LAYOUT_ID_493=493;
  private static final int LAYOUT_ID_494=494;
  private static final int LAYOUT_ID_537=537;
  private static final int LAYOUT_ID_538=538;
  private static final int LAYOUT_ID_539=539;
  private static final int LAYOUT_ID_540=540;
  private static final int LAYOUT_ID_541=541;
  private static final int LAYOUT_ID_542=542;
  private static final int LAYOUT_ID_543=543;
  private static final int LAYOUT_ID_544=544;
  private static final int LAYOUT_ID_545=545;
  private static final int LAYOUT_ID_546=546;
  private static final int LAYOUT_ID_589=589;
  private static final int LAYOUT_ID_590=590;
  private static final int LAYOUT_ID_591=591;
  private static final int LAYOUT_ID_592=592;
  private static final int LAYOUT_ID_593=593;
  private static final int LAYOUT_ID_594=594;
  private static final int LAYOUT_ID_595=595;
  private static final int LAYOUT_ID_596=596;
  private static final int LAYOUT_ID_597=597;
  private static final int LAYOUT_ID_598=598;

  // Maps layout resource ids to internal layout ids
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP=new SparseIntArray(607);

  static {
    // Both calls run once, in this order, when the class is first initialized and before any
    // binding method can run. If either throws, class initialization fails and every later use of
    // this class in the process fails with NoClassDefFoundError. The lookup table above starts
    // with room for 607 entries; SparseIntArray grows past that, so the number is a sizing hint
    // and not a limit.
    fillLayoutIds();
    populateLayoutBindingIds();
  }

  /**
   * Turns an internal id and the root view's tag into the binding object for that layout. Every
   * case follows one rule: the tag must equal the exact string for that id, or
   * IllegalArgumentException is thrown, with no fallback to another case. The binding class names
   * do not follow the layout names, so the pairing written in each case is the only record here of
   * which class goes with which layout.
   */
  private final ViewDataBinding bindActivityLayouts(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels mix bare literals and the named constants above. Java requires each label to be
    // a distinct compile-time constant, so giving a constant a value already used by a literal
    // label stops the class from compiling; setting LAYOUT_ACTIVITYAIFINISH to 6 is one example.
    // Moving a constant to an unused number compiles without complaint but silently moves that
    // layout to a new id.
    switch(internalId) {
          // Case 1 is the lowest label and there is no case 0. An internal id of 0, which
          // SparseIntArray.get returns for a key it does not hold, therefore never binds here and
          // ends at the final return null.
          case  1: {
              // The literal is the receiver of equals, so a null or non-String tag yields false
              // instead of a NullPointerException, and such a view lands on the throw below. The
              // match is exact and case-sensitive, so "layout/activity_40tone_self_exam_0" passes
              // for case 1 while the same name with "_1" or no suffix does not.
              if ("layout/activity_40tone_self_exam_0".equals(tag)) {
                // A new binding object is built on every matching call; nothing in this method
                // caches or reuses one, so two calls with the same view produce two distinct
                // bindings.
                return new LessonBinding(component, view);
              }
              // The message names the layout without the "layout/" prefix or the "_0" suffix, then
              // appends the received tag, which prints as "null" when there is none. Throwing
              // here, rather than returning null, keeps a view whose tag does not match from being
              // bound to the wrong class.
              throw new IllegalArgumentException("The tag for activity_40tone_self_exam is invalid. Received: " + tag);
          }
          case  2: {
              if ("layout/activity_about_0".equals(tag)) {
                return new AboutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case  3: {
              if ("layout/activity_account_select_0".equals(tag)) {
                return new AccountSelectBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_account_select is invalid. Received: " + tag);
          }
          case  4: {
              if ("layout/activity_add_course_0".equals(tag)) {
                return new LessonPageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_add_course is invalid. Received: " + tag);
          }
          // A tag is checked only against the layout of its own case. Internal id 5 with tag
          // "layout/activity_ai_finish_0" yields a LessonFinishBinding. Internal id 5 with
          // "layout/activity_ai_lesson_0" throws, even though that tag is the one case 6 accepts.
          case  LAYOUT_ACTIVITYAIFINISH: {
              if ("layout/activity_ai_finish_0".equals(tag)) {
                return new LessonFinishBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_ai_finish is invalid. Received: " + tag);
          }
          case  6: {
              if ("layout/activity_ai_lesson_0".equals(tag)) {
                return new LessonBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_ai_lesson is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAIREVIEW: {
              if ("layout/activity_ai_review_0".equals(tag)) {
                return new QuestionFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_ai_review is invalid. Received: " + tag);
          }
          case  8: {
              if ("layout/activity_ai_review_choose_0".equals(tag)) {
                return new ReviewFragmentBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_ai_review_choose is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAIREVIEWWORDSECONDARYPREPARE: {
              if ("layout/activity_ai_review_word_secondary_prepare_0".equals(tag)) {
                return new ActivityAiReviewWordSecondaryPrepareBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_ai_review_word_secondary_prepare is invalid. Received: " + tag);
          }
          case  10: {
              if ("layout/activity_alphabet_0".equals(tag)) {
                return new FragmentContainerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_alphabet is invalid. Received: " + tag);
          }
          case  11: {
              if ("layout/activity_audio_speed_0".equals(tag)) {
                return new SpeedControlBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_audio_speed is invalid. Received: " + tag);
          }
          case  12: {
              if ("layout/activity_badge_updated_0".equals(tag)) {
                return new BadgeDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_badge_updated is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBASELESSON: {
              if ("layout/activity_base_lesson_0".equals(tag)) {
                return new QuestionProgressBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_base_lesson is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBOOKALLWORD: {
              if ("layout/activity_book_all_word_0".equals(tag)) {
                return new LessonListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_book_all_word is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBOOKSELECTCHARLESSON: {
              if ("layout/activity_book_select_char_lesson_0".equals(tag)) {
                return new ProgressListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_book_select_char_lesson is invalid. Received: " + tag);
          }
          case  16: {
              if ("layout/activity_calendar_0".equals(tag)) {
                return new CalendarBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
          }
          case  17: {
              if ("layout/activity_challengeinfo1_0".equals(tag)) {
                return new LessonItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_challengeinfo1 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHALLENGEINFO2: {
              if ("layout/activity_challengeinfo2_0".equals(tag)) {
                return new HeaderIconBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_challengeinfo2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGEPROFILE: {
              if ("layout/activity_change_profile_0".equals(tag)) {
                return new ActivityChangeProfileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_change_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHAPTERSTORY: {
              if ("layout/activity_chapter_story_0".equals(tag)) {
                return new ActivityChapterStoryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_chapter_story is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHARCOMPONENTDETAIL: {
              if ("layout/activity_char_component_detail_0".equals(tag)) {
                return new HeaderMasteryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_char_component_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHARCORELESSON: {
              if ("layout/activity_char_core_lesson_0".equals(tag)) {
                return new LessonFinishBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_char_core_lesson is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHARLESSON: {
              if ("layout/activity_char_lesson_0".equals(tag)) {
                return new QuestionBinding6(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_char_lesson is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHARLESSONBOOK: {
              if ("layout/activity_char_lesson_book_0".equals(tag)) {
                return new QuestionProgressBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_char_lesson_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHARLESSONFINISH: {
              if ("layout/activity_char_lesson_finish_0".equals(tag)) {
                return new FinishListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_char_lesson_finish is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHARLESSONMAIN: {
              if ("layout/activity_char_lesson_main_0".equals(tag)) {
                return new LessonTabsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_char_lesson_main is invalid. Received: " + tag);
          }
          case  27: {
              if ("layout/activity_char_lesson_word_detail_0".equals(tag)) {
                return new WordDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_char_lesson_word_detail is invalid. Received: " + tag);
          }
          case  28: {
              if ("layout/activity_china_premium_purchase_0".equals(tag)) {
                return new PremiumPurchaseBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_china_premium_purchase is invalid. Received: " + tag);
          }
          case  29: {
              if ("layout/activity_client_servers_0".equals(tag)) {
                return new HeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_client_servers is invalid. Received: " + tag);
          }
          case  30: {
              if ("layout/activity_coin_consume_history_0".equals(tag)) {
                return new NoConsumeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_coin_consume_history is invalid. Received: " + tag);
          }
          case  31: {
              if ("layout/activity_coin_intro_0".equals(tag)) {
                return new HeaderContentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_coin_intro is invalid. Received: " + tag);
          }
          case  32: {
              if ("layout/activity_coin_reward_0".equals(tag)) {
                return new ActivityCoinRewardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_coin_reward is invalid. Received: " + tag);
          }
          case  33: {
              if ("layout/activity_coin_shop_0".equals(tag)) {
                return new CoinShopBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_coin_shop is invalid. Received: " + tag);
          }
          case  34: {
              if ("layout/activity_comic_lesson_0".equals(tag)) {
                return new ContinueRecyclerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_comic_lesson is invalid. Received: " + tag);
          }
          case  35: {
              if ("layout/activity_core_lesson_0".equals(tag)) {
                return new KnowledgePointBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_core_lesson is invalid. Received: " + tag);
          }
          case  36: {
              if ("layout/activity_course_select_0".equals(tag)) {
                return new LessonListBinding5(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_course_select is invalid. Received: " + tag);
          }
          case  37: {
              if ("layout/activity_daily_attendance_0".equals(tag)) {
                return new CompletionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_daily_attendance is invalid. Received: " + tag);
          }
          case  38: {
              if ("layout/activity_debug_0".equals(tag)) {
                return new MainPracticeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
          }
          case  39: {
              if ("layout/activity_debug3_0".equals(tag)) {
                return new EmptyLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_debug3 is invalid. Received: " + tag);
          }
          case  40: {
              if ("layout/activity_difficult_kp_list_0".equals(tag)) {
                return new TabPagerBindingImpl2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_difficult_kp_list is invalid. Received: " + tag);
          }
          case  41: {
              if ("layout/activity_discount_premium_purchase_0".equals(tag)) {
                return new PremiumSubscribeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_discount_premium_purchase is invalid. Received: " + tag);
          }
          case  42: {
              if ("layout/activity_display_setting_0".equals(tag)) {
                return new WordLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_display_setting is invalid. Received: " + tag);
          }
          case  43: {
              if ("layout/activity_drag_test_0".equals(tag)) {
                return new ReceiveFromBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_drag_test is invalid. Received: " + tag);
          }
          case  44: {
              if ("layout/activity_feed_back_0".equals(tag)) {
                return new FeedbackFormBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
          }
          case  45: {
              if ("layout/activity_fifty_tone_flash_card_0".equals(tag)) {
                return new ActivityFiftyToneFlashCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_fifty_tone_flash_card is invalid. Received: " + tag);
          }
          case  46: {
              if ("layout/activity_fifty_tone_self_exam_0".equals(tag)) {
                return new KanaBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_fifty_tone_self_exam is invalid. Received: " + tag);
          }
          case  47: {
              if ("layout/activity_fifty_tone_write_self_exam_0".equals(tag)) {
                return new KanaSelectBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_fifty_tone_write_self_exam is invalid. Received: " + tag);
          }
          case  48: {
              if ("layout/activity_flashcard_0".equals(tag)) {
                return new WordCardBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_flashcard is invalid. Received: " + tag);
          }
          case  49: {
              if ("layout/activity_flashcard_grammar_0".equals(tag)) {
                return new QuestionCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_flashcard_grammar is invalid. Received: " + tag);
          }
          case  50: {
              if ("layout/activity_force_sign_up_0".equals(tag)) {
                return new SignupPromptBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_force_sign_up is invalid. Received: " + tag);
          }
    }
    // Reached only when internalId matches no case: anything below 1 or above 50, including every
    // LAYOUT_ID_ value. An id that does have a case but arrives with the wrong tag throws instead,
    // so null here always means the id is not handled by this method.
    return null;
  }

}
