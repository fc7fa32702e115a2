/*
 * Shows a centered, transparent-backed dialog with a city's off-peak time window, passed in at
 * construction. The layout is inflated in onCreateView, sized in onStart and filled in
 * onViewCreated.
 */
package com.pelmelin.cdm.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelmelin.cdm.R

/**
 * city and time come only through the constructor, so a dialog that the system recreates shows
 * them empty.
 */
class ChargeAboutDialog(private val city: String = "", private val time: String = "") : DialogFragment() {
    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Kept in rootView because onViewCreated fills the views through it.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.dialog_charge_about, container, false
        )

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    // Width is 80% of the screen, e.g. a screen 1080 px wide gives 864 px.
                    width = (resources.displayMetrics.widthPixels * 0.8F).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }

            // Tapping outside closes this dialog.
            setCanceledOnTouchOutside(true)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.let {
            val tvCity: TextView = it.findViewById(R.id.tvCity)
            val tvTime: TextView = it.findViewById(R.id.tvTime)
            // The city name is prefixed to a fixed label; an empty city leaves only the label.
            tvCity.text = "${city}谷时区间："
            tvTime.text = time
        }
    }

    /**
     * Commits allowing state loss, so showing after the host saved its state does not throw,
     * though the dialog may then not be restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
