/*
 * Wraps an integer data item value in the required val attribute. Because val is a primitive long,
 * an unset val reads as 0.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Int")
public class Int {

    @XmlAttribute(name = "val", required = true)
    protected long val;

    public long getVal() {
        return val;
    }

    public void setVal(long value) {
        this.val = value;
    }

}
