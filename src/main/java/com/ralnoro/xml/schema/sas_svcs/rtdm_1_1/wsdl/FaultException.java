/*
 * Defines a checked exception that JAX-WS maps to a SOAP fault in the rtdm-1.1 namespace. It can
 * carry a fault bean from the rtdm_1 package, which getFaultInfo hands to the runtime for the
 * fault detail; it can also just wrap a message and cause.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1_1.wsdl;

import javax.xml.ws.WebFault;

@WebFault(name = "FaultException", targetNamespace = "http://www.ralnoro.com/xml/schema/sas-svcs/rtdm-1.1")
public class FaultException
    extends Exception
{

	public static final long serialVersionUID = 1L;
	/**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.ralnoro.xml.schema.sas_svcs.rtdm_1.FaultException faultException;

    /**
     * This constructor and the next two leave faultException null, so getFaultInfo returns null
     * for them.
     */
    public FaultException() {
		super();
	}

	/**
	 * @param message
	 */
	public FaultException(String message) {
		super(message);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public FaultException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Stores the given bean reference as is; a null faultInfo gives a fault with no detail bean.
	 */
	public FaultException(String message, com.ralnoro.xml.schema.sas_svcs.rtdm_1.FaultException faultInfo) {
        super(message);
        this.faultException = faultInfo;
    }

    /**
     * 
     * @param cause
     * @param message
     * @param faultInfo
     */
    public FaultException(String message, com.ralnoro.xml.schema.sas_svcs.rtdm_1.FaultException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultException = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.ralnoro.xml.schema.sas_svcs.rtdm_1.FaultException
     */
    public com.ralnoro.xml.schema.sas_svcs.rtdm_1.FaultException getFaultInfo() {
        // Returns null unless a constructor taking faultInfo supplied a bean.
        return faultException;
    }

}
