// Stands in for the .NET for Android runtime's IGCUserPeer, which cannot run here: the calls through
// which the runtime's GC bridge keeps the objects a managed peer refers to reachable.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);

	void monodroidClearReferences ();
}
