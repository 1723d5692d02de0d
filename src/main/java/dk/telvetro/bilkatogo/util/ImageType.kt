/*
 * Chooses which size segment the image URL builders insert.
 */
package dk.telvetro.bilkatogo.util

enum class ImageType {
    Thumbnail,
    Normal,
    Expanded,
    NoSize
}
