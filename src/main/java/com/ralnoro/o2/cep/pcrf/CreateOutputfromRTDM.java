/*
 * Reads a CXF reply whose first element is an EventResponseType and prints its body's data items,
 * writing nothing back to the exchange. A body that is not a MessageContentsList, or a different
 * first element, throws ClassCastException.
 */
package com.ralnoro.o2.cep.pcrf;

import com.ralnoro.xml.schema.sas_svcs.rtdm_1.DataItemResponseType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventResponseType;

import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.apache.cxf.message.MessageContentsList;

public class CreateOutputfromRTDM implements Processor {

	@Override
	public void process(Exchange exchange) throws Exception {
		//process the output from rtdm
		MessageContentsList msgList = (MessageContentsList)exchange.getIn().getBody();
		
		System.out.println("Start Output from RTDM Engine");
		
		EventResponseType responseType = (EventResponseType) msgList.get(0);
		List<DataItemResponseType> dataItemResponseTypeList = responseType.getBody().getData();
		System.out.println("RTDM Output: " +dataItemResponseTypeList);
	}

}
