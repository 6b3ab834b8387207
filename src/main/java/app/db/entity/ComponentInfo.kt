/*
 * Room entity holding a component's JSON per language and id, parsed on demand by a fresh Gson
 * using CharComponentWithTsTypeAdapter, keeping only the embedded Component.
 */
package app.db.entity

import androidx.room.Entity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorsara.cn.bean.unproguard.belvolia.CharComponentWithTs
import app.bean.kana.Component

/**
 * id 部件ID
 */
@Entity(primaryKeys = ["lang", "id"], tableName = "component_info_table")
class ComponentInfo(
    val lang: String,
    val id: String,
    val info: String,
){
    /**
     * The same type registers the adapter and drives fromJson, so that adapter does the parse.
     */
    class ComponentInfoTypeToken: TypeToken<CharComponentWithTs>()

    fun requireComponentInfo(): Component {
        val gson = GsonBuilder()
        gson.registerTypeAdapter(ComponentInfoTypeToken().type, CharComponentWithTs.CharComponentWithTsTypeAdapter())
        gson.setPrettyPrinting()
        return gson.create().fromJson<CharComponentWithTs>(this.info, ComponentInfoTypeToken().type).info
    }
}
