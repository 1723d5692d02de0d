/*
 * Defines two skeleton card item kinds, List and Detail, which carry no data.
 */
package dk.telvetro.bilkatogo.util

enum class SkeletonCardItemTypes {
    List, Detail
}
