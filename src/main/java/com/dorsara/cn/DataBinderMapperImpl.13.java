package com.dorsara.cn;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.LayoutPrivaDorChartView2Binding;
import app.databinding.LayoutKoMetaFormulaBinding;
import app.databinding.LayoutKoMetaFormulaItemBinding;
import app.databinding.LayoutKoMetaPicCellBinding;
import app.databinding.LayoutKoMetaPicViewBinding;
import app.databinding.LayoutKoMetaSplitView1Binding;
import app.databinding.LayoutKoMetaSplitView2Binding;
import app.databinding.LayoutKoMetaSplitView3Binding;
import app.databinding.LayoutKoMetaSplitView4Binding;
import app.databinding.LayoutKoMetaSplitView5Binding;
import app.databinding.LayoutKoMetaSplitView6Binding;
import app.databinding.LayoutKoMetaSplitView7Binding;
import app.databinding.LayoutKoMetaSplitView8Binding;
import app.databinding.LayoutKoMetaSplitView9Binding;
import app.databinding.LayoutKoMetaStructureIntroViewBinding;
import app.databinding.LayoutKoNomonicsDialogBinding;
import app.databinding.LayoutKoWordBubbleViewBinding;
import app.databinding.LayoutKoWordBubbleViewNewBinding;
import app.databinding.LayoutKoWordInGrammarCardBinding;
import app.databinding.LayoutPrivadorFinishItemBinding;
import app.databinding.LayoutKpCategoryTabItemBinding;
import app.databinding.LayoutKpFooterBinding;
import app.databinding.LayoutKpGrammarItemBinding;
import app.databinding.LayoutKpGrammarItem2Binding;
import app.databinding.LayoutKpGrammarsInTopicBinding;
import app.databinding.LayoutKpWordItemBinding;
import app.databinding.LayoutKpWordItem2Binding;
import app.databinding.LayoutKpWordsInTopicBinding;
import app.databinding.LayoutLabelTextBinding;
import app.databinding.LayoutLabelTextInputBinding;
import app.databinding.LayoutLessonDownloadProgressBinding;
import app.databinding.LayoutLessonListItemBinding;
import app.databinding.LayoutLetterWritingGridBinding;
import app.databinding.LayoutLocedKpGrammarItemBinding;
import app.databinding.LayoutLocedKpWordItemBinding;
import app.databinding.LayoutMarkAsReadBinding;
import app.databinding.LayoutMatchingAnswerItemBinding;
import app.databinding.LayoutMatchingBigAnswerItemBinding;
import app.databinding.LayoutMatchingBigTextItemBinding;
import app.databinding.LayoutMatchingItemBinding;
import app.databinding.LayoutMatchingTextItemBinding;
import app.databinding.LayoutMillstoneShareCardBinding;
import app.databinding.LayoutMissionCountdownViewBinding;
import app.databinding.LayoutMissionEntryViewBinding;
import app.databinding.LayoutMutipleInputBinding;
import app.databinding.LayoutPassPageXpDisplayBinding;
import app.databinding.LayoutPicTextBinding;
import app.databinding.LayoutPicWordBinding;
import app.databinding.LayoutPremiumCardBinding;
import app.databinding.LayoutPremiumDiscountCardBinding;

