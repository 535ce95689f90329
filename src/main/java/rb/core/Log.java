/*
 * Lazily created singleton that appends text messages to an in-memory list; messages are only
 * stored, never read or printed here.
 */
package rb.core;

import java.util.LinkedList;
import java.util.List;

public class Log {
	
	
	private static Log instance = null;
	
	private List<String> LS_Log;
	private boolean coutMessage;
	
	private void init(){
		LS_Log = new LinkedList<String>();
		coutMessage = false;
	}
	
	public void addMessage(String S){
		LS_Log.add(S);
	}
	
	public static Log Instance(){
		if(instance == null){
			instance = new Log();
		}
		return instance;
	}

	private Log(){
		init();
	}

}
