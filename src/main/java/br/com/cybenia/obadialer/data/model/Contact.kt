/*
 * Parcelable contact value. The Parcel constructor rebuilds a Contact by reading fields in the
 * exact order writeToParcel writes them, and the CREATOR companion gives that constructor to the
 * Parcelable framework. equals compares every field, hashCode mixes all fields but photoUri, and
 * toString shows only id and name.
 */
package br.com.cybenia.obadialer.data.model

import android.os.Parcel
import android.os.Parcelable

class Contact(
    val id: Long = 0,
    val name: String = "",
    val number: String = "",
    val photoUriThumbnail: String? = null,
    val photoUri: String? = null,
    var isStarred: Boolean = false,
    private val lookupKey: String? = null,
    val color: Int? = null,
    val initials: String = "",
    private val uri: String = ""

) : Parcelable {
    /**
     * Reads must mirror writeToParcel one for one, because moving either side shifts every later
     * field. A null name, number, initials or uri falls back to an empty string. The two photo
     * URIs and lookupKey stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * All ten fields must match, including the private lookupKey and uri, and isStarred, which can
     * change after construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Contact

        if (id != other.id) return false
        if (name != other.name) return false
        if (number != other.number) return false
        if (photoUriThumbnail != other.photoUriThumbnail) return false
        if (photoUri != other.photoUri) return false
        if (isStarred != other.isStarred) return false
        if (lookupKey != other.lookupKey) return false
        if (color != other.color) return false
        if (initials != other.initials) return false
        if (uri != other.uri) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme over every field except photoUri. Leaving out a field still
     * gives equal contacts equal hashes. For example, id 1 with an empty name gives 31 after the
     * second step, because an empty string hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + (photoUriThumbnail?.hashCode() ?: 0)
        result = 31 * result + isStarred.hashCode()
        result = 31 * result + (lookupKey?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + initials.hashCode()
        result = 31 * result + uri.hashCode()

        return result
    }

    /**
     * Only id and name are printed, so RecentCall.toString, which embeds this, shows no number or
     * photo.
     */
    override fun toString(): String {
        return "Contact with id:$id name:$name"
    }

    /**
     * The write order here sets the parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(photoUriThumbnail)
        parcel.writeString(photoUri)
        parcel.writeByte(if (isStarred) 1 else 0)
        parcel.writeString(lookupKey)
        parcel.writeInt(color?: 0)
        parcel.writeString(initials)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires the name CREATOR. newArray returns an all-null array of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
