/*
 * Bottom dialog that hosts the multi-level pager: it builds the pager adapter and tab strip from
 * the data set given to newInstance, and once a path is confirmed it forwards that path to the
 * caller's callback and closes. The view is inflated in onCreateView and wired only when a data
 * set exists. onStart then makes the window full width, two thirds of the screen tall, pinned to
 * the bottom, with a transparent background.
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

public class CityMultilLevelDialog extends DialogFragment {

    private IDataSet dataSet;
    private String title;
    private OnConfirmCallback confirmCallback;

    private ViewPager viewPager;
    private CityMultiLevelPagerAdapter pagerAdapter;
    private TextView titleView;
    private TextView cancelView;
    private FixPagerSlidingTabStrip tabStrip;
    /**
     * Shared with the pager adapter, which passes each load to it; onDestroyView calls o() on it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Wraps the caller's callback so the dialog closes after each confirmation, even when no
     * callback was given.
     */
    private OnConfirmCallback confirmListener = new OnConfirmCallback<INamedEntity>() {
        @Override
        public void onConfirm(List<INamedEntity> path) {
            if (confirmCallback != null) {
                confirmCallback.onConfirm(path);
            }
            dismiss();
        }
    };

    /**
     * The data set, title and callback live only in this instance, so a dialog that the system
     * recreates has no data set and closes itself.
     */
    public static CityMultilLevelDialog newInstance(IDataSet dataSet, String title, OnConfirmCallback confirmCallback) {
        CityMultilLevelDialog dialog = new CityMultilLevelDialog();
        dialog.dataSet = dataSet;
        dialog.title = title;
        dialog.confirmCallback = confirmCallback;
        return dialog;
    }

    private void setupViews() {
        this.titleView.setText(title);

        // The adapter requests the root level as soon as it is built, so the pager and tab strip
        // must already be found.
        this.pagerAdapter = new CityMultiLevelPagerAdapter(disposables, dataSet, viewPager, tabStrip);
        pagerAdapter.setOnConfirmCallback(confirmListener);
        this.viewPager.setAdapter(pagerAdapter);
        this.tabStrip.setViewPager(this.viewPager);
        cancelView.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, dialog theme; size and position are applied in onStart.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
        if (dataSet == null) {
            // dismiss here runs before any view exists; onCreateView then skips setup because
            // dataSet is still null.
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_citymultilevel, container, false);
        this.viewPager = view.findViewById(R.id.view_pager);
        this.titleView = view.findViewById(R.id.tv_title);
        this.cancelView = view.findViewById(R.id.tv_cancel);
        this.tabStrip = view.findViewById(R.id.pst_titles);
        this.tabStrip.setTypeface(null, 0);
        // Without a data set the empty layout is returned unwired.
        if (dataSet != null) {
            setupViews();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.o();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes only exist once the dialog is shown, which is why sizing happens in
        // onStart.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A 1920-pixel-tall display gives a 1280-pixel dialog.
            params.height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
