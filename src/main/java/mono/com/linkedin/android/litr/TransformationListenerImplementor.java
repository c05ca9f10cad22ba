/*
 * Bridges the TransformationListener interface to a managed implementation: each Java callback
 * calls a private native method, and the runtime binds these methods to managed handlers through
 * the table registered when the class loads. Construction activates the managed peer, and the
 * refList methods let the runtime hold Java objects reachable while that peer uses them. The class
 * keeps no state of its own beyond that list.
 */
package mono.com.linkedin.android.litr;

public class TransformationListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.linkedin.android.litr.TransformationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry pairs a native method and its JNI signature with a handler
		// getter and the managed type that provides it; register reads this table to bind the n_
		// methods declared below.
		__md_methods = 
			"n_onCancelled:(Ljava/lang/String;Ljava/util/List;)V:GetOnCancelled_Ljava_lang_String_Ljava_util_List_Handler:Xam.Plugin.LinkedIn.LiTr.ITransformationListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"n_onCompleted:(Ljava/lang/String;Ljava/util/List;)V:GetOnCompleted_Ljava_lang_String_Ljava_util_List_Handler:Xam.Plugin.LinkedIn.LiTr.ITransformationListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"n_onError:(Ljava/lang/String;Ljava/lang/Throwable;Ljava/util/List;)V:GetOnError_Ljava_lang_String_Ljava_lang_Throwable_Ljava_util_List_Handler:Xam.Plugin.LinkedIn.LiTr.ITransformationListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"n_onProgress:(Ljava/lang/String;F)V:GetOnProgress_Ljava_lang_String_FHandler:Xam.Plugin.LinkedIn.LiTr.ITransformationListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"n_onStarted:(Ljava/lang/String;)V:GetOnStarted_Ljava_lang_String_Handler:Xam.Plugin.LinkedIn.LiTr.ITransformationListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"";
		mono.android.Runtime.register ("Xam.Plugin.LinkedIn.LiTr.ITransformationListenerImplementor, Xam.Plugin.LinkedIn.LiTr", TransformationListenerImplementor.class, __md_methods);
	}


	public TransformationListenerImplementor ()
	{
		super ();
		// The peer is activated with an empty argument list only for an exact instance of this
		// class, so a subclass is not activated under this type's name.
		if (getClass () == TransformationListenerImplementor.class)
			mono.android.TypeManager.Activate ("Xam.Plugin.LinkedIn.LiTr.ITransformationListenerImplementor, Xam.Plugin.LinkedIn.LiTr", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCancelled (java.lang.String p0, java.util.List p1)
	{
		// Forwards the string and list unchanged to the managed handler, with no checking or
		// copying on the Java side.
		n_onCancelled (p0, p1);
	}

	private native void n_onCancelled (java.lang.String p0, java.util.List p1);


	@Override
	public void onCompleted (java.lang.String p0, java.util.List p1)
	{
		n_onCompleted (p0, p1);
	}

	private native void n_onCompleted (java.lang.String p0, java.util.List p1);


	@Override
	public void onError (java.lang.String p0, java.lang.Throwable p1, java.util.List p2)
	{
		// The throwable is passed through as given, so the managed side sees the same error object
		// the caller reported.
		n_onError (p0, p1, p2);
	}

	private native void n_onError (java.lang.String p0, java.lang.Throwable p1, java.util.List p2);


	@Override
	public void onProgress (java.lang.String p0, float p1)
	{
		// The float progress value crosses to managed code unconverted.
		n_onProgress (p0, p1);
	}

	private native void n_onProgress (java.lang.String p0, float p1);


	@Override
	public void onStarted (java.lang.String p0)
	{
		n_onStarted (p0);
	}

	private native void n_onStarted (java.lang.String p0);

	/**
	 * Created lazily; monodroidClearReferences empties it but keeps the list for later additions.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
