/*
 * Builds an animation cycle from XML bytes as soon as an instance is constructed, leaving the
 * result in the public UAC field. The constructor stores the bytes and ID and then parses them.
 * The first ANIMATION element supplies the cycle's owner and name. Each FRAME below it expands
 * into 1 + REPEAT frame objects, and each of these is added to the cycle once plus FRAME_SKIP more
 * times. Every ACTION of that FRAME becomes an action on each of those frame objects, its value
 * optionally shifted by the repeat index. Any parse or number error is printed, leaving UAC null
 * or only partly filled.
 */
package rb.data_structures.xml_structs;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import rb.data_structures.model_structs.animations.UnitAnimationAction;
import rb.data_structures.model_structs.animations.UnitAnimationCycle;
import rb.data_structures.model_structs.animations.UnitAnimationFrame;

public class UnitAnimation
{
	
	private String NAME;
	public UnitAnimationCycle UAC;
	private String ID;
	private byte XMLContent[];
	
	public UnitAnimation(byte XML[],String ID)
	{
		this.ID = ID;
		this.XMLContent = XML;
		
		// Parsing runs inside the constructor, so UAC is ready, or still null, as soon as the
		// object exists.
		parseUnitAnimation(); 
	}
	
	private void parseUnitAnimation()
	{
		try
		{
			DocumentBuilderFactory DBF  = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities; parsers lacking these features keep their defaults
			try
			{
				DBF.setFeature("http://xml.org/sax/features/external-general-entities", false);
				DBF.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch(ParserConfigurationException e)
			{
				
			}
			DocumentBuilder DB = DBF.newDocumentBuilder();
		
			Document D = DB.parse(new ByteArrayInputStream(this.XMLContent));
			
			NodeList NL_ANIMATION = D.getElementsByTagName("ANIMATION");
			// Without an ANIMATION element the method returns before UAC is created, so UAC stays
			// null.
			if(NL_ANIMATION == null || NL_ANIMATION.getLength() <= 0)
			{
				return;
			}
			Element E_ANIMATION = (Element) NL_ANIMATION.item(0);
			
			String S_OWNER = E_ANIMATION.getAttribute("ID");
			String S_NAME = E_ANIMATION.getAttribute("NAME");
			
			// getElementsByTagName matches descendants at any depth, so FRAME elements nested
			// deeper under ANIMATION are read as well.
			NodeList NL_FRAMES  = E_ANIMATION.getElementsByTagName("FRAME");
			
			this.UAC = new UnitAnimationCycle();
			UAC.OWNER =  S_OWNER;
			UAC.NAME = S_NAME;
			
			for(int i = 0; i < NL_FRAMES.getLength(); i++)
			{
				
				Element E_FRAME = (Element) NL_FRAMES.item(i);
				String S_REPEAT = E_FRAME.getAttribute("REPEAT");
				// REPEAT is required: a missing attribute yields an empty string, parseInt throws,
				// and the outer catch ends the whole parse.
				int i_REPEAT = Integer.parseInt(S_REPEAT);
				
				int i_FRAME_AMOUNT_NEEDED = 1;
				// REPEAT=2 gives three frame objects for this FRAME element.
				i_FRAME_AMOUNT_NEEDED += i_REPEAT;
				
				String S_FRAME_SKIP = E_FRAME.getAttribute("FRAME_SKIP");
				int i_FRAME_SKIP = 0;
				// FRAME_SKIP is optional; absent or empty means no extra additions.
				if(S_FRAME_SKIP != null && !S_FRAME_SKIP.equals(""))
					i_FRAME_SKIP += Integer.parseInt(S_FRAME_SKIP);
				
				NodeList NL_ACTIONS = E_FRAME.getElementsByTagName("ACTION");
				
				for(int j = 0; j<i_FRAME_AMOUNT_NEEDED; j++)
				{				
					UnitAnimationFrame UAF = new UnitAnimationFrame();
					UAC.addFrame(UAF);
				
					// The same frame object is passed to addFrame again, so FRAME_SKIP=2 gives it
					// three slots in the cycle.
					for(int h = 0; h < i_FRAME_SKIP; h++)
					{
						UAC.addFrame(UAF);
					}
					
					for(int g = 0; g < NL_ACTIONS.getLength(); g++)
					{
						Element E_ACTION = (Element) NL_ACTIONS.item(g);
						
						String S_USE_REPEAT = E_ACTION.getAttribute("USE_REPEAT");
						// USE_REPEAT, REPEAT_VALUE and VALUE must all parse as numbers; any
						// missing one aborts the parse.
						int i_USE_REPEAT = Integer.parseInt(S_USE_REPEAT);

						String S_REPEAT_VALUE = E_ACTION.getAttribute("REPEAT_VALUE");
						float f_REPEAT_VALUE = Float.parseFloat(S_REPEAT_VALUE);
						
						String S_SOURCE = E_ACTION.getAttribute("SOURCE");
						String S_TARGET = E_ACTION.getAttribute("TARGET");
						String S_MOD = E_ACTION.getAttribute("MOD");
						
						String S_VALUE = E_ACTION.getAttribute("VALUE");
						
						
						UnitAnimationAction UAA = new UnitAnimationAction();
						
						float f_VALUE = Float.parseFloat(S_VALUE);
						
						UAA.MOD =  UnitAnimationAction.getModType(S_MOD);
						
						// With USE_REPEAT=1 the value shifts by the repeat index j, starting at 0.
						// VALUE=10, MOD ADD and REPEAT_VALUE=2 give 10, 12 and 14 over three
						// frames. MUL and DIV use the factor 1 + j*REPEAT_VALUE, so their first
						// frame keeps VALUE too.
						if(i_USE_REPEAT == 1)
						{
							switch(UAA.MOD)
							{
								case MUL:
									f_VALUE = f_VALUE * (1 + j * f_REPEAT_VALUE);
									break;
								case DIV:
									f_VALUE = f_VALUE / (1 + j * f_REPEAT_VALUE);
									break;
								// MIN subtracts the step, so VALUE=10 and REPEAT_VALUE=2 give 10,
								// 8 and 6; mod types outside the four cases keep VALUE unchanged.
								case MIN:
									f_VALUE = f_VALUE - j * f_REPEAT_VALUE;
									break;
								case ADD:
									f_VALUE = f_VALUE + j * f_REPEAT_VALUE;
									break;
								default:
									break;
							}
						}
						UAA.VALUE.D1.f = f_VALUE;
						
						UAA.SOURCE = UnitAnimationAction.getAnimationSource(S_SOURCE);
						UAA.TARGET = UnitAnimationAction.getAnimationTarget(S_TARGET);
						
						UAF.addAction(UAA);
					}
				}
			}
		}
		catch(Exception e)
		{
			// Every exception ends up here, so a bad element stops all elements after it.
			e.printStackTrace();
		}
	}

}
