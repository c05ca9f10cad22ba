// Stands in for the .NET for Android runtime's TypeManager, which cannot run here: Activate makes the
// managed peer of a Java object with the factory that the managed side put in managedTypes.
package mono.android;

public class TypeManager
{
	public static java.util.Map<String, java.util.function.Function<Object[], Object>> managedTypes = new java.util.concurrent.ConcurrentHashMap<> ();

	static java.util.Map<Object, Object> peers = java.util.Collections.synchronizedMap (new java.util.IdentityHashMap<> ());

	/**
	 * This stub only looks up a map. The .NET for Android runtime creates the managed peer through
	 * native code.
	 */
	public static void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		java.util.function.Function<Object[], Object> factory = managedTypes.get (typeName);
		if (factory == null)
			throw new IllegalArgumentException ("No managed type " + typeName);
		peers.put (instance, factory.apply (args));
	}
}
