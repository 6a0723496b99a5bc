/*
 * JAXB bean for the SOAP fault detail, holding one Message element. RTDMServer passes the same
 * text as the exception message, and that text is what RtdmRouteTest reads back.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

// The fault bean that rtdm_1_1.wsdl.FaultException carries as the SOAP fault detail.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FaultException", propOrder = {
    "message"
})
public class FaultException {

    @XmlElement(name = "Message")
    protected java.lang.String message;

    public java.lang.String getMessage() {
        return message;
    }

    public void setMessage(java.lang.String value) {
        this.message = value;
    }

}
