// Stand-in for the ESP pub/sub client library (served by no registry): a window's schema, parsed from
// "name:type" fields separated by commas, "name*:type" marking a key.
package sas.com.dfESP.api.server.ReferenceIMPL;

import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class dfESPschema {
	private static final List<String> TYPES = Arrays.asList("int32", "int64", "double", "string", "date", "stamp");
	private final List<String> names = new ArrayList<String>();
	private final List<String> types = new ArrayList<String>();

	public dfESPschema(String schema) {
		for (String field : schema.split(",")) {
			String[] nameType = field.trim().split(":");
			if (nameType.length != 2 || !TYPES.contains(nameType[1])) {
				throw new IllegalArgumentException("Schema field not name:type of " + TYPES + ": " + field);
			}
			names.add(nameType[0].replace("*", ""));
			types.add(nameType[1]);
		}
	}

	int size() {
		return names.size();
	}

	// an empty value is null; anything else must fit the field's type
	Object parse(int field, String value) {
		String type = types.get(field);
		if (value.isEmpty()) {
			return null;
		} else if (type.equals("int32")) {
			return Integer.valueOf(value);
		} else if (type.equals("int64")) {
			return Long.valueOf(value);
		} else if (type.equals("double")) {
			return Double.valueOf(value);
		} else if (type.equals("string")) {
			return value;
		}
		ParsePosition position = new ParsePosition(0);
		Date date = dfESPlibrary.dateFormat.parse(value, position);
		if (date == null || position.getIndex() != value.length()) {
			throw new IllegalArgumentException("Field " + names.get(field) + " is no " + type + " in "
					+ dfESPlibrary.dateFormat.toPattern() + ": " + value);
		}
		return date;
	}

	String format(Object value) {
		if (value == null) {
			return "";
		}
		return value instanceof Date ? dfESPlibrary.dateFormat.format((Date) value) : value.toString();
	}
}
