package com.dorsara.cn;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import lib.core.app.databinding.A40ToneChartFragmentBinding;
import lib.core.app.databinding.BaseLetterQ1FragmentBinding;
import lib.core.app.databinding.BaseLetterQ5FragmentBinding;
import lib.core.app.databinding.CoinConsumeOrGetHistoryItemBinding;
import lib.core.app.databinding.ComicCaptionBindingImpl;
import lib.core.app.databinding.ComicDialogItemViewBinding;
import lib.core.app.databinding.ComicDialogItemViewBinding2;
import lib.core.app.databinding.ComicDialogItemViewBinding3;
import lib.core.app.databinding.ComicDialogItemViewBinding5;
import app.databinding.CommonWebviewBinding;
import lib.core.app.databinding.ComponentDetailViewBindingImpl;
import lib.core.app.databinding.DialogBadgeListBinding;
import lib.core.app.databinding.DialogBookIntroBindingImpl;
import lib.core.app.databinding.DialogCategoryFilterBindingImpl;
import lib.core.app.databinding.DialogCharlessonOptionsBinding;
import lib.core.app.databinding.DialogCharlessonOptionsBindingImpl;
import app.databinding.DialogExtraLearnBinding;
import lib.core.app.databinding.DialogLevelFilterBinding;
import lib.core.app.databinding.DialogPracticeSettingBindingImpl;
import lib.core.app.databinding.DialogRateBinding;
import app.databinding.DialogShareBinding;
import lib.core.app.databinding.DialogViewImageLeftBindingImpl;
import lib.core.app.databinding.DialogViewImageRightBindingImpl;
import lib.core.app.databinding.DialogViewLeftBindingImpl;
import app.databinding.DialogViewRightBinding;
import lib.core.app.databinding.DifficultGrammarListFragmentBinding;
import app.databinding.DifficultWordsListFragmentBinding;
import lib.core.app.databinding.DisplayCharacterViewBinding;
import lib.core.app.databinding.DoubleKanaFragmentBindingImpl;
import lib.core.app.databinding.FiftyToneFragmentChartBindingImpl;
import lib.core.app.databinding.FiftyToneFragmentTopicListBinding;
import lib.core.app.databinding.FilterTagViewBindingImpl;
import app.databinding.FlashCardAudioHintViewBinding;
import lib.core.app.databinding.JaKanaQ10FragmentBindingImpl;
import app.databinding.TalraRiaQ1FragmentBinding;
import lib.core.app.databinding.JaKanaQ3FragmentBinding;
import app.databinding.TalraRiaQ4FragmentBinding;
import app.databinding.TalraRiaQ5FragmentBinding;
import lib.core.app.databinding.JaKanaQ6FragmentBinding;
import lib.core.app.databinding.JaKanaQ7FragmentBinding;
import app.databinding.TalraRiaQ9FragmentBinding;
import lib.core.app.databinding.JaKanaS1FragmentBinding;
import lib.core.app.databinding.JapaneseAsciiWriteDisplayFragmentBinding;
import lib.core.app.databinding.JapaneseAsciiWriteFragmentBinding;
import lib.core.app.databinding.KoKanaS1FragmentBindingImpl;
import lib.core.app.databinding.KoLetterInterceptFragmentBindingImpl;
import lib.core.app.databinding.KoLetterQ10FragmentBindingImpl;
import app.databinding.PrivaDorQ209FragmentBinding;
import lib.core.app.databinding.KoLetterQ3FragmentBinding;
import app.databinding.PrivaDorQ4FragmentBinding;

