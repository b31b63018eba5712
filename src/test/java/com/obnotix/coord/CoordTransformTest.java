/*
 * Checks every conversion in CoordTransform against fixed expected values, with assertPoint
 * comparing both coordinates of each returned LatLngPoint within a tolerance. Projected Tianjin 90
 * values are held to 1e-3 and degree values to 1e-8 or 1e-9. Further tests check that points
 * outside the GCJ-02 box come back exactly, that GCJ-02 results have six decimals, and that a
 * German default locale leaves them unchanged.
 */
package com.obnotix.coord;

import static org.junit.Assert.assertEquals;

import com.obnotix.coord.CoordTransform.LatLngPoint;
import java.util.Locale;
import org.junit.Test;

/**
 * Expected values come from an independent Krüger-series transverse Mercator with the class's
 * affine coefficients, and from the published GCJ-02 offset formulas, for WGS-84 (39.085, 117.201).
 */
public class CoordTransformTest {

	private static void assertPoint(double LatX, double LonY, LatLngPoint p, double delta) {
		assertEquals(LatX, p.getLatX(), delta);
		assertEquals(LonY, p.getLonY(), delta);
	}

	@Test
	public void WGS84ToTianJin90() {
		assertPoint(295522.6462, 100306.1548, CoordTransform.WGS84ToTianJin90(39.085, 117.201), 1e-3);
	}

	@Test
	public void TianJin90ToWGS84() {
		assertPoint(39.085, 117.201, CoordTransform.TianJin90ToWGS84(295522.6462, 100306.1548), 1e-8);
	}

	@Test
	public void WGS84ToGCJ02() {
		assertPoint(39.086006, 117.207298, CoordTransform.WGS84ToGCJ02(39.085, 117.201), 1e-9);
	}

	@Test
	public void GCJ02ToWGS84() {
		assertPoint(39.083994, 117.194702, CoordTransform.GCJ02ToWGS84(39.085, 117.201), 1e-9);
	}

	@Test
	public void GCJ02ToTianJin90() {
		// GCJ-02 (39.085, 117.201) is WGS-84 (39.083994, 117.194702).
		assertPoint(295410.9614, 99761.2333, CoordTransform.GCJ02ToTianJin90(39.085, 117.201), 1e-3);
	}

	@Test
	public void TianJin90ToGCJ02() {
		// Feeding in the values that WGS84ToTianJin90 produces must give the same point that
		// WGS84ToGCJ02 gives, so the two routes agree to 1e-9.
		assertPoint(39.086006, 117.207298, CoordTransform.TianJin90ToGCJ02(295522.6462, 100306.1548), 1e-9);
	}

	@Test
	public void pointsOutOfChinaComeBackUnchanged() {
		// Outside the box by longitude (London) and by latitude (north of 55.8271).
		double[][] points = { { 51.5, -0.12 }, { 60.0, 100.0 } };
		for (double[] q : points) {
			// A delta of 0 demands the exact input back, not a nearby value.
			assertPoint(q[0], q[1], CoordTransform.WGS84ToGCJ02(q[0], q[1]), 0);
			assertPoint(q[0], q[1], CoordTransform.GCJ02ToWGS84(q[0], q[1]), 0);
		}
	}

	@Test
	public void gcj02ResultsAreRoundedToSixDecimals() {
		for (LatLngPoint p : new LatLngPoint[] {
				CoordTransform.WGS84ToGCJ02(31.2304567, 121.4737891),
				CoordTransform.GCJ02ToWGS84(31.2304567, 121.4737891) }) {
			// This passes only if the value already has at most six decimals, as 39.086006 does,
			// since rounding it then changes nothing beyond 1e-12.
			assertEquals(Math.round(p.getLatX() * 1e6) / 1e6, p.getLatX(), 1e-12);
			assertEquals(Math.round(p.getLonY() * 1e6) / 1e6, p.getLonY(), 1e-12);
		}
	}

	@Test
	public void gcj02ConversionsIgnoreACommaDecimalLocale() {
		Locale saved = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertPoint(39.086006, 117.207298, CoordTransform.WGS84ToGCJ02(39.085, 117.201), 1e-9);
			assertPoint(39.083994, 117.194702, CoordTransform.GCJ02ToWGS84(39.085, 117.201), 1e-9);
		} finally {
			// Restoring in finally stops the German default, which writes decimals with a comma,
			// from reaching later tests even when an assertion fails.
			Locale.setDefault(saved);
		}
	}
}
