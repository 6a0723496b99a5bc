/**
 * Places this package's types and their child elements in the rtdm-1 namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/rtdm-1", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.ralnoro.xml.schema.sas_svcs.rtdm_1;
