/*
 * Turns one JSON object read through a Gson JsonReader into a lesson question and picks the screen
 * class for it. decodeBelvoLiaQs reads the numeric mid, then hands the model value to the decoder
 * of the model type chosen by that mid, skipping every other name. getFragmentName later uses the
 * same mid, together with the concrete word class, to look up a fragment class name in one of two
 * tables. It throws when either the class or the mid has no entry. The two knowledge-point getters
 * split primaryKps by the first letter of each id.
 */
package app.lesson.model

import app.course.model.AnswerChecker as Question
import app.course.model.WordItem
import app.exercise.model.AnimationCharQuiz
import app.exercise.model.AnimationIntroQuestion
import app.exercise.model.AnimatedIntroQuestion
import app.exercise.model.CharChoice
import app.exercise.model.CharIndicesQuestion
import app.exercise.model.CharIntroQuestion
import app.exercise.model.CharListQuestion
import app.exercise.model.CharOptions
import app.exercise.model.CharPick
import app.exercise.model.CharQuestion
import app.exercise.model.CharacterChoice
import app.exercise.model.CharacterChoiceQuestion
import app.exercise.model.ComponentExercise
import app.exercise.model.ComponentItem
import app.exercise.model.ComponentOptionsItem
import app.exercise.model.ComponentOptionsWithWordItem
import app.exercise.model.ComponentQuestion
import app.exercise.model.FillChoiceQuestion
import app.exercise.model.IntroAnimationQuiz
import app.exercise.model.ParagraphQuestion
import app.exercise.model.StrokeExercise
import app.exercise.model.StrokeQuestion
import app.exercise.model.StrokeReview
import app.exercise.model.TitledMnemonic
import app.exercise.model.WordCardQuestion
import app.exercise.model.WordChoiceQuiz
import app.exercise.model.WordInputQuestion
import app.exercise.model.WordListQuestion
import app.exercise.model.WordOptionsQuestion
import app.exercise.model.WordOptionsQuiz
import app.exercise.model.WordQuestion
import app.japanese.words.JapaneseWord
import app.japanese.words.Word
import app.lesson.question.fragment.AnimatedAnswerFragment
import app.lesson.question.fragment.AudioChoiceFragment
import app.lesson.question.fragment.CharacterQuestionFragment
import app.lesson.question.fragment.CharacterQuizFragment
import app.lesson.question.fragment.ChoiceFragment
import app.lesson.question.fragment.ChoiceFragment2
import app.lesson.question.fragment.ChoiceQuestionFragment
import app.lesson.question.fragment.AudioJointFragment
import app.lesson.question.fragment.FillBlankJaFragment
import app.lesson.question.fragment.GraphicQuestionFragment
import app.lesson.question.fragment.JointWordsQuestionFragment
import app.lesson.question.fragment.KanaTypingFragment
import app.lesson.question.fragment.KeyboardQuestionFragment
import app.lesson.question.fragment.MatchQuestionFragment
import app.lesson.question.fragment.OptionSelectFragment2
import app.ui.lesson.core.fragments.T1003Fragment
import app.lesson.question.fragment.Q11Fragment
import app.lesson.question.fragment.Q20Fragment
import app.lesson.question.fragment.Q28Fragment
import app.lesson.question.fragment.MatchQuestionFragment2
import app.lesson.question.fragment.ShortAnswerCharFragment
import app.lesson.question.fragment.Q3015Fragment
import app.lesson.question.fragment.GridChoiceFragment
import app.lesson.question.fragment.SelectAnswerFragment
import app.lesson.question.fragment.Q3019Fragment
import app.lesson.question.fragment.Q3025Fragment
import app.lesson.question.fragment.Q38Fragment
import app.lesson.question.fragment.Q38IntroFragment
import app.lesson.question.fragment.Q40Fragment
import app.lesson.question.fragment.Q44aFragment
import app.ui.lesson.core.fragments.T49Fragment
import app.lesson.question.fragment.OptionSelectFragment
import app.lesson.question.fragment.JointWordsQuestionFragment2
import app.lesson.question.fragment.T51Fragment
import app.lesson.question.fragment.Q52Fragment
import app.lesson.question.fragment.T18Fragment
import app.lesson.question.fragment.Q57Fragment
import com.dorsara.cn.ui.lesson.core.fragments.T59Fragment
import app.lesson.question.fragment.Q6Fragment
import app.lesson.question.fragment.QuestionFragment
import app.lesson.question.fragment.QuestionFragment2
import app.lesson.question.fragment.Question1002Fragment
import app.lesson.question.fragment.Question17Fragment
import app.lesson.question.fragment.Question2003Fragment
import app.lesson.question.fragment.Question3002Fragment
import app.lesson.question.fragment.Question3010Fragment2
import app.lesson.question.fragment.Question3013Fragment
import app.lesson.question.fragment.Question3020Fragment
import app.lesson.question.fragment.Question3031Fragment
import app.lesson.question.fragment.T43AFragment
import app.lesson.question.fragment.Question55Fragment
import app.lesson.question.fragment.Question60Fragment
import app.lesson.question.fragment.Question61Fragment
import app.lesson.question.fragment.SentenceFlowFragment
import app.lesson.question.fragment.StrokeWriteFragment
import app.lesson.question.fragment.T15Fragment
import app.lesson.question.fragment.T24Fragment
import app.lesson.question.fragment.T3004Fragment
import app.lesson.question.fragment.T3026Fragment
import app.lesson.question.fragment.T3032Fragment
import app.lesson.question.fragment.T3034Fragment
import app.lesson.question.fragment.T45AFragment
import app.lesson.question.fragment.T5Fragment
import app.lesson.question.fragment.T58Fragment
import app.lesson.question.fragment.TrueFalseFragment
import app.lesson.question.fragment.TrueFalseFragment2
import app.lesson.question.fragment.WordBubbleFragment
import app.lesson.question.fragment.WordChoiceFragment
import app.lesson.question.fragment.WordChoiceFragment2
import app.lesson.question.fragment.WordChoiceFragment3
import app.lesson.question.fragment.WordFlowFragment
import app.lesson.question.fragment.WritingFragment
import app.lesson.question.fragment.WritingQuestionFragment
import com.google.gson.stream.JsonReader
import java.io.Serializable

