package app.util

import app.bean.kana.DailyLearn
import app.bean.kana.DailyReview
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dorsara.cn.bean.unproguard.belvolia.CharComponentWithTs
import com.dorsara.cn.bean.unproguard.belvolia.BelvoLiaWordWithTs
import java.lang.reflect.Type

object JsonHelper {
    /**
     * Each read builds a new Gson. The adapter applies to targets of the raw HashMap type and
     * leaves entry values as JsonElements instead of converting them.
     */
    val gson: Gson
        get() {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(
                HashMap::class.java,
                JsonDeserializer<Any> { json, type, context -> jsonObjectToMap(json, type, context) }
            )
            return gsonBuilder.create()
        }

    /**
     * Convert a JSON object element to a map of its entries (values stay JSON elements)
     */
    private fun jsonObjectToMap(json: JsonElement, type: Type, context: JsonDeserializationContext): Map<String, Any> {
        // Throws IllegalStateException when the element is not a JSON object.
        val jsonObject = json.asJsonObject
        val map = HashMap<String, Any>()
        jsonObject.entrySet().forEach { entry ->
            map[entry.key] = entry.value
        }
        return map
    }

    /**
     * Convert JSON string to Map<String, V>
     */
    inline fun <reified V> parseGenericMap(json: String): MutableMap<String, V> {
        // V is reified, so values are parsed as V: with Int, 3 stays 3; with Any, it becomes 3.0.
        return gson.fromJson(json, object : TypeToken<MutableMap<String, V>>() {}.type)
    }

    /**
     * Convert JSON string to Map<String, Int>
     */
    fun parseIntegerMap(json: String): Map<String, Int> {
        return gson.fromJson(json, object : TypeToken<Map<String, Int>>() {}.type)
    }

    /**
     * Convert JSON string to Map<String, DailyLearn>
     */
    fun parseTaskMap(json: String): Map<String, DailyLearn> {
        return gson.fromJson(json, object : TypeToken<Map<String, DailyLearn>>() {}.type)
    }

    fun parseReviewTaskMap(json: String): Map<String, DailyReview> {
        return gson.fromJson(json, object : TypeToken<Map<String, DailyReview>>() {}.type)
    }

    fun parseBelvoLiaWordMap(json: String): Map<String, BelvoLiaWordWithTs> {
        return gson.fromJson(json, object : TypeToken<Map<String, BelvoLiaWordWithTs>>() {}.type)
    }

    fun parseCharComponentMap(json: String): Map<String, CharComponentWithTs> {
        return gson.fromJson(json, object : TypeToken<Map<String, CharComponentWithTs>>() {}.type)
    }

    /**
     * These helpers use a plain Gson without the HashMap adapter.
     */
    fun toJson2(obj: Any): String {
        return Gson().toJson(obj)
    }

    fun <T> fromJson2(json: String, clazz: Class<T>): T {
        return Gson().fromJson(json, clazz)
    }

    fun <T> fromJsonType(json: String, typeOfT: Type): T {
        return Gson().fromJson(json, typeOfT)
    }

    /**
     * The top level must be a JSON array or asJsonArray throws. Each element is parsed on its own
     * with clazz.
     */
    fun <T> parseList(json: String, clazz: Class<T>): MutableList<T> {
        val list = mutableListOf<T>()
        val gson = Gson()
        JsonParser().parse(json).asJsonArray
            .forEach {
                val item = gson.fromJson(it, clazz)
                list.add(item)
            }
        return  list
    }

    /** [toJson2] under the name most callers use. */
    fun toJson(obj: Any): String = toJson2(obj)

    /** [fromJson2] under the name most callers use. */
    fun <T> fromJson(json: String, clazz: Class<T>): T = fromJson2(json, clazz)
}
