// Stand-in for the ESP pub/sub client library (served by no registry): guaranteed-delivery status.
package sas.com.dfESP.api.pubsub;

public enum clientGDStatus {
	ESP_GD_ACK,
	ESP_GD_NACK
}
