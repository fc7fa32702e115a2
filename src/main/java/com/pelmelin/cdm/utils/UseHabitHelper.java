/*
 * Turns a use-habit parent category into the ordered list of options a user can pick from. Each
 * option is built from the label and value of one child constant. Every call returns a new mutable
 * list, and a parent with no matching case returns an empty list.
 */
package com.pelmelin.cdm.utils;

import com.pelmelin.cdm.app.ui.entity.UseHabitOptionEntity;
import com.pelmelin.cdm.constant.APPTYPE;

import java.util.ArrayList;
import java.util.List;

public class UseHabitHelper {

    /**
     * Switching on a null parent throws NullPointerException, as Java does for any enum switch.
     * OWNERTYPE yields five options, DEGREE eight and RATE_NUM six. They come back in the order
     * they are added, so reordering these lines reorders what the caller gets.
     */
    public static List<UseHabitOptionEntity> buildOptions(APPTYPE.USE_HABIT_PARENT parent) {
        List<UseHabitOptionEntity> data = new ArrayList<>();
        // Holds the current child constant. Each line assigns it inline, so getLable and getValue
        // are both read from the same constant without naming it twice.
        APPTYPE.USE_HABIT_CHILD child;
        switch (parent) {
            case OWNERTYPE:
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.OWNERTYPE_1).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.OWNERTYPE_2).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.OWNERTYPE_3).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.OWNERTYPE_4).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.OWNERTYPE_5).getLable(), child.getValue()));
                break;
            case DEGREE:
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.DEGREE_10).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.DEGREE_20).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.DEGREE_30).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.DEGREE_40).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.DEGREE_50).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.DEGREE_60).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.DEGREE_70).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.DEGREE_80).getLable(), child.getValue()));
                break;
            case RATE_NUM:
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.RATE_NUM_1).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.RATE_NUM_2).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.RATE_NUM_3).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.RATE_NUM_4).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.RATE_NUM_5).getLable(), child.getValue()));
                data.add(new UseHabitOptionEntity((child = APPTYPE.USE_HABIT_CHILD.RATE_NUM_6).getLable(), child.getValue()));
                break;
            // Any other parent ends up here and the list stays empty, so callers must cope with an
            // empty result.
            default:
                break;
        }
        return data;
    }
}
