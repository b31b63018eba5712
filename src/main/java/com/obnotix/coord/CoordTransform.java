/*
 * Converts coordinates among WGS-84 latitude/longitude, GCJ-02 latitude/longitude and a TianJin90
 * metric grid through the public static methods at the top. WGS-84 to TianJin90 projects with UTM
 * on 6-degree zones in WGS84, strips the zone prefix, and applies two affine transforms in
 * Transform. The reverse applies the other two affine transforms, restores the prefix and inverts
 * the UTM projection. GCJ-02 conversions add or subtract a polynomial offset in WGS84GCJ02. Mixed
 * conversions always pass through WGS-84 degrees. Each call builds fresh helper instances, so
 * calls share no mutable state.
 */
package com.obnotix.coord;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 处理常用坐标系之间的转换
 */
public class CoordTransform {

	/**
	 * 将WGS-84大地坐标系转换为天津90坐标
	 * @param LatX X(纬度),Y(经度)
	 * @param LonY
	 */
	public static LatLngPoint WGS84ToTianJin90(double LatX, double LonY) {
		// Transform holds only constant coefficients, so a new instance per call is harmless; the
		// result's LatX is the grid northing and LonY the grid easting, both in the metre units of
		// the projection, not degrees.
		return new Transform().WGS84ToTianJin90(LatX, LonY);
	}
	/**
	 * 将天津90坐标系转换为WGS-84大地坐标
	 * @param LatX
	 * @param LonY
	 */
	public static LatLngPoint TianJin90ToWGS84(double LatX, double LonY) {
		// Inputs are grid values in the same LatX-northing, LonY-easting order that
		// WGS84ToTianJin90 returns; the result is latitude and longitude in degrees.
		return new Transform().TianJin90ToWGS84(LatX, LonY);
	}

	/**
	 * 将GCJ-02(火星)坐标转化为WGS-84（地球）坐标
	 * @param LatX
	 * @param LonY
	 */
	public static LatLngPoint GCJ02ToWGS84(double LatX, double LonY) {
		// A point outside the bounding box checked by outOfChina comes back as the very
		// LatLngPoint built here, with no offset applied.
		return new WGS84GCJ02().GCJ02ToWGS84(new LatLngPoint(LatX, LonY));
	}
	/**
	 * WGS-84(地球)坐标转化成GCJ-02(火星) 坐标
	 * @param LatX
	 * @param LonY
	 */
	public static LatLngPoint WGS84ToGCJ02(double LatX, double LonY) {
		return new WGS84GCJ02().WGS84ToGCJ02(new LatLngPoint(LatX, LonY));
	}

	/**
	 * 将GCJ-02(火星)坐标转化为天津90坐标
	 * @param LatX
	 * @param LonY
	 */
	public static LatLngPoint GCJ02ToTianJin90(double LatX, double LonY) {
		// The GCJ-02 offset is removed first because the projection and affine steps expect WGS-84
		// degrees.
		LatLngPoint temp = new WGS84GCJ02().GCJ02ToWGS84(new LatLngPoint(LatX, LonY));
		return CoordTransform.WGS84ToTianJin90(temp.getLatX(),temp.getLonY());
	}
	/**
	 * 将天津90坐标转化为GCJ-02(火星)坐标
	 * @param LatX
	 * @param LonY
	 */
	public static LatLngPoint TianJin90ToGCJ02(double LatX, double LonY) {
		// The order mirrors GCJ02ToTianJin90: grid to WGS-84 degrees first, then the GCJ-02 offset
		// is added.
		LatLngPoint temp = new Transform().TianJin90ToWGS84(LatX, LonY);
		return CoordTransform.WGS84ToGCJ02(temp.getLatX(), temp.getLonY());
	}

	/**
	 * 经纬度点
     * 包含一个点的经纬度信息
	 */
	public static class LatLngPoint {
		/**
		 * For geographic points this is latitude in degrees; for projected or grid points it holds
		 * the northing x, while LonY holds the easting y, including any zone prefix.
		 */
		private double LatX;
		private double LonY;
		public LatLngPoint() {
		}
		public LatLngPoint(double LatX, double LonY) {
			this.LatX = LatX;
			this.LonY = LonY;
		}

