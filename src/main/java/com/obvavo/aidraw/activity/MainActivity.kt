/*
 * Sets the view model on the binding and gives the pager a ViewPagerAdapter built on this
 * activity; the pages come from that adapter.
 */
package com.obvavo.aidraw.activity

import com.obvavo.aidraw.R
import com.obvavo.aidraw.adapter.ViewPagerAdapter
import com.obvavo.aidraw.databinding.MainActivityBinding
import com.obvavo.aidraw.viewmodel.MainViewModel
import com.quaberel.base.BaseActivity

/**
 * The main screen: a ViewPager2 over ViewPagerAdapter's pages.
 */
class MainActivity : BaseActivity<MainActivityBinding, MainViewModel>() {

    override fun getLayoutID(): Int = R.layout.main_activity

    override fun initView() {
        mDataBinding.viewModel = mViewModel
        mDataBinding.viewPager.adapter = ViewPagerAdapter(this)
    }
}
