/*
 * Shows a centered notice dialog whose window takes 80% of the screen width and ignores outside
 * taps, with an image scaled to the layout's width and a cancel label. onViewCreated posts the
 * image sizing so it runs after layout, and binds the dismiss icon and cancel label to handlers
 * that each dismiss and then call one callback. show adds the fragment in its own transaction,
 * committed with state loss allowed.
 */
package com.pelmelin.cdm.dialogs

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmelin.cdm.R

/**
 * A null image falls back to a bundled picture; a null or empty cancel text falls back to a fixed
 * label. Both close paths call the same callback; a dialog that the system recreates has the
 * fallbacks and no callback.
 */
open class NewUserCouponNoticeDialog(private var image: Bitmap? = null, private var cancelText: String? = null, private val dismissBlock:()->Unit = {}) : DialogFragment() {

    private var contentView: View? = null

    // height-to-width ratio of the notice image
    private val imageAspectRatio = 1.322f

    // Sets the image to the content's measured width and to that width times the ratio, so 600 px
    // wide gives 793 px tall after truncation; the cast needs the image's parent to be a
    // FrameLayout.
    private fun bindImage(imageView:ImageView,contentView: View){
        val params = imageView.layoutParams as FrameLayout.LayoutParams
        params.width = contentView.measuredWidth
        params.height = (params.width * imageAspectRatio).toInt()
        imageView.layoutParams = params

       image?.let {
           imageView.setImageBitmap(it)
       } ?: run{
           imageView.setImageResource(R.mipmap.bg_new_user_coupon_notice)
       }

    }

    private fun onDismissClicked(v: View){
        dialog?.dismiss()
        dismissBlock()
    }

    private fun onCancelClicked(v:View){
        dialog?.dismiss()
        dismissBlock()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_coupon_notice, container, false)
        return contentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomListDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = attributes
                // Takes 80% of the screen width, so on a 1080 px screen the window is 864 px wide.
                params.width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
                attributes = params
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView?.let { content ->
            val dismissView = content.findViewById<ImageView>(R.id.ivNewUserCouponDismiss)
            val imageView = content.findViewById<ImageView>(R.id.ivContent)
            // Posting waits for the layout pass, so measuredWidth is set rather than 0, which
            // would give a zero-size image.
            imageView.post {
                bindImage(imageView,content)
            }

            dismissView.setOnClickListener {
                onDismissClicked(it)
            }

            val cancelView = content.findViewById<TextView>(R.id.tvNewUserCouponCancle)
            // Null and empty text both get the fixed label; any other text, even a single space,
            // is shown as is.
            cancelView.text = cancelText?.let {
                if (cancelText!!.isNotEmpty()){
                    cancelText
                } else {
                    "朕知道了"
                }
            } ?: run{
                "朕知道了"
            }
            cancelView.setOnClickListener {
                onCancelClicked(it)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val tx = manager.beginTransaction()
        tx.add(this, tag)
        // The add is not rejected after the host saved its state, but it is then lost on restore.
        tx.commitAllowingStateLoss()
    }
}
