/*
 * Builds the option list for one use-habit parent category by turning fixed constants of
 * APPTYPE.USE_HABIT_CHILD into UseHabitOptionEntity objects, label first and value second, in a
 * fixed order.
 */
package com.caldano.android.utils;

import com.caldano.android.app.ui.entity.UseHabitOptionEntity;
import com.caldano.android.constant.APPTYPE;

import java.util.ArrayList;
import java.util.List;

//用车习惯选项Helper
public class UseHabitHelper {

    //区分二级目录
    public static List<UseHabitOptionEntity> listOptions(APPTYPE.USE_HABIT_PARENT parent) {
        // A new ArrayList is made on every call, so a caller may add to or remove from the result
        // without affecting later calls.
        List<UseHabitOptionEntity> list = new ArrayList<>();
        // Switching on a null parent throws NullPointerException before any case runs; a parent
        // that no case matches falls through and gets the empty list.
        switch (parent) {
            // OWNERTYPE yields five options, OWNERTYPE_1 to OWNERTYPE_5, so index 0 of the result
            // is OWNERTYPE_1.
            case OWNERTYPE:
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.OWNERTYPE_1.getLable(), APPTYPE.USE_HABIT_CHILD.OWNERTYPE_1.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.OWNERTYPE_2.getLable(), APPTYPE.USE_HABIT_CHILD.OWNERTYPE_2.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.OWNERTYPE_3.getLable(), APPTYPE.USE_HABIT_CHILD.OWNERTYPE_3.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.OWNERTYPE_4.getLable(), APPTYPE.USE_HABIT_CHILD.OWNERTYPE_4.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.OWNERTYPE_5.getLable(), APPTYPE.USE_HABIT_CHILD.OWNERTYPE_5.getValue()));
                break;
            // RATE_NUM yields six options, RATE_NUM_1 through RATE_NUM_6 in that order.
            case RATE_NUM:
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.RATE_NUM_1.getLable(), APPTYPE.USE_HABIT_CHILD.RATE_NUM_1.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.RATE_NUM_2.getLable(), APPTYPE.USE_HABIT_CHILD.RATE_NUM_2.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.RATE_NUM_3.getLable(), APPTYPE.USE_HABIT_CHILD.RATE_NUM_3.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.RATE_NUM_4.getLable(), APPTYPE.USE_HABIT_CHILD.RATE_NUM_4.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.RATE_NUM_5.getLable(), APPTYPE.USE_HABIT_CHILD.RATE_NUM_5.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.RATE_NUM_6.getLable(), APPTYPE.USE_HABIT_CHILD.RATE_NUM_6.getValue()));
                break;
            // DEGREE yields eight options in steps of ten, DEGREE_10 first and DEGREE_80 last, so
            // position i holds DEGREE_(10*(i+1)); for example index 2 holds DEGREE_30.
            case DEGREE:
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.DEGREE_10.getLable(), APPTYPE.USE_HABIT_CHILD.DEGREE_10.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.DEGREE_20.getLable(), APPTYPE.USE_HABIT_CHILD.DEGREE_20.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.DEGREE_30.getLable(), APPTYPE.USE_HABIT_CHILD.DEGREE_30.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.DEGREE_40.getLable(), APPTYPE.USE_HABIT_CHILD.DEGREE_40.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.DEGREE_50.getLable(), APPTYPE.USE_HABIT_CHILD.DEGREE_50.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.DEGREE_60.getLable(), APPTYPE.USE_HABIT_CHILD.DEGREE_60.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.DEGREE_70.getLable(), APPTYPE.USE_HABIT_CHILD.DEGREE_70.getValue()));
                list.add(new UseHabitOptionEntity(APPTYPE.USE_HABIT_CHILD.DEGREE_80.getLable(), APPTYPE.USE_HABIT_CHILD.DEGREE_80.getValue()));
                break;
        }

        // The list order is the order of the add calls above, and callers see it unchanged.
        return list;
    }
}
