// Stand-in for the ESP pub/sub client library (served by no registry): the callbacks a client gets.
package sas.com.dfESP.api.pubsub;

import sas.com.dfESP.api.server.ReferenceIMPL.dfESPeventblock;
import sas.com.dfESP.api.server.ReferenceIMPL.dfESPschema;

public interface clientCallbacks {

	void dfESPGDpublisherCB_func(clientGDStatus status, long id, Object ctx);

	void dfESPpubsubErrorCB_func(clientFailures failure, clientFailureCodes code, Object ctx);

	void dfESPsubscriberCB_func(dfESPeventblock data, dfESPschema schema, Object ctx);
}
