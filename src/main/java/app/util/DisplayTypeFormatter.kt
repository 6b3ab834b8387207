/*
 * Returns the traditional form only when ZHDisplayType is 1 and a traditional string exists;
 * otherwise it returns the simple one.
 */
package app.util

import app.datasync.UserSettings

object DisplayTypeFormatter:(String,String?)->String{
    override fun invoke(simple: String, trad: String?): String {
        return if(UserSettings.instance.ZHDisplayType==1&&trad!=null)trad else simple
    }
}