		public double getLatX() {
			return LatX;
		}

		public void setLatX(double latX) {
			LatX = latX;
		}

		public double getLonY() {
			return LonY;
		}

		public void setLonY(double lonY) {
			LonY = lonY;
		}
	}

	/**
     * 完成跟WGS84相关的计算
	 */
	private static class WGS84 {
		/**
		 *椭球参数
		 */
		private double a = 6378137;				//长半轴长度
		/**
		 * Every method below derives the squared first eccentricity as f*(2-f) from this
		 * flattening.
		 */
		private double f = 1 / 298.257223563;	//扁率,1/298.257223563
 
		/**
		 * 计算子午线弧长
		 * @param B  纬度
		 * @param N  截止n值
         * @return result 子午线弧长
		 */
		public double GetMeridianArcLength(double B, int N) {
			// After the loop, k2[m] is the sum of c_n for n from m+1 to N, so k2[0] collects all N
			// coefficients and k2[N-1] only the last; N must be at least 1, or reading k2[0] below
			// throws.
			double[] k2 = new double[N];
			for (int i = 0; i < N; i++) {
				k2[i] = 0;
			}
			double c = 1;
			double f1 = 1;
			double f2 = 0;
			double e2 = f * (2 - f);
			double ra = a * (1 - e2);

			//　迭代计算
			for (int n = 1; n <= N; n++) {
				// c is a running product of (2n-1)(2n+1)/(4n²)·e2: 3/4·e2 at n = 1, then
				// 3/4·15/16·e2² at n = 2.
				c *= (n * 2 - 1.0) * (n * 2 + 1.0) / (4 * n * n) * e2;
				for (int m = 0; m < n; m++) {
					k2[m] = k2[m] + c;
				}
			}

			double ff1 = f1 + k2[0];
			double ff2 = f2 - k2[0];

			double k = 1;
			double sinB2 = Math.sin(B) * Math.sin(B);
			// Starts at n = 1, because term 0 is already in ff1 and ff2.
			for (int n = 1; n < N; n++) {
				k *= (2 * n) / (2 * n + 1.0) * sinB2;
				ff2 += -k2[n] * k;
			}
			// B must be in radians; with ra = a(1-e2) the result is the arc length in metres from
			// the equator, and B = 0 gives 0.
			return ra * (ff1 * B + 0.5 * ff2 * Math.sin(2 * B));
		}
		/**
		 * 将已知的经纬度点转换为高斯投影下的xy值
		 * @param BD 纬度
		 * @param LD 经度
		 * @param zoneWide
		 */
		public LatLngPoint GaussPrjCalculate(double BD,double LD,int zoneWide)
		{
			// Degrees become radians here, and the zone formulas convert back with 180/π to pick
			// the zone.
			BD = BD*Math.PI/180.0;
			LD = LD*Math.PI/180.0;

			double e2 = f * (2 - f);
			double e1 = e2/(1-e2);

			double l0 = 0;
			int num = 0;
			// Any zoneWide other than 3 uses 6-degree zones. For longitude 117.2, 3-degree gives
			// num (int)(118.7/3) = 39 and central meridian 117°; 6-degree gives num (int)(19.53+1)
			// = 20 and central meridian 6·20-3 = 117°.
			if(zoneWide == 3)
			{
				num = (int)((LD*180/Math.PI+1.5)/3);
				l0 =  num*3/180.0*Math.PI;
			}
			else
			{
				num = (int)((LD*180/Math.PI/6)+1);
				l0 =  (6*num-3)/180.0*Math.PI;
			}
			// l is the central meridian minus the point's longitude, so points east of the
			// meridian give a negative l; that sign is reversed when y is subtracted from 500000.
			double l = l0 - LD;

			double cosB = Math.cos(BD);
			double sinB = Math.sin(BD);
			double tanB = Math.tan(BD);

			// 子午线弧长
			double X = GetMeridianArcLength(BD, 5);

			// 辅助计算
			double V = Math.sqrt(1 - e2 * sinB * sinB);
			double N = a/V;
			double t = tanB;
			// e1 here is the second eccentricity squared, so n2 is η² = e'²cos²B.
			double n2 = e1 * cosB * cosB;

			// 直接计算
			double X1 = N * t * Math.pow(l * cosB, 2) / 2.0;
			double X2 = N * t * Math.pow(l * cosB, 4) * (5.0
					-Math.pow(t, 2.0)
					+9.0*n2
					+4*Math.pow(n2, 2.0)
			) / 24.0;
			double X3 = N * t * Math.pow(l * cosB, 6) * (61.0
					-58.0 * Math.pow(t, 2.0)
					+Math.pow(t, 4.0)
					+270.0*n2
					-330.0*Math.pow(t, 2.0)*n2
			) / 720.0;
			double X4 = N * t * Math.pow(l * cosB, 8) * (1385.0
					-3111*Math.pow(t, 2.0)
					+543*Math.pow(t, 4.0)
					-Math.pow(t, 6.0)
			) / 40320.0;

			// The northing is the meridian arc at B plus the even-power series in l·cosB.
			double x = X1+X2+X3+X4+X;

			double Y1 = N * l * cosB;
			double Y2 = N * Math.pow(l*cosB, 3.0)
					* (1.0-Math.pow(t, 2.0)+n2)
					/6.0;
			double Y3 = N * Math.pow(l*cosB, 5.0)
					*(5-18*Math.pow(t, 2.0)+Math.pow(t, 4.0)
					+14*n2-58*Math.pow(t, 2.0)*n2)
					/120.0;
			double Y4 = N * Math.pow(l*cosB, 7.0)
					*(61-479*Math.pow(t, 2.0) + 179* Math.pow(t, 4.0) - Math.pow(t, 6.0))
					/5040.0;

			double y = Y1+Y2+Y3+Y4;
			// A 500000 false easting is applied, then the zone number times 1000000 is prefixed;
			// zone 20 with a point 12345.6 m east of the meridian gives 20512345.6.
			y = 500000.0 - y;
			y += num*1000000;

			return new LatLngPoint(x, y );
		}

