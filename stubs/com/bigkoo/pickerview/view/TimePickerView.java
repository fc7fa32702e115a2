// Stand-in for Android-PickerView (com.bigkoo.pickerview, not on Maven Central): year-to-second wheels over the activity that hand back the picked date.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final FrameLayout root;
    private final View content;
    private final WheelView[] wheels = new WheelView[6];
    /** The values each wheel offers, in order. */
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar start;
    private final Calendar end;
    private OnDismissListener onDismissListener;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        // Without setRangDate the range runs from 100 years before now to 100 years after it; the
        // library's default range is the years 1900 to 2100.
        start = options.startDate != null ? options.startDate : yearsFromNow(-100);
        end = options.endDate != null ? options.endDate : yearsFromNow(100);
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());
        content = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(content, lp);
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<>());
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            wheels[i] = id == 0 ? null : content.findViewById(id);
            if (wheels[i] == null) continue;
            WheelView w = wheels[i];
            w.setCyclic(false);
            w.setTextSize(options.contentTextSize);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemVisibleCount);
            w.setDividerColor(options.dividerColor);
            w.isCenterLabel(options.centerLabel);
            w.setLabel(options.labels[i]);
            w.setTextXOffset(options.textXOffsets[i]);
            w.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int level = i;
            w.setOnItemSelectedListener(index -> refill(level + 1, current()));
        }
        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (initial.before(start)) initial = (Calendar) start.clone();
        if (initial.after(end)) initial = (Calendar) end.clone();
        refill(0, initial);
        if (options.customListener != null) options.customListener.customLayout(content);
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    /** Refills the wheels from {@code level} down, keeping the given date's values where they still fit. */
    private void refill(int level, Calendar wanted) {
        for (int i = level; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= valueAt(j) == start.get(FIELDS[j]);
                atEnd &= valueAt(j) == end.get(FIELDS[j]);
            }
            int min;
            int max;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else if (i == 1) {
                min = 0;
                max = 11;
            } else if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(valueAt(0), valueAt(1), 1);
                min = 1;
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                min = 0;
                max = i == 3 ? 23 : 59;
            }
            if (i > 0 && atStart) min = Math.max(min, start.get(FIELDS[i]));
            if (i > 0 && atEnd) max = Math.min(max, end.get(FIELDS[i]));
            List<Integer> list = values.get(i);
            list.clear();
            List<Integer> shown = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                list.add(v);
                shown.add(i == 1 ? v + 1 : v);
            }
            int want = Math.min(Math.max(wanted.get(FIELDS[i]), min), max);
            if (wheels[i] != null) {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(shown));
                wheels[i].setCurrentItem(want - min);
            }
        }
    }

    private int valueAt(int level) {
        List<Integer> list = values.get(level);
        if (list.isEmpty()) return 0;
        int index = wheels[level] == null ? 0 : Math.min(wheels[level].getCurrentItem(), list.size() - 1);
        return list.get(index);
    }

    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(valueAt(0), valueAt(1), 1, valueAt(3), valueAt(4), valueAt(5));
        c.set(Calendar.DAY_OF_MONTH, Math.min(Math.max(valueAt(2), 1), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private ViewGroup decor() {
        Context c = options.context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? ((Activity) c).findViewById(android.R.id.content) : null;
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup parent = decor();
        if (parent != null) parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        // The view is removed at once and the listener is told straight away; the library first
        // slides the picker out and tells the listener when that animation ends.
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void returnData() {
        // The listener gets the content view as its View argument, while the library passes the
        // view given to show(View), an overload this stub does not have.
        if (options.listener != null) options.listener.onTimeSelect(current().getTime(), content);
    }
}
