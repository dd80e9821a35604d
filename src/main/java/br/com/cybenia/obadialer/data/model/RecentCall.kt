/*
 * Holds one call-log entry: its kind, number, SIM, time, cached name, blocked flag and matched
 * contact, if any. equals and hashCode walk the same ten fields in the same order. Two entries
 * therefore match only when every field matches, including the nested Contact. toString prints
 * every field for logging.
 */
package br.com.cybenia.obadialer.data.model

import java.time.LocalDateTime

/**
 * duration and subscriptionId are private, but they still count in equality, hashing
 * and toString.
 */
class RecentCall(
    val id: Long,
    val typeRecent: RecentCallType,
    val number: String,
    private val duration: Long,
    val simCard: Int,
    val date: LocalDateTime?,
    val cachedName: String?,
    private val subscriptionId: String?,
    val contactLookup: Contact?,
    val numberBlocked: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The !is check also turns a null argument into false.
        if (other !is RecentCall) return false

        if (id != other.id) return false
        if (typeRecent != other.typeRecent) return false
        if (number != other.number) return false
        if (duration != other.duration) return false
        if (simCard != other.simCard) return false
        if (date != other.date) return false
        if (cachedName != other.cachedName) return false
        if (subscriptionId != other.subscriptionId) return false
        // Delegates to Contact.equals, which compares all of that contact's fields. Two null
        // lookups count as equal.
        if (contactLookup != other.contactLookup) return false


        return numberBlocked == other.numberBlocked
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + typeRecent.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + simCard.hashCode()
        // Each nullable field adds 0 when null, which fits equals treating two nulls as equal.
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (cachedName?.hashCode() ?: 0)
        result = 31 * result + (subscriptionId?.hashCode() ?: 0)
        result = 31 * result + (contactLookup?.hashCode() ?: 0)

        // A blocked entry's hash is exactly 1 more than that of an otherwise identical unblocked
        // entry, since this final step adds 1 or 0.
        result = 31 * result + if (numberBlocked) 1 else 0
        return result
    }

    /**
     * contactLookup prints through Contact.toString, so only the contact's id and name appear.
     */
    override fun toString(): String {
        return "RecentCall(id=$id, typeRecent=$typeRecent, number=$number, duration=$duration, simCard=$simCard, " +
                "date=$date, cachedName=$cachedName, subscriptionId=$subscriptionId, contactLookup=$contactLookup, " +
                "isNumberBlocked=$numberBlocked)"
    }
}
