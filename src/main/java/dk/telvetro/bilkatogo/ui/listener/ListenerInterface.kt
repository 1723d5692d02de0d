/*
 * Empty marker interface that most listeners in this package extend, giving them one shared
 * supertype.
 */
package dk.telvetro.bilkatogo.ui.listener

interface ListenerInterface {

}
