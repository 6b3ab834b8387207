package com.dorsara.cn;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ChapterCardBinding;
import app.databinding.GrammarExplainBinding;
import app.databinding.AudioOptionBinding;
import app.databinding.WordCardBinding;
import app.databinding.ReadingCardBinding;
import app.databinding.WordMeaningBinding;
import app.databinding.FormulaBinding;
import app.databinding.IntroBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.TagContentBinding;
import app.databinding.KanaSpeakerBinding;
import app.databinding.TopicItemBinding;
import app.databinding.TopicExpandBinding;
import app.databinding.WordOriginBindingImpl;
import app.databinding.KeyButtonBindingImpl;
import app.databinding.KoFcViewBinding;
import app.databinding.MotherLangBinding;
import app.databinding.KanaCharBinding;
import app.databinding.KanaBinding;
import app.databinding.PicWordContentBinding;
import app.databinding.CardPicBinding;
import app.databinding.KanaTransBinding;
import app.databinding.CharacterDetailBinding2;
import app.databinding.StructBinding;
import app.databinding.InputBinding;
import app.databinding.DisplayBinding;
import app.databinding.AudioOptionBinding2;
import app.databinding.KanaTipsBinding;
import app.databinding.KanaCharacterBinding;
import app.databinding.SquareButtonBinding;
import app.databinding.PowerFlowBinding2;
import app.databinding.ChapterStoryItemBinding;
import app.databinding.SelectLevelBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.KanaWritingDisplayGalleryBinding;
import app.databinding.EquipTextBinding;
import app.databinding.PlainLinearBinding;
import app.databinding.TabItemBinding;
import app.databinding.TopicItemBinding6;
import app.databinding.FormulaKeysBinding;
import app.databinding.KanaWritingBinding2;
import app.databinding.IntroBottomSheetBinding;
import app.databinding.IntroTagSentenceBinding;
import app.databinding.KanaCompositionFormulaBinding;
import app.databinding.KanaExamCharViewBinding;
import app.databinding.KanaMnemonicsGalleryBinding;
import app.databinding.KanaSimpleCellBinding;
import app.databinding.KanaWordBinding;
import app.databinding.PrivaDorCellBinding;
import app.databinding.PrivaDorChartView1Binding;

