/*
 * Exposes the parts of the xp_level_bar layout: five YSTextview labels for the current, next and
 * top level, the top XP and the progress text, plus a RoundCornerProgressBar. Static methods
 * inflate that layout or bind a view already inflated from it. Each hands a binding component, the
 * default one if none is supplied, to ViewDataBinding, which builds the binding for the layout id.
 * No variable is bound, so callers write the level and XP values into these views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.RoundCornerProgressBar;
import com.dorsara.cn.widget.YSTextview;

public abstract class XpLevelBarBinding extends ViewDataBinding {

    @NonNull
    public final YSTextview currentLevel;

    @NonNull
    public final YSTextview maxLevel;

    @NonNull
    public final YSTextview maxXp;

    @NonNull
    public final YSTextview nextLevel;

    /**
     * The only view here that is not a YSTextview, so it is the one field a call site cannot
     * mistake for another by type.
     */
    @NonNull
    public final RoundCornerProgressBar progressBar;

    @NonNull
    public final YSTextview progressText;

    /**
     * Five of the six view parameters are YSTextview, so arguments are matched purely by position.
     * Swapping nextLevel and progressText compiles but shows values in the wrong places.
     */
    public XpLevelBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            YSTextview currentLevel, YSTextview maxLevel, YSTextview maxXp, YSTextview nextLevel,
            RoundCornerProgressBar progressBar, YSTextview progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLevel = currentLevel;
        this.maxLevel = maxLevel;
        this.maxXp = maxXp;
        this.nextLevel = nextLevel;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @NonNull
    public static XpLevelBarBinding inflateInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path; attachToRoot decides whether the bar is added to root or only
        // takes its layout parameters.
        return inflateInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static XpLevelBarBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that accepts a caller-chosen component for inflating xp_level_bar.
        return ViewDataBinding.<XpLevelBarBinding>inflateInternal(inflater, R.layout.xp_level_bar, root, attachToRoot, component);
    }
    @NonNull
    public static XpLevelBarBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates the bar alone with the default component, through the deprecated overload
        // below.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static XpLevelBarBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned unattached and without layout parameters
        // from a parent.
        return ViewDataBinding.<XpLevelBarBinding>inflateInternal(inflater, R.layout.xp_level_bar, null, false, component);
    }

    public static XpLevelBarBinding bindDefault(@NonNull View view) {
        // Wraps an already inflated view with DataBindingUtil's default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static XpLevelBarBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding the library builds for the view before it is cast to
        // this type.
        return (XpLevelBarBinding)bind(component, view, R.layout.xp_level_bar);
    }

}
