/*
 * JAXB binding of a named data item. It holds the name attribute and the String, Int and Float
 * child elements, which are written in that order, and each element is a wrapper with a val
 * attribute. toString renders the item as name=value.
 */
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

// A named data item holding one String, Int or Float value.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataItemType", propOrder = {
    "stringValue",
    "intValue",
    "floatValue"
})
@XmlSeeAlso({
    DataItemResponseType.class
})
public class DataItemType {

    // String here is this package's own wrapper type, not java.lang.String, so name has to spell
    // out java.lang.String.
    @XmlElement(name = "String")
    protected String stringValue;
    @XmlElement(name = "Int")
    protected Int intValue;
    @XmlElement(name = "Float")
    protected Float floatValue;
    @XmlAttribute(name = "name", required = true)
    protected java.lang.String name;

    public String getString() {
        return stringValue;
    }

    public void setString(String value) {
        this.stringValue = value;
    }

    public Int getInt() {
        return intValue;
    }

    public void setInt(Int value) {
        this.intValue = value;
    }

    public Float getFloat() {
        return floatValue;
    }

    public void setFloat(Float value) {
        this.floatValue = value;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String value) {
        this.name = value;
    }

    // name=value, for the program's output
    @Override
    public java.lang.String toString() {
        // Takes the first non-null of String, Int and Float, in that order, and prints null when
        // none is set. For example, name Int_1 with an Int whose val is 2 gives Int_1=2.
        Object value = stringValue != null ? stringValue.getVal() : intValue != null ? (Object) intValue.getVal()
                : floatValue != null ? (Object) floatValue.getVal() : null;
        return name + "=" + value;
    }

}
