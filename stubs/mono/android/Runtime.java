// Stands in for the .NET for Android runtime's Runtime, which cannot run here: register binds each
// listed n_ native method, through Runtime.c, to the same method of the instance's managed peer.
package mono.android;

public class Runtime
{
	static {
		System.loadLibrary ("monodroid");
	}

	/**
	 * managedType is ignored in this stub, unlike the .NET for Android runtime, which uses it to
	 * find the managed type. Calls are routed instead through the peer that TypeManager recorded
	 * for each instance.
	 */
	public static void register (String managedType, Class type, String methods)
	{
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			String argumentTypes = parts [1].substring (1, parts [1].indexOf (')'));
			bind (type, parts [0], parts [1], argumentTypes.replaceAll ("L[^;]*;", "L"));
		}
	}

	// Binds the native method name of type to the C function for its shape: one letter an argument.
	private static native void bind (Class type, String name, String signature, String shape);

	// Each bound native calls this with its instance and boxed arguments: the n_ method that was
	// called stands right under it on the stack.
	private static void invoke (Object instance, Object[] args) throws Throwable
	{
		StackWalker.StackFrame caller = StackWalker.getInstance (StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk (frames -> frames.skip (1).findFirst ()).get ();
		String name = caller.getMethodName ().substring (2);
		for (Class type : caller.getDeclaringClass ().getInterfaces ())
			for (java.lang.reflect.Method method : type.getMethods ())
				if (method.getName ().equals (name) && method.getParameterCount () == args.length) {
					try {
						method.invoke (TypeManager.peers.get (instance), args);
					} catch (java.lang.reflect.InvocationTargetException e) {
						throw e.getCause ();
					}
					return;
				}
	}
}
