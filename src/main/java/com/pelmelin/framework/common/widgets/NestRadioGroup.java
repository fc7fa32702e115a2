/*
 * Ties together RadioButtons found anywhere in the view tree below this layout. Each child added
 * gets searched recursively, and each RadioButton found gets an id and the shared childListener.
 * When one becomes checked, setChecked walks the whole tree to uncheck the other buttons and then
 * tells the group's listener.
 */
package com.pelmelin.framework.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit inside nested layouts: checking one unchecks the others.
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    /**
     * Set only while uncheckOthers runs; childListener ignores every change made during that time.
     */
    private boolean updating;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // Unchecking fires this listener too, with isChecked false, and only a newly checked
        // button drives the group.
        if (updating || !isChecked) return;
        setChecked(button.getId());
    };

    public NestRadioGroup(Context context) {
        this(context, null);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only direct children raise this event. Buttons inside a nested layout are reached
        // through attach's recursion, and only if they are already in that layout when it is added
        // here.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                attach(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            // The group tells buttons apart only by id; generateViewId gives one that does not
            // clash with the ids generated for resources.
            if (view.getId() == View.NO_ID) view.setId(View.generateViewId());
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            // A button that is already checked unchecks every other button in the tree at that
            // moment. So when direct children arrive one by one, the last checked one to arrive
            // stays checked.
            if (((RadioButton) view).isChecked()) setChecked(view.getId());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) attach(group.getChildAt(i));
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private void setChecked(int id) {
        updating = true;
        uncheckOthers(this, id);
        updating = false;
        // Called after the tree is updated, and also for a button found checked while it is being
        // attached.
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, id);
    }

    private void uncheckOthers(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Buttons are matched by id, so any button sharing the checked one's id is left as
                // it is.
                if (child.getId() != id) ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, id);
            }
        }
    }
}
