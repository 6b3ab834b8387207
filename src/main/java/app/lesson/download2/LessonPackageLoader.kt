/*
 * Downloads a lesson package, then loads its intro file, downloads any of its resources missing on
 * disk, and reports integer states through stateCb. start2 launches an IO job whose child runs the
 * package downloader; that child writes the outcome into state, and after join the outcome chooses
 * between the new version, the local version or a direct report. asyncLoad then refreshes the
 * course structure if it is stale and calls prepareAndDownload, which sets resultCode before its
 * callback turns it into a stateCb value. cancel stops both the resource downloader and the outer
 * job.
 */
package app.lesson.download2

import androidx.lifecycle.LifecycleOwner
import com.dorsara.cn.base.MainApp
import com.dorsara.cn.data.database.global.GlobalDB
import com.dorsara.cn.network.download.IntroLessonPackageDownloader
import com.dorsara.cn.network.download.LessonPackageDownloader
import com.dorsara.cn.network.download.ResourceDownloader
import com.dorsara.cn.network.tasks.GetCourseStructTask
import app.theme.RemoteFile as Download
import app.datasync.AppPrefs
import app.util.AppDirs
import app.util.Clock
import app.util.CourseManager
import app.util.FileUtils
import app.util.NetworkUtils
import app.lesson.cache.LessonCache
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 课程包加载器：
 * - 处理课程包下载与资源就绪
 * - 状态变化通过 stateCb 回调通知
 */
