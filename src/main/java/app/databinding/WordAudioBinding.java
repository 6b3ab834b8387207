/*
 * Pushes a word model, a picture word, a load state and a resource config into the picture image,
 * the card and the word layout, under a RelativeLayout root. The setters for those four each store
 * the value, OR in their own dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock and reruns only the adapters whose mask matches. The constructor
 * maps five views and passes slots 1 to 4 to PicWordLayoutBinding. It keeps slot 0 as rootLayout
 * and starts with a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;

import app.data.repository.ResourceConfig;
import app.japanese.words.PicWord;
import app.japanese.words.WordViewModel;
import app.theme.LoadState;
import app.theme.RemoteFile;

public class WordAudioBinding extends PicWordLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only word_layout_container is looked up by id; it lands in slot 4 of the five-slot array.
    // The casts below expect slot 0 to hold the root RelativeLayout, slot 1 the card, slot 2 the
    // image and slot 3 the word layout.
    sViewsWithIds.put(R.id.word_layout_container, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  public WordAudioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WordAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.dorsara.cn.widget.AutoSizeWordLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        );
    // Tags are cleared on the views in slots 0 to 3; the FrameLayout in slot 4 keeps its tag.
    this.picImage.setTag(null);
    this.cardView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.wordLayout.setTag(null);
    // All fields are set before invalidateAll runs, because the rebind it requests reads picImage,
    // cardView and wordLayout.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 alone matches every mask in executeBindings (0x52, 0x44 and 0x41), so the next pass
        // reruns all adapters. It also replaces the all-ones value that the field initializer set
        // right after super returned.
        mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes each known id to its setter; an unknown id changes nothing and returns false. A value
    // of the wrong type throws ClassCastException at the cast, while null passes through.
    if (45 == variableId) {
      setWordconfig((WordViewModel) variable);
    }
    else if (31 == variableId) {
      setPicword((PicWord) variable);
    }
    else if (38 == variableId) {
      setSelect((LoadState) variable);
    }
    else if (36 == variableId) {
      setRes((RemoteFile) variable);
    }
    else if (35 == variableId) {
      setRepo((ResourceConfig) variable);
    }
    else if (32 == variableId) {
      setPlayer((LifeCycleObserverableAudioPlayer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setWordconfig(@Nullable WordViewModel Wordconfig) {
    this.mWordconfig = Wordconfig;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  @Override
  public void setPicword(@Nullable PicWord Picword) {
    this.mPicword = Picword;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setSelect(@Nullable LoadState Select) {
    this.mSelect = Select;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setRepo(@Nullable ResourceConfig Repo) {
    this.mRepo = Repo;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setRes(@Nullable RemoteFile Res) {
    // Unlike the four setters above, setRes and setPlayer only store the value. They set no dirty
    // bit, send no notification and request no rebind, and executeBindings reads neither field.
    this.mRes = Res;
  }
  @Override
  public void setPlayer(@Nullable LifeCycleObserverableAudioPlayer Player) {
    this.mPlayer = Player;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given 0 local fields, so no observable is registered and there is nothing
    // to react to here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared inside the lock. A setter that runs meanwhile sets its
      // bit for the next pass, and the bit is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String picwordPicFilename = null;
    WordViewModel wordconfig = this.mWordconfig;
    PicWord picword = this.mPicword;
    LoadState select = this.mSelect;
    ResourceConfig repo = this.mRepo;

    // Example: after setRepo alone the flags are 0x10. 0x10 & 0x52 is non-zero, so the image is
    // reloaded. 0x10 & 0x44 and 0x10 & 0x41 are both zero, so the card and word layout are left
    // alone. A null picword sends a null filename to the adapter.
    if ((dirtyFlags & 0x52L) != 0) {
        if (picword != null) {
          picwordPicFilename = picword.getPicFilename();
        }
    }
    if ((dirtyFlags & 0x52L) != 0) {
      BindingAdapters.setImageWithRepo(this.picImage, repo, picwordPicFilename);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      BindingAdapters.setCardBackgroundForState(this.cardView, select);
      BindingAdapters.setAutoSizeWordState(this.wordLayout, select);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      BindingAdapters.setAutoSizeModel(this.wordLayout, wordconfig);
    }
  }
  // dirty flags: 0x1L wordconfig, 0x2L picword, 0x4L select, 0x10L repo, 0x40L full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
