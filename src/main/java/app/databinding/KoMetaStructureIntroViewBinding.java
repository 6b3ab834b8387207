/*
 * Gives typed access to the views of the layout_ko_meta_structure_intro_view layout: twelve plain
 * views, one KanaItemBarsView, four ConstraintLayout cells, fourteen title texts, two
 * RCRelativeLayout containers and eight further texts. Instances come from the inflate overloads,
 * which inflate that layout, or from bind on a view already inflated from it. Each factory passes
 * the same layout id to ViewDataBinding and casts the result to this type. The constructor stores
 * the views and nothing else, so the numbered fields are fixed once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.KanaItemBarsView;
import com.dorsara.cn.widget.RCRelativeLayout;
import com.dorsara.cn.widget.YSTextview;

public abstract class KoMetaStructureIntroViewBinding extends ViewDataBinding {
    /**
     * The twelve structureView fields are typed only as View, so the caller needs a cast for any
     * class-specific call.
     */
    @NonNull
    public final View structureView1;

    @NonNull
    public final View structureView2;

    @NonNull
    public final View structureView3;

    @NonNull
    public final View structureView4;

    @NonNull
    public final View structureView5;

    @NonNull
    public final View structureView6;

    @NonNull
    public final View structureView7;

    @NonNull
    public final View structureView8;

    @NonNull
    public final View structureView9;

    @NonNull
    public final View structureView10;

    @NonNull
    public final View structureView11;

    @NonNull
    public final View structureView12;

    @NonNull
    public final KanaItemBarsView kanaItemBars;

    /**
     * cell1 to cell4 are the layout's ConstraintLayout containers, numbered in the order the
     * constructor receives them.
     */
    @NonNull
    public final ConstraintLayout cell1;

    @NonNull
    public final ConstraintLayout cell2;

    @NonNull
    public final ConstraintLayout cell3;

    @NonNull
    public final ConstraintLayout cell4;

    /**
     * Each number in these names comes from the constructor's argument order, so the field-to-view
     * mapping holds only if that order is kept.
     */
    @NonNull
    public final YSTextview introTitle1;

    @NonNull
    public final YSTextview introTitle2;

    @NonNull
    public final YSTextview introTitle3;

    @NonNull
    public final YSTextview introTitle4;

    @NonNull
    public final YSTextview introTitle5;

    @NonNull
    public final YSTextview introTitle6;

    @NonNull
    public final YSTextview introTitle7;

    @NonNull
    public final YSTextview introTitle8;

    @NonNull
    public final YSTextview introTitle9;

    @NonNull
    public final YSTextview introTitle10;

    @NonNull
    public final YSTextview introTitle11;

    @NonNull
    public final YSTextview introTitle12;

    @NonNull
    public final YSTextview introTitle13;

    @NonNull
    public final YSTextview introTitle14;

    /**
     * mode1 and mode2 share a type, as do the texts below, so their order matters in the same way.
     */
    @NonNull
    public final RCRelativeLayout mode1;

    @NonNull
    public final RCRelativeLayout mode2;

    /**
     * introText1 to introText8 are separate from the introTitle series, even though both use the
     * same text view type.
     */
    @NonNull
    public final YSTextview introText1;

    @NonNull
    public final YSTextview introText2;

    @NonNull
    public final YSTextview introText3;

    @NonNull
    public final YSTextview introText4;

    @NonNull
    public final YSTextview introText5;

    @NonNull
    public final YSTextview introText6;

    @NonNull
    public final YSTextview introText7;

    @NonNull
    public final YSTextview introText8;

    /**
     * Takes forty-one views in a fixed order after the three superclass arguments, following the
     * field order above. Long runs share one type (twelve View, then fourteen and eight
     * YSTextview), and the View run accepts any view at all. A shifted argument therefore still
     * compiles and mislabels every later view in that run.
     */
    public KoMetaStructureIntroViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View structureView1, View structureView2, View structureView3,
        View structureView4, View structureView5, View structureView6, View structureView7,
        View structureView8, View structureView9, View structureView10, View structureView11,
        View structureView12, KanaItemBarsView kanaItemBars, ConstraintLayout cell1,
        ConstraintLayout cell2, ConstraintLayout cell3,
        ConstraintLayout cell4, YSTextview introTitle1, YSTextview introTitle2,
        YSTextview introTitle3, YSTextview introTitle4, YSTextview introTitle5,
        YSTextview introTitle6, YSTextview introTitle7, YSTextview introTitle8,
        YSTextview introTitle9, YSTextview introTitle10, YSTextview introTitle11,
        YSTextview introTitle12, YSTextview introTitle13, YSTextview introTitle14,
        RCRelativeLayout mode1, RCRelativeLayout mode2, YSTextview introText1,
        YSTextview introText2, YSTextview introText3, YSTextview introText4,
        YSTextview introText5, YSTextview introText6, YSTextview introText7,
        YSTextview introText8) {
        // The superclass receives its three arguments before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.structureView1 = structureView1;
        this.structureView2 = structureView2;
        this.structureView3 = structureView3;
        this.structureView4 = structureView4;
        this.structureView5 = structureView5;
        this.structureView6 = structureView6;
        this.structureView7 = structureView7;
        this.structureView8 = structureView8;
        this.structureView9 = structureView9;
        this.structureView10 = structureView10;
        this.structureView11 = structureView11;
        this.structureView12 = structureView12;
        this.kanaItemBars = kanaItemBars;
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.cell4 = cell4;
        this.introTitle1 = introTitle1;
        this.introTitle2 = introTitle2;
        this.introTitle3 = introTitle3;
        this.introTitle4 = introTitle4;
        this.introTitle5 = introTitle5;
        this.introTitle6 = introTitle6;
        this.introTitle7 = introTitle7;
        this.introTitle8 = introTitle8;
        this.introTitle9 = introTitle9;
        this.introTitle10 = introTitle10;
        this.introTitle11 = introTitle11;
        this.introTitle12 = introTitle12;
        this.introTitle13 = introTitle13;
        this.introTitle14 = introTitle14;
        this.mode1 = mode1;
        this.mode2 = mode2;
        this.introText1 = introText1;
        this.introText2 = introText2;
        this.introText3 = introText3;
        this.introText4 = introText4;
        this.introText5 = introText5;
        this.introText6 = introText6;
        this.introText7 = introText7;
        this.introText8 = introText8;
    }

    @NonNull
    public static KoMetaStructureIntroViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent, so the caller must add the returned
        // root to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KoMetaStructureIntroViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, the inflated view takes its layout parameters from it even if
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static KoMetaStructureIntroViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both deprecated inflate overloads call inflateInternal with this layout id; they differ
        // only in whether a parent is supplied.
        return (KoMetaStructureIntroViewBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_ko_meta_structure_intro_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static KoMetaStructureIntroViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // There is no parent here, so root-level layout_ attributes are not applied.
        return (KoMetaStructureIntroViewBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.layout_ko_meta_structure_intro_view, null, false, bindingComponent);
    }

    public static KoMetaStructureIntroViewBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KoMetaStructureIntroViewBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the library maps this layout id to this class.
        return (KoMetaStructureIntroViewBinding)bind(bindingComponent, view, R.layout.layout_ko_meta_structure_intro_view);
    }
}
