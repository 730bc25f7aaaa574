/*
 * Keeps at most one RadioButton checked among all descendants. Hierarchy listeners on this layout
 * and on every nested ViewGroup give mChildListener to each button added at any depth, now or
 * later. A user's check reaches check(), which unchecks the previous id and checks the new one.
 * Meanwhile mProtectFromCheckedChange stops those programmatic setChecked calls from coming back
 * in. Each change of mCheckedId then reaches the outer listener.
 */
package com.syvovan.HaiJiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit at any depth inside it (also in nested layouts):
 * checking one unchecks the others, and the listener is told the checked button's id.
 */
public class RadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    /**
     * Id of the checked button, or View.NO_ID when none is checked.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * Set only around the setChecked calls this group makes itself.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            // A button turned on becomes the group's choice; the checked button turned off on its
            // own clears the group.
            if (isChecked) {
                check(buttonView.getId());
            } else if (buttonView.getId() == mCheckedId) {
                setCheckedId(View.NO_ID);
            }
        }
    };

    private final OnHierarchyChangeListener mHierarchyListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            register(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Only a RadioButton removed directly is detached; buttons inside a removed layout
            // keep the listener.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
        }
    };

    public RadioGroup(Context context) {
        this(context, null);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed on this layout, so each child added, including those inflated from XML, is
        // registered.
        super.setOnHierarchyChangeListener(mHierarchyListener);
    }

    /** Takes in a RadioButton, or every RadioButton inside a layout (and its later children). */
    private void register(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A generated id lets check and findViewById address buttons declared without one.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            // A button already checked when added takes over the group's check and unchecks the
            // earlier one, so the last checked button added wins.
            if (button.isChecked()) {
                check(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Nested layouts get the same listener, so buttons added to them later are registered
            // too.
            group.setOnHierarchyChangeListener(mHierarchyListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /** Checks the RadioButton with this id (View.NO_ID clears the group). */
    public void check(int id) {
        // Checking the current id again does nothing, so the listener is not called twice;
        // check(View.NO_ID) still runs and calls the listener even when nothing was checked.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (mCheckedId != View.NO_ID) {
            setCheckedStateForView(mCheckedId, false);
        }
        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so a button at any depth is found; an id that
        // is not found is skipped.
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }
}
