/*
 * Feeds year, month and day levels to the multi-level picker. It returns its preset root list,
 * lists the months of a picked year, and lists the days of a picked month, cutting each list at
 * maxCalendar. Only the last entity of the path is read, and every pick updates selectedCalendar,
 * so the month level relies on the year stored by the earlier year pick.
 */
package com.caldano.android.dialogs.date;

import com.caldano.android.dialogs.multilevel.IDataSet;
import com.caldano.android.dialogs.multilevel.INamedEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class DateDialog$2 implements IDataSet {

    /**
     * Holds the picked year, then day 1 and the picked month; its year and month length drive the
     * child lists.
     */
    Calendar selectedCalendar;

    /**
     * Inclusive limit: a month or day is listed only while its midnight start is not after this.
     */
    Calendar maxCalendar;

    /**
     * Root entities; returned unchanged, or an empty list when null.
     */
    List rootItems;

    @Override
    public Observable<List<INamedEntity>> loadRootItems() {
        return Observable.x(rootItems == null ? new ArrayList<INamedEntity>() : rootItems);
    }

    @Override
    public Observable<List<INamedEntity>> loadChildItems(List<INamedEntity> parentPath) {
        Calendar calendar = Calendar.getInstance();
        // Clearing makes each candidate a midnight start, so it is compared without the current
        // hour or minutes.
        calendar.clear();
        // The deepest pick, cast to DateTimeBean, selects the branch.
        DateTimeBean dateTimeBean = (DateTimeBean) parentPath.get(parentPath.size() - 1);
        if (dateTimeBean.getType() == DateTimeBean.Type.YEAR) {
            selectedCalendar.set(Calendar.YEAR, dateTimeBean.getValue());
            calendar.set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR));
            List<INamedEntity> monthList = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                calendar.set(Calendar.MONTH, i - 1);
                // Stops at the first month beyond the limit; a limit in June of the picked year
                // gives months 1 to 6.
                if (calendar.compareTo(maxCalendar) > 0) {
                    break;
                }
                DateTimeBean month = new DateTimeBean();
                month.setType(DateTimeBean.Type.MONTH);
                month.setValue(i);
                month.setUnit("月");
                monthList.add(month);
            }
            return Observable.x(monthList);
        } else if (dateTimeBean.getType() == DateTimeBean.Type.MONTH) {
            // Setting day 1 first keeps a stored day such as 31 from spilling into the following
            // month once the month is changed.
            selectedCalendar.set(Calendar.DATE, 1);
            selectedCalendar.set(Calendar.MONTH, dateTimeBean.getValue() - 1);
            calendar.set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, selectedCalendar.get(Calendar.MONTH));
            List<INamedEntity> dayList = new ArrayList<>();
            // Real number of days in the picked month, such as 30 for April.
            int actualMaximum = selectedCalendar.getActualMaximum(Calendar.DATE);
            for (int i = selectedCalendar.getActualMinimum(Calendar.DATE); i <= actualMaximum; i++) {
                calendar.set(Calendar.DATE, i);
                // A limit of 10 April cuts April to days 1 to 10.
                if (calendar.compareTo(maxCalendar) > 0) {
                    break;
                }
                DateTimeBean date = new DateTimeBean();
                date.setType(DateTimeBean.Type.DAY);
                date.setValue(i);
                date.setUnit("日");
                dayList.add(date);
            }
            return Observable.x(dayList);
        }
        // Day and other entities have no children; the empty list ends the path.
        return Observable.x(new ArrayList<INamedEntity>());
    }
}
