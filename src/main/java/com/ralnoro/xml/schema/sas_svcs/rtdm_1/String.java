/*
 * Shadows java.lang.String throughout this package. It holds a data item's text in the val
 * attribute, which, unlike Int and Float, can be null.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "String")
public class String {

    @XmlAttribute(name = "val", required = true)
    protected java.lang.String val;

    public java.lang.String getVal() {
        return val;
    }

    public void setVal(java.lang.String value) {
        this.val = value;
    }

}
