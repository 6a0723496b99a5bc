/*
 * Runs the real program with rtdm.address pointed at an RTDMServer published over JAX-WS on a free
 * local port, and with cep.output pointed at a temporary folder. The RTDMServer subclass records
 * each event before answering, so the route's requests can be compared with its replies. Each test
 * uses adviceWith to rewire the started rtdm route: one adds a mock after the last processor, the
 * other replaces the file input with direct:cep.
 */
package com.ralnoro.o2.cep.pcrf;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.xml.ws.Endpoint;

import org.apache.camel.Exchange;
import org.apache.camel.builder.AdviceWithRouteBuilder;
import org.apache.camel.component.mock.MockEndpoint;
import org.apache.camel.impl.DefaultExchange;
import org.apache.camel.main.Main;
import org.apache.camel.model.ModelCamelContext;
import org.apache.camel.model.ProcessDefinition;
import org.apache.cxf.message.MessageContentsList;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventResponseType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1_1.wsdl.FaultException;

import rtdm.standin.RTDMServer;

// The rtdm route as the program's start joins it, with the RTDM stand-in on a free loopback port.
public class RtdmRouteTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * A Vector, because the service records events on a web-server thread while the test thread
	 * reads them.
	 */
	private final List<EventType> received = new Vector<EventType>();
	private Endpoint rtdm;
	private Main main;
	private ModelCamelContext context;

	@Before
	public void startProgramAndRtdm() throws Exception {
		// Binding port 0 lets the system pick a free port, which is then released so the service
		// can bind it.
		ServerSocket socket = new ServerSocket(0);
		// Set before createMain so that the route's cxf URI picks up this address.
		System.setProperty("rtdm.address", "http://localhost:" + socket.getLocalPort() + "/rtdm");
		socket.close();
		System.setProperty("cep.output", folder.newFolder("cep").getPath());
		rtdm = Endpoint.publish(System.getProperty("rtdm.address"), new RTDMServer() {
			@Override
			public EventResponseType execute(EventType event) throws FaultException {
				received.add(event);
				return super.execute(event);
			}
		});
		main = PcrfApplication.createMain();
		main.start();
		// adviceWith needs the route definitions, which ModelCamelContext exposes.
		context = main.getCamelContexts().get(0).adapt(ModelCamelContext.class);
	}

	@After
	public void stopProgramAndRtdm() throws Exception {
		main.stop();
		rtdm.stop();
	}

	private static String daysAgo(int days) {
		DateTimeZone berlin = DateTimeZone.forID("Europe/Berlin");
		// Formats a moment days before now, in Berlin time, in the format the processors parse.
		return DateTimeFormat.forPattern(CreateInputForRTDM.DATA_FORMAT).withZone(berlin).print(new DateTime().minusDays(days));
	}

	@Test
	public void recentEventsGoToRtdmAndItsRepliesAreRead() throws Exception {
		// The last process step is CreateOutputfromRTDM, so mock:replies receives each exchange
		// after the reply has been handled.
		context.getRouteDefinition("rtdm").adviceWith(context, new AdviceWithRouteBuilder() {
			@Override
			public void configure() throws Exception {
				weaveByType(ProcessDefinition.class).selectLast().after().to("mock:replies");
			}
		});
		MockEndpoint replies = context.getEndpoint("mock:replies", MockEndpoint.class);
		replies.expectedMessageCount(2);
		// The previous timestamps are 1, 5 and 2 days ago. The 5-day event is expected to be
		// dropped by DownTimeFilter, leaving 4917011 and 4917033; the third event has an empty
		// Float_1 field.
		String events = ProcessorsTest.cepEvent("4917011", daysAgo(1), daysAgo(0), "T", "2.5") + "\n"
				+ ProcessorsTest.cepEvent("4917022", daysAgo(5), daysAgo(0), "T", "1") + "\n"
				+ ProcessorsTest.cepEvent("4917033", daysAgo(2), daysAgo(0), "T", "", "no") + "\n";
		// Writing the file into cep.output starts the route, and each line becomes one RTDM call.
		Files.write(new File(System.getProperty("cep.output"), "events.csv").toPath(), events.getBytes("UTF-8"));
		// Waits up to 20 seconds for two replies to reach the mock.
		replies.assertIsSatisfied(20000);
		assertEquals(2, received.size());
		String[] msisdns = {"4917011", "4917033"};
		long[] days = {1, 2};
		double[] floats = {2.5, 0};
		// Lines are processed in order, so index i matches both received and the mock's exchanges.
		// Int_1 counts whole days between the two timestamps, and an empty Float_1 field becomes
		// 0.
		for (int i = 0; i < 2; i++) {
			assertEquals(msisdns[i], ProcessorsTest.items(received.get(i)).get("MSISDN").getString().getVal());
			assertEquals(days[i], ProcessorsTest.items(received.get(i)).get("Int_1").getInt().getVal());
			assertEquals(floats[i], ProcessorsTest.items(received.get(i)).get("Float_1").getFloat().getVal(), 0);
			// The body at the mock is CXF's MessageContentsList, with the reply as its first
			// entry.
			EventResponseType reply = (EventResponseType) replies.getExchanges().get(i).getIn().getBody(MessageContentsList.class).get(0);
			// RTDMServer answers one item for each item it receives, so the two counts must match.
			assertEquals(received.get(i).getBody().getData().size(), reply.getBody().getData().size());
		}
	}

	@Test
	public void anEventWithoutMsisdnEndsInAFaultException() throws Exception {
		context.getRouteDefinition("rtdm").adviceWith(context, new AdviceWithRouteBuilder() {
			@Override
			public void configure() throws Exception {
				// With direct:cep as input, the test can send one exchange itself and inspect its
				// exception afterwards.
				replaceFromWith("direct:cep");
			}
		});
		Exchange exchange = new DefaultExchange(context);
		// An empty MSISDN makes RTDMServer throw its FaultException.
		exchange.getIn().setBody(ProcessorsTest.cepEvent("", daysAgo(0), daysAgo(0), "T", "1"));
		main.getCamelTemplate().send("direct:cep", exchange);
		// CXF turns the SOAP fault back into the declared FaultException, whose fault info carries
		// the server's message.
		assertEquals("The event has no MSISDN", exchange.getException(FaultException.class).getFaultInfo().getMessage());
	}
}