class LessonPackageLoader(
	val lessonType: Int,
	private val lifecycleOwner: LifecycleOwner,
	private val scope: CoroutineScope,
	private val courseId: String,
	private val lessonId: String
) : DownloadControl {

	/**
	 * Outer job from start2; the inner launch and the asyncLoad coroutines are its children, so
	 * cancelling it stops them too.
	 */
	private var downloadJob: Job? = null
	private var stateCallback: ((Int) -> Unit)? = null
	private var resourceDownloader: ResourceDownloader? = null

	// 课程包下载结果：0=初始，其余由课程包下载器回调写入
	private var state: Int = 0
	// 资源准备结果：4=失败，5=完成，6=取消，7=无网络
	private var resultCode: Int = 0

	/**
	 * Read once at construction, from the course config current at that moment.
	 */
	private val lessonPackageRepository = CourseManager.getCourseConfig().lessonPackageRepository

	override var stateCb: ((Int) -> Unit)?
		get() = stateCallback
		set(value) { stateCallback = value }

	/** 启动课程包下载：下载成功则加载新版本，失败或无网络时回退本地版本。 */
	override fun start2() {
		val repo = lessonPackageRepository
		val packageVersion = repo.getLessonPackage(courseId, lessonId)
		// With no package record, 4 is reported at once and no job is started.
		if (packageVersion == null) {
			// 无记录，直接判定为失败
			stateCb?.invoke(4)
			return
		}

		val localFilePath: String = AppDirs.getIntroJsonPath(courseId, lessonId, packageVersion.localv)
		// A localv of -1 means no local version; otherwise the file must also exist on disk.
		val fileExistInLocal: Boolean = (packageVersion.localv != -1) && FileUtils.exists2(localFilePath)
		val pvFilePath: String = AppDirs.getIntroJsonPath(courseId, lessonId, packageVersion.pv)

		downloadJob = scope.launch(Dispatchers.IO) {
			try {
				// 使用 IntroLesson 下载器下载课程包
				val launch = launch {
					try {
						val lessonPackageDownloader: LessonPackageDownloader =
							IntroLessonPackageDownloader(lessonType, courseId, lessonId, packageVersion.pv)
						// 2 is forwarded at once as progress; any other value is kept in state and
						// read only after the join below.
						lessonPackageDownloader.startDownload { result ->
							when (result) {
								// 下载中：直接通知回调
								2 -> {
									stateCb?.invoke(result)
								}
								// 非下载中：记录为当前结果 state
								else-> state = result
							}
						}
					} catch (e: Exception) {
						// Cancellation is rethrown so it reaches the outer catch; any other
						// failure is recorded as 4.
						if (e is CancellationException) throw e
						e.printStackTrace()
						state = 4
					}
				}
				launch.join()
				// Any other value, including the initial 0, matches no branch, so nothing is
				// reported.
				when (state) {
					4 -> {
						// 下载失败：存在本地版本则加载本地版本
						if (fileExistInLocal) {
							asyncLoad(localFilePath)
						} else {
							stateCb?.invoke(state)
						}
					}
					5 -> {
						asyncLoad(pvFilePath)
					}
					6 -> {
						stateCb?.invoke(6)
					}
					7 -> {
						// 无网络：存在本地版本则加载本地版本
						if (fileExistInLocal) {
							asyncLoad(localFilePath)
						} else {
							stateCb?.invoke(state)
						}
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
				// Cancellation is reported as 6, and every other exception as 4.
				if (e is CancellationException) {
					stateCb?.invoke(6)
				} else {
					stateCb?.invoke(4)
				}
			}
		}
	}

	/** 检查课程版本，准备课程包资源，并通过 stateCb 通知最终结果。 */
	private fun CoroutineScope.asyncLoad(path: String) {
		// The Deferred is never awaited; errors are handled inside, and cancellation is rethrown
		// to the parent job.
		this.async {
			try {
				checkCourseVersion()
				// resultCode 5, 6 and 7 pass through unchanged; every other value is reported as
				// 4.
				prepareAndDownload(path) {
					when (resultCode) {
						5 -> {
							stateCb?.invoke(5)
						}
						7 -> {
							stateCb?.invoke(7)
						}
						6 -> {
							stateCb?.invoke(6)
						}
						else -> {
							stateCb?.invoke(4)
						}
					}
				}
			} catch (e: Exception) {
				if (e is CancellationException) throw e
				e.printStackTrace()
				stateCb?.invoke(4)
			}
		}
	}

	/** 校验课程版本（每12小时最多一次）。 */
	private fun checkCourseVersion() {
		val appPrefs = AppPrefs.instance
		val nowSeconds = Clock.trueTimeMillis() / 1000
		val updateSeconds = appPrefs.getCourseUpdateTime(courseId)
		val delay12Hour = 43200L
		// For example, with updateSeconds=1000 and nowSeconds=44200, 44200<=44200 holds, so a
		// refresh runs. A stored time later than now also forces one.
		val hasDelay = (updateSeconds + delay12Hour) <= nowSeconds || (nowSeconds - updateSeconds < 0L)
		if (hasDelay) {
			val courseVersionDao = GlobalDB.getInstance().courseVersionDao()
			val courseVersion = courseVersionDao.getCourseVersion(courseId)
			// Started in scope and not awaited, so loading goes on without waiting for it.
			courseVersion?.version?.let { version ->
				GetCourseStructTask(scope, courseId, version.toInt(), 6).start({}, null, null)
			}
		}
	}

	/**
	 * 收集课程包资源并在需要时下载。
	 * - resultCode 取值：4=失败，5=完成，6=取消，7=无网络。
	 */
	private suspend fun prepareAndDownload(path: String, callback: () -> Unit) {
		// If the intro file cannot be loaded, the result is 4.
		val scene = LessonCache.loadIntro(courseId, path)
		if (scene == null) {
			resultCode = 4
			callback()
			return
		}
		val repository = CourseManager.getCourseConfig(CourseManager.currentCourseId).repo
		val resource = scene.getResource(repository)
		val dList = mutableListOf<Download>()
		resource.forEach {
			if (!FileUtils.exists2(it.path)) {
				dList.add(it)
			}
		}

		// If every resource is already on disk, the result is 5 without any network check.
		if (dList.isEmpty()) {
			resultCode = 5
			callback()
		} else {
			if (!NetworkUtils.isNetworkAvailable(MainApp.getContext())) {
				resultCode = 7
				callback()
				return
			}
			stateCb?.invoke(2)
			// The downloader is created and started on the main thread and is tied to
			// lifecycleOwner.
			withContext(Dispatchers.Main) {
				resourceDownloader = ResourceDownloader(dList)
				resourceDownloader?.start(lifecycleOwner) { info ->
					if (info.state == 2) {
						addNotFoundFiles(info.notFountFileSet)
						// A partial result with missing files deletes the package file and clears
						// LessonCache before reporting 4.
						resultCode = if (info.isComplete(0)) {
							5
						} else {
							// 有缺失文件时删除课程包文件并清空缓存
							if (info.notFountFileSet.isNotEmpty()) {
								FileUtils.deleteFile(path)
								LessonCache.clearAll()
							}
							4
						}
						callback()
					} else if (info.state == 3) {
						resultCode = 6
						callback()
					}
				} ?: run {
					resultCode = 4
					callback()
				}
			}
		}
	}

	/** 收集未找到的文件。 */
	override fun addNotFoundFiles(set: HashSet<String>) {
		super.addNotFoundFiles(set)
	}

	/** 取消所有进行中的任务与子下载。 */
	override fun cancel() {
		// The resource downloader is stopped directly, then the job cancellation reaches the
		// coroutine children.
		resourceDownloader?.cancel()
		downloadJob?.cancel(CancellationException("cancel all"))
	}
}
