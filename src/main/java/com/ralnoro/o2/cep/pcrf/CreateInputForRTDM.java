/*
 * Turns one comma-separated CEP output event into an RTDM EventType request and sets it as the out
 * body. The header carries fixed time zone and identity values. The body is a fixed sequence of
 * named data items: some are constants and some are taken from event positions, with 2 going to
 * MSISDN, 3 to String_1, 43 to Type, 44 to Float_1, 45 to Yes_No_1 and 46 to Int_3. Int_1 is the
 * number of whole days between the timestamp inside field 1 and the one in field 4, worked out by
 * calculateRemaindingDays.
 */
package com.ralnoro.o2.cep.pcrf;

import com.ralnoro.xml.schema.sas_svcs.rtdm_1.BodyType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.DataItemType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.HeaderType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.Int;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.ObjectFactory;

import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CreateInputForRTDM implements Processor {
	/**
	 * This is the pattern for both timestamps read in calculateRemaindingDays, and both are read
	 * in the Europe/Berlin zone.
	 */
	public static String DATA_FORMAT = "yyyy-MM-dd HH:mm:ss";
	

	@Override
	public void process(Exchange exchange) throws Exception {
		// event from the CEP
		String eventContent = exchange.getIn().getBody(String.class);
		// split drops trailing empty fields, so the array can be shorter than the event. Indexes
		// 2 and 3 must exist. Indexes 43 to 46 are length-checked below for this reason.
		// Example: "a,b,," gives 2 elements.
		String[] itemsStrings = eventContent.split(",");
		System.out.println("CEP Output: "  +eventContent);
		
		//Create Objectfactory
		ObjectFactory factory = new ObjectFactory();
		
		//Create Header Type
		HeaderType header = factory.createHeaderType();
		
		//create EventType
		EventType event = factory.createEventType();
		BodyType body = factory.createBodyType();
		
		event.setName("RTCC CEP Event");
		header.setClientTimeZoneID("CET");
		header.setIdentity("ESP");
		event.setHeader(header);
		
		// Items are added straight to the list the body returns, in the order they are sent. The
		// body is attached to the event only at the end.
		List<DataItemType> inputs = body.getData();
		DataItemType inputData = factory.createDataItemType();
		inputData.setName("MSISDN");
		com.ralnoro.xml.schema.sas_svcs.rtdm_1.String value = factory.createString();
		value.setVal(itemsStrings[2]);
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Transaction_ID");
		value = factory.createString();
		// The exchange ID gives each request its own transaction ID.
		value.setVal(exchange.getExchangeId());
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Name");
		value = factory.createString();
		value.setVal("Test");
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Type");
		value = factory.createString();
		// Example: an event that splits into 43 elements gives an empty Type.
		value.setVal(itemsStrings.length > 43 ? itemsStrings[43] : "");
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Yes_No_1");
		value = factory.createString();
		// Index 45 exists only when the array has at least 46 elements, so shorter events send an
		// empty string.
		if(itemsStrings.length >= 46){
			value.setVal(itemsStrings[45]);
		} 
		else {
			value.setVal("");
		}
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Yes_No_2");
		value = factory.createString();
		value.setVal("");
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Yes_No_3");
		value = factory.createString();
		value.setVal("");
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Yes_No_4");
		value = factory.createString();
		value.setVal("");
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Int_1");
		Int valueInt = factory.createInt();
		// Example: if field 1 holds a time of 22:00 and field 4 a time 36 hours later, the result
		// is 1, since only whole days count. A field-4 time earlier than field 1 gives a negative
		// value.
		valueInt.setVal(calculateRemaindingDays(itemsStrings));
		inputData.setInt(valueInt);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Int_2");
		valueInt = factory.createInt();
		valueInt.setVal(0);
		inputData.setInt(valueInt);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Int_3");
		valueInt = factory.createInt();
		// An empty or missing field 46 maps to 0. Any other value must parse as a long, or
		// NumberFormatException ends the processing.
		if(itemsStrings.length >= 47){
			if(itemsStrings[46].isEmpty()){
				valueInt.setVal(0);
			}
			else{
				valueInt.setVal(Long.parseLong(itemsStrings[46]));
			}
		}
		else{
			valueInt.setVal(0);
		}
		inputData.setInt(valueInt);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Int_4");
		valueInt = factory.createInt();
		valueInt.setVal(1);
		inputData.setInt(valueInt);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Float_1");
		com.ralnoro.xml.schema.sas_svcs.rtdm_1.Float valueFloat = factory.createFloat();
		// A missing or empty field 44 maps to 0. Any other value must parse as a double.
		if(itemsStrings.length < 45 || itemsStrings[44].isEmpty()){
			valueFloat.setVal(0);
		}
		else{
			valueFloat.setVal(Double.parseDouble(itemsStrings[44]));
		}
		inputData.setFloat(valueFloat);
		inputs.add(inputData);
		
		
		inputData = factory.createDataItemType();
		inputData.setName("Float_2");
		valueFloat = factory.createFloat();
		valueFloat.setVal(1.1);
		inputData.setFloat(valueFloat);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("Float_3");
		valueFloat = factory.createFloat();
		valueFloat.setVal(1.1);
		inputData.setFloat(valueFloat);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("String_1");
		value = factory.createString();
		value.setVal(itemsStrings[3]);
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("String_2");
		value = factory.createString();
		value.setVal("");
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("String_3");
		value = factory.createString();
		value.setVal("");
		inputData.setString(value);
		inputs.add(inputData);
		
		inputData = factory.createDataItemType();
		inputData.setName("String_4");
		value = factory.createString();
		value.setVal("");
		inputData.setString(value);
		inputs.add(inputData);
		
		System.out.println("Input to RTDM Engine: " +inputs);
		
		event.setBody(body);
		// The built event becomes the out body for the next step of the route.
		exchange.getOut().setBody(event);
	}

	/**
	 * Rebuilds the earlier timestamp from field 1, parses field 4 as the later one, and returns
	 * the whole days between them as a long. Field 1 must hold at least four colon-separated
	 * parts, because splitting on ':' also cuts the timestamp itself and parts 1 to 3 are
	 * rejoined. Example: 'key:<date> 10:20:30' splits into 'key', '<date> 10', '20' and '30', and
	 * rejoining parts 1 to 3 gives '<date> 10:20:30'. Text that does not match DATA_FORMAT makes
	 * parseDateTime throw IllegalArgumentException.
	 */
	private long calculateRemaindingDays(
			String[] itemsStrings) {
		//cep data format -> ["timestampOfPreviousEevent", "buckets", "msisdn", "customerType",  "watermark"];
		// List<String> buckets -> references to all lines of the stream csv
		// [0] Name [1] MSISDN [2] Type [3] Yes_No_1 [4] Int_1 [5] Float_1 [6] String_1
		DateTimeFormatter dateStringFormat = DateTimeFormat.forPattern(DATA_FORMAT).withZone(DateTimeZone.forID("Europe/Berlin"));
		//only taking the fist bucket because the ignore option is turned on and we know
		//that the first bucket be will always be the latest event
		String[] bucketParts = itemsStrings[1].split(":");
		//firstTime is the lastevent
		DateTime firstTime = dateStringFormat.parseDateTime(bucketParts[1] + ":" + bucketParts[2] + ":" + bucketParts[3]);
		//secondTime is the current event
		DateTime secondTime = dateStringFormat.parseDateTime(itemsStrings[4]);
		return Days.daysBetween(firstTime, secondTime).getDays();
	}
	
	private double calculateRatio48Hours(String[] itemsStrings){
		float result = 1;
		if(itemsStrings[43].isEmpty()){
			result = 1;
		}
		
		
		
		return 1;
	}

}
