package app.util

import java.lang.reflect.Method

object ReflectionHelper {

    /** The public or declared method of [clazz], or null when there is none. */
    fun getMethod(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
        return try {
            clazz.getMethod(name, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            try {
                clazz.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                null
            }
        }
    }

    /** Calls [method] on [target]; a failure gives null. */
    fun invoke(method: Method, target: Any?, vararg args: Any?): Any? {
        return try {
            method.invoke(target, *args)
        } catch (e: Exception) {
            null
        }
    }
}
