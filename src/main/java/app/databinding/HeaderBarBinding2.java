/*
 * Exposes the views of layout_header_bar: an image button, start and end linear layouts, two frame
 * layouts and a constraint layout. The inflate methods resolve to ViewDataBinding.inflateInternal
 * and the bind methods to ViewDataBinding.bind, both keyed by R.layout.layout_header_bar. The
 * overloads lacking a component argument fill in DataBindingUtil.getDefaultComponent() before
 * delegating to the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;

public abstract class HeaderBarBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The Start and End suffixes on these containers and on frameLayoutEnd are the only hint of
   * their placement; the actual positions are set by the layout, not here.
   */
  @NonNull
  public final LinearLayout linearLayoutStart;

  @NonNull
  public final LinearLayout linearLayoutEnd;

  @NonNull
  public final FrameLayout frameLayoutEnd;

  public HeaderBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, FrameLayout frameLayout, ConstraintLayout constraintLayout,
      LinearLayout linearLayoutStart, LinearLayout linearLayoutEnd, FrameLayout frameLayoutEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.linearLayoutStart = linearLayoutStart;
    this.linearLayoutEnd = linearLayoutEnd;
    this.frameLayoutEnd = frameLayoutEnd;
  }

  @NonNull
  public static HeaderBarBinding2 inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBarBinding2 inflateLayoutWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBarBinding2 inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent, so the caller must add binding.getRoot() to a container
    // before the header views appear on screen.
    return ViewDataBinding.<HeaderBarBinding2>inflateInternal(inflater, R.layout.layout_header_bar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HeaderBarBinding2 inflateLayoutWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderBarBinding2>inflateInternal(inflater, R.layout.layout_header_bar, root, attachToRoot, component);
  }

  public static HeaderBarBinding2 bindLayout(@NonNull View view) {
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBarBinding2 bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Use this when the header tree already exists and only typed access to its views is needed.
    // The view passed in must be that tree's root.
    return (HeaderBarBinding2)bind(component, view, R.layout.layout_header_bar);
  }
}
