/*
 * Keeps the eleven views of the activity_kp_note_edit layout as final fields set once when the
 * binding is built, among them an EditText, an image area and a tag flow. The static inflate and
 * bind overloads differ only in how much the caller supplies. Those without a component use the
 * library default, and every path ends in inflateInternal or the base bind with that one layout
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.PowerFlowLayout;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.word.WordSecondaryInfoView;

public abstract class KpNoteEditBinding extends ViewDataBinding {
  /**
   * Holds an EditText, so it reads and edits text rather than holding child views.
   */
  @NonNull
  public final EditText contentLayout;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final HeaderBar header;

  @NonNull
  public final YSTextview saveBtn;

  @NonNull
  public final WordSecondaryInfoView wordInfo;

  @NonNull
  public final YSTextview hintText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final PowerFlowLayout tagFlow;

  @NonNull
  public final YSTextview saveText;

  /**
   * Views arrive by position. saveBtn, hintText and saveText share the YSTextview type, and
   * expandLayout and tagLayout share LinearLayout, so a swapped order within either group still
   * compiles.
   */
  public KpNoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentLayout, FrameLayout imageContainer, ImageView imageView, LinearLayout expandLayout,
      HeaderBar header, YSTextview saveBtn, WordSecondaryInfoView wordInfo,
      YSTextview hintText, LinearLayout tagLayout, PowerFlowLayout tagFlow, YSTextview saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.expandLayout = expandLayout;
    this.header = header;
    this.saveBtn = saveBtn;
    this.wordInfo = wordInfo;
    this.hintText = hintText;
    this.tagLayout = tagLayout;
    this.tagFlow = tagFlow;
    this.saveText = saveText;
  }

  @NonNull
  public static KpNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KpNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KpNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KpNoteEditBinding>inflateInternal(inflater, R.layout.activity_kp_note_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KpNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<KpNoteEditBinding>inflateInternal(inflater, R.layout.activity_kp_note_edit, null, false, component);
  }

  public static KpNoteEditBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_kp_note_edit instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KpNoteEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (KpNoteEditBinding)bind(component, view, R.layout.activity_kp_note_edit);
  }
}
