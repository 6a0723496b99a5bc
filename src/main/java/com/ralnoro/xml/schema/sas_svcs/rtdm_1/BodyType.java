/*
 * JAXB binding of an event body: a sequence of Data elements, each mapped to a DataItemType.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BodyType", propOrder = {
    "data"
})
public class BodyType {

    @XmlElement(name = "Data")
    protected List<DataItemType> data;

    // The live list: items added to it become part of the body.
    public List<DataItemType> getData() {
        // The list is created on first access, so getData never returns null, even for a body with
        // no Data elements.
        if (data == null) {
            data = new ArrayList<DataItemType>();
        }
        return this.data;
    }

}
