/*
 * Exposes the single custom view of the activity_xp_amp layout through a binding and provides the
 * usual inflate and bind entry points. Overloads without a component delegate to the deprecated
 * ones with DataBindingUtil's default component. Those call the base class's inflateInternal or
 * bind with this layout's id and cast the result to this type.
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
import com.dorsara.cn.ui.challenge.XpAmpView;

public abstract class ActivityXpAmpBinding extends ViewDataBinding {
    @NonNull
    public final XpAmpView xpAmpView;

    /**
     * _localFieldCount is forwarded to the base class, which sizes its table of observed fields
     * from it.
     */
    public ActivityXpAmpBinding(Object _bindingComponent, View _root, int _localFieldCount, XpAmpView xpAmpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.xpAmpView = xpAmpView;
    }

    @NonNull
    public static ActivityXpAmpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityXpAmpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates detached: the parent is null and attachToRoot is false, so the caller adds the
        // view later.
        return (ActivityXpAmpBinding)inflateInternal(inflater, R.layout.activity_xp_amp, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityXpAmpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityXpAmpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null it supplies layout params, and the view is added to it only if
        // attachToRoot is true.
        return (ActivityXpAmpBinding)inflateInternal(inflater, R.layout.activity_xp_amp, root, attachToRoot, bindingComponent);
    }

    public static ActivityXpAmpBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating one; the view must come from the
        // activity_xp_amp layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXpAmpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityXpAmpBinding)bind(bindingComponent, view, R.layout.activity_xp_amp);
    }
}
