package com.dorsara.cn.ui.lesson.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.dorsara.cn.R;
import com.dorsara.cn.widget.PowerFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.course.model.WordItem;
import app.data.repository.ResourceConfig;
import app.databinding.LayoutCoreLabelJointBinding;
import app.theme.RemoteFile;
import app.ui.widget.AudioResourceHost;
import app.ui.widget.StyleWordLayout;
import app.wordlabel.WordLabelSpec;

/**
 * Builds an answer from word cards: tapping a card of the key area (secondary flow) puts a copy
 * of it at the end of the answer area (primary flow) and dims the card; tapping a copy takes it
 * out again and restores its card. The answer is the list of words of the copies, in order.
 *
 * Card states are StyleWordLayout flags: 1 a card that can be tapped, 0x22 a used key card, 64 a
 * fixed word that is part of the answer area from the start and cannot be tapped.
 */
public class CoreJointView extends LinearLayout {

    public interface OnTagCountChangedListener {
        void onCountChanged(int count);
    }

    private static final int STATE_IDLE = 1;
    private static final int STATE_USED = 0x22;
    private static final int STATE_FIXED = 64;

    private final LayoutCoreLabelJointBinding binding;
    @Nullable
    private ResourceConfig repo;
    private int lineNum = 2;
    @Nullable
    private NestedScrollView scrollView;
    @Nullable
    private OnTagCountChangedListener tagItemsCountChangeCallback;
    private boolean lockClick = false;

    private LinkedHashMap<WordLabelSpec, Integer> keyItems = new LinkedHashMap<>();
    private HashMap<WordLabelSpec, ? extends WordItem> key2WordLabelMap = new HashMap<>();
    /** The key specs placed in the answer area, in answer order. */
    private final List<WordLabelSpec> selectedKeys = new ArrayList<>();

    public CoreJointView(Context context) {
        this(context, null);
    }

