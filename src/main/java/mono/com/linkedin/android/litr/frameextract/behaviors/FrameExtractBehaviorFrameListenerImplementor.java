/*
 * Forwards the frame-listener callbacks from Java into the Mono runtime, with each public callback
 * calling a private native method. The static block registers those natives with the runtime when
 * the class initializes. The constructor activates the managed counterpart, and refList keeps Java
 * objects reachable for it until cleared.
 */
package mono.com.linkedin.android.litr.frameextract.behaviors;

public class FrameExtractBehaviorFrameListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.linkedin.android.litr.frameextract.behaviors.FrameExtractBehaviorFrameListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry pairs a native method name and JNI signature with the managed
		// handler type that serves it.
		__md_methods = 
			"n_onFrameExtracted:(Landroid/graphics/Bitmap;)V:GetOnFrameExtracted_Landroid_graphics_Bitmap_Handler:Xam.Plugin.LinkedIn.LiTr.FrameExtract.Behaviors.IFrameExtractBehaviorFrameListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"n_onFrameFailed:()V:GetOnFrameFailedHandler:Xam.Plugin.LinkedIn.LiTr.FrameExtract.Behaviors.IFrameExtractBehaviorFrameListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"";
		mono.android.Runtime.register ("Xam.Plugin.LinkedIn.LiTr.FrameExtract.Behaviors.IFrameExtractBehaviorFrameListenerImplementor, Xam.Plugin.LinkedIn.LiTr", FrameExtractBehaviorFrameListenerImplementor.class, __md_methods);
	}
	
	
	public FrameExtractBehaviorFrameListenerImplementor ()
	{
		super ();
		// Activation runs only for an instance of exactly this class, so constructing a subclass
		// skips it here.
		if (getClass () == FrameExtractBehaviorFrameListenerImplementor.class)
			mono.android.TypeManager.Activate ("Xam.Plugin.LinkedIn.LiTr.FrameExtract.Behaviors.IFrameExtractBehaviorFrameListenerImplementor, Xam.Plugin.LinkedIn.LiTr", "", this, new java.lang.Object[] {  });
	}
	
	private native void n_onFrameExtracted (android.graphics.Bitmap p0);
	
	public void onFrameExtracted (android.graphics.Bitmap p0)
	{
		n_onFrameExtracted (p0);
	}
	
	private native void n_onFrameFailed ();
	
	public void onFrameFailed ()
	{
		n_onFrameFailed ();
	}
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, on the first added reference.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
