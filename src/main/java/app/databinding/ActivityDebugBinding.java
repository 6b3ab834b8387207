/*
 * Holds typed handles for the views of R.layout.activity_debug: eighteen buttons, two images, a
 * RecyclerView and four containers (a GradientLayout, a LinearLayout, a PowerFlowLayout and the
 * ConstraintLayout root). Nothing here reacts to clicks or holds data; callers reach the views
 * through the public final fields and attach behaviour themselves. The inflate overloads make a
 * new tree and the bind overloads wrap an existing one. Both paths end in a ViewDataBinding call
 * keyed on the layout id, which yields the concrete binding that fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.PowerFlowLayout;

public abstract class ActivityDebugBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final Button seventhButton;

  @NonNull
  public final Button eighthButton;

  @NonNull
  public final Button ninthButton;

  @NonNull
  public final Button tenthButton;

  @NonNull
  public final Button eleventhButton;

  @NonNull
  public final GradientLayout gradientLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final PowerFlowLayout flowLayout;

  /**
   * rootLayout is declared alongside the other views, so it reaches the constructor as an ordinary
   * argument like the buttons and images.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button twelfthButton;

  @NonNull
  public final Button thirteenthButton;

  @NonNull
  public final Button fourteenthButton;

  @NonNull
  public final Button fifteenthButton;

  @NonNull
  public final Button sixteenthButton;

  @NonNull
  public final Button seventeenthButton;

  @NonNull
  public final Button eighteenthButton;

  public ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, Button fourthButton,
      Button fifthButton, Button sixthButton, Button seventhButton, Button eighthButton,
      Button ninthButton, Button tenthButton, Button eleventhButton, GradientLayout gradientLayout,
      LinearLayout bottomLayout, PowerFlowLayout flowLayout, ConstraintLayout rootLayout,
      ImageView firstImage, ImageView secondImage, RecyclerView listView, Button twelfthButton,
      Button thirteenthButton, Button fourteenthButton, Button fifteenthButton,
      Button sixteenthButton, Button seventeenthButton, Button eighteenthButton) {
    // The parameter list follows the field order, in which the twelfth to eighteenth buttons come
    // after listView. Eighteen arguments share the type Button, so the compiler cannot catch two
    // swapped ones. A subclass must pass them in exactly this order, or a handle will point at the
    // wrong button.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.eleventhButton = eleventhButton;
    this.gradientLayout = gradientLayout;
    this.bottomLayout = bottomLayout;
    this.flowLayout = flowLayout;
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.listView = listView;
    this.twelfthButton = twelfthButton;
    this.thirteenthButton = thirteenthButton;
    this.fourteenthButton = fourteenthButton;
    this.fifteenthButton = fifteenthButton;
    this.sixteenthButton = sixteenthButton;
    this.seventeenthButton = seventeenthButton;
    this.eighteenthButton = eighteenthButton;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and hands off to the two-argument overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the top element. With attachToRoot true, the new tree is
    // also added to root as a child.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned unattached. Layout params on
    // its top element are dropped, because there is no parent to build them from.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, null, false, component);
  }

  public static ActivityDebugBinding bind(@NonNull View view) {
    // Adds the default component, so this is the same as bind(view,
    // DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from activity_debug. The binding found for that
    // layout id is cast to this type.
    return (ActivityDebugBinding)bind(component, view, R.layout.activity_debug);
  }
}
