/*
 * Holds the card, header bar, swipe-refresh container and list of the activity_message_list
 * layout, and creates the binding either by inflating that layout or by attaching to a view
 * already inflated from it. The non-deprecated factories supply
 * DataBindingUtil.getDefaultComponent() and hand off to deprecated overloads that call into
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class MessageListBinding extends ViewDataBinding {
  @NonNull
  public final DorsaRaCardView cardView;

  @NonNull
  public final HeaderBar headerBar;

  /**
   * The refresh container and the list view are separate references; code that refreshes the list
   * usually needs both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The four views are assigned by position, and each has a distinct type, so a mix-up in argument
   * order fails to compile.
   */
  public MessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DorsaRaCardView cardView, HeaderBar headerBar, SwipeRefreshLayout swipeRefresh,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.headerBar = headerBar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MessageListBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters from a container.
    return inflateFrom(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageListBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFrom(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters and does not add the
    // view to it.
    return ViewDataBinding.<MessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MessageListBinding inflateFrom(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListBinding>inflateInternal(inflater, R.layout.activity_message_list, null, false, component);
  }

  public static MessageListBinding bindFrom(@NonNull View view) {
    return bindFrom(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListBinding bindFrom(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_message_list.
    return (MessageListBinding)bind(component, view, R.layout.activity_message_list);
  }
}