		/**
		 * 将已知的WGS84大地坐标系下的投影坐标转换为经纬度点
		 * @param BD 纬度
		 * @param LD 经度
		 * @param zoneWide
		 */
		public LatLngPoint GaussPrjInvCalculate(double BD, double LD, int zoneWide) {
			// 计算相关
			double e2 = f * (2 - f);
			double b = Math.sqrt(a * a * (1 - e2));
			double c = a * a / b;
			double e1 = Math.sqrt(a * a - b * b) / b;
			double l0 = 0;
			// The cast applies to LD before the integer division, so 20512345.6 gives num 20 and
			// LD becomes 12345.6 m from the central meridian; zoneWide must match the one used
			// when projecting.
			int num = (int) (LD) / 1000000;
			LD = LD - num * 1000000 - 500000;
			if (zoneWide == 3)
			{
				l0 = num * 3 * Math.PI / 180.0;
			}
			else
			{
				l0 = (num * 6 - 3) * Math.PI / 180.0;
			}

			// 子午线弧长
			final double m0 = a * (1 - e2);
			final double m2 = 3.0 / 2.0 * e2 * m0;
			final double m4 = 5.0 / 4.0 * e2 * m2;
			final double m6 = 7.0 / 6.0 * e2 * m4;
			final double m8 = 9.0 / 8.0 * e2 * m6;
			final double a0 = m0 + m2 / 2.0 + 3.0 / 8.0 * m4 + 5.0 / 16.0 * m6 + 35.0 / 128.0 * m8;
			final double a2 = m2 / 2.0 + m4 / 2.0 + 15.0 / 32.0 * m6 + 7.0 / 16.0 * m8;
			final double a4 = m4 / 8.0 + 3.0 / 16.0 * m6 + 7.0 / 32.0 * m8;
			final double a6 = m6 / 32.0 + m8 / 16.0;
			// Fixed-point iteration for the footpoint latitude: start from northing/a0 and
			// re-solve the meridian-arc series until two successive values differ by at most 1e-12
			// radians.
			double Bf = BD / a0;
			double tempBf = 0;
			while (Math.abs(Bf - tempBf) > 1e-12)
			{
				tempBf = Bf;
				double s2b = Math.sin(tempBf) * Math.cos(tempBf) * 2;
				double s4b = s2b * (1 - 2 * Math.sin(tempBf) * Math.sin(tempBf)) * 2;
				// s6b builds sin 6B from sin 2B and sin 4B with the angle-sum identity, taking
				// both cosines as square roots.
				double s6b = s2b * Math.sqrt(1 - s4b * s4b) + s4b * Math.sqrt(1 - s2b * s2b);
				Bf = (BD - (-a2 / 2 * s2b + a4 / 4 * s4b - a6 / 6 * s6b)) / a0;
			}

			// 辅助计算
			double cosBf = Math.cos(Bf);
			double nf = e1 * cosBf;		//η
			double nf2 = Math.pow(nf, 2);
			double tf = Math.tan(Bf);
			double tf2 = Math.pow(tf, 2);
			double tf4 = Math.pow(tf, 4);
			double Vf = Math.sqrt(1 + e1 * e1 * cosBf * cosBf);
			double Vf2 = Math.pow(Vf, 2);						// v^2
			double Nf = c / Vf;
			// yNf is the easting offset divided by the prime-vertical radius Nf at the footpoint,
			// with c = a²/b the polar radius of curvature.
			final double yNf = LD / Nf;
			final double yNf2 = yNf * yNf;
			final double yNf3 = yNf * yNf * yNf;
			final double yNf4 = yNf * yNf * yNf * yNf;
			final double yNf5 = yNf * yNf * yNf * yNf * yNf;
			final double yNf6 = yNf * yNf * yNf * yNf * yNf * yNf;

			// 计算
			double B = Bf - 0.5 * Vf2 * tf * (yNf2 - 1.0 / 12 * yNf4 * (5 + 3 * tf2 + nf2 - 9 * nf2 * tf2) + 1.0 / 360 * (61 + 90 * tf2 + 45 * tf4) * yNf6);
			double L = (yNf - (1 + 2 * tf2 + nf2) * yNf3 / 6 + (5 + 28 * tf2 + 24 * tf4 + 6 * nf2 + 8 * nf2 * tf2) * yNf5 / 120) / cosBf;
			// The series gives longitude relative to the central meridian in radians, so l0 from
			// the zone number is added back.
			L = l0 + L;

			// 弧度化为度
			B = 180 * B / Math.PI;
			L = 180 * L / Math.PI;

			// Unlike the projection methods, this returns geographic degrees: LatX latitude, LonY
			// longitude.
			return new LatLngPoint(B, L);
		}

