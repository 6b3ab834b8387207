/*
 * Holds the header, play and settings buttons, progress bar, empty-state text and list of the
 * activity_walkman layout, and creates the binding by inflating that layout or by attaching to a
 * view already inflated from it. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads that call ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class WalkmanBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final ImageView playBtn;

  /**
   * The progress bar, the empty text and the list are separate views, so showing one state means
   * setting the visibility of each of them.
   */
  @NonNull
  public final YSProgressBar progressBar;

  @NonNull
  public final YSTextview emptyText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView settingBtn;

  /**
   * playBtn and settingBtn are both ImageView. If their positions are swapped, the code still
   * compiles but the images go to the wrong fields.
   */
  public WalkmanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, ImageView playBtn, YSProgressBar progressBar, YSTextview emptyText,
      RecyclerView listView, ImageView settingBtn) {
    // The parent constructor takes the root and the local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.playBtn = playBtn;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.listView = listView;
    this.settingBtn = settingBtn;
  }

  @NonNull
  public static WalkmanBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is returned detached.
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalkmanBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFrom(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalkmanBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root gives layout parameters only and the view is not
    // added to it.
    return ViewDataBinding.<WalkmanBinding>inflateInternal(inflater, R.layout.activity_walkman, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WalkmanBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalkmanBinding>inflateInternal(inflater, R.layout.activity_walkman, null, false, component);
  }

  public static WalkmanBinding bindFrom(@NonNull View view) {
    return bindFrom(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalkmanBinding bindFrom(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_walkman.
    return (WalkmanBinding)bind(component, view, R.layout.activity_walkman);
  }
}
