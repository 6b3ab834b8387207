package com.dorsara.cn;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AudioMessageBindingImpl;
import app.databinding.BookCardBinding;
import app.databinding.CardItemBinding;
import app.databinding.CoreInputBinding;
import app.databinding.EditViewBinding2;
import app.databinding.EquipmentItemBinding;
import app.databinding.FilterBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HskFilterLayoutBinding;
import app.databinding.HskReadingTabBindingImpl;
import app.databinding.InputCheckBinding;
import app.databinding.ItemCharWordListBinding;
import app.databinding.ItemCountBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.JointPlayBinding;
import app.databinding.JointWordsBinding;
import app.databinding.KanaExamCharBinding;
import app.databinding.KanjiDisplayViewWithPlaybarBinding;
import app.databinding.KanjiPlayBinding;
import app.databinding.KeyboardLessonBinding;
import app.feature.ui.databinding.KoMetaPicAdapterItemBinding;
import app.databinding.LayeredImageBinding;
import app.databinding.LessonImageBinding;
import app.databinding.LessonInputBinding;
import app.databinding.LessonListBinding4;
import app.databinding.LessonPlayBinding;
import app.databinding.LevelCardBinding;
import app.databinding.LevelItemBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.ListLessonBindingImpl;
import app.databinding.PlayButtonBinding;
import app.databinding.PlayLessonBinding;
import app.databinding.PlayQuestionBinding;
import app.databinding.PowerFlowCardBindingImpl;
import app.databinding.PronunciationBinding2;
import app.databinding.QuestionBinding3;
import app.databinding.QuestionBinding4;
import app.databinding.QuestionTitleBinding2;
import app.databinding.ReviewSelectBinding;
import app.databinding.SelectItemBinding;
import app.databinding.SentenceCardBinding;
import app.databinding.ShareCardBinding2;
import app.databinding.StoryBannerItemBindingImpl;
import app.databinding.StoryCategoryBinding;
import app.databinding.StoryHomeBinding;
import app.databinding.StoryReviewBinding;
import app.databinding.ViewBarBinding;
import app.databinding.WordDetailBinding3;
import app.databinding.WordDetailBinding6;
import app.databinding.WordItemBinding3;

