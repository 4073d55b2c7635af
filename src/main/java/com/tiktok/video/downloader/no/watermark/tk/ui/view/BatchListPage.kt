package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiClient
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.ItemListTypeToken
import com.tiktok.video.downloader.no.watermark.media.ui.view.NetworkErrorDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.batch.BatchListActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MultiLinksDownloadDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.BatchVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import stubs.signin.SignIn

/** A grey placeholder row of the posts grid while the first page loads. */
class ImageItem : MultiItem {
    override val itemType: Int = 0
}

/** The "view more" row after the posts when the user has more of them. */
class FooterItem : MultiItem {
    override val itemType: Int = 2
}

/** One page of a user's posts. */
class UserPosts(val posts: List<Item>, val hasMore: Boolean = false) {
    constructor(items: MutableList<MultiItem>) : this(items.filterIsInstance<Item>())
}

/** The site (scheme and host) that served the last posts list; the posts' links point there. */
private var postsSite = "https://www.tiktok.com"

/** The link of a post of the user's list: its page on the site its list came from. */
fun postLink(item: Item): String =
    "$postsSite/@${item.author?.uniqueId.orEmpty()}" + (if (item.imagePost != null) "/photo/" else "/video/") + item.id

/** The page started loading. */
class PageCallback(private val activity: BatchListActivity) : TikWeb.WebListener {
    override fun onPageStarted2(view: WebView, url: String) {
        activity.viewModel.loadingState.value = BatchVM.LoadingState.LOADING_LOAD
    }
}

/**
 * The user page is loaded: its data (webapp.user-detail) says whether the user exists (10202: no
 * such user) and has posts to show (10222: private account; no videos).
 */
class PageClient(private val activity: BatchListActivity) : TikWeb.WebListener {
    override fun onPageFinished2(view: WebView, url: String) {
        activity.lifecycleScope.launch {
            val detail = withContext(Dispatchers.IO) {
                try {
                    val html = ApiClient.get(url).body?.let { ApiClient.readBody(it) }.orEmpty()
                    val json = Regex("<script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\"[^>]*>(.*?)</script>", RegexOption.DOT_MATCHES_ALL)
                        .find(html)?.groupValues?.get(1) ?: return@withContext null
                    JSONObject(json).optJSONObject("__DEFAULT_SCOPE__")?.optJSONObject("webapp.user-detail")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: return@launch
            val videos = detail.optJSONObject("userInfo")?.optJSONObject("stats")?.optInt("videoCount", 0) ?: 0
            val error = when {
                detail.optInt("statusCode") == 10202 -> 2
                detail.optInt("statusCode") == 10222 || videos == 0 -> 1
                else -> return@launch
            }
            // The answer ends the loading, so the loading timeout does not replace it.
            activity.viewModel.loadingState.value = BatchVM.LoadingState.SUCCESS
            activity.viewModel.errorState.value = error
        }
    }
}

/** Each posts list the page asks for (post/item_list) is fetched again here and shown. */
class ResourceClient(private val activity: BatchListActivity) : TikWeb.WebListener {
    override fun onInterceptRequest(view: WebView?, request: WebResourceRequest?) {
        val url = request?.url?.toString() ?: return
        if (!url.contains("post/item_list")) return
        postsSite = request.url.scheme + "://" + request.url.host
        activity.lifecycleScope.launch {
            val page = withContext(Dispatchers.IO) {
                try {
                    val body = ApiClient.get(url, request.requestHeaders.orEmpty()).body?.let { ApiClient.readBody(it) }
                    val json = JSONObject(body.orEmpty())
                    @Suppress("UNCHECKED_CAST")
                    val posts = json.optJSONArray("itemList")?.toString()
                        ?.let { android.support.v4.app.INotificationSideChannel._Parcel.N0(it, ItemListTypeToken().type) as ArrayList<Item>? }
                    UserPosts(posts.orEmpty(), json.optBoolean("hasMore"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: return@launch
            val parsed = activity.viewModel.parsedItems.value
            page.posts.forEach { post -> if (parsed?.any { it is Item && it.id == post.id } == false) parsed.add(post) }
            if (page.posts.isNotEmpty()) activity.viewModel.loadingState.value = BatchVM.LoadingState.IDLE
            else if (parsed.isNullOrEmpty()) {
                activity.viewModel.loadingState.value = BatchVM.LoadingState.SUCCESS
                activity.viewModel.errorState.value = 1
            }
            activity.updateUserPosts(page)
        }
    }
}

/** The watermark choice (1 with, 2 without) downloads every listed post. */
class MultiLinksChoiceListener(private val items: ArrayList<MultiItem>, private val activity: BatchListActivity) :
    MultiLinksDownloadDialog.ChoiceListener {
    override fun onChoice(choice: Int) {
        Analytics.logEventWithParam("user_post_choose", choice.toString())
        activity.viewModel.executePasteTask(items.filterIsInstance<Item>().map(::postLink), choice)
    }
}

/** Shows the view, or takes it away (gone). */
fun ViewUtils.setVisible(view: View, gone: Boolean) = setGone(view, gone)

fun ViewUtils.setEnabledState(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

fun ViewUtils.isNetworkConnected(context: Context): Boolean = AppUtils.isNetworkAvailable(context)

fun ViewUtils.isWifiConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}

fun View.showIf(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** The network error dialog; once it is closed with a network back, onConnected runs. */
fun BaseActivity<*, *>.showNetworkDialog(onConnected: () -> Unit) {
    NetworkErrorDialog(this).apply {
        setOnDismissListener { if (ViewUtils.isNetworkConnected(context)) onConnected() }
    }.show()
}

/** Whether the user is signed in to TikTok, signing in first when not (as MainActivity.requestLogin answers). */
fun BaseActivity<*, *>.checkLogin(callback: (Boolean) -> Unit) = callback(MyApp.getInstance().isLoggedIn() || SignIn.signIn())

/** The posts chosen for download and the watermark choice (1 with, 2 without) they wait with. */
object PendingItems {
    var items: MutableList<Item>? = null
    var mode = 2
}

/** Parses each chosen post and hands it to the download service, one after another. */
class ParseItemsTask(private val items: List<Item>, private val vm: BatchVM, private val mode: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        for (item in items) {
            vm.parseBatchItem(com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity().apply {
                shareLink = postLink(item)
                downloadType = mode
                isInBatch = true
            })
        }
    }
}

suspend fun ViewUtils.runSuspend(task: suspend () -> Unit) = task()
