/* Stands in for the .NET for Android runtime's native side, which cannot run here: one function an
   argument shape of the n_ natives that Runtime.register binds, each boxing its arguments and handing
   them with the instance to Runtime.invoke. */
#include <jni.h>
#include <string.h>

static jclass runtime;
static jmethodID invoke;

static jobject box (JNIEnv *env, const char *type, const char *signature, jvalue value)
{
	jclass c = (*env)->FindClass (env, type);
	return (*env)->CallStaticObjectMethodA (env, c, (*env)->GetStaticMethodID (env, c, "valueOf", signature), &value);
}

static void call (JNIEnv *env, jobject self, const char *shape, jvalue *values)
{
	int n = strlen (shape);
	jobjectArray args = (*env)->NewObjectArray (env, n, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < n; i++) {
		jobject arg = values [i].l;
		if (shape [i] == 'F')
			arg = box (env, "java/lang/Float", "(F)Ljava/lang/Float;", values [i]);
		else if (shape [i] == 'J')
			arg = box (env, "java/lang/Long", "(J)Ljava/lang/Long;", values [i]);
		(*env)->SetObjectArrayElement (env, args, i, arg);
	}
	(*env)->CallStaticVoidMethod (env, runtime, invoke, self, args);
}

static void n_ (JNIEnv *env, jobject self)
{
	call (env, self, "", NULL);
}

static void n_L (JNIEnv *env, jobject self, jobject a)
{
	call (env, self, "L", (jvalue []) { { .l = a } });
}

static void n_LL (JNIEnv *env, jobject self, jobject a, jobject b)
{
	call (env, self, "LL", (jvalue []) { { .l = a }, { .l = b } });
}

static void n_LLL (JNIEnv *env, jobject self, jobject a, jobject b, jobject c)
{
	call (env, self, "LLL", (jvalue []) { { .l = a }, { .l = b }, { .l = c } });
}

static void n_LF (JNIEnv *env, jobject self, jobject a, jfloat b)
{
	call (env, self, "LF", (jvalue []) { { .l = a }, { .f = b } });
}

static void n_LJ (JNIEnv *env, jobject self, jobject a, jlong b)
{
	call (env, self, "LJ", (jvalue []) { { .l = a }, { .j = b } });
}

static void n_LJL (JNIEnv *env, jobject self, jobject a, jlong b, jobject c)
{
	call (env, self, "LJL", (jvalue []) { { .l = a }, { .j = b }, { .l = c } });
}

static const struct { const char *shape; void *function; } shapes [] = {
	{ "", n_ }, { "L", n_L }, { "LL", n_LL }, { "LLL", n_LLL }, { "LF", n_LF }, { "LJ", n_LJ }, { "LJL", n_LJL },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass type, jstring name, jstring signature, jstring shape)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, cls);
		invoke = (*env)->GetStaticMethodID (env, cls, "invoke", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
	}
	const char *s = (*env)->GetStringUTFChars (env, shape, NULL);
	JNINativeMethod method = { (char *) (*env)->GetStringUTFChars (env, name, NULL), (char *) (*env)->GetStringUTFChars (env, signature, NULL) };
	for (size_t i = 0; i < sizeof shapes / sizeof shapes [0]; i++)
		if (!strcmp (s, shapes [i].shape))
			method.fnPtr = shapes [i].function;
	(*env)->RegisterNatives (env, type, &method, 1);
	(*env)->ReleaseStringUTFChars (env, shape, s);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
