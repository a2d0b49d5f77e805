/*
 * Tests bit 3 (mask 8) of an int; for example, 12 gives true and 4 gives false.
 */
package com.mivorio.dev687157.app754250;

public final class BitFlags
{
	public static boolean isFlagSet( final int flags )
	{
		return ( flags & 8 ) != 0;
	}
}
