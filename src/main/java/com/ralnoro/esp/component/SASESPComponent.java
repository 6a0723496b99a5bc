package com.ralnoro.esp.component;

import java.util.Map;

import org.apache.camel.Endpoint;
import org.apache.camel.impl.DefaultComponent;

/**
 * The Camel component of the scheme esp, registered in META-INF/services/org/apache/camel/component/esp.
 */
public class SASESPComponent extends DefaultComponent {

	@Override
	protected Endpoint createEndpoint(String uri, String remaining, Map<String, Object> parameters) throws Exception {
		return new SASESPEndpoint(uri, this);
	}

}
