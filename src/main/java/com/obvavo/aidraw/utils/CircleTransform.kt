package com.obvavo.aidraw.utils

import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Crops the picture to the largest centred circle (avatars): Glide's own circle crop.
 */
class CircleTransform : CircleCrop()
