/*
 * Describes the fixed-height word item layout with three views and five bindable properties: a
 * word view model, a resource config, a load state, a remote file and an audio player. The setters
 * are abstract, so a subclass decides how each new value reaches cardView, contentLayout and
 * wordLayout. The getters return whatever the subclass last stored. The static methods inflate or
 * bind the layout and return the subclass instance as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.AutoSizeWordLayout;
import com.dorsara.cn.widget.LifeCycleObserverableAudioPlayer;

import app.theme.LoadState;
import app.japanese.words.WordViewModel;
import app.data.repository.ResourceConfig;
import app.theme.RemoteFile;

public abstract class WordItemBinding6 extends ViewDataBinding {

    @Bindable
    public WordViewModel wordconfig;

    @Bindable
    public ResourceConfig repo;

    @Bindable
    public LoadState select;

    @Bindable
    public RemoteFile res;

    @Bindable
    public LifeCycleObserverableAudioPlayer player;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AutoSizeWordLayout wordLayout;

    /**
     * The three views are stored in parameter order as final fields, and the observable field
     * count goes to the base class.
     */
    public WordItemBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ConstraintLayout contentLayout
        , AutoSizeWordLayout wordLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.wordLayout = wordLayout;
    }
    @NonNull
    public static WordItemBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater attaches the new root to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WordItemBinding6 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root has to be added to a container by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static WordItemBinding6 bind(@NonNull View view) {
        // Reuses a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WordItemBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate paths give this layout id to the library, so the binding always matches the
        // fixed-height layout.
        return ViewDataBinding.<WordItemBinding6>inflateInternal(inflater, R.layout.layout_word_adapter_fixheight_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static WordItemBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WordItemBinding6>inflateInternal(inflater, R.layout.layout_word_adapter_fixheight_item, null, false, bindingComponent);
    }
    @Deprecated
    public static WordItemBinding6 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // A view from any other layout gives a binding of another type, and the cast then throws
        // ClassCastException.
        return (WordItemBinding6)bind(bindingComponent, view, R.layout.layout_word_adapter_fixheight_item);
    }
    /**
     * Abstract, so a subclass both stores the value and decides how the views react to it. Null is
     * allowed by the annotation.
     */
    public abstract void setWordconfig(@Nullable WordViewModel wordconfig);
    @Nullable
    public WordViewModel getWordconfig() {
        // Returns the stored field as is, and it is null until a setter has run.
        return wordconfig;
    }

    /**
     * The subclass decides how a new resource config reaches the views.
     */
    public abstract void setRepo(@Nullable ResourceConfig repo);
    @Nullable
    public ResourceConfig getRepo() {
        return repo;
    }

    /**
     * The subclass decides how the load state changes the views.
     */
    public abstract void setSelect(@Nullable LoadState select);
    @Nullable
    public LoadState getSelect() {
        return select;
    }

    /**
     * Null is allowed, and the subclass chooses how a new remote file is shown.
     */
    public abstract void setRes(@Nullable RemoteFile res);
    @Nullable
    public RemoteFile getRes() {
        return res;
    }

    /**
     * The subclass both stores the player and decides how it is used by the views.
     */
    public abstract void setPlayer(@Nullable LifeCycleObserverableAudioPlayer player);
    @Nullable
    public LifeCycleObserverableAudioPlayer getPlayer() {
        // Returns the stored player, and it is null until setPlayer has run.
        return player;
    }
}
