/*
 * Holds HighScore entries sorted from highest to lowest score. addScore appends, re-sorts with
 * HighScoreComparator and then trims to seven with lowerList; sorting first is what makes the
 * lowest scores the ones dropped. Serialize and loadSerializedContent convert the whole list to
 * and from a highscores XML document.
 */
package rb.data_structures.statistics_structs;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import rb.core.UTILS;

public class HighScoreList {

	private ArrayList<HighScore> ALHS_Scores = new ArrayList<HighScore>();
	private HighScoreComparator HSC = new HighScoreComparator();
	private int objectID = UTILS.getOID();

	public HighScoreList() {

	}

	public void clear() {
		this.ALHS_Scores.clear();
	}

	public String Serialize() {

		StringBuilder SB = new StringBuilder();

		SB.append("<highscores>");

		for (HighScore HS : this.ALHS_Scores) {
			SB.append(HS.Serialize());
		}

		SB.append("</highscores>");

		String S = SB.toString();

		return S;
	}

	public void loadSerializedContent(String SerializedInfo) {

		Node N = null;

		try {
			DocumentBuilder DB = DocumentBuilderFactory.newInstance().newDocumentBuilder();

			// External entities are never resolved
			DB.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			// On a parse failure the stack trace is printed and N stays null, so the current list
			// is kept unchanged.
			N = DB.parse(new ByteArrayInputStream(SerializedInfo.getBytes())).getDocumentElement();

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (N != null) {

			if (N.getNodeType() == Node.ELEMENT_NODE) {

				// Cleared only after a successful parse; highscore elements match at any depth,
				// and a loaded list is not trimmed here.
				this.ALHS_Scores.clear();

				Element E_HighScores = (Element) N;

				NodeList NL_HighScores = E_HighScores.getElementsByTagName("highscore");

				if (NL_HighScores != null) {

					if (NL_HighScores.getLength() > 0) {

						for (int i = 0; i < NL_HighScores.getLength(); i++) {

							Node N_HighScore = NL_HighScores.item(i);

							HighScore HS = new HighScore();

							HS.loadSerializedContent(N_HighScore);

							this.ALHS_Scores.add(HS);
						}
					}
				}

				this.sort();
			}
		}
	}

	public boolean addScore(int score) {

		// Checked before the new entry is added, so the score is compared against the previous
		// best.
		boolean highscore = this.checkIfHighScore(score);

		HighScore HS = new HighScore();

		HS.setHighScore(score);

		this.ALHS_Scores.add(HS);

		this.sort();

		this.lowerList();

		return highscore;
	}

	public boolean checkIfHighScore(int score) {

		boolean highscore = false;

		// True when the list is empty or the score strictly beats the first, sorted entry; with a
		// best of 500, 500 returns false and 501 true.
		if (this.ALHS_Scores.size() == 0) {
			highscore = true;
		} else if (this.ALHS_Scores.get(0).getScore() < score) {
			highscore = true;
		}

		return highscore;
	}

	public void sort() {

		Collections.sort(this.ALHS_Scores, HSC);
	}

	public void lowerList() {

		final int maxSize = 7;

		// Keeps the first seven; Collections.sort is stable, so among equal scores the newest,
		// appended last, goes first. The list object is replaced, so one got earlier from
		// GetHighScores stops tracking this.
		if (this.ALHS_Scores.size() > maxSize) {

			ArrayList<HighScore> ALHS_Temp = new ArrayList<HighScore>();

			int counter = 0;

			for (HighScore HS : this.ALHS_Scores) {

				ALHS_Temp.add(HS);

				counter++;

				if (counter >= maxSize) {
					break;
				}
			}

			this.ALHS_Scores = ALHS_Temp;
		}
	}

	public ArrayList<HighScore> GetHighScores() {
		return this.ALHS_Scores;
	}

}
