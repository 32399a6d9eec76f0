package com.quaberel.base.dialog

/**
 * How an AbstractFragmentDialog enters and leaves: each maps to a BaseFkDialog*Anim style.
 */
enum class FragmentDialogAnimType {
    FADE_IN, TOP_IN, BOTTOM_IN, LEFT_IN, RIGHT_IN
}
