/*
 * Holds a package price and a list of MealInfo options; each option carries a duration, its own
 * id, a meal id, and non-valley and valley prices. The class only stores and returns these values
 * and computes no totals.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

public class ChargeMealInfoConfig {
    private float  packagePrice;

    /**
     * The field is named list, but its accessors are getMealInfoList and setMealInfoList, so code
     * that maps by field name sees "list" while code that uses accessors sees mealInfoList.
     */
    private List<MealInfo> list;

    public List<MealInfo> getMealInfoList() {
        return list;
    }

    public float getPackagePrice() {
        return packagePrice;
    }

    public void setMealInfoList(List<MealInfo> list) {
        this.list = list;
    }

    public void setPackagePrice(float packagePrice) {
        this.packagePrice = packagePrice;
    }

    /**
     * Duration is an int and both prices are floats; nothing here relates price to duration or
     * checks that the two prices are non-negative.
     */
    public static class MealInfo {
        private int duration;// 时长
        private int id;
        private int mealId;
        private float noValleyPrice; // 子单价
        private float valleyPrice;

        public int getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public int getMealId() {
            return mealId;
        }

        public float getNoValleyPrice() {
            return noValleyPrice;
        }

        public float getValleyPrice() {
            return valleyPrice;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMealId(int mealId) {
            this.mealId = mealId;
        }

        public void setNoValleyPrice(float noValleyPrice) {
            this.noValleyPrice = noValleyPrice;
        }

        public void setValleyPrice(float valleyPrice) {
            this.valleyPrice = valleyPrice;
        }
    }
}
