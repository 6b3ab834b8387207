/*
 * Gives typed access to eighteen views of layout activity_reading, covering the audio controls,
 * speaker and mode buttons, the scrolling content, a bottom bar and title texts. It declares no
 * bindable variables. The static factories either inflate activity_reading or bind a view that is
 * already inflated; the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass builds the instance and passes each
 * view to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.reading.ReadingView;
import com.dorsara.cn.ui.reading.views.MarkAsReadButton;
import com.dorsara.cn.ui.reading.views.ReadingContentScrollView;
import com.dorsara.cn.ui.reading.views.ReadingDownloadIcon;
import com.dorsara.cn.ui.reading.views.ReadingModeChangeButton;
import com.dorsara.cn.ui.reading.views.ReadingSpeakersView;
import com.dorsara.cn.ui.reading.views.ReadingTranButton;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.audio.AudioPlayControllerLayout;

public abstract class ReadingActivityBinding extends ViewDataBinding {
  @NonNull
  public final AudioPlayControllerLayout audioControls;

  @NonNull
  public final ReadingSpeakersView speakersView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ReadingModeChangeButton modeChangeButton;

  @NonNull
  public final ReadingContentScrollView contentScroll;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final MarkAsReadButton markAsReadButton;

  @NonNull
  public final ReadingDownloadIcon downloadIcon;

  @NonNull
  public final ReadingView readingView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ReadingTranButton tranButton;

  @NonNull
  public final View divider;

  @NonNull
  public final YSTextview titleText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final YSTextview subtitleText;

  @NonNull
  public final TextView counterText;

  /**
   * Each argument lands in the field of the same name, so the caller must keep this order. Several
   * pairs share a type and would be swapped silently: backButton and nextButton, contentFrame and
   * overlayFrame, bottomBar and infoLayout, titleText and subtitleText. divider is a plain View,
   * so a view of any type is accepted there.
   */
  public ReadingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayControllerLayout audioControls, ReadingSpeakersView speakersView,
      ImageButton backButton, ReadingModeChangeButton modeChangeButton,
      ReadingContentScrollView contentScroll, FrameLayout contentFrame,
      MarkAsReadButton markAsReadButton, ReadingDownloadIcon downloadIcon, ReadingView readingView,
      LinearLayout bottomBar, ImageButton nextButton, ReadingTranButton tranButton, View divider,
      YSTextview titleText, FrameLayout overlayFrame, LinearLayout infoLayout,
      YSTextview subtitleText, TextView counterText) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioControls = audioControls;
    this.speakersView = speakersView;
    this.backButton = backButton;
    this.modeChangeButton = modeChangeButton;
    this.contentScroll = contentScroll;
    this.contentFrame = contentFrame;
    this.markAsReadButton = markAsReadButton;
    this.downloadIcon = downloadIcon;
    this.readingView = readingView;
    this.bottomBar = bottomBar;
    this.nextButton = nextButton;
    this.tranButton = tranButton;
    this.divider = divider;
    this.titleText = titleText;
    this.overlayFrame = overlayFrame;
    this.infoLayout = infoLayout;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
  }

  @NonNull
  public static ReadingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReadingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; in either case a non-null root
    // supplies the layout parameters.
    return ViewDataBinding.<ReadingActivityBinding>inflateInternal(inflater, R.layout.activity_reading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReadingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_width and layout_height from the XML are not turned into
    // layout parameters.
    return ViewDataBinding.<ReadingActivityBinding>inflateInternal(inflater, R.layout.activity_reading, null, false, component);
  }

  public static ReadingActivityBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, such as one passed to setContentView, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_reading; the library's result for that layout id is cast to
    // this type.
    return (ReadingActivityBinding)bind(component, view, R.layout.activity_reading);
  }
}
