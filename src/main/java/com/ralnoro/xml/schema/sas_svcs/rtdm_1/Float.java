/*
 * Wraps a floating-point data item value in the required val attribute. Because val is a primitive
 * double, it defaults to 0.0 rather than null.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Float")
public class Float {

    @XmlAttribute(name = "val", required = true)
    protected double val;

    public double getVal() {
        return val;
    }

    public void setVal(double value) {
        this.val = value;
    }

}
