// Stand-in for the ESP pub/sub client library (served by no registry): kinds of client failure.
package sas.com.dfESP.api.pubsub;

public enum clientFailures {
	pubsubFail_APIFAIL
}
