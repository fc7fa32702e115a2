package com.pelmelin.cdm.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmelin.cdm.R
import top.androidman.SuperButton

/**
 * The confirm button closes the dialog and then runs the action. Cancel, back or an outside tap
 * close it without running anything. A dialog that the system recreates has no action to run.
 */
class ReLocationConfirmDialog(private val confirmAction:()->Unit = {}) : DialogFragment() {

    private var contentView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_relocation_confirm, container, false)
        return contentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomListDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Width and background are set by hand below.
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = attributes
                params.width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
                attributes = params
            }
            // Unlike the coupon dialogs, an outside tap closes this one. That counts as cancel,
            // and confirmAction is not called.
            setCanceledOnTouchOutside(true)
        }
    }

    private fun onConfirmClicked(v:View){
        dialog?.dismiss()
        // The action runs only from the confirm button and runs after the dismiss call.
        confirmAction()
    }

    private fun onCancelClicked(v: View) {
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView?.let { content ->
            val confirmBtn = content.findViewById<SuperButton>(R.id.btnConfirm)
            val cancelBtn = content.findViewById<SuperButton>(R.id.btnCancel)

            confirmBtn.setOnClickListener {
                onConfirmClicked(it)
            }
            cancelBtn.setOnClickListener {
                onCancelClicked(it)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val tx = manager.beginTransaction()
        tx.add(this, tag)
        // Allows showing after onSaveInstanceState, but an add made then is lost on a state
        // restore.
        tx.commitAllowingStateLoss()
    }
}
