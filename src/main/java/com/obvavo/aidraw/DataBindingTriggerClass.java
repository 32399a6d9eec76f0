/*
 * Empty class that only carries the BindingBuildInfo annotation.
 */
package com.obvavo.aidraw;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
