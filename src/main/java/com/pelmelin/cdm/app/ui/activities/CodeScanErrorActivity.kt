/*
 * Shows a full-screen page for a failed scan: it hides the base toolbar and lets ImmersionBar pad
 * the layout's own toolbar below the status bar.
 */
package com.pelmelin.cdm.app.ui.activities

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.pelmelin.cdm.databinding.ActivityCodeScanRrrorBinding
import com.pelmelin.framework.base.BaseActivity

/**
 * 扫码失败的处理类
 */
class CodeScanErrorActivity : BaseActivity<ActivityCodeScanRrrorBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisibility(View.GONE)
        ImmersionBar.with(this)
            .titleBar(binding.llToolBar)
            .init()
    }

}
