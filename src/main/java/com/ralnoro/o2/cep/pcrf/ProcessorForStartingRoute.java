/*
 * Starts the route whose ID was given to the constructor, through the exchange's own CamelContext,
 * each time an exchange is processed.
 */
package com.ralnoro.o2.cep.pcrf;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

public class ProcessorForStartingRoute implements Processor {
	private String routeName; 
	
	public ProcessorForStartingRoute(String name) {
		this.routeName = name;
	}

	@Override
	public void process(Exchange exchange) throws Exception {
		exchange.getContext().startRoute(this.routeName);
	}
	

}
