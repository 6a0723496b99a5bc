/*
 * Checks that a producer for an esp: URI refuses to start when the engine has no window with the
 * name given in the URI.
 */
package com.ralnoro.esp.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.apache.camel.Producer;
import org.apache.camel.impl.DefaultCamelContext;
import org.junit.Test;

public class SASESPProducerTest {

	@Test
	public void startFailsForAWindowTheEngineLacks() throws Exception {
		String uri = "esp://localhost:55555/pcrf/pcrf_cq/MISSING_STREAM";
		Producer producer = new DefaultCamelContext().getEndpoint(uri).createProducer();
		try {
			producer.start();
			fail("started without a window");
		} catch (Exception e) {
			// The expected message is the endpoint URI with ?get=schema appended, so a change to
			// how the schema query is built breaks this test.
			assertEquals("Schema query (" + uri + "?get=schema) failed", e.getMessage());
		}
	}
}
