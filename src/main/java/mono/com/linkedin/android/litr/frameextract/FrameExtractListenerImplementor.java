/*
 * Bridges the FrameExtractListener interface to a managed implementation in the same way as the
 * transformation listener: each callback hands its string, long and any extra argument to a native
 * method bound at class load. The constructor activates the managed peer, and refList holds
 * objects the runtime asks this peer to keep reachable.
 */
package mono.com.linkedin.android.litr.frameextract;

public class FrameExtractListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.linkedin.android.litr.frameextract.FrameExtractListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// One entry per native method; the J in each signature is the long second argument that
		// every callback here carries.
		__md_methods = 
			"n_onCancelled:(Ljava/lang/String;J)V:GetOnCancelled_Ljava_lang_String_JHandler:Xam.Plugin.LinkedIn.LiTr.FrameExtract.IFrameExtractListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"n_onError:(Ljava/lang/String;JLjava/lang/Throwable;)V:GetOnError_Ljava_lang_String_JLjava_lang_Throwable_Handler:Xam.Plugin.LinkedIn.LiTr.FrameExtract.IFrameExtractListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"n_onExtracted:(Ljava/lang/String;JLandroid/graphics/Bitmap;)V:GetOnExtracted_Ljava_lang_String_JLandroid_graphics_Bitmap_Handler:Xam.Plugin.LinkedIn.LiTr.FrameExtract.IFrameExtractListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"n_onStarted:(Ljava/lang/String;J)V:GetOnStarted_Ljava_lang_String_JHandler:Xam.Plugin.LinkedIn.LiTr.FrameExtract.IFrameExtractListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"";
		mono.android.Runtime.register ("Xam.Plugin.LinkedIn.LiTr.FrameExtract.IFrameExtractListenerImplementor, Xam.Plugin.LinkedIn.LiTr", FrameExtractListenerImplementor.class, __md_methods);
	}


	public FrameExtractListenerImplementor ()
	{
		super ();
		// Only an exact instance triggers activation with no constructor arguments.
		if (getClass () == FrameExtractListenerImplementor.class)
			mono.android.TypeManager.Activate ("Xam.Plugin.LinkedIn.LiTr.FrameExtract.IFrameExtractListenerImplementor, Xam.Plugin.LinkedIn.LiTr", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCancelled (java.lang.String p0, long p1)
	{
		// Arguments reach the managed handler in the same order they arrive.
		n_onCancelled (p0, p1);
	}

	private native void n_onCancelled (java.lang.String p0, long p1);


	@Override
	public void onError (java.lang.String p0, long p1, java.lang.Throwable p2)
	{
		n_onError (p0, p1, p2);
	}

	private native void n_onError (java.lang.String p0, long p1, java.lang.Throwable p2);


	@Override
	public void onExtracted (java.lang.String p0, long p1, android.graphics.Bitmap p2)
	{
		// The Bitmap reference is passed straight through; this class neither keeps it nor
		// recycles it.
		n_onExtracted (p0, p1, p2);
	}

	private native void n_onExtracted (java.lang.String p0, long p1, android.graphics.Bitmap p2);


	@Override
	public void onStarted (java.lang.String p0, long p1)
	{
		n_onStarted (p0, p1);
	}

	private native void n_onStarted (java.lang.String p0, long p1);

	/**
	 * Stays null until the first monodroidAddReference call; clearing it while null does nothing.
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
