/*
 * Answers network questions from the active network's NetworkCapabilities. A null context,
 * service, network or capabilities makes isNetworkAvailable false and getNetworkTypeName "none".
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a usable network, read from the system's ConnectivityManager.
 */
object NetworkUtils {

    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        // Only the INTERNET capability is checked, not whether the system has validated the
        // network, so a network that declares internet counts as available.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /** "wifi", "mobile", "ethernet", "other", or "none" when there is no network. */
    fun getNetworkTypeName(context: Context?): String {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "none"
        val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) } ?: return "none"
        // Transports are checked in this order, so a network with both Wi-Fi and cellular reports
        // "wifi".
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
