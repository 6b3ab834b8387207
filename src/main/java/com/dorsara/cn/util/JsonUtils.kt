package com.dorsara.cn.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {

    // 获取配置好的 Gson 实例
    fun getGson(): Gson {
        // 创建 GsonBuilder 实例，并注册自定义的反序列化器
        return GsonBuilder().registerTypeAdapter(
            HashMap::class.java, // 指定反序列化的目标类
            MapDeserializer // 指定自定义的反序列化器
        ).create()
    }

    // 将对象转换为 JSON 字符串
    fun toJson2(obj: Any): String {
        return Gson().toJson(obj) // 使用新的 Gson 实例将对象转换为 JSON 字符串
    }

    // 将 JSON 字符串转换为对象列表
    fun <T> parseList(json: String, clazz: Class<T>): List<T> {
        val list = mutableListOf<T>() // 创建一个可变的列表
        // asJsonArray throws unless the top level is a JSON array. An empty array gives an empty
        // list.
        val jsonArray = JsonParser().parse(json).asJsonArray // 解析 JSON 字符串为 JsonArray

        // 遍历 JsonArray 中的每个元素
        jsonArray.forEach {
            // 将 JsonElement 转换为目标类的对象，并添加到列表中
            list.add(Gson().fromJson(it, clazz))
        }

        return list // 返回解析后的对象列表
    }

    // 将 JSON 字符串转换为 Map 对象
    fun <V> parseMap(json: String): Map<String, V> {
        // 使用 getGson() 返回的实例将 JSON 字符串转换为泛型的 Map 对象
        return getGson().fromJson<Map<String, V>>(json, GenericMapTypeToken<V>().type)
    }

    // 将 JSON 字符串转换为整数类型的 Map 对象
    fun parseIntegerMap(json: String): Map<String, Int> {

        // Each value must fit an Int, so a fractional or out-of-range number makes parsing fail.
        return getGson().fromJson(json, IntegerMapTypeToken().type)
    }

    // 泛型类型的 TypeToken，用于解析 Map 对象
    class GenericMapTypeToken<V> : TypeToken<Map<String, V>>()

    // 整数类型的 TypeToken，用于解析 Map 对象
    class IntegerMapTypeToken : TypeToken<Map<String, Int>>()

    // 将 JSON 字符串转换为对象
    fun <T> fromJson2(json: String, clazz: Class<T>): T {
        /**
         * A plain Gson is used, so MapDeserializer is not applied here.
         */
        return Gson().fromJson(json, clazz) // 使用新的 Gson 实例将 JSON 字符串转换为目标类的对象
    }

    // 将 JSON 字符串转换为带有指定类型的对象
    fun <T> fromJsonWithType(json: String, typeOfT: Type): T {
        // 使用新的 Gson 实例将 JSON 字符串转换为带有指定类型的对象
        return Gson().fromJson<T>(json, typeOfT)
    }

    // 自定义的 Map 反序列化器
    object MapDeserializer : JsonDeserializer<Any> {
        /**
         * Values are stored as the raw JsonElement, so nested objects and arrays stay unconverted,
         * and typeOfT and context are ignored. asJsonObject throws if the input is not a JSON
         * object.
         */
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext? // 反序列化上下文
        ): HashMap<String, Any> {

            // 创建一个 HashMap 对象，用于存储反序列化后的数据
            return HashMap<String, Any>().apply {
                // 使用 apply 方法初始化 HashMap

                json.asJsonObject.entrySet().forEach {
                    (key, value) ->
                    // 将 key 和 value 添加到 HashMap 中
                    put(key, value)
                }
            }
        }
    }

}
