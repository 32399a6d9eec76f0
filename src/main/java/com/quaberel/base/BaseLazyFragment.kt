/*
 * Inflates a data-binding layout once per fragment instance and keeps the root view for later view
 * creations. onCreateView fills mDataBinding and rootView, then onViewCreated creates a
 * fragment-scoped ViewModel from the class that ClassUtils resolves. onResume runs
 * onFragmentFirstVisible a single time, on the first resume in which the fragment is not hidden.
 */
package com.quaberel.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quaberel.base.util.ClassUtils
import com.quaberel.base.viewmodel.BaseViewModel

/**
 * some Fragment inherit me*/
abstract class BaseLazyFragment<V : ViewDataBinding, VM : BaseViewModel<*>> : Fragment() {
    var rootView: View? = null
    var mIsFirstVisible = true
    var mFragmentTag = javaClass.simpleName
    lateinit var mDataBinding: V
    lateinit var mViewModel: VM

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * called the first time the fragment becomes visible
     */
    abstract fun onFragmentFirstVisible()
    fun initBgImg(){

    }
    /**
     * get a ViewModel scoped to this fragment
     * @param T
     * @param modelClass
     * @return
     */
    fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this).get(modelClass)
    }

    /**
     * resolve the ViewModel class of this fragment and create it
     */
    fun initViewModel() {
        // If no ViewModel class is resolved, the method returns early and mViewModel stays
        // uninitialized, so reading it afterwards throws UninitializedPropertyAccessException.
        val classType = ClassUtils.getViewModel<VM>(this) ?: return
        mViewModel = getFragmentScopeViewModel(classType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only while rootView is null, so a view recreated for the same
        // instance returns the cached root and binding instead of inflating getLayoutId again.
        if (rootView == null) {
            mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            rootView = mDataBinding.root
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // This flag is checked only here, so a fragment that is hidden on its first resume gets
        // the callback on a later resume, once it is visible.
        if (mIsFirstVisible && !isHidden) {
            onFragmentFirstVisible()
            mIsFirstVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, but ViewModelProvider(this) returns the same instance
        // for the fragment's lifetime.
        initViewModel()
        initBgImg()
    }

    companion object {
        protected const val TAG = "BaseLazyFragment"

    }
}