/**
 * Maps internal layout ids to their binding classes. This block covers ids 251 through 300, and
 * every case ends in a return or a throw, so no case falls through into the next.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_NINE = 9;

    // Creates the binding for layout ids 251 to 300 after checking the view's tag.
    private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
            View view, int internalId, Object tag) {
        // Case labels run without gaps from 251 to 300. When adding a layout, keep its tag string,
        // error message and binding class together in one case. For example, id 262 with tag
        // "layout/fragment_q59_0" returns a new PowerFlowCardBindingImpl. The same id with
        // "layout/fragment_q59_1" throws "The tag for fragment_q59 is invalid. Received:
        // layout/fragment_q59_1".
        switch (internalId) {
        // Every matching call builds a new binding object, and nothing is cached in this class, so
        // two calls for the same view give two distinct bindings.
        case  251: {
            // The string literal is the receiver of equals, so a null tag compares false and
            // reaches the throw instead of raising a NullPointerException. Only the exact string
            // with the "layout/" prefix and "_0" suffix is accepted for this id.
            if ("layout/fragment_q5_0".equals(tag)) {
                return new HskFilterLayoutBinding(bindingComponent, view);
            }
            // The message names the layout without the "layout/" prefix or the "_0" suffix. It
            // appends the received tag as is, which prints "null" when the view had no tag.
            throw new IllegalArgumentException("The tag for fragment_q5 is invalid. Received: " + tag);
        }
        case  252: {
            if ("layout/fragment_q50_0".equals(tag)) {
                return new CoreInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q50 is invalid. Received: " + tag);
        }
        case  253: {
            if ("layout/fragment_q50a_0".equals(tag)) {
                return new JointWordsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q50a is invalid. Received: " + tag);
        }
        case  254: {
            if ("layout/fragment_q51_0".equals(tag)) {
                return new LessonPlayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q51 is invalid. Received: " + tag);
        }
        case  255: {
            if ("layout/fragment_q52_0".equals(tag)) {
                return new LessonInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q52 is invalid. Received: " + tag);
        }
        case  256: {
            if ("layout/fragment_q53_ja_0".equals(tag)) {
                return new KeyboardLessonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q53_ja is invalid. Received: " + tag);
        }
        case  257: {
            if ("layout/fragment_q54_0".equals(tag)) {
                return new QuestionTitleBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q54 is invalid. Received: " + tag);
        }
        case  258: {
            if ("layout/fragment_q55_0".equals(tag)) {
                return new LessonImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q55 is invalid. Received: " + tag);
        }
        case  259: {
            if ("layout/fragment_q56_0".equals(tag)) {
                return new JointPlayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q56 is invalid. Received: " + tag);
        }
        case  260: {
            if ("layout/fragment_q57_0".equals(tag)) {
                return new ListLessonBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q57 is invalid. Received: " + tag);
        }
        case  261: {
            if ("layout/fragment_q58_0".equals(tag)) {
                return new PlayQuestionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q58 is invalid. Received: " + tag);
        }
        case  262: {
            if ("layout/fragment_q59_0".equals(tag)) {
                return new PowerFlowCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q59 is invalid. Received: " + tag);
        }
        case  263: {
            if ("layout/fragment_q6_0".equals(tag)) {
                return new LessonListBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q6 is invalid. Received: " + tag);
        }
        case  264: {
            if ("layout/fragment_q60_0".equals(tag)) {
                return new AudioMessageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q60 is invalid. Received: " + tag);
        }
        case  265: {
            if ("layout/fragment_q62_0".equals(tag)) {
                return new QuestionBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q62 is invalid. Received: " + tag);
        }
        case  266: {
            if ("layout/fragment_q63_0".equals(tag)) {
                return new PlayLessonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q63 is invalid. Received: " + tag);
        }
        case  267: {
            if ("layout/fragment_q8_0".equals(tag)) {
                return new QuestionBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_q8 is invalid. Received: " + tag);
        }
        case  268: {
            if ("layout/fragment_single_kana_write_0".equals(tag)) {
                return new KanaExamCharBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_single_kana_write is invalid. Received: " + tag);
        }
        case  269: {
            if ("layout/gambling_share_card_0".equals(tag)) {
                return new ShareCardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gambling_share_card is invalid. Received: " + tag);
        }
        case  270: {
            if ("layout/highlight_word_layout_0".equals(tag)) {
                return new PronunciationBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for highlight_word_layout is invalid. Received: " + tag);
        }
        case  271: {
            if ("layout/hiragara_and_romaji_view_0".equals(tag)) {
                return new ViewBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hiragara_and_romaji_view is invalid. Received: " + tag);
        }
        case  272: {
            if ("layout/home_fragment_0".equals(tag)) {
                // This binding is imported from app.feature.ui.databinding, as are
                // ItemCharWordListBinding and KoMetaPicAdapterItemBinding. The others come from
                // app.databinding, so moving a class means changing its import above.
                return new HomeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  273: {
            // The binding class is fixed by the case, not derived from the layout name. Here
            // hsk_filter_layout yields FilterBinding, while HskFilterLayoutBinding is built for
            // fragment_q5. Look a layout up by its tag string, not by the class name.
            if ("layout/hsk_filter_layout_0".equals(tag)) {
                return new FilterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hsk_filter_layout is invalid. Received: " + tag);
        }
        case  274: {
            if ("layout/hsk_first_page_0".equals(tag)) {
                return new StoryHomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hsk_first_page is invalid. Received: " + tag);
        }
        case  275: {
            if ("layout/hsk_library_page_0".equals(tag)) {
                return new StoryCategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hsk_library_page is invalid. Received: " + tag);
        }
        case  276: {
            if ("layout/hsk_reading_tab_0".equals(tag)) {
                return new HskReadingTabBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hsk_reading_tab is invalid. Received: " + tag);
        }
        case  277: {
            if ("layout/hsk_reading_word_card_0".equals(tag)) {
                return new StoryReviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hsk_reading_word_card is invalid. Received: " + tag);
        }
        case  278: {
            if ("layout/hsk_sample_view_0".equals(tag)) {
                return new LevelCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hsk_sample_view is invalid. Received: " + tag);
        }
        case  279: {
            if ("layout/hsk_underline_filter_0".equals(tag)) {
                return new SelectItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hsk_underline_filter is invalid. Received: " + tag);
        }
        case  280: {
            if ("layout/income_detail_view_0".equals(tag)) {
                return new ItemCountBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for income_detail_view is invalid. Received: " + tag);
        }
        case  281: {
            if ("layout/income_detail_view_item_0".equals(tag)) {
                return new ItemDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for income_detail_view_item is invalid. Received: " + tag);
        }
        case  282: {
            if ("layout/income_list_view_0".equals(tag)) {
                return new LinearContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for income_list_view is invalid. Received: " + tag);
        }
        case  283: {
            if ("layout/input_or_label_check_button_0".equals(tag)) {
                return new InputCheckBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for input_or_label_check_button is invalid. Received: " + tag);
        }
        case  284: {
            if ("layout/input_view_in_label_question_0".equals(tag)) {
                return new EditViewBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for input_view_in_label_question is invalid. Received: " + tag);
        }
        case  285: {
            if ("layout/item_char_word_list_0".equals(tag)) {
                return new ItemCharWordListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_char_word_list is invalid. Received: " + tag);
        }
        case  286: {
            if ("layout/item_belvolia_book_select_0".equals(tag)) {
                return new BookCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_belvolia_book_select is invalid. Received: " + tag);
        }
        case  287: {
            if ("layout/item_coin_item_0".equals(tag)) {
                return new CardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_coin_item is invalid. Received: " + tag);
        }
        case  288: {
            if ("layout/item_coin_item_card_0".equals(tag)) {
                return new EquipmentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_coin_item_card is invalid. Received: " + tag);
        }
        case  289: {
            if ("layout/item_premium_product_zh_0".equals(tag)) {
                return new StoryBannerItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_premium_product_zh is invalid. Received: " + tag);
        }
        case  290: {
            if ("layout/item_premium_word_list_0".equals(tag)) {
                return new WordItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_premium_word_list is invalid. Received: " + tag);
        }
        case  291: {
            if ("layout/item_sort_0".equals(tag)) {
                return new LevelItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
        }
        case  292: {
            if ("layout/iten_hor_card_0".equals(tag)) {
                return new PlayButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iten_hor_card is invalid. Received: " + tag);
        }
        case  293: {
            if ("layout/ja_kanji_intro_view_0".equals(tag)) {
                return new KanjiPlayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ja_kanji_intro_view is invalid. Received: " + tag);
        }
        case  294: {
            if ("layout/ja_kanji_pager_view_0".equals(tag)) {
                return new SentenceCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ja_kanji_pager_view is invalid. Received: " + tag);
        }
        case  295: {
            if ("layout/ja_word_reading_bubble_content_view_0".equals(tag)) {
                return new WordDetailBinding6(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ja_word_reading_bubble_content_view is invalid. Received: " + tag);
        }
        case  296: {
            if ("layout/kanji_display_view_0".equals(tag)) {
                return new LayeredImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for kanji_display_view is invalid. Received: " + tag);
        }
        case  297: {
            if ("layout/kanji_display_view_with_playbar_0".equals(tag)) {
                return new KanjiDisplayViewWithPlaybarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for kanji_display_view_with_playbar is invalid. Received: " + tag);
        }
        case  298: {
            if ("layout/ko_meta_pic_adapter_item_0".equals(tag)) {
                return new KoMetaPicAdapterItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ko_meta_pic_adapter_item is invalid. Received: " + tag);
        }
        case  299: {
            if ("layout/ko_word_reading_bubble_content_view_0".equals(tag)) {
                return new WordDetailBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ko_word_reading_bubble_content_view is invalid. Received: " + tag);
        }
        case  300: {
            if ("layout/kp_grammar_topiced_list_fragment_0".equals(tag)) {
                return new ReviewSelectBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for kp_grammar_topiced_list_fragment is invalid. Received: " + tag);
        }
        }
        // Ids outside 251 to 300 reach this line and return null instead of throwing. An id inside
        // the range with a wrong or missing tag throws instead, so null here only ever means the
        // id was not handled by this range.
        return null;
    }

}
