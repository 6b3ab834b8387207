package com.dorsara.cn;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.fragment.databinding.FragmentPrivaDorQ7Binding;
import app.ui.fragment.databinding.FragmentPrivadorWriteFragmentBinding;
import app.databinding.FragmentQ1001Binding;
import app.ui.fragment.databinding.FragmentQ1002Binding;
import app.ui.fragment.databinding.FragmentQ1003Binding;
import app.databinding.FragmentQ1004Binding;
import app.databinding.FragmentQ1005Binding;
import app.ui.fragment.databinding.FragmentQ11Binding;
import app.ui.fragment.databinding.FragmentQ15Binding;
import app.databinding.FragmentQ17Binding;
import app.ui.fragment.databinding.FragmentQ18Binding;
import app.databinding.FragmentQ20Binding;
import app.ui.fragment.databinding.FragmentQ2001Binding;
import app.ui.fragment.databinding.FragmentQ2003Binding;
import app.ui.fragment.databinding.FragmentQ2004Binding;
import app.databinding.FragmentQ2005Binding;
import app.ui.fragment.databinding.FragmentQ24Binding;
import app.ui.fragment.databinding.FragmentQ26Binding;
import app.databinding.FragmentQ28Binding;
import app.databinding.FragmentQ3001Binding;
import app.ui.fragment.databinding.FragmentQ3002Binding;
import app.ui.fragment.databinding.FragmentQ3003Binding;
import app.databinding.FragmentQ3004Binding;
import app.ui.fragment.databinding.FragmentQ3005Binding;
import app.ui.fragment.databinding.FragmentQ3006Binding;
import app.ui.fragment.databinding.FragmentQ3007Binding;
import app.ui.fragment.databinding.FragmentQ3010Binding;
import app.databinding.FragmentQ3013Binding;
import app.databinding.FragmentQ3015Binding;
import app.ui.fragment.databinding.FragmentQ3017Binding;
import app.ui.fragment.databinding.FragmentQ3020Binding;
import app.databinding.FragmentQ3021Binding;
import app.databinding.FragmentQ3025Binding;
import app.ui.fragment.databinding.FragmentQ3026Binding;
import app.databinding.FragmentQ3032Binding;
import app.databinding.FragmentQ3033Binding;
import app.ui.fragment.databinding.FragmentQ31Binding;
import app.ui.fragment.databinding.FragmentQ38Binding;
import app.ui.fragment.databinding.FragmentQ38IntroBinding;
import app.ui.fragment.databinding.FragmentQ4Binding;
import app.ui.fragment.databinding.FragmentQ40Binding;
import app.databinding.FragmentQ41Binding;
import app.databinding.FragmentQ43Binding;
import app.ui.fragment.databinding.FragmentQ43aBinding;
import app.ui.fragment.databinding.FragmentQ44Binding;
import app.databinding.FragmentQ44aBinding;
import app.databinding.FragmentQ45Binding;
import app.databinding.FragmentQ45aBinding;
import app.databinding.FragmentQ46Binding;
import app.databinding.FragmentQ49Binding;

