/*
 * JAXB registry for this package's types. Each method only returns a new, empty object; for
 * example, createInt gives an Int whose val is 0, and createString gives the package's own String.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public EventType createEventType() {
        return new EventType();
    }

    public HeaderType createHeaderType() {
        return new HeaderType();
    }

    public BodyType createBodyType() {
        return new BodyType();
    }

    public DataItemType createDataItemType() {
        return new DataItemType();
    }

    public String createString() {
        return new String();
    }

    public Int createInt() {
        return new Int();
    }

    public Float createFloat() {
        return new Float();
    }

}