		/**
		 * 将已知的经纬度点转换为UTM投影下的xy值
		 * @param BD 纬度
		 * @param LD 经度
		 * @param zoneWide
		 */
		public LatLngPoint UTMPrjCalculate(double BD,double LD,int zoneWide)
		{
			final double k0 = 0.9996;			//UTM中央子午线比例尺

			BD = BD*Math.PI/180.0;
			LD = LD*Math.PI/180.0;

			double e2 = f * (2 - f);
			double e1 = e2/(1-e2);

			double l0 = 0;
			int num = 0;
			if(zoneWide == 3)
			{
				num = (int)((LD*180/Math.PI+1.5)/3);
				l0 =  num*3/180.0*Math.PI;
			}
			else
			{
				num = (int)((LD*180/Math.PI/6)+1);
				l0 =  (6*num-3)/180.0*Math.PI;
			}
			double l = l0 - LD;

			double cosB = Math.cos(BD);
			double sinB = Math.sin(BD);
			double tanB = Math.tan(BD);

			// 子午线弧长
			double X = GetMeridianArcLength(BD, 5);

			// 辅助计算
			double V = Math.sqrt(1 - e2 * sinB * sinB);
			double N = a/V;
			double t = tanB;
			double n2 = e1 * cosB * cosB;

			// 直接计算
			double X1 = N * t * Math.pow(l * cosB, 2) / 2.0;
			double X2 = N * t * Math.pow(l * cosB, 4) * (5.0
					-Math.pow(t, 2.0)
					+9.0*n2
					+4*Math.pow(n2, 2.0)
			) / 24.0;
			double X3 = N * t * Math.pow(l * cosB, 6) * (61.0
					-58.0 * Math.pow(t, 2.0)
					+Math.pow(t, 4.0)
					+270.0*n2
					-330.0*Math.pow(t, 2.0)*n2
			) / 720.0;
			double X4 = N * t * Math.pow(l * cosB, 8) * (1385.0
					-3111*Math.pow(t, 2.0)
					+543*Math.pow(t, 4.0)
					-Math.pow(t, 6.0)
			) / 40320.0;

			double x = X1+X2+X3+X4+X;
			// Apart from the scale factor this matches GaussPrjCalculate: the northing, and below
			// the local easting, are multiplied by k0 before the false easting and zone prefix.
			x = k0*x;

			double Y1 = N * l * cosB;
			double Y2 = N * Math.pow(l*cosB, 3.0)
					* (1.0-Math.pow(t, 2.0)+n2)
					/6.0;
			double Y3 = N * Math.pow(l*cosB, 5.0)
					*(5-18*Math.pow(t, 2.0)+Math.pow(t, 4.0)
					+14*n2-58*Math.pow(t, 2.0)*n2)
					/120.0;
			double Y4 = N * Math.pow(l*cosB, 7.0)
					*(61-479*Math.pow(t, 2.0) + 179* Math.pow(t, 4.0) - Math.pow(t, 6.0))
					/5040.0;

			double y = Y1+Y2+Y3+Y4;
			y = 500000.0 - k0*y;
			y += num*1000000;

			return new LatLngPoint(x, y);
		}

