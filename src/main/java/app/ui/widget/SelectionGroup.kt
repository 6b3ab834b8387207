package app.ui.widget

import android.view.View

/**
 * Makes a set of SelectableFrameViews act as one single-choice group: a tap selects that view and
 * clears the others. The view whose value equals initVaule starts selected.
 */
class SelectionGroup<T> {

    class SelectionParams<T> {
        /** Whether tapping the selected view clears it again. */
        var cancelable = true
        var initVaule: T? = null
        /** Called with the tapped view and its value each time a view becomes selected. */
        var clickCallback: ((View, T) -> Unit)? = null
    }

    fun bind(params: SelectionParams<T>, views: List<SelectableFrameView<T>>) {
        views.forEach { view ->
            if (view.getValue() == params.initVaule) {
                view.start()
            } else {
                view.stop()
            }
            view.setOnClickListener {
                if (view.isChosen()) {
                    if (params.cancelable) {
                        view.stop()
                    }
                    return@setOnClickListener
                }
                views.forEach { other ->
                    if (other !== view) {
                        other.stop()
                    }
                }
                view.start()
                params.clickCallback?.invoke(view, view.getValue())
            }
        }
    }
}
