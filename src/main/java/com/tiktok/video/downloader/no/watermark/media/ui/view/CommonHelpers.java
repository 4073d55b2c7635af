/*
 * Gathers static helpers that other code calls in place of inline code: string concatenation and
 * StringBuilder chains, small integer and floating-point formulas, JSONObject builders, and
 * wrappers that format a message and hand it to a logger or ad SDK object. The class keeps no
 * fields, so each method depends only on its arguments and on the objects it fetches, such as
 * MyApp and the MessageBus instance. JSON building and date parsing rethrow their checked
 * exceptions unchecked through sneakyThrow instead of declaring them.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.TableInfo;

import com.applovin.exoplayer2.l.q;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.y;
import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzer;
import com.inmobi.media.c5;
import com.inmobi.media.z2;
import com.mbridge.msdk.foundation.same.report.s;
import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonHelpers {
  /**
   * Each int is rendered in decimal; for example ("w=", 3, ",h=", 4) gives "w=3,h=4".
   */
  public static String concatStringIntPair(String str, int j, String str2, int k) {
    return str + j + str2 + k;
  }

  /**
   * put(String, int) declares JSONException, so it is rethrown unchecked; if s1 equals s2, the
   * second put overwrites the first and the object holds one key.
   */
  public static JSONObject buildJsonIntPair(String s1, int i1, String s2, int i2) {
    try {
      JSONObject obj = new JSONObject();
      obj.put(s1, i1);
      obj.put(s2, i2);
      return obj;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static String concatStringIntQuint(String str, int j, String str2, int k, String str3) {
    return str + j + str2 + k + str3;
  }

  /**
   * All four values go unchanged to the reporter fetched from the MessageBus instance at call
   * time.
   */
  public static void reportEvent(int i1, int i2, String str, boolean intercepted) {
    MessageBus.getInstance().reporter().report(i1, i2, str, intercepted);
  }

  public static String concatStringLong(String str, long l1) {
    return str + l1;
  }

  /**
   * i1 is the Typeface style, i2 and i3 the start and end of the span in ssb, and i4 the Spannable
   * flags; setSpan throws IndexOutOfBoundsException if the range falls outside ssb.
   */
  public static void setStyleSpan(int i1, SpannableStringBuilder ssb, int i2, int i3, int i4) {
    ssb.setSpan(new StyleSpan(i1), i2, i3, i4);
  }

  public static String concatStringLongString(String str, long l1, String str2) {
    return str + l1 + str2;
  }

  /**
   * Values sit one place off from the keys: key1 gets i1, key2 gets val1, key3 gets val2 and key4
   * gets val3, each boxed to Integer; a repeated key keeps the later value.
   */
  public static void putFourEntries(int i1, HashMap target, String key1, int val1, String key2, int val2, String key3, int val3, String key4) {
    target.put(key1, i1);
    target.put(key2, val1);
    target.put(key3, val2);
    target.put(key4, val3);
  }

  public static String concatUri(String str, Uri uri) {
    return str + uri;
  }

  /**
   * J runs before the frame is written, and commit is called on whatever write returns.
   */
  public static void dispatchWithChannel(Payload transport, String method, boolean requireResponse, PayloadWriter frame, Payload callback) {
    INotificationSideChannel._Parcel.J(transport, method, requireResponse);
    frame.write(callback).commit();
  }

  public static String concatFragment(String str, Fragment frag, String suffix) {
    return str + frag + suffix;
  }

  /**
   * sb is appended to in place, so the caller's builder keeps the text, and target.c receives the
   * builder's whole content, not only the parts added here.
   */
  public static void appendAndSendBundle(com.applovin.impl.mediation.g self, StringBuilder sb, String separator, Bundle bundle, y target, String key) {
    sb.append(com.applovin.impl.mediation.g.b(self));
    sb.append(separator);
    sb.append(bundle);
    target.c(key, sb.toString());
  }

  /**
   * Example: a 2, b 3, scale 4, base 30 gives 30 - 20 = 10; the result goes negative when (a + b)
   * * scale exceeds base, and int overflow wraps.
   */
  public static int computeRemainder(int a, int b, int scale, int base) {
    return base - (a + b) * scale;
  }

  public static void forwardError(Exception e, z2 listener) {
    listener.a(new com.inmobi.media.z1(e));
  }

  public static String concatTableInfos(String prefix, TableInfo left, String middle, TableInfo right) {
    return prefix + left + middle + right;
  }

  /**
   * The anchor id is the hashCode of name from offset onward; for example, name "row_icon" with
   * offset 4 uses "icon".hashCode(), and an offset past the length throws.
   */
  public static void addRuleFromHash(String name, int offset, RelativeLayout.LayoutParams lp, int verb) {
    lp.addRule(verb, name.substring(offset).hashCode());
  }

  /**
   * A null obj appears as the text null instead of causing an exception.
   */
  public static String concatObject(String prefix, Object obj) {
    return (prefix + obj).toString();
  }

  /**
   * The returned exception carries no message or cause; those go only to zzcat.zzh, and the caller
   * decides whether to throw the result.
   */
  public static RemoteException createRemoteException(String message, Throwable cause) {
    zzcat.zzh(message, cause);
    return new RemoteException();
  }

  public static String concatStrings(String left, String right) {
    // Unlike concatTwo, a null left throws NullPointerException from the StringBuilder
    // constructor, while a null right becomes "null".
    return new StringBuilder(left).append(right).toString();
  }

  /**
   * This method, logFormatWithInt, logWithTag and logTagged each build message + value and pass
   * tag as the first argument; only the receiving sink differs.
   */
  public static void sendLogWithInt(String message, int value, String tag) {
    q.c(tag, message + value);
  }

  public static String concatTwo(String left, String right) {
    return left + right;
  }

  public static void logFormatWithInt(String message, int value, String tag) {
    AppLog.write(tag, message + value);
  }

  public static String concatStringStringInt(String str, String mid, int num) {
    return str + mid + num;
  }

  public static void logWithTag(String message, int value, String tag) {
    zzer.zzf(tag, message + value);
  }

  /**
   * The application instance is checked against packageName before the preference read, and the
   * string PrefsHelper returns for key is checked before it is returned.
   */
  public static String resolveStoredString(String packageName, String key, String defaultValue) {
    Application app = MyApp.getInstance();
    Checks.checkParameter(app, packageName);
    String result = PrefsHelper.getString(app, key, defaultValue);
    Checks.checkResult(result);
    return result;
  }

  public static void logTagged(String message, int value, String tag) {
    com.mbridge.msdk.foundation.tools.aa.a(tag, message + value);
  }

  public static String concatThree(String a, String b, String c) {
    return a + b + c;
  }

  /**
   * notifyAdShownA and notifyAdShownB differ only in calling a or b on container; both fetch the
   * tag from a.l() and check it against location first.
   */
  public static void notifyAdShownA(String location, c5 container, String adId) {
    String tag = com.inmobi.ads.controllers.a.l();
    Checks.checkValue(tag, location);
    container.a(tag, adId);
  }

  public static String concatFour(String a, String b, String c, String d) {
    return a + b + c + d;
  }

  public static void notifyAdShownB(String location, c5 container, String adId) {
    String tag = com.inmobi.ads.controllers.a.l();
    Checks.checkValue(tag, location);
    container.b(tag, adId);
  }

  public static String concatFive(String a, String b, String c, String d, String e) {
    return a + b + c + d + e;
  }

  public static void discardConcatException(String a, Exception e) {
    String discard = a + e;
  }

  /**
   * builder is changed in place, and the return value is its full content, including anything
   * appended earlier.
   */
  public static String appendUrl(String url, StringBuilder builder) {
    builder.append(UMLogUtils.makeUrl(url));
    return builder.toString();
  }

  public static void postEventPair(String first, String second, y target, String key) {
    target.b(key, first + second);
  }

  /**
   * Integer division truncates before the offset is added: value 7, ratio 3, denominator 2 and
   * offset 1 give 21 / 2 + 1 = 11, and a denominator of 0 throws ArithmeticException.
   */
  public static int scaleAndOffset(int value, int ratio, int denominator, int offset) {
    return value * ratio / denominator + offset;
  }

  public static void checkAndLogException(String scope, String sub, Exception e, String tag) {
    Checks.checkValue(scope, sub);
    Checks.concat(tag, e.getMessage());
  }

  /**
   * Like the other append helpers that return a String, this changes builder and returns
   * everything it holds, not just value and suffix.
   */
  public static String appendIntChar(StringBuilder builder, int value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * The message sent to ad joins tag with the exception message, which can be null and then
   * appears as the text null.
   */
  public static void reportExceptionToAd(String scope, String sub, Exception e, String tag, c5 ad, String source) {
    Checks.checkValue(scope, sub);
    ad.a(source, Checks.concat(tag, e.getMessage()));
  }

  public static String appendIntString(StringBuilder builder, int value, String suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * addRule(int) sets the rule to RelativeLayout.TRUE, so verb has to be a rule that takes no
   * anchor view, such as an ALIGN_PARENT or CENTER rule.
   */
  public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int verb) {
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
    lp.addRule(verb);
    return lp;
  }

  public static String appendLongString(StringBuilder builder, long value, String suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static void logStringPair(String left, String right, String tag) {
    q.c(tag, left + right);
  }

  public static String appendStringChar(StringBuilder builder, String value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static void logFormattedPair(String left, String right, String tag) {
    AppLog.write(tag, left + right);
  }

  public static String appendTwoStrings(StringBuilder builder, String left, String right) {
    builder.append(left);
    builder.append(right);
    return builder.toString();
  }

  public static void logTaggedPair(String left, String right, String tag) {
    com.mbridge.msdk.foundation.tools.aa.a(tag, left + right);
  }

  public static String appendStringsInt(StringBuilder builder, String left, String middle, int value) {
    builder.append(left);
    builder.append(middle);
    builder.append(value);
    return builder.toString();
  }

  public static void postMessageTriple(String first, String second, String third, y target, String key) {
    target.b(key, first + second + third);
  }

  public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    return builder.toString();
  }

  /**
   * sendAdError and sendAdFailure differ only in calling b or e on ad; reportAdEvent,
   * reportAdStatus and reportAdStatusError use the same check-then-send steps with other status
   * types.
   */
  public static void sendAdError(String scope, String sub, String prefix, com.inmobi.ads.controllers.a error, c5 ad, String source) {
    Checks.checkValue(scope, sub);
    ad.b(source, Checks.concat(prefix, error));
  }

  public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    builder.append(fourth);
    return builder.toString();
  }

  public static void sendAdFailure(String scope, String sub, String prefix, com.inmobi.ads.controllers.a reason, c5 ad, String source) {
    Checks.checkValue(scope, sub);
    ad.e(source, Checks.concat(prefix, reason));
  }

  /**
   * angle is in radians: angle π/2, scale 2 and offset 1 give 3.
   */
  public static double sinScaleOffset(double angle, double scale, double offset) {
    return Math.sin(angle) * scale + offset;
  }

  public static String appendBoolChar(StringBuilder builder, boolean flag, char suffix) {
    builder.append(flag);
    builder.append(suffix);
    return builder.toString();
  }

  public static void reportAdEvent(String scope, String sub, String prefix, com.inmobi.ads.controllers.e state, c5 ad, String source) {
    Checks.checkValue(scope, sub);
    ad.e(source, Checks.concat(prefix, state));
  }

  /**
   * Scales start - end, not end - start, and adds offset, not start: start 10, end 4, t 0.5 and
   * offset 2 give 5.
   */
  public static float interpolate(float start, float end, float t, float offset) {
    return (start - end) * t + offset;
  }

  public static StringBuilder newBuilderWithChar(char seed) {
    return new StringBuilder().append(seed);
  }

  public static void reportAdStatus(String scope, String sub, String prefix, com.inmobi.media.la status, c5 ad, String source) {
    Checks.checkValue(scope, sub);
    ad.b(source, Checks.concat(prefix, status));
  }

  /**
   * The bus's payload queue is flushed before the new Payload exists, so the returned object
   * cannot be part of that flush.
   */
  public static Payload createPayload() {
    MessageBus.getInstance().payloadQueue().flush();
    return new Payload();
  }

  /**
   * "ab".hashCode() is 3105, so offset 1 and scale 31 give 96286; large values wrap around on int
   * overflow, as in hashList.
   */
  public static int hashMix(String name, int offset, int scale) {
    return (name.hashCode() + offset) * scale;
  }

  public static void reportAdStatusError(String scope, String sub, String prefix, com.inmobi.media.la status, c5 ad, String source) {
    Checks.checkValue(scope, sub);
    ad.e(source, Checks.concat(prefix, status));
  }

  public static void logError(String message, Throwable t, String tag) {
    com.mbridge.msdk.foundation.tools.aa.d(tag, message + t);
  }

  public static StringBuilder newBuilderFrom(String seed) {
    return new StringBuilder().append(seed);
  }

  public static void discardError(String label, Throwable t) {
    String discard = label + t;
  }

  /**
   * Unlike the append helpers that return a String, this and the other void ones only change
   * builder and leave reading it to the caller.
   */
  public static void appendMixed(StringBuilder builder, int value, String middle, int value2, String suffix) {
    builder.append(value);
    builder.append(middle);
    builder.append(value2);
    builder.append(suffix);
  }

  public static StringBuilder newBuilderMixed(String seed, int value, String middle) {
    return new StringBuilder().append(seed).append(value).append(middle);
  }

  /**
   * listener is appended through its toString, and target.b receives the builder's full content.
   */
  public static void forwardListener(StringBuilder sb, MaxAdListener listener, y target, String key) {
    sb.append(listener);
    target.b(key, sb.toString());
  }

  public static StringBuilder newBuilderFive(String seed, int first, String second, int second2, String third) {
    return new StringBuilder().append(seed).append(first).append(second).append(second2).append(third);
  }

  public static void appendStringCharString(StringBuilder builder, String left, char middle, String right) {
    builder.append(left);
    builder.append(middle);
    builder.append(right);
  }

  public static StringBuilder newBuilderLong(String seed, long value, String suffix) {
    return new StringBuilder().append(seed).append(value).append(suffix);
  }

  public static void appendThree(StringBuilder builder, String first, String second, String third) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
  }

  public static StringBuilder checkedBuilder(String scope, String sub) {
    Checks.checkValue(scope, sub);
    return new StringBuilder();
  }

  public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    builder.append(fourth);
  }

  public static StringBuilder newBuilderAppend(String seed, String suffix) {
    return new StringBuilder(seed).append(suffix);
  }

  /**
   * getMessage can return null, which appends the text null.
   */
  public static void logExceptionMessage(Throwable t, StringBuilder builder, String tag) {
    builder.append(t.getMessage());
    com.mbridge.msdk.foundation.tools.aa.a(tag, builder.toString());
  }

  public static StringBuilder newBuilderTwo(String left, String right) {
    return new StringBuilder().append(left).append(right);
  }

  public static void forwardJsonError(JSONException e, z2 listener) {
    listener.a(new com.inmobi.media.z1(e));
  }

  public static StringBuilder newBuilderChecked(String scope, String sub, String seed) {
    Checks.checkValue(scope, sub);
    return new StringBuilder().append(seed);
  }

  /**
   * If getBoolean returns null and checkValue returns normally, unboxing on return throws
   * NullPointerException.
   */
  public static boolean checkBoolean(Records.Entry parcelable, int idx, String scope) {
    Boolean value = parcelable.getBoolean(idx);
    Checks.checkValue(value, scope);
    return value;
  }

  public static StringBuilder newBuilderThree(String a, String b, String c) {
    return new StringBuilder().append(a).append(b).append(c);
  }

  /**
   * Example: SECONDS and 5 give 5000 ms, boxed as a Long; TimeUnit.toMillis saturates at
   * Long.MAX_VALUE instead of overflowing.
   */
  public static com.applovin.impl.sdk.c.b createTimedTask(TimeUnit unit, long amount, String label) {
    return com.applovin.impl.sdk.c.b.a(label, Long.valueOf(unit.toMillis(amount)));
  }

  public static StringBuilder newBuilderFour(String a, String b, String c, String d, String e) {
    return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
  }

  public static ParseError createIntError(String prefix, int code, Throwable cause) {
    return ParseError.create(prefix + code, cause);
  }

  public static int hashList(List list, int offset, int scale) {
    return (list.hashCode() + offset) * scale;
  }

  public static ParseError createLongError(String prefix, long value, String suffix, Throwable cause) {
    return ParseError.create(prefix + value + suffix, cause);
  }

  public static StringBuilder newBuilderWrapped(String seed, Describable frame, String suffix) {
    return new StringBuilder().append(seed).append(frame).append(suffix);
  }

  public static AdError createAdError(int code, String domain, String message) {
    AdError error = new AdError(code, domain, message);
    error.toString();
    return error;
  }

  /**
   * builder receives value and middle, its whole text is copied into out, and a new builder
   * holding only suffix is returned for the caller to continue with; the passed builder keeps its
   * text.
   */
  public static StringBuilder buildWithBuffer(StringBuilder builder, int value, String middle, StringBuffer out, String suffix) {
    builder.append(value);
    builder.append(middle);
    out.append(builder.toString());
    return new StringBuilder().append(suffix);
  }

  /**
   * The binder is read before recycle, because the recycled parcel goes back to the pool and must
   * not be touched again.
   */
  public static IObjectWrapper readWrapper(Parcel parcel) {
    IObjectWrapper strongInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return strongInterface;
  }

  /**
   * Same steps as buildWithBuffer, with a StringBuilder as the second target instead of a
   * StringBuffer.
   */
  public static StringBuilder appendBuilders(StringBuilder first, int value, StringBuilder second, String suffix) {
    first.append(value);
    second.append(first.toString());
    return new StringBuilder().append(suffix);
  }

  public static com.mbridge.msdk.c.c resolveCampaign(com.mbridge.msdk.c.d request) {
    return request.b(com.mbridge.msdk.foundation.controller.b.d().h());
  }

  public static StringBuilder appendToBuffer(StringBuilder builder, String first, String second, StringBuffer out, String suffix) {
    builder.append(first);
    builder.append(second);
    out.append(builder.toString());
    return new StringBuilder().append(suffix);
  }

  public static s buildMbridgeReport(String payload) {
    return new s.a(payload).a();
  }

  public static StringBuilder appendBuilderPair(StringBuilder first, String middle, StringBuilder second, String suffix) {
    first.append(middle);
    second.append(first.toString());
    return new StringBuilder().append(suffix);
  }

  /**
   * Takes source from beginIndex up to, but not including, end + start: beginIndex 2, end 3 and
   * start 4 give characters 2 to 6; out-of-range indices throw.
   */
  public static String substringRange(int end, int start, String source, int beginIndex) {
    return source.subSequence(beginIndex, end + start).toString();
  }

  /**
   * Each call makes its own SimpleDateFormat in the default locale, so no formatter is shared
   * between threads, and a ParseException on bad input is rethrown unchecked.
   */
  public static Date parseDate(String pattern, String source) {
    try {
      return new SimpleDateFormat(pattern).parse(source);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * capacity only sizes the initial buffer; the builder still grows past it.
   */
  public static String buildWithCapacity(int capacity, String prefix, int value) {
    return new StringBuilder(capacity).append(prefix).append(value).toString();
  }

  /**
   * Unlike Collections.singletonMap, the returned HashMap stays mutable.
   */
  public static HashMap singletonMap(String key, String value) {
    HashMap map = new HashMap();
    map.put(key, value);
    return map;
  }

  public static int dpToPx(float density) {
    return com.mbridge.msdk.foundation.tools.af.b(com.mbridge.msdk.foundation.controller.b.d().g(), density);
  }

  /**
   * The returned set is empty and has no tie to map; capacity is only its initial size.
   */
  public static HashSet putAndCreateSet(HashMap map, String key, TableInfo.Column column, int capacity) {
    map.put(key, column);
    return new HashSet(capacity);
  }

  public static String appendExceptionLabel(RecyclerView recycler, StringBuilder builder) {
    builder.append(recycler.exceptionLabel());
    return builder.toString();
  }

  /**
   * Single calls are synchronized on the map, but iterating it still needs a synchronized block on
   * the returned map.
   */
  public static Map newSyncMap() {
    return Collections.synchronizedMap(new HashMap());
  }

  /**
   * A null value becomes the string "null", so the result is never null.
   */
  public static String toStringValue(String value) {
    return value + "";
  }

  /**
   * A new empty JSONArray is built on every call as the third argument, so callers never share one
   * instance.
   */
  public static JSONArray getJsonArray(JSONObject parent, String key) {
    return JsonUtils.getJSONArray(parent, key, new JSONArray());
  }

  public static String concatStringInt(String prefix, int value) {
    return prefix + value;
  }

  /**
   * Same value as System.currentTimeMillis at the moment the Date is created.
   */
  public static long currentTimeMillis() {
    return new Date().getTime();
  }

  public static String concatStringIntString(String prefix, int value, String suffix) {
    return prefix + value + suffix;
  }

  public static JSONObject buildJsonSingle(String key, int value) {
    try {
      JSONObject obj = new JSONObject();
      obj.put(key, value);
      return obj;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
