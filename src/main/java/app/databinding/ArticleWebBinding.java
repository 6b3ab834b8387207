/*
 * Maps a layout with a RelativeLayout root and six id-tagged child views into a seven-slot array.
 * Six of those views, cast to their types, go to the superclass, and the root is kept privately.
 * sViewsWithIds turns each resource id into a slot index. No variables or observed fields exist,
 * so executeBindings only clears the flags that the constructor's invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.HeaderBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public class ArticleWebBinding extends ActivityMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ArticleWebBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 is the slot count: index 0 for the root plus indices 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        return b;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        return b;
    }

    private ArticleWebBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Argument order follows the superclass signature, not slot order; for example,
        // R.id.webView maps to 4, so array[4] is cast to WebView and passed last.
        super(dataBindingComponent, view, 0, (DorsaRaCardView)array[6], (HeaderBar)array[5], (LinearLayout)array[1], (YSTextview)array[3], (YSTextview)array[2], (WebView)array[4]);
        this.rootLayout = (RelativeLayout)array[0];
        // Clears the tag on the root, and setRootTag then links the root view to this binding so
        // the binding can be found from that view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.nonVideoLayout, 1);
        // The title id is read from another package's R class; only its int value serves as the
        // key.
        ArticleWebBinding.sViewsWithIds.put(cn.smssdk.gui.R.id.tv_title, 2);
        ArticleWebBinding.sViewsWithIds.put(R.id.tv_date, 3);
        ArticleWebBinding.sViewsWithIds.put(R.id.webView, 4);
        ArticleWebBinding.sViewsWithIds.put(R.id.header_bar, 5);
        ArticleWebBinding.sViewsWithIds.put(R.id.feedback_btn, 6);
    }
}
