// Stand-in for the ESP pub/sub client library (served by no registry): events published together.
package sas.com.dfESP.api.server.ReferenceIMPL;

import java.util.ArrayList;
import java.util.List;

import sas.com.dfESP.api.server.eventblock;

public class dfESPeventblock {
	private final List<dfESPevent> events;

	public dfESPeventblock(ArrayList<dfESPevent> events, eventblock.EventBlockType type) {
		this.events = new ArrayList<dfESPevent>(events);
	}

	public List<dfESPevent> getEvents() {
		return events;
	}
}
