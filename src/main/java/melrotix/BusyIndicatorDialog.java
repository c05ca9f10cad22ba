/*
 * Declares an abstract android.app.Dialog subclass that registers with the Mono runtime under a
 * managed type name when the class loads, with no methods listed for native dispatch. Its refList
 * lets the runtime keep Java objects reachable for as long as this peer needs them.
 */
package melrotix;

public abstract class BusyIndicatorDialog
	extends android.app.Dialog
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("TradifyApp.Presentation.UserInterfaces.BusyIndicator.BusyIndicatorDialog, TradifyApp.MonoDroid.Maui", BusyIndicatorDialog.class, __md_methods);
	}


	public BusyIndicatorDialog (android.content.Context p0)
	{
		super (p0);
		// Activation runs only when the runtime class is exactly this one, so a subclass instance
		// is not activated here under this type's name.
		if (getClass () == BusyIndicatorDialog.class)
			mono.android.TypeManager.Activate ("TradifyApp.Presentation.UserInterfaces.BusyIndicator.BusyIndicatorDialog, TradifyApp.MonoDroid.Maui", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so a peer that never receives a reference allocates
		// none.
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