		/**
		 * 将已知的WGS84大地坐标系下UTM投影坐标转换为经纬度点
		 * @param BD 纬度
		 * @param LD 经度
		 * @param zoneWide
		 */
		public LatLngPoint UTMPrjInvCalculate(double BD, double LD, int zoneWide) {
			// 计算相关
			final double k0 = 0.9996;			//UTM中央子午线比例尺
			double e2 = f * (2 - f);
			double b = Math.sqrt(a * a * (1 - e2));
			double c = a * a / b;
			double e1 = Math.sqrt(a * a - b * b) / b;

			double l0 = 0;
			int num = (int) (LD) / 1000000;
			// Removes the zone prefix and false easting, then divides easting and northing by k0
			// to undo the scaling applied by UTMPrjCalculate before the Gauss-style inversion.
			LD = (LD - num * 1000000 - 500000)/k0;
			BD = BD/k0;
			if (zoneWide == 3)
			{
				l0 = num * 3 * Math.PI / 180.0;
			}
			else
			{
				l0 = (num * 6 - 3) * Math.PI / 180.0;
			}

			// 子午线弧长
			final double m0 = a * (1 - e2);
			final double m2 = 3.0 / 2.0 * e2 * m0;
			final double m4 = 5.0 / 4.0 * e2 * m2;
			final double m6 = 7.0 / 6.0 * e2 * m4;
			final double m8 = 9.0 / 8.0 * e2 * m6;
			final double a0 = m0 + m2 / 2.0 + 3.0 / 8.0 * m4 + 5.0 / 16.0 * m6 + 35.0 / 128.0 * m8;
			final double a2 = m2 / 2.0 + m4 / 2.0 + 15.0 / 32.0 * m6 + 7.0 / 16.0 * m8;
			final double a4 = m4 / 8.0 + 3.0 / 16.0 * m6 + 7.0 / 32.0 * m8;
			final double a6 = m6 / 32.0 + m8 / 16.0;
			double Bf = BD / a0;
			double tempBf = 0;
			while (Math.abs(Bf - tempBf) > 1e-12)
			{
				tempBf = Bf;
				double s2b = Math.sin(tempBf) * Math.cos(tempBf) * 2;
				double s4b = s2b * (1 - 2 * Math.sin(tempBf) * Math.sin(tempBf)) * 2;
				// sin 6B is expanded as sin2B·cos4B + sin4B·cos2B, with both cosines from
				// double-angle identities.
				double s6b = s2b * (1 - 2 * s2b * s2b) + s4b * (1 - 2 * Math.sin(tempBf) * Math.sin(tempBf));
				Bf = (BD - (-a2 / 2 * s2b + a4 / 4 * s4b - a6 / 6 * s6b)) / a0;
			}

			// 辅助计算
			double cosBf = Math.cos(Bf);
			double nf = e1 * cosBf;		//η
			double nf2 = Math.pow(nf, 2);
			double tf = Math.tan(Bf);
			double tf2 = Math.pow(tf, 2);
			double tf4 = Math.pow(tf, 4);
			double Vf = Math.sqrt(1 + e1 * e1 * cosBf * cosBf);
			double Vf2 = Math.pow(Vf, 2);						// v^2
			double Nf = c / Vf;
			final double yNf = LD / Nf;
			final double yNf2 = yNf * yNf;
			final double yNf3 = yNf * yNf * yNf;
			final double yNf4 = yNf * yNf * yNf * yNf;
			final double yNf5 = yNf * yNf * yNf * yNf * yNf;
			final double yNf6 = yNf * yNf * yNf * yNf * yNf * yNf;

			// 计算
			double B = Bf - 0.5 * Vf2 * tf * (yNf2 - 1.0 / 12 * yNf4 * (5 + 3 * tf2 + nf2 - 9 * nf2 * tf2) + 1.0 / 360 * (61 + 90 * tf2 + 45 * tf4) * yNf6);
			double L = (yNf - (1 + 2 * tf2 + nf2) * yNf3 / 6 + (5 + 28 * tf2 + 24 * tf4 + 6 * nf2 + 8 * nf2 * tf2) * yNf5 / 120) / cosBf;
			L = l0 + L;

			// 弧度化为度
			B = 180 * B / Math.PI;
			L = 180 * L / Math.PI;

			return new LatLngPoint(B, L);
		}
	}

