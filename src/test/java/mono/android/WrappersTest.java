/*
 * Checks under Robolectric that each listener wrapper forwards its calls, with their arguments in
 * order, to the managed peer that TypeManager activates for it, and that BusyIndicatorDialog shows
 * and dismisses. Before each test, setUp registers a recording proxy under every wrapper's type
 * name, so building a wrapper finds a factory. Each proxy appends the method name and arguments to
 * calls, and the tests compare calls against the expected sequence. Other tests check that
 * IGCUserPeer references keep an object reachable until they are cleared, and that a missing
 * registration or a peer's exception reaches the Java caller.
 */
package mono.android;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.frameextract.FrameExtractListener;
import com.linkedin.android.litr.frameextract.behaviors.FrameExtractBehaviorFrameListener;
import com.linkedin.android.litr.preview.VideoPreviewRenderer;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import melrotix.BusyIndicatorDialog;
import mono.com.linkedin.android.litr.TransformationListenerImplementor;
import mono.com.linkedin.android.litr.frameextract.FrameExtractListenerImplementor;
import mono.com.linkedin.android.litr.frameextract.behaviors.FrameExtractBehaviorFrameListenerImplementor;
import mono.com.linkedin.android.litr.preview.VideoPreviewRenderer_InputSurfaceTextureListenerImplementor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith (RobolectricTestRunner.class)
public class WrappersTest
{
	// This is kept as a constant because errorsReachTheCaller removes and then re-registers this
	// one name.
	static final String BEHAVIOR = "Xam.Plugin.LinkedIn.LiTr.FrameExtract.Behaviors.IFrameExtractBehaviorFrameListenerImplementor";

	// JUnit makes a new instance for each test, so this list starts empty. managedTypes is static,
	// however, and its entries outlive a test.
	final List<List<Object>> calls = new ArrayList<> ();

	void managed (String typeName, Class<?> type, InvocationHandler handler)
	{
		// The factory ignores the activation arguments, and every activated instance shares the
		// same handler.
		TypeManager.managedTypes.put (typeName + ", Xam.Plugin.LinkedIn.LiTr", activateArgs ->
			Proxy.newProxyInstance (type.getClassLoader (), new Class<?>[] { type }, handler));
	}

	// This peer records each call as the method's name followed by its arguments.
	void managed (String typeName, Class<?> type)
	{
		managed (typeName, type, (proxy, method, args) -> {
			List<Object> call = new ArrayList<> (List.of (method.getName ()));
			// Proxy passes null, not an empty array, for a method with no parameters. So
			// onFrameFailed records just [onFrameFailed], while onProgress("t", 0.25f) records
			// [onProgress, t, 0.25].
			if (args != null)
				call.addAll (Arrays.asList (args));
			calls.add (call);
			return null;
		});
	}

	// This runs before every test and replaces the factories left by earlier tests, including the
	// throwing one that errorsReachTheCaller installs. The new factories close over this test's
	// calls list.
	@Before
	public void setUp ()
	{
		managed ("Xam.Plugin.LinkedIn.LiTr.ITransformationListenerImplementor", TransformationListener.class);
		managed ("Xam.Plugin.LinkedIn.LiTr.FrameExtract.IFrameExtractListenerImplementor", FrameExtractListener.class);
		managed (BEHAVIOR, FrameExtractBehaviorFrameListener.class);
		managed ("Xam.Plugin.LinkedIn.LiTr.Preview.VideoPreviewRenderer+IInputSurfaceTextureListenerImplementor", VideoPreviewRenderer.InputSurfaceTextureListener.class);
	}

	@Test
	public void busyDialogShowsAndDismisses ()
	{
		BusyIndicatorDialog dialog = new BusyIndicatorDialog (RuntimeEnvironment.getApplication ()) {};
		dialog.show ();
		assertTrue (dialog.isShowing ());
		dialog.dismiss ();
		assertFalse (dialog.isShowing ());
	}

	@Test
	public void transformationEventsReachPeer () throws Exception
	{
		TransformationListenerImplementor listener = new TransformationListenerImplementor ();
		new MediaTransformer (RuntimeEnvironment.getApplication ()).transform ("t", Uri.parse ("file:///missing.mp4"), "/tmp/out.mp4", null, null, listener, null);
		// This waits until the transformer's first callback arrives, for at most about 10 s.
		for (int i = 0; i < 200 && calls.isEmpty (); i++) {
			Thread.sleep (50);
			ShadowLooper.idleMainLooper ();
		}
		// Only the name and request id are compared; the failure's remaining arguments are not.
		assertEquals (List.of ("onError", "t"), calls.get (0).subList (0, 2));
		List<Object> infos = new ArrayList<> ();
		// Calls made directly on the wrapper come after the error, at indices 1 to 4.
		listener.onStarted ("t");
		listener.onProgress ("t", 0.25f);
		listener.onCompleted ("t", infos);
		listener.onCancelled ("t", infos);
		assertEquals (List.of (List.of ("onStarted", "t"), List.of ("onProgress", "t", 0.25f), List.of ("onCompleted", "t", infos), List.of ("onCancelled", "t", infos)), calls.subList (1, 5));
	}

