// Stand-in for Android-PickerView's wheel (com.contrarywind, not on Maven Central): the wheel settled on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