	/**
     * 完成跟WGS84、天津90、西安80等相关的计算
	 */
	private static class Transform {
		/**
		 *相关系数：天津90
		 */
		private final  double a11 = 1.0000001846;
		private final  double a12 = -0.0021739382;
		private final  double a13 = 417609.604268225;
		private final  double a21 = 0.0021739654;
		private final  double a22 = 1.0000001539;
		private final  double a23 = 4032220.6604332;

		/**
		 *相关系数：WGS84-sc-d
		 */
		private final  double b11 = 0.9996041611;
		private final  double b12 = 0.0000003181;
		private final  double b13 = 314.1567394963;
		private final  double b21 = -0.0000004830;
		private final  double b22 = 0.9996038908;
		private final  double b23 = -18.4010207448;

		/**
		 *相关系数：WGS84-sc-u
		 */
		private final  double c11 = 1.0003959956;
		private final  double c12 = -0.0000003183;
		private final  double c13 = -314.2811500513;
		private final  double c21 = 0.0000004834;
		private final  double c22 = 1.0003962661;
		private final  double c23 = 18.4081605924;

		/**
		 *相关系数：西安80
		 */
		private final  double d11 = 0.9999950893;
		private final  double d12 = 0.0021739272;
		private final  double d13 = -426373.307776058;
		private final  double d21 = -0.0021739544;
		private final  double d22 = 0.9999951201;
		private final  double d23 = -4031293.11937603;

		/**
		 * 天津90坐标转西安80坐标
		 * @param LatX
		 * @param LonY
		 */
		private LatLngPoint TianJin90ToXiAN80(double LatX,double LonY)
		{
			// Each private converter is an affine map on grid metres, LonY' = k11·LonY + k12·LatX
			// + k13 and LatX' = k21·LonY + k22·LatX + k23, using this method's own coefficient
			// group.
			LatLngPoint temp = new LatLngPoint();
			temp.setLonY(a11 * LonY + a12 * LatX + a13);
			temp.setLatX(a21 * LonY + a22 * LatX + a23);
			return temp;
		}
		/**
		 * 由西安80转WGS84，相关函数可转化到UTM投影下
		 * @param LatX
		 * @param LonY
		 */
		private LatLngPoint XiAN80ToWGS84(double LatX,double LonY)
		{
			LatLngPoint temp = new LatLngPoint();
			temp.setLonY(b11 * LonY + b12 * LatX + b13);
			temp.setLatX(b21 * LonY + b22 * LatX + b23);
			return temp;
		}

