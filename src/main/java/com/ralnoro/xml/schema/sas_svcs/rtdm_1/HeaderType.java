/*
 * JAXB binding of an event header: an optional ClientTimeZoneID followed by a required Identity,
 * in the order that propOrder fixes.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderType", propOrder = {
    "clientTimeZoneID",
    "identity"
})
public class HeaderType {

    @XmlElement(name = "ClientTimeZoneID")
    protected java.lang.String clientTimeZoneID;
    @XmlElement(name = "Identity", required = true)
    protected java.lang.String identity;

    public java.lang.String getClientTimeZoneID() {
        return clientTimeZoneID;
    }

    public void setClientTimeZoneID(java.lang.String value) {
        this.clientTimeZoneID = value;
    }

    // RTDMServer prints this value as the sender of each request it logs.
    public java.lang.String getIdentity() {
        return identity;
    }

    public void setIdentity(java.lang.String value) {
        this.identity = value;
    }

}
