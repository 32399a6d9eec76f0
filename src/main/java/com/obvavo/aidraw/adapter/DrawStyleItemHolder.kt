/*
 * Holder that keeps the inflated style item binding and uses its root view.
 */
package com.obvavo.aidraw.adapter

import androidx.recyclerview.widget.RecyclerView

import com.obvavo.aidraw.databinding.DrawStyleItemBinding

class DrawStyleItemHolder(val binding: DrawStyleItemBinding): RecyclerView.ViewHolder(binding.root)
