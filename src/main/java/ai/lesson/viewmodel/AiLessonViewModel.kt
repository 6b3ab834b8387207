/*
 * Runs a scripted lesson as a chat: a UnitQueue built from the script's grammars hands out
 * entries, each entry's message is appended to msgVMQueue, and its control replaces controlVM.
 * advance takes one entry per user step, while loopUntilFinished drains the queue at once and
 * marks every message read. Both stop after an entry of type 2, which sets lessonFinished and
 * switches the button to done; later advance calls only fire the finish callback. completeLesson
 * then awards progress and XP, and lessonProcess collects steps stamped with the current entry and
 * queue position.
 */
package ai.lesson.viewmodel

import ai.review.mission.UserDataRepository
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.lesson2.GrammarLesson
import app.course.model.WordItem
import app.data.repository.ResourceConfig
import app.data.state.LessonFinishState
import app.datasync.AppConfig
import app.lesson.queue.UnitQueue
import app.lesson.script.LessonScript
import app.theme.ViewEffect
import app.util.CourseManager
import app.util.DailyMissionManager
import app.util.ScoreCalculator
import app.util.UserAccountManager
import com.dorsara.cn.R

class AiLessonViewModel<T : WordItem>(
	val lessonModel: LessonScript<T>,
	val repo: ResourceConfig,
	private val lessonFinishCallBack: LessonFinishCallback
) : ViewModel() {
	
	/**
	 * Holds the last entry taken by advance or loopUntilFinished; while it is null, both record
	 * methods add nothing.
	 */
	var currentEntity: UnitQueue.QueueEntry<T>? = null
	
	
	val info = UserDataRepository().userInfo
	
	val queue = UnitQueue(
		lessonModel.grammars, repo, UserAccountManager.getAvatarUrl()
	)
	
	/*** 消息*/
	val currentProgress: MutableLiveData<Int> = MutableLiveData()
	val msgVMQueue = MutableLiveData<MutableList<BaseMessageVM<T>>>()
	val controlVM = MutableLiveData<ControlVM<T>?>()
	
	/*** UI 控制*/
	val continueState = MutableLiveData<ViewEffect>()
	val controlState = MutableLiveData<ViewEffect?>()
	
	/*** 结束标志*/
	var lessonFinished = AppConfig.AILessonAutoFinish
	
	val userRepository = UserDataRepository()
	
	fun recordCurrentProgress() {
		currentEntity?.let {
			val progress = GrammarLesson.GrammarStep()
			progress.g = it.gid
			// Stores curIndexInSection plus 2, while recordProgress stores the index unchanged;
			// for example, index 3 gives 5 here.
			progress.o = queue.curIndexInSection + 1 + 1
			progress.m = queue.currentMid
			lessonProcess.add(progress)
		}
	}
	
	/**
	 * Keeps the caller's other fields and overwrites only g, o and m before appending the step.
	 */
	fun recordProgress(progress: GrammarLesson.GrammarStep) {
		currentEntity?.let {
			progress.g = it.gid
			progress.o = queue.curIndexInSection
			progress.m = queue.currentMid
			lessonProcess.add(progress)
		}
	}
	
	
	/**
	 * advance resets the button to ClickEffect before each step, and the delay handlers switch it
	 * to PressEffect.
	 */
	fun showContinue(check: Boolean) {
		continueState.value = if (check) ViewEffect.PressEffect()
		else ViewEffect.ClickEffect()
	}
	
	/**
	 * Only a non-null lessonId with no stored progress row for the current course writes progress
	 * 1, refreshes the course structure and counts as a first completion; that flag and the shield
	 * count then set the base XP.
	 */
	fun completeLesson(context: Context, lessonId: String?): LessonFinishState {
		var firstTime = false
		lessonId?.let {
			val exists =
				userRepository.lessonProgressDao.getProgress(CourseManager.currentCourseId, it)
			if (exists == null) {
				// 获得奖励
				userRepository.updateProgress(CourseManager.currentCourseId, it, 1)
				CourseManager.getCourseConfig().courseStructureRepository.refresh(CourseManager.currentCourseId)
				firstTime = true
			}
		}
		// amplifierRate
		val magnification = DailyMissionManager.getRewardSheildCount()
		val basic = ScoreCalculator.scoreByFlag(firstTime, magnification)
		// This is read before addXp, so the result carries the total from before this award.
		val xpBefore = userRepository.getDailyGoal().curXp
		val streakState = userRepository.addXp(CourseManager.currentCourseId, basic)
		
		val result = LessonFinishState(
			xpBefore = xpBefore,
			xpBasic = basic,
			xpBonus = 0,
			streakState = streakState,
			missionState = 0,
			// gramma list进行传递
			payload = queue.grammarList
		)
		result.amplifieRate = magnification
		return result
		
	}
	
	fun isLessonFinished() = lessonFinished
	
	/*** delayBehavior CONTINUE: the Continue button becomes active and waits for a tap*/
	fun handelChoice() {
		showContinue(true)
	}
	
	/*** delayBehavior CONTINUE_AFTER_DELAY: the next message follows without a tap*/
	fun handleMsg() {
		advance()
	}
	
	/*** delayBehavior REVEAL: no control asks for it; it activates Continue like CONTINUE*/
	fun handleMsgReveal() {
		showContinue(true)
	}
	
	
	/**
	 * If lessonFinished already starts true from AppConfig, the first call goes straight to the
	 * callback without taking any entry.
	 */
	fun advance() {
		if (lessonFinished) {
			lessonFinishCallBack.onFinish()
			return
		}
		showContinue(false)
		val entry = queue.next()
		currentEntity = entry
		updateCurrentProgress()
		appendPair(this, entry.pair)
		// Type 2 marks the closing entry, so the next advance call ends the lesson through the
		// callback.
		if (entry.type == 2) {
			lessonFinished = true
			checkBtnString.value = R.string.btn_done
		}
	}
	
	/**
	 * The loop exits only once an entry of type 2 has been taken, or if the flag was already set.
	 * It then activates Continue.
	 */
	fun loopUntilFinished() {
		while (!lessonFinished) {
			val entry = queue.next()
			currentEntity = entry
			updateCurrentProgress()
			appendPairAndMarkRead(this, entry.pair)
			if (entry.type == 2) {
				lessonFinished = true
				checkBtnString.value = R.string.btn_done
			}
		}
		showContinue(true)
	}
	
	fun updateCurrentProgress() {
		// The count is one-based, so flat index 0 shows as 1.
		currentProgress.value = queue.curFlatIndex + 1
	}
	
	interface LessonFinishCallback {
		fun onFinish()
	}
	
	// UI逻辑相关
	var checkBtnString: MutableLiveData<Int> = MutableLiveData(R.string.btn_continue)
	
	/**
	 * Outside code cannot assign this directly, but it can replace the list through process.
	 */
	var lessonProcess = mutableListOf<GrammarLesson.GrammarStep>()
		private set
	
	var process: MutableList<GrammarLesson.GrammarStep>
		get() = lessonProcess
		set(value) {
			lessonProcess = value
		}
	
	/**
	 * Returns the message count of each unit in queue order; for example, units of 3 and 5
	 * messages give [3, 5].
	 */
	fun getProgressShare(): List<Int> {
		return queue.units.map { it.messages.size }
	}
	
	companion object {
		/**
		 * A null pair changes nothing. The same list is mutated and then reassigned, so observers
		 * are notified; the first message creates the list.
		 */
		private fun <T : WordItem> appendPair(
			viewModel: AiLessonViewModel<T>, p: Pair<BaseMessageVM<T>, ControlVM<T>>?
		) {
			p?.let { pair ->
				val currentMessages: MutableList<BaseMessageVM<T>> = (viewModel.msgVMQueue.value
					?: mutableListOf())
				currentMessages.add(pair.first)
				viewModel.msgVMQueue.value = currentMessages
				viewModel.controlVM.value = pair.second
			}
		}
		
		private fun <T : WordItem> appendPairAndMarkRead(
			viewModel: AiLessonViewModel<T>, p: Pair<BaseMessageVM<T>, ControlVM<T>>?
		) {
			p?.let { pair ->
				val currentMessages: MutableList<BaseMessageVM<T>> = (viewModel.msgVMQueue.value
					?: mutableListOf())
				
				currentMessages.add(pair.first)
				
				// A picture message paired with a picture selector starts out showing the
				// selector's first picture.
				if (pair.first is PicItem<T> && pair.second is PicSelectItem<T>) {
					(pair.first as PicItem<T>).pic.value =
						(pair.second as PicSelectItem<T>).pics.first()
				}
				
				
				// every queued message switches to state 1
				currentMessages.forEach { msgVM ->
					msgVM.msgUIState.value = 1
					// This when has no else branch, so other types only get msgUIState set and
					// keep their uiState.
					when (msgVM) {
						is PicItem<T> -> msgVM.uiState = 1
						
						is WordCardItem<T> -> msgVM.uiState = 1
						
						is TextItemState<T> -> msgVM.uiState = 1
						
						is SentenceInputState<T> -> msgVM.uiState = 1
						
						is GuideSentenceState<T> -> msgVM.uiState = 1
						
						is ContinueSelectState<T> -> msgVM.uiState = 1
						
						is SentenceItemState2<T> -> msgVM.uiState = 1
						
						is SentenceItemState<T> -> msgVM.uiState = 1
					}
				}
				viewModel.msgVMQueue.value = currentMessages
			}
		}
		
	}
	
	class AiLessonViewModelFactory<E : WordItem>(
		private val model: LessonScript<E>,
		private val resourceRepo: ResourceConfig,
		private val lessonFinishCallBack: LessonFinishCallback
	) : ViewModelProvider.Factory {
		/**
		 * Ignores modelClass and always builds an AiLessonViewModel through an unchecked cast.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return AiLessonViewModel(model, resourceRepo, lessonFinishCallBack) as T
		}
	}
	
	
}
