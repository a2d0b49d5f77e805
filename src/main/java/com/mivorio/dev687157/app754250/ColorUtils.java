package com.mivorio.dev687157.app754250;

import android.graphics.Color;

public final class ColorUtils
{
	static final int[] STATE_NOT_ENABLED = new int[]{ -android.R.attr.state_enabled };

	static final int[] STATE_FOCUSED = new int[]{ android.R.attr.state_focused };

	static final int[] STATE_ACTIVATED = new int[]{ android.R.attr.state_activated };

	static final int[] STATE_PRESSED = new int[]{ android.R.attr.state_pressed };

	static final int[] STATE_CHECKED = new int[]{ android.R.attr.state_checked };

	static final int[] STATE_SELECTED = new int[]{ android.R.attr.state_selected };

	static final int[] STATE_UNPRESSED_UNFOCUSED = new int[]{ -android.R.attr.state_pressed, -android.R.attr.state_focused };

	static final int[] EMPTY_STATE = new int[0];

	static final int[] STATE_PRESSED_ENABLED = new int[]{ android.R.attr.state_pressed, android.R.attr.state_enabled };

	static final int[] STATE_FOCUSED_ENABLED = new int[]{ android.R.attr.state_focused, android.R.attr.state_enabled };

	static final int[] STATE_CHECKED_ENABLED = new int[]{ android.R.attr.state_checked, android.R.attr.state_enabled };

	static final int[] STATE_SELECTED_ENABLED = new int[]{ android.R.attr.state_selected, android.R.attr.state_enabled };

	/**
	 * Both arrays hold L, a and b at indexes 0 to 2; the result is 0 for identical colors and
	 * grows as they differ.
	 */
	public static double ciede2000Distance( final double[] lab1, final double[] lab2 )
	{
		double kh, kc, kl;
		double cabs1, cabs2, cabs, g, ap1, ap2, cp1, cp2, cpab1;
		double hpabr;
		double dhp;
		double dhpp;
		double ahp, dl, dc, t, dt, rc, rt;

		double pi = Math.PI;

		// parametric factors
		kl = kc = kh = 1.0;

		// Lab values
		double l1 = lab1[0]; // L1
		double a1 = lab1[1]; // a1
		double b1 = lab1[2]; // b1
		double l2 = lab2[0]; // L2
		double a2 = lab2[1]; // a2
		double b2 = lab2[2]; // b2

		double ml = 0.5 * ( l1 + l2 ); // L'bar

		cabs1 = Math.sqrt( a1 * a1 + b1 * b1 );
		cabs2 = Math.sqrt( a2 * a2 + b2 * b2 );

		cabs = 0.5 * ( cabs1 + cabs2 ); // C_abs

		// g scales a* more for low chroma; when cabs is 0, g is 0.5, and as cabs grows well past
		// 25, g falls toward 0.
		g = 0.5 * ( 1 - Math.sqrt( Math.pow( cabs, 7 ) / ( Math.pow( cabs, 7 ) + Math.pow( 25, 7 ) ) ) );

		ap1 = ( 1 + g ) * a1; // a'1
		ap2 = ( 1 + g ) * a2; // a'2

		cp1 = Math.sqrt( ap1 * ap1 + b1 * b1 ); // C'1
		cp2 = Math.sqrt( ap2 * ap2 + b2 * b2 ); // C'2

		cpab1 = 0.5 * ( cp1 + cp2 ); // C_bar

		// angles in radians
		double hp1 = Math.atan2( b1, ap1 ) + ( Math.atan2( b1, ap1 ) < 0 ? 1 : 0 ) * 2 * pi;
		double hp2 = Math.atan2( b2, ap2 ) + ( Math.atan2( b2, ap2 ) < 0 ? 1 : 0 ) * 2 * pi;

		// mean hue
		if( Math.abs( hp1 - hp2 ) > pi )
		{
			hpabr = ( hp1 + hp2 + 2 * pi ) / 2;
		}
		else
		{
			hpabr = ( hp1 + hp2 ) / 2;
		}

		// angle constants: 30, 6 and 63 degrees in radians
		t = 1 - 0.17 * Math.cos( hpabr - 0.5235987755982988 ) + 0.24 * Math.cos( 2 * hpabr ) + 0.32 * Math.cos( 3 * hpabr + 0.10471975511965977 ) - 0.20 * Math.cos( 4 * hpabr - 1.0995574287564276 );

		// hue difference
		if( Math.abs( hp1 - hp2 ) <= pi )
		{
			dhp = hp2 - hp1;
		}
		else if( hp2 <= hp1 )
		{
			dhp = hp2 - hp1 + 2 * pi;
		}
		else
		{
			dhp = hp2 - hp1 - 2 * pi;
		}

		dhpp = Math.sin( dhp / 2 ) * ( 2 * Math.sqrt( cp1 * cp2 ) );

		dl = ( l2 - l1 );
		dc = ( cp2 - cp1 );

		// At ml = 50 this is 1, so mid-lightness differences are not scaled.
		ahp = 1 + ( 0.015 * ( ml - 50 ) * ( ml - 50 ) ) / ( Math.sqrt( 20 + ( ml - 50 ) * ( ml - 50 ) ) );

		// mean hue in degrees (180 / pi)
		double hpabDeg = hpabr * 57.29577951308232;

		// rotation angle in radians, at most 30 degrees
		dt = 0.5235987755982988 * Math.exp( -( ( hpabDeg - 275 ) / 25 ) * ( ( hpabDeg - 275 ) / 25 ) );

		rc = -2 * Math.sqrt( Math.pow( cpab1, 7 ) / ( Math.pow( cpab1, 7 ) + Math.pow( 25, 7 ) ) );
		rt = rc * Math.sin( 2 * dt );

		double sc = 1 + 0.045 * cpab1;
		double sh = 1 + 0.015 * cpab1 * t;
		double sl = ahp;

		// Lightness
		double lightness = dl / ( kl * sl );

		// Chroma
		double chroma = dc / ( kc * sc );

		// Hue
		double hue = dhpp / ( kh * sh );

		return Math.sqrt( lightness * lightness + chroma * chroma + hue * hue + rt * chroma * hue );
	}

	public static int darken( final int color )
	{
		float[] hsv = new float[3];

		// convert to hsv
		Color.colorToHSV( color, hsv );

		// make darker
		hsv[2] *= 0.8f; // make it darker by 20% // value component

		// convert to color
		return Color.HSVToColor( hsv );
	}

	/**
	 * @param color integer color to test for light or dark color detection
	 * @return true if the perceived brightness of the color is below 130
	 */
	public static boolean isDark( final int color )
	{
		boolean result = false;

		final int red = Color.red( color );
		final int green = Color.green( color );
		final int blue = Color.blue( color );

		// Weighted squares of the channels give perceived brightness; pure white gives about
		// 65025, far above the limit.
		final double p = green * green * 0.691 + red * red * 0.241 + blue * blue * 0.068;

		// the brightness is the square root of p, so compare p against 130 squared
		if( p < 16900 )
		{
			result = true;
		}

		return result;
	}
}
