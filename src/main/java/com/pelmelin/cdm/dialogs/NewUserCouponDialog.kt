/*
 * Shows a coupon prompt as a dialog fragment with a transparent window that ignores outside taps.
 * onCreate sets the theme, onCreateView inflates and keeps the layout, onViewCreated binds the
 * dismiss icon and register label to handlers that dismiss and then pass a flag to the callback,
 * and show adds the fragment in its own transaction.
 */
package com.pelmelin.cdm.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmelin.cdm.R

/**
 * Reports to the caller how the dialog closed: true after the register button, false after the
 * dismiss icon. The callback is held only as a constructor argument, so a dialog that the system
 * recreates reports to no one.
 */
open class NewUserCouponDialog(private val dismissWithRegisterBlock:(Boolean)->Unit = {}) : DialogFragment() {

    // Filled by onCreateView; onViewCreated binds no clicks while it is null.
    private var contentView: View? = null

    private fun onRegisterClicked(v:View){
        // Dismissing first means the dialog is already closed even if the callback throws.
        dialog?.dismiss()
        dismissWithRegisterBlock(true)
    }

    private fun onDismissClicked(v: View) {
        dialog?.dismiss()
        dismissWithRegisterBlock(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_coupon, container, false)
        return contentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme only applies if set here, before the base class builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.BottomListDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back still closes the dialog, and that path does not call the callback.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView?.let {content->
            val dismissView = content.findViewById<ImageView>(R.id.ivNewUserCouponDismiss)
            val registerView = content.findViewById<TextView>(R.id.tvFastRegister)

            dismissView.setOnClickListener {
                onDismissClicked(it)
            }

            registerView.setOnClickListener {
                onRegisterClicked(it)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val tx = manager.beginTransaction()
        tx.add(this,tag)
        // Unlike commit, this does not throw once the host has saved its state.
        tx.commitAllowingStateLoss()
    }
}