    public CoreJointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_core_label_joint, this, true);
        binding.setKeyCallback(view -> {
            if (!lockClick) addTag(view);
        });
        binding.setTagCallback(view -> {
            if (!lockClick) removeTag(view);
        });
        // Growing or shrinking the answer area scrolls the page by one line, so the keys stay in view.
        binding.primaryFlow.setLineChangeCallback(new PowerFlowLayout.LineChangeCallback() {
            private int currentLineCount = 0;

            @Override
            public void onLinesChanged(int count) {
                NestedScrollView sv = scrollView;
                if (sv != null && currentLineCount != 0 && count != currentLineCount) {
                    int height = binding.primaryFlow.getDefaultItemHeight();
                    sv.scrollBy(0, count > currentLineCount ? height : -height);
                }
                currentLineCount = count;
            }

            @Override
            public int getCurrentLineCount() {
                return currentLineCount;
            }

            @Override
            public void setCurrentLineCount(int count) {
                currentLineCount = count;
            }
        });
    }

    @Nullable
    public ResourceConfig getRepo() {
        return repo;
    }

    public void setRepo(@Nullable ResourceConfig repo) {
        this.repo = repo;
    }

    public int getLineNum() {
        return lineNum;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
        binding.primaryFlow.setLineNum(lineNum);
    }

    public void setScrollView(@Nullable NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Nullable
    public OnTagCountChangedListener getTagItemsCountChangeCallback() {
        return tagItemsCountChangeCallback;
    }

    public void setTagItemsCountChangeCallback(@Nullable OnTagCountChangedListener callback) {
        this.tagItemsCountChangeCallback = callback;
    }

    public boolean getLockClick() {
        return lockClick;
    }

    public void setLockClick(boolean lockClick) {
        this.lockClick = lockClick;
    }

    /**
     * @param allowShowBubble whether the fixed words of the answer area are shown highlighted
     * @param keyItems        the key cards with their states, in display order
     * @param answerItems     the words the answer area starts with, with their states
     * @param key2WordLabelMap the word each key card stands for
     */
    public void bindData(boolean allowShowBubble,
                         LinkedHashMap<WordLabelSpec, Integer> keyItems,
                         LinkedHashMap<WordLabelSpec, Integer> answerItems,
                         HashMap<WordLabelSpec, ? extends WordItem> key2WordLabelMap) {
        this.lockClick = false;
        this.keyItems = keyItems;
        this.key2WordLabelMap = key2WordLabelMap;
        selectedKeys.clear();
        binding.primaryFlow.removeAllViews();
        binding.secondaryFlow.removeAllViews();
        for (Map.Entry<WordLabelSpec, Integer> entry : answerItems.entrySet()) {
            StyleWordLayout layout = createLayout(entry.getKey(), entry.getValue(), allowShowBubble && entry.getValue() == STATE_FIXED);
            binding.primaryFlow.addView(layout);
        }
        for (Map.Entry<WordLabelSpec, Integer> entry : keyItems.entrySet()) {
            WordLabelSpec spec = entry.getKey();
            StyleWordLayout layout = createLayout(spec, entry.getValue(), false);
            if (entry.getValue() != STATE_FIXED) {
                layout.setOnClickListener(v -> {
                    LayoutCoreLabelJointBinding b = binding;
                    // The card hands its tap to an inner view; the card carries the spec.
                    if (b.getKeyCallback() != null) b.getKeyCallback().onClick(layout);
                });
            }
            binding.secondaryFlow.addView(layout);
        }
    }

    private StyleWordLayout createLayout(WordLabelSpec spec, int state, boolean highlighted) {
        StyleWordLayout layout = new StyleWordLayout(getContext());
        layout.setType(StyleWordLayout.TYPE_WORD).applyState(state);
        layout.bindModel(spec, highlighted);
        WordItem word = spec.getWord();
        if (repo != null && word != null) {
            // The word's first audio file, played when its key card is tapped.
            RemoteFile audio = null;
            for (RemoteFile file : word.provideResources(repo)) {
                audio = file;
                break;
            }
            layout.setResource(audio);
        }
        layout.setTag(spec);
        return layout;
    }

    private void addTag(View keyView) {
        Object tag = keyView.getTag();
        if (!(tag instanceof WordLabelSpec)) return;
        WordLabelSpec spec = (WordLabelSpec) tag;
        if (selectedKeys.contains(spec)) return;
        selectedKeys.add(spec);
        keyItems.put(spec, STATE_USED);
        ((StyleWordLayout) keyView).applyState(STATE_USED);
        AudioResourceHost.ViewAnimator.play((StyleWordLayout) keyView);
        StyleWordLayout copy = createLayout(spec.copy(), STATE_IDLE, false);
        copy.setTag(spec);
        copy.setOnClickListener(v -> {
            LayoutCoreLabelJointBinding b = binding;
            if (b.getTagCallback() != null) b.getTagCallback().onClick(copy);
        });
        binding.primaryFlow.addView(copy);
        notifyCountChanged();
    }

    private void removeTag(View tagView) {
        Object tag = tagView.getTag();
        if (!(tag instanceof WordLabelSpec)) return;
        WordLabelSpec spec = (WordLabelSpec) tag;
        if (!selectedKeys.remove(spec)) return;
        binding.primaryFlow.removeView(tagView);
        keyItems.put(spec, STATE_IDLE);
        View keyView = binding.secondaryFlow.findViewWithTag(spec);
        if (keyView instanceof StyleWordLayout) {
            ((StyleWordLayout) keyView).applyState(STATE_IDLE);
        }
        notifyCountChanged();
    }

    private void notifyCountChanged() {
        OnTagCountChangedListener cb = tagItemsCountChangeCallback;
        if (cb != null) cb.onCountChanged(selectedKeys.size());
    }

    /**
     * The words of the answer area that the user placed, in order.
     */
    public List<WordItem> getAnswer() {
        List<WordItem> answer = new ArrayList<>();
        for (WordLabelSpec spec : selectedKeys) {
            WordItem word = key2WordLabelMap.get(spec);
            if (word == null) word = spec.getWord();
            if (word != null) answer.add(word);
        }
        return answer;
    }

    /**
     * Lays both areas out again, e.g. after the view was shown again with another width.
     */
    public void refreshLayoutOnMeasure() {
        binding.primaryFlow.requestLayout();
        binding.secondaryFlow.requestLayout();
    }
}
