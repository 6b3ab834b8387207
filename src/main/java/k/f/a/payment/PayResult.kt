/*
 * Copies the resultStatus, result and memo entries of a payment result map into nullable fields.
 */
package k.f.a.payment

import android.text.TextUtils

class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null

    init {
        // A null map, or a missing key, leaves the field null, and any other keys are ignored.
        rawResult?.let {
            for (key in it.keys) {
                when {
                    TextUtils.equals(key, "resultStatus") -> resultStatus = it[key]
                    TextUtils.equals(key, "result") -> result = it[key]
                    TextUtils.equals(key, "memo") -> memo = it[key]
                }
            }
        }
    }
}