/**
 * Maps the layout ids 151 to 200 to their generated binding classes. Each id accepts exactly one
 * root tag and builds exactly one binding type.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SEVEN = 7;

  private static final int BASE_ID_ONE = 592;

  private static final int BASE_ID_TWO = 594;

  private static final int BASE_ID_THREE = 596;

  private static final int BASE_ID_FOUR = 598;

  /**
   * Builds the binding for one layout id once the view's tag has been checked. The same component
   * and view are passed unchanged to whichever constructor is chosen. An unknown id returns null.
   * A known id with the wrong tag throws.
   */
  private final ViewDataBinding createBindingForLayoutId(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Every case either returns or throws, so no case falls through to the next even without
    // break. The braces only scope each block. A new case must end the same way, or it will fall
    // into the case below it.
    switch(layoutId) {
      // The four cl_ layouts do not map to binding suffixes in order. cl_mutipl_media builds
      // variant 5, cl_opening builds 3, cl_pic builds the unsuffixed class and cl_text builds 2.
      // Keep each pairing as written when reordering or adding cases.
      case 151: {
        // The literal is the receiver of equals, so a null tag fails the check and reaches the
        // throw below instead of raising a NullPointerException. The match is exact and
        // case-sensitive, including the "layout/" prefix and the "_0" suffix.
        if ("layout/cl_mutipl_media_0".equals(tag)) {
          return new ComicDialogItemViewBinding5(component, view);
        }
        // The message uses the bare layout name, without the prefix and suffix, and appends the
        // tag that was received. A null tag prints as "null". The same pattern is used in every
        // case below.
        throw new IllegalArgumentException("The tag for cl_mutipl_media is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/cl_opening_0".equals(tag)) {
          return new ComicDialogItemViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_opening is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/cl_pic_0".equals(tag)) {
          return new ComicDialogItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_pic is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/cl_text_0".equals(tag)) {
          return new ComicDialogItemViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_text is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/coin_consume_history_item_0".equals(tag)) {
          return new CoinConsumeOrGetHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coin_consume_history_item is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/comic_layout_viewholder_0".equals(tag)) {
          return new ComicCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comic_layout_viewholder is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/common_webview_0".equals(tag)) {
          return new CommonWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_webview is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/component_detail_view_0".equals(tag)) {
          return new ComponentDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_detail_view is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/dialog_badge_list_0".equals(tag)) {
          return new DialogBadgeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_badge_list is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/dialog_book_intro_0".equals(tag)) {
          return new DialogBookIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_book_intro is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/dialog_category_filter_0".equals(tag)) {
          return new DialogCategoryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_category_filter is invalid. Received: " + tag);
      }
      // Layout ids 162 and 163 build two different classes, DialogCharlessonOptionsBinding and
      // DialogCharlessonOptionsBindingImpl. Their layout names differ only by "book_". Swapping
      // either the tags or the constructors would attach a binding to the other dialog's views.
      case 162: {
        if ("layout/dialog_belvolia_book_setting_0".equals(tag)) {
          return new DialogCharlessonOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_belvolia_book_setting is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/dialog_belvolia_setting_0".equals(tag)) {
          return new DialogCharlessonOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_belvolia_setting is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/dialog_extra_learn_0".equals(tag)) {
          return new DialogExtraLearnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_extra_learn is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/dialog_level_filter_0".equals(tag)) {
          return new DialogLevelFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level_filter is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/dialog_practice_setting_0".equals(tag)) {
          return new DialogPracticeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_practice_setting is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/dialog_rate_0".equals(tag)) {
          return new DialogRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
      }
      // The mapping is decided only by the tag string and never by the binding class name. Several
      // classes here, such as A40ToneChartFragmentBinding and the JapaneseAscii ones, do not share
      // their layout's name. Renaming a class does not change which tag it answers to.
      case 168: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/dialog_view_image_left_0".equals(tag)) {
          return new DialogViewImageLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_image_left is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/dialog_view_image_right_0".equals(tag)) {
          // This tag has no "_fragment" before "_0", unlike the ja_kana cases around it. It must
          // be copied exactly as shown, and the same applies to ja_kana_s1, ko_kana_s1 and
          // ko_letter_intercept.
          return new DialogViewImageRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_image_right is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/dialog_view_left_0".equals(tag)) {
          return new DialogViewLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_left is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/dialog_view_right_0".equals(tag)) {
          return new DialogViewRightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_right is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/difficult_grammar_list_fragment_0".equals(tag)) {
          return new DifficultGrammarListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for difficult_grammar_list_fragment is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/difficult_words_list_fragment_0".equals(tag)) {
          return new DifficultWordsListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for difficult_words_list_fragment is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/display_character_view_0".equals(tag)) {
          return new DisplayCharacterViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for display_character_view is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/filter_tag_view_0".equals(tag)) {
          return new FilterTagViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_tag_view is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/flash_card_audio_hint_view_0".equals(tag)) {
          return new FlashCardAudioHintViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flash_card_audio_hint_view is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_40_tone_chart_0".equals(tag)) {
          return new A40ToneChartFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_40_tone_chart is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_base_letter_q1_fragment_0".equals(tag)) {
          return new BaseLetterQ1FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_letter_q1_fragment is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_base_letter_q5_fragment_0".equals(tag)) {
          return new BaseLetterQ5FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_letter_q5_fragment is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_double_kana_write_0".equals(tag)) {
          return new DoubleKanaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_double_kana_write is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_fifty_tone_chart_0".equals(tag)) {
          return new FiftyToneFragmentChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fifty_tone_chart is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_fifty_tone_topic_list_0".equals(tag)) {
          return new FiftyToneFragmentTopicListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fifty_tone_topic_list is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_ja_kana_q10_fragment_0".equals(tag)) {
          return new JaKanaQ10FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q10_fragment is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_ja_kana_q1_fragment_0".equals(tag)) {
          return new TalraRiaQ1FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q1_fragment is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_ja_kana_q3_fragment_0".equals(tag)) {
          return new JaKanaQ3FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q3_fragment is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_ja_kana_q4_fragment_0".equals(tag)) {
          return new TalraRiaQ4FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q4_fragment is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_ja_kana_q5_fragment_0".equals(tag)) {
          return new TalraRiaQ5FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q5_fragment is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_ja_kana_q6_fragment_0".equals(tag)) {
          return new JaKanaQ6FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q6_fragment is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_ja_kana_q7_0".equals(tag)) {
          return new JaKanaQ7FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q7 is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_ja_kana_q9_fragment_0".equals(tag)) {
          return new TalraRiaQ9FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q9_fragment is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_ja_kana_s1_0".equals(tag)) {
          return new JaKanaS1FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_s1 is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_ja_kana_write_display_fragment_0".equals(tag)) {
          return new JapaneseAsciiWriteDisplayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_write_display_fragment is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_ja_kana_write_fragment_0".equals(tag)) {
          return new JapaneseAsciiWriteFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_write_fragment is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_ko_kana_s1_0".equals(tag)) {
          return new KoKanaS1FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_kana_s1 is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_ko_letter_intercept_0".equals(tag)) {
          return new KoLetterInterceptFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_intercept is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_ko_letter_q10_fragment_0".equals(tag)) {
          return new KoLetterQ10FragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_q10_fragment is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_ko_letter_q209_fragment_0".equals(tag)) {
          return new PrivaDorQ209FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_q209_fragment is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_ko_letter_q3_fragment_0".equals(tag)) {
          return new KoLetterQ3FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_q3_fragment is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_ko_letter_q4_fragment_0".equals(tag)) {
          return new PrivaDorQ4FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_q4_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is not one of the cases 151 through 200. Null here means this
    // mapper has no binding for the id, not that the tag was bad. A bad tag for a known id always
    // throws above.
    return null;
  }

}
