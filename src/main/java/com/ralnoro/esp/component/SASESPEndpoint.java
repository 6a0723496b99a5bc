/*
 * Maps an esp: URI to an endpoint that can only publish. Each call to createProducer builds a new
 * SASESPProducer bound to this endpoint.
 */
package com.ralnoro.esp.component;

import org.apache.camel.Consumer;
import org.apache.camel.Processor;
import org.apache.camel.Producer;
import org.apache.camel.impl.DefaultEndpoint;

/**
 * Endpoint for URIs like esp://HOST:PORT/PROJECT/CONTQUERY/WINDOW. It only publishes into the
 * window, through SASESPProducer.
 */
public class SASESPEndpoint extends DefaultEndpoint {

	public SASESPEndpoint(String uri, SASESPComponent component) {
		super(uri, component);
	}

	@Override
	public Producer createProducer() throws Exception {
		return new SASESPProducer(this);
	}

	@Override
	public Consumer createConsumer(Processor processor) throws Exception {
		// A route that reads from an esp: URI fails here when its consumer is created, and the
		// message names the URI.
		throw new UnsupportedOperationException("The esp: component only publishes: " + getEndpointUri());
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

}
