/*
 * Supplies a year, month and day hierarchy to the multi-level picker. The root list is returned as
 * set, picking a year yields that year's months up to maxCalendar, and picking a month yields its
 * days up to the same bound. The last entity in the path decides which level to build. Each pick
 * is also written into the shared selectedCalendar, so a year must be picked before its month for
 * the day count to be right.
 */
package com.caldano.android.dialogs.date;

import com.caldano.android.dialogs.multilevel.IDataSet;
import com.caldano.android.dialogs.multilevel.INamedEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class DateDialog$1 implements IDataSet {

    /**
     * Written by each pick, first the year and then day 1 with the month; read back to get the
     * year and the month length.
     */
    Calendar selectedCalendar;

    /**
     * Upper bound: the first month or day whose midnight start compares after it ends the list.
     */
    Calendar maxCalendar;

    /**
     * Root entities, returned unchanged; null gives an empty list.
     */
    List rootItems;

    @Override
    public Observable<List<INamedEntity>> loadRootItems() {
        return Observable.x(rootItems == null ? new ArrayList<INamedEntity>() : rootItems);
    }

    @Override
    public Observable<List<INamedEntity>> loadChildItems(List<INamedEntity> parentPath) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so each candidate below is midnight on day 1 unless set, not
        // the current time of day.
        calendar.clear();
        // Only the deepest picked entity matters, and it must be a DateTimeBean.
        DateTimeBean dateTimeBean = (DateTimeBean) parentPath.get(parentPath.size() - 1);
        if (dateTimeBean.getType() == DateTimeBean.Type.YEAR) {
            selectedCalendar.set(Calendar.YEAR, dateTimeBean.getValue());
            calendar.set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR));
            List<INamedEntity> monthList = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                calendar.set(Calendar.MONTH, i - 1);
                // Months ascend, so the first one past the bound stops the loop; a bound of 15
                // March in the picked year yields months 1 to 3, since 1 March 00:00 is not after
                // it.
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
            // Day is reset to 1 before the month changes so a stored 31 does not roll a switch to
            // February over into March.
            selectedCalendar.set(Calendar.DATE, 1);
            selectedCalendar.set(Calendar.MONTH, dateTimeBean.getValue() - 1);
            calendar.set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, selectedCalendar.get(Calendar.MONTH));
            List<INamedEntity> dayList = new ArrayList<>();
            // Length of the picked month in the picked year, e.g. 29 for February in a leap year.
            int actualMaximum = selectedCalendar.getActualMaximum(Calendar.DATE);
            for (int i = selectedCalendar.getActualMinimum(Calendar.DATE); i <= actualMaximum; i++) {
                calendar.set(Calendar.DATE, i);
                // Same cut-off as for months: with a bound of 15 March, March lists days 1 to 15.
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
        // A DAY entity has no children, and the empty list signals the picker to confirm the path.
        return Observable.x(new ArrayList<INamedEntity>());
    }
}
