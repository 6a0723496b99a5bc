// Stand-in for the ESP pub/sub client library (served by no registry): codes of client failures.
package sas.com.dfESP.api.pubsub;

public enum clientFailureCodes {
	pubsubCode_CLIENTEVENTSQUEUED,
	pubsubCode_NOWINDOW,
	pubsubCode_NOPROJECT,
	pubsubCode_NOTCONNECTED,
	pubsubCode_WRITEFAILED
}
