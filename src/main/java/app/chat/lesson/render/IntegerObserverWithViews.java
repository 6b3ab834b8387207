/*
 * Binds an AI chat row whenever an observed Integer changes. It passes the value to
 * ChatMessageRenderer.bindAiChat along with the two view models, the title TextView, a Context and
 * three other views captured at construction. The observer keeps these references for as long as
 * it stays registered.
 */
package app.chat.lesson.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import ai.lesson.viewmodel.AiLessonViewModel;
import ai.lesson.viewmodel.ControlVM;

public final class IntegerObserverWithViews implements Observer {
    public final ControlVM source;
    public final AiLessonViewModel target;
    public final View view;
    public final TextView titleView;
    public final Context context;
    public final View firstView;
    public final View secondView;
    public final ViewGroup container;

    public IntegerObserverWithViews(ControlVM controlVM, AiLessonViewModel aiLessonViewModel, View view, TextView titleView, Context context, View firstView, View secondView, ViewGroup container) {
        this.source = controlVM;
        this.target = aiLessonViewModel;
        this.view = view;
        this.titleView = titleView;
        this.context = context;
        this.firstView = firstView;
        this.secondView = secondView;
        this.container = container;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast to Integer happens before the call, so a value of another type fails here with
        // ClassCastException rather than inside the renderer.
        ChatMessageRenderer.INSTANCE.bindAiChat(this.source, this.target, this.view, this.titleView, this.context, this.firstView, this.secondView, this.container, (Integer) obj);
    }
}
