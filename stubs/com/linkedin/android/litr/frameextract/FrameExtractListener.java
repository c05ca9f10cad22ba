// Stands in for LiTr's frame extraction listener, which the served LiTr (1.4.16) lacks: only the
// methods that FrameExtractListenerImplementor overrides.
package com.linkedin.android.litr.frameextract;

public interface FrameExtractListener
{
	void onStarted (String requestId, long timestampUs);

	void onExtracted (String requestId, long timestampUs, android.graphics.Bitmap bitmap);

	void onCancelled (String requestId, long timestampUs);

	void onError (String requestId, long timestampUs, Throwable cause);
}
