/*
 * Keeps only records whose second field is POSTPAID in any letter case, and writes each one as
 * 'msisdn,POSTPAID' plus a newline into one string body.
 */
package com.ralnoro.o2.cep.pcrf;

import java.util.List;
import java.util.ListIterator;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

public class CreatePostPaidLookupFormat implements Processor {

	@Override
	public void process(Exchange exchange) throws Exception {
		List<List<String>> recordsInCSV = (List<List<String>>) exchange
				.getIn().getBody();
		ListIterator<List<String>> csvLines = recordsInCSV.listIterator();
		List<String> csvList = null;
		StringBuffer buffer = new StringBuffer();
		String msisdn;
		while (csvLines.hasNext()) {
			// move to the next line
			csvList = csvLines.next();
			


			msisdn = csvList.get(0);
			// Every record needs at least two fields. Example: [123, postpaid] yields
			// '123,POSTPAID' and a newline, and an empty list yields an empty string.
			if (csvList.get(1).equalsIgnoreCase("POSTPAID")) {
				buffer.append(msisdn).append(",").append("POSTPAID")
						.append("\n");
			}

		}
		//set the buffer into the exchange
		exchange.getOut().setBody(buffer.toString());
	}

}
