// Stand-in for the RTDM decision server (not to be had here): a JAX-WS service of RTDMPortType,
// published with CXF on the address rtdm.address of pcrf.properties (or -Drtdm.address). It answers
// each data item received, and a FaultException for an event whose MSISDN is empty.
package rtdm.standin;

import java.util.Properties;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import com.ralnoro.xml.schema.sas_svcs.rtdm_1.DataItemResponseType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.DataItemType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventResponseType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1.EventType;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1_1.wsdl.FaultException;
import com.ralnoro.xml.schema.sas_svcs.rtdm_1_1.wsdl.RTDMPortType;

@WebService(endpointInterface = "com.ralnoro.xml.schema.sas_svcs.rtdm_1_1.wsdl.RTDMPortType",
		targetNamespace = "http://www.ralnoro.com/xml/schema/sas-svcs/rtdm-1.1", serviceName = "RTDMService")
public class RTDMServer implements RTDMPortType {

	@Override
	public EventResponseType execute(EventType event) throws FaultException {
		System.out.println("RTDM request: " + event.getName() + " from " + event.getHeader().getIdentity());
		EventResponseType response = new EventResponseType();
		response.setBody(new EventResponseType.Body());
		for (DataItemType item : event.getBody().getData()) {
			Object value = item.getString() != null ? item.getString().getVal()
					: item.getInt() != null ? (Object) item.getInt().getVal() : (Object) item.getFloat().getVal();
			System.out.println("  " + item.getName() + " = " + value);
			if (item.getName().equals("MSISDN") && "".equals(value)) {
				com.ralnoro.xml.schema.sas_svcs.rtdm_1.FaultException fault = new com.ralnoro.xml.schema.sas_svcs.rtdm_1.FaultException();
				fault.setMessage("The event has no MSISDN");
				throw new FaultException(fault.getMessage(), fault);
			}
			DataItemResponseType answer = new DataItemResponseType();
			answer.setName(item.getName());
			answer.setString(item.getString());
			answer.setInt(item.getInt());
			answer.setFloat(item.getFloat());
			response.getBody().getData().add(answer);
		}
		return response;
	}

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		settings.load(RTDMServer.class.getResourceAsStream("/pcrf.properties"));
		String address = System.getProperty("rtdm.address", settings.getProperty("rtdm.address"));
		Endpoint.publish(address, new RTDMServer());
		System.out.println("RTDM stand-in listening on " + address);
	}

}
