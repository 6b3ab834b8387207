/*
 * Holds typed references to six views of the layout_categoried_kp_card layout, and builds
 * instances either by inflating that layout or by attaching to a view already inflated from it.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated twin, and only those twins reach the ViewDataBinding
 * machinery. The view fields are final and set once in the constructor, so callers read them
 * straight off the returned binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.YSTextview;

/**
 * Abstract because ViewDataBinding leaves binding execution to a concrete subclass, so callers
 * obtain an instance only through inflate or bind below.
 */
public abstract class CategorizedKpCardBinding extends ViewDataBinding {
  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final YSTextview title;

  @NonNull
  public final YSTextview totalCount;

  @NonNull
  public final com.dorsara.cn.widget.MasteryBar masteryBar;

  @NonNull
  public final com.dorsara.cn.widget.MasteryDetailView masteryDetail;

  /**
   * The view arguments arrive already looked up from the inflated hierarchy, and _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public CategorizedKpCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientLayout gradientLayout, ConstraintLayout mainContainer, YSTextview title,
      YSTextview totalCount, com.dorsara.cn.widget.MasteryBar masteryBar, com.dorsara.cn.widget.MasteryDetailView masteryDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientLayout = gradientLayout;
    this.mainContainer = mainContainer;
    this.title = title;
    this.totalCount = totalCount;
    this.masteryBar = masteryBar;
    this.masteryDetail = masteryDetail;
  }

  @NonNull
  public static CategorizedKpCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against a container; use
    // the three-argument overload when the parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategorizedKpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategorizedKpCardBinding>inflateInternal(inflater, R.layout.layout_categoried_kp_card, null, false, component);
  }

  @NonNull
  public static CategorizedKpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategorizedKpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategorizedKpCardBinding>inflateInternal(inflater, R.layout.layout_categoried_kp_card, root, attachToRoot, component);
  }

  public static CategorizedKpCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategorizedKpCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy built from this same layout, because the result is
    // cast to this class.
    return (CategorizedKpCardBinding)bind(component, view, R.layout.layout_categoried_kp_card);
  }
}
