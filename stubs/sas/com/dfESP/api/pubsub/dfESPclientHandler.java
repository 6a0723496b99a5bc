// Stand-in for the ESP pub/sub client library (served by no registry): the client calls, served by
// the in-process engine stand-in EngineStandIn instead of a running engine.
package sas.com.dfESP.api.pubsub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import sas.com.dfESP.api.server.ReferenceIMPL.dfESPevent;
import sas.com.dfESP.api.server.ReferenceIMPL.dfESPeventblock;

public class dfESPclientHandler {
	private EngineStandIn engine;

	public boolean init(Level level) {
		try {
			engine = new EngineStandIn();
			return true;
		} catch (IOException e) {
			System.err.println("ESP engine windows not readable: " + e);
			return false;
		}
	}

	// url: esp://host:port/project/contquery/window?get=schema; null for a window the engine lacks
	public ArrayList<String> queryMeta(String url) {
		String schema = engine.schemaOf(EngineStandIn.windowOf(url));
		if (schema == null) {
			return null;
		}
		ArrayList<String> result = new ArrayList<String>();
		result.add(schema);
		return result;
	}

	public dfESPclient publisherStart(String url, clientCallbacks callbacks, Object ctx) {
		dfESPclient client = new dfESPclient(EngineStandIn.windowOf(url), callbacks, ctx);
		if (engine.schemaOf(client.window) == null) {
			client.fail(clientFailureCodes.pubsubCode_NOWINDOW);
			return null;
		}
		return client;
	}

	public boolean connect(dfESPclient client) {
		client.connected = engine.open();
		if (!client.connected) {
			client.fail(clientFailureCodes.pubsubCode_WRITEFAILED);
		}
		return client.connected;
	}

	public boolean publisherInject(dfESPclient client, dfESPeventblock block) {
		if (!client.connected) {
			client.fail(clientFailureCodes.pubsubCode_NOTCONNECTED);
			return false;
		}
		List<String> lines = new ArrayList<String>();
		for (dfESPevent event : block.getEvents()) {
			lines.add(event.toCSV());
		}
		// The events are appended as CSV lines to a file named after the window, with slashes
		// turned into dots, instead of going to an engine window.
		return write(client, client.window.replace('/', '.') + ".csv", lines);
	}

	// project: esp://host:port/project
	public boolean quiesceProject(String project, dfESPclient client) {
		String name = project.substring(project.lastIndexOf('/') + 1);
		if (!client.connected || !engine.hasProject(name)) {
			client.fail(client.connected ? clientFailureCodes.pubsubCode_NOPROJECT : clientFailureCodes.pubsubCode_NOTCONNECTED);
			return false;
		}
		List<String> lines = new ArrayList<String>();
		lines.add(name);
		return write(client, "quiesced.txt", lines);
	}

	public boolean disconnect(dfESPclient client, boolean block) {
		if (client == null || !client.connected) {
			return false;
		}
		client.connected = false;
		return true;
	}

	/**
	 * Ignores block and only reports whether client is non-null, while the library's stop ends the
	 * client's session and frees it.
	 */
	public boolean stop(dfESPclient client, boolean block) {
		return client != null;
	}

	private boolean write(dfESPclient client, String file, List<String> lines) {
		try {
			engine.append(file, lines);
			return true;
		} catch (IOException e) {
			client.fail(clientFailureCodes.pubsubCode_WRITEFAILED);
			return false;
		}
	}
}
