package com.dorsara.cn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AILessonM10BindingImpl;
import app.databinding.AILessonM1ViewBindingImpl;
import app.databinding.AILessonM5Binding;
import app.databinding.AILessonM9ViewBinding;
import app.databinding.AboutBinding;
import app.databinding.ActivityAiReviewWordSecondaryPrepareBinding;
import app.databinding.ActivityChangeProfileBinding;
import app.databinding.DailyGoalActivityBindingImpl;
import app.databinding.LayoutMasteryBindingImpl;
import app.databinding.MissionProgressBindingImpl;
import app.databinding.ActivityStreakDayBindingImpl;
import app.databinding.ActivityXpBindingImpl;
import app.databinding.AddAccountBinding;
import app.databinding.AiLessonM3Binding;
import app.databinding.AiLessonM6Binding;
import app.databinding.AiLessonM7Binding;
import app.databinding.AiLessonM8BindingImpl;
import app.databinding.AnchorButtonItemBinding;
import app.databinding.AnchorIntroBinding;
import app.databinding.AnimatedInfoBinding;
import app.databinding.AnswerListBinding;
import app.databinding.AppBarBinding;
import app.databinding.ArticleWebBinding;
import app.databinding.AudioButtonBinding;
import app.databinding.AudioCardBinding;
import app.databinding.AudioCardBindingImpl;
import app.databinding.AudioControlsBinding;
import app.databinding.AudioItemBinding;
import app.databinding.AudioMessageBindingImpl;
import app.databinding.AudioOptionBinding;
import app.databinding.AudioOptionBinding2;
import app.databinding.AudioPlayBinding;
import app.databinding.AudioPlayerBinding;
import app.databinding.AudioQuestionBinding;
import app.databinding.AudioSpeedBinding2;
import app.databinding.AudioTitleBinding;
import app.databinding.AvatarBinding;
import app.databinding.AvatarBinding2;
import app.databinding.AvatarBindingImpl;
import app.databinding.AvatarCardBindingImpl;
import app.databinding.AvatarMessageBinding;
import app.databinding.BadgeBinding;
import app.databinding.BadgeBinding2;
import app.databinding.BadgeBinding3;
import app.databinding.BadgeDetailBinding;
import app.databinding.BadgeDialogBinding;
import app.databinding.BadgeExpandBinding;
import app.databinding.BadgeItemBinding;
import app.databinding.BadgeLayoutBinding;
import app.databinding.BadgeProgressBinding;
import app.databinding.BadgeShareBindingImpl;
import app.databinding.BannerBinding;
import app.databinding.BannerDiscountBinding;
import app.databinding.BelvoLiaDetailBindingImpl;
import app.databinding.BelvoLiaFinishBinding;
import app.databinding.BelvoLiaGuessBindingImpl;
import app.databinding.BelvoLiaSelectBinding;
import app.databinding.BetCardBinding;
import app.databinding.BgContentBinding;
import app.databinding.BoarderRecyclerBinding;
import app.databinding.BookCardBinding;
import app.databinding.BookshelfCardBinding;
import app.databinding.BottomBarBinding;
import app.databinding.ButtonImageBinding;
import app.databinding.ButtonImageBinding2;
import app.databinding.ButtonItemBinding;
import app.databinding.CalendarBindingImpl;
import app.databinding.CardContentBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CardPicBinding;
import app.databinding.CardStateBinding;
import app.databinding.CardSummaryBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CellTextBinding;
import app.databinding.ChapterCardBinding;
import app.databinding.ChapterCardBinding2;
import app.databinding.ChapterCardBinding3;
import app.databinding.ChapterStoryBindingImpl;
import app.databinding.ChapterStoryItemBindingImpl;
import app.databinding.CharacterAnswerBinding;
import app.databinding.CharacterBindingImpl;
import app.databinding.CharacterDetailBinding;
import app.databinding.CharacterDetailBinding2;
import app.databinding.CharacterGridBinding;
import app.databinding.CharacterGridBindingImpl;
import app.databinding.CharacterMeaningBinding;
import app.databinding.CharacterPracticeBinding;
import app.databinding.CharacterQuestionBinding;
import app.databinding.CharacterQuestionBindingImpl;
import app.databinding.CharacterWritingBinding;
import app.databinding.CheckItemBinding;
import app.databinding.CircleLayoutBinding;
import app.databinding.CircleNumberBinding;
import app.databinding.ClaimAnimationViewBindingImpl;
import app.databinding.ClaimViewBinding;
import app.databinding.CoinItemBinding;
import app.databinding.CoinProductItemBinding;
import app.databinding.CoinRewardBindingImpl;
import app.databinding.CoinShopBinding2;
import app.databinding.ComicCardBinding;
import app.databinding.ComicDialogBinding;
import app.databinding.ComicDialogBinding2;
import app.databinding.ComicDialogBinding3;
import app.databinding.ComicDialogBinding4;
import app.databinding.ComicDialogBinding5;
import app.databinding.ComicDialogBinding6;
import app.databinding.ComicDialogBinding7;
import app.databinding.ComicJudgeBinding;
import app.databinding.ComicLessonBinding;
import app.databinding.ComicM1BindingImpl;
import app.databinding.ComicM2Binding2;
import app.databinding.ComicM3ViewBindingImpl;
import app.databinding.ComicM4Binding2;
import app.databinding.ComicM5Binding2;
import app.databinding.ComicM8BindingImpl;
import app.databinding.ComicSelectBinding;
import app.databinding.ComicSelectDialogBinding;
import app.databinding.ComicViewBinding;
import app.databinding.CompletionBinding;
import app.databinding.ComponentsBinding;
import app.databinding.ComponentsQuestionBinding;
import app.databinding.ConstraintCardBinding;
import app.databinding.ConstraintLayoutBindingImpl;
import app.databinding.ContainerBinding;
import app.databinding.ContainerBinding2;
import app.databinding.ContentDetailBinding;
import app.databinding.ContentHeaderBinding;
import app.databinding.ContentScrollBinding;
import app.databinding.ContinueButtonBindingImpl;
import app.databinding.ContinueRecyclerBinding;
import app.databinding.CoreInputBinding;
import app.databinding.CoreLabelInputBinding;
import app.databinding.CountSettingsBinding;
import app.databinding.CountdownBinding;
import app.databinding.CoverIntroBinding;
import app.databinding.CoverTitleBinding;
import app.databinding.CultureBindingImpl;
import app.databinding.DailyMissionBinding;
import app.databinding.DailyMissionBinding2;
import app.databinding.DailyMissionItemBinding;
import app.databinding.DialogPairBinding;
import app.databinding.DialogQuestionBindingImpl;
import app.databinding.DisplayBinding;
import app.databinding.EditViewBinding;
import app.databinding.EditViewBinding2;
import app.databinding.EmptyLayoutBinding;
import app.databinding.EquipTextBinding;
import app.databinding.EquipmentItemBinding;
import app.databinding.ExerciseBinding;
import app.databinding.ExpandableItemBinding;
import app.databinding.ExpandableKanaBinding;
import app.databinding.ExpandedKanaBinding;
import app.databinding.ExtraBinding;
import app.databinding.FeedbackFormBindingImpl;
import app.databinding.FeedbackListBinding;
import app.databinding.FiftyKanaBinding;
import app.databinding.FiftyToneFlashCardBindingImpl;
import app.databinding.FileNameTextBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterLayoutBinding;
import app.databinding.FilterListBindingImpl;
import app.databinding.FinishListBinding;
import app.databinding.FlowLayoutBinding;
import app.databinding.FormulaBinding;
import app.databinding.FormulaKeysBinding;
import app.databinding.FormulaLabelBinding;
import app.databinding.FormulaResultBinding;
import app.databinding.FragmentContainerBinding;
import app.databinding.FrameBinding;
import app.databinding.FunctionButtonBinding2;
import app.databinding.GamblingFinishedViewBinding;
import app.databinding.GamblingMissionBinding;
import app.databinding.GamblingMissionIconBinding;
import app.databinding.GradientCircleBinding;
import app.databinding.GradientRecyclerBinding;
import app.databinding.GrammarCardBinding;
import app.databinding.GrammarExplainBinding;
import app.databinding.GrammarExplanationBinding;
import app.databinding.GrammarItemBinding2;
import app.databinding.GroupExpandBinding;
import app.databinding.GuideHighlightBindingImpl;
import app.databinding.HanziCardBinding;
import app.databinding.HanziItemBinding;
import app.databinding.HanziLineBinding;
import app.databinding.HeaderAppBarBinding;
import app.databinding.HeaderBarBinding;
import app.databinding.HeaderBarBinding3;
import app.databinding.HeaderBindingImpl;
import app.databinding.HeaderContentBindingImpl;
import app.databinding.HeaderIconBindingImpl;
import app.databinding.HeaderMasteryBinding;
import app.databinding.HeaderRecyclerViewBinding;
import app.databinding.HeaderWebViewBinding;
import app.databinding.HeartsBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.HomepageTabIconBinding2;
import app.databinding.HskCategoryItemBinding;
import app.databinding.HskReadingCardBinding;
import app.databinding.HskReadingTabBindingImpl;
import app.databinding.HskTitleBinding;
import app.databinding.HskTitleBinding2;
import app.databinding.IconButtonBinding;
import app.databinding.IconContainerBinding;
import app.databinding.IconTextBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.IconTitleBarBinding;
import app.databinding.IconTitleBinding;
import app.databinding.IconTitleBinding2;
import app.databinding.ImageBinding;
import app.databinding.ImageBinding2;
import app.databinding.ImageButtonBinding;
import app.databinding.ImageLeftItemBinding;
import app.databinding.InputBinding;
import app.databinding.InputBindingImpl;
import app.databinding.InputCheckBinding;
import app.databinding.InputGroupBinding;
import app.databinding.InputQuestionBinding;
import app.databinding.InputRowsBinding;
import app.databinding.IntroBinding;
import app.databinding.IntroBottomSheetBindingImpl;
import app.databinding.IntroTagSentenceBinding;
import app.databinding.ItemCharWordListBindingImpl;
import app.databinding.ItemCountBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.JaKanjiIntroBinding;
import app.databinding.JoinStepsBinding;
import app.databinding.JointInputBinding;
import app.databinding.JointInputBinding2;
import app.databinding.JointInputBindingImpl;
import app.databinding.JointPlayBinding;
import app.databinding.JointWordsBinding;
import app.databinding.KanaBinding;
import app.databinding.KanaBinding2;
import app.databinding.KanaCardBinding;
import app.databinding.KanaCharBinding;
import app.databinding.KanaCharacterBinding;
import app.databinding.KanaCompositionFormulaBindingImpl;
import app.databinding.KanaDisplayBinding;
import app.databinding.KanaExamBinding;
import app.databinding.KanaExamCharBinding;
import app.databinding.KanaExamCharViewBinding;
import app.databinding.KanaLinesBinding;
import app.databinding.KanaListBinding;
import app.databinding.KanaRomajiBinding;
import app.databinding.KanaSelectBinding;
import app.databinding.KanaSimpleCellBindingImpl;
import app.databinding.KanaSpeakerBinding;
import app.databinding.KanaSwipeBinding;
import app.databinding.KanaTipsBindingImpl;
import app.databinding.KanaTransBinding;
import app.databinding.KanaWordBinding;
import app.databinding.KanaWriteTestBinding;
import app.databinding.KanaWritingBinding;
import app.databinding.KanaWritingBinding2;
import app.databinding.KanjiDisplayViewWithPlaybarBindingImpl;
import app.databinding.KanjiPlayBinding;
import app.databinding.KeyButtonBindingImpl;
import app.databinding.KeyTagLayoutBinding;
import app.databinding.KeyboardInputBinding;
import app.databinding.KeyboardInputBinding2;
import app.databinding.KeyboardLessonBinding;
import app.databinding.KnowledgePointBinding;
import app.databinding.KoFcViewBindingImpl;
import app.databinding.KoMetaPicAdapterItemBinding;
import app.databinding.KpGrammarItemBindingImpl;
import app.databinding.LayeredImageBinding;
import app.databinding.LayoutAiMessage10Binding;
import app.databinding.LayoutAutoSizeWordBinding;
import app.databinding.LayoutKoMetaFormulaItemBinding;
import app.databinding.LayoutKoMetaPicViewBindingImpl;
import app.databinding.LayoutKoMetaSplitView1Binding;
import app.databinding.LayoutKoMetaSplitView5Binding;
import app.databinding.LayoutKoMetaSplitView6Binding;
import app.databinding.LayoutKoMetaSplitView7Binding;
import app.databinding.LayoutKoMetaSplitView8Binding;
import app.databinding.LayoutKoNomonicsDialogBinding;
import app.databinding.LayoutKoWordBubbleViewNewBindingImpl;
import app.databinding.LayoutKoWordInGrammarCardBinding;
import app.databinding.LayoutKpGrammarItem2Binding;
import app.databinding.LayoutKpGrammarsInTopicBinding;
import app.databinding.LayoutKpWordItem2Binding;
import app.databinding.LayoutLabelTextBinding;
import app.databinding.LearnReviewSettingsBindingImpl;
import app.databinding.LessonAnswerBinding;
import app.databinding.LessonBinding;
import app.databinding.LessonBinding2;
import app.databinding.LessonBottomBinding;
import app.databinding.LessonButtonBinding;
import app.databinding.LessonCardBinding;
import app.databinding.LessonCardBinding2;
import app.databinding.LessonCardBinding3;
import app.databinding.LessonCardBinding4;
import app.databinding.LessonCompleteBinding;
import app.databinding.LessonCourseBinding;
import app.databinding.LessonDetailBindingImpl;
import app.databinding.LessonDialogBinding;
import app.databinding.LessonDownloadBinding;
import app.databinding.LessonFailBinding;
import app.databinding.LessonFinishBinding;
import app.databinding.LessonFinishBinding2;
import app.databinding.LessonFinishBinding3;
import app.databinding.LessonFinishBinding4;
import app.databinding.LessonFinishBinding5;
import app.databinding.LessonImageBinding;
import app.databinding.LessonInfoBinding;
import app.databinding.LessonInputBinding;
import app.databinding.LessonIntroBinding;
import app.databinding.LessonIntroBindingImpl;
import app.databinding.LessonItemBinding;
import app.databinding.LessonItemBinding2;
import app.databinding.LessonItemBinding3;
import app.databinding.LessonListBinding3;
import app.databinding.LessonListBinding4;
import app.databinding.LessonListBinding5;
import app.databinding.LessonListBinding6;
import app.databinding.LessonListBindingImpl;
import app.databinding.LessonListBindingImpl2;
import app.databinding.LessonListBindingImpl3;
import app.databinding.LessonListBindingImpl4;
import app.databinding.LessonMapBinding;
import app.databinding.LessonOverviewBinding;
import app.databinding.LessonPageBinding;
import app.databinding.LessonPageBinding2;
import app.databinding.LessonPageBinding3;
import app.databinding.LessonPageBinding4;
import app.databinding.LessonPlayBinding;
import app.databinding.LessonProgressBinding;
import app.databinding.LessonProgressBinding2;
import app.databinding.LessonReadingBinding;
import app.databinding.LessonReadingBindingImpl;
import app.databinding.LessonRecyclerBinding;
import app.databinding.LessonResultBinding;
import app.databinding.LessonSectionBinding;
import app.databinding.LessonStateBinding;
import app.databinding.LessonStepBindingImpl;
import app.databinding.LessonTabsBinding;
import app.databinding.LessonTimerBinding;
import app.databinding.LessonToolbarBinding;
import app.databinding.LessonVideoBinding;
import app.databinding.LetterMatchBinding;
import app.databinding.LevelCardBinding;
import app.databinding.LevelDialogBinding;
import app.databinding.LevelDialogBinding2;
import app.databinding.LevelItemBinding;
import app.databinding.LevelProgressBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LinearLayoutBinding2;
import app.databinding.LinearRootBinding;
import app.databinding.ListBinding;
import app.databinding.ListBinding2;
import app.databinding.ListLessonBindingImpl;
import app.databinding.ListeningInputBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding3;
import app.databinding.LoginButtonBinding;
import app.databinding.LottieImageBinding;
import app.databinding.M7ViewBinding;
import app.databinding.MainBinding;
import app.databinding.MainCardBinding;
import app.databinding.MainIconTitleBinding;
import app.databinding.MainPagerBindingImpl;
import app.databinding.MainPracticeBinding;
import app.databinding.MainTextBinding;
import app.databinding.MarginImageBinding;
import app.databinding.MasteryBinding;
import app.databinding.MasteryPagerBinding;
import app.databinding.MatchItemsBindingImpl;
import app.databinding.MatchQuestionBinding;
import app.databinding.MatchQuestionBindingImpl;
import app.databinding.MessageItemBinding;
import app.databinding.MissionBinding;
import app.databinding.MissionCardBinding;
import app.databinding.MissionDialogBinding;
import app.databinding.ModeSwitchBinding;
import app.databinding.MotherLangBinding;
import app.databinding.MusicPlayerBinding;
import app.databinding.NameItemBinding;
import app.databinding.NameItemBinding2;
import app.databinding.NoConsumeBinding;
import app.databinding.NoRippleAudioBinding;
import app.databinding.NumBinding;
import app.databinding.OptionListBinding;
import app.databinding.OptionTextBinding;
import app.databinding.PagerBindingImpl;
import app.databinding.PhonemeBarsBinding;
import app.databinding.PicWordContentBinding;
import app.databinding.PictureInputBinding;
import app.databinding.PicwordItemBinding;
import app.databinding.PlainFrameBinding;
import app.databinding.PlainFrameBinding2;
import app.databinding.PlainLinearBinding;
import app.databinding.PlayBarLottieBinding;
import app.databinding.PlayBinding;
import app.databinding.PlayButtonBindingImpl;
import app.databinding.PlayButtonsBindingImpl;
import app.databinding.PlayLessonBinding;
import app.databinding.PlayListBinding;
import app.databinding.PlayQuestionBinding;
import app.databinding.PlaybackListBinding;
import app.databinding.PlayerBindingImpl;
import app.databinding.PlayerControlBinding;
import app.databinding.PlayerLessonBinding;
import app.databinding.PowerFlowBinding;
import app.databinding.PowerFlowBinding2;
import app.databinding.PowerFlowCardBindingImpl;
import app.databinding.PowerFlowItemBinding;
import app.databinding.PracticeFooterBinding;
import app.databinding.PremiumPurchaseBinding;
import app.databinding.PremiumSubscribeBinding;
import app.databinding.PrivaDorCellBindingImpl;
import app.databinding.PrivaDorChartView1Binding;
import app.databinding.ProductCardBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProgressBarBinding;
import app.databinding.ProgressBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.ProgressContentBinding;
import app.databinding.ProgressListBinding;
import app.databinding.ProgressQuestionBinding;
import app.databinding.ProgressStepBinding;
import app.databinding.PronunciationBinding;
import app.databinding.PronunciationBinding2;
import app.databinding.PronunciationResultBinding;
import app.databinding.QuestionAudioBinding;
import app.databinding.QuestionBinding;
import app.databinding.QuestionBinding2;
import app.databinding.QuestionBinding3;
import app.databinding.QuestionBinding4;
import app.databinding.QuestionBinding5;
import app.databinding.QuestionBinding6;
import app.databinding.QuestionBindingImpl;
import app.databinding.QuestionButtonBinding;
import app.databinding.QuestionCardBinding;
import app.databinding.QuestionFragmentBinding;
import app.databinding.QuestionLayoutBinding;
import app.databinding.QuestionListBinding;
import app.databinding.QuestionProgressBinding;
import app.databinding.QuestionProgressBinding2;
import app.databinding.QuestionTitleBinding;
import app.databinding.QuestionTitleBinding2;
import app.databinding.QuestionWordBinding;
import app.databinding.QuizProgressBinding;
import app.databinding.RateDialogBinding2;
import app.databinding.ReadAnswerBinding;
import app.databinding.ReadingAnswerBindingImpl;
import app.databinding.ReadingCardBinding;
import app.databinding.ReadingCardBinding3;
import app.databinding.ReadingCardBindingImpl;
import app.databinding.ReadingCompleteBinding;
import app.databinding.ReadingFragmentBinding;
import app.databinding.ReadingProgressBindingImpl;
import app.databinding.ReadingSentenceBinding;
import app.databinding.ReceiveFromBinding;
import app.databinding.RecoAsrBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerFrameBinding;
import app.databinding.ResultItemBinding;
import app.databinding.ReviewFragmentBinding2;
import app.databinding.ReviewSelectBinding;
import app.databinding.RightDialogBinding;
import app.databinding.RightDialogBinding2;
import app.databinding.RightDialogBinding3;
import app.databinding.RobotDialogBinding;
import app.databinding.RobotSayBinding;
import app.databinding.RomanQuestionBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.RvChangeBinding;
import app.databinding.ScrollAudioBindingImpl;
import app.databinding.ScrollAudioOptionsBindingImpl;
import app.databinding.ScrollLessonBinding;
import app.databinding.SelectItemBinding;
import app.databinding.SelectLevelBinding;
import app.databinding.SelectableCardBinding;
import app.databinding.SentenceBinding;
import app.databinding.SentenceCardBinding;
import app.databinding.SentenceKeyTagBinding;
import app.databinding.SentenceLayoutBinding;
import app.databinding.SentenceOptionBinding2;
import app.databinding.SettingsBinding2;
import app.databinding.SettingsMainBinding;
import app.databinding.ShareCardBinding;
import app.databinding.ShareCardBinding2;
import app.databinding.ShareItemBinding2;
import app.databinding.ShareLayoutBindingImpl;
import app.databinding.SharePreviewBinding;
import app.databinding.SignupPromptBinding;
import app.databinding.SimpleItemBinding;
import app.databinding.SingleConstraintBinding;
import app.databinding.SingleFrameBinding;
import app.databinding.SingleFrameBinding2;
import app.databinding.SingleListBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleWordBinding;
import app.databinding.SoundSettingsBinding;
import app.databinding.SpeakCardBinding;
import app.databinding.SpecialWordBinding;
import app.databinding.SpeedControlBinding;
import app.databinding.SpeedSelectorBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.SquareButtonBinding;
import app.databinding.StageSceneBinding;
import app.databinding.StateCardBinding;
import app.databinding.StateLabelBindingImpl;
import app.databinding.StateLabelBindingImpl2;
import app.databinding.StateLockBinding;
import app.databinding.StoryBannerItemBindingImpl;
import app.databinding.StoryCategoryBinding;
import app.databinding.StoryHomeBinding;
import app.databinding.StoryListBinding;
import app.databinding.StoryReviewBinding;
import app.databinding.StreakBindingImpl;
import app.databinding.StreakCardBinding;
import app.databinding.StreakDaysBinding;
import app.databinding.StrokeCharBinding;
import app.databinding.StructBinding;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.TabItemBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TabPagerBindingImpl;
import app.databinding.TabPagerBindingImpl2;
import app.databinding.TagBinding;
import app.databinding.TagContentBinding;
import app.databinding.TagItemBinding;
import app.databinding.TagKeyLayoutBinding;
import app.databinding.TagLayoutBinding;
import app.databinding.TextBinding;
import app.databinding.TextCardBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextMarginBinding;
import app.databinding.TextTransBindingImpl;
import app.databinding.TextureBindingImpl;
import app.databinding.TimeChangeBindingImpl;
import app.databinding.TipBinding;
import app.databinding.TitleItemBinding;
import app.databinding.TopicBindingImpl;
import app.databinding.TopicBookBindingImpl;
import app.databinding.TopicDetailBinding;
import app.databinding.TopicExpandBinding;
import app.databinding.TopicIconBinding;
import app.databinding.TopicIconBindingImpl;
import app.databinding.TopicItemBinding;
import app.databinding.TopicItemBinding2;
import app.databinding.TopicItemBinding4;
import app.databinding.TopicItemBinding5;
import app.databinding.TopicItemBinding6;
import app.databinding.TopicItemBindingImpl;
import app.databinding.TopicMainBinding;
import app.databinding.TopicPracticeBinding;
import app.databinding.TopicSelectBinding;
import app.databinding.TopicSelectBinding2;
import app.databinding.TopicTitleBindingImpl;
import app.databinding.TotalCountCardBinding;
import app.databinding.TotalDurationBinding;
import app.databinding.TransIconCardBinding;
import app.databinding.TrophyBindingImpl;
import app.databinding.TrueFalseBinding;
import app.databinding.TrueFalseQuestionBinding;
import app.databinding.TtPlayBinding;
import app.databinding.UserInputBinding;
import app.databinding.UserItemBinding;
import app.databinding.UserProfileBinding;
import app.databinding.VideoControlPanelBinding;
import app.databinding.VideoControlsBinding;
import app.databinding.VideoLessonBinding;
import app.databinding.VideoLessonBindingImpl;
import app.databinding.VideoQuestionBinding;
import app.databinding.VideoQuestionBinding2;
import app.databinding.VideoQuestionBinding3;
import app.databinding.VideoQuestionBinding4;
import app.databinding.ViewBarBinding;
import app.databinding.ViewInputBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.WordAnalysisBindingImpl;
import app.databinding.WordAudioBinding;
import app.databinding.WordBinding2;
import app.databinding.WordCardBinding;
import app.databinding.WordCardBinding2;
import app.databinding.WordContentBinding;
import app.databinding.WordCountBinding;
import app.databinding.WordDetailBinding;
import app.databinding.WordDetailBinding2;
import app.databinding.WordDetailBinding3;
import app.databinding.WordDetailBinding4;
import app.databinding.WordDetailBinding5;
import app.databinding.WordDetailBinding6;
import app.databinding.WordDetailBindingImpl;
import app.databinding.WordFilterBinding;
import app.databinding.WordGradientBinding;
import app.databinding.WordIntroBinding;
import app.databinding.WordItemBinding2;
import app.databinding.WordItemBinding3;
import app.databinding.WordItemBinding4;
import app.databinding.WordItemBinding5;
import app.databinding.WordLayoutBinding;
import app.databinding.WordListBinding;
import app.databinding.WordListEditBinding;
import app.databinding.WordMeaningBinding;
import app.databinding.WordOriginBindingImpl;
import app.databinding.WordPairBinding;
import app.databinding.WordPlayerBindingImpl;
import app.databinding.WordReviewBinding;
import app.databinding.WordReviewBindingImpl;
import app.databinding.WordSelectBinding;
import app.databinding.WordSpecialBgBinding;
import app.databinding.WordTypeBindingImpl;
import app.databinding.WritingPracticeBinding;
import app.databinding.XpAmpBinding;
import app.databinding.XpInfoBinding;
import app.databinding.ZenigameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps every layout to its binding: getDataBinder checks the root view's tag and builds the
 * binding class of its layout, getLayoutId turns a tag back into its layout, and
 * convertBrIdToString names binding variables. Its int constants are all private, so no other
 * class can refer to them and changing a value can only affect code inside this class. All are
 * compile-time constants, which lets them serve as switch case labels. No two of them share a
 * value, so look up a value across the whole class before adding or renumbering one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * Declaration order does not follow value order. Consecutive lines step by 52 (27, 79, 131 …
   * 599), and the next run starts one higher (28, 80 …). To insert or find an entry, search by
   * value, not by position.
   */
  private static final int layoutId27 = 27;

  private static final int layoutId79 = 79;

  private static final int layoutId131 = 131;

  private static final int layoutId183 = 183;

  private static final int layoutId235 = 235;

  private static final int layoutId287 = 287;

  private static final int layoutId339 = 339;

  private static final int layoutId391 = 391;

  private static final int layoutId443 = 443;

  private static final int layoutId495 = 495;

  private static final int layoutId547 = 547;

  private static final int layoutId599 = 599;

  /**
   * This run starts at 28, one above the first run's 27. Every layoutIdN name carries its own
   * value N, so changing a value also means renaming the constant.
   */
  private static final int layoutId28 = 28;

  private static final int layoutId80 = 80;

  private static final int layoutId132 = 132;

  private static final int layoutId184 = 184;

  private static final int layoutId236 = 236;

  private static final int layoutId288 = 288;

  private static final int layoutId340 = 340;

  private static final int layoutId392 = 392;

  private static final int layoutId444 = 444;

  private static final int layoutId496 = 496;

  private static final int layoutId548 = 548;

  private static final int layoutId600 = 600;

  private static final int layoutId29 = 29;

  private static final int layoutId81 = 81;

  private static final int layoutId133 = 133;

  private static final int layoutId185 = 185;

  private static final int layoutId237 = 237;

  private static final int layoutId289 = 289;

  private static final int layoutId341 = 341;

  private static final int layoutId393 = 393;

  private static final int layoutId445 = 445;

  private static final int layoutId497 = 497;

  private static final int layoutId549 = 549;

  private static final int layoutId601 = 601;

  private static final int layoutId30 = 30;

  private static final int layoutId82 = 82;

  private static final int layoutId134 = 134;

  private static final int layoutId186 = 186;

  private static final int layoutId238 = 238;

  private static final int layoutId290 = 290;

  private static final int layoutId342 = 342;

  private static final int layoutId394 = 394;

  private static final int layoutId446 = 446;

  private static final int layoutId498 = 498;

  private static final int layoutId550 = 550;

  private static final int layoutId602 = 602;

  private static final int layoutId31 = 31;

  private static final int layoutId83 = 83;

  private static final int layoutId135 = 135;

  private static final int layoutId187 = 187;

  private static final int layoutId239 = 239;

  private static final int layoutId291 = 291;

  private static final int layoutId343 = 343;

  private static final int layoutId395 = 395;

  private static final int layoutId447 = 447;

  private static final int layoutId499 = 499;

  private static final int layoutId551 = 551;

  private static final int layoutId603 = 603;

  private static final int layoutId32 = 32;

  private static final int layoutId84 = 84;

  private static final int layoutId136 = 136;

  private static final int layoutId188 = 188;

  private static final int layoutId240 = 240;

  private static final int layoutId292 = 292;

  private static final int layoutId344 = 344;

  private static final int layoutId396 = 396;

  private static final int layoutId448 = 448;

  private static final int layoutId500 = 500;

  private static final int layoutId552 = 552;

  private static final int layoutId604 = 604;

  private static final int layoutId33 = 33;

  private static final int layoutId85 = 85;

  private static final int layoutId137 = 137;

  private static final int layoutId189 = 189;

  private static final int layoutId241 = 241;

  private static final int layoutId293 = 293;

  private static final int layoutId345 = 345;

  private static final int layoutId397 = 397;

  private static final int layoutId449 = 449;

  private static final int layoutId501 = 501;

  private static final int layoutId553 = 553;

  private static final int layoutId605 = 605;

  private static final int layoutId34 = 34;

  private static final int layoutId86 = 86;

  private static final int layoutId138 = 138;

  private static final int layoutId190 = 190;

  private static final int layoutId242 = 242;

  private static final int layoutId294 = 294;

  private static final int layoutId346 = 346;

  private static final int layoutId398 = 398;

  private static final int layoutId450 = 450;

  private static final int layoutId502 = 502;

  private static final int layoutId554 = 554;

  private static final int layoutId606 = 606;

  private static final int layoutId35 = 35;

  private static final int layoutId87 = 87;

  private static final int layoutId139 = 139;

  private static final int layoutId191 = 191;

  private static final int layoutId243 = 243;

  private static final int layoutId295 = 295;

  private static final int layoutId347 = 347;

  private static final int layoutId399 = 399;

  private static final int layoutId451 = 451;

  private static final int layoutId503 = 503;

  private static final int layoutId555 = 555;

  private static final int layoutId607 = 607;

  private static final int layoutId608 = 608;

  private static final int layoutId609 = 609;

  private static final int layoutId610 = 610;

  private static final int layoutId611 = 611;

  private static final int layoutId612 = 612;

  private static final int layoutId36 = 36;

  private static final int layoutId88 = 88;

  private static final int layoutId140 = 140;

  private static final int layoutId192 = 192;

  private static final int layoutId244 = 244;

  private static final int layoutId296 = 296;

  private static final int layoutId348 = 348;

  private static final int layoutId400 = 400;

  private static final int layoutId452 = 452;

  private static final int layoutId504 = 504;

  private static final int layoutId556 = 556;

  /**
   * From here the runs stop at 55x instead of 60x. The first run after the change is 37, 89 … 557,
   * so its eleventh entry is 37 + 10 × 52 = 557.
   */
  private static final int layoutId37 = 37;

  private static final int layoutId89 = 89;

  private static final int layoutId141 = 141;

  private static final int layoutId193 = 193;

  private static final int layoutId245 = 245;

  private static final int layoutId297 = 297;

  private static final int layoutId349 = 349;

  private static final int layoutId401 = 401;

  private static final int layoutId453 = 453;

  private static final int layoutId505 = 505;

  private static final int layoutId557 = 557;

  private static final int layoutId38 = 38;

  private static final int layoutId90 = 90;

  private static final int layoutId142 = 142;

  private static final int layoutId194 = 194;

  private static final int layoutId246 = 246;

  private static final int layoutId298 = 298;

  private static final int layoutId350 = 350;

  private static final int layoutId402 = 402;

  private static final int layoutId454 = 454;

  private static final int layoutId506 = 506;

  private static final int layoutId558 = 558;

  private static final int layoutId39 = 39;

  private static final int layoutId91 = 91;

  private static final int layoutId143 = 143;

  private static final int layoutId195 = 195;

  private static final int layoutId247 = 247;

  private static final int layoutId299 = 299;

  private static final int layoutId351 = 351;

  private static final int layoutId403 = 403;

  private static final int layoutId455 = 455;

  private static final int layoutId507 = 507;

  private static final int layoutId559 = 559;

  private static final int layoutId40 = 40;

  private static final int layoutId92 = 92;

  private static final int layoutId144 = 144;

  private static final int layoutId196 = 196;

  private static final int layoutId248 = 248;

  private static final int layoutId300 = 300;

  private static final int layoutId352 = 352;

  private static final int layoutId404 = 404;

  private static final int layoutId456 = 456;

  private static final int layoutId508 = 508;

  private static final int layoutId560 = 560;

  private static final int layoutId41 = 41;

  private static final int layoutId93 = 93;

  private static final int layoutId145 = 145;

  private static final int layoutId197 = 197;

  private static final int layoutId249 = 249;

  private static final int layoutId301 = 301;

  private static final int layoutId353 = 353;

  private static final int layoutId405 = 405;

  private static final int layoutId457 = 457;

  private static final int layoutId509 = 509;

  private static final int layoutId561 = 561;

  private static final int layoutId42 = 42;

  private static final int layoutId94 = 94;

  private static final int layoutId146 = 146;

  private static final int layoutId198 = 198;

  private static final int layoutId250 = 250;

  private static final int layoutId302 = 302;

  private static final int layoutId354 = 354;

  private static final int layoutId406 = 406;

  private static final int layoutId458 = 458;

  private static final int layoutId510 = 510;

  private static final int layoutId562 = 562;

  private static final int layoutId43 = 43;

  private static final int layoutId95 = 95;

  private static final int layoutId147 = 147;

  private static final int layoutId199 = 199;

  private static final int layoutId251 = 251;

  private static final int layoutId303 = 303;

  private static final int layoutId355 = 355;

  private static final int layoutId407 = 407;

  private static final int layoutId459 = 459;

  private static final int layoutId511 = 511;

  private static final int layoutId563 = 563;

  private static final int layoutId44 = 44;

  private static final int layoutId96 = 96;

  private static final int layoutId148 = 148;

  private static final int layoutId200 = 200;

  private static final int layoutId252 = 252;

  private static final int layoutId304 = 304;

  private static final int layoutId356 = 356;

  private static final int layoutId408 = 408;

  private static final int layoutId460 = 460;

  private static final int layoutId512 = 512;

  private static final int layoutId564 = 564;

  private static final int layoutId45 = 45;

  private static final int layoutId97 = 97;

  private static final int layoutId149 = 149;

  private static final int layoutId201 = 201;

  private static final int layoutId253 = 253;

  private static final int layoutId305 = 305;

  private static final int layoutId357 = 357;

  private static final int layoutId409 = 409;

  private static final int layoutId461 = 461;

  private static final int layoutId513 = 513;

  private static final int layoutId565 = 565;

  private static final int layoutId46 = 46;

  private static final int layoutId98 = 98;

  private static final int layoutId150 = 150;

  private static final int layoutId202 = 202;

  private static final int layoutId254 = 254;

  private static final int layoutId306 = 306;

  private static final int layoutId358 = 358;

  private static final int layoutId410 = 410;

  private static final int layoutId462 = 462;

  private static final int layoutId514 = 514;

  private static final int layoutId566 = 566;

  private static final int layoutId47 = 47;

  private static final int layoutId99 = 99;

  private static final int layoutId151 = 151;

  private static final int layoutId203 = 203;

  private static final int layoutId255 = 255;

  private static final int layoutId307 = 307;

  private static final int layoutId359 = 359;

  private static final int layoutId411 = 411;

  private static final int layoutId463 = 463;

  private static final int layoutId515 = 515;

  private static final int layoutId567 = 567;

  private static final int layoutId48 = 48;

  private static final int layoutId100 = 100;

  private static final int layoutId152 = 152;

  private static final int layoutId204 = 204;

  private static final int layoutId256 = 256;

  private static final int layoutId308 = 308;

  private static final int layoutId360 = 360;

  private static final int layoutId412 = 412;

  private static final int layoutId464 = 464;

  private static final int layoutId516 = 516;

  private static final int layoutId568 = 568;

  private static final int layoutId49 = 49;

  private static final int layoutId101 = 101;

  private static final int layoutId153 = 153;

  private static final int layoutId205 = 205;

  private static final int layoutId257 = 257;

  private static final int layoutId309 = 309;

  private static final int layoutId361 = 361;

  private static final int layoutId413 = 413;

  private static final int layoutId465 = 465;

  private static final int layoutId517 = 517;

  private static final int layoutId569 = 569;

  private static final int layoutId50 = 50;

  private static final int layoutId102 = 102;

  private static final int layoutId154 = 154;

  private static final int layoutId206 = 206;

  private static final int layoutId258 = 258;

  private static final int layoutId310 = 310;

  private static final int layoutId362 = 362;

  private static final int layoutId414 = 414;

  private static final int layoutId466 = 466;

  private static final int layoutId518 = 518;

  private static final int layoutId570 = 570;

  private static final int layoutId51 = 51;

  private static final int layoutId103 = 103;

  private static final int layoutId155 = 155;

  private static final int layoutId207 = 207;

  private static final int layoutId259 = 259;

  private static final int layoutId311 = 311;

  private static final int layoutId363 = 363;

  private static final int layoutId415 = 415;

  private static final int layoutId467 = 467;

  private static final int layoutId519 = 519;

  private static final int layoutId571 = 571;

  private static final int layoutId52 = 52;

  private static final int layoutId104 = 104;

  private static final int layoutId156 = 156;

  private static final int layoutId208 = 208;

  private static final int layoutId260 = 260;

  private static final int layoutId312 = 312;

  private static final int layoutId364 = 364;

  private static final int layoutId416 = 416;

  private static final int layoutId468 = 468;

  private static final int layoutId520 = 520;

  private static final int layoutId572 = 572;

  /**
   * This is the lowest value in the class. The range 1 to 17 is shared with the CATEGORY_
   * constants and BINDER_VERSION, so check those too before using a low number here.
   */
  private static final int layoutId1 = 1;

  private static final int layoutId53 = 53;

  private static final int layoutId105 = 105;

  private static final int layoutId157 = 157;

  /**
   * From here descriptive names mix with layoutIdN names in the same stride. The value still goes
   * up by 52 per line, for example 209, 261, 313, 365.
   */
  private static final int LAYOUT_ID_ACTIVITY_GAMBLING_MISSION_JOIN = 209;

  private static final int LAYOUT_ID_ACTIVITY_KO_LETTER_FLASH_CARD = 261;

  private static final int LAYOUT_ID_ACTIVITY_LESSON_FINISH_STATIC = 313;

  private static final int LAYOUT_ID_ACTIVITY_PRELOAD = 365;

  private static final int LAYOUT_ACTIVITY_SHORTCUT_PREPARE = 417;

  /**
   * LAYOUT_AI_M5 (469) and LAYOUT_AI_M5_ALT (483) are separate constants with different values.
   * Code that chooses between them decides which one applies, so keep them distinct.
   */
  private static final int LAYOUT_AI_M5 = 469;

  private static final int LAYOUT_ALL_CATEGORY_VIEW = 521;

  private static final int layoutId573 = 573;

  private static final int layoutId54 = 54;

  private static final int layoutId106 = 106;

  private static final int layoutId158 = 158;

  private static final int layoutId210 = 210;

  private static final int layoutId262 = 262;

  private static final int layoutId314 = 314;

  private static final int layoutId366 = 366;

  private static final int layoutId418 = 418;

  private static final int layoutId470 = 470;

  private static final int layoutId522 = 522;

  private static final int layoutId2 = 2;

  /**
   * LAYOUT_CL_FOOTER is 574. It sits next to layoutId573 and layoutId575 by value, not by name.
   */
  private static final int LAYOUT_CL_FOOTER = 574;

  /**
   * BINDER_VERSION does not use the layout naming. Its value 3 is the only 3 in the class, and it
   * falls inside the low range also used by layoutId1, layoutId2 and CATEGORY_FOUR. If you change
   * it, make sure it does not collide with those.
   */
  private static final int BINDER_VERSION = 3;

  private static final int layoutId55 = 55;

  private static final int layoutId107 = 107;

  private static final int layoutId159 = 159;

  private static final int LAYOUT_ID_ACTIVITY_GAMBLING_SHARE = 211;

  private static final int LAYOUT_ID_ACTIVITY_KO_LETTER_WRITE_SELF_EXAM = 263;

  /**
   * The "_2" suffix does not mean a larger value. LAYOUT_ID_ACTIVITY_LESSON_LIST_2 is 315, below
   * LAYOUT_ID_ACTIVITY_LESSON_LIST at 317.
   */
  private static final int LAYOUT_ID_ACTIVITY_LESSON_LIST_2 = 315;

  private static final int LAYOUT_ID_ACTIVITY_PREMIUM_ADVANTAGE_PAGE = 367;

  private static final int LAYOUT_ACTIVITY_SPECIAL_DAILY_ATTENDANCE = 419;

  private static final int LAYOUT_AI_FOOTER = 471;

  private static final int LAYOUT_ALL_LEVEL_VIEW = 523;

  private static final int layoutId575 = 575;

  /**
   * Each CATEGORY_ value equals the number word in its name (FOUR = 4, SIX = 6, up to TWELVE =
   * 12). Keep the name and value in step, and keep clear of the layoutIdN values 1, 2, 5, 7, 9, 13
   * to 17 that fill the gaps.
   */
  private static final int CATEGORY_FOUR = 4;

  private static final int layoutId56 = 56;

  private static final int layoutId108 = 108;

  private static final int layoutId160 = 160;

  private static final int layoutId212 = 212;

  private static final int layoutId264 = 264;

  private static final int layoutId316 = 316;

  private static final int layoutId368 = 368;

  private static final int layoutId420 = 420;

  private static final int layoutId472 = 472;

  private static final int layoutId524 = 524;

  private static final int LAYOUT_CL_M1 = 576;

  private static final int layoutId5 = 5;

  private static final int layoutId57 = 57;

  private static final int layoutId109 = 109;

  private static final int layoutId161 = 161;

  private static final int LAYOUT_ID_ACTIVITY_HOME = 213;

  /**
   * LAYOUT_ID_ACTIVITY_PRIVADOR_FINISH (265) is spelled differently from the KO_LETTER constants
   * at 261 and 263. Search for both spellings when looking for related entries.
   */
  private static final int LAYOUT_ID_ACTIVITY_PRIVADOR_FINISH = 265;

  private static final int LAYOUT_ID_ACTIVITY_LESSON_LIST = 317;

  private static final int LAYOUT_ID_ACTIVITY_PROFILE = 369;

  private static final int LAYOUT_ACTIVITY_SPECIAL_KANA_LESSON = 421;

  private static final int LAYOUT_AI_M10 = 473;

  private static final int LAYOUT_AUDIO_SPEED = 525;

  private static final int layoutId577 = 577;

  private static final int CATEGORY_SIX = 6;

  private static final int layoutId58 = 58;

  private static final int layoutId110 = 110;

  private static final int layoutId162 = 162;

  private static final int layoutId214 = 214;

  private static final int layoutId266 = 266;

  private static final int layoutId318 = 318;

  private static final int layoutId370 = 370;

  private static final int layoutId422 = 422;

  private static final int layoutId474 = 474;

  private static final int layoutId526 = 526;

  private static final int LAYOUT_CL_M2 = 578;

  private static final int layoutId7 = 7;

  private static final int layoutId59 = 59;

  private static final int layoutId111 = 111;

  private static final int layoutId163 = 163;

  private static final int LAYOUT_ID_ACTIVITY_HSK_CATEGORY_LIST = 215;

  /**
   * LAYOUT_ID_ACTIVITY_KP_GRAMMAR_2 is 267, two below LAYOUT_ID_ACTIVITY_KP_GRAMMAR at 269. The
   * suffixed name has the smaller value.
   */
  private static final int LAYOUT_ID_ACTIVITY_KP_GRAMMAR_2 = 267;

  private static final int LAYOUT_ID_ACTIVITY_LESSON_PASS = 319;

  private static final int LAYOUT_ID_ACTIVITY_PURCHASE_SUCC = 371;

  private static final int LAYOUT_ACTIVITY_STAR_WORD = 423;

  private static final int LAYOUT_AI_M1 = 475;

  private static final int LAYOUT_AUDIO_SPEED_GRID = 527;

  private static final int layoutId579 = 579;

  private static final int CATEGORY_EIGHT = 8;

  private static final int layoutId60 = 60;

  private static final int layoutId112 = 112;

  private static final int layoutId164 = 164;

  private static final int layoutId216 = 216;

  private static final int layoutId268 = 268;

  private static final int layoutId320 = 320;

  private static final int layoutId372 = 372;

  private static final int layoutId424 = 424;

  private static final int layoutId476 = 476;

  private static final int layoutId528 = 528;

  private static final int LAYOUT_CL_M3 = 580;

  private static final int layoutId9 = 9;

  private static final int layoutId61 = 61;

  private static final int layoutId113 = 113;

  private static final int layoutId165 = 165;

  private static final int LAYOUT_ID_ACTIVITY_HSK_FILTER = 217;

  private static final int LAYOUT_ID_ACTIVITY_KP_GRAMMAR = 269;

  private static final int LAYOUT_ID_ACTIVITY_LIST = 321;

  private static final int LAYOUT_ID_ACTIVITY_READING = 373;

  private static final int LAYOUT_ACTIVITY_STREAK_DETAIL = 425;

  private static final int LAYOUT_AI_M2 = 477;

  /**
   * LAYOUT_BADGE_IN_SHARE_CARD_2 is 529 and LAYOUT_BADGE_IN_SHARE_CARD is 531. As with the other
   * suffixed pairs, the "_2" entry is the lower one.
   */
  private static final int LAYOUT_BADGE_IN_SHARE_CARD_2 = 529;

  private static final int layoutId581 = 581;

  /**
   * CATEGORY_TEN, CATEGORY_ELEVEN and CATEGORY_TWELVE take the consecutive values 10, 11 and 12.
   * Any new low constant must skip all three.
   */
  private static final int CATEGORY_TEN = 10;

  private static final int layoutId62 = 62;

  private static final int layoutId114 = 114;

  private static final int layoutId166 = 166;

  private static final int layoutId218 = 218;

  private static final int layoutId270 = 270;

  private static final int layoutId322 = 322;

  private static final int layoutId374 = 374;

  private static final int layoutId426 = 426;

  private static final int layoutId478 = 478;

  private static final int layoutId530 = 530;

  private static final int LAYOUT_CL_M4 = 582;

  private static final int CATEGORY_ELEVEN = 11;

  private static final int layoutId63 = 63;

  private static final int layoutId115 = 115;

  private static final int layoutId167 = 167;

  private static final int LAYOUT_ID_ACTIVITY_HSK_HISTORY = 219;

  /**
   * LAYOUT_ID_ACTIVITY_KP_GRAMMAR_LIST_2 (271) is below LAYOUT_ID_ACTIVITY_KP_GRAMMAR_LIST (273).
   * This matches the KP_GRAMMAR pair at 267 and 269.
   */
  private static final int LAYOUT_ID_ACTIVITY_KP_GRAMMAR_LIST_2 = 271;

  /**
   * LAYOUT_ID_ACTIVITY_LOGIN_1 is 323, below LAYOUT_ID_ACTIVITY_LOGIN at 325. Suffix digits do not
   * give value order.
   */
  private static final int LAYOUT_ID_ACTIVITY_LOGIN_1 = 323;

  private static final int LAYOUT_ID_ACTIVITY_READING_LIST = 375;

  private static final int LAYOUT_ACTIVITY_TT_FEED_BACK = 427;

  private static final int LAYOUT_AI_M3 = 479;

  private static final int LAYOUT_BADGE_IN_SHARE_CARD = 531;

  private static final int layoutId583 = 583;

  private static final int CATEGORY_TWELVE = 12;

  private static final int layoutId64 = 64;

  private static final int layoutId116 = 116;

  private static final int layoutId168 = 168;

  private static final int layoutId220 = 220;

  private static final int layoutId272 = 272;

  private static final int layoutId324 = 324;

  private static final int layoutId376 = 376;

  private static final int layoutId428 = 428;

  private static final int layoutId480 = 480;

  private static final int layoutId532 = 532;

  private static final int LAYOUT_CL_M5 = 584;


  /**
   * The low run picks up again at 13 and continues through 17.
   */
  private static final int layoutId13 = 13;

  private static final int layoutId65 = 65;

  private static final int layoutId117 = 117;

  private static final int layoutId169 = 169;

  private static final int LAYOUT_ID_ACTIVITY_HSK_LV_LIST = 221;

  private static final int LAYOUT_ID_ACTIVITY_KP_GRAMMAR_LIST = 273;

  private static final int LAYOUT_ID_ACTIVITY_LOGIN = 325;

  private static final int LAYOUT_ID_ACTIVITY_READING_QUIZ = 377;

  private static final int LAYOUT_ACTIVITY_TT_MAIN = 429;

  private static final int LAYOUT_AI_M4 = 481;

  private static final int LAYOUT_BADGE_VIEW = 533;

  private static final int layoutId585 = 585;

  private static final int layoutId14 = 14;

  private static final int layoutId66 = 66;

  private static final int layoutId118 = 118;

  private static final int layoutId170 = 170;

  private static final int layoutId222 = 222;

  private static final int layoutId274 = 274;

  private static final int layoutId326 = 326;

  private static final int layoutId378 = 378;

  private static final int layoutId430 = 430;

  private static final int layoutId482 = 482;

  private static final int layoutId534 = 534;

  private static final int LAYOUT_CL_M6 = 586;

  private static final int layoutId15 = 15;

  private static final int layoutId67 = 67;

  private static final int layoutId119 = 119;

  private static final int layoutId171 = 171;

  /**
   * LAYOUT_ID_ACTIVITY_HSK_SUMMART keeps its spelling as is. Renaming it changes only the Java
   * name, not its value 223.
   */
  private static final int LAYOUT_ID_ACTIVITY_HSK_SUMMART = 223;

  private static final int LAYOUT_ID_ACTIVITY_KP_LIST_ENTRANCE = 275;

  private static final int LAYOUT_ID_ACTIVITY_MASTERY_INFO = 327;

  /**
   * LAYOUT_ID_ACTIVITY_READING_SQUIZ (379) and LAYOUT_ID_ACTIVITY_READING_QUIZ (377) are different
   * constants two apart. Do not merge them by name.
   */
  private static final int LAYOUT_ID_ACTIVITY_READING_SQUIZ = 379;

  private static final int LAYOUT_ACTIVITY_TT_NOTE = 431;

  private static final int LAYOUT_AI_M5_ALT = 483;

  private static final int LAYOUT_BADGE_WALL_VIEW = 535;

  private static final int layoutId587 = 587;

  private static final int layoutId16 = 16;

  private static final int layoutId68 = 68;

  private static final int layoutId120 = 120;

  private static final int layoutId172 = 172;

  private static final int layoutId224 = 224;

  private static final int layoutId276 = 276;

  private static final int layoutId328 = 328;

  private static final int layoutId380 = 380;

  private static final int layoutId432 = 432;

  private static final int layoutId484 = 484;

  private static final int layoutId536 = 536;

  private static final int LAYOUT_CL_M7 = 588;

  private static final int layoutId17 = 17;

  private static final int layoutId69 = 69;

  private static final int layoutId121 = 121;

  private static final int layoutId173 = 173;

  private static final int LAYOUT_ID_ACTIVITY_HSK_WORD_LIST = 225;

  private static final int LAYOUT_ID_ACTIVITY_KP_NOTE_EDIT = 277;

  /**
   * This is the last entry at 329, following 277 in the same 52-step stride. The next free value
   * in that stride would be 381, but layoutId380 is adjacent, so confirm 381 is unused before
   * adding it.
   */
  private static final int LAYOUT_ID_ACTIVITY_MERGE_PROGRESS = 329;

  // Internal layout ids
  /**
   * Each named constant takes the place of the bare number it would otherwise hold in the switch.
   * The numbers 5, 7, 9, 13 to 15 and 18 to 26 are named, and the rest of 1 to 50 are written
   * inline as case labels. Changing a value here without matching the switch changes which binding
   * a given internal id produces.
   */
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
  private static final int LAYOUT_ID_122=122;
  private static final int LAYOUT_ID_123=123;
  private static final int LAYOUT_ID_124=124;
  private static final int LAYOUT_ID_125=125;
  private static final int LAYOUT_ID_126=126;
  private static final int LAYOUT_ID_127=127;
  private static final int LAYOUT_ID_128=128;
  private static final int LAYOUT_ID_129=129;
  private static final int LAYOUT_ID_130=130;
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

  /**
   * These ids run without gaps from 70 to 78; the switch below names the rest of 51 to 100 by
   * their layoutIdN constants. Each value must stay distinct, since a repeated value becomes a
   * duplicate case label and the switch no longer compiles.
   */
  private static final int LAYOUT_ACTIVITYKPGRAMMARLIST2 = 70;

  private static final int LAYOUT_ACTIVITYKPLISTENTRANCE = 71;

  private static final int LAYOUT_ACTIVITYKPNOTEEDIT = 72;

  private static final int LAYOUT_ACTIVITYKPWORD = 73;

  private static final int LAYOUT_ACTIVITYKPWORD2 = 74;

  private static final int LAYOUT_ACTIVITYKPWORDLIST = 75;

  private static final int LAYOUT_ACTIVITYKPWORDLIST2 = 76;

  private static final int LAYOUT_ACTIVITYLESSONFINISHSTATIC = 77;

  private static final int LAYOUT_ACTIVITYLESSONLIST = 78;

    /**
     * SparseIntArray maps int to int without boxing. 607 is only the starting capacity: going past
     * it makes the array grow, and staying under it wastes no correctness. The table is static and
     * shared by all instances. SparseIntArray is not synchronized, so filling must finish before
     * any thread reads it.
     */
    private static final SparseIntArray layoutBindingIds = new SparseIntArray(607);

    // Maps each layout resource to its internal binding index.
    private static void fillLayoutIds() {
        // This is a local alias of the shared static table, not a copy. Every put below writes
        // straight into layoutBindingIds.
        SparseIntArray array = layoutBindingIds;
        // Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key that was
        // never put. Zero is thus free to mean "layout not in the table". If any layout were given
        // 0, it could not be told apart from an unknown one.
        array.put(com.dorsara.cn.R.layout.activity_40tone_self_exam, 1);
        // Each index must stay unique across the whole table. Two layouts sharing an index would
        // look identical to anything that works from the index alone. For example, activity_about
        // is the second put and gets 2.
        array.put(com.dorsara.cn.R.layout.activity_about, 2);
        array.put(com.dorsara.cn.R.layout.activity_account_select, 3);
        array.put(com.dorsara.cn.R.layout.activity_add_course, 4);
        array.put(com.dorsara.cn.R.layout.activity_ai_finish, 5);
        array.put(com.dorsara.cn.R.layout.activity_ai_lesson, 6);
        array.put(com.dorsara.cn.R.layout.activity_ai_review, 7);
        array.put(com.dorsara.cn.R.layout.activity_ai_review_choose, 8);
        array.put(com.dorsara.cn.R.layout.activity_ai_review_word_secondary_prepare, 9);
        array.put(com.dorsara.cn.R.layout.activity_alphabet, 10);
        array.put(com.dorsara.cn.R.layout.activity_audio_speed, 11);
        array.put(com.dorsara.cn.R.layout.activity_badge_updated, 12);
        array.put(com.dorsara.cn.R.layout.activity_base_lesson, 13);
        // Lookups go by index, so get(R.layout.activity_book_all_word) returns 14. Renumbering an
        // entry changes what every reader of that index receives.
        array.put(com.dorsara.cn.R.layout.activity_book_all_word, 14);
        array.put(com.dorsara.cn.R.layout.activity_book_select_char_lesson, 15);
        array.put(com.dorsara.cn.R.layout.activity_calendar, 16);
        array.put(com.dorsara.cn.R.layout.activity_challengeinfo1, 17);
        array.put(com.dorsara.cn.R.layout.activity_challengeinfo2, 18);
        array.put(com.dorsara.cn.R.layout.activity_change_profile, 19);
        array.put(com.dorsara.cn.R.layout.activity_chapter_story, 20);
        array.put(com.dorsara.cn.R.layout.activity_char_component_detail, 21);
        array.put(com.dorsara.cn.R.layout.activity_char_core_lesson, 22);
        array.put(com.dorsara.cn.R.layout.activity_char_lesson, 23);
        array.put(com.dorsara.cn.R.layout.activity_char_lesson_book, 24);
        array.put(com.dorsara.cn.R.layout.activity_char_lesson_finish, 25);
        array.put(com.dorsara.cn.R.layout.activity_char_lesson_main, 26);
        array.put(com.dorsara.cn.R.layout.activity_char_lesson_word_detail, 27);
        array.put(com.dorsara.cn.R.layout.activity_china_premium_purchase, 28);
        array.put(com.dorsara.cn.R.layout.activity_client_servers, 29);
        array.put(com.dorsara.cn.R.layout.activity_coin_consume_history, 30);
        array.put(com.dorsara.cn.R.layout.activity_coin_intro, 31);
        array.put(com.dorsara.cn.R.layout.activity_coin_reward, 32);
        array.put(com.dorsara.cn.R.layout.activity_coin_shop, 33);
        array.put(com.dorsara.cn.R.layout.activity_comic_lesson, 34);
        array.put(com.dorsara.cn.R.layout.activity_core_lesson, 35);
        array.put(com.dorsara.cn.R.layout.activity_course_select, 36);
        array.put(com.dorsara.cn.R.layout.activity_daily_attendance, 37);
        array.put(com.dorsara.cn.R.layout.activity_debug, 38);
        array.put(com.dorsara.cn.R.layout.activity_debug3, 39);
        array.put(com.dorsara.cn.R.layout.activity_difficult_kp_list, 40);
        array.put(com.dorsara.cn.R.layout.activity_discount_premium_purchase, 41);
        array.put(com.dorsara.cn.R.layout.activity_display_setting, 42);
        array.put(com.dorsara.cn.R.layout.activity_drag_test, 43);
        array.put(com.dorsara.cn.R.layout.activity_feed_back, 44);
        array.put(com.dorsara.cn.R.layout.activity_fifty_tone_flash_card, 45);
        array.put(com.dorsara.cn.R.layout.activity_fifty_tone_self_exam, 46);
        array.put(com.dorsara.cn.R.layout.activity_fifty_tone_write_self_exam, 47);
        array.put(com.dorsara.cn.R.layout.activity_flashcard, 48);
        array.put(com.dorsara.cn.R.layout.activity_flashcard_grammar, 49);
        array.put(com.dorsara.cn.R.layout.activity_force_sign_up, 50);
        array.put(com.dorsara.cn.R.layout.activity_gambling_mission_join, 51);
        array.put(com.dorsara.cn.R.layout.activity_gambling_share, 52);
        // get(R.layout.activity_home) returns 53 here. Any code holding that number depends on it
        // not shifting.
        array.put(com.dorsara.cn.R.layout.activity_home, 53);
        array.put(com.dorsara.cn.R.layout.activity_hsk_category_list, 54);
        array.put(com.dorsara.cn.R.layout.activity_hsk_filter, 55);
        array.put(com.dorsara.cn.R.layout.activity_hsk_history, 56);
        array.put(com.dorsara.cn.R.layout.activity_hsk_lv_list, 57);
        array.put(com.dorsara.cn.R.layout.activity_hsk_summart, 58);
        array.put(com.dorsara.cn.R.layout.activity_hsk_word_list, 59);
        array.put(com.dorsara.cn.R.layout.activity_ja_intro_lesson, 60);
        array.put(com.dorsara.cn.R.layout.activity_talraria_finish, 61);
        array.put(com.dorsara.cn.R.layout.activity_ko_intro_lesson, 62);
        array.put(com.dorsara.cn.R.layout.activity_ko_letter_base_lesson, 63);
        array.put(com.dorsara.cn.R.layout.activity_ko_letter_flash_card, 64);
        array.put(com.dorsara.cn.R.layout.activity_ko_letter_write_self_exam, 65);
        array.put(com.dorsara.cn.R.layout.activity_privador_finish, 66);
        array.put(com.dorsara.cn.R.layout.activity_kp_grammar, 67);
        array.put(com.dorsara.cn.R.layout.activity_kp_grammar_2, 68);
        array.put(com.dorsara.cn.R.layout.activity_kp_grammar_list, 69);
        array.put(com.dorsara.cn.R.layout.activity_kp_grammar_list_2, 70);
        array.put(com.dorsara.cn.R.layout.activity_kp_list_entrance, 71);
        array.put(com.dorsara.cn.R.layout.activity_kp_note_edit, 72);
        array.put(com.dorsara.cn.R.layout.activity_kp_word, 73);
        array.put(com.dorsara.cn.R.layout.activity_kp_word_2, 74);
        array.put(com.dorsara.cn.R.layout.activity_kp_word_list, 75);
        array.put(com.dorsara.cn.R.layout.activity_kp_word_list_2, 76);
        array.put(com.dorsara.cn.R.layout.activity_lesson_finish_static, 77);
        array.put(com.dorsara.cn.R.layout.activity_lesson_list, 78);
        array.put(com.dorsara.cn.R.layout.activity_lesson_list_2, 79);
        array.put(com.dorsara.cn.R.layout.activity_lesson_pass, 80);
        array.put(com.dorsara.cn.R.layout.activity_list, 81);
        array.put(com.dorsara.cn.R.layout.activity_login, 82);
        array.put(com.dorsara.cn.R.layout.activity_login_1, 83);
        array.put(com.dorsara.cn.R.layout.activity_mastery_info, 84);
        array.put(com.dorsara.cn.R.layout.activity_merge_progress, 85);
        array.put(com.dorsara.cn.R.layout.activity_message, 86);
        array.put(com.dorsara.cn.R.layout.activity_message_list, 87);
        array.put(com.dorsara.cn.R.layout.activity_mission_summary, 88);
        array.put(com.dorsara.cn.R.layout.activity_phone_token, 89);
        array.put(com.dorsara.cn.R.layout.activity_preload, 90);
        array.put(com.dorsara.cn.R.layout.activity_premium_advantage_page, 91);
        array.put(com.dorsara.cn.R.layout.activity_profile, 92);
        array.put(com.dorsara.cn.R.layout.activity_purchase_succ, 93);
        array.put(com.dorsara.cn.R.layout.activity_reading, 94);
        array.put(com.dorsara.cn.R.layout.activity_reading_list, 95);
        array.put(com.dorsara.cn.R.layout.activity_reading_quiz, 96);
        array.put(com.dorsara.cn.R.layout.activity_reading_squiz, 97);
        array.put(com.dorsara.cn.R.layout.activity_review_finish, 98);
        array.put(com.dorsara.cn.R.layout.activity_reward_list, 99);
        array.put(com.dorsara.cn.R.layout.activity_settings, 100);
        array.put(com.dorsara.cn.R.layout.activity_shortcut, 101);
        array.put(com.dorsara.cn.R.layout.activity_shortcut_finish, 102);
        array.put(com.dorsara.cn.R.layout.activity_shortcut_prepare, 103);
        array.put(com.dorsara.cn.R.layout.activity_special_daily_attendance, 104);
        array.put(com.dorsara.cn.R.layout.activity_special_kana_lesson, 105);
        array.put(com.dorsara.cn.R.layout.activity_star_word, 106);
        array.put(com.dorsara.cn.R.layout.activity_streak_detail, 107);
        array.put(com.dorsara.cn.R.layout.activity_tt_feed_back, 108);
        array.put(com.dorsara.cn.R.layout.activity_tt_main, 109);
        array.put(com.dorsara.cn.R.layout.activity_tt_note, 110);
        array.put(com.dorsara.cn.R.layout.activity_user_level_select, 111);
        array.put(com.dorsara.cn.R.layout.activity_w_x_entry, 112);
        array.put(com.dorsara.cn.R.layout.activity_walkman, 113);
        array.put(com.dorsara.cn.R.layout.activity_walkman_list, 114);
        array.put(com.dorsara.cn.R.layout.activity_widget_pitch, 115);
        array.put(com.dorsara.cn.R.layout.activity_xp_amp, 116);
        // The ai_ group carries straight on from the activity_ group with no gap. ai_footer is the
        // 117th put and gets 117, right after activity_xp_amp at 116.
        array.put(com.dorsara.cn.R.layout.ai_footer, 117);
        array.put(com.dorsara.cn.R.layout.ai_m1, 118);
        // The ai_m entries follow text order, not numeric order. ai_m10 gets 119 and sits between
        // ai_m1 at 118 and ai_m2 at 120. Inserting one here means shifting every later index by
        // one.
        array.put(com.dorsara.cn.R.layout.ai_m10, 119);
        array.put(com.dorsara.cn.R.layout.ai_m2, 120);
        array.put(com.dorsara.cn.R.layout.ai_m3, 121);
        array.put(com.dorsara.cn.R.layout.ai_m4, 122);
        array.put(com.dorsara.cn.R.layout.ai_m5, 123);
        array.put(com.dorsara.cn.R.layout.ai_m6, 124);
        array.put(com.dorsara.cn.R.layout.ai_m7, 125);
        array.put(com.dorsara.cn.R.layout.ai_m8, 126);
        array.put(com.dorsara.cn.R.layout.ai_m9, 127);
        array.put(com.dorsara.cn.R.layout.all_badge_share_card, 128);
        array.put(com.dorsara.cn.R.layout.all_category_view, 129);
        array.put(com.dorsara.cn.R.layout.all_level_view, 130);
        array.put(com.dorsara.cn.R.layout.audio_speed, 131);
        array.put(com.dorsara.cn.R.layout.audio_speed_grid, 132);
        array.put(com.dorsara.cn.R.layout.badge_in_share_card, 133);
        array.put(com.dorsara.cn.R.layout.badge_in_share_card_2, 134);
        array.put(com.dorsara.cn.R.layout.badge_view, 135);
        array.put(com.dorsara.cn.R.layout.badge_wall_view, 136);
        array.put(com.dorsara.cn.R.layout.character_wiringting_view, 137);
        array.put(com.dorsara.cn.R.layout.belvolia_finish_view, 138);
        array.put(com.dorsara.cn.R.layout.chicken_view, 139);
        // The cl_ entries continue the same sequence, from 140 up to 154. As elsewhere, the value
        // is simply one more than the entry before it.
        array.put(com.dorsara.cn.R.layout.cl_culture, 140);
        array.put(com.dorsara.cn.R.layout.cl_ending, 141);
        array.put(com.dorsara.cn.R.layout.cl_footer, 142);
        array.put(com.dorsara.cn.R.layout.cl_m1, 143);
        array.put(com.dorsara.cn.R.layout.cl_m2, 144);
        array.put(com.dorsara.cn.R.layout.cl_m3, 145);
        array.put(com.dorsara.cn.R.layout.cl_m4, 146);
        array.put(com.dorsara.cn.R.layout.cl_m5, 147);
        array.put(com.dorsara.cn.R.layout.cl_m6, 148);
        array.put(com.dorsara.cn.R.layout.cl_m7, 149);
        array.put(com.dorsara.cn.R.layout.cl_m8, 150);
        array.put(com.dorsara.cn.R.layout.cl_mutipl_media, 151);
        array.put(com.dorsara.cn.R.layout.cl_opening, 152);
        array.put(com.dorsara.cn.R.layout.cl_pic, 153);
        array.put(com.dorsara.cn.R.layout.cl_text, 154);
        array.put(com.dorsara.cn.R.layout.coin_consume_history_item, 155);
        array.put(com.dorsara.cn.R.layout.comic_layout_viewholder, 156);
        array.put(com.dorsara.cn.R.layout.common_webview, 157);
        array.put(com.dorsara.cn.R.layout.component_detail_view, 158);
        array.put(com.dorsara.cn.R.layout.dialog_badge_list, 159);
        array.put(com.dorsara.cn.R.layout.dialog_book_intro, 160);
        array.put(com.dorsara.cn.R.layout.dialog_category_filter, 161);
        array.put(com.dorsara.cn.R.layout.dialog_belvolia_book_setting, 162);
        array.put(com.dorsara.cn.R.layout.dialog_belvolia_setting, 163);
        array.put(com.dorsara.cn.R.layout.dialog_extra_learn, 164);
        array.put(com.dorsara.cn.R.layout.dialog_level_filter, 165);
        array.put(com.dorsara.cn.R.layout.dialog_practice_setting, 166);
        array.put(com.dorsara.cn.R.layout.dialog_rate, 167);
        array.put(com.dorsara.cn.R.layout.dialog_share, 168);
        array.put(com.dorsara.cn.R.layout.dialog_view_image_left, 169);
        array.put(com.dorsara.cn.R.layout.dialog_view_image_right, 170);
        array.put(com.dorsara.cn.R.layout.dialog_view_left, 171);
        array.put(com.dorsara.cn.R.layout.dialog_view_right, 172);
        array.put(com.dorsara.cn.R.layout.difficult_grammar_list_fragment, 173);
        array.put(com.dorsara.cn.R.layout.difficult_words_list_fragment, 174);
        array.put(com.dorsara.cn.R.layout.display_character_view, 175);
        array.put(com.dorsara.cn.R.layout.filter_tag_view, 176);
        array.put(com.dorsara.cn.R.layout.flash_card_audio_hint_view, 177);
        // The fragment_ group starts at 178. Its question-style names follow text order too, so
        // fragment_q1001 (203) comes before fragment_q11 (208), and fragment_q4 (240) comes after
        // fragment_q38_intro (239).
        array.put(com.dorsara.cn.R.layout.fragment_40_tone_chart, 178);
        array.put(com.dorsara.cn.R.layout.fragment_base_letter_q1_fragment, 179);
        array.put(com.dorsara.cn.R.layout.fragment_base_letter_q5_fragment, 180);
        array.put(com.dorsara.cn.R.layout.fragment_double_kana_write, 181);
        array.put(com.dorsara.cn.R.layout.fragment_fifty_tone_chart, 182);
        array.put(com.dorsara.cn.R.layout.fragment_fifty_tone_topic_list, 183);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_q10_fragment, 184);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_q1_fragment, 185);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_q3_fragment, 186);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_q4_fragment, 187);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_q5_fragment, 188);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_q6_fragment, 189);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_q7, 190);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_q9_fragment, 191);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_s1, 192);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_write_display_fragment, 193);
        array.put(com.dorsara.cn.R.layout.fragment_ja_kana_write_fragment, 194);
        array.put(com.dorsara.cn.R.layout.fragment_ko_kana_s1, 195);
        array.put(com.dorsara.cn.R.layout.fragment_ko_letter_intercept, 196);
        array.put(com.dorsara.cn.R.layout.fragment_ko_letter_q10_fragment, 197);
        array.put(com.dorsara.cn.R.layout.fragment_ko_letter_q209_fragment, 198);
        array.put(com.dorsara.cn.R.layout.fragment_ko_letter_q3_fragment, 199);
        array.put(com.dorsara.cn.R.layout.fragment_ko_letter_q4_fragment, 200);
        array.put(com.dorsara.cn.R.layout.fragment_ko_letter_q7, 201);
        array.put(com.dorsara.cn.R.layout.fragment_privador_write_fragment, 202);
        // The numbers inside these layout names have no link to the indices they get.
        // fragment_q1001 maps to 203, not 1001.
        array.put(com.dorsara.cn.R.layout.fragment_q1001, 203);
        array.put(com.dorsara.cn.R.layout.fragment_q1002, 204);
        array.put(com.dorsara.cn.R.layout.fragment_q1003, 205);
        array.put(com.dorsara.cn.R.layout.fragment_q1004, 206);
        array.put(com.dorsara.cn.R.layout.fragment_q1005, 207);
        array.put(com.dorsara.cn.R.layout.fragment_q11, 208);
        array.put(com.dorsara.cn.R.layout.fragment_q15, 209);
        array.put(com.dorsara.cn.R.layout.fragment_q17, 210);
        array.put(com.dorsara.cn.R.layout.fragment_q18, 211);
        array.put(com.dorsara.cn.R.layout.fragment_q20, 212);
        array.put(com.dorsara.cn.R.layout.fragment_q2001, 213);
        array.put(com.dorsara.cn.R.layout.fragment_q2003, 214);
        array.put(com.dorsara.cn.R.layout.fragment_q2004, 215);
        array.put(com.dorsara.cn.R.layout.fragment_q2005, 216);
        array.put(com.dorsara.cn.R.layout.fragment_q24, 217);
        array.put(com.dorsara.cn.R.layout.fragment_q26, 218);
        array.put(com.dorsara.cn.R.layout.fragment_q28, 219);
        array.put(com.dorsara.cn.R.layout.fragment_q3001, 220);
        array.put(com.dorsara.cn.R.layout.fragment_q3002, 221);
        array.put(com.dorsara.cn.R.layout.fragment_q3003, 222);
        array.put(com.dorsara.cn.R.layout.fragment_q3004, 223);
        array.put(com.dorsara.cn.R.layout.fragment_q3005, 224);
        array.put(com.dorsara.cn.R.layout.fragment_q3006, 225);
        array.put(com.dorsara.cn.R.layout.fragment_q3007, 226);
        array.put(com.dorsara.cn.R.layout.fragment_q3010, 227);
        array.put(com.dorsara.cn.R.layout.fragment_q3013, 228);
        array.put(com.dorsara.cn.R.layout.fragment_q3015, 229);
        array.put(com.dorsara.cn.R.layout.fragment_q3017, 230);
        array.put(com.dorsara.cn.R.layout.fragment_q3020, 231);
        array.put(com.dorsara.cn.R.layout.fragment_q3021, 232);
        array.put(com.dorsara.cn.R.layout.fragment_q3025, 233);
        array.put(com.dorsara.cn.R.layout.fragment_q3026, 234);
        array.put(com.dorsara.cn.R.layout.fragment_q3032, 235);
        array.put(com.dorsara.cn.R.layout.fragment_q3033, 236);
        array.put(com.dorsara.cn.R.layout.fragment_q31, 237);
        array.put(com.dorsara.cn.R.layout.fragment_q38, 238);
        array.put(com.dorsara.cn.R.layout.fragment_q38_intro, 239);
        array.put(com.dorsara.cn.R.layout.fragment_q4, 240);
        array.put(com.dorsara.cn.R.layout.fragment_q40, 241);
        array.put(com.dorsara.cn.R.layout.fragment_q41, 242);
        array.put(com.dorsara.cn.R.layout.fragment_q43, 243);
        array.put(com.dorsara.cn.R.layout.fragment_q43a, 244);
        array.put(com.dorsara.cn.R.layout.fragment_q44, 245);
        array.put(com.dorsara.cn.R.layout.fragment_q44a, 246);
        array.put(com.dorsara.cn.R.layout.fragment_q45, 247);
        array.put(com.dorsara.cn.R.layout.fragment_q45a, 248);
        array.put(com.dorsara.cn.R.layout.fragment_q46, 249);
        array.put(com.dorsara.cn.R.layout.fragment_q49, 250);
        array.put(com.dorsara.cn.R.layout.fragment_q5, 251);
        array.put(com.dorsara.cn.R.layout.fragment_q50, 252);
        array.put(com.dorsara.cn.R.layout.fragment_q50a, 253);
        array.put(com.dorsara.cn.R.layout.fragment_q51, 254);
        array.put(com.dorsara.cn.R.layout.fragment_q52, 255);
        array.put(com.dorsara.cn.R.layout.fragment_q53_ja, 256);
        array.put(com.dorsara.cn.R.layout.fragment_q54, 257);
        array.put(com.dorsara.cn.R.layout.fragment_q55, 258);
        array.put(com.dorsara.cn.R.layout.fragment_q56, 259);
        array.put(com.dorsara.cn.R.layout.fragment_q57, 260);
        array.put(com.dorsara.cn.R.layout.fragment_q58, 261);
        array.put(com.dorsara.cn.R.layout.fragment_q59, 262);
        array.put(com.dorsara.cn.R.layout.fragment_q6, 263);
        array.put(com.dorsara.cn.R.layout.fragment_q60, 264);
        array.put(com.dorsara.cn.R.layout.fragment_q62, 265);
        array.put(com.dorsara.cn.R.layout.fragment_q63, 266);
        array.put(com.dorsara.cn.R.layout.fragment_q8, 267);
        array.put(com.dorsara.cn.R.layout.fragment_single_kana_write, 268);
        array.put(com.dorsara.cn.R.layout.gambling_share_card, 269);
        array.put(com.dorsara.cn.R.layout.highlight_word_layout, 270);
        array.put(com.dorsara.cn.R.layout.hiragara_and_romaji_view, 271);
        array.put(com.dorsara.cn.R.layout.home_fragment, 272);
        array.put(com.dorsara.cn.R.layout.hsk_filter_layout, 273);
        array.put(com.dorsara.cn.R.layout.hsk_first_page, 274);
        array.put(com.dorsara.cn.R.layout.hsk_library_page, 275);
        array.put(com.dorsara.cn.R.layout.hsk_reading_tab, 276);
        array.put(com.dorsara.cn.R.layout.hsk_reading_word_card, 277);
        array.put(com.dorsara.cn.R.layout.hsk_sample_view, 278);
        array.put(com.dorsara.cn.R.layout.hsk_underline_filter, 279);
        array.put(com.dorsara.cn.R.layout.income_detail_view, 280);
        array.put(com.dorsara.cn.R.layout.income_detail_view_item, 281);
        array.put(com.dorsara.cn.R.layout.income_list_view, 282);
        array.put(com.dorsara.cn.R.layout.input_or_label_check_button, 283);
        array.put(com.dorsara.cn.R.layout.input_view_in_label_question, 284);
        array.put(com.dorsara.cn.R.layout.item_char_word_list, 285);
        array.put(com.dorsara.cn.R.layout.item_belvolia_book_select, 286);
        array.put(com.dorsara.cn.R.layout.item_coin_item, 287);
        array.put(com.dorsara.cn.R.layout.item_coin_item_card, 288);
        array.put(com.dorsara.cn.R.layout.item_premium_product_zh, 289);
        array.put(com.dorsara.cn.R.layout.item_premium_word_list, 290);
        array.put(com.dorsara.cn.R.layout.item_sort, 291);
        // Each key is the R.layout field exactly as spelled. The index follows from its place in
        // the list, whatever the name says.
        array.put(com.dorsara.cn.R.layout.iten_hor_card, 292);
        array.put(com.dorsara.cn.R.layout.ja_kanji_intro_view, 293);
        array.put(com.dorsara.cn.R.layout.ja_kanji_pager_view, 294);
        array.put(com.dorsara.cn.R.layout.ja_word_reading_bubble_content_view, 295);
        array.put(com.dorsara.cn.R.layout.kanji_display_view, 296);
        array.put(com.dorsara.cn.R.layout.kanji_display_view_with_playbar, 297);
        array.put(com.dorsara.cn.R.layout.ko_meta_pic_adapter_item, 298);
        array.put(com.dorsara.cn.R.layout.ko_word_reading_bubble_content_view, 299);
        array.put(com.dorsara.cn.R.layout.kp_grammar_topiced_list_fragment, 300);
        array.put(com.dorsara.cn.R.layout.kp_masteried_grammar_list_fragment, 301);
        array.put(com.dorsara.cn.R.layout.kp_masteried_list_fragment, 302);
        array.put(com.dorsara.cn.R.layout.kp_word_topiced_list_fragment, 303);
        array.put(com.dorsara.cn.R.layout.laout_hsk_progress_icon, 304);
        // The layout_ group starts at 305 and runs to the end of this method.
        array.put(com.dorsara.cn.R.layout.layout_account_view, 305);
        array.put(com.dorsara.cn.R.layout.layout_add_account_view, 306);
        array.put(com.dorsara.cn.R.layout.layout_ai_image_select, 307);
        array.put(com.dorsara.cn.R.layout.layout_ai_label_input, 308);
        array.put(com.dorsara.cn.R.layout.layout_ai_label_joint, 309);
        array.put(com.dorsara.cn.R.layout.layout_ai_lesson_finish, 310);
        array.put(com.dorsara.cn.R.layout.layout_ai_message_1, 311);
        // The gap between layout_ai_message_1 (311) and layout_ai_message_10 (312) is again text
        // order. Only names that exist as layout fields appear, so the number suffixes are not
        // continuous.
        array.put(com.dorsara.cn.R.layout.layout_ai_message_10, 312);
        array.put(com.dorsara.cn.R.layout.layout_ai_message_3, 313);
        array.put(com.dorsara.cn.R.layout.layout_ai_message_5, 314);
        array.put(com.dorsara.cn.R.layout.layout_ai_message_6, 315);
        array.put(com.dorsara.cn.R.layout.layout_ai_message_7, 316);
        array.put(com.dorsara.cn.R.layout.layout_ai_message_8, 317);
        array.put(com.dorsara.cn.R.layout.layout_ai_message_9, 318);
        array.put(com.dorsara.cn.R.layout.layout_ai_review_count_module, 319);
        array.put(com.dorsara.cn.R.layout.layout_audio_button, 320);
        array.put(com.dorsara.cn.R.layout.layout_audio_button_no_ripple, 321);
        array.put(com.dorsara.cn.R.layout.layout_audio_play_controller, 322);
        array.put(com.dorsara.cn.R.layout.layout_author_name, 323);
        array.put(com.dorsara.cn.R.layout.layout_auto_size_word, 324);
        array.put(com.dorsara.cn.R.layout.layout_avatar, 325);
        array.put(com.dorsara.cn.R.layout.layout_badge_finish, 326);
        array.put(com.dorsara.cn.R.layout.layout_badge_progress_view, 327);
        array.put(com.dorsara.cn.R.layout.layout_badge_wall_item, 328);
        array.put(com.dorsara.cn.R.layout.layout_base_letter_help_remeber_view, 329);
        array.put(com.dorsara.cn.R.layout.layout_book_card, 330);
        array.put(com.dorsara.cn.R.layout.layout_bottom_offset_scroll_view, 331);
        array.put(com.dorsara.cn.R.layout.layout_categoried_kp_card, 332);
        array.put(com.dorsara.cn.R.layout.layout_categoried_media_card, 333);
        array.put(com.dorsara.cn.R.layout.layout_character_view_item, 334);
        array.put(com.dorsara.cn.R.layout.layout_belvolia_common_select_view, 335);
        array.put(com.dorsara.cn.R.layout.layout_check_panel, 336);
        array.put(com.dorsara.cn.R.layout.layout_claim_animation_view, 337);
        array.put(com.dorsara.cn.R.layout.layout_comic_audio_select_item, 338);
        array.put(com.dorsara.cn.R.layout.layout_comic_audio_select_view, 339);
        array.put(com.dorsara.cn.R.layout.layout_comic_card_view, 340);
        array.put(com.dorsara.cn.R.layout.layout_comic_dialog, 341);
        array.put(com.dorsara.cn.R.layout.layout_comic_judge_view, 342);
        array.put(com.dorsara.cn.R.layout.layout_comic_list_item, 343);
        // Every entry here is positional. Removing one line leaves a hole in the numbering, and
        // nothing else in this method closes it.
        array.put(com.dorsara.cn.R.layout.layout_comic_m1, 344);
        array.put(com.dorsara.cn.R.layout.layout_comic_m2, 345);
        array.put(com.dorsara.cn.R.layout.layout_comic_m3, 346);
        array.put(com.dorsara.cn.R.layout.layout_comic_m4, 347);
        array.put(com.dorsara.cn.R.layout.layout_comic_m5, 348);
        array.put(com.dorsara.cn.R.layout.layout_comic_m6, 349);
        array.put(com.dorsara.cn.R.layout.layout_comic_m7, 350);
        array.put(com.dorsara.cn.R.layout.layout_comic_m8, 351);
        array.put(com.dorsara.cn.R.layout.layout_comic_mutipla_media, 352);
        array.put(com.dorsara.cn.R.layout.layout_comic_sentence_select_item, 353);
        array.put(com.dorsara.cn.R.layout.layout_comic_sentence_select_view, 354);
        array.put(com.dorsara.cn.R.layout.layout_comic_text_selec_view, 355);
        array.put(com.dorsara.cn.R.layout.layout_comic_text_select_item, 356);
        array.put(com.dorsara.cn.R.layout.layout_common_notification, 357);
        array.put(com.dorsara.cn.R.layout.layout_component_view, 358);
        array.put(com.dorsara.cn.R.layout.layout_core_label_input, 359);
        array.put(com.dorsara.cn.R.layout.layout_core_label_joint, 360);
        array.put(com.dorsara.cn.R.layout.layout_course_change, 361);
        array.put(com.dorsara.cn.R.layout.layout_course_select, 362);
        array.put(com.dorsara.cn.R.layout.layout_daily_attendence_share_card, 363);
        array.put(com.dorsara.cn.R.layout.layout_daily_mission_finish_static_card, 364);
        array.put(com.dorsara.cn.R.layout.layout_daily_mission_progress_view, 365);
        array.put(com.dorsara.cn.R.layout.layout_dialog_tt_playlist, 366);
        array.put(com.dorsara.cn.R.layout.layout_difficult_kp_card, 367);
        array.put(com.dorsara.cn.R.layout.layout_discount_banner, 368);
        array.put(com.dorsara.cn.R.layout.layout_discount_banner_2, 369);
        array.put(com.dorsara.cn.R.layout.layout_discount_countdown_view, 370);
        array.put(com.dorsara.cn.R.layout.layout_dull_resonance, 371);
        array.put(com.dorsara.cn.R.layout.layout_fifty_kana, 372);
        array.put(com.dorsara.cn.R.layout.layout_fifty_kana_topic, 373);
        array.put(com.dorsara.cn.R.layout.layout_fifty_tone_chart, 374);
        array.put(com.dorsara.cn.R.layout.layout_footertopic_view, 375);
        array.put(com.dorsara.cn.R.layout.layout_formula_view, 376);
        array.put(com.dorsara.cn.R.layout.layout_fragment_char_basic_lesson, 377);
        array.put(com.dorsara.cn.R.layout.layout_fragment_belvolia_study, 378);
        array.put(com.dorsara.cn.R.layout.layout_fragment_belvolia_word_list, 379);
        array.put(com.dorsara.cn.R.layout.layout_fragment_hsk_reading, 380);
        array.put(com.dorsara.cn.R.layout.layout_fragment_hsk_story, 381);
        array.put(com.dorsara.cn.R.layout.layout_fragment_hsk_word_page, 382);
        array.put(com.dorsara.cn.R.layout.layout_function_button, 383);
        array.put(com.dorsara.cn.R.layout.layout_gambling_failed_card, 384);
        array.put(com.dorsara.cn.R.layout.layout_gambling_finished_view, 385);
        array.put(com.dorsara.cn.R.layout.layout_gambling_init_card, 386);
        array.put(com.dorsara.cn.R.layout.layout_gambling_mission_static_card, 387);
        array.put(com.dorsara.cn.R.layout.layout_gambling_mission_view, 388);
        array.put(com.dorsara.cn.R.layout.layout_gambling_ongoing_card, 389);
        array.put(com.dorsara.cn.R.layout.layout_general_bg, 390);
        array.put(com.dorsara.cn.R.layout.layout_general_bg2, 391);
        array.put(com.dorsara.cn.R.layout.layout_grammar_expaination_view, 392);
        array.put(com.dorsara.cn.R.layout.layout_header_bar, 393);
        array.put(com.dorsara.cn.R.layout.layout_header_bar_button, 394);
        array.put(com.dorsara.cn.R.layout.layout_heart_view, 395);
        array.put(com.dorsara.cn.R.layout.layout_homepage_tab_icon, 396);
        array.put(com.dorsara.cn.R.layout.layout_hsk_bookshelf_view, 397);
        array.put(com.dorsara.cn.R.layout.layout_hsk_category_item, 398);
        array.put(com.dorsara.cn.R.layout.layout_hsk_category_view, 399);
        array.put(com.dorsara.cn.R.layout.layout_hsk_reading_hor_card, 400);
        array.put(com.dorsara.cn.R.layout.layout_hsk_reading_tab_view, 401);
        array.put(com.dorsara.cn.R.layout.layout_hsk_reading_vertical_card, 402);
        array.put(com.dorsara.cn.R.layout.layout_hsk_recommand_page, 403);
        array.put(com.dorsara.cn.R.layout.layout_hsk_title_view, 404);
        array.put(com.dorsara.cn.R.layout.layout_i_speak, 405);
        array.put(com.dorsara.cn.R.layout.layout_i_speak_item, 406);
        array.put(com.dorsara.cn.R.layout.layout_image_adapter_item, 407);
        array.put(com.dorsara.cn.R.layout.layout_input_view, 408);
        array.put(com.dorsara.cn.R.layout.layout_intro_bottom_sheet, 409);
        array.put(com.dorsara.cn.R.layout.layout_intro_highlight, 410);
        array.put(com.dorsara.cn.R.layout.layout_intro_tag_sentence, 411);
        array.put(com.dorsara.cn.R.layout.layout_item_chapter_story, 412);
        array.put(com.dorsara.cn.R.layout.layout_item_equipment_tag, 413);
        array.put(com.dorsara.cn.R.layout.layout_item_topiced_walkman, 414);
        array.put(com.dorsara.cn.R.layout.layout_ja_grammar_card, 415);
        array.put(com.dorsara.cn.R.layout.layout_ja_grammar_word_layout, 416);
        array.put(com.dorsara.cn.R.layout.layout_ja_intro_sentence, 417);
        array.put(com.dorsara.cn.R.layout.layout_ja_word_bubble_view, 418);
        array.put(com.dorsara.cn.R.layout.layout_talraria_finish_item, 419);
        array.put(com.dorsara.cn.R.layout.layout_jakanji_answer_content_view, 420);
        array.put(com.dorsara.cn.R.layout.layout_jaword_popup_content, 421);
        array.put(com.dorsara.cn.R.layout.layout_kana_composition_furmula, 422);
        array.put(com.dorsara.cn.R.layout.layout_kana_display_level_btn, 423);
        array.put(com.dorsara.cn.R.layout.layout_kana_exam_char_view, 424);
        array.put(com.dorsara.cn.R.layout.layout_kana_exam_num_pop, 425);
        array.put(com.dorsara.cn.R.layout.layout_kana_example, 426);
        array.put(com.dorsara.cn.R.layout.layout_kana_example2, 427);
        array.put(com.dorsara.cn.R.layout.layout_kana_fix_height_options, 428);
        array.put(com.dorsara.cn.R.layout.layout_kana_grid_with_meme_view, 429);
        array.put(com.dorsara.cn.R.layout.layout_kana_media, 430);
        array.put(com.dorsara.cn.R.layout.layout_kana_nmonics_gallery, 431);
        array.put(com.dorsara.cn.R.layout.layout_kana_nomonics_dialog, 432);
        array.put(com.dorsara.cn.R.layout.layout_kana_nomonics_view, 433);
        array.put(com.dorsara.cn.R.layout.layout_kana_options, 434);
        array.put(com.dorsara.cn.R.layout.layout_kana_simple_cell, 435);
        array.put(com.dorsara.cn.R.layout.layout_kana_tips, 436);
        array.put(com.dorsara.cn.R.layout.layout_kana_word, 437);
        array.put(com.dorsara.cn.R.layout.layout_kana_writing_card, 438);
        array.put(com.dorsara.cn.R.layout.layout_kana_writing_display_gallery, 439);
        array.put(com.dorsara.cn.R.layout.layout_kana_writing_display_view, 440);
        array.put(com.dorsara.cn.R.layout.layout_kanji_component_item, 441);
        array.put(com.dorsara.cn.R.layout.layout_kanji_intro_dialog, 442);
        array.put(com.dorsara.cn.R.layout.layout_kanji_topic, 443);
        array.put(com.dorsara.cn.R.layout.layout_key_item, 444);
        array.put(com.dorsara.cn.R.layout.layout_ko_fc_detail_view, 445);
        array.put(com.dorsara.cn.R.layout.layout_ko_fc_table, 446);
        array.put(com.dorsara.cn.R.layout.layout_ko_fc_view, 447);
        array.put(com.dorsara.cn.R.layout.layout_ko_letter_cell, 448);
        array.put(com.dorsara.cn.R.layout.layout_ko_letter_cells_view, 449);
        array.put(com.dorsara.cn.R.layout.layout_ko_letter_chart_view_1, 450);
        array.put(com.dorsara.cn.R.layout.layout_ko_letter_chart_view_2, 451);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_formula, 452);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_formula_item, 453);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_pic_cell, 454);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_pic_view, 455);
        // The bubble view (467) and its _new variant (468) are separate keys with separate
        // indices. Putting both to the same value would make them indistinguishable by index.
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_1, 456);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_2, 457);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_3, 458);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_4, 459);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_5, 460);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_6, 461);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_7, 462);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_8, 463);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_split_view_9, 464);
        array.put(com.dorsara.cn.R.layout.layout_ko_meta_structure_intro_view, 465);
        array.put(com.dorsara.cn.R.layout.layout_ko_nomonics_dialog, 466);
        array.put(com.dorsara.cn.R.layout.layout_ko_word_bubble_view, 467);
        array.put(com.dorsara.cn.R.layout.layout_ko_word_bubble_view_new, 468);
        array.put(com.dorsara.cn.R.layout.layout_ko_word_in_grammar_card, 469);
        array.put(com.dorsara.cn.R.layout.layout_privador_finish_item, 470);
        array.put(com.dorsara.cn.R.layout.layout_kp_category_tab_item, 471);
        array.put(com.dorsara.cn.R.layout.layout_kp_footer, 472);
        array.put(com.dorsara.cn.R.layout.layout_kp_grammar_item, 473);
        array.put(com.dorsara.cn.R.layout.layout_kp_grammar_item_2, 474);
        array.put(com.dorsara.cn.R.layout.layout_kp_grammars_in_topic, 475);
        array.put(com.dorsara.cn.R.layout.layout_kp_word_item, 476);
        array.put(com.dorsara.cn.R.layout.layout_kp_word_item_2, 477);
        array.put(com.dorsara.cn.R.layout.layout_kp_words_in_topic, 478);
        array.put(com.dorsara.cn.R.layout.layout_label_text, 479);
        array.put(com.dorsara.cn.R.layout.layout_label_text_input, 480);
        array.put(com.dorsara.cn.R.layout.layout_lesson_download_progress, 481);
        array.put(com.dorsara.cn.R.layout.layout_lesson_list_item, 482);
        array.put(com.dorsara.cn.R.layout.layout_letter_writing_grid, 483);
        array.put(com.dorsara.cn.R.layout.layout_loced_kp_grammar_item, 484);
        array.put(com.dorsara.cn.R.layout.layout_loced_kp_word_item, 485);
        array.put(com.dorsara.cn.R.layout.layout_mark_as_read, 486);
        array.put(com.dorsara.cn.R.layout.layout_matching_answer_item, 487);
        array.put(com.dorsara.cn.R.layout.layout_matching_big_answer_item, 488);
        array.put(com.dorsara.cn.R.layout.layout_matching_big_text_item, 489);
        array.put(com.dorsara.cn.R.layout.layout_matching_item, 490);
        array.put(com.dorsara.cn.R.layout.layout_matching_text_item, 491);
        array.put(com.dorsara.cn.R.layout.layout_millstone_share_card, 492);
        array.put(com.dorsara.cn.R.layout.layout_mission_countdown_view, 493);
        array.put(com.dorsara.cn.R.layout.layout_mission_entry_view, 494);
        array.put(com.dorsara.cn.R.layout.layout_mutiple_input, 495);
        array.put(com.dorsara.cn.R.layout.layout_pass_page_xp_display, 496);
        array.put(com.dorsara.cn.R.layout.layout_pic_text, 497);
        array.put(com.dorsara.cn.R.layout.layout_pic_word, 498);
        array.put(com.dorsara.cn.R.layout.layout_premium_card, 499);
        // The last put gives layout_premium_discount_card 500, the highest index set in this
        // method. A following entry would take 501 to keep the numbering dense.
        array.put(com.dorsara.cn.R.layout.layout_premium_discount_card, 500);
    }

  // Registers the binding ids 501 to 607.
  private static void putLayoutBindingIdsFrom501() {
    layoutBindingIds.put(R.layout.layout_ratio_button, 501);
    layoutBindingIds.put(R.layout.layout_raw_sentence_view, 502);
    layoutBindingIds.put(R.layout.layout_reading_card_view, 503);
    layoutBindingIds.put(R.layout.layout_reading_header_bar, 504);
    layoutBindingIds.put(R.layout.layout_reading_list_item, 505);
    layoutBindingIds.put(R.layout.layout_reading_mode_change_button, 506);
    layoutBindingIds.put(R.layout.layout_reading_speaker_view, 507);
    layoutBindingIds.put(R.layout.layout_reading_trans_button, 508);
    layoutBindingIds.put(R.layout.layout_recongi, 509);
    layoutBindingIds.put(R.layout.layout_reward_detail_view, 510);
    layoutBindingIds.put(R.layout.layout_reward_list_view, 511);
    layoutBindingIds.put(R.layout.layout_robot_saying, 512);
    layoutBindingIds.put(R.layout.layout_round_corner_select_view, 513);
    layoutBindingIds.put(R.layout.layout_select_view, 514);
    layoutBindingIds.put(R.layout.layout_sentence_option, 515);
    layoutBindingIds.put(R.layout.layout_sentence_select, 516);
    layoutBindingIds.put(R.layout.layout_share_item, 517);
    layoutBindingIds.put(R.layout.layout_simple_choose_item, 518);
    layoutBindingIds.put(R.layout.layout_simple_kana, 519);
    layoutBindingIds.put(R.layout.layout_single_word_component, 520);
    layoutBindingIds.put(R.layout.layout_split_word_view, 521);
    layoutBindingIds.put(R.layout.layout_squre_characher_writing_view, 522);
    layoutBindingIds.put(R.layout.layout_squre_word_adapter_item, 523);
    layoutBindingIds.put(R.layout.layout_streak_finish, 524);
    layoutBindingIds.put(R.layout.layout_style_word, 525);
    layoutBindingIds.put(R.layout.layout_style_words, 526);
    layoutBindingIds.put(R.layout.layout_t43_view, 527);
    layoutBindingIds.put(R.layout.layout_t44_view, 528);
    layoutBindingIds.put(R.layout.layout_t45_view, 529);
    layoutBindingIds.put(R.layout.layout_text_child, 530);
    layoutBindingIds.put(R.layout.layout_text_group, 531);
    layoutBindingIds.put(R.layout.layout_text_option, 532);
    layoutBindingIds.put(R.layout.layout_text_select, 533);
    layoutBindingIds.put(R.layout.layout_third_party_login_button, 534);
    layoutBindingIds.put(R.layout.layout_topic_new_icon, 535);
    layoutBindingIds.put(R.layout.layout_topic_new_icon_right, 536);
    layoutBindingIds.put(R.layout.layout_topic_progress, 537);
    layoutBindingIds.put(R.layout.layout_tt_1_title, 538);
    layoutBindingIds.put(R.layout.layout_tt_2_title, 539);
    layoutBindingIds.put(R.layout.layout_tt_chart, 540);
    layoutBindingIds.put(R.layout.layout_tt_dialog, 541);
    layoutBindingIds.put(R.layout.layout_tt_example_sentence, 542);
    layoutBindingIds.put(R.layout.layout_tt_play_bar, 543);
    layoutBindingIds.put(R.layout.layout_tt_play_controll, 544);
    layoutBindingIds.put(R.layout.layout_tt_text_with_header, 545);
    layoutBindingIds.put(R.layout.layout_tt_tips, 546);
    layoutBindingIds.put(R.layout.layout_tt_title, 547);
    layoutBindingIds.put(R.layout.layout_ui_guide, 548);
    layoutBindingIds.put(R.layout.layout_ui_guide_componet, 549);
    layoutBindingIds.put(R.layout.layout_video_control_button, 550);
    layoutBindingIds.put(R.layout.layout_video_question_control_view, 551);
    layoutBindingIds.put(R.layout.layout_video_question_error_view, 552);
    layoutBindingIds.put(R.layout.layout_video_question_view, 553);
    layoutBindingIds.put(R.layout.layout_video_view, 554);
    layoutBindingIds.put(R.layout.layout_walkman_lyric_item, 555);
    layoutBindingIds.put(R.layout.layout_word, 556);
    layoutBindingIds.put(R.layout.layout_word_adapter_fixheight_item, 557);
    layoutBindingIds.put(R.layout.layout_word_adapter_item, 558);
    layoutBindingIds.put(R.layout.layout_word_collect_button, 559);
    layoutBindingIds.put(R.layout.layout_word_filter_level_view, 560);
    layoutBindingIds.put(R.layout.layout_word_in_grammar_card, 561);
    layoutBindingIds.put(R.layout.layout_word_test, 562);
    layoutBindingIds.put(R.layout.layout_wrapped_edit_view, 563);
    layoutBindingIds.put(R.layout.layout_xp_amp, 564);
    layoutBindingIds.put(R.layout.layout_your_response_view, 565);
    layoutBindingIds.put(R.layout.layout_ys_checkbox, 566);
    layoutBindingIds.put(R.layout.layut_chapter_drawer, 567);
    layoutBindingIds.put(R.layout.left_topic_group_viewholder, 568);
    layoutBindingIds.put(R.layout.left_topic_viewholder, 569);
    layoutBindingIds.put(R.layout.lesson_finish_list_header_animation, 570);
    layoutBindingIds.put(R.layout.me_fragment, 571);
    layoutBindingIds.put(R.layout.message_item_list, 572);
    layoutBindingIds.put(R.layout.multiple_choose_item, 573);
    layoutBindingIds.put(R.layout.mutiple_char_writing_view, 574);
    layoutBindingIds.put(R.layout.mutiple_word_component_expand_view, 575);
    layoutBindingIds.put(R.layout.mutiple_word_component_expand_view_unit, 576);
    layoutBindingIds.put(R.layout.mutiple_word_component_view, 577);
    layoutBindingIds.put(R.layout.mutiple_word_component_view_all, 578);
    layoutBindingIds.put(R.layout.reading_download_icon, 579);
    layoutBindingIds.put(R.layout.reading_info_view, 580);
    layoutBindingIds.put(R.layout.reading_step_layout, 581);
    layoutBindingIds.put(R.layout.reading_tag_view, 582);
    layoutBindingIds.put(R.layout.reading_word_info_progress_view, 583);
    layoutBindingIds.put(R.layout.review_finish_grammar_item, 584);
    layoutBindingIds.put(R.layout.review_finish_word_item, 585);
    layoutBindingIds.put(R.layout.review_fragment, 586);
    layoutBindingIds.put(R.layout.right_topic_group_viewholder, 587);
    layoutBindingIds.put(R.layout.right_topic_viewholder, 588);
    layoutBindingIds.put(R.layout.semi_square_button, 589);
    layoutBindingIds.put(R.layout.short_cut_group_viewholder, 590);
    layoutBindingIds.put(R.layout.singgle_word_component_expand_view, 591);
    layoutBindingIds.put(R.layout.sound_effect, 592);
    layoutBindingIds.put(R.layout.special_badge_share_card, 593);
    layoutBindingIds.put(R.layout.story_topic_viewholder, 594);
    layoutBindingIds.put(R.layout.streak_widget_view, 595);
    layoutBindingIds.put(R.layout.t60_audio_message, 596);
    layoutBindingIds.put(R.layout.testlayout, 597);
    layoutBindingIds.put(R.layout.topic_footer, 598);
    layoutBindingIds.put(R.layout.topic_fragment, 599);
    layoutBindingIds.put(R.layout.topiced_kp_topic_item, 600);
    layoutBindingIds.put(R.layout.tt_chart_cell, 601);
    layoutBindingIds.put(R.layout.tt_playlist_item, 602);
    layoutBindingIds.put(R.layout.tt_unit_item, 603);
    layoutBindingIds.put(R.layout.vertical_smooth_view, 604);
    layoutBindingIds.put(R.layout.wm_repeat_time_module, 605);
    layoutBindingIds.put(R.layout.word_writing_indicator_view, 606);
    layoutBindingIds.put(R.layout.xp_level_bar, 607);
    // Layouts whose bindings were added after the generated table; ids continue past 607.
    layoutBindingIds.put(R.layout.activity_daily_goal, layoutId608);
    layoutBindingIds.put(R.layout.activity_streak_day, layoutId609);
    layoutBindingIds.put(R.layout.activity_xp, layoutId610);
    layoutBindingIds.put(R.layout.layout_mastery, layoutId611);
    layoutBindingIds.put(R.layout.layout_mission_progress_view, layoutId612);
  }

  static {
    // Both calls run once, in this order, when the class is first initialized and before any
    // binding method can run. If either throws, class initialization fails and every later use of
    // this class in the process fails with NoClassDefFoundError. The lookup table above starts
    // with room for 607 entries; SparseIntArray grows past that, so the number is a sizing hint
    // and not a limit.
    fillLayoutIds();
    putLayoutBindingIdsFrom501();
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed so layouts and variables it knows about are resolved as
    // well.
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    return BindingVariableMapper.variableNames.get(localId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a layout that was never registered, so only positive ids
    // are bound and every registered id must be above 0.
    int localizedLayoutId = layoutBindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch so every creation method receives a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return bindActivityLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForIds51To100(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return bindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingForLayoutId(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 7: {
          return bindLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        case 8: {
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 9: {
          return bindLayout2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 10: {
          return createBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 11: {
          return bindLayoutGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 12: {
          return bindLayoutGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not registered or its id falls outside cases 0 to 12.
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag can't be a map key here, so it returns 0 directly, the same value used for an
    // unknown tag.
    if(tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // The null check avoids unboxing a missing entry, which would throw. An unknown tag yields 0,
    // matching the "not registered" value from layoutBindingIds.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so no binding is produced.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutBindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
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
    // label stops the class from compiling; setting layoutId5 to 6 is one example.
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
                return new LessonListBindingImpl3(component, view);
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
          case  layoutId5: {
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
          case  layoutId7: {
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
          case  layoutId9: {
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
          case  layoutId13: {
              if ("layout/activity_base_lesson_0".equals(tag)) {
                return new QuestionProgressBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_base_lesson is invalid. Received: " + tag);
          }
          case  layoutId14: {
              if ("layout/activity_book_all_word_0".equals(tag)) {
                return new LessonListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_book_all_word is invalid. Received: " + tag);
          }
          case  layoutId15: {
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
                return new ChapterStoryBindingImpl(component, view);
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
                return new CoinRewardBindingImpl(component, view);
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
                return new FiftyToneFlashCardBindingImpl(component, view);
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

  // Builds the binding for internal layout ids 51 to 100 after checking the view's tag.
  private final ViewDataBinding createBindingForIds51To100(DataBindingComponent component, View view, int id, Object tag) {
    // Only the ids 51 to 100 are matched here. Any other id, including the three-digit constants
    // above, falls out of the switch and gets null.
    switch(id) {
      // Each case ties together one constant, one exact tag string and one binding class. Changing
      // one of the three means checking the other two, and the layout name repeated in the
      // exception text as well.
      case  layoutId51: {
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
      case  layoutId52: {
        if ("layout/activity_gambling_share_0".equals(tag)) {
          return new LessonCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gambling_share is invalid. Received: " + tag);
      }
      case  layoutId53: {
        if ("layout/activity_home_0".equals(tag)) {
          return new MainPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  layoutId54: {
        if ("layout/activity_hsk_category_list_0".equals(tag)) {
          return new StoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_category_list is invalid. Received: " + tag);
      }
      case  layoutId55: {
        if ("layout/activity_hsk_filter_0".equals(tag)) {
          return new SoundSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_filter is invalid. Received: " + tag);
      }
      case  layoutId56: {
        if ("layout/activity_hsk_history_0".equals(tag)) {
          return new HeaderRecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_history is invalid. Received: " + tag);
      }
      case  layoutId57: {
        if ("layout/activity_hsk_lv_list_0".equals(tag)) {
          return new FilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_lv_list is invalid. Received: " + tag);
      }
      case  layoutId58: {
        if ("layout/activity_hsk_summart_0".equals(tag)) {
          return new LessonReadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_summart is invalid. Received: " + tag);
      }
      case  layoutId59: {
        if ("layout/activity_hsk_word_list_0".equals(tag)) {
          return new WordListEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsk_word_list is invalid. Received: " + tag);
      }
      case  layoutId60: {
        if ("layout/activity_ja_intro_lesson_0".equals(tag)) {
          return new StageSceneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ja_intro_lesson is invalid. Received: " + tag);
      }
      // activity_talraria_finish builds LessonFinishBinding4, and activity_review_finish further
      // down builds LessonFinishBinding2. Swapping the two would hand each view a binding
      // generated for the other layout.
      case  layoutId61: {
        if ("layout/activity_talraria_finish_0".equals(tag)) {
          return new LessonFinishBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_talraria_finish is invalid. Received: " + tag);
      }
      case  layoutId62: {
        if ("layout/activity_ko_intro_lesson_0".equals(tag)) {
          return new LessonDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ko_intro_lesson is invalid. Received: " + tag);
      }
      case  layoutId63: {
        if ("layout/activity_ko_letter_base_lesson_0".equals(tag)) {
          return new ProgressQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ko_letter_base_lesson is invalid. Received: " + tag);
      }
      case  layoutId64: {
        if ("layout/activity_ko_letter_flash_card_0".equals(tag)) {
          return new KanaCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ko_letter_flash_card is invalid. Received: " + tag);
      }
      case  layoutId65: {
        if ("layout/activity_ko_letter_write_self_exam_0".equals(tag)) {
          return new KanaWritingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ko_letter_write_self_exam is invalid. Received: " + tag);
      }
      case  layoutId66: {
        if ("layout/activity_privador_finish_0".equals(tag)) {
          return new ZenigameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privador_finish is invalid. Received: " + tag);
      }
      case  layoutId67: {
        if ("layout/activity_kp_grammar_0".equals(tag)) {
          return new ContentDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_grammar is invalid. Received: " + tag);
      }
      // This follows the same pattern: the layout name activity_kp_grammar_2 plus the "_0" suffix
      // gives this tag. Dropping the inner "_2" would make this check accept the tag written for
      // activity_kp_grammar instead.
      case  layoutId68: {
        if ("layout/activity_kp_grammar_2_0".equals(tag)) {
          return new GrammarExplanationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kp_grammar_2 is invalid. Received: " + tag);
      }
      case  layoutId69: {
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
      case  layoutId79: {
        if ("layout/activity_lesson_list_2_0".equals(tag)) {
          return new BelvoLiaFinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_list_2 is invalid. Received: " + tag);
      }
      case  layoutId80: {
        if ("layout/activity_lesson_pass_0".equals(tag)) {
          return new LessonStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_pass is invalid. Received: " + tag);
      }
      case  layoutId81: {
        if ("layout/activity_list_0".equals(tag)) {
          return new RvChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
      }
      // activity_login and activity_phone_token build two different classes, LoginBinding2 and
      // LoginBinding3. The two cases are not interchangeable even though the class names are
      // close.
      case  layoutId82: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The "_1" belongs to the layout name activity_login_1, and the trailing "_0" is the suffix
      // every tag here ends with. This tag differs from the one in the activity_login case only by
      // that inner "_1".
      case  layoutId83: {
        if ("layout/activity_login_1_0".equals(tag)) {
          return new ProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_1 is invalid. Received: " + tag);
      }
      case  layoutId84: {
        if ("layout/activity_mastery_info_0".equals(tag)) {
          return new ContentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mastery_info is invalid. Received: " + tag);
      }
      case  layoutId85: {
        if ("layout/activity_merge_progress_0".equals(tag)) {
          return new LessonProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merge_progress is invalid. Received: " + tag);
      }
      case  layoutId86: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ArticleWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  layoutId87: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new FeedbackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  layoutId88: {
        if ("layout/activity_mission_summary_0".equals(tag)) {
          return new DailyMissionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_summary is invalid. Received: " + tag);
      }
      case  layoutId89: {
        if ("layout/activity_phone_token_0".equals(tag)) {
          return new LoginBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_token is invalid. Received: " + tag);
      }
      case  layoutId90: {
        if ("layout/activity_preload_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preload is invalid. Received: " + tag);
      }
      case  layoutId91: {
        if ("layout/activity_premium_advantage_page_0".equals(tag)) {
          return new LessonInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_advantage_page is invalid. Received: " + tag);
      }
      case  layoutId92: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  layoutId93: {
        if ("layout/activity_purchase_succ_0".equals(tag)) {
          return new ContinueButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_succ is invalid. Received: " + tag);
      }
      case  layoutId94: {
        if ("layout/activity_reading_0".equals(tag)) {
          return new ReadingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading is invalid. Received: " + tag);
      }
      case  layoutId95: {
        if ("layout/activity_reading_list_0".equals(tag)) {
          return new TopicDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading_list is invalid. Received: " + tag);
      }
      case  layoutId96: {
        if ("layout/activity_reading_quiz_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading_quiz is invalid. Received: " + tag);
      }
      case  layoutId97: {
        if ("layout/activity_reading_squiz_0".equals(tag)) {
          return new LessonCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reading_squiz is invalid. Received: " + tag);
      }
      case  layoutId98: {
        if ("layout/activity_review_finish_0".equals(tag)) {
          return new LessonFinishBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_finish is invalid. Received: " + tag);
      }
      case  layoutId99: {
        if ("layout/activity_reward_list_0".equals(tag)) {
          return new LessonMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward_list is invalid. Received: " + tag);
      }
      case  layoutId100: {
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
          return new LessonCardBinding4(component, view);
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
          return new ComicDialogBinding5(component, view);
        }
        // The message uses the bare layout name, without the prefix and suffix, and appends the
        // tag that was received. A null tag prints as "null". The same pattern is used in every
        // case below.
        throw new IllegalArgumentException("The tag for cl_mutipl_media is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/cl_opening_0".equals(tag)) {
          return new LessonItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_opening is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/cl_pic_0".equals(tag)) {
          return new MarginImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_pic is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/cl_text_0".equals(tag)) {
          return new TextMarginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cl_text is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/coin_consume_history_item_0".equals(tag)) {
          return new CoinItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coin_consume_history_item is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/comic_layout_viewholder_0".equals(tag)) {
          return new TopicBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comic_layout_viewholder is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/common_webview_0".equals(tag)) {
          return new HeaderWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_webview is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/component_detail_view_0".equals(tag)) {
          return new TextTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_detail_view is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/dialog_badge_list_0".equals(tag)) {
          return new BadgeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_badge_list is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/dialog_book_intro_0".equals(tag)) {
          return new CoverIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_book_intro is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/dialog_category_filter_0".equals(tag)) {
          return new LevelDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_category_filter is invalid. Received: " + tag);
      }
      // Layout ids 162 and 163 build two different classes, SettingsMainBinding and
      // LearnReviewSettingsBindingImpl. Their layout names differ only by "book_". Swapping
      // either the tags or the constructors would attach a binding to the other dialog's views.
      case 162: {
        if ("layout/dialog_belvolia_book_setting_0".equals(tag)) {
          return new SettingsMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_belvolia_book_setting is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/dialog_belvolia_setting_0".equals(tag)) {
          return new LearnReviewSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_belvolia_setting is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/dialog_extra_learn_0".equals(tag)) {
          return new BelvoLiaSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_extra_learn is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/dialog_level_filter_0".equals(tag)) {
          return new LevelDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level_filter is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/dialog_practice_setting_0".equals(tag)) {
          return new FilterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_practice_setting is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/dialog_rate_0".equals(tag)) {
          return new RateDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
      }
      // The mapping is decided only by the tag string and never by the binding class name. Several
      // classes here, such as ExerciseBinding and the JapaneseAscii ones, do not share
      // their layout's name. Renaming a class does not change which tag it answers to.
      case 168: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new SharePreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/dialog_view_image_left_0".equals(tag)) {
          return new AvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_image_left is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/dialog_view_image_right_0".equals(tag)) {
          // This tag has no "_fragment" before "_0", unlike the ja_kana cases around it. It must
          // be copied exactly as shown, and the same applies to ja_kana_s1, ko_kana_s1 and
          // ko_letter_intercept.
          return new AvatarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_image_right is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/dialog_view_left_0".equals(tag)) {
          return new AudioCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_left is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/dialog_view_right_0".equals(tag)) {
          return new AudioCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_right is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/difficult_grammar_list_fragment_0".equals(tag)) {
          return new LessonProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for difficult_grammar_list_fragment is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/difficult_words_list_fragment_0".equals(tag)) {
          return new PracticeFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for difficult_words_list_fragment is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/display_character_view_0".equals(tag)) {
          return new StrokeCharBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for display_character_view is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/filter_tag_view_0".equals(tag)) {
          return new StateLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_tag_view is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/flash_card_audio_hint_view_0".equals(tag)) {
          return new PlayBarLottieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for flash_card_audio_hint_view is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_40_tone_chart_0".equals(tag)) {
          return new ExerciseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_40_tone_chart is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_base_letter_q1_fragment_0".equals(tag)) {
          return new LessonPageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_letter_q1_fragment is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_base_letter_q5_fragment_0".equals(tag)) {
          return new QuestionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_letter_q5_fragment is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_double_kana_write_0".equals(tag)) {
          return new KanaExamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_double_kana_write is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_fifty_tone_chart_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fifty_tone_chart is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_fifty_tone_topic_list_0".equals(tag)) {
          return new KanaWriteTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fifty_tone_topic_list is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_ja_kana_q10_fragment_0".equals(tag)) {
          return new ScrollAudioOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q10_fragment is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_ja_kana_q1_fragment_0".equals(tag)) {
          return new QuestionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q1_fragment is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_ja_kana_q3_fragment_0".equals(tag)) {
          return new MatchQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q3_fragment is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_ja_kana_q4_fragment_0".equals(tag)) {
          return new OptionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q4_fragment is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_ja_kana_q5_fragment_0".equals(tag)) {
          return new QuestionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q5_fragment is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_ja_kana_q6_fragment_0".equals(tag)) {
          return new QuestionWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q6_fragment is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_ja_kana_q7_0".equals(tag)) {
          return new ExpandableKanaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q7 is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_ja_kana_q9_fragment_0".equals(tag)) {
          return new QuestionBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_q9_fragment is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_ja_kana_s1_0".equals(tag)) {
          return new QuestionAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_s1 is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_ja_kana_write_display_fragment_0".equals(tag)) {
          return new CharacterQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_write_display_fragment is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_ja_kana_write_fragment_0".equals(tag)) {
          return new QuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ja_kana_write_fragment is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_ko_kana_s1_0".equals(tag)) {
          return new CharacterQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_kana_s1 is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_ko_letter_intercept_0".equals(tag)) {
          return new SpeakCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_intercept is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_ko_letter_q10_fragment_0".equals(tag)) {
          return new ScrollAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_q10_fragment is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_ko_letter_q209_fragment_0".equals(tag)) {
          return new AudioQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_q209_fragment is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_ko_letter_q3_fragment_0".equals(tag)) {
          return new LetterMatchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_q3_fragment is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_ko_letter_q4_fragment_0".equals(tag)) {
          return new RomanQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ko_letter_q4_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is not one of the cases 151 through 200. Null here means this
    // mapper has no binding for the id, not that the tag was bad. A bad tag for a known id always
    // throws above.
    return null;
  }

    // Creates the binding for layout ids 201 to 250 after checking the view's tag.
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
        View view, int internalId, Object tag) {
        // Every case ends in a return or a throw, so no case falls into the next. Adding a case
        // without one of these would run the following layout's tag check with the wrong expected
        // name.
        switch(internalId) {
            // The case numbers follow the sorted order of the layout names, not the order of the
            // numbers inside them. For example, fragment_q20 is 212 and comes before
            // fragment_q2001 at 213, because the shorter prefix sorts first. Any number placed
            // here must match the internalId the caller passes in for the same layout.
            case 201: {
                // The constant is on the left of equals. A null tag therefore gives false and
                // reaches the throw below, instead of failing with a NullPointerException. The
                // match is exact, so "_0" must be present and nothing may be added after it.
                if ("layout/fragment_ko_letter_q7_0".equals(tag)) {
                    return new ExpandedKanaBinding(component, view);
                }
                // A known id with a wrong or missing tag is treated as an error rather than a
                // miss. The caller gets an unchecked IllegalArgumentException, and the message
                // shows the tag actually found, printed as "null" when there was none.
                throw new IllegalArgumentException("The tag for fragment_ko_letter_q7 is invalid. Received: " + tag);
            }
            // fragment_privador_write_fragment and fragment_ko_letter_q7 differ only by an
            // underscore in the prefix. Each id accepts only its own spelling, so a tag from one
            // never builds the other's binding.
            case 202: {
                if ("layout/fragment_privador_write_fragment_0".equals(tag)) {
                    return new CharacterPracticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privador_write_fragment is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/fragment_q1001_0".equals(tag)) {
                    return new PlayerLessonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1001 is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/fragment_q1002_0".equals(tag)) {
                    return new PlayerControlBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1002 is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/fragment_q1003_0".equals(tag)) {
                    return new BottomBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1003 is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/fragment_q1004_0".equals(tag)) {
                    return new InputQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1004 is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/fragment_q1005_0".equals(tag)) {
                    return new KeyboardInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1005 is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/fragment_q11_0".equals(tag)) {
                    return new QuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q11 is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/fragment_q15_0".equals(tag)) {
                    return new PlayButtonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q15 is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/fragment_q17_0".equals(tag)) {
                    return new PlayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q17 is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/fragment_q18_0".equals(tag)) {
                    return new SentenceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q18 is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/fragment_q20_0".equals(tag)) {
                    return new JointInputBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q20 is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/fragment_q2001_0".equals(tag)) {
                    return new TrueFalseQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q2001 is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/fragment_q2003_0".equals(tag)) {
                    return new LessonRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q2003 is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/fragment_q2004_0".equals(tag)) {
                    return new QuestionLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q2004 is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/fragment_q2005_0".equals(tag)) {
                    return new TrueFalseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q2005 is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/fragment_q24_0".equals(tag)) {
                    return new LessonDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q24 is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/fragment_q26_0".equals(tag)) {
                    return new WordGradientBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q26 is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/fragment_q28_0".equals(tag)) {
                    return new PlaybackListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q28 is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/fragment_q3001_0".equals(tag)) {
                    return new BelvoLiaGuessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3001 is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/fragment_q3002_0".equals(tag)) {
                    return new WordIntroBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3002 is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/fragment_q3003_0".equals(tag)) {
                    return new ReadingAnswerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3003 is invalid. Received: " + tag);
            }
            // The binding classes are imported from two packages, app.databinding and
            // app.ui.fragment.databinding. Moving a layout between them changes only the import,
            // not this id or tag.
            case 223: {
                if ("layout/fragment_q3004_0".equals(tag)) {
                    return new CharacterAnswerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3004 is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/fragment_q3005_0".equals(tag)) {
                    return new MatchQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3005 is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/fragment_q3006_0".equals(tag)) {
                    return new ComponentsQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3006 is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/fragment_q3007_0".equals(tag)) {
                    return new KanaDisplayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3007 is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/fragment_q3010_0".equals(tag)) {
                    return new CharacterMeaningBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3010 is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/fragment_q3013_0".equals(tag)) {
                    return new HanziCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3013 is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/fragment_q3015_0".equals(tag)) {
                    // fragment_q38 and fragment_q38_intro are separate layouts with separate ids.
                    // Because the match is exact, the tag "layout/fragment_q38_intro_0" fails here
                    // and is accepted only at 239.
                    return new AnswerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3015 is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/fragment_q3017_0".equals(tag)) {
                    // fragment_q43a is its own layout and not a variant of fragment_q43 at 243.
                    // The same holds for q44a at 246 and q45a at 248, each following its base name
                    // because "a" sorts after the end of the shorter name.
                    return new LessonAnswerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3017 is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/fragment_q3020_0".equals(tag)) {
                    return new LessonButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3020 is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/fragment_q3021_0".equals(tag)) {
                    return new AnimatedInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3021 is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/fragment_q3025_0".equals(tag)) {
                    return new BelvoLiaDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3025 is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/fragment_q3026_0".equals(tag)) {
                    return new WritingPracticeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3026 is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/fragment_q3032_0".equals(tag)) {
                    return new JointInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3032 is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/fragment_q3033_0".equals(tag)) {
                    return new KeyboardInputBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3033 is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/fragment_q31_0".equals(tag)) {
                    return new DialogQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q31 is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/fragment_q38_0".equals(tag)) {
                    return new KanaSwipeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q38 is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/fragment_q38_intro_0".equals(tag)) {
                    return new JaKanjiIntroBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q38_intro is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/fragment_q4_0".equals(tag)) {
                    return new PlayButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q4 is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/fragment_q40_0".equals(tag)) {
                    return new FlowLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q40 is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/fragment_q41_0".equals(tag)) {
                    return new PlayListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q41 is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/fragment_q43_0".equals(tag)) {
                    return new VideoLessonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q43 is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/fragment_q43a_0".equals(tag)) {
                    return new VideoQuestionBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q43a is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/fragment_q44_0".equals(tag)) {
                    return new LessonVideoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q44 is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/fragment_q44a_0".equals(tag)) {
                    return new VideoQuestionBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q44a is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/fragment_q45_0".equals(tag)) {
                    return new VideoLessonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q45 is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/fragment_q45a_0".equals(tag)) {
                    return new VideoQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q45a is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/fragment_q46_0".equals(tag)) {
                    return new MatchItemsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q46 is invalid. Received: " + tag);
            }
            // 250 is the last id this method serves. An id one past it, 251, is not a case and
            // drops to the null return below.
            case 250: {
                if ("layout/fragment_q49_0".equals(tag)) {
                    return new QuestionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q49 is invalid. Received: " + tag);
            }
        }
        // Any id outside 201 to 250 lands here, including ids that other parts of the mapper
        // handle. Null means this method does not know the id, not that the tag was bad, so
        // callers must check for null before using the result.
        return null;
    }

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
                return new ListeningInputBinding(bindingComponent, view);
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
                // ItemCharWordListBindingImpl and KoMetaPicAdapterItemBinding. The others come from
                // app.databinding, so moving a class means changing its import above.
                return new HomeFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  273: {
            // The binding class is fixed by the case, not derived from the layout name. Here
            // hsk_filter_layout yields FilterBinding, while ListeningInputBinding is built for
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
                return new ItemCharWordListBindingImpl(bindingComponent, view);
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
                return new HskReadingCardBinding(bindingComponent, view);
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
                return new KanjiDisplayViewWithPlaybarBindingImpl(bindingComponent, view);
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
          return new ClaimAnimationViewBindingImpl(dataBindingComponent, view);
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
          return new IntroBottomSheetBindingImpl(ac, v);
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
          return new ChapterStoryItemBindingImpl(ac, v);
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
          return new KanaCompositionFormulaBindingImpl(ac, v);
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
          return new PagerBindingImpl(ac, v);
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
          return new KanaSimpleCellBindingImpl(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_kana_simple_cell is invalid. Received: " + tag);
      }
      case 436: {
        if ("layout/layout_kana_tips_0".equals(tag)) {
          return new KanaTipsBindingImpl(ac, v);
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
          return new PlainFrameBinding2(ac, v);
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
          return new KoFcViewBindingImpl(ac, v);
        }
        throw new IllegalArgumentException("The tag for layout_ko_fc_view is invalid. Received: " + tag);
      }
      case 448: {
        if ("layout/layout_ko_letter_cell_0".equals(tag)) {
          return new PrivaDorCellBindingImpl(ac, v);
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

  // Creates the binding for the given layout id after checking that the view's tag matches the layout.
  private final ViewDataBinding bindLayout2(DataBindingComponent component, View view, int
      layoutId, Object tag) {
	// The ids run one per layout with no gaps, from 451 through 500. Any id outside that range
	// drops past the switch.
	switch(layoutId) {
      case 451: {
        // The expected tag is "layout/" plus the layout name plus "_0". The literal is on the left
        // of equals, so a null tag gives false instead of a NullPointerException. A null tag
        // therefore reaches the throw below and the message reads "Received: null".
        if ("layout/layout_ko_letter_chart_view_2_0".equals(tag)) {
          return new ContentScrollBinding(component, view);
        }
        // A known id with a mismatched tag is treated as a caller error and always throws. It
        // never falls back to null, so this case stays distinct from an unknown id.
        throw new IllegalArgumentException("The tag for layout_ko_letter_chart_view_2 is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/layout_ko_meta_formula_0".equals(tag)) {
          return new FormulaResultBinding(component, view);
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
          return new KanaListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_pic_cell is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/layout_ko_meta_pic_view_0".equals(tag)) {
          return new LayoutKoMetaPicViewBindingImpl(component, view);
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
          return new InputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_2 is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/layout_ko_meta_split_view_3_0".equals(tag)) {
          return new ViewInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_3 is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/layout_ko_meta_split_view_4_0".equals(tag)) {
          return new InputRowsBinding(component, view);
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
          return new InputGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_meta_split_view_9 is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/layout_ko_meta_structure_intro_view_0".equals(tag)) {
          return new PhonemeBarsBinding(component, view);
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
          return new WordDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ko_word_bubble_view is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/layout_ko_word_bubble_view_new_0".equals(tag)) {
          return new LayoutKoWordBubbleViewNewBindingImpl(component, view);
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
          return new CharacterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privador_finish_item is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/layout_kp_category_tab_item_0".equals(tag)) {
          return new MainTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_category_tab_item is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/layout_kp_footer_0".equals(tag)) {
          return new ContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kp_footer is invalid. Received: " + tag);
      }
      // The name "layout_kp_grammar_item_2" already ends in "_2" before the "_0" is appended. That
      // gives "layout/layout_kp_grammar_item_2_0" here against "layout/layout_kp_grammar_item_0"
      // in case 473. The two tags differ only by "_2", so both must be compared in full.
      case 473: {
        if ("layout/layout_kp_grammar_item_0".equals(tag)) {
          return new KpGrammarItemBindingImpl(component, view);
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
          return new WordItemBinding5(component, view);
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
          return new TopicItemBinding5(component, view);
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
          return new KeyTagLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_label_text_input is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/layout_lesson_download_progress_0".equals(tag)) {
          return new HeaderBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lesson_download_progress is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/layout_lesson_list_item_0".equals(tag)) {
          return new LessonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lesson_list_item is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/layout_letter_writing_grid_0".equals(tag)) {
          return new BgContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_letter_writing_grid is invalid. Received: " + tag);
      }
      // The "loced" layouts in cases 484 and 485 are separate layouts with their own tags and
      // binding classes. They are not variants of the kp items in cases 473 and 476, so a view
      // tagged for one is rejected by the other.
      case 484: {
        if ("layout/layout_loced_kp_grammar_item_0".equals(tag)) {
          return new GrammarItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loced_kp_grammar_item is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/layout_loced_kp_word_item_0".equals(tag)) {
          return new WordItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loced_kp_word_item is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/layout_mark_as_read_0".equals(tag)) {
          return new ReadAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mark_as_read is invalid. Received: " + tag);
      }
      // The five matching item layouts, cases 487 through 491, have similar names. Each accepts
      // only its own tag, and a view inflated from a sibling matching layout throws here rather
      // than being bound with the wrong fields.
      case 487: {
        if ("layout/layout_matching_answer_item_0".equals(tag)) {
          return new WordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_answer_item is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/layout_matching_big_answer_item_0".equals(tag)) {
          return new ModeSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_big_answer_item is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/layout_matching_big_text_item_0".equals(tag)) {
          return new CardStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_big_text_item is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/layout_matching_item_0".equals(tag)) {
          return new AudioPlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_item is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/layout_matching_text_item_0".equals(tag)) {
          return new StateCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matching_text_item is invalid. Received: " + tag);
      }
      case 492: {
        if ("layout/layout_millstone_share_card_0".equals(tag)) {
          return new ShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_millstone_share_card is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/layout_mission_countdown_view_0".equals(tag)) {
          return new LessonTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mission_countdown_view is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/layout_mission_entry_view_0".equals(tag)) {
          return new GamblingMissionIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mission_entry_view is invalid. Received: " + tag);
      }
      // The tag text matches the layout name exactly as spelled, including "mutiple". Both the tag
      // literal and the message must keep that spelling, or every view of this layout will fail
      // the comparison.
      case 495: {
        if ("layout/layout_mutiple_input_0".equals(tag)) {
          return new PowerFlowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mutiple_input is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/layout_pass_page_xp_display_0".equals(tag)) {
          return new XpInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pass_page_xp_display is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/layout_pic_text_0".equals(tag)) {
          return new PicwordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pic_text is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/layout_pic_word_0".equals(tag)) {
          return new WordAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pic_word is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/layout_premium_card_0".equals(tag)) {
          return new ProductCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_card is invalid. Received: " + tag);
      }
      case 500: {
        if ("layout/layout_premium_discount_card_0".equals(tag)) {
          return new CoinProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium_discount_card is invalid. Received: " + tag);
      }
    }
    // Null is returned only for ids that no case handles. Callers must read null as "this id is
    // not mapped here", not as a tag failure, since tag failures always throw. For example, id 450
    // or 501 returns null, while id 451 with a null tag throws.
    return null;
  }

  /**
   * Maps layout tags for a range of layout ids to their generated binding classes,
   * and throws when a tag does not match.
   */
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 501 through 550 are contiguous, and each maps to exactly one layout. An id outside that
    // range skips every case and gets null instead of an exception. Callers can therefore tell an
    // id this method does not cover apart from a covered id whose view carries the wrong tag.
    switch(internalId) {
      case  501: {
        // The tag must be exactly this string, including the "layout/" prefix and the "_0" suffix.
        // A null tag, a non-String tag or any other text fails equals and reaches the throw, and
        // the message then shows the received value, such as "null".
        if ("layout/layout_ratio_button_0".equals(tag)) {
          // The class name need not echo the layout name: layout_ratio_button yields NumBinding.
          // Renaming either the layout or the class means editing this pairing by hand.
          return new NumBinding(component, view);
        }
        // Every case either returns or throws, so no case falls through to the next. This makes a
        // view inflated from a different layout than the id claims fail loudly. Without it, the
        // view would be bound with a class whose fields expect other children.
        throw new IllegalArgumentException("The tag for layout_ratio_button is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/layout_raw_sentence_view_0".equals(tag)) {
          return new NoRippleAudioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_raw_sentence_view is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/layout_reading_card_view_0".equals(tag)) {
          // The similar names point to different layouts. layout_reading_card_view gets
          // ReadingCardBinding3, while layout_reading_list_item below gets ReadingCardBindingImpl.
          return new ReadingCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_card_view is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/layout_reading_header_bar_0".equals(tag)) {
          return new LessonToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_header_bar is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/layout_reading_list_item_0".equals(tag)) {
          // Here the Impl-suffixed class belongs to the list item layout, not to
          // layout_reading_card_view above.
          return new ReadingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_list_item is invalid. Received: " + tag);
      }
      case  506: {
        if ("layout/layout_reading_mode_change_button_0".equals(tag)) {
          return new IconButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_mode_change_button is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/layout_reading_speaker_view_0".equals(tag)) {
          return new SingleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_speaker_view is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/layout_reading_trans_button_0".equals(tag)) {
          return new TransIconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reading_trans_button is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/layout_recongi_0".equals(tag)) {
          return new RecoAsrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recongi is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/layout_reward_detail_view_0".equals(tag)) {
          return new DailyMissionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_detail_view is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/layout_reward_list_view_0".equals(tag)) {
          return new ClaimViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reward_list_view is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/layout_robot_saying_0".equals(tag)) {
          return new RobotSayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_robot_saying is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/layout_round_corner_select_view_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_round_corner_select_view is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/layout_select_view_0".equals(tag)) {
          return new ListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_view is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/layout_sentence_option_0".equals(tag)) {
          return new SentenceOptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sentence_option is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/layout_sentence_select_0".equals(tag)) {
          return new SingleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sentence_select is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/layout_share_item_0".equals(tag)) {
          return new ShareItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_item is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/layout_simple_choose_item_0".equals(tag)) {
          return new IconTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_choose_item is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/layout_simple_kana_0".equals(tag)) {
          return new KanaRomajiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_kana is invalid. Received: " + tag);
      }
      case  520: {
        if ("layout/layout_single_word_component_0".equals(tag)) {
          return new PowerFlowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_word_component is invalid. Received: " + tag);
      }
      case  521: {
        if ("layout/layout_split_word_view_0".equals(tag)) {
          return new HanziItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_split_word_view is invalid. Received: " + tag);
      }
      case  522: {
        if ("layout/layout_squre_characher_writing_view_0".equals(tag)) {
          return new CharacterWritingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_squre_characher_writing_view is invalid. Received: " + tag);
      }
      case  523: {
        if ("layout/layout_squre_word_adapter_item_0".equals(tag)) {
          return new AudioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_squre_word_adapter_item is invalid. Received: " + tag);
      }
      case  524: {
        if ("layout/layout_streak_finish_0".equals(tag)) {
          return new StreakDaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_streak_finish is invalid. Received: " + tag);
      }
      case  525: {
        if ("layout/layout_style_word_0".equals(tag)) {
          return new SpecialWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_style_word is invalid. Received: " + tag);
      }
      case  526: {
        if ("layout/layout_style_words_0".equals(tag)) {
          return new WordSpecialBgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_style_words is invalid. Received: " + tag);
      }
      case  527: {
        if ("layout/layout_t43_view_0".equals(tag)) {
          return new GradientRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_t43_view is invalid. Received: " + tag);
      }
      case  528: {
        if ("layout/layout_t44_view_0".equals(tag)) {
          return new JointInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_t44_view is invalid. Received: " + tag);
      }
      case  529: {
        if ("layout/layout_t45_view_0".equals(tag)) {
          return new LessonOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_t45_view is invalid. Received: " + tag);
      }
      case  530: {
        if ("layout/layout_text_child_0".equals(tag)) {
          // The child and group text layouts use two different classes. Child gets NameItemBinding
          // and group gets NameItemBinding2, so swapping them binds a view to the wrong class.
          return new NameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_child is invalid. Received: " + tag);
      }
      case  531: {
        if ("layout/layout_text_group_0".equals(tag)) {
          return new NameItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_group is invalid. Received: " + tag);
      }
      case  532: {
        if ("layout/layout_text_option_0".equals(tag)) {
          return new OptionTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_option is invalid. Received: " + tag);
      }
      case  533: {
        if ("layout/layout_text_select_0".equals(tag)) {
          return new RecyclerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_select is invalid. Received: " + tag);
      }
      case  534: {
        if ("layout/layout_third_party_login_button_0".equals(tag)) {
          return new ButtonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_third_party_login_button is invalid. Received: " + tag);
      }
      case  535: {
        if ("layout/layout_topic_new_icon_0".equals(tag)) {
          // The pairing is easy to cross. layout_topic_new_icon gets TopicIconBindingImpl, and
          // layout_topic_new_icon_right gets TopicIconBinding, without the suffix.
          return new TopicIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_new_icon is invalid. Received: " + tag);
      }
      case  536: {
        if ("layout/layout_topic_new_icon_right_0".equals(tag)) {
          return new TopicIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_new_icon_right is invalid. Received: " + tag);
      }
      case  537: {
        if ("layout/layout_topic_progress_0".equals(tag)) {
          return new ProgressContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_progress is invalid. Received: " + tag);
      }
      case  538: {
        if ("layout/layout_tt_1_title_0".equals(tag)) {
          // Three title layouts use three classes. layout_tt_1_title gets IconTitleBinding,
          // layout_tt_2_title gets IconTitleBinding2 and layout_tt_title gets IconTitleBarBinding.
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_1_title is invalid. Received: " + tag);
      }
      case  539: {
        if ("layout/layout_tt_2_title_0".equals(tag)) {
          return new IconTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_2_title is invalid. Received: " + tag);
      }
      case  540: {
        if ("layout/layout_tt_chart_0".equals(tag)) {
          return new BoarderRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_chart is invalid. Received: " + tag);
      }
      case  541: {
        if ("layout/layout_tt_dialog_0".equals(tag)) {
          return new WordItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_dialog is invalid. Received: " + tag);
      }
      case  542: {
        if ("layout/layout_tt_example_sentence_0".equals(tag)) {
          // The class name does not follow the layout here: layout_tt_example_sentence is bound
          // with PronunciationResultBinding.
          return new PronunciationResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_example_sentence is invalid. Received: " + tag);
      }
      case  543: {
        if ("layout/layout_tt_play_bar_0".equals(tag)) {
          return new MusicPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_play_bar is invalid. Received: " + tag);
      }
      case  544: {
        if ("layout/layout_tt_play_controll_0".equals(tag)) {
          return new AudioControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_play_controll is invalid. Received: " + tag);
      }
      case  545: {
        if ("layout/layout_tt_text_with_header_0".equals(tag)) {
          return new CircleNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_text_with_header is invalid. Received: " + tag);
      }
      case  546: {
        if ("layout/layout_tt_tips_0".equals(tag)) {
          return new TipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_tips is invalid. Received: " + tag);
      }
      case  547: {
        if ("layout/layout_tt_title_0".equals(tag)) {
          return new IconTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tt_title is invalid. Received: " + tag);
      }
      case  548: {
        if ("layout/layout_ui_guide_0".equals(tag)) {
          return new GuideHighlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ui_guide is invalid. Received: " + tag);
      }
      case  549: {
        if ("layout/layout_ui_guide_componet_0".equals(tag)) {
          return new AnchorIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ui_guide_componet is invalid. Received: " + tag);
      }
      // 550 is the highest id handled here. A layout whose id lands above it needs its own case,
      // or lookups for it return null.
      case  550: {
        if ("layout/layout_video_control_button_0".equals(tag)) {
          return new IconContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_control_button is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 501 through 550. Ids inside the range always return a
    // binding or throw first.
    return null;
  }

  /**
   * Handles ids 551 through 600 only. For an id in that range, the tag must equal the string in
   * its case, or an IllegalArgumentException is thrown and no binding is built. Ids outside the
   * range match no case, fall out of the switch and return null.
   */
  private final ViewDataBinding bindLayoutGroupOne(DataBindingComponent component, View view,
                                                   final int layoutId, Object tag) {
    // Every case ends in either a return or a throw, so control never runs from one case into the
    // next. A case with only the tag check would fall into the following id's check, and a good
    // tag would then throw with the wrong layout name in the message.
    switch(layoutId) {
      case 551 :
        // The comparison is called on the string constant, so a null tag compares as false and
        // reaches the throw rather than a NullPointerException. The message then ends in
        // "Received: null".
        if ("layout/layout_video_question_control_view_0".equals(tag)) {
          return new VideoControlsBinding(component, view);
        }
        // The message names the layout without the "layout/" prefix and the "_0" suffix of the
        // expected tag. For example, tag "layout/layout_word_0" under id 556 is reported as
        // layout_word.
        throw new IllegalArgumentException("The tag for layout_video_question_control_view is invalid. Received: " + tag);
      case 552 :
        if ("layout/layout_video_question_error_view_0".equals(tag)) {
          return new LessonFailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_question_error_view is invalid. Received: " + tag);
      case 553 :
        if ("layout/layout_video_question_view_0".equals(tag)) {
          return new VideoQuestionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_question_view is invalid. Received: " + tag);
      case 554 :
        if ("layout/layout_video_view_0".equals(tag)) {
          return new TextureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_view is invalid. Received: " + tag);
      case 555 :
        if ("layout/layout_walkman_lyric_item_0".equals(tag)) {
          return new ReadingSentenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_walkman_lyric_item is invalid. Received: " + tag);
      case 556 :
        if ("layout/layout_word_0".equals(tag)) {
          return new ConstraintCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word is invalid. Received: " + tag);
      case 557 :
        if ("layout/layout_word_adapter_fixheight_item_0".equals(tag)) {
          return new WordPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_adapter_fixheight_item is invalid. Received: " + tag);
      case 558 :
        if ("layout/layout_word_adapter_item_0".equals(tag)) {
          return new WordSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_adapter_item is invalid. Received: " + tag);
      case 559 :
        if ("layout/layout_word_collect_button_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_collect_button is invalid. Received: " + tag);
      case 560 :
        if ("layout/layout_word_filter_level_view_0".equals(tag)) {
          return new WordFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_filter_level_view is invalid. Received: " + tag);
      case 561 :
        if ("layout/layout_word_in_grammar_card_0".equals(tag)) {
          return new WordTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_in_grammar_card is invalid. Received: " + tag);
      case 562 :
        if ("layout/layout_word_test_0".equals(tag)) {
          return new PronunciationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_word_test is invalid. Received: " + tag);
      case 563 :
        if ("layout/layout_wrapped_edit_view_0".equals(tag)) {
          return new EditViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wrapped_edit_view is invalid. Received: " + tag);
      case 564 :
        if ("layout/layout_xp_amp_0".equals(tag)) {
          return new LessonIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_xp_amp is invalid. Received: " + tag);
      case 565 :
        if ("layout/layout_your_response_view_0".equals(tag)) {
          return new UserInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_your_response_view is invalid. Received: " + tag);
      case 566 :
        if ("layout/layout_ys_checkbox_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ys_checkbox is invalid. Received: " + tag);
      case 567 :
        // The tag must match this string character for character, spelling included. A tag that
        // differs by a single letter takes the throw below even though the id is right.
        if ("layout/layut_chapter_drawer_0".equals(tag)) {
          return new LessonReadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layut_chapter_drawer is invalid. Received: " + tag);
      case 568 :
        if ("layout/left_topic_group_viewholder_0".equals(tag)) {
          return new GroupExpandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for left_topic_group_viewholder is invalid. Received: " + tag);
      case 569 :
        if ("layout/left_topic_viewholder_0".equals(tag)) {
          return new TopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for left_topic_viewholder is invalid. Received: " + tag);
      case 570 :
        if ("layout/lesson_finish_list_header_animation_0".equals(tag)) {
          return new LottieImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lesson_finish_list_header_animation is invalid. Received: " + tag);
      case 571 :
        if ("layout/me_fragment_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
      case 572 :
        if ("layout/message_item_list_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_list is invalid. Received: " + tag);
      case 573 :
        if ("layout/multiple_choose_item_0".equals(tag)) {
          return new CardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for multiple_choose_item is invalid. Received: " + tag);
      case 574 :
        if ("layout/mutiple_char_writing_view_0".equals(tag)) {
          return new ViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_char_writing_view is invalid. Received: " + tag);
      case 575 :
        if ("layout/mutiple_word_component_expand_view_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_word_component_expand_view is invalid. Received: " + tag);
      case 576 :
        if ("layout/mutiple_word_component_expand_view_unit_0".equals(tag)) {
          return new HanziLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_word_component_expand_view_unit is invalid. Received: " + tag);
      case 577 :
        if ("layout/mutiple_word_component_view_0".equals(tag)) {
          return new SingleWordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_word_component_view is invalid. Received: " + tag);
      case 578 :
        if ("layout/mutiple_word_component_view_all_0".equals(tag)) {
          return new LinearRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mutiple_word_component_view_all is invalid. Received: " + tag);
      case 579 :
        if ("layout/reading_download_icon_0".equals(tag)) {
          return new ReadingProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_download_icon is invalid. Received: " + tag);
      case 580 :
        if ("layout/reading_info_view_0".equals(tag)) {
          return new WordAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_info_view is invalid. Received: " + tag);
      case 581 :
        if ("layout/reading_step_layout_0".equals(tag)) {
          return new LessonSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_step_layout is invalid. Received: " + tag);
      case 582 :
        if ("layout/reading_tag_view_0".equals(tag)) {
          return new StateLabelBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_tag_view is invalid. Received: " + tag);
      case 583 :
        if ("layout/reading_word_info_progress_view_0".equals(tag)) {
          return new ProgressStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reading_word_info_progress_view is invalid. Received: " + tag);
      case 584 :
        if ("layout/review_finish_grammar_item_0".equals(tag)) {
          return new SingleConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_finish_grammar_item is invalid. Received: " + tag);
      case 585 :
        if ("layout/review_finish_word_item_0".equals(tag)) {
          return new MasteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_finish_word_item is invalid. Received: " + tag);
      case 586 :
        if ("layout/review_fragment_0".equals(tag)) {
          return new LessonCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_fragment is invalid. Received: " + tag);
      case 587 :
        if ("layout/right_topic_group_viewholder_0".equals(tag)) {
          return new TopicTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for right_topic_group_viewholder is invalid. Received: " + tag);
      case 588 :
        if ("layout/right_topic_viewholder_0".equals(tag)) {
          return new TopicItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for right_topic_viewholder is invalid. Received: " + tag);
      case 589 :
        if ("layout/semi_square_button_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for semi_square_button is invalid. Received: " + tag);
      case 590 :
        if ("layout/short_cut_group_viewholder_0".equals(tag)) {
          return new MainIconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for short_cut_group_viewholder is invalid. Received: " + tag);
      case 591 :
        if ("layout/singgle_word_component_expand_view_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for singgle_word_component_expand_view is invalid. Received: " + tag);
      case 592 :
        if ("layout/sound_effect_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sound_effect is invalid. Received: " + tag);
      case 593 :
        if ("layout/special_badge_share_card_0".equals(tag)) {
          return new BadgeShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for special_badge_share_card is invalid. Received: " + tag);
      case 594 :
        if ("layout/story_topic_viewholder_0".equals(tag)) {
          return new TopicMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for story_topic_viewholder is invalid. Received: " + tag);
      case 595 :
        if ("layout/streak_widget_view_0".equals(tag)) {
          return new StreakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streak_widget_view is invalid. Received: " + tag);
      case 596 :
        if ("layout/t60_audio_message_0".equals(tag)) {
          return new AudioPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for t60_audio_message is invalid. Received: " + tag);
      case 597 :
        if ("layout/testlayout_0".equals(tag)) {
          return new WordDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for testlayout is invalid. Received: " + tag);
      case 598 :
        if ("layout/topic_footer_0".equals(tag)) {
          return new ConstraintLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_footer is invalid. Received: " + tag);
      case 599 :
        if ("layout/topic_fragment_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_fragment is invalid. Received: " + tag);
      case 600 :
        if ("layout/topiced_kp_topic_item_0".equals(tag)) {
          return new TopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topiced_kp_topic_item is invalid. Received: " + tag);
    }
    // Null here means only that the id lies outside 551..600; a wrong tag for an id inside the
    // range never gets here because it throws first. Callers can tell "not mine" from "bad tag"
    // only by this difference.
    return null;
  }

  /**
   * Same rules as bindLayoutGroupOne, for ids 601 through 612: a matching tag builds the binding,
   * a mismatched or null tag throws, and any other id returns null. An id above 612 needs its own
   * case here or it is answered with null.
   */
  private final ViewDataBinding bindLayoutGroupTwo(DataBindingComponent component, View view,
                                                   final int layoutId, Object tag) {
    switch(layoutId) {
      // Id 601 directly follows the last id of bindLayoutGroupOne (600), so the two methods
      // together cover 551..607 with no gap and no overlap.
      case 601 :
        if ("layout/tt_chart_cell_0".equals(tag)) {
          return new CellTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tt_chart_cell is invalid. Received: " + tag);
      case 602 :
        if ("layout/tt_playlist_item_0".equals(tag)) {
          return new StateLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tt_playlist_item is invalid. Received: " + tag);
      case 603 :
        if ("layout/tt_unit_item_0".equals(tag)) {
          return new LessonStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tt_unit_item is invalid. Received: " + tag);
      case 604 :
        if ("layout/vertical_smooth_view_0".equals(tag)) {
          return new WordPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_smooth_view is invalid. Received: " + tag);
      case 605 :
        if ("layout/wm_repeat_time_module_0".equals(tag)) {
          return new TimeChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wm_repeat_time_module is invalid. Received: " + tag);
      case 606 :
        if ("layout/word_writing_indicator_view_0".equals(tag)) {
          return new LinearLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for word_writing_indicator_view is invalid. Received: " + tag);
      case 607 :
        if ("layout/xp_level_bar_0".equals(tag)) {
          return new LevelProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for xp_level_bar is invalid. Received: " + tag);
      case layoutId608 :
        if ("layout/activity_daily_goal_0".equals(tag)) {
          return new DailyGoalActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_goal is invalid. Received: " + tag);
      case layoutId609 :
        if ("layout/activity_streak_day_0".equals(tag)) {
          return new ActivityStreakDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_streak_day is invalid. Received: " + tag);
      case layoutId610 :
        if ("layout/activity_xp_0".equals(tag)) {
          return new ActivityXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xp is invalid. Received: " + tag);
      case layoutId611 :
        if ("layout/layout_mastery_0".equals(tag)) {
          return new LayoutMasteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mastery is invalid. Received: " + tag);
      case layoutId612 :
        if ("layout/layout_mission_progress_view_0".equals(tag)) {
          return new MissionProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mission_progress_view is invalid. Received: " + tag);
    }
    // Reached for every id outside 601..612, including 551..600, which only bindLayoutGroupOne
    // handles.
    return null;
  }

  /**
   * This is a static nested class, so layoutIds is one table per class loader, shared by every
   * caller and not tied to any mapper instance. HashMap is not synchronized, so filling must
   * finish before other threads read the table.
   */
  public static class LayoutIdLookup {

    /**
     * Maps a binding tag string to its layout resource id. An initial capacity of 607 makes
     * HashMap allocate 1024 buckets. With the default load factor of 0.75, that holds 768 entries
     * before resizing. The 607 entries put below stay under that limit, so filling the table never
     * rehashes. Adding more than 161 further entries would cause one resize, which costs time but
     * does not change any lookup result.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(607);

    static {
      // The static block runs once, on first use of LayoutIdLookup, before getLayoutId can read
      // layoutIds. The two fill methods run in this order.
      putLayoutIds();
      fillLayoutIds();
    }

    /**
     * Fills layoutIds with one entry per layout. Each key is "layout/", then the layout's resource
     * name, then the suffix "_0". Each value is the matching R.layout int, boxed to Integer. Every
     * key here is distinct. A repeated key would silently replace the earlier id, because put
     * overwrites. Running this again only puts the same pairs back, so the table's content is
     * unchanged. A tag that is not listed makes get return null, so any caller that unboxes the
     * result to int must check for null first.
     */
    private static void putLayoutIds() {
      // Worked example: the tag "layout/activity_40tone_self_exam_0" resolves to
      // R.layout.activity_40tone_self_exam. Digits inside the name do not change the pattern; only
      // the final "_0" is added.
      layoutIds.put("layout/activity_40tone_self_exam_0", R.layout.activity_40tone_self_exam);
      layoutIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutIds.put("layout/activity_account_select_0", R.layout.activity_account_select);
      layoutIds.put("layout/activity_add_course_0", R.layout.activity_add_course);
      layoutIds.put("layout/activity_ai_finish_0", R.layout.activity_ai_finish);
      layoutIds.put("layout/activity_ai_lesson_0", R.layout.activity_ai_lesson);
      layoutIds.put("layout/activity_ai_review_0", R.layout.activity_ai_review);
      layoutIds.put("layout/activity_ai_review_choose_0", R.layout.activity_ai_review_choose);
      layoutIds.put("layout/activity_ai_review_word_secondary_prepare_0", R.layout.activity_ai_review_word_secondary_prepare);
      layoutIds.put("layout/activity_alphabet_0", R.layout.activity_alphabet);
      layoutIds.put("layout/activity_audio_speed_0", R.layout.activity_audio_speed);
      layoutIds.put("layout/activity_badge_updated_0", R.layout.activity_badge_updated);
      layoutIds.put("layout/activity_base_lesson_0", R.layout.activity_base_lesson);
      layoutIds.put("layout/activity_book_all_word_0", R.layout.activity_book_all_word);
      layoutIds.put("layout/activity_book_select_char_lesson_0", R.layout.activity_book_select_char_lesson);
      layoutIds.put("layout/activity_calendar_0", R.layout.activity_calendar);
      // A name that already ends in a digit still gets its own suffix. "activity_challengeinfo1"
      // becomes "layout/activity_challengeinfo1_0", so the key's trailing "_0" is never part of
      // the resource name.
      layoutIds.put("layout/activity_challengeinfo1_0", R.layout.activity_challengeinfo1);
      layoutIds.put("layout/activity_challengeinfo2_0", R.layout.activity_challengeinfo2);
      layoutIds.put("layout/activity_change_profile_0", R.layout.activity_change_profile);
      layoutIds.put("layout/activity_chapter_story_0", R.layout.activity_chapter_story);
      layoutIds.put("layout/activity_char_component_detail_0", R.layout.activity_char_component_detail);
      layoutIds.put("layout/activity_char_core_lesson_0", R.layout.activity_char_core_lesson);
      layoutIds.put("layout/activity_char_lesson_0", R.layout.activity_char_lesson);
      layoutIds.put("layout/activity_char_lesson_book_0", R.layout.activity_char_lesson_book);
      layoutIds.put("layout/activity_char_lesson_finish_0", R.layout.activity_char_lesson_finish);
      layoutIds.put("layout/activity_char_lesson_main_0", R.layout.activity_char_lesson_main);
      layoutIds.put("layout/activity_char_lesson_word_detail_0", R.layout.activity_char_lesson_word_detail);
      layoutIds.put("layout/activity_china_premium_purchase_0", R.layout.activity_china_premium_purchase);
      layoutIds.put("layout/activity_client_servers_0", R.layout.activity_client_servers);
      layoutIds.put("layout/activity_coin_consume_history_0", R.layout.activity_coin_consume_history);
      layoutIds.put("layout/activity_coin_intro_0", R.layout.activity_coin_intro);
      layoutIds.put("layout/activity_coin_reward_0", R.layout.activity_coin_reward);
      layoutIds.put("layout/activity_coin_shop_0", R.layout.activity_coin_shop);
      layoutIds.put("layout/activity_comic_lesson_0", R.layout.activity_comic_lesson);
      layoutIds.put("layout/activity_core_lesson_0", R.layout.activity_core_lesson);
      layoutIds.put("layout/activity_course_select_0", R.layout.activity_course_select);
      layoutIds.put("layout/activity_daily_attendance_0", R.layout.activity_daily_attendance);
      layoutIds.put("layout/activity_debug_0", R.layout.activity_debug);
      layoutIds.put("layout/activity_debug3_0", R.layout.activity_debug3);
      layoutIds.put("layout/activity_difficult_kp_list_0", R.layout.activity_difficult_kp_list);
      layoutIds.put("layout/activity_discount_premium_purchase_0", R.layout.activity_discount_premium_purchase);
      layoutIds.put("layout/activity_display_setting_0", R.layout.activity_display_setting);
      layoutIds.put("layout/activity_drag_test_0", R.layout.activity_drag_test);
      layoutIds.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      layoutIds.put("layout/activity_fifty_tone_flash_card_0", R.layout.activity_fifty_tone_flash_card);
      layoutIds.put("layout/activity_fifty_tone_self_exam_0", R.layout.activity_fifty_tone_self_exam);
      layoutIds.put("layout/activity_fifty_tone_write_self_exam_0", R.layout.activity_fifty_tone_write_self_exam);
      layoutIds.put("layout/activity_flashcard_0", R.layout.activity_flashcard);
      layoutIds.put("layout/activity_flashcard_grammar_0", R.layout.activity_flashcard_grammar);
      layoutIds.put("layout/activity_force_sign_up_0", R.layout.activity_force_sign_up);
      layoutIds.put("layout/activity_gambling_mission_join_0", R.layout.activity_gambling_mission_join);
      layoutIds.put("layout/activity_gambling_share_0", R.layout.activity_gambling_share);
      layoutIds.put("layout/activity_home_0", R.layout.activity_home);
      layoutIds.put("layout/activity_hsk_category_list_0", R.layout.activity_hsk_category_list);
      layoutIds.put("layout/activity_hsk_filter_0", R.layout.activity_hsk_filter);
      layoutIds.put("layout/activity_hsk_history_0", R.layout.activity_hsk_history);
      layoutIds.put("layout/activity_hsk_lv_list_0", R.layout.activity_hsk_lv_list);
      // The key copies the resource name character for character, and it must keep doing so. The
      // compiler checks the R.layout field but not the string. If the layout is renamed and only
      // the field is updated, lookups by the old tag return null instead of failing at build time.
      layoutIds.put("layout/activity_hsk_summart_0", R.layout.activity_hsk_summart);
      layoutIds.put("layout/activity_hsk_word_list_0", R.layout.activity_hsk_word_list);
      layoutIds.put("layout/activity_ja_intro_lesson_0", R.layout.activity_ja_intro_lesson);
      layoutIds.put("layout/activity_talraria_finish_0", R.layout.activity_talraria_finish);
      layoutIds.put("layout/activity_ko_intro_lesson_0", R.layout.activity_ko_intro_lesson);
      layoutIds.put("layout/activity_ko_letter_base_lesson_0", R.layout.activity_ko_letter_base_lesson);
      layoutIds.put("layout/activity_ko_letter_flash_card_0", R.layout.activity_ko_letter_flash_card);
      layoutIds.put("layout/activity_ko_letter_write_self_exam_0", R.layout.activity_ko_letter_write_self_exam);
      layoutIds.put("layout/activity_privador_finish_0", R.layout.activity_privador_finish);
      layoutIds.put("layout/activity_kp_grammar_0", R.layout.activity_kp_grammar);
      // The suffix goes after the full name. "activity_kp_grammar_2" yields
      // "layout/activity_kp_grammar_2_0", which is distinct from "layout/activity_kp_grammar_0"
      // above, so the two variants never overwrite each other.
      layoutIds.put("layout/activity_kp_grammar_2_0", R.layout.activity_kp_grammar_2);
      layoutIds.put("layout/activity_kp_grammar_list_0", R.layout.activity_kp_grammar_list);
      layoutIds.put("layout/activity_kp_grammar_list_2_0", R.layout.activity_kp_grammar_list_2);
      layoutIds.put("layout/activity_kp_list_entrance_0", R.layout.activity_kp_list_entrance);
      layoutIds.put("layout/activity_kp_note_edit_0", R.layout.activity_kp_note_edit);
      layoutIds.put("layout/activity_kp_word_0", R.layout.activity_kp_word);
      layoutIds.put("layout/activity_kp_word_2_0", R.layout.activity_kp_word_2);
      layoutIds.put("layout/activity_kp_word_list_0", R.layout.activity_kp_word_list);
      layoutIds.put("layout/activity_kp_word_list_2_0", R.layout.activity_kp_word_list_2);
      layoutIds.put("layout/activity_lesson_finish_static_0", R.layout.activity_lesson_finish_static);
      layoutIds.put("layout/activity_lesson_list_0", R.layout.activity_lesson_list);
      layoutIds.put("layout/activity_lesson_list_2_0", R.layout.activity_lesson_list_2);
      layoutIds.put("layout/activity_lesson_pass_0", R.layout.activity_lesson_pass);
      layoutIds.put("layout/activity_list_0", R.layout.activity_list);
      layoutIds.put("layout/activity_login_0", R.layout.activity_login);
      // "activity_login_1" gives "layout/activity_login_1_0". This stays separate from
      // "layout/activity_login_0" because the "_1" belongs to the name and comes before the
      // suffix.
      layoutIds.put("layout/activity_login_1_0", R.layout.activity_login_1);
      layoutIds.put("layout/activity_mastery_info_0", R.layout.activity_mastery_info);
      layoutIds.put("layout/activity_merge_progress_0", R.layout.activity_merge_progress);
      layoutIds.put("layout/activity_message_0", R.layout.activity_message);
      layoutIds.put("layout/activity_message_list_0", R.layout.activity_message_list);
      layoutIds.put("layout/activity_mission_summary_0", R.layout.activity_mission_summary);
      layoutIds.put("layout/activity_phone_token_0", R.layout.activity_phone_token);
      layoutIds.put("layout/activity_preload_0", R.layout.activity_preload);
      layoutIds.put("layout/activity_premium_advantage_page_0", R.layout.activity_premium_advantage_page);
      layoutIds.put("layout/activity_profile_0", R.layout.activity_profile);
      layoutIds.put("layout/activity_purchase_succ_0", R.layout.activity_purchase_succ);
      layoutIds.put("layout/activity_reading_0", R.layout.activity_reading);
      layoutIds.put("layout/activity_reading_list_0", R.layout.activity_reading_list);
      layoutIds.put("layout/activity_reading_quiz_0", R.layout.activity_reading_quiz);
      layoutIds.put("layout/activity_reading_squiz_0", R.layout.activity_reading_squiz);
      layoutIds.put("layout/activity_review_finish_0", R.layout.activity_review_finish);
      layoutIds.put("layout/activity_reward_list_0", R.layout.activity_reward_list);
      layoutIds.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutIds.put("layout/activity_shortcut_0", R.layout.activity_shortcut);
      layoutIds.put("layout/activity_shortcut_finish_0", R.layout.activity_shortcut_finish);
      layoutIds.put("layout/activity_shortcut_prepare_0", R.layout.activity_shortcut_prepare);
      layoutIds.put("layout/activity_special_daily_attendance_0", R.layout.activity_special_daily_attendance);
      layoutIds.put("layout/activity_special_kana_lesson_0", R.layout.activity_special_kana_lesson);
      layoutIds.put("layout/activity_star_word_0", R.layout.activity_star_word);
      layoutIds.put("layout/activity_streak_detail_0", R.layout.activity_streak_detail);
      layoutIds.put("layout/activity_tt_feed_back_0", R.layout.activity_tt_feed_back);
      layoutIds.put("layout/activity_tt_main_0", R.layout.activity_tt_main);
      layoutIds.put("layout/activity_tt_note_0", R.layout.activity_tt_note);
      layoutIds.put("layout/activity_user_level_select_0", R.layout.activity_user_level_select);
      layoutIds.put("layout/activity_w_x_entry_0", R.layout.activity_w_x_entry);
      layoutIds.put("layout/activity_walkman_0", R.layout.activity_walkman);
      layoutIds.put("layout/activity_walkman_list_0", R.layout.activity_walkman_list);
      layoutIds.put("layout/activity_widget_pitch_0", R.layout.activity_widget_pitch);
      layoutIds.put("layout/activity_xp_amp_0", R.layout.activity_xp_amp);
      layoutIds.put("layout/ai_footer_0", R.layout.ai_footer);
      layoutIds.put("layout/ai_m1_0", R.layout.ai_m1);
      // Entries follow resource-name order, so "ai_m10" sits between "ai_m1" and "ai_m2". HashMap
      // keeps no order, so this sequence only helps reading and has no effect on lookups. A new
      // entry can go anywhere without changing results.
      layoutIds.put("layout/ai_m10_0", R.layout.ai_m10);
      layoutIds.put("layout/ai_m2_0", R.layout.ai_m2);
      layoutIds.put("layout/ai_m3_0", R.layout.ai_m3);
      layoutIds.put("layout/ai_m4_0", R.layout.ai_m4);
      layoutIds.put("layout/ai_m5_0", R.layout.ai_m5);
      layoutIds.put("layout/ai_m6_0", R.layout.ai_m6);
      layoutIds.put("layout/ai_m7_0", R.layout.ai_m7);
      layoutIds.put("layout/ai_m8_0", R.layout.ai_m8);
      layoutIds.put("layout/ai_m9_0", R.layout.ai_m9);
      layoutIds.put("layout/all_badge_share_card_0", R.layout.all_badge_share_card);
      layoutIds.put("layout/all_category_view_0", R.layout.all_category_view);
      layoutIds.put("layout/all_level_view_0", R.layout.all_level_view);
      layoutIds.put("layout/audio_speed_0", R.layout.audio_speed);
      layoutIds.put("layout/audio_speed_grid_0", R.layout.audio_speed_grid);
      layoutIds.put("layout/badge_in_share_card_0", R.layout.badge_in_share_card);
      layoutIds.put("layout/badge_in_share_card_2_0", R.layout.badge_in_share_card_2);
      layoutIds.put("layout/badge_view_0", R.layout.badge_view);
      layoutIds.put("layout/badge_wall_view_0", R.layout.badge_wall_view);
      layoutIds.put("layout/character_wiringting_view_0", R.layout.character_wiringting_view);
      layoutIds.put("layout/belvolia_finish_view_0", R.layout.belvolia_finish_view);
      layoutIds.put("layout/chicken_view_0", R.layout.chicken_view);
      layoutIds.put("layout/cl_culture_0", R.layout.cl_culture);
      layoutIds.put("layout/cl_ending_0", R.layout.cl_ending);
      layoutIds.put("layout/cl_footer_0", R.layout.cl_footer);
      layoutIds.put("layout/cl_m1_0", R.layout.cl_m1);
      layoutIds.put("layout/cl_m2_0", R.layout.cl_m2);
      layoutIds.put("layout/cl_m3_0", R.layout.cl_m3);
      layoutIds.put("layout/cl_m4_0", R.layout.cl_m4);
      layoutIds.put("layout/cl_m5_0", R.layout.cl_m5);
      layoutIds.put("layout/cl_m6_0", R.layout.cl_m6);
      layoutIds.put("layout/cl_m7_0", R.layout.cl_m7);
      layoutIds.put("layout/cl_m8_0", R.layout.cl_m8);
      layoutIds.put("layout/cl_mutipl_media_0", R.layout.cl_mutipl_media);
      layoutIds.put("layout/cl_opening_0", R.layout.cl_opening);
      layoutIds.put("layout/cl_pic_0", R.layout.cl_pic);
      layoutIds.put("layout/cl_text_0", R.layout.cl_text);
      layoutIds.put("layout/coin_consume_history_item_0", R.layout.coin_consume_history_item);
      layoutIds.put("layout/comic_layout_viewholder_0", R.layout.comic_layout_viewholder);
      layoutIds.put("layout/common_webview_0", R.layout.common_webview);
      layoutIds.put("layout/component_detail_view_0", R.layout.component_detail_view);
      layoutIds.put("layout/dialog_badge_list_0", R.layout.dialog_badge_list);
      layoutIds.put("layout/dialog_book_intro_0", R.layout.dialog_book_intro);
      layoutIds.put("layout/dialog_category_filter_0", R.layout.dialog_category_filter);
      layoutIds.put("layout/dialog_belvolia_book_setting_0", R.layout.dialog_belvolia_book_setting);
      layoutIds.put("layout/dialog_belvolia_setting_0", R.layout.dialog_belvolia_setting);
      layoutIds.put("layout/dialog_extra_learn_0", R.layout.dialog_extra_learn);
      layoutIds.put("layout/dialog_level_filter_0", R.layout.dialog_level_filter);
      layoutIds.put("layout/dialog_practice_setting_0", R.layout.dialog_practice_setting);
      layoutIds.put("layout/dialog_rate_0", R.layout.dialog_rate);
      layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutIds.put("layout/dialog_view_image_left_0", R.layout.dialog_view_image_left);
      layoutIds.put("layout/dialog_view_image_right_0", R.layout.dialog_view_image_right);
      layoutIds.put("layout/dialog_view_left_0", R.layout.dialog_view_left);
      layoutIds.put("layout/dialog_view_right_0", R.layout.dialog_view_right);
      layoutIds.put("layout/difficult_grammar_list_fragment_0", R.layout.difficult_grammar_list_fragment);
      layoutIds.put("layout/difficult_words_list_fragment_0", R.layout.difficult_words_list_fragment);
      layoutIds.put("layout/display_character_view_0", R.layout.display_character_view);
      layoutIds.put("layout/filter_tag_view_0", R.layout.filter_tag_view);
      layoutIds.put("layout/flash_card_audio_hint_view_0", R.layout.flash_card_audio_hint_view);
      layoutIds.put("layout/fragment_40_tone_chart_0", R.layout.fragment_40_tone_chart);
      layoutIds.put("layout/fragment_base_letter_q1_fragment_0", R.layout.fragment_base_letter_q1_fragment);
      layoutIds.put("layout/fragment_base_letter_q5_fragment_0", R.layout.fragment_base_letter_q5_fragment);
      layoutIds.put("layout/fragment_double_kana_write_0", R.layout.fragment_double_kana_write);
      layoutIds.put("layout/fragment_fifty_tone_chart_0", R.layout.fragment_fifty_tone_chart);
      layoutIds.put("layout/fragment_fifty_tone_topic_list_0", R.layout.fragment_fifty_tone_topic_list);
      layoutIds.put("layout/fragment_ja_kana_q10_fragment_0", R.layout.fragment_ja_kana_q10_fragment);
      layoutIds.put("layout/fragment_ja_kana_q1_fragment_0", R.layout.fragment_ja_kana_q1_fragment);
      layoutIds.put("layout/fragment_ja_kana_q3_fragment_0", R.layout.fragment_ja_kana_q3_fragment);
      layoutIds.put("layout/fragment_ja_kana_q4_fragment_0", R.layout.fragment_ja_kana_q4_fragment);
      layoutIds.put("layout/fragment_ja_kana_q5_fragment_0", R.layout.fragment_ja_kana_q5_fragment);
      layoutIds.put("layout/fragment_ja_kana_q6_fragment_0", R.layout.fragment_ja_kana_q6_fragment);
      layoutIds.put("layout/fragment_ja_kana_q7_0", R.layout.fragment_ja_kana_q7);
      layoutIds.put("layout/fragment_ja_kana_q9_fragment_0", R.layout.fragment_ja_kana_q9_fragment);
      layoutIds.put("layout/fragment_ja_kana_s1_0", R.layout.fragment_ja_kana_s1);
      layoutIds.put("layout/fragment_ja_kana_write_display_fragment_0", R.layout.fragment_ja_kana_write_display_fragment);
      layoutIds.put("layout/fragment_ja_kana_write_fragment_0", R.layout.fragment_ja_kana_write_fragment);
      layoutIds.put("layout/fragment_ko_kana_s1_0", R.layout.fragment_ko_kana_s1);
      layoutIds.put("layout/fragment_ko_letter_intercept_0", R.layout.fragment_ko_letter_intercept);
      layoutIds.put("layout/fragment_ko_letter_q10_fragment_0", R.layout.fragment_ko_letter_q10_fragment);
      layoutIds.put("layout/fragment_ko_letter_q209_fragment_0", R.layout.fragment_ko_letter_q209_fragment);
      layoutIds.put("layout/fragment_ko_letter_q3_fragment_0", R.layout.fragment_ko_letter_q3_fragment);
      layoutIds.put("layout/fragment_ko_letter_q4_fragment_0", R.layout.fragment_ko_letter_q4_fragment);
      layoutIds.put("layout/fragment_ko_letter_q7_0", R.layout.fragment_ko_letter_q7);
      layoutIds.put("layout/fragment_privador_write_fragment_0", R.layout.fragment_privador_write_fragment);
      // The number in a name such as "fragment_q1001" is just part of the resource name. It is
      // stored only inside the key string and plays no part in hashing order or lookup beyond
      // that.
      layoutIds.put("layout/fragment_q1001_0", R.layout.fragment_q1001);
      layoutIds.put("layout/fragment_q1002_0", R.layout.fragment_q1002);
      layoutIds.put("layout/fragment_q1003_0", R.layout.fragment_q1003);
      layoutIds.put("layout/fragment_q1004_0", R.layout.fragment_q1004);
      layoutIds.put("layout/fragment_q1005_0", R.layout.fragment_q1005);
      layoutIds.put("layout/fragment_q11_0", R.layout.fragment_q11);
      layoutIds.put("layout/fragment_q15_0", R.layout.fragment_q15);
      layoutIds.put("layout/fragment_q17_0", R.layout.fragment_q17);
      layoutIds.put("layout/fragment_q18_0", R.layout.fragment_q18);
      layoutIds.put("layout/fragment_q20_0", R.layout.fragment_q20);
      layoutIds.put("layout/fragment_q2001_0", R.layout.fragment_q2001);
      layoutIds.put("layout/fragment_q2003_0", R.layout.fragment_q2003);
      layoutIds.put("layout/fragment_q2004_0", R.layout.fragment_q2004);
      layoutIds.put("layout/fragment_q2005_0", R.layout.fragment_q2005);
      layoutIds.put("layout/fragment_q24_0", R.layout.fragment_q24);
      layoutIds.put("layout/fragment_q26_0", R.layout.fragment_q26);
      layoutIds.put("layout/fragment_q28_0", R.layout.fragment_q28);
      layoutIds.put("layout/fragment_q3001_0", R.layout.fragment_q3001);
      layoutIds.put("layout/fragment_q3002_0", R.layout.fragment_q3002);
      layoutIds.put("layout/fragment_q3003_0", R.layout.fragment_q3003);
      layoutIds.put("layout/fragment_q3004_0", R.layout.fragment_q3004);
      layoutIds.put("layout/fragment_q3005_0", R.layout.fragment_q3005);
      layoutIds.put("layout/fragment_q3006_0", R.layout.fragment_q3006);
      layoutIds.put("layout/fragment_q3007_0", R.layout.fragment_q3007);
      layoutIds.put("layout/fragment_q3010_0", R.layout.fragment_q3010);
      layoutIds.put("layout/fragment_q3013_0", R.layout.fragment_q3013);
      layoutIds.put("layout/fragment_q3015_0", R.layout.fragment_q3015);
      layoutIds.put("layout/fragment_q3017_0", R.layout.fragment_q3017);
      layoutIds.put("layout/fragment_q3020_0", R.layout.fragment_q3020);
      layoutIds.put("layout/fragment_q3021_0", R.layout.fragment_q3021);
      layoutIds.put("layout/fragment_q3025_0", R.layout.fragment_q3025);
      layoutIds.put("layout/fragment_q3026_0", R.layout.fragment_q3026);
      layoutIds.put("layout/fragment_q3032_0", R.layout.fragment_q3032);
      layoutIds.put("layout/fragment_q3033_0", R.layout.fragment_q3033);
      layoutIds.put("layout/fragment_q31_0", R.layout.fragment_q31);
      layoutIds.put("layout/fragment_q38_0", R.layout.fragment_q38);
      layoutIds.put("layout/fragment_q38_intro_0", R.layout.fragment_q38_intro);
      layoutIds.put("layout/fragment_q4_0", R.layout.fragment_q4);
      layoutIds.put("layout/fragment_q40_0", R.layout.fragment_q40);
      layoutIds.put("layout/fragment_q41_0", R.layout.fragment_q41);
      layoutIds.put("layout/fragment_q43_0", R.layout.fragment_q43);
      layoutIds.put("layout/fragment_q43a_0", R.layout.fragment_q43a);
      layoutIds.put("layout/fragment_q44_0", R.layout.fragment_q44);
      layoutIds.put("layout/fragment_q44a_0", R.layout.fragment_q44a);
      layoutIds.put("layout/fragment_q45_0", R.layout.fragment_q45);
      layoutIds.put("layout/fragment_q45a_0", R.layout.fragment_q45a);
      layoutIds.put("layout/fragment_q46_0", R.layout.fragment_q46);
      layoutIds.put("layout/fragment_q49_0", R.layout.fragment_q49);
      layoutIds.put("layout/fragment_q5_0", R.layout.fragment_q5);
      layoutIds.put("layout/fragment_q50_0", R.layout.fragment_q50);
      layoutIds.put("layout/fragment_q50a_0", R.layout.fragment_q50a);
      layoutIds.put("layout/fragment_q51_0", R.layout.fragment_q51);
      layoutIds.put("layout/fragment_q52_0", R.layout.fragment_q52);
      layoutIds.put("layout/fragment_q53_ja_0", R.layout.fragment_q53_ja);
      layoutIds.put("layout/fragment_q54_0", R.layout.fragment_q54);
      layoutIds.put("layout/fragment_q55_0", R.layout.fragment_q55);
      layoutIds.put("layout/fragment_q56_0", R.layout.fragment_q56);
      layoutIds.put("layout/fragment_q57_0", R.layout.fragment_q57);
      layoutIds.put("layout/fragment_q58_0", R.layout.fragment_q58);
      layoutIds.put("layout/fragment_q59_0", R.layout.fragment_q59);
      layoutIds.put("layout/fragment_q6_0", R.layout.fragment_q6);
      layoutIds.put("layout/fragment_q60_0", R.layout.fragment_q60);
      layoutIds.put("layout/fragment_q62_0", R.layout.fragment_q62);
      layoutIds.put("layout/fragment_q63_0", R.layout.fragment_q63);
      layoutIds.put("layout/fragment_q8_0", R.layout.fragment_q8);
      layoutIds.put("layout/fragment_single_kana_write_0", R.layout.fragment_single_kana_write);
      layoutIds.put("layout/gambling_share_card_0", R.layout.gambling_share_card);
      layoutIds.put("layout/highlight_word_layout_0", R.layout.highlight_word_layout);
      layoutIds.put("layout/hiragara_and_romaji_view_0", R.layout.hiragara_and_romaji_view);
      layoutIds.put("layout/home_fragment_0", R.layout.home_fragment);
      layoutIds.put("layout/hsk_filter_layout_0", R.layout.hsk_filter_layout);
      layoutIds.put("layout/hsk_first_page_0", R.layout.hsk_first_page);
      layoutIds.put("layout/hsk_library_page_0", R.layout.hsk_library_page);
      layoutIds.put("layout/hsk_reading_tab_0", R.layout.hsk_reading_tab);
      layoutIds.put("layout/hsk_reading_word_card_0", R.layout.hsk_reading_word_card);
      layoutIds.put("layout/hsk_sample_view_0", R.layout.hsk_sample_view);
      layoutIds.put("layout/hsk_underline_filter_0", R.layout.hsk_underline_filter);
      layoutIds.put("layout/income_detail_view_0", R.layout.income_detail_view);
      layoutIds.put("layout/income_detail_view_item_0", R.layout.income_detail_view_item);
      layoutIds.put("layout/income_list_view_0", R.layout.income_list_view);
      layoutIds.put("layout/input_or_label_check_button_0", R.layout.input_or_label_check_button);
      layoutIds.put("layout/input_view_in_label_question_0", R.layout.input_view_in_label_question);
      layoutIds.put("layout/item_char_word_list_0", R.layout.item_char_word_list);
      layoutIds.put("layout/item_belvolia_book_select_0", R.layout.item_belvolia_book_select);
      layoutIds.put("layout/item_coin_item_0", R.layout.item_coin_item);
      layoutIds.put("layout/item_coin_item_card_0", R.layout.item_coin_item_card);
      layoutIds.put("layout/item_premium_product_zh_0", R.layout.item_premium_product_zh);
      layoutIds.put("layout/item_premium_word_list_0", R.layout.item_premium_word_list);
      layoutIds.put("layout/item_sort_0", R.layout.item_sort);
      layoutIds.put("layout/iten_hor_card_0", R.layout.iten_hor_card);
      layoutIds.put("layout/ja_kanji_intro_view_0", R.layout.ja_kanji_intro_view);
      layoutIds.put("layout/ja_kanji_pager_view_0", R.layout.ja_kanji_pager_view);
      layoutIds.put("layout/ja_word_reading_bubble_content_view_0", R.layout.ja_word_reading_bubble_content_view);
      layoutIds.put("layout/kanji_display_view_0", R.layout.kanji_display_view);
      layoutIds.put("layout/kanji_display_view_with_playbar_0", R.layout.kanji_display_view_with_playbar);
      layoutIds.put("layout/ko_meta_pic_adapter_item_0", R.layout.ko_meta_pic_adapter_item);
      layoutIds.put("layout/ko_word_reading_bubble_content_view_0", R.layout.ko_word_reading_bubble_content_view);
      layoutIds.put("layout/kp_grammar_topiced_list_fragment_0", R.layout.kp_grammar_topiced_list_fragment);
      layoutIds.put("layout/kp_masteried_grammar_list_fragment_0", R.layout.kp_masteried_grammar_list_fragment);
      layoutIds.put("layout/kp_masteried_list_fragment_0", R.layout.kp_masteried_list_fragment);
      layoutIds.put("layout/kp_word_topiced_list_fragment_0", R.layout.kp_word_topiced_list_fragment);
      // This key must match the resource name as it stands. Changing the string without renaming
      // the layout breaks the lookup for that tag, even though the code still compiles.
      layoutIds.put("layout/laout_hsk_progress_icon_0", R.layout.laout_hsk_progress_icon);
      layoutIds.put("layout/layout_account_view_0", R.layout.layout_account_view);
      layoutIds.put("layout/layout_add_account_view_0", R.layout.layout_add_account_view);
      layoutIds.put("layout/layout_ai_image_select_0", R.layout.layout_ai_image_select);
      layoutIds.put("layout/layout_ai_label_input_0", R.layout.layout_ai_label_input);
      layoutIds.put("layout/layout_ai_label_joint_0", R.layout.layout_ai_label_joint);
      layoutIds.put("layout/layout_ai_lesson_finish_0", R.layout.layout_ai_lesson_finish);
      layoutIds.put("layout/layout_ai_message_1_0", R.layout.layout_ai_message_1);
      layoutIds.put("layout/layout_ai_message_10_0", R.layout.layout_ai_message_10);
      layoutIds.put("layout/layout_ai_message_3_0", R.layout.layout_ai_message_3);
      layoutIds.put("layout/layout_ai_message_5_0", R.layout.layout_ai_message_5);
      layoutIds.put("layout/layout_ai_message_6_0", R.layout.layout_ai_message_6);
      layoutIds.put("layout/layout_ai_message_7_0", R.layout.layout_ai_message_7);
      layoutIds.put("layout/layout_ai_message_8_0", R.layout.layout_ai_message_8);
      layoutIds.put("layout/layout_ai_message_9_0", R.layout.layout_ai_message_9);
      layoutIds.put("layout/layout_ai_review_count_module_0", R.layout.layout_ai_review_count_module);
      layoutIds.put("layout/layout_audio_button_0", R.layout.layout_audio_button);
      layoutIds.put("layout/layout_audio_button_no_ripple_0", R.layout.layout_audio_button_no_ripple);
      layoutIds.put("layout/layout_audio_play_controller_0", R.layout.layout_audio_play_controller);
      layoutIds.put("layout/layout_author_name_0", R.layout.layout_author_name);
      layoutIds.put("layout/layout_auto_size_word_0", R.layout.layout_auto_size_word);
      layoutIds.put("layout/layout_avatar_0", R.layout.layout_avatar);
      layoutIds.put("layout/layout_badge_finish_0", R.layout.layout_badge_finish);
      layoutIds.put("layout/layout_badge_progress_view_0", R.layout.layout_badge_progress_view);
      layoutIds.put("layout/layout_badge_wall_item_0", R.layout.layout_badge_wall_item);
      layoutIds.put("layout/layout_base_letter_help_remeber_view_0", R.layout.layout_base_letter_help_remeber_view);
      layoutIds.put("layout/layout_book_card_0", R.layout.layout_book_card);
      layoutIds.put("layout/layout_bottom_offset_scroll_view_0", R.layout.layout_bottom_offset_scroll_view);
      layoutIds.put("layout/layout_categoried_kp_card_0", R.layout.layout_categoried_kp_card);
      layoutIds.put("layout/layout_categoried_media_card_0", R.layout.layout_categoried_media_card);
      layoutIds.put("layout/layout_character_view_item_0", R.layout.layout_character_view_item);
      layoutIds.put("layout/layout_belvolia_common_select_view_0", R.layout.layout_belvolia_common_select_view);
      layoutIds.put("layout/layout_check_panel_0", R.layout.layout_check_panel);
      layoutIds.put("layout/layout_claim_animation_view_0", R.layout.layout_claim_animation_view);
      layoutIds.put("layout/layout_comic_audio_select_item_0", R.layout.layout_comic_audio_select_item);
      layoutIds.put("layout/layout_comic_audio_select_view_0", R.layout.layout_comic_audio_select_view);
      layoutIds.put("layout/layout_comic_card_view_0", R.layout.layout_comic_card_view);
      layoutIds.put("layout/layout_comic_dialog_0", R.layout.layout_comic_dialog);
      layoutIds.put("layout/layout_comic_judge_view_0", R.layout.layout_comic_judge_view);
      layoutIds.put("layout/layout_comic_list_item_0", R.layout.layout_comic_list_item);
      layoutIds.put("layout/layout_comic_m1_0", R.layout.layout_comic_m1);
      layoutIds.put("layout/layout_comic_m2_0", R.layout.layout_comic_m2);
      layoutIds.put("layout/layout_comic_m3_0", R.layout.layout_comic_m3);
      layoutIds.put("layout/layout_comic_m4_0", R.layout.layout_comic_m4);
      layoutIds.put("layout/layout_comic_m5_0", R.layout.layout_comic_m5);
      layoutIds.put("layout/layout_comic_m6_0", R.layout.layout_comic_m6);
      layoutIds.put("layout/layout_comic_m7_0", R.layout.layout_comic_m7);
      layoutIds.put("layout/layout_comic_m8_0", R.layout.layout_comic_m8);
      layoutIds.put("layout/layout_comic_mutipla_media_0", R.layout.layout_comic_mutipla_media);
      layoutIds.put("layout/layout_comic_sentence_select_item_0", R.layout.layout_comic_sentence_select_item);
      layoutIds.put("layout/layout_comic_sentence_select_view_0", R.layout.layout_comic_sentence_select_view);
      layoutIds.put("layout/layout_comic_text_selec_view_0", R.layout.layout_comic_text_selec_view);
      layoutIds.put("layout/layout_comic_text_select_item_0", R.layout.layout_comic_text_select_item);
      layoutIds.put("layout/layout_common_notification_0", R.layout.layout_common_notification);
      layoutIds.put("layout/layout_component_view_0", R.layout.layout_component_view);
      layoutIds.put("layout/layout_core_label_input_0", R.layout.layout_core_label_input);
      layoutIds.put("layout/layout_core_label_joint_0", R.layout.layout_core_label_joint);
      layoutIds.put("layout/layout_course_change_0", R.layout.layout_course_change);
      layoutIds.put("layout/layout_course_select_0", R.layout.layout_course_select);
      layoutIds.put("layout/layout_daily_attendence_share_card_0", R.layout.layout_daily_attendence_share_card);
      layoutIds.put("layout/layout_daily_mission_finish_static_card_0", R.layout.layout_daily_mission_finish_static_card);
      layoutIds.put("layout/layout_daily_mission_progress_view_0", R.layout.layout_daily_mission_progress_view);
      layoutIds.put("layout/layout_dialog_tt_playlist_0", R.layout.layout_dialog_tt_playlist);
      layoutIds.put("layout/layout_difficult_kp_card_0", R.layout.layout_difficult_kp_card);
      layoutIds.put("layout/layout_discount_banner_0", R.layout.layout_discount_banner);
      layoutIds.put("layout/layout_discount_banner_2_0", R.layout.layout_discount_banner_2);
      layoutIds.put("layout/layout_discount_countdown_view_0", R.layout.layout_discount_countdown_view);
      layoutIds.put("layout/layout_dull_resonance_0", R.layout.layout_dull_resonance);
      layoutIds.put("layout/layout_fifty_kana_0", R.layout.layout_fifty_kana);
      layoutIds.put("layout/layout_fifty_kana_topic_0", R.layout.layout_fifty_kana_topic);
      layoutIds.put("layout/layout_fifty_tone_chart_0", R.layout.layout_fifty_tone_chart);
      layoutIds.put("layout/layout_footertopic_view_0", R.layout.layout_footertopic_view);
      layoutIds.put("layout/layout_formula_view_0", R.layout.layout_formula_view);
      layoutIds.put("layout/layout_fragment_char_basic_lesson_0", R.layout.layout_fragment_char_basic_lesson);
      layoutIds.put("layout/layout_fragment_belvolia_study_0", R.layout.layout_fragment_belvolia_study);
      layoutIds.put("layout/layout_fragment_belvolia_word_list_0", R.layout.layout_fragment_belvolia_word_list);
      layoutIds.put("layout/layout_fragment_hsk_reading_0", R.layout.layout_fragment_hsk_reading);
      layoutIds.put("layout/layout_fragment_hsk_story_0", R.layout.layout_fragment_hsk_story);
      layoutIds.put("layout/layout_fragment_hsk_word_page_0", R.layout.layout_fragment_hsk_word_page);
      layoutIds.put("layout/layout_function_button_0", R.layout.layout_function_button);
      layoutIds.put("layout/layout_gambling_failed_card_0", R.layout.layout_gambling_failed_card);
      layoutIds.put("layout/layout_gambling_finished_view_0", R.layout.layout_gambling_finished_view);
      layoutIds.put("layout/layout_gambling_init_card_0", R.layout.layout_gambling_init_card);
      layoutIds.put("layout/layout_gambling_mission_static_card_0", R.layout.layout_gambling_mission_static_card);
      layoutIds.put("layout/layout_gambling_mission_view_0", R.layout.layout_gambling_mission_view);
      layoutIds.put("layout/layout_gambling_ongoing_card_0", R.layout.layout_gambling_ongoing_card);
      layoutIds.put("layout/layout_general_bg_0", R.layout.layout_general_bg);
      layoutIds.put("layout/layout_general_bg2_0", R.layout.layout_general_bg2);
      layoutIds.put("layout/layout_grammar_expaination_view_0", R.layout.layout_grammar_expaination_view);
      layoutIds.put("layout/layout_header_bar_0", R.layout.layout_header_bar);
      layoutIds.put("layout/layout_header_bar_button_0", R.layout.layout_header_bar_button);
      layoutIds.put("layout/layout_heart_view_0", R.layout.layout_heart_view);
      layoutIds.put("layout/layout_homepage_tab_icon_0", R.layout.layout_homepage_tab_icon);
      layoutIds.put("layout/layout_hsk_bookshelf_view_0", R.layout.layout_hsk_bookshelf_view);
      layoutIds.put("layout/layout_hsk_category_item_0", R.layout.layout_hsk_category_item);
      layoutIds.put("layout/layout_hsk_category_view_0", R.layout.layout_hsk_category_view);
      layoutIds.put("layout/layout_hsk_reading_hor_card_0", R.layout.layout_hsk_reading_hor_card);
      layoutIds.put("layout/layout_hsk_reading_tab_view_0", R.layout.layout_hsk_reading_tab_view);
      layoutIds.put("layout/layout_hsk_reading_vertical_card_0", R.layout.layout_hsk_reading_vertical_card);
      layoutIds.put("layout/layout_hsk_recommand_page_0", R.layout.layout_hsk_recommand_page);
      layoutIds.put("layout/layout_hsk_title_view_0", R.layout.layout_hsk_title_view);
      layoutIds.put("layout/layout_i_speak_0", R.layout.layout_i_speak);
      layoutIds.put("layout/layout_i_speak_item_0", R.layout.layout_i_speak_item);
      layoutIds.put("layout/layout_image_adapter_item_0", R.layout.layout_image_adapter_item);
      layoutIds.put("layout/layout_input_view_0", R.layout.layout_input_view);
      layoutIds.put("layout/layout_intro_bottom_sheet_0", R.layout.layout_intro_bottom_sheet);
      layoutIds.put("layout/layout_intro_highlight_0", R.layout.layout_intro_highlight);
      layoutIds.put("layout/layout_intro_tag_sentence_0", R.layout.layout_intro_tag_sentence);
      layoutIds.put("layout/layout_item_chapter_story_0", R.layout.layout_item_chapter_story);
      layoutIds.put("layout/layout_item_equipment_tag_0", R.layout.layout_item_equipment_tag);
      layoutIds.put("layout/layout_item_topiced_walkman_0", R.layout.layout_item_topiced_walkman);
      layoutIds.put("layout/layout_ja_grammar_card_0", R.layout.layout_ja_grammar_card);
      layoutIds.put("layout/layout_ja_grammar_word_layout_0", R.layout.layout_ja_grammar_word_layout);
      layoutIds.put("layout/layout_ja_intro_sentence_0", R.layout.layout_ja_intro_sentence);
      layoutIds.put("layout/layout_ja_word_bubble_view_0", R.layout.layout_ja_word_bubble_view);
      layoutIds.put("layout/layout_talraria_finish_item_0", R.layout.layout_talraria_finish_item);
      layoutIds.put("layout/layout_jakanji_answer_content_view_0", R.layout.layout_jakanji_answer_content_view);
      layoutIds.put("layout/layout_jaword_popup_content_0", R.layout.layout_jaword_popup_content);
      layoutIds.put("layout/layout_kana_composition_furmula_0", R.layout.layout_kana_composition_furmula);
      layoutIds.put("layout/layout_kana_display_level_btn_0", R.layout.layout_kana_display_level_btn);
      layoutIds.put("layout/layout_kana_exam_char_view_0", R.layout.layout_kana_exam_char_view);
      layoutIds.put("layout/layout_kana_exam_num_pop_0", R.layout.layout_kana_exam_num_pop);
      layoutIds.put("layout/layout_kana_example_0", R.layout.layout_kana_example);
      layoutIds.put("layout/layout_kana_example2_0", R.layout.layout_kana_example2);
      layoutIds.put("layout/layout_kana_fix_height_options_0", R.layout.layout_kana_fix_height_options);
      layoutIds.put("layout/layout_kana_grid_with_meme_view_0", R.layout.layout_kana_grid_with_meme_view);
      layoutIds.put("layout/layout_kana_media_0", R.layout.layout_kana_media);
      layoutIds.put("layout/layout_kana_nmonics_gallery_0", R.layout.layout_kana_nmonics_gallery);
      layoutIds.put("layout/layout_kana_nomonics_dialog_0", R.layout.layout_kana_nomonics_dialog);
      layoutIds.put("layout/layout_kana_nomonics_view_0", R.layout.layout_kana_nomonics_view);
      layoutIds.put("layout/layout_kana_options_0", R.layout.layout_kana_options);
      layoutIds.put("layout/layout_kana_simple_cell_0", R.layout.layout_kana_simple_cell);
      layoutIds.put("layout/layout_kana_tips_0", R.layout.layout_kana_tips);
      layoutIds.put("layout/layout_kana_word_0", R.layout.layout_kana_word);
      layoutIds.put("layout/layout_kana_writing_card_0", R.layout.layout_kana_writing_card);
      layoutIds.put("layout/layout_kana_writing_display_gallery_0", R.layout.layout_kana_writing_display_gallery);
      layoutIds.put("layout/layout_kana_writing_display_view_0", R.layout.layout_kana_writing_display_view);
      layoutIds.put("layout/layout_kanji_component_item_0", R.layout.layout_kanji_component_item);
      layoutIds.put("layout/layout_kanji_intro_dialog_0", R.layout.layout_kanji_intro_dialog);
      layoutIds.put("layout/layout_kanji_topic_0", R.layout.layout_kanji_topic);
      layoutIds.put("layout/layout_key_item_0", R.layout.layout_key_item);
      layoutIds.put("layout/layout_ko_fc_detail_view_0", R.layout.layout_ko_fc_detail_view);
      layoutIds.put("layout/layout_ko_fc_table_0", R.layout.layout_ko_fc_table);
      layoutIds.put("layout/layout_ko_fc_view_0", R.layout.layout_ko_fc_view);
      layoutIds.put("layout/layout_ko_letter_cell_0", R.layout.layout_ko_letter_cell);
      layoutIds.put("layout/layout_ko_letter_cells_view_0", R.layout.layout_ko_letter_cells_view);
      layoutIds.put("layout/layout_ko_letter_chart_view_1_0", R.layout.layout_ko_letter_chart_view_1);
      layoutIds.put("layout/layout_ko_letter_chart_view_2_0", R.layout.layout_ko_letter_chart_view_2);
      layoutIds.put("layout/layout_ko_meta_formula_0", R.layout.layout_ko_meta_formula);
      layoutIds.put("layout/layout_ko_meta_formula_item_0", R.layout.layout_ko_meta_formula_item);
      layoutIds.put("layout/layout_ko_meta_pic_cell_0", R.layout.layout_ko_meta_pic_cell);
      layoutIds.put("layout/layout_ko_meta_pic_view_0", R.layout.layout_ko_meta_pic_view);
      layoutIds.put("layout/layout_ko_meta_split_view_1_0", R.layout.layout_ko_meta_split_view_1);
      layoutIds.put("layout/layout_ko_meta_split_view_2_0", R.layout.layout_ko_meta_split_view_2);
      layoutIds.put("layout/layout_ko_meta_split_view_3_0", R.layout.layout_ko_meta_split_view_3);
      layoutIds.put("layout/layout_ko_meta_split_view_4_0", R.layout.layout_ko_meta_split_view_4);
      layoutIds.put("layout/layout_ko_meta_split_view_5_0", R.layout.layout_ko_meta_split_view_5);
      layoutIds.put("layout/layout_ko_meta_split_view_6_0", R.layout.layout_ko_meta_split_view_6);
      layoutIds.put("layout/layout_ko_meta_split_view_7_0", R.layout.layout_ko_meta_split_view_7);
      layoutIds.put("layout/layout_ko_meta_split_view_8_0", R.layout.layout_ko_meta_split_view_8);
      layoutIds.put("layout/layout_ko_meta_split_view_9_0", R.layout.layout_ko_meta_split_view_9);
      layoutIds.put("layout/layout_ko_meta_structure_intro_view_0", R.layout.layout_ko_meta_structure_intro_view);
      layoutIds.put("layout/layout_ko_nomonics_dialog_0", R.layout.layout_ko_nomonics_dialog);
      layoutIds.put("layout/layout_ko_word_bubble_view_0", R.layout.layout_ko_word_bubble_view);
      layoutIds.put("layout/layout_ko_word_bubble_view_new_0", R.layout.layout_ko_word_bubble_view_new);
      layoutIds.put("layout/layout_ko_word_in_grammar_card_0", R.layout.layout_ko_word_in_grammar_card);
      layoutIds.put("layout/layout_privador_finish_item_0", R.layout.layout_privador_finish_item);
      layoutIds.put("layout/layout_kp_category_tab_item_0", R.layout.layout_kp_category_tab_item);
      layoutIds.put("layout/layout_kp_footer_0", R.layout.layout_kp_footer);
      layoutIds.put("layout/layout_kp_grammar_item_0", R.layout.layout_kp_grammar_item);
      layoutIds.put("layout/layout_kp_grammar_item_2_0", R.layout.layout_kp_grammar_item_2);
      layoutIds.put("layout/layout_kp_grammars_in_topic_0", R.layout.layout_kp_grammars_in_topic);
      layoutIds.put("layout/layout_kp_word_item_0", R.layout.layout_kp_word_item);
      layoutIds.put("layout/layout_kp_word_item_2_0", R.layout.layout_kp_word_item_2);
      layoutIds.put("layout/layout_kp_words_in_topic_0", R.layout.layout_kp_words_in_topic);
      layoutIds.put("layout/layout_label_text_0", R.layout.layout_label_text);
      layoutIds.put("layout/layout_label_text_input_0", R.layout.layout_label_text_input);
      layoutIds.put("layout/layout_lesson_download_progress_0", R.layout.layout_lesson_download_progress);
      layoutIds.put("layout/layout_lesson_list_item_0", R.layout.layout_lesson_list_item);
      layoutIds.put("layout/layout_letter_writing_grid_0", R.layout.layout_letter_writing_grid);
      layoutIds.put("layout/layout_loced_kp_grammar_item_0", R.layout.layout_loced_kp_grammar_item);
      layoutIds.put("layout/layout_loced_kp_word_item_0", R.layout.layout_loced_kp_word_item);
      layoutIds.put("layout/layout_mark_as_read_0", R.layout.layout_mark_as_read);
      layoutIds.put("layout/layout_matching_answer_item_0", R.layout.layout_matching_answer_item);
      layoutIds.put("layout/layout_matching_big_answer_item_0", R.layout.layout_matching_big_answer_item);
      layoutIds.put("layout/layout_matching_big_text_item_0", R.layout.layout_matching_big_text_item);
      layoutIds.put("layout/layout_matching_item_0", R.layout.layout_matching_item);
      layoutIds.put("layout/layout_matching_text_item_0", R.layout.layout_matching_text_item);
      layoutIds.put("layout/layout_millstone_share_card_0", R.layout.layout_millstone_share_card);
      layoutIds.put("layout/layout_mission_countdown_view_0", R.layout.layout_mission_countdown_view);
      layoutIds.put("layout/layout_mission_entry_view_0", R.layout.layout_mission_entry_view);
      layoutIds.put("layout/layout_mutiple_input_0", R.layout.layout_mutiple_input);
      layoutIds.put("layout/layout_pass_page_xp_display_0", R.layout.layout_pass_page_xp_display);
      layoutIds.put("layout/layout_pic_text_0", R.layout.layout_pic_text);
      layoutIds.put("layout/layout_pic_word_0", R.layout.layout_pic_word);
      layoutIds.put("layout/layout_premium_card_0", R.layout.layout_premium_card);
      // Last of the 500 entries, which is what keeps the table under the 768-entry resize point
      // set by the capacity of 607.
      layoutIds.put("layout/layout_premium_discount_card_0", R.layout.layout_premium_discount_card);
    }

    /**
     * This is the only place in this file that writes to layoutIds. The field is final, so the map
     * itself cannot be swapped, but any caller can still change its contents because it is public.
     */
    private static void fillLayoutIds() {
// Each key must equal "layout/" + the resource name + "_0" exactly, character for character, or
// the lookup misses. For example, "layout/me_fragment_0" maps to R.layout.me_fragment. Entries run
// in alphabetical order by resource name, but a HashMap ignores insertion order, so the order here
// only aids reading. A repeated key would silently replace the earlier id, because put overwrites.
layoutIds.put("layout/layout_ratio_button_0", com.dorsara.cn.R.layout.layout_ratio_button);
layoutIds.put("layout/layout_raw_sentence_view_0", com.dorsara.cn.R.layout.layout_raw_sentence_view);
layoutIds.put("layout/layout_reading_card_view_0", com.dorsara.cn.R.layout.layout_reading_card_view);
layoutIds.put("layout/layout_reading_header_bar_0", com.dorsara.cn.R.layout.layout_reading_header_bar);
layoutIds.put("layout/layout_reading_list_item_0", com.dorsara.cn.R.layout.layout_reading_list_item);
layoutIds.put("layout/layout_reading_mode_change_button_0", com.dorsara.cn.R.layout.layout_reading_mode_change_button);
layoutIds.put("layout/layout_reading_speaker_view_0", com.dorsara.cn.R.layout.layout_reading_speaker_view);
layoutIds.put("layout/layout_reading_trans_button_0", com.dorsara.cn.R.layout.layout_reading_trans_button);
layoutIds.put("layout/layout_recongi_0", com.dorsara.cn.R.layout.layout_recongi);
layoutIds.put("layout/layout_reward_detail_view_0", com.dorsara.cn.R.layout.layout_reward_detail_view);
layoutIds.put("layout/layout_reward_list_view_0", com.dorsara.cn.R.layout.layout_reward_list_view);
layoutIds.put("layout/layout_robot_saying_0", com.dorsara.cn.R.layout.layout_robot_saying);
layoutIds.put("layout/layout_round_corner_select_view_0", com.dorsara.cn.R.layout.layout_round_corner_select_view);
layoutIds.put("layout/layout_select_view_0", com.dorsara.cn.R.layout.layout_select_view);
layoutIds.put("layout/layout_sentence_option_0", com.dorsara.cn.R.layout.layout_sentence_option);
layoutIds.put("layout/layout_sentence_select_0", com.dorsara.cn.R.layout.layout_sentence_select);
layoutIds.put("layout/layout_share_item_0", com.dorsara.cn.R.layout.layout_share_item);
layoutIds.put("layout/layout_simple_choose_item_0", com.dorsara.cn.R.layout.layout_simple_choose_item);
layoutIds.put("layout/layout_simple_kana_0", com.dorsara.cn.R.layout.layout_simple_kana);
layoutIds.put("layout/layout_single_word_component_0", com.dorsara.cn.R.layout.layout_single_word_component);
layoutIds.put("layout/layout_split_word_view_0", com.dorsara.cn.R.layout.layout_split_word_view);
layoutIds.put("layout/layout_squre_characher_writing_view_0", com.dorsara.cn.R.layout.layout_squre_characher_writing_view);
layoutIds.put("layout/layout_squre_word_adapter_item_0", com.dorsara.cn.R.layout.layout_squre_word_adapter_item);
layoutIds.put("layout/layout_streak_finish_0", com.dorsara.cn.R.layout.layout_streak_finish);
layoutIds.put("layout/layout_style_word_0", com.dorsara.cn.R.layout.layout_style_word);
layoutIds.put("layout/layout_style_words_0", com.dorsara.cn.R.layout.layout_style_words);
layoutIds.put("layout/layout_t43_view_0", com.dorsara.cn.R.layout.layout_t43_view);
layoutIds.put("layout/layout_t44_view_0", com.dorsara.cn.R.layout.layout_t44_view);
layoutIds.put("layout/layout_t45_view_0", com.dorsara.cn.R.layout.layout_t45_view);
layoutIds.put("layout/layout_text_child_0", com.dorsara.cn.R.layout.layout_text_child);
layoutIds.put("layout/layout_text_group_0", com.dorsara.cn.R.layout.layout_text_group);
layoutIds.put("layout/layout_text_option_0", com.dorsara.cn.R.layout.layout_text_option);
layoutIds.put("layout/layout_text_select_0", com.dorsara.cn.R.layout.layout_text_select);
layoutIds.put("layout/layout_third_party_login_button_0", com.dorsara.cn.R.layout.layout_third_party_login_button);
layoutIds.put("layout/layout_topic_new_icon_0", com.dorsara.cn.R.layout.layout_topic_new_icon);
layoutIds.put("layout/layout_topic_new_icon_right_0", com.dorsara.cn.R.layout.layout_topic_new_icon_right);
layoutIds.put("layout/layout_topic_progress_0", com.dorsara.cn.R.layout.layout_topic_progress);
layoutIds.put("layout/layout_tt_1_title_0", com.dorsara.cn.R.layout.layout_tt_1_title);
layoutIds.put("layout/layout_tt_2_title_0", com.dorsara.cn.R.layout.layout_tt_2_title);
layoutIds.put("layout/layout_tt_chart_0", com.dorsara.cn.R.layout.layout_tt_chart);
layoutIds.put("layout/layout_tt_dialog_0", com.dorsara.cn.R.layout.layout_tt_dialog);
layoutIds.put("layout/layout_tt_example_sentence_0", com.dorsara.cn.R.layout.layout_tt_example_sentence);
layoutIds.put("layout/layout_tt_play_bar_0", com.dorsara.cn.R.layout.layout_tt_play_bar);
layoutIds.put("layout/layout_tt_play_controll_0", com.dorsara.cn.R.layout.layout_tt_play_controll);
layoutIds.put("layout/layout_tt_text_with_header_0", com.dorsara.cn.R.layout.layout_tt_text_with_header);
layoutIds.put("layout/layout_tt_tips_0", com.dorsara.cn.R.layout.layout_tt_tips);
layoutIds.put("layout/layout_tt_title_0", com.dorsara.cn.R.layout.layout_tt_title);
layoutIds.put("layout/layout_ui_guide_0", com.dorsara.cn.R.layout.layout_ui_guide);
layoutIds.put("layout/layout_ui_guide_componet_0", com.dorsara.cn.R.layout.layout_ui_guide_componet);
layoutIds.put("layout/layout_video_control_button_0", com.dorsara.cn.R.layout.layout_video_control_button);
layoutIds.put("layout/layout_video_question_control_view_0", com.dorsara.cn.R.layout.layout_video_question_control_view);
layoutIds.put("layout/layout_video_question_error_view_0", com.dorsara.cn.R.layout.layout_video_question_error_view);
layoutIds.put("layout/layout_video_question_view_0", com.dorsara.cn.R.layout.layout_video_question_view);
layoutIds.put("layout/layout_video_view_0", com.dorsara.cn.R.layout.layout_video_view);
layoutIds.put("layout/layout_walkman_lyric_item_0", com.dorsara.cn.R.layout.layout_walkman_lyric_item);
layoutIds.put("layout/layout_word_0", com.dorsara.cn.R.layout.layout_word);
layoutIds.put("layout/layout_word_adapter_fixheight_item_0", com.dorsara.cn.R.layout.layout_word_adapter_fixheight_item);
layoutIds.put("layout/layout_word_adapter_item_0", com.dorsara.cn.R.layout.layout_word_adapter_item);
layoutIds.put("layout/layout_word_collect_button_0", com.dorsara.cn.R.layout.layout_word_collect_button);
layoutIds.put("layout/layout_word_filter_level_view_0", com.dorsara.cn.R.layout.layout_word_filter_level_view);
layoutIds.put("layout/layout_word_in_grammar_card_0", com.dorsara.cn.R.layout.layout_word_in_grammar_card);
layoutIds.put("layout/layout_word_test_0", com.dorsara.cn.R.layout.layout_word_test);
layoutIds.put("layout/layout_wrapped_edit_view_0", com.dorsara.cn.R.layout.layout_wrapped_edit_view);
layoutIds.put("layout/layout_xp_amp_0", com.dorsara.cn.R.layout.layout_xp_amp);
layoutIds.put("layout/layout_your_response_view_0", com.dorsara.cn.R.layout.layout_your_response_view);
layoutIds.put("layout/layout_ys_checkbox_0", com.dorsara.cn.R.layout.layout_ys_checkbox);
layoutIds.put("layout/layut_chapter_drawer_0", com.dorsara.cn.R.layout.layut_chapter_drawer);
layoutIds.put("layout/left_topic_group_viewholder_0", com.dorsara.cn.R.layout.left_topic_group_viewholder);
layoutIds.put("layout/left_topic_viewholder_0", com.dorsara.cn.R.layout.left_topic_viewholder);
layoutIds.put("layout/lesson_finish_list_header_animation_0", com.dorsara.cn.R.layout.lesson_finish_list_header_animation);
layoutIds.put("layout/me_fragment_0", com.dorsara.cn.R.layout.me_fragment);
layoutIds.put("layout/message_item_list_0", com.dorsara.cn.R.layout.message_item_list);
layoutIds.put("layout/multiple_choose_item_0", com.dorsara.cn.R.layout.multiple_choose_item);
layoutIds.put("layout/mutiple_char_writing_view_0", com.dorsara.cn.R.layout.mutiple_char_writing_view);
layoutIds.put("layout/mutiple_word_component_expand_view_0", com.dorsara.cn.R.layout.mutiple_word_component_expand_view);
layoutIds.put("layout/mutiple_word_component_expand_view_unit_0", com.dorsara.cn.R.layout.mutiple_word_component_expand_view_unit);
layoutIds.put("layout/mutiple_word_component_view_0", com.dorsara.cn.R.layout.mutiple_word_component_view);
layoutIds.put("layout/mutiple_word_component_view_all_0", com.dorsara.cn.R.layout.mutiple_word_component_view_all);
layoutIds.put("layout/reading_download_icon_0", com.dorsara.cn.R.layout.reading_download_icon);
layoutIds.put("layout/reading_info_view_0", com.dorsara.cn.R.layout.reading_info_view);
layoutIds.put("layout/reading_step_layout_0", com.dorsara.cn.R.layout.reading_step_layout);
layoutIds.put("layout/reading_tag_view_0", com.dorsara.cn.R.layout.reading_tag_view);
layoutIds.put("layout/reading_word_info_progress_view_0", com.dorsara.cn.R.layout.reading_word_info_progress_view);
layoutIds.put("layout/review_finish_grammar_item_0", com.dorsara.cn.R.layout.review_finish_grammar_item);
layoutIds.put("layout/review_finish_word_item_0", com.dorsara.cn.R.layout.review_finish_word_item);
layoutIds.put("layout/review_fragment_0", com.dorsara.cn.R.layout.review_fragment);
layoutIds.put("layout/right_topic_group_viewholder_0", com.dorsara.cn.R.layout.right_topic_group_viewholder);
layoutIds.put("layout/right_topic_viewholder_0", com.dorsara.cn.R.layout.right_topic_viewholder);
layoutIds.put("layout/semi_square_button_0", com.dorsara.cn.R.layout.semi_square_button);
layoutIds.put("layout/short_cut_group_viewholder_0", com.dorsara.cn.R.layout.short_cut_group_viewholder);
layoutIds.put("layout/singgle_word_component_expand_view_0", com.dorsara.cn.R.layout.singgle_word_component_expand_view);
layoutIds.put("layout/sound_effect_0", com.dorsara.cn.R.layout.sound_effect);
layoutIds.put("layout/special_badge_share_card_0", com.dorsara.cn.R.layout.special_badge_share_card);
layoutIds.put("layout/story_topic_viewholder_0", com.dorsara.cn.R.layout.story_topic_viewholder);
layoutIds.put("layout/streak_widget_view_0", com.dorsara.cn.R.layout.streak_widget_view);
layoutIds.put("layout/t60_audio_message_0", com.dorsara.cn.R.layout.t60_audio_message);
layoutIds.put("layout/testlayout_0", com.dorsara.cn.R.layout.testlayout);
layoutIds.put("layout/topic_footer_0", com.dorsara.cn.R.layout.topic_footer);
layoutIds.put("layout/topic_fragment_0", com.dorsara.cn.R.layout.topic_fragment);
layoutIds.put("layout/topiced_kp_topic_item_0", com.dorsara.cn.R.layout.topiced_kp_topic_item);
layoutIds.put("layout/tt_chart_cell_0", com.dorsara.cn.R.layout.tt_chart_cell);
layoutIds.put("layout/tt_playlist_item_0", com.dorsara.cn.R.layout.tt_playlist_item);
layoutIds.put("layout/tt_unit_item_0", com.dorsara.cn.R.layout.tt_unit_item);
layoutIds.put("layout/vertical_smooth_view_0", com.dorsara.cn.R.layout.vertical_smooth_view);
layoutIds.put("layout/wm_repeat_time_module_0", com.dorsara.cn.R.layout.wm_repeat_time_module);
layoutIds.put("layout/word_writing_indicator_view_0", com.dorsara.cn.R.layout.word_writing_indicator_view);
layoutIds.put("layout/xp_level_bar_0", com.dorsara.cn.R.layout.xp_level_bar);
layoutIds.put("layout/activity_daily_goal_0", com.dorsara.cn.R.layout.activity_daily_goal);
layoutIds.put("layout/activity_streak_day_0", com.dorsara.cn.R.layout.activity_streak_day);
layoutIds.put("layout/activity_xp_0", com.dorsara.cn.R.layout.activity_xp);
layoutIds.put("layout/layout_mastery_0", com.dorsara.cn.R.layout.layout_mastery);
layoutIds.put("layout/layout_mission_progress_view_0", com.dorsara.cn.R.layout.layout_mission_progress_view);
    }

    /**
     * The private constructor prevents instances, so the class is used only through its static
     * map.
     */
    private LayoutIdLookup() {}
  }

  /**
   * Maps each integer binding variable id to its variable name, as the reverse of the numeric ids
   * used when setting binding variables.
   */
  public static class BindingVariableMapper {

    /**
     * Capacity 46 matches the 46 entries, ids 0 through 45, so the array never has to grow while
     * the static block runs. If a variable is added, raise this number to keep that true.
     */
    public static final SparseArray<String> variableNames = new SparseArray<String>(46);

    static {
      // Id 0 is "_all", the data binding wildcard used to report that every property changed. Ids
      // 1 to 45 follow the alphabetical order of the remaining names with no gaps. Adding a name
      // in the middle would renumber every later entry, so an id is only meaningful against the
      // table from the same build. SparseArray.get returns null for any id outside 0 to 45.
      variableNames.put(0, "_all");
      variableNames.put(1, "adapter");
      variableNames.put(2, "audioCallback");
      variableNames.put(3, "audioCallback1");
      variableNames.put(4, "audioSpeed");
      variableNames.put(5, "avatarFilename");
      variableNames.put(6, "buttonState");
      variableNames.put(7, "content");
      variableNames.put(8, "cvm");
      variableNames.put(9, "display");
      variableNames.put(10, "fileName");
      variableNames.put(11, "imageFilename");
      variableNames.put(12, "intro");
      variableNames.put(13, "kana");
      variableNames.put(14, "keyCallback");
      variableNames.put(15, "leftCallback");
      variableNames.put(16, "letter");
      // Alphabetical ordering is by character, not by numeric value, so "m10vm" sorts ahead of
      // "m1vm" and takes id 17 while "m1vm" takes 18. Code that expects m1vm through m10vm to sit
      // in numeric order would get the wrong ids.
      variableNames.put(17, "m10vm");
      variableNames.put(18, "m1vm");
      variableNames.put(19, "m2vm");
      variableNames.put(20, "m3vm");
      variableNames.put(21, "m4vm");
      variableNames.put(22, "m5vm");
      variableNames.put(23, "m6vm");
      variableNames.put(24, "m7vm");
      variableNames.put(25, "m8vm");
      variableNames.put(26, "m9vm");
      variableNames.put(27, "model");
      variableNames.put(28, "morph_des");
      variableNames.put(29, "option");
      variableNames.put(30, "picname");
      variableNames.put(31, "picword");
      variableNames.put(32, "player");
      variableNames.put(33, "questionVM");
      variableNames.put(34, "qvm");
      variableNames.put(35, "repo");
      variableNames.put(36, "res");
      variableNames.put(37, "rightCallback");
      variableNames.put(38, "select");
      variableNames.put(39, "state");
      variableNames.put(40, "subTitleName");
      variableNames.put(41, "tagCallback");
      variableNames.put(42, "titleName");
      variableNames.put(43, "trans");
      variableNames.put(44, "vm");
      variableNames.put(45, "wordconfig");
    }

    /**
     * Private constructor: the class is only a holder for the static variableNames table and is
     * never instantiated.
     */
    private BindingVariableMapper() {
    }
  }
}
