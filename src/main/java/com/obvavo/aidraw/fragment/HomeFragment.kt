/*
 * Runs the home screen. It gives BaseLazyFragment a factory for HomeViewModel and binds the view
 * model to the layout under the view's lifecycle. It turns three LiveData signals into UI actions:
 * a non-blank toImgPreview url opens ImagePreviewActivity, isLoading shows or hides one reused
 * LoadingDialog, and remoteVersion opens the update dialog when hasNewVersion reports a newer
 * version. The dialog is dismissed in onDestroyView.
 */
package com.obvavo.aidraw.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvavo.aidraw.R
import com.obvavo.aidraw.activity.ImagePreviewActivity
import com.obvavo.aidraw.databinding.FragmentHomeBinding
import com.obvavo.aidraw.viewmodel.HomeViewModel
import com.quaberel.base.BaseLazyFragment
import com.quaberel.base.dialog.LoadingDialog
import com.quaberel.base.util.hasNewVersion
import com.quaberel.base.util.showUpdateDialog

/**
 * The home page: style grid, upload, prompt and the generated picture.
 */
class HomeFragment : BaseLazyFragment<FragmentHomeBinding, HomeViewModel>() {
    /**
     * Null until the first true isLoading, then reused for every later show.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * HomeViewModel takes the activity, so BaseLazyFragment's ViewModelProvider(this) creates it
     * through this factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass, so this factory only serves HomeViewModel; requireActivity
                // throws if the fragment is not attached.
                return HomeViewModel(requireActivity() as AppCompatActivity) as T
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.viewModel = mViewModel
        // Lets the binding observe LiveData in the layout for as long as the fragment's view
        // lives.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel.toImgPreview.observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrBlank()) {
                // Cleared, so the preview is not opened again when the view is recreated.
                mViewModel.toImgPreview.value = ""
                // Blank urls, including the empty value set just above, are skipped, so each
                // non-blank url opens one preview.
                startActivity(
                    Intent(requireContext(), ImagePreviewActivity::class.java)
                        .putExtra(ImagePreviewActivity.EXTRA_IMG_URL, url)
                )
            }
        }
        mViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                // Reuses the one dialog, so repeated true values do not stack several dialogs.
                val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
                dialog.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        mViewModel.remoteVersion.observe(viewLifecycleOwner) { version ->
            if (version != null && mViewModel.hasNewVersion(requireContext(), version)) {
                // Runs each time remoteVersion emits a non-null version that hasNewVersion judges
                // newer; a null version is ignored.
                requireActivity().showUpdateDialog(getString(R.string.channel_name))
            }
        }
    }

    override fun onFragmentFirstVisible() {
    }

    override fun onDestroyView() {
        // Dismissed before super, so the dialog does not outlive the view it was shown over.
        loadingDialog?.dismiss()
        super.onDestroyView()
    }
}
