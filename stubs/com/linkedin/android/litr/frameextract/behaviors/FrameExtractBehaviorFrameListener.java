// Stands in for LiTr's frame extract behavior listener, which the served LiTr (1.4.16) lacks: only
// the methods that FrameExtractBehaviorFrameListenerImplementor implements.
package com.linkedin.android.litr.frameextract.behaviors;

public interface FrameExtractBehaviorFrameListener
{
	void onFrameExtracted (android.graphics.Bitmap bitmap);

	void onFrameFailed ();
}
