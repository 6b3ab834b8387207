package app.reading.lesson.download

import com.dorsara.cn.network.TaskBlock
import com.dorsara.cn.network.tasks.BaseTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Runs a group of network tasks at the same time and reports once all have answered: through
 * block.end(0), or, when errorOnAnyFailure is set and a task failed, through block.error(1).
 * The tasks' own success actions (such as storing the page) run as each one succeeds.
 */
class TaskGroupRunner(
    private val scope: CoroutineScope,
    private val tasks: List<BaseTask<*>>,
    private val errorOnAnyFailure: Boolean,
    private val block: TaskBlock,
) {
    fun start() {
        scope.launch(Dispatchers.IO) {
            val failed = AtomicBoolean(false)
            tasks.map { task ->
                async {
                    task.excute(
                        onFailBlock = { failed.set(true) },
                        onExceptionBlock = { failed.set(true) },
                        onTokenErro = { failed.set(true) }
                    )
                }
            }.awaitAll()
            if (errorOnAnyFailure && failed.get()) {
                block.error(1)
            } else {
                block.end(0)
            }
        }
    }
}