/**
 * Of the fields below, decodeBelvoLiaQs assigns only mid and model, so lid, order, type, uid, pv
 * and both kps lists keep their defaults unless something else sets them.
 */
class BelvoLiaQuestion : Serializable {
    companion object {
        /**
         * Possible values for the type field. Its default of -1 matches none of these constants,
         * and the decoder here never sets it.
         */
        const val QUESTION_TYPE_ORDINARY =0
        const val QUESTION_TYPE_SPOKEN =1
        const val QUESTION_TYPE_WRITE =2
        const val QUESTION_TYPE_PINYIN  =3
        const val QUESTION_TYPE_VIDEO =4
        const val QUESTION_TYPE_LISTENING =5

        /**
         * The reader must sit at the start of an object, or Gson's beginObject throws. On return,
         * the reader sits just past that object's closing brace. A repeated "mid" name overwrites
         * the earlier value, and a repeated "model" decodes again and replaces the first model.
         * Example: {"mid":3026,"model":{...}} yields mid 3026 with a WordCardQuestion model.
         */
        fun decodeBelvoLiaQs(reader: JsonReader): BelvoLiaQuestion {
            val question = BelvoLiaQuestion()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                if (name == "mid") {
                    // A value that Gson cannot read as an int makes nextInt throw, which aborts
                    // the whole decode rather than leaving mid at -1.
                    question.mid = reader.nextInt()
                } else if (name == "model") {
                    // The model is decoded by the mid read so far, so "mid" must come before
                    // "model" in the object. If it comes later, or its value has no branch here,
                    // the model value is skipped and model stays unset.
                    when (question.mid) {
                        // Each branch's decode call must consume the whole model value, so that
                        // the loop resumes at the next name of the outer object.
                        3001->question.model = AnimationCharQuiz.decode(reader)
                        3002->question.model = IntroAnimationQuiz.decode(reader)
                        3003->question.model = CharChoice.decode(reader)
                        3004->question.model = CharPick.decode(reader)
                        3005->question.model = CharListQuestion.decode(reader)
                        3006->question.model = CharOptions.decode(reader)
                        3007->question.model = StrokeExercise.decode(reader)
                        3008->question.model = StrokeReview.decode(reader)
                        3009->question.model = StrokeQuestion.decode(reader)
                        3010->question.model = CharQuestion.decode(reader)
                        3011->question.model = CharIndicesQuestion.decode(reader)
                        3012->question.model = CharacterChoice.decode(reader)
                        3013->question.model = ComponentExercise.decode(reader)
                        3014->question.model = ComponentItem.decode(reader)
                        3015->question.model = ComponentOptionsItem.decode(reader)
                        3016->question.model = ComponentOptionsWithWordItem.decode(reader)
                        3017->question.model = ComponentQuestion.decode(reader)
                        3018->question.model = FillChoiceQuestion.decode(reader)
                        3019->question.model = CharacterChoiceQuestion.decode(reader)
                        3020->question.model = ParagraphQuestion.decode(reader)
                        3021->question.model = AnimationIntroQuestion.decode(reader)
                        3022->question.model = CharIntroQuestion.decode(reader)
                        3023->question.model = TitledMnemonic.decode(reader)
                        3024->question.model = AnimatedIntroQuestion.decode(reader)
                        // Mids 3025 to 3028 and 30288 all share the WordCardQuestion decoder.
                        // getFragmentName still tells them apart: 3025 maps to Q3025Fragment and
                        // the other four map to T3026Fragment.
                        3025->question.model = WordCardQuestion.decode(reader)
                        3026->question.model = WordCardQuestion.decode(reader)
                        3027->question.model = WordCardQuestion.decode(reader)
                        3028->question.model = WordCardQuestion.decode(reader)
                        // 3030 decodes a WordListQuestion here, but neither table in
                        // getFragmentName has 3030, so asking for its fragment reaches the else
                        // branch and throws.
                        3029->question.model = WordOptionsQuestion.decode(reader)
                        3030->question.model = WordListQuestion.decode(reader)
                        3031->question.model = WordOptionsQuiz.decode(reader)
                        3032->question.model = WordChoiceQuiz.decode(reader)
                        3033->question.model = WordQuestion.decode(reader)
                        3034->question.model = WordInputQuestion.decode(reader)
                        30288->question.model = WordCardQuestion.decode(reader)
                        else->reader.skipValue()
                    }
                } else
                    reader.skipValue()
            }
            // endObject() requires that every value inside was consumed. An unmatched mid skips
            // the model value, so this still holds.
            reader.endObject()
            // When model was never assigned, reading it on the returned question throws
            // UninitializedPropertyAccessException.
            return question
        }
    }

    /**
     * Set only by decodeBelvoLiaQs, and only when "mid" comes before "model" and maps to a
     * branch there.
     */
    lateinit var model: Question
    var lid: String? = null
    /**
     * The -1 default matches no branch in decodeBelvoLiaQs or getFragmentName. A question decoded
     * from an object without "mid" therefore gets no model, and getFragmentName throws for it.
     */
    var mid = -1
    /**
     * -1 until assigned by code outside this class; decodeBelvoLiaQs skips an "order" name.
     */
    var order = -1
    var type = -1 // question type
    var uid: String? = null
    var pv = 0
    /**
     * Empty by default, and then both getters below return empty lists. Neither getter reads
     * secondaryKps.
     */
    var primaryKps = listOf<String>()
    var secondaryKps = listOf<String>()
    /**
     * Builds a new list of the entries whose first character is 'w' in either case, keeping their
     * order and any duplicates. Example: ["w12","G3","W7",""] gives ["w12","W7"]. An empty string
     * has no first character, so it is left out.
     */
    fun getPrimaryWordKps(): List<String> {
        val result = arrayListOf<String>()
        primaryKps.forEach {
            if (it.startsWith('w', true) == true) {
                result.add(it)
            }
        }
        return result
    }
    /**
     * Same filter as getPrimaryWordKps but on 'g' or 'G'. With the same input,
     * ["w12","G3","W7",""] gives ["G3"]. No entry can land in both results, and entries starting
     * with any other character appear in neither.
     */
    fun getPrimaryGrammarKps():List<String>{
        val result = arrayListOf<String>()
        primaryKps.forEach {
            if (it.startsWith('g', true) == true) {
                result.add(it)
            }
        }
        return result
    }
    /**
     * clazz is compared for exact class equality, so a subclass of JapaneseWord or Word matches
     * neither branch and throws. The returned string is Class.getName(), which for a top-level
     * class is its fully qualified name. It throws a plain Exception for an unknown class or an
     * unmapped mid, and callers must catch it themselves because Kotlin does not force them to.
     */
    fun getFragmentName(clazz:Class<out WordItem>):String{
        val canonicalName:String
        if(clazz==JapaneseWord::class.java){
            // This table covers mids 3001 to 3034, except 3030, and many lower mids. It is the
            // only table that can name a fragment for a question that decodeBelvoLiaQs gave a
            // model, because every mid that has a model decoder is 3001 or higher.
            canonicalName=when(mid){
                5->T5Fragment::class.java.name
                6->Q6Fragment::class.java.name
                17->Question17Fragment::class.java.name
                18->T18Fragment::class.java.name
                40->Q40Fragment::class.java.name
                41->AudioChoiceFragment::class.java.name
                8->ChoiceFragment::class.java.name
                11->Q11Fragment::class.java.name
                15->T15Fragment::class.java.name
                20->Q20Fragment::class.java.name
                24->T24Fragment::class.java.name
                26->WordBubbleFragment::class.java.name
                28->Q28Fragment::class.java.name
                31->SentenceFlowFragment::class.java.name
                38->Q38Fragment::class.java.name
                2001->TrueFalseFragment2::class.java.name
                // This mid shares a number with the decoder branch for AnimationCharQuiz. The same
                // mid selects both the model type and the fragment, so each pairing must stay in
                // step when either table changes.
                3001->WordChoiceFragment3::class.java.name
                3002->Question3002Fragment::class.java.name
                3003->ChoiceQuestionFragment::class.java.name
                3004->T3004Fragment::class.java.name
                3005->MatchQuestionFragment2::class.java.name
                3006->CharacterQuestionFragment::class.java.name
                3007->GraphicQuestionFragment::class.java.name
                3008->WritingQuestionFragment::class.java.name
                3009->StrokeWriteFragment::class.java.name
                3010->Question3010Fragment2::class.java.name
                3011->CharacterQuizFragment::class.java.name
                3012->ShortAnswerCharFragment::class.java.name
                3013->Question3013Fragment::class.java.name
                3014->WritingFragment::class.java.name
                3015->GridChoiceFragment::class.java.name
                3016->Q3015Fragment::class.java.name
                3017->SelectAnswerFragment::class.java.name
                3018->WordChoiceFragment::class.java.name
                3019->Q3019Fragment::class.java.name
                3020->Question3020Fragment::class.java.name
                3021->AnimatedAnswerFragment::class.java.name
                // 10038 is matched only here and has no branch in decodeBelvoLiaQs. A question
                // with that mid gets a fragment name but no model from that decoder.
                10038->Q38IntroFragment::class.java.name
                43->T43AFragment::class.java.name
                44->Q44aFragment::class.java.name
                45->T45AFragment::class.java.name
                46->MatchQuestionFragment::class.java.name
                49->T49Fragment::class.java.name
                50->JointWordsQuestionFragment2::class.java.name
                51->T51Fragment::class.java.name
                52->Q52Fragment::class.java.name
                53->FillBlankJaFragment::class.java.name
                54->ChoiceFragment2::class.java.name
                55->Question55Fragment::class.java.name
                56->AudioJointFragment::class.java.name
                57->Q57Fragment::class.java.name
                58->T58Fragment::class.java.name
                59->T59Fragment::class.java.name
                60->Question60Fragment::class.java.name
                61->Question61Fragment::class.java.name
                1001->QuestionFragment2::class.java.name
                1002->Question1002Fragment::class.java.name
                1003->T1003Fragment::class.java.name
                1004->JointWordsQuestionFragment::class.java.name
                1005->KeyboardQuestionFragment::class.java.name
                2003->Question2003Fragment::class.java.name
                2004->OptionSelectFragment::class.java.name
                2005->TrueFalseFragment::class.java.name
                3025->Q3025Fragment::class.java.name
                // Four mids share one fragment, and 30288 sits apart from the 3000-range numbering
                // yet is handled exactly like 3026 to 3028.
                3026,3027,3028,30288->T3026Fragment::class.java.name
                3029->WordChoiceFragment2::class.java.name
                3031->Question3031Fragment::class.java.name
                3032->T3032Fragment::class.java.name
                3033->KanaTypingFragment::class.java.name
                3034->T3034Fragment::class.java.name
                else->throw Exception("not our support question mid:$mid")
            }
        }else if(clazz==Word::class.java){
            // This table stops at 2005 and has no mid from the 3000 range, so a Word question for
            // any mid that decodeBelvoLiaQs builds a model for ends in the exception below.
            canonicalName=when(mid){
                // Mid 4 appears only in this table.
                4->OptionSelectFragment2::class.java.name
                5->T5Fragment::class.java.name
                6->Q6Fragment::class.java.name
                8->ChoiceFragment::class.java.name
                15->T15Fragment::class.java.name
                20->Q20Fragment::class.java.name
                24->T24Fragment::class.java.name
                26->WordBubbleFragment::class.java.name
                28->Q28Fragment::class.java.name
                31->SentenceFlowFragment::class.java.name
                52->Q52Fragment::class.java.name
                2001->TrueFalseFragment2::class.java.name
                17->Question17Fragment::class.java.name
                18->T18Fragment::class.java.name
                40->Q40Fragment::class.java.name
                41->AudioChoiceFragment::class.java.name
                49->T49Fragment::class.java.name
                50->JointWordsQuestionFragment2::class.java.name
                43->T43AFragment::class.java.name
                44->Q44aFragment::class.java.name
                45->T45AFragment::class.java.name
                46->MatchQuestionFragment::class.java.name
                54->ChoiceFragment2::class.java.name
                55->Question55Fragment::class.java.name
                56->AudioJointFragment::class.java.name
                57->Q57Fragment::class.java.name
                58->T58Fragment::class.java.name
                59->T59Fragment::class.java.name
                60->Question60Fragment::class.java.name
                61->Question61Fragment::class.java.name
                // Mids 62 and 63, like 4, appear only here. The same mids with JapaneseWord throw.
                62->WordFlowFragment::class.java.name
                63->QuestionFragment::class.java.name
                1001->QuestionFragment2::class.java.name
                1002->Question1002Fragment::class.java.name
                1003->T1003Fragment::class.java.name
                1004->JointWordsQuestionFragment::class.java.name
                1005->KeyboardQuestionFragment::class.java.name
                2003->Question2003Fragment::class.java.name
                2004->OptionSelectFragment::class.java.name
                2005->TrueFalseFragment::class.java.name
                else->throw Exception("not our support question mid:$mid")
            }
        }else throw Exception("not our support clazz type")
        return canonicalName
    }
}
