/*
 * Route policy that ties route 'pcrf-edr' to any route whose ID contains 'lookup': starting such a
 * route stops 'pcrf-edr', and resuming one starts it again. All other hooks only call the
 * superclass. Exceptions from stopping or starting are printed and swallowed, so the lookup
 * route's own start or resume goes on.
 */
package com.ralnoro.o2.cep.pcrf;

import org.apache.camel.CamelContext;
import org.apache.camel.Exchange;
import org.apache.camel.Route;
import org.apache.camel.impl.RoutePolicySupport;
import org.apache.camel.spi.RouteContext;

public class PolicyForStartAndStopRoutes extends RoutePolicySupport {
	private CamelContext camelContext;

	 @Override
	    public void onInit(Route route) {
	        super.onInit(route);
	    }

	    @Override
	    public void onRemove(Route route) {
	        super.onRemove(route);
	    }

	    @Override
	    public void onStart(Route route) {
	        super.onStart(route);
	        if(route.getId().contains("lookup")){
	        	  RouteContext context = route.getRouteContext();
	        	  try{
		        	  // The context is cached in the field on each call, and only these two hooks
		        	  // set it.
		        	  this.camelContext = context.getCamelContext();
		        	  this.camelContext.stopRoute("pcrf-edr");
		          }
		          catch(Exception e){
		        	   e.printStackTrace();
		          }
	        }
	    }

	    @Override
	    public void onStop(Route route) {
	        super.onStop(route);
	    }

	    @Override
	    public void onSuspend(Route route) {
	        super.onSuspend(route);
	    }

	    @Override
	    public void onResume(Route route) {
	    	// Unlike in onStart, the route change here runs before the superclass hook.
	    	if(route.getId().contains("lookup")){
	    		RouteContext context = route.getRouteContext();
	    		try{
		        	this.camelContext = context.getCamelContext();
		        	this.camelContext.startRoute("pcrf-edr");
	    		}
	    		catch(Exception e){
	    			e.printStackTrace();
	        	}
	        }
	        super.onResume(route);
	    }

	    @Override
	    public void onExchangeBegin(Route route, Exchange exchange) {
	        super.onExchangeBegin(route, exchange);
	    }

	    @Override
	    public void onExchangeDone(Route route, Exchange exchange) {
	        super.onExchangeDone(route, exchange);
	    }
}
