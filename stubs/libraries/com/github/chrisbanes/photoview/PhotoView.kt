// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no registry here
// serves: an ImageView that the product image pager (pager_imageview) inflates, with the zoom
// limit that ViewHolderFactory sets; it keeps that limit and otherwise shows its image as an
// ImageView does.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageView(context, attrs, defStyle) {

    var maximumScale: Float = 3f
}
