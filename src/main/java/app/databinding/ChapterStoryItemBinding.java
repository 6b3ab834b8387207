/*
 * Typed handle for layout_item_chapter_story that gives direct references to a story card, a
 * title, two index views and a gradient background. It declares no variables or observers, so it
 * only captures views. Every inflate and bind overload goes to ViewDataBinding with
 * R.layout.layout_item_chapter_story, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.HSKReadingHorCard;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class ChapterStoryItemBinding extends ViewDataBinding {
  @NonNull
  public final HSKReadingHorCard storyCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RCRelativeLayout normalIndex;

  @NonNull
  public final GradientLayout gradientBackground;

  @NonNull
  public final ImageView selectIndex;

  /**
   * All five view arguments have distinct types, so a reordered call fails to compile rather than
   * wiring a view to the wrong field.
   */
  public ChapterStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HSKReadingHorCard storyCard, TextView titleText, RCRelativeLayout normalIndex,
      GradientLayout gradientBackground, ImageView selectIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storyCard = storyCard;
    this.titleText = titleText;
    this.normalIndex = normalIndex;
    this.gradientBackground = gradientBackground;
    this.selectIndex = selectIndex;
  }

  @NonNull
  public static ChapterStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached item that has no parent layout params until a container adds it.
    return ViewDataBinding.<ChapterStoryItemBinding>inflateInternal(inflater, R.layout.layout_item_chapter_story, null, false, component);
  }

  public static ChapterStoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterStoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_item_chapter_story inflation for the cast to hold.
    return (ChapterStoryItemBinding)bind(component, view, R.layout.layout_item_chapter_story);
  }

  @NonNull
  public static ChapterStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When the container attaches children itself, pass it as root with attachToRoot false so that
    // its layout params still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChapterStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root and the binding is still returned.
    return ViewDataBinding.<ChapterStoryItemBinding>inflateInternal(inflater, R.layout.layout_item_chapter_story, root, attachToRoot, component);
  }
}
