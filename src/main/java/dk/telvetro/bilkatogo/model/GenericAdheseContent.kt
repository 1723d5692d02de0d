/*
 * Empty marker interface; anything implementing it must also implement Android's Parcelable.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable

interface GenericAdheseContent : Parcelable {}