		/**
		 * WGS84转西安80，相关函数可转化到UTM投影下
		 * @param LatX
		 * @param LonY
		 */
		private LatLngPoint WGS84ToXiAN80(double LatX,double LonY)
		{
			LatLngPoint temp = new LatLngPoint();
			temp.setLonY(c11 * LonY + c12 * LatX + c13);
			temp.setLatX(c21 * LonY + c22 * LatX + c23);
			return temp;
		}

		/**
		 * 西安80转天津90坐标
		 * @param LatX
		 * @param LonY
		 */
		private LatLngPoint XiAN80ToTianJin90(double LatX,double LonY)
		{
			LatLngPoint temp = new LatLngPoint();
			temp.setLonY(d11 * LonY + d12 * LatX + d13);
			temp.setLatX(d21 * LonY + d22 * LatX + d23);
			return temp;
		}

		/**
		 * WGS84转天津90坐标
		 * @param LatX
		 * @param LonY
		 */
		public LatLngPoint WGS84ToTianJin90(double LatX, double LonY) {
			// Projects with UTM on 6-degree zones, then applies the c coefficients to reach XiAN80
			// and the d coefficients to reach TianJin90.
			LatLngPoint temp = new WGS84().UTMPrjCalculate(LatX, LonY,6);
			// Removes the prefix that num*1000000 adds for zone 20, i.e. longitudes from 114 up to
			// but not including 120 degrees; points in other zones keep a residual prefix.
			temp.setLonY(temp.getLonY() -20000000);
			temp = WGS84ToXiAN80(temp.getLatX(), temp.getLonY());
			temp = XiAN80ToTianJin90(temp.getLatX(), temp.getLonY());
			return temp;
		}
		/**
		 * 天津90转WGS84坐标
		 * @param LatX
		 * @param LonY
		 */
		public LatLngPoint TianJin90ToWGS84(double LatX, double LonY)
		{
			LatLngPoint temp = TianJin90ToXiAN80(LatX, LonY);
			temp = XiAN80ToWGS84(temp.getLatX(),temp.getLonY());
			temp.setLonY(temp.getLonY() + 20000000);
			// The 20000000 added back restores zone 20 for UTMPrjInvCalculate, which reads the
			// zone from the easting and returns degrees.
			temp = new WGS84().UTMPrjInvCalculate(temp.getLatX(),temp.getLonY(),6);
			return temp;
		}
	}

	/**
     * 实现84坐标系和GCJ02的互转
	 */
	public static class WGS84GCJ02 {
		//克拉索夫斯基椭球参数长半轴a、短半轴b和扁率f
		//(a——椭球的长半轴；b——椭球的短半轴；f——椭球扁率，f=(a-b)/a)
		private double a = 6378245.0;	// 长半轴
		private double ee = 0.00669342162296594323;	// Square of eccentricity

		/**
		 * 纬度偏移转换
		 * @param lonX
		 * @param latY
		 * @return
		 */
		private double TransformLat(double lonX, double latY) { // 偏移经纬度
			// Both offset functions take longitude and latitude already shifted by 105 and 35
			// degrees; Transform treats the result as a distance and divides it by a radius of
			// curvature.
			double _ret = -100.0 + 2.0 * lonX + 3.0 * latY + 0.2 * latY * latY + 0.1 * lonX * latY + 0.2 *
					Math.sqrt(Math.abs(lonX));
			_ret += (20.0 * Math.sin(6.0 * lonX * Math.PI) + 20.0 * Math.sin(2.0 * lonX * Math.PI)) * 2.0 / 3.0;
			_ret += (20.0 * Math.sin(latY * Math.PI) + 40.0 * Math.sin(latY / 3.0 * Math.PI)) * 2.0 / 3.0;
			_ret += (160.0 * Math.sin(latY / 12.0 * Math.PI) + 320 * Math.sin(latY * Math.PI / 30.0)) * 2.0 /
					3.0;

			return _ret;
		}

