// Stand-in for the ESP pub/sub client library (served by no registry): one publisher of one window.
package sas.com.dfESP.api.pubsub;

public class dfESPclient {
	final String window;
	final clientCallbacks callbacks;
	final Object ctx;
	boolean connected;

	dfESPclient(String window, clientCallbacks callbacks, Object ctx) {
		this.window = window;
		this.callbacks = callbacks;
		this.ctx = ctx;
	}

	void fail(clientFailureCodes code) {
		if (callbacks != null) {
			callbacks.dfESPpubsubErrorCB_func(clientFailures.pubsubFail_APIFAIL, code, ctx);
		}
	}
}
