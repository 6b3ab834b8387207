/*
 * Exposes thirteen views of the layout_kp_words_in_topic layout as typed fields. These include a
 * ConstraintLayout named root, nested rows and frames, back and next image buttons, an image, a
 * title text and a close icon. Instances come from the inflate overloads or from bind on a view
 * inflated from that layout. Each factory calls ViewDataBinding with the same layout id and casts
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.YSTextview;

public abstract class KpWordsInTopicBinding extends ViewDataBinding {
    /**
     * This field comes from a constructor argument separate from _root, which the superclass
     * stores and getRoot() returns; nothing here makes the two the same view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final RelativeLayout relativeOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    /**
     * backButton and nextButton share the ImageButton type, so only constructor order keeps them
     * apart.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView topicImage;

    @NonNull
    public final RelativeLayout relativeTwo;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final YSTextview wordsTitle;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Arguments follow the field order. Several groups share a type (rowOne and rowTwo, the three
     * frames, relativeOne and relativeTwo, the two buttons), so a swap within a group compiles and
     * mislabels the views.
     */
    public KpWordsInTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, LinearLayout rowOne, FrameLayout frameOne,
        RelativeLayout relativeOne, LinearLayout rowTwo, FrameLayout frameTwo,
        FrameLayout frameThree, ImageButton backButton, ImageView topicImage,
        RelativeLayout relativeTwo, ImageButton nextButton, YSTextview wordsTitle,
        AppCompatImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.rowOne = rowOne;
        this.frameOne = frameOne;
        this.relativeOne = relativeOne;
        this.rowTwo = rowTwo;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.backButton = backButton;
        this.topicImage = topicImage;
        this.relativeTwo = relativeTwo;
        this.nextButton = nextButton;
        this.wordsTitle = wordsTitle;
        this.closeIcon = closeIcon;
    }

    @NonNull
    public static KpWordsInTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component; the caller adds the result to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * In these static factories, root names the parent ViewGroup parameter, not the root field
     * above.
     */
    @NonNull
    public static KpWordsInTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KpWordsInTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (KpWordsInTopicBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_kp_words_in_topic, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static KpWordsInTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so layout_ attributes on the layout's top element are not applied.
        return (KpWordsInTopicBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_kp_words_in_topic, null, false, bindingComponent);
    }

    public static KpWordsInTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KpWordsInTopicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on layout_kp_words_in_topic mapping to this binding type.
        return (KpWordsInTopicBinding)bind(bindingComponent, view, R.layout.layout_kp_words_in_topic);
    }
}
