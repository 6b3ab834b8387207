/*
 * Holds typefaces for text drawing: three come from bundled assets and two are read from font
 * files under AppDirs.FONT_DIR. The asset typefaces are created as soon as the object is first
 * touched. The file-based ones are created on first use.
 */
package app.util

import android.graphics.Typeface
import com.dorsara.cn.base.MainApp

object FontLoader {
    private const val ROBOTO_REGULAR_PATH = "other/Roboto-Regular.ttf"
    private const val BOLD_PATH = "other/bold.ttf"
    private const val SPCC_PATH = "other/spcc2.ttf"
    private const val SOURCE_HAN_REGULAR_PATH = "assets/SourceHanSansKR-Regular01.ttf"
    private const val SOURCE_HAN_BOLD_PATH = "assets/SourceHanSansKR-Bold01.ttf"
    private val REGULAR_FONT_PATH = "${AppDirs.FONT_DIR}regular.ttf"
    private val BOLD_FONT_PATH = "${AppDirs.FONT_DIR}bold.ttf"

    var allowToLoadDownloadedTF = false

    /**
     * Built during object initialization, so MainApp.context must already be set the first time
     * FontLoader is accessed.
     */
    val pinyinTypeface = Typeface.createFromAsset(MainApp.context.assets, ROBOTO_REGULAR_PATH)
    val boldTypeface = Typeface.createFromAsset(MainApp.context.assets, BOLD_PATH)
    val spccTypeface = Typeface.createFromAsset(MainApp.context.assets, SPCC_PATH)

    /**
     * Read from disk only on first access; once created, the cached value is returned on every
     * later read.
     */
    val downloadRegularTypeface by lazy {
        Typeface.createFromFile(REGULAR_FONT_PATH)
    }

    val downloadBoldTypeface by lazy {
        Typeface.createFromFile(BOLD_FONT_PATH)
    }

    /**
     * True only when both the regular and bold files exist.
     */
    private fun areDownloadedFontsReady(): Boolean {
        return FileUtils.exists2(REGULAR_FONT_PATH) && FileUtils.exists2(BOLD_FONT_PATH)
    }

    fun reset() {

    }

    /**
     * Chooses between the two asset typefaces only.
     */
    private fun getTypefaceFor(bold: Boolean): Typeface {
        return if (bold) boldTypeface else pinyinTypeface
    }

    fun loadDownloadedTypeface(bold: Boolean): Typeface? {
        return null
    }
}
