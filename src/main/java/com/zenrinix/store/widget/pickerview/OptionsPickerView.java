/*
 * Builds a dialog anchored to the bottom of the screen, holding an optional header above three
 * equal-width wheels for a cascading choice. setPicker stores the three levels of data and fills
 * each wheel from index 0. Selection listeners on the first two wheels then reload the wheels
 * below through level2 and level3 whenever a new index is settled. returnData reads the three
 * current indexes and passes them, with the content view, to the builder's listener. show and
 * dismiss only forward to the dialog, which is created once in the constructor.
 */
package com.zenrinix.store.widget.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.zenrinix.store.widget.pickerview.adapter.WheelAdapter;
import com.zenrinix.store.widget.pickerview.listener.OnItemSelectedListener;
import com.zenrinix.store.widget.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动选择器，从屏幕底部弹出：the builder's header layout on top, three wheels side by side
 * below it. Turning the first wheel reloads the second and third, turning the second reloads the
 * third.
 */
public class OptionsPickerView {

    private final Dialog mDialog;
    private final View mContentView;
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private final OnOptionsSelectListener mOptionsSelectListener;
    /**
     * Kept so level2 and level3 can find the nested lists whenever a wheel changes; all three stay
     * null until setPicker runs.
     */
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    OptionsPickerView(OptionsPickerBuilder builder) {
        mOptionsSelectListener = builder.optionsSelectListener;

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A layoutRes of 0 means no header. The header is inflated against root for its layout
        // params but attached by hand, so customListener gets the header view itself, already in
        // the hierarchy.
        if (builder.layoutRes != 0) {
            View header = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(header);
            if (builder.customListener != null) {
                builder.customListener.customLayout(header);
            }
        }
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // Added after the header, so the wheel row sits below it in the vertical layout.
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWheel1 = addWheel(wheels, builder);
        mWheel2 = addWheel(wheels, builder);
        mWheel3 = addWheel(wheels, builder);
        mContentView = root;

        // The third wheel is reloaded here as well because setAdapter on the second wheel resets
        // it to 0 without calling the second wheel's listener, so the third wheel would otherwise
        // keep the old first-level data.
        mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWheel2.setAdapter(new ListWheelAdapter(level2(index)));
                mWheel3.setAdapter(new ListWheelAdapter(level3(index, 0)));
            }
        });
        mWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reads the first wheel's current index so the third level matches both choices;
                // e.g. first at 2 and second settled at 1 shows mOptions3.get(2).get(1).
                mWheel3.setAdapter(new ListWheelAdapter(level3(mWheel1.getCurrentItem(), index)));
            }
        });

        // The dialog wraps root directly; when the window exists it is pinned to the bottom edge,
        // full width and only as tall as its content.
        mDialog = new Dialog(builder.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private WheelView addWheel(LinearLayout parent, OptionsPickerBuilder builder) {
        WheelView wheelView = new WheelView(builder.context);
        wheelView.setTextSize(builder.textSize);
        wheelView.setDividerType(builder.dividerType);
        // Width 0 with weight 1 splits the row's width equally among the three wheels.
        parent.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    /**
     * options2.get(i) is the second level under first-level item i, options3.get(i).get(j) the
     * third level under second-level item j of it. Each wheel starts at its first item.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        // Each setAdapter puts its wheel at index 0 and calls no listener, so the lower levels for
        // (0) and (0, 0) are loaded here explicitly.
        mWheel1.setAdapter(new ListWheelAdapter(mOptions1));
        mWheel2.setAdapter(new ListWheelAdapter(level2(0)));
        mWheel3.setAdapter(new ListWheelAdapter(level3(0, 0)));
    }

    /**
     * The second level under first-level item i, or null (an empty wheel) when there is none.
     */
    private List<?> level2(int i) {
        // Missing data or an index past the end gives null, which ListWheelAdapter turns into an
        // empty list; e.g. three first-level items with only two second-level lists leave the
        // second wheel empty for item 2.
        if (mOptions2 == null || i >= mOptions2.size()) {
            return null;
        }
        return mOptions2.get(i);
    }

    /**
     * The third level under second-level item j of first-level item i, or null when there is none.
     */
    private List<?> level3(int i, int j) {
        // Each level is checked before it is indexed, so a short or null inner list gives an empty
        // third wheel instead of an exception.
        if (mOptions3 == null || i >= mOptions3.size() || mOptions3.get(i) == null || j >= mOptions3.get(i).size()) {
            return null;
        }
        return mOptions3.get(i).get(j);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Hands the three selected indexes to the OnOptionsSelectListener. An empty wheel gives 0.
     */
    public void returnData() {
        // The indexes come from WheelView's mCurrentItem, which changes as soon as a settle
        // starts, so a call during the animation reports the target index.
        if (mOptionsSelectListener != null) {
            mOptionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(), mWheel2.getCurrentItem(),
                    mWheel3.getCurrentItem(), mContentView);
        }
    }

    private static class ListWheelAdapter implements WheelAdapter<Object> {
        private final List<?> mItems;

        ListWheelAdapter(List<?> items) {
            // Null becomes an empty list, so getItemsCount is 0 and the wheel draws no rows and
            // ignores touches.
            mItems = items == null ? new ArrayList<>() : items;
        }

        @Override
        public Object getItem(int index) {
            return mItems.get(index);
        }

        @Override
        public int getItemsCount() {
            return mItems.size();
        }

        @Override
        public int indexOf(Object object) {
            return mItems.indexOf(object);
        }
    }
}
