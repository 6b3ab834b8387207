/*
 * Room entity storing a word as JSON per language and id; each accessor builds a new Gson with
 * BelvoLiaWordWithTs.CharWordTsTypeAdapter registered, parses the whole info string, then returns
 * either the timestamp or the Vocab.
 */
package app.db.entity

import androidx.room.Entity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorsara.cn.bean.unproguard.belvolia.BelvoLiaWordWithTs
import app.bean.kana.Vocab

@Entity(primaryKeys = ["lang", "id"], tableName = "char_word_table")
class CharWord(
    val id: String,
    val lang: String,
    var info: String,
){

    /**
     * Both tokens resolve to the same BelvoLiaWordWithTs type, so either one selects the same
     * registered adapter.
     */
    class CharWordInfoTypeToken: TypeToken<BelvoLiaWordWithTs>()
    class CharWordTsTypeToken : TypeToken<BelvoLiaWordWithTs>()

    fun requireTs(): Long {
        val gson = GsonBuilder()
        gson.registerTypeAdapter(CharWordTsTypeToken().type, BelvoLiaWordWithTs.CharWordTsTypeAdapter())
        gson.setPrettyPrinting()
        return gson.create().fromJson<BelvoLiaWordWithTs>(this.info, CharWordTsTypeToken().type).ts
    }

    fun requireWord(): Vocab? {
        val gson = GsonBuilder()
        gson.registerTypeAdapter(CharWordInfoTypeToken().type, BelvoLiaWordWithTs.CharWordTsTypeAdapter())
        gson.setPrettyPrinting()
        return gson.create().fromJson<BelvoLiaWordWithTs>(this.info, CharWordInfoTypeToken().type).info
    }
}
