/*
 * Calls the API's resotreWxPurchaseInfo with no arguments, expecting a String result.
 */
package com.dorsara.cn.network.tasks

import com.dorsara.cn.network.api.RetrofitFactory

class WxRestoreTask : BaseTask<String>({
    RetrofitFactory.api.resotreWxPurchaseInfo()
}) {
}
