package com.ralnoro.xml.schema.sas_svcs.rtdm_1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

// A data item of RTDM's answer: a name and one String, Int or Float value, as in a request.
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataItemResponseType")
public class DataItemResponseType extends DataItemType {

}
