/*
 * SOAP contract for the RTDM service with bare parameters, so the Event element itself is the
 * request body and the EventResponse element is the reply. Both elements are in the rtdm-1
 * namespace, while the service is in rtdm-1.1. The rtdm route calls it through CXF in POJO mode,
 * and RTDMServer implements it.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1_1.wsdl;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventResponseType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventType;

/**
 * The RTDM service: an event in, the decision's data items out, or a FaultException.
 */
@WebService(name = "RTDMPortType", targetNamespace = "http://www.ralnoro.com/xml/schema/sas-svcs/rtdm-1.1")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface RTDMPortType {

    @WebResult(name = "EventResponse", targetNamespace = "http://www.ralnoro.com/xml/schema/sas-svcs/rtdm-1", partName = "response")
    EventResponseType execute(
        @WebParam(name = "Event", targetNamespace = "http://www.ralnoro.com/xml/schema/sas-svcs/rtdm-1", partName = "event")
        EventType event)
        throws FaultException;

}
