// Stand-in for the ESP engine (not to be had here), in-process: its windows and their schemas come from
// a properties file (project/contquery/window=schema; system property esp.windows), and what is
// published is appended to one file per window in an output folder (system property esp.output).
package sas.com.dfESP.api.pubsub;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Properties;

class EngineStandIn {
	private final Properties windows = new Properties();
	private final File outputFolder = new File(System.getProperty("esp.output", "target/esp-output"));

	EngineStandIn() throws IOException {
		InputStream in = new FileInputStream(System.getProperty("esp.windows", "stubs/esp-windows.properties"));
		try {
			windows.load(in);
		} finally {
			in.close();
		}
	}

	// esp://host:port/project/contquery/window?get=schema -> project/contquery/window
	static String windowOf(String url) {
		return url.replaceFirst("^esp://[^/]*/", "").replaceFirst("\\?.*$", "");
	}

	String schemaOf(String window) {
		return windows.getProperty(window);
	}

	boolean hasProject(String project) {
		for (String window : windows.stringPropertyNames()) {
			if (window.startsWith(project + "/")) {
				return true;
			}
		}
		return false;
	}

	boolean open() {
		return outputFolder.isDirectory() || outputFolder.mkdirs();
	}

	void append(String file, List<String> lines) throws IOException {
		synchronized (EngineStandIn.class) {
			Files.write(new File(outputFolder, file).toPath(), lines, StandardCharsets.UTF_8,
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
	}
}
