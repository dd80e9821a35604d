/*
 * Binding helpers that set a view's image, text, color or visibility from call-log and contact
 * values, and take nullable inputs so raw model fields can be passed in. Most return without
 * touching the view when the input is null, so a reused view keeps its earlier state in that case.
 * The call-type pair maps each call type to a matching tint and icon, or text color and string.
 * The photo helpers choose between avatar and placeholder by whether the thumbnail is blank.
 */
package br.com.cybenia.obadialer.blocking

import android.net.Uri
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.model.Contact
import br.com.cybenia.obadialer.data.model.RecentCallType
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeFormatter

/**
 * Each branch sets the tint before yielding the drawable; a type the call log does not name
 * (NotBlockedCall) gets the unknown icon.
 */
fun AppCompatImageView.bindCallTypeIcon(typeRecent: RecentCallType) {
    @DrawableRes val icon = when (typeRecent) {
        RecentCallType.IncomingCall -> {
            setColorFilter(context.getColor(R.color.color_success))
            R.drawable.ic_round_call_received_24
        }
        RecentCallType.OutgoingCall -> {
            setColorFilter(context.getColor(R.color.color_success))
            R.drawable.ic_round_call_made_24
        }
        RecentCallType.MissedCall -> {
            setColorFilter(context.getColor(R.color.color_error))
            R.drawable.ic_round_call_missed_24
        }
        RecentCallType.RejectedCall -> {
            setColorFilter(context.getColor(R.color.color_error))
            R.drawable.ic_round_call_missed_outgoing_24
        }
        RecentCallType.BlockedCall -> {
            setColorFilter(context.getColor(R.color.color_error))
            R.drawable.ic_round_block_24
        }
        RecentCallType.VoicemailCall -> {
            setColorFilter(context.getColor(R.color.color_primary))
            R.drawable.ic_round_voicemail_24
        }
        RecentCallType.AnsweredExternallyCall, RecentCallType.NotBlockedCall -> {
            setColorFilter(context.getColor(R.color.color_primary))
            R.drawable.ic_round_help_outline_24
        }
        else -> null
    }

    // When the type matched no branch, neither tint nor image changes, so the view keeps whatever
    // it showed before.
    icon?.let(::setImageResource)
}

/**
 * Each branch sets the color before yielding the string; a type the call log does not name
 * (NotBlockedCall) gets the unknown text.
 */
fun MaterialTextView.bindCallTypeText(typeRecent: RecentCallType) {
    @StringRes val text = when (typeRecent) {
        RecentCallType.IncomingCall -> {
            setTextColor(context.getColor(R.color.color_success))
            R.string.recent_item_type_incoming
        }
        RecentCallType.OutgoingCall -> {
            setTextColor(context.getColor(R.color.color_success))
            R.string.recent_item_type_outgoing
        }
        RecentCallType.MissedCall -> {
            setTextColor(context.getColor(R.color.color_error))
            R.string.recent_item_type_missed
        }
        RecentCallType.RejectedCall -> {
            setTextColor(context.getColor(R.color.color_error))
            R.string.recent_item_type_rejected
        }
        RecentCallType.BlockedCall -> {
            setTextColor(context.getColor(R.color.color_error))
            R.string.recent_item_type_blocked
        }
        RecentCallType.VoicemailCall -> {
            setTextColor(context.getColor(R.color.color_primary))
            R.string.recent_item_type_voice_mail
        }
        RecentCallType.AnsweredExternallyCall, RecentCallType.NotBlockedCall -> {
            setTextColor(context.getColor(R.color.color_primary))
            R.string.recent_item_type_unknown
        }
        else -> null
    }

    // As with the icon, a type that matches no branch leaves the text and its color as they were.
    text?.let {
        setText(context.getString(it))
    }
}

/**
 * A null contact shows the placeholder; a contact without a thumbnail hides this view, the reverse
 * of setVisibleIfNoPhoto.
 */
