/*
 * A score stamped with the year, month and day it was set. Serialize writes one highscore XML
 * element and loadSerializedContent reads the same four attribute names back, so both must change
 * together.
 */
package rb.data_structures.statistics_structs;

import java.util.Calendar;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HighScore {

	private int score;
	private int year;
	private int month;
	private int day;

	public HighScore() {

	}

	public int getScore() {
		return this.score;
	}

	public String Serialize() {

		String S = "<highscore score=\"" + this.score + "\" year=\"" + this.year + "\" month=\"" + this.month + "\" day=\"" + this.day + "\" />";

		return S;
	}

	public void loadSerializedContent(Node N) {

		if (N != null) {

			if (N.getNodeType() == Node.ELEMENT_NODE) {

				Element E_HighScore = (Element) N;

				String Score = E_HighScore.getAttribute("score");
				String Year = E_HighScore.getAttribute("year");
				String Month = E_HighScore.getAttribute("month");
				String Day = E_HighScore.getAttribute("day");				

				// A missing or non-numeric attribute stops parsing at that field; fields before it
				// keep the new values, later ones keep their previous ones.
				try {
					this.score = Integer.parseInt(Score);
					this.year = Integer.parseInt(Year);
					this.month = Integer.parseInt(Month);
					this.day = Integer.parseInt(Day);
				} catch (Exception e) {

				}
			}
		}
	}

	public String GetHighScore() {

		// Year, two-digit month, two-digit day, underscore, score; month 3, day 12 and score 450
		// end in "03 12_450".
		String Score = Integer.toString(this.year) + " " + GetAsDecimal(this.month) + " " + GetAsDecimal(this.day) + "_" + Integer.toString(this.score);

		return Score;
	}

	private String GetAsDecimal(int i) {

		String S = "";

		if (i < 10) {

			S = "0" + Integer.toString(i);
		} else {

			S = Integer.toString(i);
		}

		return S;
	}

	public void setHighScore(int score) {

		this.score = score;

		Calendar C = Calendar.getInstance();

		this.year = C.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 stores months as 1 to 12.
		this.month = C.get(Calendar.MONTH) + 1;
		this.day = C.get(Calendar.DAY_OF_MONTH);
	}

}
