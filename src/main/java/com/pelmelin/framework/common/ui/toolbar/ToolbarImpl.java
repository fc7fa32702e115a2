/*
 * Inflates the content layout's binding once and maps each IToolbar call onto one of its views:
 * the title text, the back button and the right-hand container. The binding's root is the Toolbar
 * that hosts such as ProxyToolbar add to their own layout.
 */
package com.pelmelin.framework.common.ui.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmelin.framework.databinding.LayoutToolbarContentBinding;

/**
 * The default title bar, from layout_toolbar_content.
 */
public class ToolbarImpl implements IToolbar {

    private final LayoutToolbarContentBinding binding;

    public ToolbarImpl(Context context) {
        // Inflated with no parent, so the root has no layout params until a host adds it;
        // ProxyToolbar adds it as MATCH_PARENT by WRAP_CONTENT.
        binding = LayoutToolbarContentBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public Toolbar getToolbar() {
        return binding.getRoot();
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.tvTitlebarTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        binding.tvTitlebarTitle.setText(titleId);
    }

    @Override
    public void setBackButtonClickListener(View.OnClickListener listener) {
        binding.btnTitlebarBack.setOnClickListener(listener);
    }

    @Override
    public void setMenuVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden container takes no space in the bar.
        binding.tvTitlebarRightContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addRightView(View view) {
        binding.tvTitlebarRightContainer.addView(view);
        // Adding a view always shows the container again, even after setMenuVisible(false) hid it.
        binding.tvTitlebarRightContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisible(int visibility) {
        binding.getRoot().setVisibility(visibility);
    }
}
