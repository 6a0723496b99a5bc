package com.ralnoro.o2.cep.pcrf;

import org.apache.camel.main.Main;

/**
 * The start: one CamelContext with the routes of PcrfRouteBuilder and the settings of pcrf.properties.
 */
public class PcrfApplication {

	public static Main createMain() {
		Main main = new Main();
		main.setPropertyPlaceholderLocations("classpath:pcrf.properties");
		main.addRouteBuilder(new PcrfRouteBuilder());
		return main;
	}

	public static void main(String[] args) throws Exception {
		createMain().run(args);
	}

}
