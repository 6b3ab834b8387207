package app.lesson.adapter3

import androidx.lifecycle.MutableLiveData

/** A list item whose display state the adapter observes. */
interface StatefulItem {
    val state: MutableLiveData<out Int?>
}
