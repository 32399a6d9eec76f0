package com.obvavo.aidraw.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.obvavo.aidraw.R
import com.obvavo.aidraw.bean.DrawStyle
import com.obvavo.aidraw.databinding.DrawStyleItemBinding

/**
 * Shows the style list; a tap reports the item's style type to call, if one is set.
 */
class DrawStyleAdapter(val context: Context, val list: List<DrawStyle>, val call: StyleSelectCall?): RecyclerView.Adapter<DrawStyleItemHolder>() {
    private var rootView: View? = null
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DrawStyleItemHolder, position: Int) {
        holder.binding.bean = list[position]
        // The item's style type is captured when the item is bound and passed to the callback.
        holder.binding.itemRoot.setOnClickListener {
            call?.call(list[position].type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawStyleItemHolder {
        val binding = DataBindingUtil.inflate<DrawStyleItemBinding>(LayoutInflater.from(context), R.layout.draw_style_item, null, false)
        return DrawStyleItemHolder(binding)
    }
}
