// The start: does the managed app's part, which cannot run here. Each listener type gets a managed
// peer that prints each call; LiTr and a frame extractor's calls then reach it through the wrappers.
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TransformationListener;
import com.linkedin.android.litr.frameextract.FrameExtractListener;
import com.linkedin.android.litr.frameextract.behaviors.FrameExtractBehaviorFrameListener;
import com.linkedin.android.litr.preview.VideoPreviewRenderer;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import melrotix.BusyIndicatorDialog;
import mono.android.TypeManager;
import mono.com.linkedin.android.litr.TransformationListenerImplementor;
import mono.com.linkedin.android.litr.frameextract.FrameExtractListenerImplementor;
import mono.com.linkedin.android.litr.frameextract.behaviors.FrameExtractBehaviorFrameListenerImplementor;
import mono.com.linkedin.android.litr.preview.VideoPreviewRenderer_InputSurfaceTextureListenerImplementor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith (RobolectricTestRunner.class)
public class Example
{
	// The proxy handler may run on a thread other than the test's while the wait loop reads this
	// flag, so it is volatile to make that write visible to the loop.
	static volatile boolean transformed;

	// Registers a factory under the wrapper's managed type name with the assembly name appended.
	// The factory ignores the activation arguments and returns a dynamic proxy that implements the
	// listener interface.
	static void managed (String typeName, Class<?> type)
	{
		TypeManager.managedTypes.put (typeName + ", Xam.Plugin.LinkedIn.LiTr", activateArgs ->
			Proxy.newProxyInstance (type.getClassLoader (), new Class<?>[] { type }, (proxy, method, args) -> {
				System.out.println (type.getSimpleName () + "." + method.getName () + " " + Arrays.toString (args));
				// Only a TransformationListener call ends the wait below, and the |= keeps the
				// flag true once it is set.
				transformed |= type == TransformationListener.class;
				// Every listener method that is forwarded returns void, so null is the result.
				return null;
			}));
	}

	@Test
	public void run () throws Exception
	{
		// All registrations come before any wrapper is built. WrappersTest shows that building a
		// wrapper whose name is not registered fails with IllegalArgumentException.
		managed ("Xam.Plugin.LinkedIn.LiTr.ITransformationListenerImplementor", TransformationListener.class);
		managed ("Xam.Plugin.LinkedIn.LiTr.FrameExtract.IFrameExtractListenerImplementor", FrameExtractListener.class);
		managed ("Xam.Plugin.LinkedIn.LiTr.FrameExtract.Behaviors.IFrameExtractBehaviorFrameListenerImplementor", FrameExtractBehaviorFrameListener.class);
		managed ("Xam.Plugin.LinkedIn.LiTr.Preview.VideoPreviewRenderer+IInputSurfaceTextureListenerImplementor", VideoPreviewRenderer.InputSurfaceTextureListener.class);
		Application app = RuntimeEnvironment.getApplication ();

		// The input file does not exist, so the transform is expected to fail and report through
		// the listener. The two target formats and the options are null.
		new MediaTransformer (app).transform ("video-1", Uri.parse ("file:///missing.mp4"), "/tmp/out.mp4", null, null, new TransformationListenerImplementor (), null);
		// Polls up to 200 times at 50 ms each, about 10 s. Robolectric's main looper runs posted
		// work only when it is idled, so every pass idles it.
		for (int i = 0; i < 200 && !transformed; i++) {
			Thread.sleep (50);
			ShadowLooper.idleMainLooper ();
		}

		// The renderer is given null GL arguments. It creates a SurfaceTexture and hands it to the
		// listener.
		new VideoPreviewRenderer (new VideoPreviewRenderer_InputSurfaceTextureListenerImplementor ()).onSurfaceCreated (null, null);

		// A 4×4 bitmap serves only as the frame passed to the frame listeners.
		Bitmap frame = Bitmap.createBitmap (4, 4, Bitmap.Config.ARGB_8888);
		FrameExtractListenerImplementor extract = new FrameExtractListenerImplementor ();
		// The long arguments are timestamps in microseconds, as the listener's parameter names
		// say. For example, 40000 is 40 ms.
		extract.onStarted ("frames-1", 0L);
		extract.onExtracted ("frames-1", 40000L, frame);
		extract.onCancelled ("frames-1", 80000L);
		extract.onError ("frames-1", 120000L, new IllegalStateException ("decoder stopped"));
		FrameExtractBehaviorFrameListenerImplementor behavior = new FrameExtractBehaviorFrameListenerImplementor ();
		behavior.onFrameExtracted (frame);
		behavior.onFrameFailed ();

		BusyIndicatorDialog dialog = new BusyIndicatorDialog (app) {};
		dialog.show ();
		// Prints true here and false after dismiss.
		System.out.println ("BusyIndicatorDialog showing: " + dialog.isShowing ());
		dialog.dismiss ();
		System.out.println ("BusyIndicatorDialog showing: " + dialog.isShowing ());
	}
}