/**
 * Each layout id here is tied to exactly one tag string and one binding class. The case number,
 * the tag literal and the constructed class must change together, or a view ends up bound by the
 * wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int layoutId13 = 13;

  // Creates the binding for the given layout id after checking that the view's tag matches the layout.
  private final ViewDataBinding bindLayout(DataBindingComponent component, View view, int
      layoutId, Object tag) {
	// The ids run one per layout with no gaps, from 451 through 500. Any id outside that range
	// drops past the switch.
	switch(layoutId) {
      case 451: {
        // The expected tag is "layout/" plus the layout name plus "_0". The literal is on the left
        // of equals, so a null tag gives false instead of a NullPointerException. A null tag
        // therefore reaches the throw below and the message reads "Received: null".
        if ("layout/layout_ko_letter_chart_view_2_0".equals(tag)) {
          return new LayoutPrivaDorChartView2Binding(component, view);
        }
        // A known id with a mismatched tag is treated as a caller error and always throws. It
        // never falls back to null, so this case stays distinct from an unknown id.
        throw new IllegalArgumentException("The tag for layout_ko_letter_chart_view_2 is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/layout_ko_meta_formula_0".equals(tag)) {
          return new LayoutKoMetaFormulaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_formula is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/layout_ko_meta_formula_item_0".equals(tag)) {
          return new LayoutKoMetaFormulaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_formula_item is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/layout_ko_meta_pic_cell_0".equals(tag)) {
          return new LayoutKoMetaPicCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_pic_cell is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/layout_ko_meta_pic_view_0".equals(tag)) {
          return new LayoutKoMetaPicViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_pic_view is invalid. Received: " + tag);
      }
      // Cases 456 through 464 differ only in the digit before "_0", from split_view_1_0 to
      // split_view_9_0. Keep each digit matched to its own case and binding class, because a
      // swapped digit still compiles and only fails at bind time.
      case 456: {
        if ("layout/layout_ko_meta_split_view_1_0".equals(tag)) {
          return new LayoutKoMetaSplitView1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_1 is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/layout_ko_meta_split_view_2_0".equals(tag)) {
          return new LayoutKoMetaSplitView2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_2 is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/layout_ko_meta_split_view_3_0".equals(tag)) {
          return new LayoutKoMetaSplitView3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_3 is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/layout_ko_meta_split_view_4_0".equals(tag)) {
          return new LayoutKoMetaSplitView4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_4 is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/layout_ko_meta_split_view_5_0".equals(tag)) {
          return new LayoutKoMetaSplitView5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_5 is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/layout_ko_meta_split_view_6_0".equals(tag)) {
          return new LayoutKoMetaSplitView6Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_6 is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/layout_ko_meta_split_view_7_0".equals(tag)) {
          return new LayoutKoMetaSplitView7Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_7 is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/layout_ko_meta_split_view_8_0".equals(tag)) {
          return new LayoutKoMetaSplitView8Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_8 is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/layout_ko_meta_split_view_9_0".equals(tag)) {
          return new LayoutKoMetaSplitView9Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_9 is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/layout_ko_meta_structure_intro_view_0".equals(tag)) {
          return new LayoutKoMetaStructureIntroViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_structure_intro_view is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/layout_ko_nomonics_dialog_0".equals(tag)) {
          return new LayoutKoNomonicsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_nomonics_dialog is invalid. Received: " + tag);
      }
      // This tag and the one in case 468 share the prefix "layout/layout_ko_word_bubble_view".
      // Only the full string comparison keeps the two layouts apart, so a startsWith-style check
      // would send the "_new" layout to the wrong binding.
      case 467: {
        if ("layout/layout_ko_word_bubble_view_0".equals(tag)) {
          return new LayoutKoWordBubbleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_word_bubble_view is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/layout_ko_word_bubble_view_new_0".equals(tag)) {
          return new LayoutKoWordBubbleViewNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_word_bubble_view_new is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/layout_ko_word_in_grammar_card_0".equals(tag)) {
          return new LayoutKoWordInGrammarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_word_in_grammar_card is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/layout_privador_finish_item_0".equals(tag)) {
          return new LayoutPrivadorFinishItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privador_finish_item is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/layout_kp_category_tab_item_0".equals(tag)) {
          return new LayoutKpCategoryTabItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_category_tab_item is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/layout_kp_footer_0".equals(tag)) {
          return new LayoutKpFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_footer is invalid. Received: " + tag);
      }
      // The name "layout_kp_grammar_item_2" already ends in "_2" before the "_0" is appended. That
      // gives "layout/layout_kp_grammar_item_2_0" here against "layout/layout_kp_grammar_item_0"
      // in case 473. The two tags differ only by "_2", so both must be compared in full.
      case 473: {
        if ("layout/layout_kp_grammar_item_0".equals(tag)) {
          return new LayoutKpGrammarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_grammar_item is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/layout_kp_grammar_item_2_0".equals(tag)) {
          return new LayoutKpGrammarItem2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_grammar_item_2 is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/layout_kp_grammars_in_topic_0".equals(tag)) {
          return new LayoutKpGrammarsInTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_grammars_in_topic is invalid. Received: " + tag);
      }
      // The word item layouts follow the same pattern as the grammar items. Case 476 expects
      // "layout/layout_kp_word_item_0" and case 477 expects "layout/layout_kp_word_item_2_0".
      case 476: {
        if ("layout/layout_kp_word_item_0".equals(tag)) {
          return new LayoutKpWordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_word_item is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/layout_kp_word_item_2_0".equals(tag)) {
          return new LayoutKpWordItem2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_word_item_2 is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/layout_kp_words_in_topic_0".equals(tag)) {
          return new LayoutKpWordsInTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_words_in_topic is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/layout_label_text_0".equals(tag)) {
          return new LayoutLabelTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_label_text is invalid. Received: " + tag);
      }
      case 480: {
        if ("layout/layout_label_text_input_0".equals(tag)) {
          return new LayoutLabelTextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_label_text_input is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/layout_lesson_download_progress_0".equals(tag)) {
          return new LayoutLessonDownloadProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lesson_download_progress is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/layout_lesson_list_item_0".equals(tag)) {
          return new LayoutLessonListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lesson_list_item is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/layout_letter_writing_grid_0".equals(tag)) {
          return new LayoutLetterWritingGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_letter_writing_grid is invalid. Received: " + tag);
      }
      // The "loced" layouts in cases 484 and 485 are separate layouts with their own tags and
      // binding classes. They are not variants of the kp items in cases 473 and 476, so a view
      // tagged for one is rejected by the other.
      case 484: {
        if ("layout/layout_loced_kp_grammar_item_0".equals(tag)) {
          return new LayoutLocedKpGrammarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loced_kp_grammar_item is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/layout_loced_kp_word_item_0".equals(tag)) {
          return new LayoutLocedKpWordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loced_kp_word_item is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/layout_mark_as_read_0".equals(tag)) {
          return new LayoutMarkAsReadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mark_as_read is invalid. Received: " + tag);
      }
      // The five matching item layouts, cases 487 through 491, have similar names. Each accepts
      // only its own tag, and a view inflated from a sibling matching layout throws here rather
      // than being bound with the wrong fields.
      case 487: {
        if ("layout/layout_matching_answer_item_0".equals(tag)) {
          return new LayoutMatchingAnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_answer_item is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/layout_matching_big_answer_item_0".equals(tag)) {
          return new LayoutMatchingBigAnswerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_big_answer_item is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/layout_matching_big_text_item_0".equals(tag)) {
          return new LayoutMatchingBigTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_big_text_item is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/layout_matching_item_0".equals(tag)) {
          return new LayoutMatchingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_item is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/layout_matching_text_item_0".equals(tag)) {
          return new LayoutMatchingTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_text_item is invalid. Received: " + tag);
      }
      case 492: {
        if ("layout/layout_millstone_share_card_0".equals(tag)) {
          return new LayoutMillstoneShareCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_millstone_share_card is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/layout_mission_countdown_view_0".equals(tag)) {
          return new LayoutMissionCountdownViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mission_countdown_view is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/layout_mission_entry_view_0".equals(tag)) {
          return new LayoutMissionEntryViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mission_entry_view is invalid. Received: " + tag);
      }
      // The tag text matches the layout name exactly as spelled, including "mutiple". Both the tag
      // literal and the message must keep that spelling, or every view of this layout will fail
      // the comparison.
      case 495: {
        if ("layout/layout_mutiple_input_0".equals(tag)) {
          return new LayoutMutipleInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mutiple_input is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/layout_pass_page_xp_display_0".equals(tag)) {
          return new LayoutPassPageXpDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pass_page_xp_display is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/layout_pic_text_0".equals(tag)) {
          return new LayoutPicTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pic_text is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/layout_pic_word_0".equals(tag)) {
          return new LayoutPicWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pic_word is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/layout_premium_card_0".equals(tag)) {
          return new LayoutPremiumCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_card is invalid. Received: " + tag);
      }
      case 500: {
        if ("layout/layout_premium_discount_card_0".equals(tag)) {
          return new LayoutPremiumDiscountCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_discount_card is invalid. Received: " + tag);
      }
    }
    // Null is returned only for ids that no case handles. Callers must read null as "this id is
    // not mapped here", not as a tag failure, since tag failures always throw. For example, id 450
    // or 501 returns null, while id 451 with a null tag throws.
    return null;
  }

}
