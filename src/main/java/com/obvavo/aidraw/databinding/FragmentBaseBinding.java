/*
 * Wraps the FrameLayout root of R.layout.fragment_base without dirty flags or binding expressions.
 * Both inflate overloads end in bind, which performs the null check and the cast.
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvavo.aidraw.R;

/**
 * View binding for {@code R.layout.fragment_base}, whose root is a {@link FrameLayout}.
 */
public final class FragmentBaseBinding implements ViewBinding {

                @NonNull public final FrameLayout rootLayout;

    public FragmentBaseBinding(
                                @NonNull FrameLayout rootLayout
                ) {
        this.rootLayout = rootLayout;
                            }

                @Override
            @NonNull
        public FrameLayout getRoot() {
            return rootLayout;
        }

    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout of this binding, adding it to {@code parent} when
     * {@code attachToParent} is set.
     */
    @NonNull
    public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets parent supply layout params, and the
        // root itself is returned. An attachToParent of true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null view is rejected here with a named
        // NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new FragmentBaseBinding((FrameLayout) rootView);
    }
}
