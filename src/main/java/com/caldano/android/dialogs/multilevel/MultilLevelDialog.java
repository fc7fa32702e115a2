/*
 * Shows the multi-level picker as a frameless dialog pinned to the bottom of the screen, two
 * thirds of the display's height tall. It wires the layout's pager and tab strip to a
 * MultiLevelPagerAdapter, which it feeds the data set and a shared CompositeDisposable. When the
 * adapter confirms a selection path, internalCallback forwards it to the caller's callback and
 * then closes the dialog.
 */
package com.caldano.android.dialogs.multilevel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.caldano.android.R;
import com.caldano.android.widgets.FixPagerSlidingTabStrip;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MultilLevelDialog extends DialogFragment {
    private ViewPager viewPager;
    private TextView titleView;
    private FixPagerSlidingTabStrip tabStrip;
    private IDataSet dataSet;
    private String title;
    private OnConfirmCallback confirmCallback;
    private CompositeDisposable disposables = new CompositeDisposable();

    private MultiLevelPagerAdapter pagerAdapter;
    /**
     * Sits between the adapter and the caller so that every confirmation, including an empty one
     * after a failed or empty load, also dismisses the dialog.
     */
    private OnConfirmCallback internalCallback = new OnConfirmCallback<INamedEntity>() {
        @Override
        public void onConfirm(List<INamedEntity> entities) {
            if (confirmCallback != null) {
                confirmCallback.onConfirm(entities);
            }
            MultilLevelDialog.this.dismiss();
        }

    };


    /**
     * The data set, title and callback live only in this instance, so a dialog that the system
     * recreates has no data set and closes itself.
     */
    public static MultilLevelDialog newInstance(IDataSet dataSet, String title, OnConfirmCallback confirmCallback) {
        MultilLevelDialog dialog = new MultilLevelDialog();
        dialog.dataSet = dataSet;
        dialog.title = title;
        dialog.confirmCallback = confirmCallback;
        return dialog;
    }

    private void setupPager() {
        titleView.setText(title);
        // Building the adapter starts the root load at once, so the views must already be looked
        // up; onCreateView does that before calling here.
        pagerAdapter = new MultiLevelPagerAdapter(disposables,
            dataSet, viewPager, tabStrip);
        pagerAdapter.setOnConfirmCallback(internalCallback);
        viewPager.setAdapter(pagerAdapter);
        // By this point the pager already has its adapter when it is handed to the tab strip.
        tabStrip.setViewPager(viewPager);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
        if (dataSet == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_multilevel, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        titleView = view.findViewById(R.id.tv_title);
        tabStrip = view.findViewById(R.id.pst_titles);
        tabStrip.setTypeface(null, 0);
        // Without a data set nothing is wired, and onCreate has already asked for dismissal.
        if (dataSet != null) {
            setupPager();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter passed the Disposable of each of its loads to this same CompositeDisposable,
        // so this one call covers all of them.
        disposables.o();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 透明背景
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: a display 1920 pixels high gives a window 1280 pixels tall, at full width
            // and anchored to the bottom.
            params.height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }


}
