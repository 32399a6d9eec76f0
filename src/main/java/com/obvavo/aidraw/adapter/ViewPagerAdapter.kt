/*
 * Supplies ViewPager2 pages from one fragment list built once per adapter; each position indexes
 * that list, which holds a single HomeFragment.
 */
package com.obvavo.aidraw.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obvavo.aidraw.fragment.HomeFragment

class ViewPagerAdapter (activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = listOf<Fragment>(
        HomeFragment(),
    )
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
}
