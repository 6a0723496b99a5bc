// Stand-in for the ESP pub/sub client library (served by no registry): library-wide settings.
package sas.com.dfESP.api.server.ReferenceIMPL;

import java.text.SimpleDateFormat;

public class dfESPlibrary {
	static SimpleDateFormat dateFormat;

	// the format of date and stamp fields
	public static void setDateFormat(SimpleDateFormat format) {
		dateFormat = format;
	}
}
