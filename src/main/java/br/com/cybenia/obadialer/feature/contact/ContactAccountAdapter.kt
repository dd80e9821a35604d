/*
 * Adapts the AccountInfo list into rows for the account dropdown. Each row shows the account's
 * public name and an icon, and the closed field and the open list share the same row code.
 */
package br.com.cybenia.obadialer.feature.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.model.AccountInfo

class ContactAccountAdapter(
    context: Context,
    private val resourceView: Int,
    private val accounts: List<AccountInfo>
) : ArrayAdapter<AccountInfo>(context, resourceView, accounts) {

    /**
     * Reuses convertView when one is given and otherwise inflates the layout passed to the
     * constructor. Type "com.google" gets the mail icon and any other type the phone icon.
     */
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View =
        (convertView ?: LayoutInflater.from(context).inflate(resourceView, parent, false)).apply {
            // Reads from the constructor list rather than getItem, so that list and the adapter's
            // items must stay the same.
            findViewById<TextView>(R.id.contact_account_item_name).text = accounts[position].publicName
            findViewById<AppCompatImageView>(R.id.contact_account_item_icon)
                .setImageResource(
                    if (accounts[position].type == "com.google") R.drawable.ic_round_mail_outline_24dp
                    else R.drawable.ic_round_phone_android_24dp
                )
        }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, convertView, parent)
}