		/**
		 * 经度偏移转换
		 * @param lonX
		 * @param latY
		 * @return
		 */
		private double TransformLon(double lonX, double latY) {
			double _ret = 300.0 + lonX + 2.0 * latY + 0.1 * lonX * lonX + 0.1 * lonX * latY + 0.1 *
					Math.sqrt(Math.abs(lonX));

			_ret += (20.0 * Math.sin(6.0 * lonX * Math.PI) + 20.0 * Math.sin(2.0 * lonX * Math.PI)) * 2.0 / 3.0;
			_ret += (20.0 * Math.sin(lonX * Math.PI) + 40.0 * Math.sin(lonX / 3.0 * Math.PI)) * 2.0 / 3.0;
			_ret += (150.0 * Math.sin(lonX / 12.0 * Math.PI) + 300.0 * Math.sin(lonX / 30.0 * Math.PI)) * 2.0 /
					3.0;
			return _ret;
		}

		/**
		 * 判断坐标点是否在国内
		 * @param point
		 * @return
		 */
		Boolean outOfChina(LatLngPoint point) {
			// Only a rectangle in degrees is tested; values exactly on its edges count as inside.
			if ((point.getLonY() < 72.004) || (point.getLonY() > 137.8347)) {
				return true;
			} else if ((point.getLatX() < 0.8293) || (point.getLatX() > 55.8271)) {
				return true;
			}
			return false;
		}

		/**
		 * 计算WGS84与GCJ-02坐标之间的偏移量
		 * @param point
		 * @return
		 */
		private LatLngPoint Transform(LatLngPoint point) {
			LatLngPoint _transPoint = new LatLngPoint();
			// The same shifted pair feeds both offset polynomials, so the latitude offset depends
			// on longitude too.
			double _lat = TransformLat(point.getLonY() - 105.0, point.getLatX() - 35.0);
			double _lon = TransformLon(point.getLonY() - 105.0, point.getLatX() - 35.0);
			double _radLat = point.getLatX() / 180.0 * Math.PI;
			double _magic = Math.sin(_radLat);
			_magic = 1 - ee * _magic * _magic;
			double _sqrtMagic = Math.sqrt(_magic);
			// The latitude offset is divided by the meridian radius M = a(1-ee)/(1-ee·sin²φ)^1.5
			// and the longitude offset by the parallel radius a·cosφ/√(1-ee·sin²φ), then scaled by
			// 180/π into degrees.
			_lat = (_lat * 180.0) / ((a * (1 - ee)) / (_magic * _sqrtMagic) * Math.PI);
			_lon = (_lon * 180.0) / (a / _sqrtMagic * Math.cos(_radLat) * Math.PI);
			_transPoint.setLatX(_lat);
			_transPoint.setLonY(_lon);

			return _transPoint;
		}

		/**
		 *GCJ02转WGS84
		 * @param gcjPoint
		 * @return
		 */
		public LatLngPoint GCJ02ToWGS84(LatLngPoint gcjPoint) {
			if (outOfChina(gcjPoint)) {
				// The input object itself is returned, so later changes to either one affect both.
				return gcjPoint;
			}

			// The offset is evaluated at the GCJ-02 point itself and subtracted once, without
			// iteration.
			LatLngPoint _transPoint = Transform(gcjPoint);
			// Locale.ROOT keeps '.' as the decimal separator that Double.parseDouble requires; the
			// pattern rounds to exactly six decimals, so 39.1234567 becomes 39.123457.
			DecimalFormat df = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
			double lat=Double.parseDouble(
					df.format(gcjPoint.getLatX() - _transPoint.getLatX()));
			double lon=Double.parseDouble(df.format(gcjPoint.getLonY() - _transPoint.getLonY()));
			return new LatLngPoint(lat,lon);
		}

		/**
		 * WGS84转GCJ02
		 * @param wgsPoint
		 * @return
		 */
		public LatLngPoint WGS84ToGCJ02(LatLngPoint wgsPoint) {
			if (outOfChina(wgsPoint)) {
				return wgsPoint;
			}

			// The offset is evaluated at the WGS-84 point and added, then rounded to six decimals
			// the same way as in GCJ02ToWGS84.
			LatLngPoint _transPoint = Transform(wgsPoint);
			DecimalFormat df = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
			double lat=Double.parseDouble(df.format(wgsPoint.getLatX() +
					_transPoint.getLatX()));
			double lon=Double.parseDouble(df.format(wgsPoint.getLonY() +
					_transPoint.getLonY()));
			return new LatLngPoint(lat, lon);
		}

	}

}
