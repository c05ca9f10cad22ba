/*
 * Forwards the surface-texture-created callback into the Mono runtime through a private native
 * method. The static block registers that method with the runtime when the class initializes. The
 * constructor activates the managed counterpart, and refList holds references for it until they
 * are cleared.
 */
package mono.com.linkedin.android.litr.preview;

public class VideoPreviewRenderer_InputSurfaceTextureListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.linkedin.android.litr.preview.VideoPreviewRenderer.InputSurfaceTextureListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSurfaceTextureCreated:(Landroid/graphics/SurfaceTexture;)V:GetOnSurfaceTextureCreated_Landroid_graphics_SurfaceTexture_Handler:Xam.Plugin.LinkedIn.LiTr.Preview.VideoPreviewRenderer/IInputSurfaceTextureListenerInvoker, Xam.Plugin.LinkedIn.LiTr\n" +
			"";
		// Registering at class initialization binds the native method before any instance can call
		// it.
		mono.android.Runtime.register ("Xam.Plugin.LinkedIn.LiTr.Preview.VideoPreviewRenderer+IInputSurfaceTextureListenerImplementor, Xam.Plugin.LinkedIn.LiTr", VideoPreviewRenderer_InputSurfaceTextureListenerImplementor.class, __md_methods);
	}
	
	
	public VideoPreviewRenderer_InputSurfaceTextureListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class triggers activation; a subclass instance skips
		// it.
		if (getClass () == VideoPreviewRenderer_InputSurfaceTextureListenerImplementor.class)
			mono.android.TypeManager.Activate ("Xam.Plugin.LinkedIn.LiTr.Preview.VideoPreviewRenderer+IInputSurfaceTextureListenerImplementor, Xam.Plugin.LinkedIn.LiTr", "", this, new java.lang.Object[] {  });
	}
	
	private native void n_onSurfaceTextureCreated (android.graphics.SurfaceTexture p0);
	
	public void onSurfaceTextureCreated (android.graphics.SurfaceTexture p0)
	{
		n_onSurfaceTextureCreated (p0);
	}
	
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		// Clearing keeps the list allocated for later additions, and if nothing was ever added
		// there is nothing to clear.
		if (refList != null)
			refList.clear ();
	}
}
