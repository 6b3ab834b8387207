package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorsara.cn.R;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.kana.lesson.Kana;
import com.dorsara.cn.widget.AudioButton;
import com.dorsara.cn.widget.CharacterGrid;
import com.dorsara.cn.widget.CharacterView;
import com.dorsara.cn.widget.YSTextview;

/**
 * Binds the views of R.layout.layout_talraria_finish_item for TalrariaFinishItemBinding: the kana's
 * text and romaji into the views that show them.
 */
public class KanaCharBinding extends TalrariaFinishItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.audio_button, 1);
    sViewsWithIds.put(R.id.pinyin_view, 2);
    sViewsWithIds.put(R.id.hanzi_view, 3);
    sViewsWithIds.put(R.id.character_view, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.character_grid, 6);
    sViewsWithIds.put(R.id.meaning_view, 7);
    sViewsWithIds.put(R.id.image_view, 8);
    sViewsWithIds.put(R.id.example_view, 9);
    sViewsWithIds.put(R.id.note_view, 10);
    sViewsWithIds.put(R.id.top_layout, 11);
    sViewsWithIds.put(R.id.bottom_layout, 12);
  }

  // views
  @NonNull
  private final View mboundView0;

  // dirty flags: one bit per variable, then one for a full rebind
  private long mDirtyFlags = -1L;

  public KanaCharBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, bindRoot(root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)));
  }

  /**
   * The root takes index 0 through its layout tag, so mapBindings never puts it at the index of
   * its id. A field that is the root view itself is filled here from that id.
   */
  private static Object[] bindRoot(View root, Object[] bindings) {
    int index = sViewsWithIds.get(root.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = root;
    }
    return bindings;
  }

  private KanaCharBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AudioButton) bindings[1]
        , (YSTextview) bindings[2]
        , (YSTextview) bindings[3]
        , (CharacterView) bindings[4]
        , (View) bindings[5]
        , (CharacterGrid) bindings[6]
        , (YSTextview) bindings[7]
        , (ImageView) bindings[8]
        , (YSTextview) bindings[9]
        , (YSTextview) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (13 == variableId) {
      setKana((Kana) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setKana(@Nullable Kana Kana) {
    this.mKana = Kana;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Kana kana = this.mKana;
    String kanaText = null;
    String kanaRomaji = null;
    // kana (0x1) or a full pass (0x2): the kana and its romaji, in the views KanaAdapter shows
    // them in (note and example for the picture layout, hanzi for the stroke layout).
    if ((dirtyFlags & 0x3L) != 0) {
      if (kana != null) {
        kanaText = kana.getText();
        kanaRomaji = kana.getRomaji();
      }
      TextViewBindingAdapter.setText(this.noteView, kanaText);
      TextViewBindingAdapter.setText(this.exampleView, kanaRomaji);
      TextViewBindingAdapter.setText(this.hanziView, kanaRomaji);
    }
  }
}