fun AppCompatImageView.setAvatar(contact: Contact?) {
    if (contact == null) {
        visibility = View.VISIBLE
        setImageResource(R.drawable.ic_round_account_circle_24)
    } else {
        contact.photoUriThumbnail.takeIf { !it.isNullOrBlank() }?.let { photoUri ->
            visibility = View.VISIBLE
            setImageURI(Uri.parse(photoUri))
        } ?: run { visibility = View.GONE }
    }
}

/**
 * A null or empty uri leaves the view untouched; otherwise the previous resource image is cleared
 * before the uri is loaded.
 */
fun AppCompatImageView.setImageFromUri(uri: String?) {
    if (uri?.isNotEmpty() == true) {
        setImageResource(ResourcesCompat.ID_NULL)
        setImageURI(Uri.parse(uri))
    }
}

fun MaterialCardView.setCardColor(color: Int?) {
    // A null color keeps the card's current background.
    color?.let(::setCardBackgroundColor)
}

fun MaterialTextView.setFormattedHour(time: LocalDateTime?) {
    time?.let {
        // The pattern comes from string resources, so the hour format can differ per translation;
        // a null time leaves the text unchanged.
        val formatter = DateTimeFormatter
            .ofPattern(context.getString(R.string.recent_item_formatted_hour_pattern))
        text = formatter.format(it)
    }
}

fun MaterialTextView.setRelativeDate(time: LocalDateTime?) {
    time?.let {
        // Period.between splits the gap since the call into years, months and days; a call dated
        // after today yields negative parts.
        val datePeriod = Period.between(it.toLocalDate(), LocalDate.now())

        datePeriod.let { value ->
            // Approximate day count: months as 30 days, years as 365 days
            val daysFromToday = value.days + (value.months * 30) + (value.years * 365)

            // Example: 1 year 2 months 3 days gives 365 + 60 + 3 = 428, which uses the full
            // pattern, while 11 months 29 days gives 359 and still uses the short pattern.
            // Negative counts from future dates also fall through to else.
            text = when (daysFromToday) {
                0 -> context.getString(R.string.recent_item_today_uppercase)
                1 -> context.getString(R.string.recent_item_yesterday_uppercase)
                in 2..359 -> it.format(context.getString(R.string.recent_item_formatted_date_pattern))
                else -> it.format(context.getString(R.string.recent_item_formatted_full_date_pattern))
            }
        }
    }
}

fun TextInputLayout.setErrorMessage(messageRes: Int?) {
    // A non-null resource is looked up and shown as the error; null turns the error display off
    // instead of leaving an old message.
    messageRes?.let { error = context.getString(it) } ?: run { isErrorEnabled = false }
}

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

// Shown only when the contact has no photo thumbnail
fun View.setVisibleIfNoPhoto(contact: Contact?) {
    // A null contact counts as having no photo, so the view is shown.
    this.visibility = contact?.photoUriThumbnail.takeIf { !it.isNullOrBlank() }?.let { View.GONE }
        ?: View.VISIBLE
}

fun AppCompatImageView.setIconVisible(
    isHidden: Boolean, isSuppressed: Boolean, isEnabled: Boolean
) {
    // Any one of the three flags hides the icon; it shows only when not hidden, not suppressed and
    // enabled.
    this.visibility = if (isHidden || isSuppressed || !isEnabled) View.GONE else View.VISIBLE
}

fun MaterialTextView.setTextVisible(
    isHidden: Boolean, isSuppressed: Boolean, isEnabled: Boolean
) {
    // Same rule as setIconVisible, applied to a text view.
    this.visibility = if (isHidden || isSuppressed || !isEnabled) View.GONE else View.VISIBLE
}

fun AppCompatImageView.setSimIcon(simSlot: Int) {
    // Slot -1 hides the icon entirely and skips the image change.
    if (simSlot == -1) {
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE

    // Slots 0 and 1 get the first and second SIM icons; any other slot, such as 2, gets the
    // unknown icon.
    when (simSlot) {
        0 -> setImageResource(R.drawable.ic_round_sim1_24)
        1 -> setImageResource(R.drawable.ic_round_sim2_24)
        else -> setImageResource(R.drawable.ic_round_sim_unknown_48)
    }
}
