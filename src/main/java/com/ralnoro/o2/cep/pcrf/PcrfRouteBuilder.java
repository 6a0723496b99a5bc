package com.ralnoro.o2.cep.pcrf;

import java.io.File;

import org.apache.camel.builder.ExpressionBuilder;
import org.apache.camel.builder.RouteBuilder;
import org.apache.camel.component.file.FileEndpoint;

import com.ralnoro.xml.schema.sas_svcs.rtdm_1_1.wsdl.RTDMPortType;

/**
 * The routes: EDR files streamed into ESP, the throttle and post-paid lookups upserted into ESP,
 * and the engine's output events sent to RTDM.
 * A failed file is moved to .failed in its inbox.
 */
public class PcrfRouteBuilder extends RouteBuilder {

	@Override
	public void configure() throws Exception {
		// started once a lookup is published, stopped while a lookup route starts
		FileEndpoint edrInbox = getContext().getEndpoint("file:{{edr.inbox}}?moveFailed=.failed", FileEndpoint.class);
		edrInbox.setFilter(new ExcludeDoneFilesFilter<File>());
		edrInbox.setSorter(new SortingStrategy<File>());
		from(edrInbox).routeId("pcrf-edr").autoStartup(false)
			.unmarshal().csv()
			.to("{{esp.edr}}");

		// the producer quiesces the project after the last split part, each part a list of rows
		PolicyForStartAndStopRoutes policy = new PolicyForStartAndStopRoutes();
		from("file:{{throttle.inbox}}?include=.*\\.xlsx&moveFailed=.failed").routeId("throttle-lookup").routePolicy(policy)
			.process(new ParseExcelFile())
			.split(ExpressionBuilder.groupIteratorExpression(body(), null, "1000", false))
				.to("{{esp.throttle}}")
			.end()
			.process(new ProcessorForStartingRoute("pcrf-edr"));

		from("file:{{customer.inbox}}?include=.*\\.csv&moveFailed=.failed").routeId("postpaid-lookup").routePolicy(policy)
			.unmarshal().csv()
			.process(new CreatePostPaidLookupFormat())
			.split().tokenize("\n", 1000)
				.unmarshal().csv()
				.to("{{esp.postpaid}}")
			.end()
			.process(new ProcessorForStartingRoute("pcrf-edr"));

		// one CEP output event a line
		from("file:{{cep.output}}?moveFailed=.failed").routeId("rtdm")
			.split(body().tokenize("\n"))
				.filter().method(new DownTimeFilter(), "numberOfDaysToFilter(${body}, {{rtdm.days}})")
				.process(new CreateInputForRTDM())
				.to("cxf://{{rtdm.address}}?serviceClass=" + RTDMPortType.class.getName() + "&dataFormat=POJO")
				.process(new CreateOutputfromRTDM());
	}

}
