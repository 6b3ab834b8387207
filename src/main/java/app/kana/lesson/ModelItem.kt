package app.kana.lesson

import app.data.repository.ResourceConfig
import app.theme.RemoteFile
import java.io.Serializable

class ModelItem : Serializable {
    var mid: Int = -1
    var order: Int = -1
    lateinit var model: Model

    /** False when the adapter skipped the model: a mid it does not know, or "model" before "mid". */
    val hasModel: Boolean get() = ::model.isInitialized

    /**
     * Throws if model was never assigned, since it is lateinit.
     */
    fun getResources(repo: ResourceConfig): Set<RemoteFile> {
        return model.getResources(repo)
    }
}
