/*
 * Lists linked Google accounts in a RecyclerView, followed by one fixed row for connecting another
 * account. Callers set onAccountClick and onAddAccountClick and push data through setItems, which
 * swaps the list and redraws every row. getItemCount and getItemViewType both derive from
 * accounts.size, so the trailing row always sits right after the last account. Both row kinds
 * inflate ItemTextBinding and differ only by holder class.
 */
package com.obvolin.obvolin.ui.settings.integrations

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.ItemTextBinding
import io.ak1.pix.helpers.toPx

private const val ACCOUNT_TYPE = 0

private const val ADD_ACCOUNT_TYPE = 1

class GoogleIntegrationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks are read at click time, so they may be set after rows exist; while a callback is
     * null, a click does nothing.
     */
    var onAddAccountClick: (() -> Unit)? = null
    var onAccountClick: ((ViewerQuery.LinkedAccount) -> Unit)? = null

    var accounts: List<ViewerQuery.LinkedAccount> = emptyList()

    fun setItems(accounts: List<ViewerQuery.LinkedAccount>) {
        this.accounts = accounts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ACCOUNT_TYPE) {
            AccountViewHolder(
                ItemTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            // The add row is filled in once here because its content never changes;
            // onBindViewHolder leaves it alone.
            AddAccountViewHolder(
                ItemTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            ).apply {
                binding.root.setOnClickListener { onAddAccountClick?.invoke() }
                binding.name.text = "Connect another account"
                binding.name.setTextColor(Color.parseColor("#0094FF"))
                binding.name.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_drawer_plus_13dp, 0, 0, 0
                )
                binding.name.compoundDrawablePadding = parent.context.toPx(8f).toInt()
                TextViewCompat.setCompoundDrawableTintList(
                    binding.name, ColorStateList.valueOf(Color.parseColor("#0094FF"))
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AccountViewHolder) {
            val account = accounts[position]
            holder.binding.name.text = account.name
            holder.binding.root.setOnClickListener { onAccountClick?.invoke(account) }
        }
    }

    // One extra row at the end for the "connect another account" item
    override fun getItemCount() = accounts.size + 1

    /**
     * With two accounts, positions 0 and 1 are accounts and position 2 is the add row; with no
     * accounts, position 0 is the add row alone.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == accounts.size) {
            ADD_ACCOUNT_TYPE
        } else {
            ACCOUNT_TYPE
        }
    }

    class AccountViewHolder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)

    class AddAccountViewHolder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)
}
