/*
 * Fetches trending author, music, tag, topic and video lists plus a country list from a backend,
 * and scrapes hashtag lists from a web page. Each list call fills a sorted parameter map, adds
 * random headers from buildHeaders and a SHA-256 "sign" over that same map, then posts the map as
 * JSON through postRequest. parseResponse decodes the reply into an ApiResponse2 whose type comes
 * from a TypeToken subclass. Assign context first, and assign countryMap and topicLabelMap before
 * the country and label helpers run. Network and parse failures return null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.app.INotificationSideChannel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.jsoup.Jsoup
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager
import okhttp3.RequestBody
import okhttp3.Response
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.Locale
import java.util.SortedMap
import java.util.TreeMap
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@SuppressLint("StaticFieldLeak")
object ApiRepository {
 /**
  * Read by buildHeaders, the sign calls and getBaseUrl; using any of them before this is set
  * throws UninitializedPropertyAccessException.
  */
 lateinit var context: Context
 /**
  * JvmName renames the generated getter so it does not clash on the JVM with the getCountryCodes()
  * function below, which has the same signature; null means the list is not built yet.
  */
 @get:JvmName("countryCodesOrNull") var countryCodes: List<String>? = null
 /**
  * Same clash avoidance as countryCodes, here with getCountryNames(); holds the cached map keys.
  */
 @get:JvmName("countryNamesOrNull") var countryNames: List<String>? = null
 /**
  * Display name as key, code as value; LinkedHashMap keeps insertion order, so the names and codes
  * lists line up index by index.
  */
 @get:JvmName("countryMapValue") lateinit var countryMap: LinkedHashMap<String, String>
 /**
  * Label id to display label; buildLabelUrl turns the label into a path segment.
  */
 lateinit var topicLabelMap: LinkedHashMap<String, String>

 /**
  * Each subclass keeps its full generic type at runtime, which Gson needs because type arguments
  * are erased; parseResponse receives it through .type.
  */
 private class AuthorListType : TypeToken<ApiResponse2<AuthorListData>>()
 private class CountryListType : TypeToken<ApiResponse2<CountryData>>()
 private class HashtagListType : TypeToken<List<String>>()
 private class MusicListType : TypeToken<ApiResponse2<MusicData>>()
 private class RisingMusicListType : TypeToken<ApiResponse2<MusicData>>()
 private class RisingTagListType : TypeToken<ApiResponse2<TagListData>>()
 private class RisingVideoListType : TypeToken<ApiResponse2<VideoData>>()
 private class TagListType : TypeToken<ApiResponse2<TagListData>>()
 private class TopicListType : TypeToken<ApiResponse2<TopicListData>>()
 private class VideoListType : TypeToken<ApiResponse2<VideoData>>()

 fun buildHeaders(): HashMap<String, String> {
  val headers = HashMap<String, String>()
  // A new id on every call, so each request carries a fresh value.
  headers["random"] = VerifyManager.generateId()
  // MD5 of the id joined with the value from VerifyManager.getVerTK; this reads context, so it
  // must be assigned.
  headers["randomEncry"] = AppUtils.md5(AppUtils.concat(headers["random"], VerifyManager.getVerTK(context = context)))
  return headers
 }

 fun buildRequestBody(
  params: SortedMap<String, String>,
 ): RequestBody? {
  // The fixed string parses, so callers get a body in practice, though they accept null.
  val mediaType = "application/json".toMediaTypeOrNull() ?: return null
  val builder = GsonBuilder()
  // The map is sorted, so keys are written in ascending order, e.g. countryCode, then orderLabel,
  // then videoCount.
  val json = builder.create().toJson(params)
  return json.toRequestBody(mediaType)
 }

 fun computeSign(context: Context, params: SortedMap<String, String>): String {
  val builder = GsonBuilder()
  // Hashes the same JSON that buildRequestBody sends, with VerifyManager.getTS appended; because
  // the map is sorted, the same parameters give the same string whatever order they were put in.
  val payload = builder.create().toJson(params) + VerifyManager.getTS(context)
  val bytes = MessageDigest.getInstance("SHA-256").digest(payload.toByteArray(Charsets.UTF_8))
  val sb = StringBuilder()
  for (byte in bytes) {
   // Masking with 255 turns the signed byte into 0..255, e.g. byte -1 becomes 255 and prints "ff".
   val hex = (byte.toInt() and 255).toString(radix = 16)
   // Pads one-digit values, e.g. 10 gives "a" and is written "0a", so the result is always 64
   // lowercase hex characters.
   if (hex.length == 1) {
    sb.append("0").append(hex)
   } else {
    sb.append(hex)
   }
  }
  return sb.toString()
 }

 /**
  * Throws if countryMap was never assigned.
  */
 fun getCountryMap(): LinkedHashMap<String, String> {
  return countryMap
 }

 /**
  * Returns null for a missing response, a non-200 status or JSON that does not fit responseType.
  */
 fun <DATA : TimeState> parseResponse(response: Response?, responseType: Type): ApiResponse2<DATA>? {
  if (response == null) {
   return null
  }
  if (response.code == 200) {
   // A body that cannot be read becomes an empty string instead of ending the call.
   val json = try {
    response.body?.let { ApiClient.readBody(it) } ?: ""
   } catch (exception: Exception) {
    exception.printStackTrace()
    ""
   }
   val builder = GsonBuilder()
   builder.setPrettyPrinting()
   builder.serializeSpecialFloatingPointValues()
   val gson = builder.create()
   // Escaped "&amp;" sequences are turned back into "&" before the text is handed on and
   // re-serialized with pretty printing.
   val response2 = gson.toJson(
    INotificationSideChannel._Parcel.O1(
     Regex("&amp;").replace(json, "&")
    )
   )
   try {
    val lenientBuilder = GsonBuilder()
    // Lenient mode accepts input that strict parsing rejects, such as unquoted names.
    lenientBuilder.setLenient()
    return lenientBuilder.create().fromJson(response2, responseType)
   } catch (e: JsonSyntaxException) {
    e.printStackTrace()
    return null
   }
  }
  // Non-200 responses are closed here before null is returned.
  response.close()
  return null
 }

 /**
  * Any exception from ApiClient.post, such as a network failure, becomes null, which parseResponse
  * passes through as null.
  */
 suspend fun postRequest(url: String, headers: Map<String, String>, body: RequestBody?): Response? {
  return try {
   ApiClient.post(url, headers, body)
  } catch (e: Exception) {
   e.printStackTrace()
   null
  }
 }

 /**
  * Every endpoint URL starts with this value, read through context.
  */
 fun getBaseUrl(): String {
  return VerifyManager.getTBase(context = context)
 }

 fun getCountryNames(): List<String> {
  // Built once from countryMap and cached. A later change to countryMap is not reflected until
  // countryNames is set back to null.
  if (countryNames == null) {
   val names = ArrayList<String>(getCountryMap().size)
   for ((name, _) in getCountryMap()) {
    names.add(name)
   }
   countryNames = names
  }
  return countryNames!!
 }

 /**
  * Cached like getCountryNames, holding map values in the same order as the names.
  */
 fun getCountryCodes(): List<String> {
  if (countryCodes == null) {
   val codes = ArrayList<String>(getCountryMap().size)
   for ((_, code) in getCountryMap()) {
    codes.add(code)
   }
   countryCodes = codes
  }
  return countryCodes!!
 }

 fun getCurrentCountryCode(): String {
  val dest = ArrayList<String>()
  for (element in getCountryCodes()) {
   // Case-insensitive match with the current locale's country, so locale "US" matches a code "us",
   // which is returned as spelled in the map.
   if (element.lowercase(Locale.ROOT) == LabelRepository.currentLocale().country.lowercase(Locale.ROOT)) {
    dest.add(element)
   }
  }
  // With no match the literal "ALL" is returned.
  return (dest.firstOrNull() ?: "ALL")
 }

 /**
  * Finds the display name whose code equals the current code; "ALL" finds a name only if the map
  * holds that value.
  */
 fun getCurrentCountryName(): String {
  val currentCountryCode = getCurrentCountryCode()
  if (currentCountryCode.isEmpty()) {
   val application = MyApp.getApplication()
   return application.getString(R.string.trend_country_all)
  }
  val countries = getCountryMap()
  val filtered = LinkedHashMap<String, String>()
  for ((key, value) in countries) {
   if (value.lowercase(Locale.ROOT) == currentCountryCode.lowercase(Locale.ROOT)) {
    filtered[key] = value
   }
  }
  // The first match in map order wins; with none, the localized all-countries string is used.
  return if (filtered.isEmpty()) {
   val application = MyApp.getApplication()
   application.getString(R.string.trend_country_all)
  } else {
   filtered.entries.iterator().next().key
  }
 }

 /**
  * The only list call with an empty parameter map and no sign header.
  */
 suspend fun getCountry2(): ApiResponse2<CountryData>? {
  return parseResponse(
   response = postRequest(
    url = getBaseUrl() + "/03TikD/common/getCountry",
    headers = buildHeaders(),
    body = buildRequestBody(
     params = sortedMapOf<String, String>()
    )
   ),
   responseType = CountryListType().type
  )
 }

 /**
  * Returns null when the request fails, the body is missing, or no hashtag array is found.
  */
 suspend fun getLabelAllTag(id: String): List<String>? {
  var response: Response?
  try {
   response = ApiClient.get(buildLabelUrl(id))
  } catch (e: Exception) {
   e.printStackTrace()
   response = null
  }
  if (response == null) {
   return null
  }
  // Any failure while reading or parsing the page yields no tags.
  try {
   val body = response.body
   if (body != null) {
    val html = ApiClient.readBody(body)
    if (html != null) {
     // The selected element's HTML, script text included, becomes the string the regex searches.
     val jsonHashtag = Jsoup.parse(html).select("script[id=__FRONTITY_CONNECT_STATE__]").toString()
     // Matches "displayHashtags":[ up to a closing bracket with no slash between, so an array
     // containing "/" is not matched.
     val matcher = Pattern.compile("\"displayHashtags\":\\[[^/]*\\]").matcher(jsonHashtag)
     if (matcher.find()) {
      val group = matcher.group(0)
      if (group != null) {
       // Removing the key leaves a bare array such as ["a","b"], parsed as a list of strings.
       return Gson().fromJson(
        group.replace("\"displayHashtags\":", ""),
        HashtagListType().type
       )
      }
     }
    }
   }
  } catch (e: Exception) {
  }
  return null
 }

 fun buildLabelUrl(labelId: String): String {
  val prefix = VerifyManager.getB(MyApp.getApplication())
  // Lowercases and hyphenates the label, e.g. "Dance Challenge" becomes "dance-challenge"; an id
  // absent from the map gives null, which concatenation appends as the text "null".
  val tag = topicLabelMap[labelId]?.lowercase(Locale.ROOT)?.replace(" ", "-")
  val url = prefix + tag
  return url
 }

 suspend fun hotAuthorList(
  userId: String,
  country: String,
  queryTime: String,
  videoCount: String,
  count: String,
 ): ApiResponse2<AuthorListData>? {
  val params = TreeMap<String, String>()
  params["userId"] = userId
  params["orderLabel"] = country
  params["countryCode"] = queryTime
  params["userCount"] = videoCount
  params["videoCount"] = count
  val sb = StringBuilder()
  sb.append(getBaseUrl()).append("/03TikD/author/hotList")
  val headers = buildHeaders()
  // The sign covers exactly the map sent as the body, so every key must be in params before this
  // line.
  headers["sign"] = computeSign(context, params)
  return parseResponse(
   response = postRequest(
    url = sb.toString(),
    headers = headers,
    body = buildRequestBody(params = params)
   ),
   responseType = AuthorListType().type
  )
 }

 /**
  * Music endpoint, same pattern; each key gets the argument assigned below, e.g. countryCode
  * receives queryTime.
  */
 suspend fun hotMusicList(
  country: String,
  queryTime: String,
  musicId: String,
  videoCount: String,
  count: String,
 ): ApiResponse2<MusicData>? {
  val params = TreeMap<String, String>()
  params["orderLabel"] = country
  params["countryCode"] = queryTime
  params["musicId"] = musicId
  params["musicCount"] = videoCount
  params["videoCount"] = count
  val sb = StringBuilder()
  sb.append(getBaseUrl()).append("/03TikD/music/hotList")
  val headers = buildHeaders()
  headers["sign"] = computeSign(context, params)
  return parseResponse(
   response = postRequest(
    url = sb.toString(),
    headers = headers,
    body = buildRequestBody(params = params)
   ),
   responseType = MusicListType().type
  )
 }

 /**
  * Tag endpoint; four keys are signed and sent.
  */
 suspend fun hotTagList(
  country: String,
  queryTime: String,
  tagId: String,
  count: String,
 ): ApiResponse2<TagListData>? {
  val params = TreeMap<String, String>()
  params["orderLabel"] = country
  params["tagId"] = queryTime
  params["tagCount"] = tagId
  params["videoCount"] = count
  val sb = StringBuilder()
  sb.append(getBaseUrl()).append("/03TikD/tag/hotList")
  val headers = buildHeaders()
  headers["sign"] = computeSign(context, params)
  return parseResponse(
   response = postRequest(
    url = sb.toString(),
    headers = headers,
    body = buildRequestBody(params = params)
   ),
   responseType = TagListType().type
  )
 }

 /**
  * sortedMapOf builds a sorted map as the TreeMap calls do, so the single topicId key is signed
  * the same way.
  */
 suspend fun hotTopicList(id: String): ApiResponse2<TopicListData>? {
  val params = sortedMapOf<String, String>(
   "topicId" to id
  )
  val sb = StringBuilder()
  sb.append(getBaseUrl()).append("/03TikD/topic/hotList")
  val headers = buildHeaders()
  headers["sign"] = computeSign(context, params)
  return parseResponse(
   response = postRequest(
    url = sb.toString(),
    headers = headers,
    body = buildRequestBody(params = params)
   ),
   responseType = TopicListType().type
  )
 }

 /**
  * Three keys, sent in the order countryCode, orderLabel, videoCount.
  */
 suspend fun hotVideoList(
  country: String,
  queryTime: String,
  count: String,
 ): ApiResponse2<VideoData>? {
  val params = TreeMap<String, String>()
  params["orderLabel"] = country
  params["countryCode"] = queryTime
  params["videoCount"] = count
  val sb = StringBuilder()
  sb.append(getBaseUrl()).append("/03TikD/video/hotList")
  val headers = buildHeaders()
  headers["sign"] = computeSign(context, params)
  return parseResponse(
   response = postRequest(
    url = sb.toString(),
    headers = headers,
    body = buildRequestBody(params = params)
   ),
   responseType = VideoListType().type
  )
 }

 /**
  * Five keys in sorted order: countryCode, musicCount, musicId, timeLabel, videoCount.
  */
 suspend fun risingMusicList(
  queryTime: String,
  videoCount: String,
  time: String,
  count: String,
  countryCode: String,
 ): ApiResponse2<MusicData>? {
  val params = TreeMap<String, String>()
  params["countryCode"] = queryTime
  params["musicId"] = videoCount
  params["musicCount"] = count
  params["videoCount"] = countryCode
  params["timeLabel"] = time
  val sb = StringBuilder()
  sb.append(getBaseUrl()).append("/03TikD/music/risingList")
  val headers = buildHeaders()
  headers["sign"] = computeSign(context, params)
  return parseResponse(
   response = postRequest(
    url = sb.toString(),
    headers = headers,
    body = buildRequestBody(params = params)
   ),
   responseType = RisingMusicListType().type
  )
 }

 /**
  * Sends tagCount, tagId, timeLabel and videoCount.
  */
 suspend fun risingTagList(
  queryTime: String,
  country: String,
  tagId: String,
  count: String,
 ): ApiResponse2<TagListData>? {
  val params = TreeMap<String, String>()
  params["tagId"] = queryTime
  params["tagCount"] = tagId
  params["videoCount"] = count
  params["timeLabel"] = country
  val sb = StringBuilder()
  sb.append(getBaseUrl()).append("/03TikD/tag/risingList")
  val headers = buildHeaders()
  headers["sign"] = computeSign(context, params)
  return parseResponse(
   response = postRequest(
    url = sb.toString(),
    headers = headers,
    body = buildRequestBody(params = params)
   ),
   responseType = RisingTagListType().type
  )
 }

 /**
  * The smallest signed request: only timeLabel and videoCount.
  */
 suspend fun risingVideoList(
  time: String,
  count: String,
 ): ApiResponse2<VideoData>? {
  val params = TreeMap<String, String>()
  params["timeLabel"] = time
  params["videoCount"] = count
  val sb = StringBuilder()
  sb.append(getBaseUrl()).append("/03TikD/video/risingList")
  val headers = buildHeaders()
  headers["sign"] = computeSign(context, params)
  return parseResponse(
   response = postRequest(
    url = sb.toString(),
    headers = headers,
    body = buildRequestBody(params = params)
   ),
   responseType = RisingVideoListType().type
  )
 }
}
