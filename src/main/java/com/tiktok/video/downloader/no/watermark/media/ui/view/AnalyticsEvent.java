/*
 * Immutable analytics event message: a header handed to Message2 plus twenty-five public final
 * fields, all set once in the constructor. equals, hashCode and toString each walk the header and
 * the fields in the same declaration order. type, name, time and values are dereferenced directly
 * in all three methods, so they must be non-null for those calls to complete. The other twenty-one
 * fields may be null; a null field hashes as 0 and is left out of the text form.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.util.List;

public final class AnalyticsEvent extends Message2 {

  public static final AnalyticsEventCreator CREATOR = new AnalyticsEventCreator();

  public final EventType type;

  public final String name;

  public final Long time;

  public final Long systemTime;

  public final String instanceId;

  public final Long elapsedRealtime;

  public final Long duration;

  public final EventInfo info;

  public final AppInfo app;

  public final UserInfo user;

  public final Integer sessionSeq;

  public final Integer eventSeq;

  public final EventGroup eventPrev;

  public final PurchaseInfo purchase;

  public final String exception;

  public final String metaBase;

  public final MetaInfo meta;

  public final String category;

  public final String firstParam;

  public final String secondParam;

  public final List values;

  public final String dimensions;

  public final Integer count;

  public final Long firstTime;

  public final Long lastTime;

  /**
   * Arguments are stored in declaration order after the header goes to Message2. values arrives as
   * a ValueBundle and is passed through INotificationSideChannel._Parcel.m, together with the
   * label "values", before being stored in the List field.
   */
  public AnalyticsEvent(EventType type, String name, Long time,
                        Long systemTime, String instanceId,
                        Long elapsedRealtime, Long duration,
                        EventInfo info, AppInfo app, UserInfo user,
                        Integer sessionSeq,
                        Integer eventSeq,
                        EventGroup eventPrev, PurchaseInfo purchase,
                        String exception, String metaBase,
                        MetaInfo meta, String category,
                        String firstParam, String secondParam,
                        ValueBundle values,
                        String dimensions, Integer count,
                        Long firstTime, Long lastTime,
                        MessageHeader header) {
    super(header);
    this.type = type;
    this.name = name;
    this.time = time;
    this.systemTime = systemTime;
    this.instanceId = instanceId;
    this.elapsedRealtime = elapsedRealtime;
    this.duration = duration;
    this.info = info;
    this.app = app;
    this.user = user;
    this.sessionSeq = sessionSeq;
    this.eventSeq = eventSeq;
    this.eventPrev = eventPrev;
    this.purchase = purchase;
    this.exception = exception;
    this.metaBase = metaBase;
    this.meta = meta;
    this.category = category;
    this.firstParam = firstParam;
    this.secondParam = secondParam;
    this.values = INotificationSideChannel._Parcel.m("values", values);
    this.dimensions = dimensions;
    this.count = count;
    this.firstTime = firstTime;
    this.lastTime = lastTime;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof AnalyticsEvent)) {
      return false;
    }
    final AnalyticsEvent o = (AnalyticsEvent) other;
    // The header, type, name, time and values are compared with their own equals. Every other
    // field is compared pairwise through INotificationSideChannel._Parcel.z. The && chain stops at
    // the first mismatch. Because the class is final, the instanceof check above admits only
    // AnalyticsEvent instances.
    return getHeader().equals(o.getHeader())
        && type.equals(o.type)
        && name.equals(o.name)
        && time.equals(o.time)
        && INotificationSideChannel._Parcel.z(systemTime, o.systemTime)
        && INotificationSideChannel._Parcel.z(instanceId, o.instanceId)
        && INotificationSideChannel._Parcel.z(elapsedRealtime, o.elapsedRealtime)
        && INotificationSideChannel._Parcel.z(duration, o.duration)
        && INotificationSideChannel._Parcel.z(info, o.info)
        && INotificationSideChannel._Parcel.z(app, o.app)
        && INotificationSideChannel._Parcel.z(user, o.user)
        && INotificationSideChannel._Parcel.z(sessionSeq, o.sessionSeq)
        && INotificationSideChannel._Parcel.z(eventSeq, o.eventSeq)
        && INotificationSideChannel._Parcel.z(eventPrev, o.eventPrev)
        && INotificationSideChannel._Parcel.z(purchase, o.purchase)
        && INotificationSideChannel._Parcel.z(exception, o.exception)
        && INotificationSideChannel._Parcel.z(metaBase, o.metaBase)
        && INotificationSideChannel._Parcel.z(meta, o.meta)
        && INotificationSideChannel._Parcel.z(category, o.category)
        && INotificationSideChannel._Parcel.z(firstParam, o.firstParam)
        && INotificationSideChannel._Parcel.z(secondParam, o.secondParam)
        && values.equals(o.values)
        && INotificationSideChannel._Parcel.z(dimensions, o.dimensions)
        && INotificationSideChannel._Parcel.z(count, o.count)
        && INotificationSideChannel._Parcel.z(firstTime, o.firstTime)
        && INotificationSideChannel._Parcel.z(lastTime, o.lastTime);
  }

  @Override
  public int hashCode() {
    // cachedHashCode, inherited from Message2, stays 0 until the hash is first computed. If the
    // computed hash itself comes out as 0, it is recomputed on every call rather than cached. The
    // fields are final, so a cached value keeps matching them.
    int result = cachedHashCode;
    if (result == 0) {
      result = getHeader().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, and int
      // overflow wraps silently. For example, a header hash of 1 and a type hash of 2 give 1*37+2
      // = 39. The next step is then 39*37 = 1443 plus the name hash.
      result = result * 37 + type.hashCode();
      result = result * 37 + name.hashCode();
      result = result * 37 + time.hashCode();
      result = result * 37 + (systemTime != null ? systemTime.hashCode() : 0);
      result = result * 37 + (instanceId != null ? instanceId.hashCode() : 0);
      result = result * 37 + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (app != null ? app.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (sessionSeq != null ? sessionSeq.hashCode() : 0);
      result = result * 37 + (eventSeq != null ? eventSeq.hashCode() : 0);
      result = result * 37 + (eventPrev != null ? eventPrev.hashCode() : 0);
      result = result * 37 + (purchase != null ? purchase.hashCode() : 0);
      result = result * 37 + (exception != null ? exception.hashCode() : 0);
      result = result * 37 + (metaBase != null ? metaBase.hashCode() : 0);
      result = result * 37 + (meta != null ? meta.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (firstParam != null ? firstParam.hashCode() : 0);
      result = result * 37 + (secondParam != null ? secondParam.hashCode() : 0);
      result = result * 37 + values.hashCode();
      result = result * 37 + (dimensions != null ? dimensions.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (firstTime != null ? firstTime.hashCode() : 0);
      result = result * 37 + (lastTime != null ? lastTime.hashCode() : 0);
      cachedHashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every field is appended with a leading ", " separator, the first one included. The final
    // replace(0, 2, "Event{") turns that opening ", " into the prefix. For example, type A, name n
    // and time 5, with every optional field null and values empty, give "Event{type=A, name=n,
    // time=5}".
    StringBuilder builder = new StringBuilder(", type=");
    builder.append(type);
    builder.append(", name=");
    builder.append(name);
    builder.append(", time=");
    builder.append(time);
    if (systemTime != null) builder.append(", systemTime=").append(systemTime);
    if (instanceId != null) builder.append(", instanceId=").append(instanceId);
    if (elapsedRealtime != null) builder.append(", elapsedRealtime=").append(elapsedRealtime);
    if (duration != null) builder.append(", duration=").append(duration);
    if (info != null) builder.append(", info=").append(info);
    if (app != null) builder.append(", app=").append(app);
    if (user != null) builder.append(", user=").append(user);
    // sessionSeq prints under the label xxx_session_seq, and firstParam and secondParam below
    // print as p1 and p2. Text labels therefore do not always match field names.
    if (sessionSeq != null) builder.append(", xxx_session_seq=").append(sessionSeq);
    if (eventSeq != null) builder.append(", eventSeq=").append(eventSeq);
    if (eventPrev != null) builder.append(", eventPrev=").append(eventPrev);
    if (purchase != null) builder.append(", purchase=").append(purchase);
    if (exception != null) builder.append(", exception=").append(exception);
    if (metaBase != null) builder.append(", metaBase=").append(metaBase);
    if (meta != null) builder.append(", meta=").append(meta);
    if (category != null) builder.append(", category=").append(category);
    if (firstParam != null) builder.append(", p1=").append(firstParam);
    if (secondParam != null) builder.append(", p2=").append(secondParam);
    // values is shown only when it is non-empty, whereas the other optional fields are skipped
    // only when null.
    if (!values.isEmpty()) builder.append(", values=").append(values);
    if (dimensions != null) builder.append(", dimensions=").append(dimensions);
    if (count != null) builder.append(", count=").append(count);
    if (firstTime != null) builder.append(", firstTime=").append(firstTime);
    if (lastTime != null) builder.append(", lastTime=").append(lastTime);
    return builder.replace(0, 2, "Event{").append('}').toString();
  }
}