/**
 * Maps numeric layout ids to their generated binding classes. Each id must pair with exactly one
 * layout tag and one binding class, so renumbering a case means changing whoever supplies the id
 * in the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int CATEGORY_TWELVE = 12;

  // Creates the binding for layout ids 401-450 after checking the view's tag.
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent ac, View v, int feature,
      Object tag) {
    // Every case either returns a new binding or throws, so no case falls through into the next.
    // Only ids outside 401-450 reach the null return at the end.
    switch (feature){
      case 401: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here. It fails the match and reaches the IllegalArgumentException, whose message then
        // reads "Received: null".
        if ("layout/layout_hsk_reading_tab_view_0".equals(tag)) {
          return new TabItemBinding(ac, v);
        }
        // The message names the layout without the "layout/" prefix and "_0" suffix, but echoes
        // the tag exactly as received. That lets a mismatch between the id and the view's tag be
        // traced from the exception alone.
        throw new IllegalArgumentException("The tag for layout_hsk_reading_tab_view is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/layout_hsk_reading_vertical_card_0".equals(tag)) {
          return new ChapterCardBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_hsk_reading_vertical_card is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/layout_hsk_recommand_page_0".equals(tag)) {
          return new ReadingCardBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_hsk_recommand_page is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/layout_hsk_title_view_0".equals(tag)) {
          return new CategoryItemBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_hsk_title_view is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/layout_i_speak_0".equals(tag)) {
          return new TopicExpandBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_i_speak is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/layout_i_speak_item_0".equals(tag)) {
          return new MotherLangBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_i_speak_item is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/layout_image_adapter_item_0".equals(tag)) {
          return new CardPicBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_image_adapter_item is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/layout_input_view_0".equals(tag)) {
          return new InputBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_input_view is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/layout_intro_bottom_sheet_0".equals(tag)) {
          return new IntroBottomSheetBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_intro_bottom_sheet is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/layout_intro_highlight_0".equals(tag)) {
          return new KanaCharacterBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_intro_highlight is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/layout_intro_tag_sentence_0".equals(tag)) {
          return new IntroTagSentenceBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_intro_tag_sentence is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/layout_item_chapter_story_0".equals(tag)) {
          return new ChapterStoryItemBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_item_chapter_story is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/layout_item_equipment_tag_0".equals(tag)) {
          return new EquipTextBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_item_equipment_tag is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/layout_item_topiced_walkman_0".equals(tag)) {
          return new TopicItemBinding6(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_item_topiced_walkman is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/layout_ja_grammar_card_0".equals(tag)) {
          return new GrammarExplainBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ja_grammar_card is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/layout_ja_grammar_word_layout_0".equals(tag)) {
          return new WordMeaningBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ja_grammar_word_layout is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/layout_ja_intro_sentence_0".equals(tag)) {
          return new TagContentBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ja_intro_sentence is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/layout_ja_word_bubble_view_0".equals(tag)) {
          return new WordOriginBindingImpl(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ja_word_bubble_view is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/layout_talraria_finish_item_0".equals(tag)) {
          return new KanaCharBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_talraria_finish_item is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/layout_jakanji_answer_content_view_0".equals(tag)) {
          return new KanaTransBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_jakanji_answer_content_view is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/layout_jaword_popup_content_0".equals(tag)) {
          return new DisplayBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_jaword_popup_content is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/layout_kana_composition_furmula_0".equals(tag)) {
          return new KanaCompositionFormulaBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_composition_furmula is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/layout_kana_display_level_btn_0".equals(tag)) {
          return new SquareButtonBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_display_level_btn is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/layout_kana_exam_char_view_0".equals(tag)) {
          return new KanaExamCharViewBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_exam_char_view is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/layout_kana_exam_num_pop_0".equals(tag)) {
          return new SelectLevelBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_exam_num_pop is invalid. Received: " + tag);
      }
      case 426: {
        // Matching is exact, not by prefix. "layout/layout_kana_example2_0" never satisfies this
        // case, and "layout/layout_kana_example_0" never satisfies case 427.
        if ("layout/layout_kana_example_0".equals(tag)) {
          return new FormulaKeysBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_example is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/layout_kana_example2_0".equals(tag)) {
          return new PlainLinearBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_example2 is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/layout_kana_fix_height_options_0".equals(tag)) {
          return new AudioOptionBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_fix_height_options is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/layout_kana_grid_with_meme_view_0".equals(tag)) {
          return new FormulaBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_grid_with_meme_view is invalid. Received: " + tag);
      }
      case 430: {
        if ("layout/layout_kana_media_0".equals(tag)) {
          return new KanaSpeakerBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_media is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/layout_kana_nmonics_gallery_0".equals(tag)) {
          return new KanaMnemonicsGalleryBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_nmonics_gallery is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/layout_kana_nomonics_dialog_0".equals(tag)) {
          return new KanaBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_nomonics_dialog is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/layout_kana_nomonics_view_0".equals(tag)) {
          return new CharacterDetailBinding2(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_nomonics_view is invalid. Received: " + tag);
      }
      case 434: {
        if ("layout/layout_kana_options_0".equals(tag)) {
          return new AudioOptionBinding2(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_options is invalid. Received: " + tag);
      }
      case 435: {
        if ("layout/layout_kana_simple_cell_0".equals(tag)) {
          return new KanaSimpleCellBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_simple_cell is invalid. Received: " + tag);
      }
      case 436: {
        if ("layout/layout_kana_tips_0".equals(tag)) {
          return new KanaTipsBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_tips is invalid. Received: " + tag);
      }
      case 437: {
        if ("layout/layout_kana_word_0".equals(tag)) {
          return new KanaWordBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_word is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/layout_kana_writing_card_0".equals(tag)) {
          return new ProgressCardBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_writing_card is invalid. Received: " + tag);
      }
      case 439: {
        if ("layout/layout_kana_writing_display_gallery_0".equals(tag)) {
          return new KanaWritingDisplayGalleryBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_writing_display_gallery is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/layout_kana_writing_display_view_0".equals(tag)) {
          return new KanaWritingBinding2(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_writing_display_view is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/layout_kanji_component_item_0".equals(tag)) {
          return new WordCardBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kanji_component_item is invalid. Received: " + tag);
      }
      case 442: {
        if ("layout/layout_kanji_intro_dialog_0".equals(tag)) {
          return new IntroBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kanji_intro_dialog is invalid. Received: " + tag);
      }
      case 443: {
        if ("layout/layout_kanji_topic_0".equals(tag)) {
          return new TopicItemBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kanji_topic is invalid. Received: " + tag);
      }
      case 444: {
        if ("layout/layout_key_item_0".equals(tag)) {
          return new KeyButtonBindingImpl(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_key_item is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/layout_ko_fc_detail_view_0".equals(tag)) {
          return new PicWordContentBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ko_fc_detail_view is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/layout_ko_fc_table_0".equals(tag)) {
          return new StructBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ko_fc_table is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/layout_ko_fc_view_0".equals(tag)) {
          return new KoFcViewBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ko_fc_view is invalid. Received: " + tag);
      }
      case 448: {
        if ("layout/layout_ko_letter_cell_0".equals(tag)) {
          return new PrivaDorCellBinding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ko_letter_cell is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/layout_ko_letter_cells_view_0".equals(tag)) {
          return new PowerFlowBinding2(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ko_letter_cells_view is invalid. Received: " + tag);
      }
      case 450: {
        // The "_1" is part of the layout name and "_0" is the suffix every tag here carries. For
        // id 450, the tag must be "layout/layout_ko_letter_chart_view_1_0", and the error text
        // uses "layout_ko_letter_chart_view_1".
        if ("layout/layout_ko_letter_chart_view_1_0".equals(tag)) {
          return new PrivaDorChartView1Binding(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ko_letter_chart_view_1 is invalid. Received: " + tag);
      }
    }
    // A null result means the id is not one of 401-450. It does not mean the tag was wrong, since
    // a wrong tag for a known id always throws instead. Callers must check for null before using
    // the binding.
    return null;
  }

}
