/*
 * Stand-in for the absent native library "tiksaver" behind
 * com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager.
 *
 * The real library holds the servers' base URLs and the signing keys. This one holds none: each
 * getX(context) returns the Java system property "tiksaver.X" (for example tiksaver.TBase), or ""
 * when it is not set. The start command and the tests set them to the local replacement server.
 * Built by build-tools/AndroidResources.java with gcc into target/native/libtiksaver.so.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    char key[64] = "tiksaver.";
    int i = 9;
    for (const char *p = name; *p && i < 63; p++) key[i++] = *p;
    key[i] = 0;
    jstring jkey = (*env)->NewStringUTF(env, key);
    jstring empty = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, jkey, empty);
}

#define SETTING(NAME) \
    JNIEXPORT jstring JNICALL \
    Java_com_tiktok_video_downloader_no_watermark_tk_manager_VerifyManager_get##NAME( \
            JNIEnv *env, jobject self, jobject context) { \
        return setting(env, #NAME); \
    }

SETTING(BBase)
SETTING(TBase)
SETTING(PBase)
SETTING(VerBK)
SETTING(VerTK)
SETTING(VerPK)
SETTING(B)
SETTING(T)
SETTING(BS)
SETTING(TS)
SETTING(D)
SETTING(PS)
SETTING(DY)
SETTING(WebTT1)
SETTING(WebTT2)
SETTING(Web1)
SETTING(Web2)
