// Stand-in for Android-PickerView (com.bigkoo.pickerview, not on Maven Central): sets up a picker's own layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
