/*
 * Publishes Camel message bodies, which are lists of CSV records, to an event stream processing
 * window through the dfESP pub/sub client. doStart initialises the handler, sets the library date
 * format, fetches the window schema and opens a connected publisher, and doStop disconnects it.
 * process uses the handler, client and schema set at start, so it works only between those two
 * calls. The URI suffix picks the mode: STREAM prefixes records with "i,n,", LOOKUP prefixes them
 * with "p,n," and quiesces the project after the last split part, and any other suffix sends
 * nothing.
 */
package com.ralnoro.esp.component;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;

import org.apache.camel.Exchange;
import org.apache.camel.impl.DefaultProducer;
import org.apache.commons.lang.StringUtils;

import sas.com.dfESP.api.pubsub.clientCallbacks;
import sas.com.dfESP.api.pubsub.clientFailureCodes;
import sas.com.dfESP.api.pubsub.clientFailures;
import sas.com.dfESP.api.pubsub.clientGDStatus;
import sas.com.dfESP.api.pubsub.dfESPclient;
import sas.com.dfESP.api.pubsub.dfESPclientHandler;
import sas.com.dfESP.api.server.ReferenceIMPL.dfESPevent;
import sas.com.dfESP.api.server.ReferenceIMPL.dfESPeventblock;
import sas.com.dfESP.api.server.ReferenceIMPL.dfESPlibrary;
import sas.com.dfESP.api.server.ReferenceIMPL.dfESPschema;
import sas.com.dfESP.api.server.eventblock;

public class SASESPProducer extends DefaultProducer implements clientCallbacks{
	
	public static String DATA_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Only the first character is used, as the field separator when events are parsed. process
	 * joins fields with a literal comma, so the two must stay in step.
	 */
	public static String DELIMITER = ",";
	
	private SASESPEndpoint endpoint;
	private dfESPclientHandler handler;
	private dfESPclient client;
	private dfESPschema schema;
	private String schemaUrl;
	private SimpleDateFormat dateFormat;
	private String project;
	private String hostPort;

	public SASESPProducer(SASESPEndpoint endpoint)
			throws MalformedURLException {
		super(endpoint);
		this.endpoint = endpoint;
		String[] result = endpoint.getEndpointUri().split("/");
		//for an uri like esp://URL:PORT/project/contquery/window/...
		//result[0] -> esp:
		//result[1] -> empty
		//result[2] -> URL:PORT
		//result[3] -> project
		
		//for the quiescing of the project we will use the real project name
		project = result[0]+"//"+result[2]+"/"+result[3];
		
		hostPort = result[0];
	}

	@Override
	public void process(Exchange exchange) throws Exception {
		// This is an unchecked cast, so the body must be a list of records, each a list of field
		// values in the window schema's column order.
		List<List<String>> recordsInCSV =  (List<List<String>>) exchange
				.getIn().getBody();
		ListIterator<List<String>> csvLines = recordsInCSV.listIterator();
		List<String> csvList = null;
		ArrayList<dfESPevent> events = new ArrayList<dfESPevent>();
		String csvLine = null;
		dfESPeventblock eventBlock = null;
		dfESPevent event = null;
		
		//determine if we are streaming data
		if (this.endpoint.getEndpointUri().endsWith("STREAM")){
			// while there are more lines to read
			while (csvLines.hasNext()) {
					// move to the next line
					csvList = csvLines.next();
					// create a new dfESPevent using this list
					csvLine = StringUtils.join(csvList, ",");
					// add the i,n metadata
					csvLine = ("i,n,").concat(csvLine);
					// Example: the record [123, POSTPAID] becomes "i,n,123,POSTPAID" and is parsed
					// against the schema fetched at start.
					event = new dfESPevent(schema, csvLine, DELIMITER.charAt(0));
					events.add(event);
				
			}
			
			// All records of one message go out as a single block, so one failed inject rejects
			// the whole message. An empty body gives an empty block.
			eventBlock = new dfESPeventblock(events,
					eventblock.EventBlockType.ebt_NORMAL);
			if (!handler.publisherInject(client, eventBlock)) {
				System.err.println("publisherInject() failed");
				throw new Exception("publisherInject() failed: " + csvLine);
			}
			events.clear();
		}
		//determine if we are looking up data
		else if (this.endpoint.getEndpointUri().endsWith("LOOKUP")) {
			// while there are more lines to read
			while (csvLines.hasNext()) {
				// move to the next line
				csvList = csvLines.next();
				// create a new dfESPevent using this list
				csvLine = StringUtils.join(csvList, ",");
				// add the p,n metadata
				csvLine = ("p,n,").concat(csvLine);
				event = new dfESPevent(schema, csvLine, DELIMITER.charAt(0));
				events.add(event);
			}
			
			eventBlock = new dfESPeventblock(events,
					eventblock.EventBlockType.ebt_NORMAL);
			if (!handler.publisherInject(client, eventBlock)) {
				System.err.println("publisherInject() failed");
				throw new Exception("Schema query (" + schemaUrl + ") failed");
			}

			// The project is quiesced only once Camel's splitter marks this exchange as its last
			// part. The property is unboxed, so this branch expects exchanges produced by a split.
			if(exchange.getProperty(Exchange.SPLIT_COMPLETE, Boolean.class)){
				handler.quiesceProject(project, client);
			}
			events.clear();
			}
	}