	@Test
	public void frameExtractEventsReachPeer ()
	{
		FrameExtractListenerImplementor listener = new FrameExtractListenerImplementor ();
		Bitmap bitmap = Bitmap.createBitmap (2, 2, Bitmap.Config.ARGB_8888);
		Throwable error = new Throwable ();
		// The value 1L << 40, which is 1099511627776, lies outside int range, and -2 is negative.
		// Together they show that long arguments pass through whole, with no 32-bit truncation.
		listener.onStarted ("f", 1L << 40);
		listener.onExtracted ("f", -2L, bitmap);
		listener.onCancelled ("f", 3L);
		listener.onError ("f", 4L, error);
		assertEquals (List.of (List.of ("onStarted", "f", 1L << 40), List.of ("onExtracted", "f", -2L, bitmap), List.of ("onCancelled", "f", 3L), List.of ("onError", "f", 4L, error)), calls);
	}

	@Test
	public void extractedFrameEventsReachPeer ()
	{
		FrameExtractBehaviorFrameListenerImplementor listener = new FrameExtractBehaviorFrameListenerImplementor ();
		Bitmap bitmap = Bitmap.createBitmap (2, 2, Bitmap.Config.ARGB_8888);
		listener.onFrameExtracted (bitmap);
		listener.onFrameFailed ();
		assertEquals (List.of (List.of ("onFrameExtracted", bitmap), List.of ("onFrameFailed")), calls);
	}

	@Test
	public void previewSurfaceTextureReachesPeer ()
	{
		new VideoPreviewRenderer (new VideoPreviewRenderer_InputSurfaceTextureListenerImplementor ()).onSurfaceCreated (null, null);
		assertEquals ("onSurfaceTextureCreated", calls.get (0).get (0));
		// The renderer makes this SurfaceTexture itself, so the test checks only its type.
		assertTrue (calls.get (0).get (1) instanceof SurfaceTexture);
	}

	// The object is made in its own method so that no local in the test keeps it strongly
	// reachable. Only the peer's reference can hold it.
	WeakReference<Object> addReference (IGCUserPeer peer)
	{
		Object obj = new Object ();
		peer.monodroidAddReference (obj);
		return new WeakReference<> (obj);
	}

	@Test
	public void referencesStayUntilCleared ()
	{
		for (IGCUserPeer peer : new IGCUserPeer[] { new BusyIndicatorDialog (RuntimeEnvironment.getApplication ()) {}, new TransformationListenerImplementor (), new FrameExtractListenerImplementor (), new FrameExtractBehaviorFrameListenerImplementor (), new VideoPreviewRenderer_InputSurfaceTextureListenerImplementor () }) {
			WeakReference<Object> reference = addReference (peer);
			// If the object is still reachable after a collection, the peer must be holding it.
			System.gc ();
			assertNotNull (reference.get ());
			peer.monodroidClearReferences ();
			// System.gc is only a request, so the test retries up to 20 times before it requires
			// that the object be gone.
			for (int i = 0; i < 20 && reference.get () != null; i++)
				System.gc ();
			assertNull (reference.get ());
		}
	}

	@Test
	public void errorsReachTheCaller ()
	{
		// With the registration removed, TypeManager finds no factory, and the wrapper's
		// constructor throws IllegalArgumentException with a message that names the type.
		TypeManager.managedTypes.remove (BEHAVIOR + ", Xam.Plugin.LinkedIn.LiTr");
		Exception missing = assertThrows (IllegalArgumentException.class, FrameExtractBehaviorFrameListenerImplementor::new);
		assertTrue (missing.getMessage ().contains (BEHAVIOR));
		managed (BEHAVIOR, FrameExtractBehaviorFrameListener.class, (proxy, method, args) -> {
			throw new IllegalStateException (method.getName ());
		});
		// The handler's IllegalStateException reaches the caller as itself, not wrapped, because
		// Runtime.invoke rethrows the cause of the InvocationTargetException.
		Exception failed = assertThrows (IllegalStateException.class, new FrameExtractBehaviorFrameListenerImplementor ()::onFrameFailed);
		assertEquals ("onFrameFailed", failed.getMessage ());
	}
}
