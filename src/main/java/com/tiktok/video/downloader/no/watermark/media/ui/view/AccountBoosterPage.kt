package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import android.content.Context
import android.support.v4.app.INotificationSideChannel
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterAccountAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogBoosterAccountBinding

/**
 * Dialog for picking, adding or removing a boost account; a null selectedAccount leaves no row
 * marked as selected.
 */
class AccountBoosterPage(
    context: Context, val selectedAccount: UserEntity?,
    val userList: List<UserEntity>, val listener: Listener?
) : BaseBindingDialog<DialogBoosterAccountBinding>(context, true) {
    lateinit var adapter: RVBoosterAccountAdapter

    val binding: DialogBoosterAccountBinding get() = mBinding

    /** Rows were removed: the list takes the height of the rows left. */
    fun onAccountCountChanged(size: Int) = updateListHeight(size)

    /**
     * 73.1% of the screen width, truncated: a 1080 px screen gives 789 px.
     */
    override fun getWindowWidth() = (AppUtils.getScreenWidth(context) * 0.731f).toInt()

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setupViews() {
        // A new mutable list, so the adapter can add or drop rows without changing userList.
        adapter = RVBoosterAccountAdapter(userList.toMutableList())
        adapter.selectedAccount = selectedAccount
        adapter.itemClickListener = AccountItemClickListener(this, adapter)
        adapter.deleteListener = BoosterAccountDeleteListener(this,adapter)
        binding.list.adapter = adapter
        binding.clearButton.setOnClickListener(AddButtonClickListener(this))
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit and passes whether the input is now empty.
                INotificationSideChannel._Parcel.q2(binding.clearButton, s.isNullOrEmpty())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Sized from the starting list only; a later change in row count needs another
        // updateListHeight call.
        updateListHeight(userList.size)
    }

    fun updateListHeight(size: Int) {
        val params = binding.list.layoutParams
        // Every row counts as 47 dp: three accounts give 141 dp, and an empty list gives zero
        // height.
        params.height = AppUtils.dpToPx(47f) * size
        binding.list.layoutParams = params
    }

    override fun createBinding(): DialogBoosterAccountBinding {
        val view = layoutInflater.inflate(R.layout.dialog_booster_account, null, false)
        // missingId always holds the view being looked up, so the exception names the first one
        // absent.
        var missingId = R.id.et_add
        val input = view.findViewById<EditText>(R.id.et_add)
        if (input != null) {
            missingId = R.id.iv_confirm
            val confirm = view.findViewById<ImageView>(R.id.iv_confirm)
            if (confirm != null) {
                missingId = R.id.rv_account
                val list = view.findViewById<RecyclerViewPlus>(R.id.rv_account)
                if (list != null) {
                    missingId = R.id.tv_title
                    val title = view.findViewById<TextView>(R.id.tv_title)
                    if (title != null) {
                        // Throws ClassCastException if the layout root is not a LinearLayout.
                        return DialogBoosterAccountBinding(view as LinearLayout, input, confirm, list, title)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    interface Listener {
        fun onAccountSelected(account: UserEntity)
        fun onAccountAdded(account: String)
        fun onAccountRemoved(account: UserEntity)
    }

    companion object
}

/** The confirm icon: adds the typed TikTok username as an account and closes the page. */
class AddButtonClickListener(private val page: AccountBoosterPage) : View.OnClickListener {
    override fun onClick(v: View?) {
        val name = page.binding.input.text.toString()
        if (name.isBlank()) return
        page.listener?.onAccountAdded(name)
        page.dismiss()
    }
}
