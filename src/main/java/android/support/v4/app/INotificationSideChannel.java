/*
 * Declares a binder interface with three one-way calls, along with the usual Default, Stub and
 * Proxy classes. Proxy writes the interface token and arguments into a Parcel and sends them
 * without waiting; Stub.onTransact checks the token and reads the same fields in the same order
 * before calling the subclass. A nullable Notification crosses as an int presence flag followed by
 * the object, through _Parcel's private typed read and write pair. The other _Parcel methods share
 * no mutable state, and each stands alone.
 */
package android.support.v4.app;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils;
import com.tiktok.video.downloader.no.watermark.tk.extension.ExtensionKt$bindFragments$1;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedSet;

/**
 * The notification side-channel interface of androidx.core (this file takes the place of its
 * compiled class, so DESCRIPTOR, Default, Stub and Proxy work as there). Its {@code _Parcel} also
 * holds the app's small static helpers that many files call through this name: visibility,
 * toasts, storage-permission check, URL coding, JSON parsing, checks and trace sections.
 */
public interface INotificationSideChannel extends IInterface {
    /**
     * Replacing $ with . gives android.support.v4.app.INotificationSideChannel; both sides must
     * use this exact string or enforceInterface fails.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    /**
     * Through a Proxy the call returns without waiting, so a failure on the remote side does not
     * reach the caller.
     */
    void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

    void cancel(String packageName, int id, String tag) throws RemoteException;

    void cancelAll(String packageName) throws RemoteException;

    /**
     * Does nothing on every call; asBinder returns null, so no binder backs it.
     */
    class Default implements INotificationSideChannel {
        @Override
        public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
        }

        @Override
        public void cancel(String packageName, int id, String tag) throws RemoteException {
        }

