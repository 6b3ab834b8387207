/*
 * Declares typed view handles for R.layout.layut_chapter_drawer and static factories that bind an
 * existing view or inflate that layout. The eighteen public final fields are filled once by the
 * constructor, which a subclass calls, and nothing here reads or changes them afterward. Every
 * bind and inflate overload ends in the library's bind or inflateInternal with that layout id. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.ui.story.ReadingHeaderBar;
import com.dorsara.cn.ui.story.ReadingInfoView;
import com.dorsara.cn.ui.story.ReadingStepView;
import com.dorsara.cn.widget.GradientLayout;
import com.dorsara.cn.widget.RCRelativeLayout;

public abstract class ChapterDrawerBinding extends ViewDataBinding
{
    @NonNull
    public final RCRelativeLayout drawerPanel;
    @NonNull
    public final GradientLayout firstGradient;
    @NonNull
    public final ReadingStepView firstStep;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ReadingHeaderBar headerBar;
    @NonNull
    public final ReadingInfoView infoView;
    @NonNull
    public final LinearLayout premiumLayout;
    @NonNull
    public final ImageView lessonImg;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final GradientLayout secondGradient;
    @NonNull
    public final ReadingStepView secondStep;

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    
    /**
     * Parameter order differs from field order, and several types repeat. topDivider,
     * bottomDivider and separator are plain Views, and the two gradients, the two steps, the two
     * TextViews and the two LinearLayouts each share a type. A swapped argument therefore compiles
     * yet binds the wrong view. n goes to the superclass as its local field count.
     */
    public ChapterDrawerBinding(final Object o, final View view, final int n, final View topDivider, final View bottomDivider, final RCRelativeLayout drawerPanel, final ReadingHeaderBar headerBar, final GradientLayout firstGradient, final GradientLayout secondGradient, final ReadingInfoView infoView, final ImageView lessonImg, final TextView titleText, final RelativeLayout contentLayout, final FrameLayout frameContainer, final LinearLayout premiumLayout, final TextView progressText, final LinearLayout footerLayout, final NestedScrollView scrollView, final View separator, final ReadingStepView firstStep, final ReadingStepView secondStep) {
        super(o, view, n);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.drawerPanel = drawerPanel;
        this.headerBar = headerBar;
        this.firstGradient = firstGradient;
        this.secondGradient = secondGradient;
        this.infoView = infoView;
        this.lessonImg = lessonImg;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.premiumLayout = premiumLayout;
        this.progressText = progressText;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.separator = separator;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
    }

    public static ChapterDrawerBinding bind(@NonNull final View view) {
        // Uses whatever component DataBindingUtil holds as its default, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChapterDrawerBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The library builds a binding for an already inflated view from the layout id; the cast
        // assumes the result is this type.
        return (ChapterDrawerBinding)ViewDataBinding.bind(o, view, R.layout.layut_chapter_drawer);
    }

    @NonNull
    public static ChapterDrawerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChapterDrawerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // b is attachToParent: when true and viewGroup is non-null, the inflated root is added to
        // viewGroup; when false, viewGroup only supplies the root's LayoutParams.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChapterDrawerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        return (ChapterDrawerBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layut_chapter_drawer, viewGroup, b, o);
    }

    @Deprecated
    @NonNull
    public static ChapterDrawerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, so the caller
        // must set them when adding the view.
        return (ChapterDrawerBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.layut_chapter_drawer, null, false, o);
    }
}