	/**
	 * The order matters: the handler must be initialised before any query, the schema must be
	 * known before events can be built, and the client must be started before connect.
	 */
	private void startPublisherConnectionForCep() throws Exception {
		handler = new dfESPclientHandler();
		if (!handler.init(Level.WARNING)) {
			System.err.println("Handler init() failed");
			throw new Exception("Handler could not be initialized");
		}
			
		dateFormat = new SimpleDateFormat(DATA_FORMAT);
		// This is set library-wide before any event is parsed, so date fields in records must
		// follow DATA_FORMAT.
		dfESPlibrary.setDateFormat(dateFormat);
		//query the schema
		schemaUrl = this.getEndpoint().getEndpointUri() + "?get=schema";
		// A null result means the query failed; otherwise only the first element is used as the
		// schema string.
		ArrayList<String> schemaVector = this.handler.queryMeta(schemaUrl);
		if (schemaVector == null) {
			System.err.println("Schema query (" + schemaUrl + ") failed");
			throw new Exception("Schema query (" + schemaUrl + ") failed");
		} else {
			System.err.println("Schema of the window: " + schemaVector.get(0));
			schema = new dfESPschema(schemaVector.get(0));
		}

		// Passing this registers the callbacks below. A null client means the publisher could not
		// be created.
		client = handler.publisherStart(this.getEndpoint().getEndpointUri(), this, null);
		if (client == null) {
			System.err.println("publisherStart("
					+ this.getEndpoint().getEndpointUri() + ", publisherStart)"
					+ " failed");
			throw new Exception("Client object creation for connection to CEP engine not possible");
		}
		// create a connection to the engine
		if (!handler.connect(client)) {
			System.err.println("connect() failed");
			throw new Exception("Connection to CEP engine not possible");
		}
		
	}

	private void stopPublischerConnectionForCep() throws UnknownHostException {
		handler.disconnect(client, true);
		handler.stop(client, true);
	}

	@Override
	public void dfESPGDpublisherCB_func(clientGDStatus status, long id,
			Object ptr) {

	}

	//called if an error occurs in the client services
	@Override
	public void dfESPpubsubErrorCB_func(clientFailures failure, clientFailureCodes code, Object ptr) {
		// API failures are printed unless the code only reports queued client events, and any
		// other failure kind is printed as a thread failure. Nothing is thrown from here.
		if (failure == clientFailures.pubsubFail_APIFAIL) {
			// queued client events are not reported as failures
			if (code != clientFailureCodes.pubsubCode_CLIENTEVENTSQUEUED) {
				System.err.println("Client services api failed with code: " + code);
			}
		} else {
			System.err.println("Client services thread failed with code: " + code);
		}
	}

	@Override
	public void dfESPsubscriberCB_func(dfESPeventblock data, dfESPschema schema, Object ptr) {}
	
	@Override
	protected void doStart() throws Exception {
		// The Camel start runs first; if the connection then fails, the exception makes the
		// producer's start fail.
		super.doStart();
		this.startPublisherConnectionForCep();
	}
	
	@Override
	protected void doStop() throws Exception {
		this.stopPublischerConnectionForCep();
		super.doStop();
	}	
	
	
}
