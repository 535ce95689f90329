/*
 * Supplies the ordering HighScoreList passes to Collections.sort, comparing only the score field.
 */
package rb.data_structures.statistics_structs;

import java.util.Comparator;

class HighScoreComparator implements Comparator<HighScore> {

	// Sorts by score in descending order
	@Override
	public int compare(HighScore HS1, HighScore HS2) {		

		int s1 = HS1.getScore();
		int s2 = HS2.getScore();

		// Comparing instead of subtracting cannot overflow.
		return ((s1 > s2) ? -1 : ((s1 < s2) ? 1 : 0));

	}
}
