// Stand-in for the ESP pub/sub client library (served by no registry): one event, parsed from a line
// "opcode,flag,value,..." against the window's schema.
package sas.com.dfESP.api.server.ReferenceIMPL;

import java.util.regex.Pattern;

public class dfESPevent {
	private static final String OPCODES = "iupd";
	private final dfESPschema schema;
	private final String[] fields;
	private final Object[] values;

	// opcodes: i insert, u update, p upsert, d delete; flag: n normal
	public dfESPevent(dfESPschema schema, String line, char delimiter) {
		this.schema = schema;
		fields = line.split(Pattern.quote(String.valueOf(delimiter)), -1);
		if (fields.length != schema.size() + 2) {
			throw new IllegalArgumentException("Event with " + (fields.length - 2) + " values for a schema of "
					+ schema.size() + ": " + line);
		}
		if (fields[0].length() != 1 || !OPCODES.contains(fields[0]) || !fields[1].equals("n")) {
			throw new IllegalArgumentException("Event without opcode (i, u, p, d) and flag (n): " + line);
		}
		values = new Object[schema.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = schema.parse(i, fields[i + 2]);
		}
	}

	// the event as a CSV line with its opcode and flag
	public String toCSV() {
		StringBuilder line = new StringBuilder(fields[0]).append(',').append(fields[1]);
		for (Object value : values) {
			line.append(',').append(schema.format(value));
		}
		return line.toString();
	}
}
