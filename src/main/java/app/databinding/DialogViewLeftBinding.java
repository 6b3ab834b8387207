/*
 * Exposes seven views of the dialog_view_left layout to the code that fills them: an avatar, an
 * audio button, a gradient background, a card, a main container, and a content frame inside
 * another container. The binding comes either from bindView, which wraps an inflated hierarchy, or
 * from the inflate factories, which build it from R.layout.dialog_view_left. Each variant without
 * a component argument supplies DataBindingUtil's default component and delegates to its
 * deprecated With form. There are no bindable variables, so the caller places content through the
 * view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AvatarView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.NoRippleAudioButton;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class DialogViewLeftBinding extends ViewDataBinding {

    @NonNull
    public final NoRippleAudioButton audioButton;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final CardView audioCard;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final GradientLayout audioBg;

    @NonNull
    public final RCRelativeLayout contentContainer;

    /**
     * The argument order, from audioBg to mainContainer, differs from the field order.
     * CardView extends FrameLayout, so passing the CardView in the contentView slot would still
     * compile and mix up audioCard and contentView.
     */
    public DialogViewLeftBinding(Object obj, View view, int i, GradientLayout audioBg, NoRippleAudioButton noRippleAudioButton, CardView audioCard, AvatarView avatarView, RCRelativeLayout contentContainer, FrameLayout contentView, ConstraintLayout mainContainer) {
        // i goes to ViewDataBinding as the number of observable local fields it tracks.
        super(obj, view, i);
        this.audioBg = audioBg;
        this.audioButton = noRippleAudioButton;
        this.audioCard = audioCard;
        this.avatarView = avatarView;
        this.contentContainer = contentContainer;
        this.contentView = contentView;
        this.mainContainer = mainContainer;
    }

    public static DialogViewLeftBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogViewLeftBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        // Fails with ClassCastException if the view belongs to a layout whose mapped binding is
        // not a DialogViewLeftBinding.
        return (DialogViewLeftBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_view_left);
    }

    @NonNull
    public static DialogViewLeftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogViewLeftBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the inflated root is added to viewGroup; when it is false, viewGroup
        // only supplies layout parameters for the root.
        return inflateAttachedWith(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogViewLeftBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogViewLeftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_view_left, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogViewLeftBinding inflateWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The result has no parent, so the caller must add getRoot() to a container before it can
        // be shown.
        return (DialogViewLeftBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_view_left, null, false, obj);
    }
}
