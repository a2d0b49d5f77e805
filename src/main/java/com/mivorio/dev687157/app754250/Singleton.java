/*
 * The private constructor and nested holder create the single instance when InstanceHolder is
 * first initialised.
 */
package com.mivorio.dev687157.app754250;

public final class Singleton
{
	private Singleton()
	{
	}

	static final class InstanceHolder
	{
		public static final Singleton instance;

		static
		{
			instance = new Singleton();
		}
	}
}
