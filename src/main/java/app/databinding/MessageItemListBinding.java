/*
 * Gives typed access to the six views of the message_item_list layout: an icon, a container, an
 * item frame, and three text views for title, time and content. The constructor stores the views
 * that a concrete subclass supplies. The static inflate and bind methods obtain that subclass
 * through the data binding library for this layout. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class MessageItemListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RCRelativeLayout itemLayout;

  @NonNull
  public final YSTextview titleView;

  @NonNull
  public final YSTextview timeView;

  @NonNull
  public final YSTextview contentView;

  public MessageItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, RCRelativeLayout itemLayout, YSTextview titleView,
      YSTextview timeView, YSTextview contentView) {
    // Each view argument is then stored unchanged in its final field, so callers read views here
    // instead of looking them up by id.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.itemLayout = itemLayout;
    this.titleView = titleView;
    this.timeView = timeView;
    this.contentView = contentView;
  }

  @NonNull
  public static MessageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater uses the parent only for layout parameters, unless attachToRoot is true, in
    // which case it adds the inflated item to the parent.
    return ViewDataBinding.<MessageItemListBinding>inflateInternal(inflater, R.layout.message_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root itself.
    return ViewDataBinding.<MessageItemListBinding>inflateInternal(inflater, R.layout.message_item_list, null, false, component);
  }

  public static MessageItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from message_item_list and casts the library's result to
    // this type.
    return (MessageItemListBinding)bind(component, view, R.layout.message_item_list);
  }
}
