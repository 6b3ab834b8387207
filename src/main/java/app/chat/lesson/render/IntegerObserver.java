/*
 * Bridges a lifecycle Observer to the chat renderer. Each emitted value is passed to
 * ChatMessageRenderer.dispatchControlChange, together with the view models and views fixed at
 * construction.
 */
package app.chat.lesson.render;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import ai.lesson.viewmodel.AiLessonViewModel;
import ai.lesson.viewmodel.ControlVM;

public final class IntegerObserver implements Observer {
    public final ControlVM source;
    public final AiLessonViewModel target;
    public final View view;
    public final ViewGroup container;
    public final View hostView;

    public IntegerObserver(ControlVM controlVM, AiLessonViewModel aiLessonViewModel, View view, ViewGroup container, View hostView) {
        this.source = controlVM;
        this.target = aiLessonViewModel;
        this.view = view;
        this.container = container;
        this.hostView = hostView;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Object is cast to Integer, so a value of any other type throws
        // ClassCastException here, while null passes through unchanged.
        ChatMessageRenderer.INSTANCE.dispatchControlChange(this.source, this.target, this.view, this.container, this.hostView, (Integer) obj);
    }
}
