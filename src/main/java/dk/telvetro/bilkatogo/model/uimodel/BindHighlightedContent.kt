package dk.telvetro.bilkatogo.model.uimodel

import androidx.recyclerview.widget.LinearLayoutManager
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent
import dk.telvetro.bilkatogo.util.getImageSize

/**
 * Scales every image to the widest width among them. Images 300x150 and 600x400 become 600x300 and
 * 600x400.
 */
suspend fun ViewHolderFactory.HighlightedContentHolder.bindHighlightedContent (data: HighlightedContent) {
    //Check contained images for their original sizes and fix their maximum width
    var highestWidth = 0
    data.adapter?.getItems()?.apply {
        this.forEach {
            // Called for each image in turn, which can suspend the caller for every item.
            val imageSize = getImageSize(it.imgUrl)
            it.width = imageSize.first
            it.height = imageSize.second

            if (highestWidth == 0 || highestWidth < it.width) {
                    highestWidth = it.width
            }
        }
    }
    data.adapter?.getItems()?.map {
        // A height of 0 makes the ratio infinite, and the adjusted height then becomes 0.
        val ratio: Float =  it.width.toFloat() / it.height.toFloat()
        if (it.width != highestWidth) {
            //Current image width is not the highest; set it as the found maximum and adjust its height relative to its aspect ratio
            it.width = highestWidth
            it.height = (highestWidth / ratio).toInt()
        }
    }

    // Sizes are fixed before the adapter is attached, so the first layout uses the adjusted
    // dimensions.
    binding.item = data
    binding.rcvContent.adapter = data.adapter
    binding.rcvContent.layoutManager = LinearLayoutManager(binding.root.context,
        LinearLayoutManager.VERTICAL,
        false)
}
