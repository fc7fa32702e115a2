/*
 * Shows a centered ad dialog with a picture, a close icon and a jump button whose label falls back
 * to a default when none is given. onViewCreated wires both buttons, then posts scaleAdImage so
 * the picture is sized from the measured root width. The jump button runs jumpAction and then
 * dismisses; tapping outside does not close the dialog.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmelin.cdm.R

/**
 * The bitmap and callbacks are held only by the constructor and are not restored after recreation:
 * a dialog that the system recreates shows no picture, the default label, and its jump button only
 * closes it.
 */
class CommonADDialog(private val bitmap: Bitmap? = null, private val buttonText: String? = null, private val jumpAction: () -> Unit = {}) : DialogFragment() {
    private var rootView: View? = null

    // 广告图片的高宽比
    private val imageScale: Float = 1.06f;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Kept in rootView so onViewCreated and the posted sizing step can find views in it.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.dialog_invite_user, container, false
        )

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    width = (resources.displayMetrics.widthPixels * 0.8F).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }

            // Outside taps are ignored, leaving the close icon and the jump button as the
            // on-screen ways to dismiss.
            setCanceledOnTouchOutside(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.let {
            var ivDismiss: ImageView = it.findViewById(R.id.ivDismiss);
            var ivAdContent: ImageView = it.findViewById(R.id.ivAdContent);

            // 关闭按钮设置
            ivDismiss.setOnClickListener(this::onCloseClick);


            val btnJumpDetail: TextView = it.findViewById(R.id.btnJumpDetail)
            // Null or empty buttonText falls back to the default label.
            if (buttonText.isNullOrEmpty()) {
                btnJumpDetail.text = "查看详情"
            } else {
                btnJumpDetail.text = buttonText
            }
            btnJumpDetail.setOnClickListener(this::onJumpClick)

            // 布局测量完成后按固定宽高比设置广告图片
            ivAdContent.post { scaleAdImage(ivAdContent, it, this) }
        }
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    private fun onJumpClick(view: View) {
        // Runs before dismissal; the dialog closes only after the action returns.
        jumpAction()
        dialog?.dismiss()
    }

    // Sets the image width to the root's measured width and its height to 1.06 times that, e.g.
    // 800 px wide gives 848 px tall. The cast requires the image's parent to be a FrameLayout;
    // otherwise it throws ClassCastException.
    private fun scaleAdImage(imageView: ImageView, rootView: View, dialog: CommonADDialog) {
        val currentLayoutParams = imageView.layoutParams

        val linearLayoutParams = currentLayoutParams as FrameLayout.LayoutParams
        linearLayoutParams.width = rootView.measuredWidth
        linearLayoutParams.height = (rootView.measuredWidth * imageScale).toInt()

        imageView.layoutParams = linearLayoutParams
        // A null bitmap leaves the image view empty.
        imageView.setImageBitmap(bitmap)
    }

    // Commits allowing state loss, so show does not throw after the host saved its state.
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
