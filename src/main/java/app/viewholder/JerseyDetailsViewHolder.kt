/*
 * Lets a user pick a jersey in two steps with two spinners. The first spinner lists the keys of
 * sizesByKey, and picking a key rebuilds the second spinner with that key's SizeItem list. A key
 * choice reports onJerseyClick. An in-stock size reports onJerseyBuy. An out-of-stock size reverts
 * to the last in-stock choice and shows a short toast. selectionListener is read on each
 * selection, so it can be set before or after binding.
 */
package app.viewholder

import android.os.Build
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import app.base2.BindingViewHolder
import app.base.JerseyListener
import app.setup.ViewIds
import com.telvora.R
import com.telvora.repository.models.mapped.JerseyDetailsItem
import com.telvora.repository.models.mapped.SizeItem

class JerseyDetailsViewHolder(binding: ViewDataBinding): BindingViewHolder(binding){

    var selectionListener: JerseyListener? = null
    /**
     * Maps each key to its sizes. It must be assigned before bindJerseyDetails, because while it
     * is null bindJerseyDetails binds nothing.
     */
    var sizesByKey: HashMap<String, ArrayList<SizeItem>>? = null

    fun bindJerseyDetails(item: JerseyDetailsItem) {
        sizesByKey?.let { bindKeySpinner(item, it) }
    }

    private fun bindKeySpinner(item: JerseyDetailsItem, sizes: HashMap<String, ArrayList<SizeItem>>) {
        // The keys are copied once so the spinner rows and the lookup in onItemSelected share one
        // order, whatever order the HashMap yields.
        val keys = ArrayList<String>(sizes.keys)
        val keyAdapter = ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_dropdown_item, keys)
        binding.root.findViewById<Spinner>(ViewIds.keySpinner)!!.adapter = keyAdapter
        keyAdapter.setDropDownViewResource(R.layout.membership_form_drop_down_item)
        binding.root.findViewById<Spinner>(ViewIds.keySpinner)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) { }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    (view as TextView).setTextAppearance(R.style.RegularTextAppearanceLoginEditText)
                } else {
                    (view as TextView).setTextAppearance(itemView.context, R.style.RegularTextAppearanceLoginEditText)
                }

                // Position indexes the same keys list the adapter shows, so row 2 maps to keys[2].
                // A key whose list is missing is ignored and nothing is reported.
                val key = keys[position]
                val sizeList: ArrayList<SizeItem>? = sizes[key]
                sizeList?.let {
                    // The size spinner is rebuilt before the listener hears of the key, so each
                    // key change starts with a fresh adapter and a stored in-stock position of 0.
                    bindSizeSpinner(it,item)
                    selectionListener?.onJerseyClick(item,key)
                }
            }
        }
    }

    private fun bindSizeSpinner(sizeList: ArrayList<SizeItem>, item: JerseyDetailsItem) {
        // ArrayAdapter shows each SizeItem by its toString().
        val adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_dropdown_item, sizeList)
        binding.root.findViewById<Spinner>(ViewIds.sizeSpinner)!!.adapter = adapter
        adapter.setDropDownViewResource(R.layout.membership_form_drop_down_item)
        // Last selected size that was in stock; restored when an unavailable size is picked
        var selPosition = 0
        binding.root.findViewById<Spinner>(ViewIds.sizeSpinner)!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) { }
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    (view as TextView).setTextAppearance(R.style.RegularTextAppearanceLoginEditText)
                } else {
                    (view as TextView).setTextAppearance(itemView.context, R.style.RegularTextAppearanceLoginEditText)
                }
                val sizeItem = sizeList[position]
                if(sizeItem.isAvailable) {
                    selPosition = position
                    selectionListener?.onJerseyBuy(item,sizeItem.sizeName)
                } else {
                    // Example: with S in stock at 0 and M out of stock at 1, picking M jumps back
                    // to S and shows the toast. If the first size is out of stock, selecting it
                    // keeps 0 and shows no toast, because position equals selPosition.
                    binding.root.findViewById<Spinner>(ViewIds.sizeSpinner)!!.setSelection(selPosition)
                    if(position != selPosition) {
                        Toast.makeText(itemView.context,"Selected size is out of stock", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
    }
}
