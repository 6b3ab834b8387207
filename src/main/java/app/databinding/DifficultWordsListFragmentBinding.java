/*
 * Binds the difficult_words_list_fragment layout and holds nine view references: gradient, frame,
 * image, title, progress bar, lesson button, RecyclerView rv, card and the voidCover
 * ConstraintLayout. It also has one bindable WordReviewViewModel variable. The view model comes in
 * through the abstract setVm, which a concrete subclass implements, and getVm reads it back from
 * mVm. The bind and inflate overloads add the default component and call deprecated overloads,
 * which pass the layout id to the ViewDataBinding base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course.download.WordReviewViewModel;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.LessonButton;
import com.dorsara.cn.widget.YSProgressBar;
import com.dorsara.cn.widget.YSTextview;
import com.dorsara.cn.widget.DorsaRaCardView;

public abstract class DifficultWordsListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final GradientLayout bottomGradient;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final YSTextview titleView;

    @NonNull
    public final YSProgressBar progressBar;

    @NonNull
    public final LessonButton lessonButton;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final DorsaRaCardView cardView;

    @NonNull
    public final ConstraintLayout voidCover;

    /**
     * Holds whatever reached it through setVm, or null before that. The field is public, so
     * writing it directly skips setVm and anything the implementing subclass does there. Use the
     * setter instead.
     */
    @Bindable
    public WordReviewViewModel mVm;

    public DifficultWordsListFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, GradientLayout bottomGradient, FrameLayout frameLayout,
            AppCompatImageView imageView, YSTextview titleView, YSProgressBar progressBar,
            LessonButton lessonButton, RecyclerView rv, DorsaRaCardView cardView,
            ConstraintLayout voidCover) {
        // The nine views are stored in declaration order. The constructor trusts its arguments and
        // does no view lookup of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGradient = bottomGradient;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.lessonButton = lessonButton;
        this.rv = rv;
        this.cardView = cardView;
        this.voidCover = voidCover;
    }

    /**
     * This method is abstract, so the concrete binding decides how the view model is stored and
     * applied. The annotation allows null.
     */
    public abstract void setVm(@Nullable WordReviewViewModel vm);

    @Nullable
    public WordReviewViewModel getVm() {
        // Returns the field as it stands, with no copy or refresh. The result is null until a
        // value has been stored.
        return mVm;
    }

    public static DifficultWordsListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DifficultWordsListFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DifficultWordsListFragmentBinding) bind(component, view, R.layout.difficult_words_list_fragment);
    }

    @NonNull
    public static DifficultWordsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DifficultWordsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DifficultWordsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DifficultWordsListFragmentBinding) inflateInternal(inflater, R.layout.difficult_words_list_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DifficultWordsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must attach the returned root
        // before its views can be shown.
        return (DifficultWordsListFragmentBinding) inflateInternal(inflater, R.layout.difficult_words_list_fragment, null, false, component);
    }
}
