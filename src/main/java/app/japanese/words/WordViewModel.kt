/*
 * Holds a word with its padding, margins, minimum size and one LiveData per displayed component,
 * and changes component colors in place. Each color method edits the current WordDisplay and
 * assigns it back to value so observers are notified. The LiveData value setter must run on the
 * main thread. usingApplyColor only affects components whose defaultColor was already set, for
 * example by setAndApplyDefaultColor, and recoverColor turns the default color off again.
 */
package app.japanese.words

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.course.model.WordItem
import app.ui.util.dpIntToPx
import app.ui.util.getColorCompat
import app.ui.util.getThemeColor

class WordViewModel(
    var word: WordItem? = null,

    var paddings: List<Int> = listOf(dpIntToPx(2),0,dpIntToPx(2),0),
    var margins: Map<Int/** length: 3 , innerElement: 4*/, List<Int>> = mapOf(
            Pair(0, listOf(0,0,0,0)),
            Pair(1, listOf(0,0,0,0)),
            Pair(2, listOf(0,0,0,0)),
    ),
    var minWidth: Int = 0,
    var minHeight: Int = 0,

    var eachComponentVM: MutableList<MutableLiveData<WordDisplay>>,
) {

    /**
     * eachComponentVM is shared, not copied, so a color change made through the clone also reaches
     * the original's observers.
     */
    public fun clone(): WordViewModel{
        return WordViewModel(
            word = word,
            paddings = paddings,
            margins = margins,
            minWidth = minWidth,
            minHeight = minHeight,
            eachComponentVM = eachComponentVM
        )
    }

    public fun recoverColor(){
        for (eachComponent in eachComponentVM) {
            // Components whose LiveData holds no value are skipped.
            eachComponent.value?.also {
                it.usingDefaultColor = false
                // Assigning the same instance back still notifies observers, even though no new
                // object was created.
                eachComponent.value = it
            }

        }
    }

    public fun setAndApplyDefaultColor(context: Context, colorId: Int, isUsingRes: Boolean){
        for (eachComponent in eachComponentVM) {
            eachComponent.value?.also {
                // isUsingRes chooses which of the two lookups resolves colorId.
                it.defaultColor = if (isUsingRes) context.getColorCompat(colorId) else context.getThemeColor(colorId)
                it.usingDefaultColor = true
                eachComponent.value = it
            }
        }
    }

    public fun usingApplyColor() {
        for (eachComponent in eachComponentVM) {
            eachComponent.value?.also {
                // Components never given a default color are left as they are.
                if (it.defaultColor != null) {
                    it.usingDefaultColor = true
                    eachComponent.value = it
                }
            }
        }
    }

}
