/*
 * Keeps process-wide settings in static fields: screen size and centring offsets, fixed frame rate
 * and depth value, resolution, a data file path, and two user options. Only the vibration and
 * layout options persist; Serialize writes them as a small <config> XML string and
 * loadSerializedContent parses such a string back into the same fields. setScreenDim must run
 * before the getSW, getSH, getSWM and getSHM getters give anything but zero.
 */
package rb.core;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CONFIG {


	
	
	private static int SCREEN_WIDTH;
	private static int SCREEN_HEIGHT;
	private static int SCREEN_WIDTH_MOD;
	private static int SCREEN_HEIGHT_MOD;
	private static final int GAME_FPS = 60;
	private static float Z_BUFF = 800;
	
	private static String FILE_DATA_CENTRAL_PATH;
	
	
	public static final int RB_TUT_COUNT = 4;
	public static final int FF_TUT_COUNT = 4;
	
	public static final int FRAMES_IT_TAKES_TO_FADE = 10;
	
	private static int RESOLUTION = 480;
	
	public static boolean vibrationON = true;
	public static char buttonLayout = 'A';
	
	public static String Serialize(){
		
		
		// Concatenating the boolean yields "true" or "false", which loadSerializedContent later
		// matches without regard to case.
		String vibrationTag = "   <vibration>" + vibrationON + "</vibration>";
		String layoutTag = "   <layout>" + buttonLayout + "</layout>";
		
		return "<config>" + vibrationTag + layoutTag + "</config>";
	}
	
	/**
	 * Any parse failure prints the trace and returns with both options left as they were.
	 */
	public static void loadSerializedContent(String SerializedInfo){
		Node N = null;
		try{
			DocumentBuilderFactory DBF = DocumentBuilderFactory.newInstance();
			DBF.setExpandEntityReferences(false);
			try{
				// With DOCTYPE declarations refused, an input carrying one fails to parse and ends
				// in the catch below.
				DBF.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch (Exception e) {
				// parser does not support the feature; entity expansion is already off
			}
			// getBytes uses the platform default charset, so the string is parsed as bytes in that
			// encoding.
			N = (DBF.newDocumentBuilder().parse(new ByteArrayInputStream(SerializedInfo.getBytes()))).getDocumentElement();
		}catch (Exception e) {
			e.printStackTrace();
		}
		if(N == null|| N.getNodeType() != Node.ELEMENT_NODE)return;
		else{
			// N is the document element, <config> itself.
			NodeList NL_Vibration = ((Element)N).getElementsByTagName("vibration");
			Node N_Vibration = NL_Vibration.item(0);
			// Only a case-insensitive "true" turns vibration on; any other text, including an
			// empty string, turns it off.
			if(N_Vibration.getTextContent().equalsIgnoreCase("True"))vibrationON = true;
			else vibrationON = false;
			
			NodeList NL_Layout = ((Element)N).getElementsByTagName("layout");
			Node N_Layout = NL_Layout.item(0);
			// Only the first character of the layout text is kept, so "AB" stores 'A'.
			buttonLayout = N_Layout.getTextContent().charAt(0);
		}
	}
	
	public static int getResolution(){
		return RESOLUTION;
	}
	
	public static void setResolution(int res){
		RESOLUTION = res;
	}
	
	/**
	 * Height comes before width here. Each offset is half the spare device space, so a 1280-wide
	 * device with a 1200-wide game gives (1280-1200)/2 = 40; integer division drops the remainder,
	 * so a spare of 81 also gives 40.
	 */
	public static void setScreenDim(int HEIGHT, int WIDTH, int DEVICE_HEIGHT, int DEVICE_WIDTH){
		SCREEN_HEIGHT = HEIGHT;
		SCREEN_WIDTH = WIDTH;
		SCREEN_WIDTH_MOD = (DEVICE_WIDTH - WIDTH)/2;
		SCREEN_HEIGHT_MOD = (DEVICE_HEIGHT - HEIGHT)/2;
	}
	
	public static int getSWM(){
		return SCREEN_WIDTH_MOD;
	}
	
	public static int getSHM(){
		return SCREEN_HEIGHT_MOD;
	}
	
	public static int getSW(){
		return SCREEN_WIDTH;
	}
	
	public static int getSH(){
		return SCREEN_HEIGHT;
	}
	
	public static int getFPS(){
		return GAME_FPS;
	}
	
	public static float getZBUFF(){
		return Z_BUFF;
	}
	
	public static void setFilePath(String S){
		FILE_DATA_CENTRAL_PATH = S;
	}
	
	public static String GetDataCentralFilePath(){
		return FILE_DATA_CENTRAL_PATH;
	}
}
