// Stand-in for the ESP pub/sub client library (served by no registry): event block kinds.
package sas.com.dfESP.api.server;

public class eventblock {
	public enum EventBlockType {
		ebt_NORMAL
	}
}
