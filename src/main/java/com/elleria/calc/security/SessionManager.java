/*
 * Keeps one start time in milliseconds per class in a process-wide singleton map, which
 * isValidSession compares with the current clock. setSession stores only the first time given for
 * a class, so resetSession must remove it before a later time can replace it.
 */
package com.elleria.calc.security;

import java.util.HashMap;

public class SessionManager {
	
	private static SessionManager sessionManager;
	
	private HashMap<Class<?>,Long> sessionMap=new HashMap<Class<?>, Long>();
	
	private SessionManager() {
	}
	
	public static SessionManager getInstance() {
		
		if (sessionManager==null) {
			
			sessionManager=new SessionManager();
		}
		
		return sessionManager;
		
	}
	
	public void setSession(Class<?> clazz,long miliSecond) {
		
		if (!sessionMap.containsKey(clazz)) {
			
			sessionMap.put(clazz, miliSecond);
		}
		
	}
	
	public void resetSession(Class<?> clazz) {
		
		if (!sessionMap.isEmpty()) {
			
			sessionMap.remove(clazz);
		}
		
	}
	
	
	// Returns true when no session is stored or the stored one is older than ten minutes
	public boolean isValidSession(Class<?> clazz) {
		
		boolean expired=true;
		if (sessionMap.containsKey(clazz)) {
			
			long starttime=sessionMap.get(clazz);
			
			long endtime=System.currentTimeMillis();
			
			long diff=endtime-starttime;
			
			// 1000*60*10 is 600,000 ms, and a gap of exactly ten minutes still counts as
			// unexpired.
			if (diff<=1000*60*10) {
				
				expired=false;
				
			}
			
		}
		
		return expired;
	}

}
