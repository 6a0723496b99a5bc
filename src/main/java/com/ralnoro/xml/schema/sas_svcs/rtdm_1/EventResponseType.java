/*
 * JAXB binding of the reply that RTDMPortType.execute returns: a Body element whose anonymous
 * nested type holds a list of DataItemResponseType items.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventResponseType", propOrder = {
    "body"
})
public class EventResponseType {

    @XmlElement(name = "Body", required = true)
    protected EventResponseType.Body body;

    // Returns null until setBody is called or a Body element is unmarshalled; RTDMServer sets a
    // Body before adding items to it.
    public EventResponseType.Body getBody() {
        return body;
    }

    public void setBody(EventResponseType.Body value) {
        this.body = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "data"
    })
    public static class Body {

        @XmlElement(name = "Data")
        protected List<DataItemResponseType> data;

        // The live list: items added to it become part of the answer.
        public List<DataItemResponseType> getData() {
            // Created on first access, so callers can add straight to the returned list, as
            // RTDMServer does.
            if (data == null) {
                data = new ArrayList<DataItemResponseType>();
            }
            return this.data;
        }

    }

}
