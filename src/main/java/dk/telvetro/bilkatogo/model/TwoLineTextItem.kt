/*
 * List row holding a title and subtitle, with the separator hidden by default.
 */
package dk.telvetro.bilkatogo.model

open class TwoLineTextItem(val title:String, val subTitle:String, val separatorVisibility:Boolean=false):ListItem( )
