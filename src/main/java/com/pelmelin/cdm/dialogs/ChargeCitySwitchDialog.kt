/*
 * Shows a centered list of city buttons with one row highlighted, and reports the tapped row's
 * position through a callback before closing. onViewCreated builds a DataAdapter from
 * selectedIndex and fills it from cities; each row click calls onCitySelected and then dismisses.
 * The highlight is fixed when the adapter is created.
 */
package com.pelmelin.cdm.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelin.cdm.R
import top.androidman.SuperButton

class ChargeCitySwitchDialog : DialogFragment() {

    private var rootView: View? = null
    /**
     * Read in onViewCreated and on each click. Both this and onCitySelected are lateinit, so
     * reading either before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var cities: List<String>
    private lateinit var onCitySelected: (Int) -> Unit

    /**
     * Row to highlight; -1 highlights none. It is copied into the adapter once, so later changes
     * do not restyle rows.
     */
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomListDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = LayoutInflater.from(context).inflate(
            R.layout.dialog_charge_city_switch, container, false
        )

        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    // 80% of the screen width, e.g. a screen 720 px wide gives 576 px.
                    width = (resources.displayMetrics.widthPixels * 0.8F).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }

            setCanceledOnTouchOutside(true)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView?.let {
            val rvData: RecyclerView = it.findViewById(R.id.rvData)
            val dataAdapter = DataAdapter(selectedIndex)
            rvData.layoutManager = LinearLayoutManager(it.context)
            rvData.adapter = dataAdapter
            dataAdapter.setList(cities.toMutableList())

            dataAdapter.setOnItemClickListener(this::onCityItemClick)
        }
    }

    private fun onCityItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // Every row click reports the tapped position, then closes the dialog.
        onCitySelected(position)
        dismiss()
    }

    /**
     * Same state-loss-tolerant show as the other dialogs here: no exception after the host saved
     * its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Styles each row as a button: filled with white text when its position equals
     * selectedPosition, and outlined in the accent color otherwise.
     */
    private class DataAdapter(private val selectedPosition: Int) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.recycyler_item_charge_city_switch, null
    ) {
        override fun convert(
            holder: BaseViewHolder, item: String
        ) {
            val btnCity: SuperButton = holder.getView(R.id.btnCity)
            btnCity.setText(item)
            // -1 is matched first and styles like the else branch, so with -1 no row is filled.
            // With selectedPosition 2, the third row is filled and the rest are outlined.
            when (selectedPosition) {
                -1 -> {
                    btnCity.setTextColor(Color.parseColor("#6A43D1"))

                    btnCity.setNormalColor(Color.TRANSPARENT)
                }

                holder.adapterPosition -> {
                    btnCity.setTextColor(Color.WHITE)

                    btnCity.setNormalColor(Color.parseColor("#6A43D1"))
                }

                else -> {
                    btnCity.setTextColor(Color.parseColor("#6A43D1"))

                    btnCity.setNormalColor(Color.TRANSPARENT)
                }
            }
        }
    }

}