        @Override
        public void cancelAll(String packageName) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements INotificationSideChannel {
        /**
         * Codes follow method order, and sender and receiver must agree on them; reordering
         * changes what each code means.
         */
        static final int TRANSACTION_notify = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_cancelAll = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in the same process
            // returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null gives null; a local binder with a matching descriptor is used as is, any other is
         * wrapped in a Proxy that marshals calls.
         */
        public static INotificationSideChannel asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof INotificationSideChannel) {
                return (INotificationSideChannel) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user transaction codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION come without one.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // The only reply written, since all three calls are one-way.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_notify: {
                    String packageName = data.readString();
                    int id = data.readInt();
                    String tag = data.readString();
                    // Reads the presence int written by writeTypedObject; 0 yields a null
                    // notification.
                    Notification notification = _Parcel.readTypedObject(data, Notification.CREATOR);
                    this.notify(packageName, id, tag, notification);
                    return true;
                }
                case TRANSACTION_cancel: {
                    String packageName = data.readString();
                    int id = data.readInt();
                    String tag = data.readString();
                    this.cancel(packageName, id, tag);
                    return true;
                }
                case TRANSACTION_cancelAll: {
                    this.cancelAll(data.readString());
                    return true;
                }
                default:
                    // Unknown codes go to Binder, which handles its own system codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INotificationSideChannel {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
                // Parcels are pooled; recycle in finally returns this one even when transact
                // throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    _Parcel.writeTypedObject(data, notification, 0);
                    // FLAG_ONEWAY with a null reply: the call returns without waiting for notify
                    // to run on the other side.
                    mRemote.transact(Stub.TRANSACTION_notify, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void cancel(String packageName, int id, String tag) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    // Same field order the TRANSACTION_cancel case reads.
                    mRemote.transact(Stub.TRANSACTION_cancel, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void cancelAll(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_cancelAll, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * Classes nested in an interface are implicitly public and static, so callers reach these
     * helpers without an instance.
     */
    class _Parcel {
        /** The companion app whose media the storage permission is asked for on Q and later. */
        static final String COMPANION_PACKAGE = "com.video.downloader.no.watermark.tiktok";

        /**
         * Private, yet Stub and Proxy can call it because they share the enclosing top-level type.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
            if (value != null) {
                // Writes 1 then the object, or 0 alone, the layout readTypedObject expects.
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }

        // ---- views ----

        /** GONE when {@code gone}, else VISIBLE. */
        public static void q2(View view, boolean gone) {
            // A null view is ignored.
            if (view != null) {
                view.setVisibility(gone ? View.GONE : View.VISIBLE);
            }
        }

        /** VISIBLE when {@code visible}, else GONE. */
        public static void v2(View view, boolean visible) {
            // Delegates with the flag inverted, so a null view is ignored here too.
            q2(view, !visible);
        }

        /** Binds the fragments to the pager (adapter kept by reference), the tabs to the pager, and adds the listener. */
        public static void M(ViewPager viewPager, FragmentManager fragmentManager, int behavior, TabLayout tabLayout,
                             List<? extends Fragment> fragments, ViewPager.OnPageChangeListener listener) {
            // Unlike the visibility helpers, a null pager or tab layout throws
            // NullPointerException.
            viewPager.setAdapter(new ExtensionKt$bindFragments$1(fragmentManager, behavior, fragments));
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(listener);
        }

        // ---- toasts ----

        public static void x2(Context context, CharSequence text) {
            // A null context or text shows nothing.
            if (context == null || text == null) {
                return;
            }
            // Uses the application context when there is one, else the given context.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            Runnable show = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            // On the main thread the toast shows at once; from any other thread it is posted to
            // the main looper and appears later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show.run();
            } else {
                new Handler(Looper.getMainLooper()).post(show);
            }
        }

        public static void w2(Context context, int resId) {
            if (context != null) {
                // getString throws Resources.NotFoundException for an unknown id.
                x2(context, context.getString(resId));
            }
        }

        /**
         * Same as w2 under a plain name.
         */
        public static void showToast(Context context, int resId) {
            w2(context, resId);
        }

        /** Toast from a fragment; nothing when it is no longer attached. */
        public static void y2(Fragment fragment, int resId) {
            // A null fragment throws NullPointerException; only its context may be null.
            w2(fragment.getContext(), resId);
        }

        // ---- storage permission ----

        /** Whether the storage permissions of this SDK level are all granted. */
        public static boolean e1(Context context) {
            String[] permissions;
            // API 33 and up check the three media-read permissions, 29 to 32 only read, and below
            // 29 read and write; e.g. on API 30 only READ_EXTERNAL_STORAGE is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            } else {
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
            // Returns false at the first permission not granted.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Whether the app has the storage access it needs. From Q on it saves through MediaStore
         * and needs no permission, unless the companion app is installed (its media are read);
         * then, and below Q, the permissions of {@link #e1} must be granted.
         */
        public static boolean g1(Context context) {
            // Below Q the installed-app check is not made at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !AppUtils.isAppInstalled(context, COMPANION_PACKAGE)) {
                return true;
            }
            return e1(context);
        }

        // ---- text ----

        /** URL-decodes (UTF-8); the text as given when it cannot be decoded. */
        public static String B0(String text, Object unused, int mask) {
            // The extra parameters are ignored. A malformed escape such as %zz throws
            // IllegalArgumentException, which is caught so the input comes back unchanged; '+'
            // decodes to a space.
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return text;
            }
        }

        /** URL-encodes (UTF-8). */
        public static String F0(String text, Object unused, int mask) {
            try {
                // Spaces become '+', as in form encoding; a null text throws NullPointerException.
                return URLEncoder.encode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return text;
            }
        }

        /** Parses a server's JSON text into a tree. */
        public static JsonElement O1(String json) {
            // Malformed text throws JsonSyntaxException.
            return JsonParser.parseString(json);
        }

        public static Object N0(String json, Type type) {
            // A new Gson with default settings on each call; callers cast the result, and empty
            // text yields null.
            return new Gson().fromJson(json, type);
        }

        public static String k2(String first, String second) {
            // A null part becomes "null" through string concatenation.
            return first + second;
        }

        /** Name of a JSON reader token for error messages. */
        public static String k(int token) {
            // E.g. token 5 gives "token 5".
            return "token " + token;
        }

        // ---- collections ----

        /** Swaps the elements at the two positions. */
        public static void F2(List<?> list, int i, int j) {
            // An invalid position throws IndexOutOfBoundsException, and an unmodifiable list
            // throws UnsupportedOperationException.
            Collections.swap(list, i, j);
        }

        public static <T> T U0(List<T> list) {
            // An empty list throws IndexOutOfBoundsException because the index is -1.
            return list.get(list.size() - 1);
        }

        public static <T> List<T> m(String name, List<T> values) {
            // m("items", null) throws with the message "items == null"; otherwise a copy is
            // wrapped, so later changes to values do not show through.
            if (values == null) {
                throw new NullPointerException(name + " == null");
            }
            return Collections.unmodifiableList(new ArrayList<>(values));
        }

        /** Whether the elements are already sorted by this comparator (null = natural order). */
        public static boolean f1(Comparator<?> comparator, Iterable<?> elements) {
            // Only a SortedSet counts as proven sorted; any other Iterable gives false even when
            // ordered.
            if (!(elements instanceof SortedSet)) {
                return false;
            }
            Comparator<?> other = ((SortedSet<?>) elements).comparator();
            if (other == null) {
                // A set in natural order matches a null comparator or the naturalOrder instance.
                return comparator == null || comparator == Comparator.naturalOrder();
            }
            // Otherwise the two comparators must be equal by equals.
            return other.equals(comparator);
        }

        public static int z0(Map<String, ?> data, String key) {
            Object value = data.get(key);
            // A missing key, null or non-number gives 0; a Double 2.9 truncates to 2.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        public static double T(Map<String, ?> data, String key) {
            Object value = data.get(key);
            // A missing key, null or non-number gives 0.0.
            return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
        }

        public static boolean H(Map<String, ?> data, String key) {
            Object value = data.get(key);
            // Only a Boolean true counts; the string "true" gives false.
            return value instanceof Boolean && (Boolean) value;
        }

        public static void J(Map<String, Object> data, String key, boolean value) {
            // Stores the value boxed as a Boolean, replacing any earlier value.
            data.put(key, value);
        }

        // ---- checks ----

        public static boolean z(Object a, Object b) {
            // Null-safe: two nulls are equal, and one null is unequal to anything else.
            return Objects.equals(a, b);
        }

        /**
         * Throws IllegalStateException without a message when the condition is false.
         */
        public static void n0(boolean expression) {
            if (!expression) {
                throw new IllegalStateException();
            }
        }

        /**
         * Throws IllegalArgumentException without a message when the condition is false.
         */
        public static void V(boolean expression) {
            if (!expression) {
                throw new IllegalArgumentException();
            }
        }

        public static void W(boolean expression, String message) {
            if (!expression) {
                throw new IllegalArgumentException(message);
            }
        }

        /**
         * Returns the reference unchanged, so a check and an assignment fit in one expression.
         */
        public static <T> T p0(T reference) {
            if (reference == null) {
                throw new NullPointerException();
            }
            return reference;
        }

        /**
         * start is inclusive and limit exclusive: h0(4, 0, 5) returns 4, h0(5, 0, 5) throws.
         */
        public static int h0(int index, int start, int limit) {
            if (index < start || index >= limit) {
                throw new IndexOutOfBoundsException();
            }
            return index;
        }

        /**
         * Zero passes; -1 with name "count" throws "count cannot be negative but was: -1".
         */
        public static int i0(int value, String name) {
            if (value < 0) {
                throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
            }
            return value;
        }

        // ---- media ----

        public static long U1(ParsableByteArray packet, int startOfPacket, int pcrPid) {
            // Passes the arguments unchanged to ExoPlayer's TsUtil.
            return TsUtil.readPcrFromPacket(packet, startOfPacket, pcrPid);
        }

        public static boolean O2(int headerType, ParsableByteArray header, boolean quiet) throws ParserException {
            // With quiet false a bad capture pattern throws ParserException; with quiet true it
            // returns false.
            return VorbisUtil.verifyVorbisHeaderCapturePattern(headerType, header, quiet);
        }

        // ---- logging and tracing ----

        public static void s(String tag, String message, int priority) {
            // Log.println takes priority first, then tag and message, so the arguments are
            // reordered here.
            Log.println(priority, tag, message);
        }

        public static void L(String sectionName) {
            // Each L must be matched by a G0 on the same thread, since trace sections nest like a
            // stack.
            Trace.beginSection(sectionName);
        }

        public static void G0() {
            Trace.endSection();
        }
    }
}