/**
 * Maps the layout ids 201 to 250 to their binding classes. For each id it checks that the root
 * view's tag names the layout the id stands for, so a binding is never built over a view that came
 * from another layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int MAPPER_SECTION = 8;

    // Creates the binding for layout ids 201 to 250 after checking the view's tag.
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
        View view, int internalId, Object tag) {
        // Every case ends in a return or a throw, so no case falls into the next. Adding a case
        // without one of these would run the following layout's tag check with the wrong expected
        // name.
        switch(internalId) {
            // The case numbers follow the sorted order of the layout names, not the order of the
            // numbers inside them. For example, fragment_q20 is 212 and comes before
            // fragment_q2001 at 213, because the shorter prefix sorts first. Any number placed
            // here must match the internalId the caller passes in for the same layout.
            case 201: {
                // The constant is on the left of equals. A null tag therefore gives false and
                // reaches the throw below, instead of failing with a NullPointerException. The
                // match is exact, so "_0" must be present and nothing may be added after it.
                if ("layout/fragment_ko_letter_q7_0".equals(tag)) {
                    return new FragmentPrivaDorQ7Binding(component, view);
                }
                // A known id with a wrong or missing tag is treated as an error rather than a
                // miss. The caller gets an unchecked IllegalArgumentException, and the message
                // shows the tag actually found, printed as "null" when there was none.
                throw new IllegalArgumentException("The tag for fragment_ko_letter_q7 is invalid. Received: " + tag);
            }
            // fragment_privador_write_fragment and fragment_ko_letter_q7 differ only by an
            // underscore in the prefix. Each id accepts only its own spelling, so a tag from one
            // never builds the other's binding.
            case 202: {
                if ("layout/fragment_privador_write_fragment_0".equals(tag)) {
                    return new FragmentPrivadorWriteFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privador_write_fragment is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/fragment_q1001_0".equals(tag)) {
                    return new FragmentQ1001Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1001 is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/fragment_q1002_0".equals(tag)) {
                    return new FragmentQ1002Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1002 is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/fragment_q1003_0".equals(tag)) {
                    return new FragmentQ1003Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1003 is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/fragment_q1004_0".equals(tag)) {
                    return new FragmentQ1004Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1004 is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/fragment_q1005_0".equals(tag)) {
                    return new FragmentQ1005Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q1005 is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/fragment_q11_0".equals(tag)) {
                    return new FragmentQ11Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q11 is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/fragment_q15_0".equals(tag)) {
                    return new FragmentQ15Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q15 is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/fragment_q17_0".equals(tag)) {
                    return new FragmentQ17Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q17 is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/fragment_q18_0".equals(tag)) {
                    return new FragmentQ18Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q18 is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/fragment_q20_0".equals(tag)) {
                    return new FragmentQ20Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q20 is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/fragment_q2001_0".equals(tag)) {
                    return new FragmentQ2001Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q2001 is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/fragment_q2003_0".equals(tag)) {
                    return new FragmentQ2003Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q2003 is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/fragment_q2004_0".equals(tag)) {
                    return new FragmentQ2004Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q2004 is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/fragment_q2005_0".equals(tag)) {
                    return new FragmentQ2005Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q2005 is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/fragment_q24_0".equals(tag)) {
                    return new FragmentQ24Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q24 is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/fragment_q26_0".equals(tag)) {
                    return new FragmentQ26Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q26 is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/fragment_q28_0".equals(tag)) {
                    return new FragmentQ28Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q28 is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/fragment_q3001_0".equals(tag)) {
                    return new FragmentQ3001Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3001 is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/fragment_q3002_0".equals(tag)) {
                    return new FragmentQ3002Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3002 is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/fragment_q3003_0".equals(tag)) {
                    return new FragmentQ3003Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3003 is invalid. Received: " + tag);
            }
            // The binding classes are imported from two packages, app.databinding and
            // app.ui.fragment.databinding. Moving a layout between them changes only the import,
            // not this id or tag.
            case 223: {
                if ("layout/fragment_q3004_0".equals(tag)) {
                    return new FragmentQ3004Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3004 is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/fragment_q3005_0".equals(tag)) {
                    return new FragmentQ3005Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3005 is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/fragment_q3006_0".equals(tag)) {
                    return new FragmentQ3006Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3006 is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/fragment_q3007_0".equals(tag)) {
                    return new FragmentQ3007Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3007 is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/fragment_q3010_0".equals(tag)) {
                    return new FragmentQ3010Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3010 is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/fragment_q3013_0".equals(tag)) {
                    return new FragmentQ3013Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3013 is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/fragment_q3015_0".equals(tag)) {
                    // fragment_q38 and fragment_q38_intro are separate layouts with separate ids.
                    // Because the match is exact, the tag "layout/fragment_q38_intro_0" fails here
                    // and is accepted only at 239.
                    return new FragmentQ3015Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3015 is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/fragment_q3017_0".equals(tag)) {
                    // fragment_q43a is its own layout and not a variant of fragment_q43 at 243.
                    // The same holds for q44a at 246 and q45a at 248, each following its base name
                    // because "a" sorts after the end of the shorter name.
                    return new FragmentQ3017Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3017 is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/fragment_q3020_0".equals(tag)) {
                    return new FragmentQ3020Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3020 is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/fragment_q3021_0".equals(tag)) {
                    return new FragmentQ3021Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3021 is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/fragment_q3025_0".equals(tag)) {
                    return new FragmentQ3025Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3025 is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/fragment_q3026_0".equals(tag)) {
                    return new FragmentQ3026Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3026 is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/fragment_q3032_0".equals(tag)) {
                    return new FragmentQ3032Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3032 is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/fragment_q3033_0".equals(tag)) {
                    return new FragmentQ3033Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q3033 is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/fragment_q31_0".equals(tag)) {
                    return new FragmentQ31Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q31 is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/fragment_q38_0".equals(tag)) {
                    return new FragmentQ38Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q38 is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/fragment_q38_intro_0".equals(tag)) {
                    return new FragmentQ38IntroBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q38_intro is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/fragment_q4_0".equals(tag)) {
                    return new FragmentQ4Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q4 is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/fragment_q40_0".equals(tag)) {
                    return new FragmentQ40Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q40 is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/fragment_q41_0".equals(tag)) {
                    return new FragmentQ41Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q41 is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/fragment_q43_0".equals(tag)) {
                    return new FragmentQ43Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q43 is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/fragment_q43a_0".equals(tag)) {
                    return new FragmentQ43aBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q43a is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/fragment_q44_0".equals(tag)) {
                    return new FragmentQ44Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q44 is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/fragment_q44a_0".equals(tag)) {
                    return new FragmentQ44aBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q44a is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/fragment_q45_0".equals(tag)) {
                    return new FragmentQ45Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q45 is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/fragment_q45a_0".equals(tag)) {
                    return new FragmentQ45aBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q45a is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/fragment_q46_0".equals(tag)) {
                    return new FragmentQ46Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q46 is invalid. Received: " + tag);
            }
            // 250 is the last id this method serves. An id one past it, 251, is not a case and
            // drops to the null return below.
            case 250: {
                if ("layout/fragment_q49_0".equals(tag)) {
                    return new FragmentQ49Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_q49 is invalid. Received: " + tag);
            }
        }
        // Any id outside 201 to 250 lands here, including ids that other parts of the mapper
        // handle. Null means this method does not know the id, not that the tag was bad, so
        // callers must check for null before using the result.
        return null;
    }
}
