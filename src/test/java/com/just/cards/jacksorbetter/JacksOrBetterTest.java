/*
 * Checks that StandardDeck hands out 52 distinct cards and repeats its order after resetDraw, and
 * that checkGame logs one line per sample hand under the tag "Game".
 */
package com.just.cards.jacksorbetter;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JacksOrBetterTest
{
	@Test
	public void deckDealsEachCardOnceUntilReset()
	{
		StandardDeck deck = new StandardDeck();
		deck.shuffle();
		Set<String> drawn = new HashSet<String>();
		for (int i = 0; i < 52; i++)
		{
			// Distinct toString values stand for distinct cards.
			drawn.add(deck.draw().toString());
		}
		assertEquals(52, drawn.size());
		deck.resetDraw();
		String first = deck.draw().toString();
		deck.resetDraw();
		assertEquals(first, deck.draw().toString());
	}

	@Test
	public void checkGameLogsEachSampleHandScoredAsExpected()
	{
		new JacksOrBetter().checkGame();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Game");
		// Of the 13 entries, only the first 12 are compared: each must have its first two
		// space-separated words equal.
		assertEquals(13, logs.size());
		// The last hand is random.
		for (ShadowLog.LogItem log : logs.subList(0, 12))
		{
			String[] words = log.msg.split(" ");
			assertEquals(log.msg, words[0], words[1]);
		}
	}
}
