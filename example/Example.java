import com.obnotix.coord.CoordTransform;
import com.obnotix.coord.CoordTransform.LatLngPoint;

/**
 * Converts a WGS-84 point given as latitude and longitude to GCJ-02 and Tianjin 90, and each back.
 * Run after the build: java -cp target/classes example/Example.java 39.085 117.201
 */
public class Example {
	public static void main(String[] args) {
		double LatX = Double.parseDouble(args[0]);
		double LonY = Double.parseDouble(args[1]);
		LatLngPoint gcj = CoordTransform.WGS84ToGCJ02(LatX, LonY);
		LatLngPoint tj = CoordTransform.WGS84ToTianJin90(LatX, LonY);
		print("WGS-84 to GCJ-02", gcj);
		print("GCJ-02 to WGS-84", CoordTransform.GCJ02ToWGS84(gcj.getLatX(), gcj.getLonY()));
		print("WGS-84 to Tianjin 90", tj);
		print("Tianjin 90 to WGS-84", CoordTransform.TianJin90ToWGS84(tj.getLatX(), tj.getLonY()));
		print("GCJ-02 to Tianjin 90", CoordTransform.GCJ02ToTianJin90(gcj.getLatX(), gcj.getLonY()));
		print("Tianjin 90 to GCJ-02", CoordTransform.TianJin90ToGCJ02(tj.getLatX(), tj.getLonY()));
	}

	private static void print(String name, LatLngPoint p) {
		System.out.printf("%-22s LatX %.9f  LonY %.9f%n", name, p.getLatX(), p.getLonY());
	}
}
